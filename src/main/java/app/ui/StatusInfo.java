/*
 * Mutable pair of a status code and a message. The fields are public and also have accessors, so
 * either route changes the same values.
 */
package app.ui;

public class StatusInfo
{
    public int code;
    public String message;

    public StatusInfo(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return this.message;
    }
}
