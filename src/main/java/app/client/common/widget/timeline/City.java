/*
 * Both public constructors pass every string through nonNull, so the text fields hold empty
 * strings rather than null, and writeToParcel and the Parcel constructor copy every field in one
 * fixed order. Identity rests on id plus the gpsLocal and fixed flags, not on the place names. The
 * getters feed list titles and search result lines built from province, city and district.
 */
package app.client.common.widget.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A city the app shows weather for: the located (GPS) city, or one the user added from the search.
 * A fixed city is one the user set in place of the located city; only another fixed city replaces it.
 */
public class City implements Parcelable {
    /**
     * Starting at "" lets the getters and getSearchInfo call isEmpty and equals without null
     * checks.
     */
    private String id = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String adcode = "";
    private String cityCode = "";
    private String address = "";
    private double latitude;
    private double longitude;
    private boolean gpsLocal;
    private boolean fixed;

    public City() {
    }

    /** The located city at a location fix. */
    public City(CityRecord record) {
        // The located city goes through the search constructor, so its id is also its adcode; it
        // then adds the code, address and gpsLocal flag that only a location fix supplies.
        this(record.getAdCode(), record.getProvince(), record.getCity(), record.getDistrict(),
                record.getLatitude(), record.getLongitude());
        cityCode = nonNull(record.getCityCode());
        address = nonNull(record.getAddress());
        gpsLocal = true;
    }

    /** A city found by the search, known by its administrative code. */
    public City(String adcode, String province, String city, String district, double latitude, double longitude) {
        // id and adcode both come from the same value, so two cities with one adcode share an id.
        this.id = nonNull(adcode);
        this.adcode = nonNull(adcode);
        this.province = nonNull(province);
        this.city = nonNull(city);
        this.district = nonNull(district);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field
     * means changing both methods together.
     */
    protected City(Parcel in) {
        id = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        adcode = in.readString();
        cityCode = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Booleans travel as bytes, and any non-zero byte reads back as true.
        gpsLocal = in.readByte() != 0;
        fixed = in.readByte() != 0;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isGpsLocal() {
        return gpsLocal;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /** The located city shows the location mark, unless the user fixed it. */
    public boolean isShowGpsIco() {
        return gpsLocal && !fixed;
    }

    public String getCityManagerList_CityTitle() {
        // Falls back to the city name when there is no district, so a city with district "" shows
        // its city name.
        return district.isEmpty() ? city : district;
    }

    /** The line a search result shows: province, city and district. */
    public Object getSearchInfo() {
        // For province "Beijing", city "Beijing" and district "Chaoyang", the repeated city is
        // skipped and the result is "Beijing Chaoyang".
        StringBuilder info = new StringBuilder(province);
        for (String part : new String[] {city, district}) {
            if (!part.isEmpty() && !part.equals(province)) {
                info.append(' ').append(part);
            }
        }
        // trim removes the leading space left when the province is empty and a city follows.
        return info.toString().trim();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof City)) {
            return false;
        }
        City other = (City) o;
        // A located city and a searched city with the same adcode are not equal, because their
        // gpsLocal flags differ; fixing a city with setFixed also changes its equality.
        return gpsLocal == other.gpsLocal && fixed == other.fixed && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent in
        // hash-based collections.
        return Objects.hash(id, gpsLocal, fixed);
    }

    @Override
    public String toString() {
        // Shows the list title with the id in brackets, for example a district title followed by
        // "(" and its adcode.
        return getCityManagerList_CityTitle() + "(" + id + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(adcode);
        dest.writeString(cityCode);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (gpsLocal ? 1 : 0));
        dest.writeByte((byte) (fixed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this CREATOR to rebuild a City through the Parcel constructor.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
