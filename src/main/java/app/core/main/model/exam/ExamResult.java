/*
 * A Serializable value, so a whole result can be put in an Intent or Bundle. Every field is
 * private and read only through its getter, and the class has no setters.
 */
package app.core.main.model.exam;

import java.io.Serializable;

/** A test's result: its title, up to three tag blocks (the second's text is ';'-separated tags) and an image. */
public class ExamResult implements Serializable {
    private int aid;
    private String resultTitle;
    /**
     * Each numbered block is a name field paired with a description field. Any field that is never
     * filled stays null.
     */
    private String resultTag1Name;
    private String resultTag1Desc;
    private String resultTag2Name;
    private String resultTag2Desc;
    private String resultTag3Name;
    private String resultTag3Desc;
    private String resultResImgUrl;

    /** The test's id. */
    public int getAid() {
        return aid;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public String getResultTag1Name() {
        return resultTag1Name;
    }

    public String getResultTag1Desc() {
        return resultTag1Desc;
    }

    public String getResultTag2Name() {
        return resultTag2Name;
    }

    public String getResultTag2Desc() {
        return resultTag2Desc;
    }

    public String getResultTag3Name() {
        return resultTag3Name;
    }

    public String getResultTag3Desc() {
        return resultTag3Desc;
    }

    public String getResultResImgUrl() {
        return resultResImgUrl;
    }
}
