/*
 * Holds the app's persisted settings and constant tables: string keys taken from
 * StringDecoder3.decode, integer limits and error codes, and small static helper classes that read
 * and write typed values through MmkvStore. Each helper pairs one or more keys with getters that
 * supply a default when nothing is stored, so callers get a usable value before any setter has
 * run. Several helpers store booleans as ints so that "never set" can be told apart from an
 * explicit choice. FeatureFlags and ModeSetting combine the stored value with other state when
 * answering. Apart from RandomMessages' cached array, every value lives only in MmkvStore, so each
 * getter reads storage afresh.
 */
package app.ui;

import app.base.fix.util.ConnectivityChecker;
import app.home.MmkvStore;

/**
 * Interface fields are implicitly public static final and nested types implicitly public static,
 * so every member here is reachable as ConfigKeys.X without an instance.
 */
public interface ConfigKeys {
    /**
     * These keys come from a method call, not a literal, so they are not compile-time constants;
     * they are computed once when PrefKeys is first initialized, and any exception from the
     * decoder would surface then.
     */
    interface PrefKeys {
        String PREF_1 = StringDecoder3.decode("");
        String PREF_2 = StringDecoder3.decode("");
        String PREF_3 = StringDecoder3.decode("");
        String PREF_4 = StringDecoder3.decode("");
        String PREF_5 = StringDecoder3.decode("");
        String PREF_6 = StringDecoder3.decode("");
        String PREF_7 = StringDecoder3.decode("");
        String PREF_8 = StringDecoder3.decode("");
        String PREF_9 = StringDecoder3.decode("");
        String PREF_10 = StringDecoder3.decode("");
        String PREF_11 = StringDecoder3.decode("");
        String PREF_12 = StringDecoder3.decode("");
        String PREF_13 = StringDecoder3.decode("");
        String PREF_14 = StringDecoder3.decode("");
        String PREF_15 = StringDecoder3.decode("");
        String PREF_16 = StringDecoder3.decode("");
        String PREF_17 = StringDecoder3.decode("");
        String PREF_18 = StringDecoder3.decode("");
        String PREF_19 = StringDecoder3.decode("");
        String PREF_20 = StringDecoder3.decode("");
        String PREF_21 = StringDecoder3.decode("");
        String PREF_22 = StringDecoder3.decode("");
        String PREF_23 = StringDecoder3.decode("");
        String PREF_24 = StringDecoder3.decode("");
        String PREF_25 = StringDecoder3.decode("");
        String PREF_26 = StringDecoder3.decode("");
        String PREF_27 = StringDecoder3.decode("");
        String PREF_28 = StringDecoder3.decode("");
        String PREF_29 = StringDecoder3.decode("");
        String PREF_30 = StringDecoder3.decode("");
        String PREF_31 = StringDecoder3.decode("");
        String PREF_32 = StringDecoder3.decode("");
        String PREF_33 = StringDecoder3.decode("");
        String PREF_34 = StringDecoder3.decode("");
        String PREF_35 = StringDecoder3.decode("");
        String PREF_36 = StringDecoder3.decode("");
        String PREF_37 = StringDecoder3.decode("");
        String PREF_38 = StringDecoder3.decode("");
        String PREF_39 = StringDecoder3.decode("");
        String PREF_40 = StringDecoder3.decode("");
        String PREF_41 = StringDecoder3.decode("");
        String PREF_42 = StringDecoder3.decode("");
        String PREF_43 = StringDecoder3.decode("");
        String PREF_44 = StringDecoder3.decode("");
        String PREF_45 = StringDecoder3.decode("");
        String PREF_46 = StringDecoder3.decode("");
        String PREF_47 = StringDecoder3.decode("");
        String PREF_48 = StringDecoder3.decode("");
        String PREF_49 = StringDecoder3.decode("");
        String PREF_50 = StringDecoder3.decode("");
        String PREF_51 = StringDecoder3.decode("");
        String PREF_52 = StringDecoder3.decode("");
        String PREF_53 = StringDecoder3.decode("");
        String PREF_54 = StringDecoder3.decode("");
        String PREF_55 = StringDecoder3.decode("");
        String PREF_56 = StringDecoder3.decode("");
        String PREF_57 = StringDecoder3.decode("");
        String PREF_58 = StringDecoder3.decode("");
        String PREF_59 = StringDecoder3.decode("");
        String PREF_60 = StringDecoder3.decode("");
        String PREF_61 = StringDecoder3.decode("");
        String PREF_62 = StringDecoder3.decode("");
        String PREF_63 = StringDecoder3.decode("");
        String PREF_64 = StringDecoder3.decode("");
        String PREF_65 = StringDecoder3.decode("");
        String PREF_66 = StringDecoder3.decode("");
        String PREF_67 = StringDecoder3.decode("");
        String PREF_68 = StringDecoder3.decode("");
    }

