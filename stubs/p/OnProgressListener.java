package p;

/** Stand-in for the download library's progress listener, called on the main thread. */
public interface OnProgressListener {
    void updateProgress(Progress progress);
}
