/*
 * Stand-in for the keys of the app's own TTS module (com.third.party.tts, not a
 * published library): the app's Baidu TTS account is not in the tree, so the keys are empty; the TTS
 * stand-in takes any.
 */
package com.third.party.tts.config;

import android.content.Context;

public final class Auth {
    private static final Auth INSTANCE = new Auth();

    public static Auth getInstance(Context context) {
        return INSTANCE;
    }

    public String getAppId() {
        return "";
    }

    public String getAppKey() {
        return "";
    }

    public String getSecretKey() {
        return "";
    }
}