    /**
     * Two keys grouped on their own; the code here shows no consumer, so their pairing is by
     * declaration only.
     */
    interface KeyPair {
        String KEY_1 = StringDecoder3.decode("");

        String KEY_2 = StringDecoder3.decode("");
    }

    /**
     * Top-level string constants of ConfigKeys, initialized by the same decoder when the interface
     * is first initialized.
     */
    String CONFIG_1 = StringDecoder3.decode("");
    String CONFIG_2 = StringDecoder3.decode("");
    String CONFIG_3 = StringDecoder3.decode("");
    String CONFIG_4 = StringDecoder3.decode("");
    String CONFIG_5 = StringDecoder3.decode("");

    /**
     * Mixes decoded string keys with plain int limits; the ints are compile-time constants and are
     * inlined into calling classes.
     */
    interface LimitConstants {
        String LIMIT_KEY_1 = StringDecoder3.decode("");

        String LIMIT_KEY_2 = StringDecoder3.decode("");

        String LIMIT_KEY_3 = StringDecoder3.decode("");

        String LIMIT_KEY_4 = StringDecoder3.decode("");

        String LIMIT_KEY_5 = StringDecoder3.decode("");
        String LIMIT_KEY_6 = StringDecoder3.decode("");
        /**
         * These values are inlined at compile time, so changing one needs callers to be recompiled
         * to take effect.
         */
        int LIMIT_1 = 1;
        int LIMIT_32 = 32;
        int LIMIT_2731 = 2731;
    }

    /**
     * Each constant's value equals the digits in its name, and they fall into the 610xxx, 620xxx,
     * 621xxx, 623xxx and 624xxx ranges. They are declared out of numeric order, so check the value
     * rather than the position when adding one, to avoid a duplicate.
     */
    interface ErrorCodes {
        /**
         * As compile-time int constants these can be used as switch case labels, and callers hold
         * copies of the values rather than references.
         */
        int ERROR_610026 = 610026;
        int ERROR_610003 = 610003;
        int ERROR_610004 = 610004;
        int ERROR_610020 = 610020;
        int ERROR_610021 = 610021;
        int ERROR_610023 = 610023;
        int ERROR_610022 = 610022;
        int ERROR_610024 = 610024;
        int ERROR_610025 = 610025;
        int ERROR_610027 = 610027;
        int ERROR_610028 = 610028;
        int ERROR_610029 = 610029;
        int ERROR_610031 = 610031;
        int ERROR_610030 = 610030;
        int ERROR_610033 = 610033;
        int ERROR_610034 = 610034;
        int ERROR_610041 = 610041;
        int ERROR_610035 = 610035;
        int ERROR_610050 = 610050;
        int ERROR_610070 = 610070;
        int ERROR_610052 = 610052;
        int ERROR_610051 = 610051;
        int ERROR_610060 = 610060;
        int ERROR_610061 = 610061;
        int ERROR_610072 = 610072;
        int ERROR_610071 = 610071;
        int ERROR_610090 = 610090;
        int ERROR_610092 = 610092;
        int ERROR_610091 = 610091;
        int ERROR_610100 = 610100;
        int ERROR_610101 = 610101;
        int ERROR_610142 = 610142;
        int ERROR_610121 = 610121;
        int ERROR_610102 = 610102;
        int ERROR_610110 = 610110;
        int ERROR_610120 = 610120;
        int ERROR_610130 = 610130;

        int ERROR_610131 = 610131;

        int ERROR_610133 = 610133;

        int ERROR_610132 = 610132;
        int ERROR_610140 = 610140;
        int ERROR_610141 = 610141;
        int ERROR_610149 = 610149;
        int ERROR_610144 = 610144;
        int ERROR_610143 = 610143;
        int ERROR_610148 = 610148;
        int ERROR_610154 = 610154;
        int ERROR_610172 = 610172;
        int ERROR_610187 = 610187;
        int ERROR_610188 = 610188;
        int ERROR_610190 = 610190;
        int ERROR_610191 = 610191;
        int ERROR_610192 = 610192;
        int ERROR_610193 = 610193;

