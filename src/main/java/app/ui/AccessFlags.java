package app.ui;

import javassist.Modifier;

/** Reads a member's access flags (ConstantPatcher). */
public final class AccessFlags {
    private AccessFlags() {
    }

    public static boolean isInterface(int modifiers) {
        return Modifier.isInterface(modifiers);
    }
}
