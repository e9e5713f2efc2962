package v;

import java.util.concurrent.Future;

/** Stand-in for the download library's request: what to fetch, where, its listeners and its state. */
public final class b {
    public p.Priority a;
    public String b;
    public String c;
    public String d;
    public int e;
    public Future<?> f;
    /** The task that now owns the request, and the bytes written to the file so far. */
    public volatile Runnable g;
    public volatile long h;
    public int i;
    public int j;
    public String k;
    public p.OnProgressListener l;
    public p.OnDownloadListener m;
    public p.OnProgressListener n;
    public p.OnProgressListener o;
    public int p_3;
    public volatile p.Status q_3;
}
