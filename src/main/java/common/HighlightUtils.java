/*
 * Marks every occurrence of a keyword in a text with colour and pixel-size spans, and bold if
 * asked, then returns the spannable for display.
 */
package common;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public final class HighlightUtils {

    private HighlightUtils() {
    }

    /** The text with each occurrence of the keyword in the colour and size (px) given, bold if asked. */
    public static SpannableString highlight(String text, String keyword, int color, int sizePx, boolean bold) {
        SpannableString spannable = new SpannableString(text);
        // A null or empty keyword returns the text unstyled; an empty keyword would otherwise
        // match at every index.
        if (keyword == null || keyword.isEmpty()) {
            return spannable;
        }
        // The search resumes past the end of each match, so matches never overlap: keyword "aa" in
        // "aaa" marks only 0..2.
        for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
            int end = start + keyword.length();
            // Exclusive-exclusive spans don't grow when text is inserted at their edges.
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
