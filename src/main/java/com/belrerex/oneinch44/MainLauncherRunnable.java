package com.belrerex.oneinch44;

import android.content.Intent;

public final class MainLauncherRunnable implements Runnable {
    public final int action;
    public final DelayedLaunchTask task;

    public MainLauncherRunnable(DelayedLaunchTask task, int action) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {
        // Both the reward and the close schedule a launch; the splash opens the menu once.
        if (this.task.activity.isFinishing()) {
            return;
        }
        switch (this.action) {
            case 0: {
                DelayedLaunchTask delayedLaunchTask = this.task;
                Intent intent = new Intent(delayedLaunchTask.activity, MainActivity.class);
                delayedLaunchTask.activity.startActivity(intent);
                delayedLaunchTask.activity.finish();
                break;
            }
            default: {
                DelayedLaunchTask delayedLaunchTask = this.task;
                Intent intent = new Intent(delayedLaunchTask.activity, MainActivity.class);
                delayedLaunchTask.activity.startActivity(intent);
                delayedLaunchTask.activity.finish();
            }
        }
    }
}
