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
public final class c implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final v.b request;

    public c(v.b request) {
        this.request = request;
        request.g = this;
    }

    @Override
    public final void run() {
        v.b r = this.request;
        HttpURLConnection connection = null;
        try {
            long done = r.h;
            connection = (HttpURLConnection) new URL(r.b).openConnection();
            connection.setConnectTimeout(r.i);
            connection.setReadTimeout(r.j);
            if (r.k != null) {
                connection.setRequestProperty("User-Agent", r.k);
            }
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + r.b);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            new File(r.c).mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(r.c, r.d), done > 0)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (r.g != this || r.q_3 == p.Status.PAUSED) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    r.h = done += n;
                    p.Progress progress = new p.Progress(done, total);
                    MAIN.post(() -> r.l.updateProgress(progress));
                }
            }
            MAIN.post(r.m::onDownloadComplete);
        } catch (IOException e) {
            MAIN.post(() -> r.m.onError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
