/*
 * Defines the cleaning features, each carrying a display name, a drawable icon, a short
 * description and a numeric log event code. The codes run from 1 to 10 with no repeats. Each _fake
 * entry reuses the name, icon and description of the entry before it and differs only by code. The
 * remaining methods build doubled class names or run empty loops that touch no state.
 */
package app.cleaner.core.module.home.tools.common;

import androidx.annotation.DrawableRes;

import com.candroidire.projects.ctsknow.R;

public enum CleanFeature {
    /**
     * 垃圾清理、手机加速、隐私保护
     */
    garbage("垃圾清理", R.drawable.ic_garbage, "系统隐藏垃圾", 1),
    garbage_fake("垃圾清理", R.drawable.ic_garbage, "系统隐藏垃圾", 2),
    memorySpeed("手机加速", R.drawable.ic_memory_speed, "优化手机内存", 3),
    memorySpeed_fake("手机加速", R.drawable.ic_memory_speed, "优化手机内存", 4),
    privacyProtect("隐私保护", R.drawable.ic_privacy_protect, "守护那您的隐私", 5),

    /**
     * 微信清理、短视频清理、手机降温、网速加速、电池加速
     */
    wxClean("微信专清", R.drawable.ic_wx_clean, "清理聊天垃圾", 6),
    shortVideo("短视频专清", R.drawable.ic_short_video, "快速清理大量视频缓存", 7),
    cpuCool("手机降温", R.drawable.ic_cpu_cool, "清除后台发热软件", 8),
    wifiSpeed("网络加速", R.drawable.ic_wifi_speed, "一键加速WIFI网络", 9),
    battery("超级省电", R.drawable.ic_battery, "提高电池寿命", 10);


    /**
     * These fields are public and not final, so writing to one changes that constant for every
     * user of the enum.
     */
    public String funcName;

    @DrawableRes
    public int icon;
    public String desc;
    public int logEventCode;

    CleanFeature(String funcName, int icon, String desc, int logEventCode) {
        this.funcName = funcName;
        this.icon = icon;
        this.desc = desc;
        this.logEventCode = logEventCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns the code as text; for example, wxClean gives "6".
     */
    public String getLogEventCode() {
        return String.valueOf(this.logEventCode);
    }

    /**
     * No constant has a body, so getClass() returns CleanFeature itself and the result is
     * "CleanFeatureCleanFeature".
     */
    public String getTagName() {
        getTagLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTagLabel() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Runs 38 empty iterations, then idleCycle. idleCycle runs spinLoop (baseSpin's 49 plus 85)
     * before its own 82, giving 254 iterations in all, none with a visible effect.
     */
    public void warmUp() {
        for (int i = 0; i < 38; i++) {
            // empty loop
        }
        idleCycle();
    }

    public void idleCycle() {
        spinLoop();
        for (int i = 0; i < 82; i++) {
            // empty loop
        }
    }

    public void spinLoop() {
        baseSpin();
        for (int i = 0; i < 85; i++) {
            // empty loop
        }
    }

    /**
     * Runs its 12 iterations before spinLoop rather than after.
     */
    public void preSpin() {
        for (int i = 0; i < 12; i++) {
            // empty loop
        }
        spinLoop();
    }

    public void baseSpin() {
        for (int i = 0; i < 49; i++) {
            // empty loop
        }
    }
}
