// Stand-in for the Facebook SDK's entry class (com.facebook.FacebookSdk); only its presence is checked.
package com.facebook;

public final class FacebookSdk {
}
