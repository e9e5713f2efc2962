package q;

import java.util.concurrent.ExecutorService;

/** Stand-in for the download library's core: the executor the download tasks run on (one daemon thread). */
public final class Core {
    private static Core instance;
    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static synchronized Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }

    public static final class ExecutorSupplier {
        public final ExecutorService forDownloadTasks = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });
    }
}
