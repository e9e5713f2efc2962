// Stand-in for the Mintegral SDK's init listener (com.mbridge.msdk.out.SDKInitStatusListener).
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitFail(String errorMessage);

    void onInitSuccess();
}
