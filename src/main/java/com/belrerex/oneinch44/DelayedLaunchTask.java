package com.belrerex.oneinch44;

import java.util.TimerTask;

public final class DelayedLaunchTask extends TimerTask {
    public final int action;
    public final SplashActivity activity;

    public DelayedLaunchTask(SplashActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.activity.runOnUiThread(new MainLauncherRunnable(this, 0));
                break;
            }
            default: {
                this.activity.runOnUiThread(new MainLauncherRunnable(this, 1));
            }
        }
    }
}
