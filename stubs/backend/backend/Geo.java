// Stand-in for the booking backend the app talks to over REST: distances on the map.
package backend;

import java.util.ArrayList;
import java.util.List;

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
     * The way through the positions as a road is drawn: each segment with points between its ends
     * (every eighth of it), so a drawn route has more points than stops.
     */
    static List<double[]> path(List<double[]> points) {
        List<double[]> path = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            if (i > 0) {
                double[] from = points.get(i - 1);
                for (int step = 1; step < 8; step++) {
                    path.add(between(from[0], from[1], p[0], p[1], step / 8.0));
                }
            }
            path.add(p);
        }
        return path;
    }

    /**
     * Minutes to drive the distance at the speed, rounded up.
     */
    static int minutes(double km, double speedKmh) {
        return (int) Math.ceil(km / speedKmh * 60.0);
    }
}
