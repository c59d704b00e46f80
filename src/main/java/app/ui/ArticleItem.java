/*
 * Gson model for one item: the public fields are filled from the JSON keys id, title, text, imgUrl
 * and detailUrl, and the getters and setters only read or assign them.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

/**
 * Item model with id, title, text, image and detail links.
 */
public class ArticleItem {

    /**
     * Gson matches these exact key names, so a field can be renamed freely, but changing a
     * SerializedName value stops existing JSON from filling it.
     */
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "text")
    public String text;

    @SerializedName(value = "imgUrl")
    public String imgUrl;

    @SerializedName(value = "detailUrl")
    public String detailUrl;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
