/*
 * Two int state constants: STATE_IDLE is 0 and STATE_ACTIVE is 1.
 */
package app.ui;

public class StatusCodes {
    public static final int STATE_IDLE = 0;

    public static final int STATE_ACTIVE = 1;
}
