/*
 * Joins any list's items into one string, appending each as String.valueOf would print it.
 */
package app.common.fix.util;

import java.util.List;

public final class TextJoiner {
    private TextJoiner() {
    }

    /** The items' texts, with {@code separator} between them. */
    public static String join(List<?> items, String separator) {
        StringBuilder text = new StringBuilder();
        for (Object item : items) {
            // The check is on length, so items that print as empty add no separator: ["", "a"]
            // with "," gives "a".
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(item);
        }
        return text.toString();
    }
}
