/*
 * Describes one list entry: its own label, position and icon resource, plus a content payload that
 * fill builds. fill creates a new ListItemContent on every call and replaces the previous payload,
 * so holders of the old payload keep its old values. The label passed to fill goes only into the
 * payload and does not change this item's label field.
 */
package app.ui;

import android.view.View;

import java.util.List;

public class ListItem {
  public ListItemContent payload;

  public String label;
  public int position;
  public int iconRes;

  public String getLabel() {
    return label;
  }

  public ListItemContent getPayload() {
    return payload;
  }

  public int getIconRes() {
    return iconRes;
  }

  public int getPosition() {
    return position;
  }

  public void fill(String label, String content, String reference, String note,
      List<String> tagList, String stamp, View view, int flag, Object object) {
    ListItemContent item = new ListItemContent();
    item.setLabel(label);
    item.setContent(content);
    item.setReference(reference);
    item.setNote(note);
    item.setTagList(tagList);
    item.setStamp(stamp);
    item.setView(view);
    item.setFlag(flag);
    item.setObject(object);

    this.payload = item;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setIconRes(int iconRes) {
    this.iconRes = iconRes;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
