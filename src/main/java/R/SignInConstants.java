/*
 * Holds a shared sign-in client builder created with the argument 5. Loading the class also
 * constructs the profile and email scopes.
 */
package R;

import com.google.android.gms.common.api.Scope;

import support.SignInClientBuilder;

public abstract class SignInConstants {
    public static final SignInClientBuilder clientBuilder = new SignInClientBuilder(5);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
