/*
 * Reads the device id from the telephony service through the app context, and returns an empty
 * string rather than null.
 */
package cpc.core.common.support.fix.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.core.base.common.fix.util.AppContextHolder;

public final class PhoneInfo {
    private PhoneInfo() {
    }

    /** The phone's device id; the caller holds the phone-state permission. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId() {
        TelephonyManager phone = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A device without a telephony service yields null here, which also becomes the empty
        // result.
        String id = phone == null ? null : phone.getDeviceId();
        return id == null ? "" : id;
    }
}
