/*
 * Collects tables of numbered numeric fields in memory. startTable opens one, the add calls fill
 * it, and endTable stores it and returns its index.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Builds tables of numbered fields (RecordWriter); endTable gives the finished table's offset. */
public class TableBuilder {
    private final List<Map<Integer, Number>> tables = new ArrayList<>();
    private Map<Integer, Number> current;

    public void startTable(int fieldCount) {
        // The TreeMap keeps fields ordered by number. A field added twice keeps its last value.
        current = new TreeMap<>();
    }

    public void addInt(int field, int value) {
        // The add methods need an open table: before startTable or after endTable, current is null
        // and the put throws.
        current.put(field, value);
    }

    public void addShort(int field, short value) {
        current.put(field, value);
    }

    public void addByte(int field, byte value) {
        current.put(field, value);
    }

    public int endTable() {
        tables.add(current);
        current = null;
        // The offset is the table's index in the list: the first table gives 0 and the second
        // gives 1.
        return tables.size() - 1;
    }
}