        int ERROR_610194 = 610194;

        int ERROR_610195 = 610195;
        int ERROR_610196 = 610196;
        int ERROR_610198 = 610198;
        int ERROR_610197 = 610197;
        int ERROR_610199 = 610199;
        int ERROR_610220 = 610220;
        int ERROR_623038 = 623038;

        int ERROR_620405 = 620405;
        int ERROR_620305 = 620305;
        int ERROR_620346 = 620346;
        int ERROR_620342 = 620342;
        int ERROR_620344 = 620344;
        int ERROR_620345 = 620345;
        int ERROR_620348 = 620348;
        int ERROR_620347 = 620347;
        int ERROR_620349 = 620349;
        int ERROR_620300 = 620300;
        int ERROR_620301 = 620301;
        int ERROR_620303 = 620303;
        int ERROR_620304 = 620304;
        int ERROR_620323 = 620323;
        int ERROR_620313 = 620313;
        int ERROR_620306 = 620306;
        int ERROR_620321 = 620321;
        int ERROR_620325 = 620325;
        int ERROR_620324 = 620324;
        int ERROR_620326 = 620326;
        int ERROR_620327 = 620327;
        int ERROR_620330 = 620330;
        int ERROR_620328 = 620328;
        int ERROR_620331 = 620331;
        int ERROR_620302 = 620302;
        int ERROR_620335 = 620335;
        int ERROR_620332 = 620332;
        int ERROR_620333 = 620333;
        int ERROR_620334 = 620334;
        int ERROR_620312 = 620312;
        int ERROR_624000 = 624000;
        int ERROR_620401 = 620401;
        int ERROR_620402 = 620402;
        int ERROR_620307 = 620307;
        int ERROR_620403 = 620403;
        int ERROR_620404 = 620404;
        int ERROR_621003 = 621003;
        int ERROR_620350 = 620350;
        int ERROR_620412 = 620412;
        int ERROR_620406 = 620406;
        int ERROR_620413 = 620413;
        int ERROR_620410 = 620410;
        int ERROR_620801 = 620801;
        int ERROR_620351 = 620351;

        int ERROR_620408 = 620408;

        int ERROR_621000 = 621000;

        int ERROR_621001 = 621001;
        int ERROR_621002 = 621002;
        int ERROR_620322 = 620322;
        int ERROR_621004 = 621004;
        int ERROR_620800 = 620800;

        int ERROR_610225 = 610225;
        int ERROR_623000 = 623000;

        int ERROR_620341 = 620341;
        int ERROR_623001 = 623001;
        int ERROR_623002 = 623002;
        int ERROR_623006 = 623006;
        int ERROR_620411 = 620411;
        int ERROR_623003 = 623003;
        int ERROR_623004 = 623004;

        int ERROR_623005 = 623005;
        int ERROR_620407 = 620407;
        int ERROR_623007 = 623007;
        int ERROR_623008 = 623008;
        int ERROR_620409 = 620409;
        int ERROR_623009 = 623009;
        int ERROR_623010 = 623010;
        int ERROR_623011 = 623011;
        int ERROR_623013 = 623013;

        int ERROR_623012 = 623012;

        int ERROR_623014 = 623014;
        int ERROR_623015 = 623015;
        int ERROR_623018 = 623018;
        int ERROR_623017 = 623017;
        int ERROR_623019 = 623019;
        int ERROR_623020 = 623020;
        int ERROR_623022 = 623022;
        int ERROR_623021 = 623021;
        int ERROR_623023 = 623023;
        int ERROR_623024 = 623024;

        int ERROR_610173 = 610173;

        int ERROR_623025 = 623025;

        int ERROR_623030 = 623030;

        int ERROR_623027 = 623027;

        int ERROR_623026 = 623026;
        int ERROR_623028 = 623028;
        int ERROR_623029 = 623029;
        int ERROR_623032 = 623032;
        int ERROR_623031 = 623031;
        int ERROR_623033 = 623033;
        int ERROR_623035 = 623035;
        int ERROR_623034 = 623034;
        int ERROR_623036 = 623036;
        int ERROR_623037 = 623037;
        int ERROR_623044 = 623044;
        int ERROR_623042 = 623042;
        int ERROR_623039 = 623039;
        int ERROR_623043 = 623043;
        int ERROR_623045 = 623045;
        int ERROR_623047 = 623047;
        int ERROR_623048 = 623048;
        int ERROR_610227 = 610227;
        int ERROR_610228 = 610228;
        int ERROR_610229 = 610229;

