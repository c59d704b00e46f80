/*
 * Two public static, non-final defaults that any code may reassign at runtime: a numeric ad slot
 * id and a slot name.
 */
package app.ui;

public class AdConstants {
    public static int AD_SLOT_ID = 90202;
    public static String DEFAULT_SLOT_NAME = StringDecoder2.decode("");
}
