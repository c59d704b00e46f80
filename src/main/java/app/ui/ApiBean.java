package app.ui;

import com.google.gson.annotations.SerializedName;

/** The app's ad config as the ad-config server answers it: the clean module's ad ids and the video-ads switch. */
public class ApiBean {
    @SerializedName("full_video_id")
    private String fullVideoId;
    @SerializedName("reality_full_video_id")
    private String realityFullVideoId;
    @SerializedName("result_native_id")
    private String resultNativeId;
    @SerializedName("video_ad_switch")
    private int videoAdSwitch;

    public String getFullVideoId() {
        return fullVideoId;
    }

    public String getRealityFullVideoId() {
        return realityFullVideoId;
    }

    public String getResultNativeId() {
        return resultNativeId;
    }

    public int getVideoAdSwitch() {
        return videoAdSwitch;
    }
}