        int ERROR_610230 = 610230;

        int ERROR_620100 = 620100;

        int ERROR_610233 = 610233;

        int ERROR_623041 = 623041;

        int ERROR_610231 = 610231;
        int ERROR_620340 = 620340;
        int ERROR_623040 = 623040;
        int ERROR_620309 = 620309;
        int ERROR_620308 = 620308;
        int ERROR_620336 = 620336;
        int ERROR_620804 = 620804;
        int ERROR_610221 = 610221;

        int ERROR_620200 = 620200;

        int ERROR_620201 = 620201;
        int ERROR_620202 = 620202;
        int ERROR_623046 = 623046;
        int ERROR_610232 = 610232;
        int ERROR_620339 = 620339;
        int ERROR_610224 = 610224;
        int ERROR_623016 = 623016;

    }

    /**
     * Text keys decoded at interface initialization, like the other string groups.
     */
    interface TextKeys {
        String TEXT_1 = StringDecoder3.decode("");

        String TEXT_2 = StringDecoder3.decode("");

        String TEXT_3 = StringDecoder3.decode("");

        String TEXT_4 = StringDecoder3.decode("");

        String TEXT_5 = StringDecoder3.decode("");
        String TEXT_6 = StringDecoder3.decode("");
        String TEXT_7 = StringDecoder3.decode("");
        String TEXT_8 = StringDecoder3.decode("");
        String TEXT_9 = StringDecoder3.decode("");
        String TEXT_10 = StringDecoder3.decode("");
        String TEXT_11 = StringDecoder3.decode("");
        String TEXT_12 = StringDecoder3.decode("");
        String TEXT_13 = StringDecoder3.decode("");
        String TEXT_14 = StringDecoder3.decode("");
        String TEXT_15 = StringDecoder3.decode("");
        String TEXT_16 = StringDecoder3.decode("");
        String TEXT_17 = StringDecoder3.decode("");
        String TEXT_18 = StringDecoder3.decode("");
    }

    /**
     * Eight decoded keys held together as one group; nothing in the code shown reads them.
     */
    interface KeyGroup {
        String GROUP_KEY_1 = StringDecoder3.decode("");

        String GROUP_KEY_2 = StringDecoder3.decode("");

        String GROUP_KEY_3 = StringDecoder3.decode("");

        String GROUP_KEY_4 = StringDecoder3.decode("");

        String GROUP_KEY_5 = StringDecoder3.decode("");

        String GROUP_KEY_6 = StringDecoder3.decode("");

        String GROUP_KEY_7 = StringDecoder3.decode("");

        String GROUP_KEY_8 = StringDecoder3.decode("");
    }

    /**
     * A compile-time constant, so its value is inlined wherever it is read.
     */
    boolean DEFAULT_FLAG = false;

    /**
     * 管理开关模式配置（MMKV）
     */
    final class ModeSetting {
        /**
         * Three stored states: OFF disables, ON enables, AUTO enables only while connected.
         */
        public static final int MODE_OFF = 0;
        public static final int MODE_ON = 1;
        public static final int MODE_AUTO = 2;

        /**
         * Single key under which the mode int is stored; getMode and setEnabled must use the same
         * key.
         */
        public static final String modeKey = StringDecoder3.decode("");

        /**
         * 获取开关模式
         *
         * @return MODE_OFF / MODE_ON / MODE_AUTO
         */
        public static int getMode() {
            // With nothing stored the default MODE_OFF is returned, so the feature reads as
            // disabled until setEnabled runs.
            return MmkvStore.getInt(modeKey, MODE_OFF);
        }

        /**
         * 设置是否开启功能。
         *
         * @param enabled 是否开启
         */
        public static void setEnabled(boolean enabled) {
            // false stores MODE_AUTO, not MODE_OFF, so after setEnabled(false) isEnabled follows
            // ConnectivityChecker.isConnected(); nothing in this class writes MODE_OFF.
            MmkvStore.putInt(modeKey, enabled ? MODE_ON : MODE_AUTO);
        }

