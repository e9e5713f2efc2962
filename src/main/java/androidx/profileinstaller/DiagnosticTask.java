/*
 * Delivers a stored code and payload to a diagnostics callback when run. The kind in a picks the
 * route: 0 reports a result and 1 a diagnostic on the DiagnosticsCallback held in b. Any other
 * kind reads the DeviceProfileWriter's private mDiagnostics field and reports a result there.
 */
package androidx.profileinstaller;

public final class DiagnosticTask implements Runnable {
  public final int a;
  public final Object b;
  public final int c;
  public final Object d;

  /**
   * The arguments arrive as resultCode then innerKind but are stored crosswise: innerKind goes to
   * a and resultCode to c.
   */
  public DiagnosticTask(final int resultCode, final int innerKind, final Object target, final Object data) {
    this.a = innerKind;
    this.b = target;
    this.c = resultCode;
    this.d = data;
  }

  @Override
  public final void run() {
    int k = this.a;
    Object data = this.d;
    int c = this.c;
    switch (k) {
      case 0:
        ProfileInstaller.DiagnosticsCallback cbT = (ProfileInstaller.DiagnosticsCallback) this.b;
        cbT.onResultReceived(c, data);
        break;
      case 1:
        cbT = (ProfileInstaller.DiagnosticsCallback) this.b;
        cbT.onDiagnosticReceived(c, data);
        break;
      default:
        DeviceProfileWriter self = (DeviceProfileWriter) this.b;
        // The writer keeps its callback private.
        try {
          java.lang.reflect.Field diagnostics = DeviceProfileWriter.class.getDeclaredField("mDiagnostics");
          diagnostics.setAccessible(true);
          ((ProfileInstaller.DiagnosticsCallback) diagnostics.get(self)).onResultReceived(c, data);
        } catch (ReflectiveOperationException e) {
          // A missing field or denied access becomes an unchecked failure on whichever thread runs
          // the task.
          throw new IllegalStateException(e);
        }
        break;
    }
  }
}
