/*
 * Lets a holder ask an object to refresh its contents without knowing its concrete type.
 */
package ir.tapsell.sdk.repository;

public interface Refreshable {
    void refresh();
}