        /**
         * 判断是否已开启功能。
         *
         * @return true 开启；false 关闭
         */
        public static boolean isEnabled() {
            // AUTO while disconnected short-circuits to false before the general check; getMode is
            // read again below, so a concurrent write between the two reads can change the
            // outcome.
            if (getMode() == MODE_AUTO && !ConnectivityChecker.isConnected()) {
                return false;
            }

            // Reached for ON, for OFF, and for AUTO while connected: ON and connected AUTO give
            // true, OFF gives false, and any other stored int also gives true.
            return getMode() != MODE_OFF;
        }
    }

    /**
     * 基于 MMKV 持久化存储的随机文本提示工具。
     */
    final class RandomMessages {
        /**
         * 随机文本列表的 MMKV 存储键。
         */
        public static final String messagesKey = StringDecoder3.decode("");
        /**
         * 消息展示类型的 MMKV 存储键。
         */
        public static final String typeKey = StringDecoder3.decode("");
        /**
         * Type values written by setMessageType; getMessageType returns whatever int is stored,
         * with no range check.
         */
        public static final int MESSAGE_TYPE_0 = 0;
        public static final int MESSAGE_TYPE_2 = 2;
        /**
         * Evaluates to 1, so the three types are 0, 1 and 2.
         */
        public static final int MESSAGE_TYPE_1 = MESSAGE_TYPE_2 - 1;
        /**
         * 从持久化存储加载的随机文本列表。
         */
        public static String[] messages;

        /**
         * 保存用于随机选择的文本。
         */
        public static final void setMessages(String[] messages) {
            // Updates the in-memory cache first, so getRandomMessage sees the new array without
            // reading storage again.
            RandomMessages.messages = messages;
            // Persisting the array lets a later process reload it through getRandomMessage when
            // the cache is still null.
            MmkvStore.putObject(messagesKey, messages);
        }

        /**
         * 从数组中随机返回一条文本。
         */
        private static String pickRandom(String[] messages) {
            // A null array, from nothing stored or nothing set, yields an empty string instead of
            // an exception.
            if (messages == null) return "";
            try {
                // Math.random() is in [0, 1), so the product truncates to an index from 0 to
                // length-1; with 3 messages, 0.7 * 3 = 2.1 picks index 2.
                return messages[(int) (Math.random() * messages.length)];
            } catch (Exception e) {
                // An empty array makes index 0 out of bounds; the exception is caught here and an
                // empty string is returned.
                return "";
            }
        }

        /**
         * 获取持久化的随机文本。
         * 每次调用都会从已保存的文本列表中随机返回一条。
         */
        public static final String getRandomMessage() {
            // Lazy load: storage is read only while the cache is null, so a null result from
            // storage is retried on every call.
            if (messages == null) {
                // The stored object is cast to String[]; setMessages is the writer shown, and it
                // stores that type.
                messages = (String[]) MmkvStore.getObject(messagesKey);
                return pickRandom(messages);
            }
            return pickRandom(messages);
        }

        /**
         * 设置随机文本的显示方式。
         */
        public static void setMessageType(int type) {
            MmkvStore.putInt(typeKey, type);
        }

        /**
         * 获取随机文本的显示方式。
         */
        public static int getMessageType() {
            return MmkvStore.getInt(typeKey);
        }
    }

    /**
     * 基于 MMKV 持久化存储的功能开关状态。
     */
    final class FlagStore {
        /**
         * Boolean key whose getter defaults to true when unset.
         */
        public static final String flagKey = StringDecoder3.decode("");

        /**
         * 保存功能开关。
         */
        public static void setFlag(boolean flag) {
            MmkvStore.putBoolean(flagKey, flag);
        }

        /**
         * 读取持久化的功能开关状态，未保存时为 true。
         */
        public static boolean isFlagSet() {
            // Default true means the flag reads as set until setFlag(false) is stored.
            return MmkvStore.getBoolean(flagKey, true);
        }
    }

    /**
     * 基于 MMKV 持久化存储的三个功能开关。
     */
    final class FeatureFlags {
        /** 基础功能标志的 MMKV 存储键。 */
        public static final String baseKey = StringDecoder3.decode("");
        /** 远程功能标志的 MMKV 存储键。 */
        public static final String remoteKey = StringDecoder3.decode("");
        /** 额外功能标志的 MMKV 存储键。 */
        public static final String extraKey = StringDecoder3.decode("");

