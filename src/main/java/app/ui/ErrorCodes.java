/*
 * Integer result codes held as public static int fields, each named CODE_ followed by its own
 * value. The class has no methods, so it only supplies values to compare against. Fields marked
 * @Deprecated keep their values and still work.
 */
package app.ui;

public class ErrorCodes {
    /**
     * A static final int with a constant initializer is a compile-time constant. javac copies
     * 922027 into every class that reads it, so a changed value only takes effect there once those
     * classes are recompiled.
     */
    public static final int CODE_922027 = 922027;
    @Deprecated
    public static final int CODE_10101 = 10101;
    @Deprecated
    public static final int CODE_10102 = 10102;

    @Deprecated
    public static final int CODE_10301 = 10301;
    public static final int CODE_10302 = 10302;
    /**
     * Each name repeats its value, so a new number gets its own new constant; changing an existing
     * value would leave its name wrong.
     */
    public static final int CODE_22006 = 22006;

    //重复代码
    public static final int CODE_10301_B = 10301;

    @Deprecated
    public static final int CODE_22025 = 22025;
    public static final int CODE_22027 = 22027;
    public static final int CODE_22030 = 22030;
    public static final int CODE_22031 = 22031;
    @Deprecated
    public static final int CODE_23001 = 23001;
    @Deprecated
    public static final int CODE_23003 = 23003;
    @Deprecated
    public static final int CODE_23002 = 23002;
    @Deprecated
    public static final int CODE_50036 = 50036;

    @Deprecated
    public static final int CODE_50037 = 50037;
    @Deprecated
    public static final int CODE_50039 = 50039;
    @Deprecated
    public static final int CODE_50038 = 50038;
    public static final int CODE_22028 = 22028;
    /**
     * Some codes share their last digits across lengths: 50001, 950001 and 1050001 all end in 001,
     * as do 50042, 950042 and 1050042. Compare the whole int, never a suffix.
     */
    public static final int CODE_1050001 = 1050001;

    public static final int CODE_24001 = 24001;

    public static final int CODE_22029 = 22029;
    @Deprecated
    public static final int CODE_50001 = 50001;
    public static final int CODE_950001 = 950001;
    @Deprecated
    public static final int CODE_50003 = 50003;
    public static final int CODE_50002 = 50002;
    @Deprecated
    public static final int CODE_50004 = 50004;
    public static final int CODE_50006 = 50006;
    public static final int CODE_50005 = 50005;
    @Deprecated
    public static final int CODE_50007 = 50007;
    @Deprecated
    public static final int CODE_50008 = 50008;
    /**
     * Values are not in numeric order (50016 comes before 50011, and 50020 before 50018). Finding
     * whether a number already exists means searching the whole class, not just nearby lines.
     */
    public static final int CODE_50016 = 50016;
    public static final int CODE_50011 = 50011;
    public static final int CODE_950008 = 950008;
    public static final int CODE_50009 = 50009;
    public static final int CODE_50010 = 50010;
    public static final int CODE_950011 = 950011;
    public static final int CODE_50012 = 50012;
    public static final int CODE_950013 = 950013;
    public static final int CODE_50013 = 50013;
    public static final int CODE_50014 = 50014;
    public static final int CODE_50015 = 50015;
    public static final int CODE_50020 = 50020;
    public static final int CODE_50018 = 50018;
    public static final int CODE_50017 = 50017;
    @Deprecated
    public static final int CODE_50019 = 50019;
    public static final int CODE_50021 = 50021;
    public static final int CODE_50023 = 50023;

    public static final int CODE_50024 = 50024;
    public static final int CODE_50025 = 50025;
    /**
     * 10401 sits among the 50xxx codes, so placement in this class does not follow leading digits.
     */
    public static final int CODE_10401 = 10401;
    public static final int CODE_50026 = 50026;
    public static final int CODE_50027 = 50027;
    public static final int CODE_50028 = 50028;
    public static final int CODE_50029 = 50029;
    public static final int CODE_50030 = 50030;
    public static final int CODE_50031 = 50031;
    public static final int CODE_50033 = 50033;
    public static final int CODE_50032 = 50032;
    public static final int CODE_50034 = 50034;
    public static final int CODE_50035 = 50035;
    public static final int CODE_50104 = 50104;
    public static final int CODE_50081 = 50081;
    public static final int CODE_50072 = 50072;
    public static final int CODE_50069 = 50069;
    @Deprecated
    public static final int CODE_50070 = 50070;
    public static final int CODE_50071 = 50071;
    public static final int CODE_50074 = 50074;
    public static final int CODE_50073 = 50073;
    public static final int CODE_50075 = 50075;
    public static final int CODE_50076 = 50076;
    public static final int CODE_50077 = 50077;

