/*
 * A stateless options value, exposed as the shared DEFAULT instance. Equality and hashing read no
 * fields, so every instance of this class is equal to every other.
 */
package R;

import app.core.Defaults;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class DefaultSignInOptions implements Defaults {
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        ((DefaultSignInOptions) obj).getClass();
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash comes from a fixed array, so every instance gets the same value, which matches
        // equals treating all instances as equal.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
