/*
 * Room row keyed by package name; the three sizes come from the constructor (AppDetailsFactory
 * sums the internal and external parts), while traffic is set separately and stays 0 until
 * setTraffic runs.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One app's stored sizes and network traffic (AppDetailsDao's table). */
@Entity(tableName = "APP_DETAILS_INFO_TAB")
public class AppDetailsInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "package_name")
    public String packageName;
    /**
     * Columns without ColumnInfo take their field names.
     */
    public long codeSize;
    public long dataSize;
    public long cacheSize;
    public long traffic;

    public AppDetailsInfo(@NonNull String packageName, long codeSize, long dataSize, long cacheSize) {
        this.packageName = packageName;
        this.codeSize = codeSize;
        this.dataSize = dataSize;
        this.cacheSize = cacheSize;
    }

    public void setTraffic(long traffic) {
        this.traffic = traffic;
    }
}
