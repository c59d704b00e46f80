/*
 * Answers key-to-value lookups from a string map that is filled once in the constructor. lookup
 * first screens the key with AdUtils.isValid and returns an empty string for rejected or unknown
 * keys. Only initTable writes the map, so every lookup after construction sees the same contents.
 */
package app.ui;

import lifecycle.AdUtils;

import java.util.HashMap;
import java.util.Map;

public class LookupTable implements LookupSource {


    /**
     * Created and filled only by initTable; no method adds or removes entries afterwards.
     */
    private Map<String, String> table;

    /**
     * Create a new LookupTable with default key=value mappings
     */
    public LookupTable() {
        // Runs during construction, so lookup never meets a null table.
        initTable();
    }

    private void initTable() {


        // Each put decodes both its key and its value through StringDecoder3 at construction time.
        // As with any HashMap, a later put with a key equal to an earlier one replaces that
        // entry's value.
        table = new HashMap<>();
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
        table.put(StringDecoder3.decode(""), StringDecoder3.decode(""));
    }


    /**
     * Returns the value mapped to the given key, or an empty string when the key
     * is rejected or not in the table.
     *
     * @param domain the key to look up
     * @return the mapped value, or an empty string
     */
    @Override
    public String lookup(String domain) {
        // Starts as the empty-string fallback that is returned both for rejected keys and for keys
        // missing from the table.
        String result = "";
        // Keys that AdUtils.isValid rejects return before the map is consulted at all.
        if (!AdUtils.isValid(domain)) {
            return result;
        } else {
            // containsKey is checked first, so a missing key keeps the empty string instead of the
            // null that HashMap.get would return.
            if (table.containsKey(domain)) {
                result = table.get(domain);
            }
        }

        return result;
    }
}
