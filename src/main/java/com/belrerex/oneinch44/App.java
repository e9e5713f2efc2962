/*
 * Application subclass that initializes the PRDownloader library once, using the application
 * context, when the process starts.
 */
package com.belrerex.oneinch44;

import android.app.Application;

import com.downloader.PRDownloader;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        PRDownloader.initialize(getApplicationContext());
    }
}
