/*
 * Shared set that holds its members weakly, so entries drop out once nothing else references them.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakRegistry {

    public static final Set instances = Collections.newSetFromMap(new WeakHashMap());
}
