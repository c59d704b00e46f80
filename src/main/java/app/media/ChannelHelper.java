/*
 * Resolves the installed package's distribution channel and compares it with a fixed set of
 * decoded channel constants. getChannel reads the channel once through ChannelReaderUtil and keeps
 * it in a static cache. When the reader finds nothing it falls back to DEFAULT_CHANNEL, and then
 * to FALLBACK_CHANNEL. matchesChannel and isAnyChannel compare the cached value, ignoring case,
 * and get their context from AppContextHolder. isCurrentChannel uses the caller's context, and
 * isSpecialChannel compares two constants without reading the package.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import app.core.base.common.fix.util.AppContextHolder;

import app.ui.StringDecoder3;

public class ChannelHelper {

    /**
     * Nine alias constants. isAnyChannel tests all of them, isSpecialChannel reads only
     * CHANNEL_ALIAS_1, and isCurrentChannel reads only CHANNEL_ALIAS_3.
     */
    public static final String CHANNEL_ALIAS_1 = StringDecoder3.decode("");
    public static final String CHANNEL_ALIAS_2 = StringDecoder3.decode("");
    public static final String CHANNEL_ALIAS_3 = StringDecoder3.decode("");
    public static final String CHANNEL_ALIAS_4 = StringDecoder3.decode("");
    public static final String CHANNEL_ALIAS_5 = StringDecoder3.decode("");
    public static final String CHANNEL_ALIAS_6 = StringDecoder3.decode("");
    public static final String CHANNEL_ALIAS_7 = StringDecoder3.decode("");
    public static final String CHANNEL_ALIAS_8 = StringDecoder3.decode("");
    public static final String CHANNEL_ALIAS_9 = StringDecoder3.decode("");

    public static final String DEFAULT_CHANNEL = StringDecoder3.decode("");

    private static final String FALLBACK_CHANNEL = StringDecoder3.decode("");

    /**
     * This is static, so whichever Context reaches getChannel first decides the value for every
     * later caller. It stays empty, and the reader is queried again on each call, for as long as
     * both the reader and DEFAULT_CHANNEL yield empty text.
     */
    private static String cachedChannel;

    public static boolean isAnyChannel() {
        return matchesChannel(DEFAULT_CHANNEL,
                CHANNEL_ALIAS_1,
                CHANNEL_ALIAS_2,
                CHANNEL_ALIAS_3,
                CHANNEL_ALIAS_4,
                CHANNEL_ALIAS_5,
                CHANNEL_ALIAS_6,
                CHANNEL_ALIAS_7,
                CHANNEL_ALIAS_8,
                CHANNEL_ALIAS_9);
    }

    /**
     * Returns false for a null or empty argument list without reading the channel. Otherwise it
     * returns true on the first match ignoring case, so a channel read as "Store" matches the
     * argument "store". A null element simply fails to match.
     */
    public static boolean matchesChannel(String... channels) {
        if (channels == null || channels.length == 0) {
            return false;
        }
        final String currentChannel = ChannelHelper.getChannel(AppContextHolder.getContext());
        for (String channel : channels) {
            if (currentChannel.equalsIgnoreCase(channel)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSpecialChannel() {
        if (CHANNEL_ALIAS_1.equalsIgnoreCase(StringDecoder3.decode(""))) {
            return true;
        }
        return false;
    }

    /**
     * The given context is used only while the cache is still empty; after that the cached value
     * is compared whatever context is passed.
     */
    public static boolean isCurrentChannel(Context context) {
        return CHANNEL_ALIAS_3.equalsIgnoreCase(ChannelHelper.getChannel(context));
    }

    public static String getChannel(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so a null from the reader takes the same
        // default path as empty text.
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = ChannelReaderUtil.getChannel(context);
            if (TextUtils.isEmpty(cachedChannel)) {
                cachedChannel = DEFAULT_CHANNEL;
            }
        }
        // FALLBACK_CHANNEL is returned but never stored, so the next call tries the reader again.
        return TextUtils.isEmpty(cachedChannel) ? FALLBACK_CHANNEL : cachedChannel;
    }

    // Unused filler; these methods call one another without end.
    public String simpleNameTwice() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void countTo30() {
        for (int i = 0; i < 30; i++) {}
    }

    public void countTo83() {
        for (int i = 0; i < 83; i++) {}
    }

    public void countTo21() {
        for (int i = 0; i < 21; i++) {}
    }

    public void countTo67() {
        for (int i = 0; i < 67; i++) {}
    }

}
