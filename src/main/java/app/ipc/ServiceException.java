/*
 * Checked exception carrying a message and, optionally, a cause.
 */
package app.ipc;

public final class ServiceException extends Exception {
    public ServiceException(String str) {
        super(str);
    }

    public ServiceException(String str, Throwable th) {
        super(str, th);
    }
}
