/*
 * A Gson model that maps the JSON keys unit_id and sdk_ver_code to fields, with plain getters and
 * setters. sdkVerCode is a boxed Integer, so it stays null when its key is absent.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

public class UnitInfo {
    @SerializedName("unit_id")
    public String unitId;

    @SerializedName("sdk_ver_code")
    public Integer sdkVerCode;

    public Integer getSdkVerCode() {
        return sdkVerCode;
    }

    public void setSdkVerCode(Integer sdkVerCode) {
        this.sdkVerCode = sdkVerCode;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
