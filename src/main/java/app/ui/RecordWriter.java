/*
 * Writes one four-field table through TableBuilder, with byte 1 in slot 0, i in slot 1, i2 in slot
 * 2 and s8 in slot 3, and returns endTable's result.
 */
package app.ui;

public final class RecordWriter extends com.loc.o000O0o {
    public static int writeRecord(TableBuilder builder, int i, int i2, short s8) {
        builder.startTable(4);
        builder.addInt(2, i2);
        builder.addInt(1, i);
        builder.addShort(3, s8);
        builder.addByte(0, (byte) 1);
        return builder.endTable();
    }
}
