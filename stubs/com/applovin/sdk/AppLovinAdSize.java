// Stand-in for the AppLovin SDK's banner sizes (com.applovin.sdk.AppLovinAdSize): 320x50, 300x250, 728x90.
package com.applovin.sdk;

public enum AppLovinAdSize {
    BANNER, MREC, LEADER
}
