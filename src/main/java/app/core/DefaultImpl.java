/*
 * Empty implementation of Defaults, whose single shared instance Defaults.INSTANCE holds.
 */
package app.core;

public final class DefaultImpl implements Defaults {
}
