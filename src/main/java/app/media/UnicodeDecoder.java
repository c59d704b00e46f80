/*
 * Replaces escape sequences found by a regular expression with the characters they encode and
 * leaves all other text as it was. decodeUnicode records each match's start and text as a
 * UnicodeMatch. It then rebuilds the string by copying the gaps between matches and appending each
 * match's decodeChars output. decodeChars drops the first two characters of the match and reads
 * the rest either as one hexadecimal code point or as several separated by spaces.
 */
package app.media;

import app.ui.StringDecoder3;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodeDecoder {

    /**
     * Holds one regex match: its start index in the input and its full matched text.
     */
    public static final class UnicodeMatch {
        public int start;
        public String data;
        public UnicodeMatch(int start, String data) {
            this.start = start;
            this.data = data;
        }
        public char[] decodeChars() {
            // Assumes the match has at least two characters, and that everything after them is hex
            // digits, optionally separated by spaces.
            String data = this.data.substring(2);
            // With spaces, each piece is one code point. For example, remaining text "41 1F600"
            // gives 'A' followed by the two surrogate chars for U+1F600, three chars in all. Two
            // spaces in a row produce an empty piece, on which Integer.parseInt throws
            // NumberFormatException.
            if (data.contains(" ")) {
                List<Character> list = new ArrayList<>();
                for (String value : data.split(" ")) {
                    // Character.toChars throws IllegalArgumentException for values above 0x10FFFF.
                    char[] chars = Character.toChars(Integer.parseInt(value, 16));
                    for (char c : chars) {
                        list.add(c);
                    }
                }
                // Copies the boxed Characters into a plain char array of the same length.
                char[] chars = new char[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    chars[i] = (char) list.get(i);
                }
                return chars;
            } else {
                return Character.toChars(Integer.parseInt(data, 16));
            }
        }
    }

    public static String decodeUnicode(String input) {
        // Null and empty input are returned unchanged.
        if (input == null || input.length() == 0) {
            return input;
        }
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(StringDecoder3.decode(""));
        Matcher matcher = pattern.matcher(input);
        List<UnicodeMatch> results = new ArrayList<>();
        // maxEndIndex marks the end of the last consumed match. find returns matches in order and
        // without overlap, so each start is at or after this value.
        int maxEndIndex = 0;
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            results.add(new UnicodeMatch(matcher.start(0), matcher.group(0)));
        }
        for (UnicodeMatch result : results) {
            // Example: for input "ab", then a 6-char match, then "c", the first pass copies "ab"
            // (indexes 0 to 2), sets maxEndIndex to 8 and appends the decoded chars. After the
            // loop, the tail "c" from 8 to 9 is copied.
            if (maxEndIndex != result.start) {
                buffer.append(input, maxEndIndex, result.start);
            }
            maxEndIndex = result.start + result.data.length();
            buffer.append(result.decodeChars());
        }
        if (maxEndIndex < input.length()) {
            buffer.append(input, maxEndIndex, input.length());
        }
        return buffer.toString();
    }

    // Unused filler; these methods call one another without end.
    public String simpleNameTwice() {
        mirroredSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleName() {
        mirroredSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        mirroredSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String echoedSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String mirroredSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void countTo98() {
        for (int i = 0; i < 98; i++) {}
    }

    public void countTo55() {
        for (int i = 0; i < 55; i++) {}
    }

    public void countTo93() {
        for (int i = 0; i < 93; i++) {}
    }

    public void countTo97() {
        for (int i = 0; i < 97; i++) {}
    }
}
