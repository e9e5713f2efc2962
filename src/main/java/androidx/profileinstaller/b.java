package androidx.profileinstaller;

import android.content.Context;

public final class b implements Runnable {
  public final int a;
  public final Context b;

  public b(final Context ctx, final int theMode) {
    this.a = theMode;
    this.b = ctx;
  }

  @Override
  public final void run() {
    int m = this.a;
    Context ctxX = this.b;
    // Mode 0 calls c with the context, and every other mode calls b.
    switch (m) {
      case 0:
        ProfileInstallerInitializer.c(ctxX);
        break;
      default:
        ProfileInstallerInitializer.b(ctxX);
        break;
    }
  }
}