    public static final int CODE_50079 = 50079;
    public static final int CODE_50080 = 50080;
    public static final int CODE_50088 = 50088;
    public static final int CODE_50085 = 50085;
    public static final int CODE_50082 = 50082;
    public static final int CODE_50086 = 50086;
    public static final int CODE_50090 = 50090;
    public static final int CODE_50089 = 50089;
    public static final int CODE_50091 = 50091;
    public static final int CODE_50092 = 50092;

    public static final int CODE_50094 = 50094;
    public static final int CODE_50093 = 50093;
    public static final int CODE_50095 = 50095;
    public static final int CODE_50078 = 50078;
    public static final int CODE_50099 = 50099;
    public static final int CODE_50096 = 50096;
    public static final int CODE_50097 = 50097;
    public static final int CODE_50098 = 50098;
    public static final int CODE_50084 = 50084;
    public static final int CODE_50100 = 50100;
    public static final int CODE_50101 = 50101;
    @Deprecated
    public static final int CODE_50102 = 50102;
    public static final int CODE_50083 = 50083;
    public static final int CODE_50103 = 50103;
    public static final int CODE_950103 = 950103;
    public static final int CODE_50114 = 50114;
    public static final int CODE_950110 = 950110;
    public static final int CODE_1050109 = 1050109;
    public static final int CODE_50105 = 50105;
    public static final int CODE_50110 = 50110;
    public static final int CODE_50109 = 50109;
    public static final int CODE_950111 = 950111;
    public static final int CODE_1050110 = 1050110;
    public static final int CODE_50107 = 50107;
    public static final int CODE_1050111 = 1050111;
    public static final int CODE_50112 = 50112;
    public static final int CODE_50113 = 50113;
    public static final int CODE_50087 = 50087;
    public static final int CODE_50115 = 50115;
    public static final int CODE_50111 = 50111;
    public static final int CODE_50117 = 50117;
    public static final int CODE_50118 = 50118;
    public static final int CODE_50068 = 50068;
    public static final int CODE_50119 = 50119;
    public static final int CODE_50120 = 50120;

    public static final int CODE_50124 = 50124;
    public static final int CODE_950109 = 950109;
    public static final int CODE_50121 = 50121;
    @Deprecated
    public static final int CODE_50122 = 50122;
    public static final int CODE_50123 = 50123;
    public static final int CODE_50106 = 50106;
    public static final int CODE_50125 = 50125;
    public static final int CODE_50126 = 50126;
    @Deprecated
    public static final int CODE_50108 = 50108;
    public static final int CODE_50127 = 50127;
    public static final int CODE_50128 = 50128;
    public static final int CODE_50129 = 50129;
    public static final int CODE_50131 = 50131;
    public static final int CODE_50130 = 50130;
    public static final int CODE_50132 = 50132;
    public static final int CODE_50133 = 50133;
    public static final int CODE_50137 = 50137;
    public static final int CODE_50136 = 50136;
    public static final int CODE_50138 = 50138;
    public static final int CODE_50139 = 50139;
    public static int CODE_50142 = 50142;
    public static final int CODE_50141 = 50141;

    public static int CODE_50143 = 50143;
    public static int CODE_50144 = 50144;

    @Deprecated
    public static final int CODE_50022 = 50022;

    public static int CODE_50145 = 50145;
    public static int CODE_50146 = 50146;
    public static final int CODE_50042 = 50042;
    public static final int CODE_950042 = 950042;
    public static final int CODE_1050042 = 1050042;
    public static final int CODE_50043 = 50043;
    public static final int CODE_50047 = 50047;
    public static final int CODE_50046 = 50046;
    public static final int CODE_50044 = 50044;
    public static final int CODE_50067 = 50067;
    public static final int CODE_50065 = 50065;
    public static final int CODE_50063 = 50063;
    public static final int CODE_50064 = 50064;
    public static final int CODE_50116 = 50116;
    public static final int CODE_50040 = 50040;
    public static final int CODE_50060 = 50060;
    public static final int CODE_50061 = 50061;
    public static final int CODE_50062 = 50062;
    public static final int CODE_50045 = 50045;
    public static final int CODE_50066 = 50066;
    public static final int CODE_50041 = 50041;
    public static final int CODE_50135 = 50135;
}
