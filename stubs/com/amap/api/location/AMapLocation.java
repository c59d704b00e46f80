/*
 * Stand-in for AMap's location SDK (com.amap.api.location): a fix with its address fields, or an
 * AMap error code (12: no location permission, 13: no fix to be had).
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(String country, String province, String city, String cityCode, String district,
            String adCode, String address) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.address = address;
        // Here the type is set only by setAddress, as 1 for a GPS fix and 5 for any other
        // provider, and an error result keeps 0. The real SDK also reports other types, such as
        // cell and cached fixes.
        this.locationType = "gps".equals(getProvider()) ? 1 : 5;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    /**
     * This is always 0 here, where the real SDK counts the satellites used. getStreet and
     * getPoiName below are likewise always empty.
     */
    public int getSatellites() {
        return 0;
    }

    /**
     * This always reads GCJ02, but the coordinates are the platform's fix copied unchanged by the
     * public constructor. The real SDK converts them.
     */
    public String getCoordType() {
        return "GCJ02";
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getStreet() {
        return "";
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return "";
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return new AMapLocationQualityReport("network".equals(getProvider()), errorCode == LOCATION_SUCCESS ? 0 : 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(errorCode);
        out.writeString(errorInfo);
        out.writeInt(locationType);
        out.writeString(country);
        out.writeString(province);
        out.writeString(city);
        out.writeString(cityCode);
        out.writeString(district);
        out.writeString(adCode);
        out.writeString(address);
    }

    public static final Parcelable.Creator<AMapLocation> CREATOR = new Parcelable.Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation location = new AMapLocation(Location.CREATOR.createFromParcel(in));
            location.errorCode = in.readInt();
            location.errorInfo = in.readString();
            location.locationType = in.readInt();
            location.country = in.readString();
            location.province = in.readString();
            location.city = in.readString();
            location.cityCode = in.readString();
            location.district = in.readString();
            location.adCode = in.readString();
            location.address = in.readString();
            return location;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
