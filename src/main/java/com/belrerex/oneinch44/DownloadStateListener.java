package com.belrerex.oneinch44;

import android.view.View;

import java.io.IOException;

public final class DownloadStateListener implements p.OnDownloadListener {
    public final DownloadToggleClickListener owner;

    public DownloadStateListener(DownloadToggleClickListener owner) {
        this.owner = owner;
    }

    /** Stores "Downloaded" and swaps button1 for button8, as MainActivity2.onCreate does. */
    @Override
    public final void onDownloadComplete() {
        MainActivity2.preferences.edit().putInt("Downloaded", 1).apply();
        this.owner.activity.findViewById(AppResources.id.button1).setVisibility(View.GONE);
        this.owner.activity.findViewById(AppResources.id.button8).setVisibility(View.VISIBLE);
    }

    /** An error leaves the screen as it stands; pressing the button again pauses, then resumes. */
    @Override
    public final void onError(IOException error) {
    }
}
