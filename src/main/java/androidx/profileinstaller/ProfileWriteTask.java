package androidx.profileinstaller;

import android.content.Context;

public final class ProfileWriteTask implements Runnable {
  public final int a;
  public final Context b;

  /**
   * The arguments are (context, mode), the reverse of the field order a, b.
   */
  public ProfileWriteTask(final Context ctx, final int theMode) {
    this.a = theMode;
    this.b = ctx;
  }

  @Override
  public final void run() {
    int m = this.a;
    Context ctxX = this.b;
    // Mode 0 starts the profile write on a background thread, and every other mode writes it here.
    switch (m) {
      case 0:
        // The new task gets mode 1, so it writes the profile itself instead of starting another
        // thread.
        new Thread(new ProfileWriteTask(ctxX, 1)).start();
        break;
      default:
        ProfileInstaller.writeProfile(ctxX);
        break;
    }
  }
}
