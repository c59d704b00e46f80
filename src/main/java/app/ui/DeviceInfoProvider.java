/*
 * Builds the identification parameters returned by get(). It gathers the current time, the app id,
 * a telephony device id, a stored id, a device UUID, a secure setting, app name, version code, SDK
 * level, OS release and channel into a map, then signs the map with appKey. It encrypts the JSON
 * of the signed map with a key derived from appId and appKey. The returned map holds only the app
 * id, the encrypted text and one value copied from the plain map. Permission denials and caught
 * exceptions produce empty strings instead of failures.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import app.core.base.common.fix.util.AppContextHolder;
import cpc.core.common.support.fix.device.PhoneInfo;
import app.media.ChannelHelper;
import app.weather.core.security.crypto.cipher.util.CipherUtils;
import app.home.MmkvStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 实现{@link ParamsSupplier}接口，提供获取
 * 设备信息的方法。
 */
public class DeviceInfoProvider implements ParamsSupplier {

    /**
     * appKey and appId feed both the signature and the encryption key, so changing either changes
     * both.
     */
    private String appKey = StringDecoder3.decode("");
    private int appId = 1674431200;

    /**
     * 获取本地永久存储id
     *
     * @return 永久存储id
     */
    private String getStoredId() {
        // Falls back to "" when nothing has been stored under the key.
        return MmkvStore.getString(StringDecoder3.decode(""), "");
    }

    private String getSecureSetting() {
        String secureSetting = Settings.Secure.getString(AppContextHolder.getContext().
                getContentResolver(), StringDecoder3.decode(""));
        // Settings.Secure.getString returns null for an absent setting; normalising to "" keeps
        // the map value and the later hashCode non-null.
        if (secureSetting == null) {
            secureSetting = "";
        }
        return secureSetting;
    }

    @SuppressLint("MissingPermission")
    private String getDeviceId() {
        try {
            // Any exception, including a SecurityException from the telephony call, is swallowed
            // and the method returns "".
            if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                    StringDecoder3.decode("")) ==
                    PackageManager.PERMISSION_GRANTED) {
                return PhoneInfo.getDeviceId();
            }
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    /**
     * 获取设备uuid
     *
     * @return 设备uuid
     */
    @SuppressLint("MissingPermission")
    private String getDeviceUuid() {
        try {
            if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                    StringDecoder3.decode("")) ==
                    PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.getContext().
                        getSystemService(StringDecoder3.decode(""));
                // Concatenating with "" turns a null result into the text "null", so the hashCode
                // calls below cannot throw.
                String deviceId = "" + telephonyManager.getDeviceId();//设备id
                String simSerial = "" + telephonyManager.getSimSerialNumber(); //sim卡序列号
                String secureSetting = "" + getSecureSetting();
                // The UUID is built purely from the three hash codes, so the same setting, device
                // id and SIM serial always give the same UUID string.
                return new UUID(secureSetting.hashCode(), (long) deviceId.hashCode() << 32 |
                        simSerial.hashCode()).toString();
            } else {
                // Without the permission a random UUID is created once and persisted, so later
                // calls return that same value while it stays stored.
                String storedUuid = MmkvStore.getString(StringDecoder3.decode(""), "");
                if (TextUtils.isEmpty(storedUuid)) {
                    storedUuid = String.valueOf(UUID.randomUUID());
                    MmkvStore.putString(StringDecoder3.decode(""), storedUuid);
                }
                return storedUuid;
            }
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    /**
     * 构建参数Map
     *
     * @param appId  appId
     * @param appKey appKey
     * @return params
     */
    private Map<String, String> buildParams(int appId, String appKey) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder3.decode(""),
                String.valueOf(Clock.INSTANCE.now()));
        params.put(StringDecoder3.decode(""), String.valueOf(appId));
        params.put(StringDecoder3.decode(""), getDeviceId());
        params.put(StringDecoder3.decode(""), getStoredId());
        params.put(StringDecoder3.decode(""), getDeviceUuid());
        params.put(StringDecoder3.decode(""), getSecureSetting());
        params.put(StringDecoder3.decode(""),
                AppContextHolder.getAppName());
        params.put(StringDecoder3.decode(""),
                String.valueOf(AppContextHolder.getVersionCode()));
        params.put(StringDecoder3.decode(""),
                String.valueOf(OsInfo.getSdkInt()));
        params.put(StringDecoder3.decode(""),
                OsInfo.getRelease());
        params.put(StringDecoder3.decode(""),
                ChannelHelper.getChannel(AppContextHolder.getContext()));

        // The signature covers every entry added above and is then stored in the same map, so it
        // must follow all other puts and precede encryption.
        params.put(StringDecoder3.decode(""), CipherUtils.sign(params, appKey));

        // Gson serialises the whole map, signature included, and the cipher key comes from the
        // same appId and appKey used for signing.
        String encrypted = CipherUtils.encrypt(CipherUtils.buildKey(appId, appKey), new Gson().toJson(params));

        Map<String, String> result = new HashMap<>();
        result.put(StringDecoder3.decode(""), String.valueOf(appId));
        result.put(StringDecoder3.decode(""), encrypted);
        // Copies one plain value out of params next to the encrypted text, so it can be read
        // without decrypting.
        result.put(StringDecoder3.decode(""),
                params.get(StringDecoder3.decode("")));
        return result;
    }

    @Override
    public Map<String, String> get() {
        return buildParams(appId, appKey);
    }

}
