/*
 * Gson-mapped ad unit configuration: an id, an on/off switch, a list of ad groups and a flag for
 * the download confirm dialog, each bound to a snake_case JSON key.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdResponse {

    @SerializedName("unit_id")
    public int unitId;

    @SerializedName("unit_switch")
    public int unitSwitch;

    /**
     * A unitSwitch equal to 1 means on; a response without unit_switch leaves the field at 0.
     */
    public static final int SWITCH_ON = 1;

    @SerializedName("group")
    public List<AdGroup> group;
    /**
     * The class has a no-argument constructor, so Gson runs this initializer, and a response
     * without this key keeps true.
     */
    @SerializedName("disable_download_confirm_dialog")
    public boolean disableDownloadConfirmDialog = true;

    public int getUnitId() {
        return unitId;
    }

    public List<AdGroup> getGroup() {
        return group;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setGroup(List<AdGroup> group) {
        this.group = group;
    }

    public void setDisableDownloadConfirmDialog(final boolean disableDownloadConfirmDialog) {
        this.disableDownloadConfirmDialog = disableDownloadConfirmDialog;
    }

    public boolean isDisableDownloadConfirmDialog() {
        return disableDownloadConfirmDialog;
    }

    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
    }

    public int getUnitSwitch() {
        return unitSwitch;
    }
}