        /** 功能标志：未设置。 */
        public static final int FLAG_DEFAULT = 0;
        /** 功能标志：开启。 */
        public static final int FLAG_ON = 1;
        /** 功能标志：关闭。 */
        public static final int FLAG_OFF = 2;

        /**
         * 从给定键读取功能标志，未设置时返回默认值。
         * @return {@code true}（开启）或 {@code false}（关闭）
         */
        private static boolean getFlag(String key, boolean defaultValue) {
            // Ints stand in for booleans so FLAG_DEFAULT (never written) differs from an explicit
            // off.
            final int flag = MmkvStore.getInt(key, FLAG_DEFAULT);
            // Only the unset case uses the caller's default; the default is never written back.
            if (flag == FLAG_DEFAULT) return defaultValue;
            // FLAG_OFF and any other stored int besides FLAG_ON give false.
            return flag == FLAG_ON;
        }

        /**
         * 将功能标志保存到给定键。
         */
        private static void setFlag(String key, boolean enable) {
            // Always writes ON or OFF, never FLAG_DEFAULT, so once set a flag cannot return to its
            // default through this class.
            MmkvStore.putInt(key, enable ? FLAG_ON : FLAG_OFF);
        }

        /**
         * 设置是否启用基础功能开关。
         *
         * @param enable 是否启用基础功能
         */
        public static void setBaseEnabled(boolean enable) {
            setFlag(baseKey, enable);
        }

        /**
         * 判断是否启用基础功能开关。
         *
         * @return true 启用；false 不启用
         */
        public static boolean isBaseEnabled() {
            // Base is on by default: with nothing stored this returns true.
            return getFlag(baseKey, true);
        }

        /**
         * 设置是否启用远程功能开关。
         *
         * @param enable 是否启用远程功能
         */
        public static void setRemoteEnabled(boolean enable) {
            setFlag(remoteKey, enable);
        }

        /**
         * 判断是否启用远程功能开关。
         *
         * @return true 启用；false 不启用
         */
        public static boolean isRemoteEnabled() {
            // Gated on base: with nothing stored this is true; after setBaseEnabled(false) it is
            // false whatever was stored for remote.
            return getFlag(remoteKey, true) && isBaseEnabled();
        }

        /**
         * 设置是否启用额外功能开关。
         *
         * @param enable 是否启用额外功能
         */
        public static void setExtraEnabled(boolean enable) {
            setFlag(extraKey, enable);
        }

        /**
         * 判断是否启用额外功能开关。
         *
         * @return true 启用；false 不启用
         */
        public static boolean isExtraEnabled() {
            // Off by default unlike remote; it also needs base, so both setExtraEnabled(true) and
            // an enabled base are required for true.
            return getFlag(extraKey, false) && isBaseEnabled();
        }
    }

    /**
     * 基于 MMKV 持久化存储的间隔配置。
     */
    final class IntervalStore {
        /**
         * 间隔的 MMKV 存储键。
         */
        public static final String intervalKey = StringDecoder3.decode("");

        /**
         * 将间隔保存为秒。
         */
        public static void setIntervalSeconds(long seconds) {
            // Stores the raw value in seconds; getIntervalMillis does the conversion, so pass
            // seconds, not milliseconds.
            MmkvStore.putLong(intervalKey, seconds);
        }

        /**
         * 读取间隔，并以毫秒返回。
         */
        public static long getIntervalMillis() {
            // Default is 5 seconds, returned as 5000; a stored 30 gives 30000. Values above about
            // 9.2e15 seconds overflow long in the multiplication.
            return MmkvStore.getLong(intervalKey, 5) * 1000L;
        }
    }

    /**
     * 基于 MMKV 持久化存储的功能开关值。
     */
    final class BoolStore {
        /**
         * 功能开关的 MMKV 存储键。
         */
        public static final String activeKey = StringDecoder3.decode("");

        /**
         * 保存功能开关。
         */
        public static void setActive(boolean active) {
            MmkvStore.putBoolean(activeKey, active);
        }

        /**
         * 读取功能开关。
         */
        public static boolean readActive() {
            return MmkvStore.getBoolean(activeKey, false);
        }

        /**
         * 读取已保存 flag 的当前值。
         */
        public static boolean isActive() {
            return readActive();
        }
    }

