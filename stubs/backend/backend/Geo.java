// Stand-in for the booking backend the app talks to over REST: distances on the map.
package backend;

/**
 * Great-circle distances and points between two positions (straight segments stand for roads).
 */
final class Geo {

    private static final double EARTH_RADIUS_KM = 6371.0088;

    private Geo() {
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * The point at fraction f (0..1) of the way from the first position to the second.
     */
    static double[] between(double lat1, double lon1, double lat2, double lon2, double f) {
        return new double[]{lat1 + (lat2 - lat1) * f, lon1 + (lon2 - lon1) * f};
    }

    /**
     * Minutes to drive the distance at the speed, rounded up.
     */
    static int minutes(double km, double speedKmh) {
        return (int) Math.ceil(km / speedKmh * 60.0);
    }
}
