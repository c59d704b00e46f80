/*
 * Mutable holder filled through setters; unset fields stay null, and flag stays 0.
 */
package app.ui;

import android.view.View;

import java.util.List;

/** What a list item of the ad lists carries (ListItem.fill). */
public class ListItemContent {
    private String label;
    private String content;
    private String reference;
    private String note;
    /**
     * The list is stored as passed, so later changes the caller makes to it show here.
     */
    private List<String> tagList;
    private String stamp;
    /**
     * Holds a live View, so a kept instance keeps that view and its context reachable.
     */
    private View view;
    private int flag;
    /**
     * Any object, stored untyped.
     */
    private Object object;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
