package lib.core.common.util.fix.span;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/** Builds a text piece by piece; the view it is meant for (or null) plays no part. */
public final class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    private SpanBuilder() {
    }

    public static SpanBuilder with(TextView view) {
        return new SpanBuilder();
    }

    public SpanBuilder append(CharSequence part) {
        text.append(part);
        return this;
    }

    public SpannableStringBuilder create() {
        return text;
    }
}
