package ir.tapsell.sdk.info.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.sdk.info.SdkRuntime;
import ir.tapsell.sdk.network.preroll.ApiRequests;

/**
 * Sends the device's model, operator and network type with the user info (cells included) to the
 * SDK's server. InfoCollector calls it only when the phone and network state may be read.
 */
public class DeviceInfoSender {
    private final Context context;

    public DeviceInfoSender(Context context) {
        this.context = context;
    }

    /**
     * The lint check is silenced because InfoCollector, not this method, checks the permission.
     */
    @SuppressLint("MissingPermission")
    public void send() {
        Map<String, Object> device = new HashMap<>();
        device.put("brand", Build.BRAND);
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("model", Build.MODEL);
        device.put("osSdkVersion", Build.VERSION.SDK_INT);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, the operator and network type are left out of the upload.
        if (telephony != null) {
            device.put("operator", telephony.getNetworkOperatorName());
            device.put("networkType", telephony.getDataNetworkType());
        }
        // The shared user info, refilled with the current user id.
        device.put("userExtraInfo", SdkRuntime.getInstance().getUserExtraInfo());
        ApiRequests.post("v2/user/device-info", device);
    }
}
