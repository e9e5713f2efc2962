package ir.tapsell.sdk.info;

import android.content.Context;

import ir.tapsell.sdk.info.activity.UserActivitySender;
import ir.tapsell.sdk.info.cell.CellInfoCollector;
import ir.tapsell.sdk.info.device.DeviceInfoSender;
import ir.tapsell.sdk.utils.DeviceChecks;

/**
 * A class which collects the device info that the sdk needs.
 */
public class InfoCollector {

    private Context context;

    public InfoCollector(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that overlapping calls on one collector do not collect and send at the same
     * time.
     */
    public synchronized void collectAndSend() {

        // Cell records are added to the shared user extra info before either sender runs.
        if (DeviceChecks.hasTelephony(context)) {
            new CellInfoCollector(context).collect();
        }
        // send device info if the device has network or telephony and the needed permissions
        if (DeviceChecks.isNetworkAvailable(context)
                || DeviceChecks.hasTelephony(context)) {
            // Device info is sent only when there is network or telephony and all three read
            // permissions are granted. User activity is sent in every case.
            if (DeviceChecks.canReadDeviceState(context)
                    && DeviceChecks.canReadNetworkState(context)
                    && DeviceChecks.canReadSettings(context)) {
                DeviceInfoSender deviceInfoSender = new DeviceInfoSender(context);
                deviceInfoSender.send();
            }
        }
        UserActivitySender userActivitySender = new UserActivitySender(context);
        userActivitySender.send();
    }
}
