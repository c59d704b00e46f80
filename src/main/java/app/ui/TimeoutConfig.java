/*
 * Adds a timeout, mapped from the JSON key "timeout" and initialized to 3000.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

public class TimeoutConfig extends BaseConfig {
    @SerializedName("timeout")
    public int timeout = 3000;

    public int getTimeout() {
        return timeout;
    }
}
