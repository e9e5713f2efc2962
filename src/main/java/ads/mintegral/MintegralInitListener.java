/*
 * Receives the MBridge init result from initSdk and ignores both outcomes.
 */
package ads.mintegral;

import com.mbridge.msdk.out.SDKInitStatusListener;

public final class MintegralInitListener implements SDKInitStatusListener {

    @Override
    public void onInitFail(String errorMessage) {
    }

    @Override
    public void onInitSuccess() {

    }
}
