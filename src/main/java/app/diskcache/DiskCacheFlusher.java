package app.diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Trims the cache to its size limit and compacts the journal when needed.
 */
public final class DiskCacheFlusher implements Callable {

    public final DiskLruCache cache;


    public DiskCacheFlusher(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object call() throws IOException {
        DiskLruCache diskLruCache = this.cache;
        // The cache's fields are read and changed only while holding its monitor.
        synchronized(diskLruCache) {
            // Nothing to do once the cache has been closed
            if (diskLruCache.isClosed()) {
                return null;
            }

            // Setting the same size limit hands the cache's own cleanup (trim to size, then a
            // journal rebuild when the redundant entries call for one) to its executor.
            diskLruCache.setMaxSize(diskLruCache.getMaxSize());
            return null;
        }
    }


}
