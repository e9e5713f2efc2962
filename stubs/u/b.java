package u;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the download library's queue: requests by id and the sequence counter. */
public final class b {
    private static b instance;
    public final Map<Integer, v.DownloadRequest> b = new ConcurrentHashMap<>();
    public final AtomicInteger c_2 = new AtomicInteger();

    public static synchronized b e() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }
}
