/*
 * A plain holder of a code, message and detail, whose strings start empty rather than null.
 */
package app.ui;

public class Record {
    public int code;
    public String message = "";
    public String detail = "";
}
