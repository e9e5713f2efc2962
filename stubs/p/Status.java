package p;

/** Stand-in for the download library's request status; a task stops when its request is PAUSED. */
public enum Status {
    QUEUED,
    PAUSED
}
