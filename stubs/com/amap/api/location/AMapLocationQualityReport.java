/* Stand-in for AMap's location SDK (com.amap.api.location): the quality of a fix, as the stand-in knows it. */
package com.amap.api.location;

public class AMapLocationQualityReport {
    private final boolean wifiAble;
    private final int gpsStatus;

    AMapLocationQualityReport(boolean wifiAble, int gpsStatus) {
        this.wifiAble = wifiAble;
        this.gpsStatus = gpsStatus;
    }

    public boolean isWifiAble() {
        return wifiAble;
    }

    public int getGpsStatus() {
        return gpsStatus;
    }

    public int getGpsSatellites() {
        return 0;
    }

    public String getNetworkType() {
        return "";
    }

    public long getNetUseTime() {
        return 0L;
    }
}
