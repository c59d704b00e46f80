/*
 * Immutable latitude and longitude pair. By default it wraps longitude into [-180, 180) and clamps
 * latitude to [-90, 90].
 */
package app.ui;

import android.os.Parcel;

import app.core.error.TipException;

public final class LatLng implements Cloneable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public LatLng(double latitude, double longitude, boolean longitudeNormalized) {
        // Passing false stores both values exactly as given, with no range handling.
        if (!longitudeNormalized) {
            this.latitude = latitude;
            this.longitude = longitude;
        } else {
            if ((-180D <= longitude && longitude < 180D)) {
                this.longitude = longitude;
            } else {
                // Wraps the value into [-180, 180). For example, 190 gives ((10 % 360) + 360) %
                // 360 - 180 = -170. The +360 fixes negative remainders, so -190 gives 170.
                this.longitude = (((longitude - 180D) % 360D) + 360D) % 360D - 180D;
            }
            if (latitude < -90D || latitude > 90D) {
                // An out-of-range latitude only prints a stack trace, and construction then
                // continues with the clamped value.
                try {
                    throw new TipException(StringDecoder3.decode(""));
                } catch (TipException e) {
                    e.printStackTrace();
                }
            }
            this.latitude = Math.max(-90, Math.min(90, latitude));
        }
    }

    @Override
    public final LatLng clone() {
        // The copy goes through the normalizing constructor, so copying a point built with false
        // wraps and clamps it.
        return new LatLng(this.latitude, this.longitude);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Longitude is written before latitude, and any reader must use the same order.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatLng)) {
            return false;
        }
        LatLng that = (LatLng) other;
        // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, which matches
        // hashCode.
        if ((Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(that.latitude)) || (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(that.longitude))) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long l1 = Double.doubleToLongBits(this.latitude);
        int i = 31 + (int) (l1 ^ l1 >>> 32);
        long l2 = Double.doubleToLongBits(this.longitude);
        return i * 31 + (int) (l2 ^ l2 >>> 32);
    }

    public final String toString() {
        return StringDecoder3.decode("") + this.latitude + StringDecoder3.decode("") + this.longitude + StringDecoder3.decode("");
    }
}
