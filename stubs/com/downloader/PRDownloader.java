package com.downloader;

import android.content.Context;

/** Stand-in for the download library's entry point (com.downloader): sets up its config, queue and executor. */
public final class PRDownloader {
    private PRDownloader() {
    }

    public static void initialize(Context context) {
        u.ComponentHolder.instance = new u.ComponentHolder();
        u.DownloadRequestQueue.getInstance();
        q.Core.getInstance();
    }
}
