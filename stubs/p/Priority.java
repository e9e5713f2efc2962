package p;

/** Stand-in for the download library's request priority. */
public enum Priority {
    MEDIUM
}
