package p;

/** Stand-in for the download library's progress listener, called on the main thread. */
public interface d {
    void updateProgress(c progress);
}
