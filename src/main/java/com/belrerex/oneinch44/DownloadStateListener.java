package com.belrerex.oneinch44;

public final class DownloadStateListener implements p.a_2 {
    public final DownloadToggleClickListener owner;

    public DownloadStateListener(DownloadToggleClickListener owner) {
        this.owner = owner;
    }
}
