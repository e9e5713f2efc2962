package p;

/** Stand-in for the download library's progress value: bytes written and total bytes (-1 when unknown). */
public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
