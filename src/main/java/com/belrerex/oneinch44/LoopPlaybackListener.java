package com.belrerex.oneinch44;

import android.media.MediaPlayer;

public final class LoopPlaybackListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity2 activity;

    public LoopPlaybackListener(MainActivity2 activity2) {
        this.activity = activity2;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.mediaPlayer.start();
    }
}
