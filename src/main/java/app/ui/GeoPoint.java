/*
 * Stores one position fix as public fields and estimates the distance to another point with a
 * flat, locally scaled approximation.
 */
package app.ui;

public class GeoPoint {
    public GeoPoint(final String name) {
        this.name = name;
    }

    @SuppressWarnings({"unused", "PublicField"})
    public String name;

    @SuppressWarnings("PublicField")
    public long timestamp = 0L;
    @SuppressWarnings("PublicField")
    public long duration = 0L;

    @SuppressWarnings("PublicField")
    public double latitude = 0d;

    @SuppressWarnings("PublicField")
    public double longitude = 0d;

    @SuppressWarnings("PublicField")
    public double altitude = 0d;

    @SuppressWarnings("PublicField")
    public float speed = 0f;

    @SuppressWarnings("PublicField")
    public float bearing = 0f;

    @SuppressWarnings("PublicField")
    public float accuracy = 0f;

    @SuppressWarnings("PublicField")
    public boolean valid = false;

    public final double distanceTo(final GeoPoint endPoint) {
        if (endPoint != null) {
            final double startLon = this.longitude;
            final double startLat = this.latitude;
            final double endLon = endPoint.longitude;
            final double endLat = endPoint.latitude;

            // The radius falls linearly from 6378137 at latitude 0 to 6356725 at latitude 90, and
            // only the start point's latitude is used.
            final double EARTH_R = (90 - startLat) * 21412 / 90 + 6356725D;

            final double rad = 0.01745329238474369D;

            // East-west distance is scaled by the cosine of the start latitude, while north-south
            // uses the full radius.
            final double rx = Math.cos(3.1415927410125732D * startLat / (double) 180) * EARTH_R;

            final double ry = EARTH_R;

            final double dx = (endLon * rad - startLon * rad) * rx;
            final double dy = (endLat * rad - startLat * rad) * ry;

            // The result is in the radius's units. For example, 0.001 degrees of latitude apart at
            // the equator gives about 0.001 × 0.0174533 × 6378137 ≈ 111.3.
            return Math.pow(dx * dx + dy * dy, 0.5);

        } else {
            // A null end point yields zero rather than an exception.
            return 0d;
        }
    }

}
