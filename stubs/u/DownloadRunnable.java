/*
 * Constructing a task claims the request through its task field, so an older task exits at its
 * next read without calling listeners; a 2xx reply other than 206 restarts the count and
 * overwrites the file, and pausing keeps downloadedBytes for the next Range.
 */
package u;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the download library's task: fetches the request's URL into dir/filename over HTTP,
 * from the bytes already written on (Range) after a pause, and stops when the request is PAUSED or a
 * newer task owns it. Progress, completion and errors go to the listeners on the main thread.
 */
public final class DownloadRunnable implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final v.DownloadRequest request;

    public DownloadRunnable(v.DownloadRequest request) {
        this.request = request;
        request.task = this;
    }

    @Override
    public final void run() {
        v.DownloadRequest r = this.request;
        HttpURLConnection connection = null;
        try {
            long done = r.downloadedBytes;
            connection = (HttpURLConnection) new URL(r.url).openConnection();
            connection.setConnectTimeout(r.connectTimeout);
            connection.setReadTimeout(r.readTimeout);
            if (r.userAgent != null) {
                connection.setRequestProperty("User-Agent", r.userAgent);
            }
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + r.url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            new File(r.dirPath).mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(r.dirPath, r.fileName), done > 0)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (r.task != this || r.status == p.Status.PAUSED) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    r.downloadedBytes = done += n;
                    p.Progress progress = new p.Progress(done, total);
                    MAIN.post(() -> r.onProgressListener.updateProgress(progress));
                }
            }
            MAIN.post(r.onDownloadListener::onDownloadComplete);
        } catch (IOException e) {
            MAIN.post(() -> r.onDownloadListener.onError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
