/*
 * Shared int codes and string keys. As interface fields they are all implicitly public static
 * final compile-time constants.
 */
package app.ui;

/**
 * Shared code and key constants.
 */
public interface EventCodes {
    /**
     * Compile-time constants are inlined into the classes that use them, so changing a value needs
     * every user recompiled.
     */
    int DEFAULT_CODE    = 620903;
    String CLEAN_KEY    = "Clean";
    String WEATHER_KEY  = "Weather";

    int CODE_622000     = 622000;
    int CODE_622001     = 622001;
    int CODE_620900     = 620900;
    int CODE_622005     = 622005;
    int CODE_620901     = 620901;
    int CODE_620902     = 620902;
    int CODE_620904     = 620904;
    int CODE_620905     = 620905;
    int CODE_620906     = 620906;
    int CODE_111001     = 111001;
    int CODE_620907     = 620907;
    int CODE_111002     = 111002;
    int CODE_620908     = 620908;
    int CODE_620806     = 620806;
    int CODE_620805     = 620805;
    int CODE_620807     = 620807;
    int CODE_620809     = 620809;
    int CODE_620808     = 620808;
    int CODE_620802     = 620802;
    int CODE_620803     = 620803;
}
