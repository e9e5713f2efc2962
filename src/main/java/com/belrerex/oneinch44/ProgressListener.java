package com.belrerex.oneinch44;

import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressListener implements p.OnProgressListener {
    public final DownloadToggleClickListener owner;

    public ProgressListener(DownloadToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void updateProgress(p.Progress progress) {
        ProgressBar progressBar = MainActivity2.progressBar;
        long scaled = progress.currentBytes * 100L;
        long total = progress.totalBytes;
        progressBar.setProgress((int) (scaled / total));
        TextView progressText = this.owner.progressText;
        long current = progress.currentBytes;
        progressText.setText(String.valueOf((int) (100L * current / total)) + "% /" + this.owner.activity.convertbyte(current) + " of " + this.owner.activity.convertbyte(total));
    }
}
