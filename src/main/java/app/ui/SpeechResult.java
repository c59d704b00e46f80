package app.ui;

/**
 * Holds a code and tag with either a numeric extra or a message.
 */
public class SpeechResult {

    public static final int KIND_CODE    = 0;
    public static final int KIND_MESSAGE = 1;

    public int code;
    public String tag;
    public int extra;
    public String message;
    /** Result kind: KIND_CODE for a numeric code, KIND_MESSAGE for a message string. */
    public int kind = KIND_CODE;

    /**
     * Constructor without message.
     */
    public SpeechResult(int code, String tag, int extra) {
        this.code  = code;
        this.tag   = tag;
        this.extra = extra;
        kind = KIND_CODE;
    }

    /**
     * Constructor with a message instead of an extra value.
     */
    public SpeechResult(int code, String tag, String message) {
        this.code    = code;
        this.tag     = tag;
        this.message = message;
        kind = KIND_MESSAGE;
    }

    public void setMessage(String message) {
        this.message = message;
        this.kind = KIND_MESSAGE;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public int getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getKind() {
        return kind;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtra(int extra) {
        this.extra = extra;
        kind = KIND_CODE;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
