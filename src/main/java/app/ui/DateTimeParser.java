package app.ui;

import org.joda.time.format.DateTimeParserBucket;

/**
 * Parser for date/time text.
 */
public interface DateTimeParser {

    /** Returns the estimated number of characters this parser will consume. */
    int estimateParsedLength();

    /** Parses `text` starting at `position` into `bucket`. */
    int parseInto(DateTimeParserBucket bucket, String text, int position);

}
