/*
 * Exposes one shared DefaultImpl as INSTANCE, created when the interface initializes.
 */
package app.core;

public interface Defaults {
    public static final DefaultImpl INSTANCE = new DefaultImpl();
}
