/*
 * A checked exception whose only state is the message passed in.
 */
package appset;

public final class AppSetException extends Exception {
    public AppSetException(String message) {
        super(message);
    }
}
