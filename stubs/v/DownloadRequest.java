package v;

import java.util.concurrent.Future;

/** Stand-in for the download library's request: what to fetch, where, its listeners and its state. */
public final class DownloadRequest {
    public p.Priority priority;
    public String url;
    public String dirPath;
    public String fileName;
    public int sequenceNumber;
    public Future<?> future;
    /** The task that now owns the request, and the bytes written to the file so far. */
    public volatile Runnable task;
    public volatile long downloadedBytes;
    public int connectTimeout;
    public int readTimeout;
    public String userAgent;
    public p.OnProgressListener onProgressListener;
    public p.OnDownloadListener onDownloadListener;
    public p.OnProgressListener onStartOrResumeListener;
    public p.OnProgressListener onPauseListener;
    public int downloadId;
    public volatile p.Status status;
}