    /**
     * Two timeouts stored in seconds and returned in milliseconds; the setters take seconds and
     * the getters convert.
     */
    final class TimeoutSettings {
        /** 连接超时时间的 MMKV 存储键。 */
        public static final String connectTimeoutKey =
            StringDecoder3.decode("");
        /** 读取超时时间的 MMKV 存储键。 */
        public static final String readTimeoutKey =
            StringDecoder3.decode("");

        /** 默认连接超时时间，单位为秒。 */
        public static final int DEFAULT_CONNECT_TIMEOUT_SECONDS = 13;
        /** 默认读取超时时间，单位为秒。 */
        public static final int DEFAULT_READ_TIMEOUT_SECONDS = 10;

        /**
         * Pass seconds; getConnectTimeout multiplies by 1000 when reading.
         */
        public static void setConnectTimeout(long seconds) {
            MmkvStore.putLong(connectTimeoutKey, seconds);
        }

        /**
         * 读取连接超时时间，单位为毫秒。
         */
        public static long getConnectTimeout() {
            // Unset gives the 13-second default, returned as 13000 ms; a stored 20 returns 20000.
            return MmkvStore.getLong(
                connectTimeoutKey,
                DEFAULT_CONNECT_TIMEOUT_SECONDS) * 1000L;
        }

        /**
         * Pass seconds; getReadTimeout multiplies by 1000 when reading.
         */
        public static void setReadTimeout(long seconds) {
            MmkvStore.putLong(readTimeoutKey, seconds);
        }

        /**
         * 读取读取超时时间，单位为毫秒。
         */
        public static long getReadTimeout() {
            // Unset gives the 10-second default, returned as 10000 ms.
            return MmkvStore.getLong(
                readTimeoutKey,
                DEFAULT_READ_TIMEOUT_SECONDS) * 1000L;
        }
    }

    /**
     * 基于 UTC 天边界管理整数计数器和周期计数器。
     */
    final class RateLimiter {
        /** 间隔的 MMKV 存储键。 */
        private static final String intervalKey =
            StringDecoder3.decode("");
        /** 上限的 MMKV 存储键。 */
        private static final String limitKey =
            StringDecoder3.decode("");
        /** 周期计数器的 MMKV 存储键。 */
        private static final String cycleCountKey =
            StringDecoder3.decode("");
        /** 当日计数器的 MMKV 存储键。 */
        private static final String countKey =
            StringDecoder3.decode("");
        /** 计数器重置日期的 MMKV 存储键。 */
        private static final String timeKey =
            StringDecoder3.decode("");

        /**
         * Daily count defaults to 0; within this class only reset changes it, so callers advance
         * it through setCount.
         */
        public static final int getCount() {
            return MmkvStore.getInt(countKey, 0);
        }

        /**
         * Writes the daily counter directly with no bounds check; isLimitReached compares it to
         * the limit.
         */
        public static final void setCount(int value) {
            MmkvStore.putInt(countKey, value);
        }

        /**
         * 保存间隔与上限；二者或当天日期有变化时先重置计数器。
         */
        public static final void configure(int interval, int limit) {
            // Reads the old interval, limit and day before overwriting them, so the comparison
            // sees the previous configuration. An unset day defaults to today, so a first call
            // resets only if interval or limit differ from 0.
            if (getInterval() != interval || getLimit() != limit
                || getTime() != startOfDay(now())) {
                // The day check runs only here, so the daily rollover happens only when configure
                // is called; isLimitReached alone never resets the count.
                reset();
            }
            // Written after any reset, so reset itself never depends on the new values.
            MmkvStore.putInt(intervalKey, interval);
            MmkvStore.putInt(limitKey, limit);
        }

        /**
         * Clears both counters and stamps today's start so the next configure on the same day with
         * unchanged values keeps the counts.
         */
        private static final void reset() {
            setCycleCount(0);
            setCount(0);
            // setTime truncates to the day boundary, so the stored value matches startOfDay(now())
            // in configure's check.
            setTime(now());
        }

        /**
         * 当日计数器达到上限时返回 {@code true}。
         */
        public static final boolean isLimitReached() {
            // With limit unset (0) and count 0 this is already true, so an unconfigured limiter
            // reports the limit reached; limit 3 becomes true once count is 3 or more.
            return getCount() >= getLimit();
        }

