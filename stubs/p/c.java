package p;

/** Stand-in for the download library's progress value: bytes written and total bytes (-1 when unknown). */
public final class c {
    public final long a;
    public final long b;

    public c(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
