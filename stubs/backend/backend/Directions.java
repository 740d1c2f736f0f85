// Stand-in for the directions service the map asks for driving routes (Google's directions JSON, answered locally).
package backend;

import java.util.Arrays;
import java.util.Locale;

/**
 * Answers GET /maps/api/directions/json?origin=lat,lng&destination=lat,lng with one straight-line route: its encoded
 * overview polyline (with points between the ends) and one leg with the distance in metres and the duration at 30 km/h
 * in seconds.
 */
final class Directions {

    private Directions() {
    }

    static String answer(String query) {
        double[] from = null, to = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("origin"))
                from = point(kv[1]);
            else if (kv.length == 2 && kv[0].equals("destination"))
                to = point(kv[1]);
        }
        if (from == null || to == null)
            return "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
        long metres = Math.round(Geo.distanceKm(from[0], from[1], to[0], to[1]) * 1000);
        String polyline = encode(Geo.path(Arrays.asList(from, to)).toArray(new double[0][]));
        return String.format(Locale.US, "{\"status\":\"OK\",\"routes\":[{\"overview_polyline\":{\"points\":\"%s\"},"
                + "\"legs\":[{\"distance\":{\"value\":%d},\"duration\":{\"value\":%d}}]}]}",
                polyline.replace("\\", "\\\\"), metres, Math.round(metres / (30000.0 / 3600)));
    }

    private static double[] point(String text) {
        String[] parts = text.replace("%2C", ",").split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** The encoded polyline format: each coordinate as a zig-zag delta of 1e-5 degrees in 5-bit chunks. */
    private static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            chunk(lat - lastLat, out);
            chunk(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void chunk(long delta, StringBuilder out) {
        long value = delta < 0 ? ~(delta << 1) : delta << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