        /**
         * 周期计数器落在间隔点上时返回 {@code true}；间隔不大于 0 时总是返回 {@code true}。
         */
        public static final boolean isIntervalElapsed() {
            final int interval = getInterval();
            // Covers the unset default of 0 and negative intervals, which would otherwise give
            // modulo by 1 or less.
            if (interval <= 0) return true;
            // Interval 2 gives true at cycle counts 0, 3, 6, so one cycle in three passes; reset
            // puts the count back at 0, which passes.
            return getCycleCount() % (interval + 1) == 0;
        }

        /**
         * 增加周期计数器。
         */
        public static final void incrementCount() {
            // Advances the cycle counter only, not the daily count read by isLimitReached.
            setCycleCount(getCycleCount() + 1);
        }

        /**
         * Returns 0 when unset, which makes isIntervalElapsed always true.
         */
        public static final int getInterval() {
            return MmkvStore.getInt(intervalKey, 0);
        }

        /**
         * Returns 0 when unset, which makes isLimitReached true for any count of 0 or more.
         */
        public static final int getLimit() {
            return MmkvStore.getInt(limitKey, 0);
        }

        private static final int getCycleCount() {
            return MmkvStore.getInt(cycleCountKey, 0);
        }

        private static final void setCycleCount(int value) {
            MmkvStore.putInt(cycleCountKey, value);
        }

        /**
         * Defaults to today's start, so with nothing stored the day check in configure counts as
         * the same day.
         */
        private static final long getTime() {
            // startOfDay(now()) is evaluated on every read even when a value is stored, since the
            // default is an argument.
            return MmkvStore.getLong(timeKey, startOfDay(now()));
        }

        private static final void setTime(long value) {
            // Always stores a day boundary, whatever timestamp is passed.
            MmkvStore.putLong(timeKey, startOfDay(value));
        }

        private static final long now() {
            return System.currentTimeMillis();
        }

        private static final long startOfDay(long timestamp) {
            // Integer division drops the part past the last whole day since the epoch, giving
            // midnight UTC: 90,000,000 becomes 86,400,000.
            return timestamp / 86400000L * 86400000L;
        }
    }

    /**
     * 持久化存储上限与间隔两个整数值。
     */
    final class CounterStore {

        /**
         * 上限值的 MMKV 存储键。
         */
        private static final String limitKey =
            StringDecoder3.decode("");

        /**
         * 间隔值的 MMKV 存储键。
         */
        private static final String intervalKey =
            StringDecoder3.decode("");

        /**
         * Plain storage with no link to RateLimiter's keys or reset logic; nothing here validates
         * the count.
         */
        public static void setInterval(int count) {
            MmkvStore.putInt(intervalKey, count);
        }

        /**
         * Stored as given; no check against the interval or against negative values.
         */
        public static void setLimit(int count) {
            MmkvStore.putInt(limitKey, count);
        }

        /**
         * Defaults to 0 when nothing has been stored.
         */
        public static int getInterval() {
            return MmkvStore.getInt(intervalKey, 0);
        }

        /**
         * Defaults to 0 when nothing has been stored.
         */
        public static int getLimit() {
            return MmkvStore.getInt(limitKey, 0);
        }
    }

    /**
     * 用三态值表示开关状态。
     */
    final class SwitchState {
        /**
         * 开关状态的 MMKV 存储键。
         */
        public static final String stateKey =
            StringDecoder3.decode("");

        /** 开关状态：未设置。 */
        public static final int STATE_UNSET = 0;
        /** 开关状态：开启。 */
        public static final int STATE_ON = 1;
        /** 开关状态：关闭。 */
        public static final int STATE_OFF = 2;

        /**
         * 保存开关值。
         */
        public static void setOn(boolean enabled) {
            // Writes only ON or OFF, so once set the state never returns to STATE_UNSET through
            // this class.
            MmkvStore.putInt(
                stateKey,
                enabled ? STATE_ON : STATE_OFF);
        }

        /**
         * 开关为开启时返回 {@code true}；未设置或关闭时返回 {@code false}。
         */
        public static boolean isOn() {
            final int state = getState();
            // Unset and off both give false here; any stored int other than STATE_ON also gives
            // false below.
            if (state == STATE_UNSET) return false;
            return state == STATE_ON;
        }

        /**
         * Default STATE_UNSET keeps a fresh install reading as off.
         */
        private static int getState() {
            return MmkvStore.getInt(stateKey, STATE_UNSET);
        }
    }
}
