package com.belrerex.oneinch44;

import android.content.Intent;

import java.util.TimerTask;

public final class MainLauncherRunnable implements Runnable {
    public final int action;
    public final TimerTask task;

    public MainLauncherRunnable(TimerTask timerTask, int action) {
        this.action = action;
        this.task = timerTask;
    }

    @Override
    public final void run() {
        // Both the reward and the close schedule a launch; the splash opens the menu once.
        if (((DelayedLaunchTask) this.task).activity.isFinishing()) {
            return;
        }
        switch (this.action) {
            case 0: {
                DelayedLaunchTask delayedLaunchTask = (DelayedLaunchTask) this.task;
                Intent intent = new Intent(delayedLaunchTask.activity, MainActivity.class);
                delayedLaunchTask.activity.startActivity(intent);
                delayedLaunchTask.activity.finish();
                break;
            }
            default: {
                DelayedLaunchTask delayedLaunchTask = (DelayedLaunchTask) this.task;
                Intent intent = new Intent(delayedLaunchTask.activity, MainActivity.class);
                delayedLaunchTask.activity.startActivity(intent);
                delayedLaunchTask.activity.finish();
            }
        }
    }
}
