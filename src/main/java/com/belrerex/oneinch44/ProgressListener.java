package com.belrerex.oneinch44;

import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressListener implements p.d {
    public final DownloadToggleClickListener owner;

    public ProgressListener(DownloadToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void updateProgress(p.c progress) {
        ProgressBar progressBar = MainActivity2.progressBar;
        long scaled = progress.a * 100L;
        long total = progress.b;
        progressBar.setProgress((int) (scaled / total));
        TextView progressText = this.owner.progressText;
        long current = progress.a;
        progressText.setText(String.valueOf((int) (100L * current / total)) + "% /" + this.owner.activity.convertbyte(current) + " of " + this.owner.activity.convertbyte(total));
    }
}
