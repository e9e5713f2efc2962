package q;

import java.util.concurrent.ExecutorService;

/** Stand-in for the download library's core: the executor the download tasks run on (one daemon thread). */
public final class a_2 {
    private static a_2 instance;
    public final Pool a = new Pool();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static final class Pool {
        public final ExecutorService a = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });
    }
}
