/*
 * Fetches a driving route between two points over HTTP and turns the JSON answer into a Route
 * holding decoded points and total distance and duration, wrapped in a RestActionResult. execute
 * first builds the request address, reads the whole body while the connection is open, and then
 * parses it only after the connection is closed. Transport problems become network errors, while a
 * non-200 code, an error status or unparseable JSON become server errors. setApiKey has to be
 * called before execute for the key to be sent.
 */
package com.telsaria.china.actions.map;

import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.Action;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.rest.RestNetworkError;
import com.telsaria.china.rest.RestServerError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.brooth.jeta.inject.Producer;

/**
 * Gets the driving route between two points from the Google Directions API.
 * <p/>
 * The result holds the route on success; a failed connection is a network error, an error status
 * or an unreadable answer a server error.
 */
@Producer
public class GetMapRouteAction extends Action<RestActionResult<GetMapRouteAction.Route>> {

    /**
     * Default address, used only when the default shared preferences hold no "DIRECTIONS_URL"
     * entry.
     */
    public static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";
    /**
     * Applied separately to connecting and to reading, so either step may take up to 15 seconds.
     */
    private static final int TIMEOUT_MS = 15000;

    private final LatLng from;
    private final LatLng to;
    /**
     * Stays null unless setApiKey is called, in which case buildUrl leaves out the key parameter.
     */
    private String apiKey;

    public GetMapRouteAction(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    /**
     * The Directions API key sent with the request.
     */
    public GetMapRouteAction setApiKey(String apiKey) {
        // Returning this allows chaining, as in new GetMapRouteAction(a, b).setApiKey(k), before
        // the action is passed to the executor.
        this.apiKey = apiKey;
        return this;
    }

    @Override
    public RestActionResult<Route> execute() {
        Logger.INSTANCE.d("get route %s -> %s", from, to);
        String body;
        HttpURLConnection connection = null;
        try {
            // buildUrl can throw UnsupportedEncodingException, which is an IOException, so it is
            // reported as a network error like a failed connection.
            connection = (HttpURLConnection) new URL(buildUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            // A non-200 code returns before the body is read, but the finally block still
            // disconnects.
            if (code != HttpURLConnection.HTTP_OK) {
                return new RestActionResult<Route>(new RestServerError("directions answered " + code));
            }
            body = read(connection.getInputStream());
        } catch (IOException e) {
            Logger.INSTANCE.w("route request failed: %s", e.toString());
            return new RestActionResult<Route>(new RestNetworkError(e));
        } finally {
            // connection stays null if building the URL or opening it threw.
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Parsing happens outside the first try, so a JSONException here can never be reported as
        // a network error.
        try {
            return new RestActionResult<Route>(parse(body));
        } catch (JSONException e) {
            return new RestActionResult<Route>(new RestServerError("bad directions answer", e));
        } catch (RestServerError e) {
            return new RestActionResult<Route>(e);
        }
    }

    private String buildUrl() throws IOException {
        // The directions address is a setting, so a run can point it at its own server.
        String directions = PreferenceManager.getDefaultSharedPreferences(MetaHelper.app())
                .getString("DIRECTIONS_URL", DIRECTIONS_URL);
        // Coordinates need no encoding because they contain only digits, '-', '.' and ','.
        StringBuilder url = new StringBuilder(directions)
                .append("?origin=").append(coordinates(from))
                .append("&destination=").append(coordinates(to))
                .append("&mode=driving");
        if (apiKey != null) {
            url.append("&key=").append(URLEncoder.encode(apiKey, "UTF-8"));
        }
        return url.toString();
    }

    private static String coordinates(LatLng point) {
        // Locale.US forces '.' as the decimal mark, so latitude 1.5 and longitude -2.25 become
        // "1.500000,-2.250000".
        return String.format(Locale.US, "%.6f,%.6f", point.latitude, point.longitude);
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // The stream is closed even when a read fails partway through.
            in.close();
        }
    }

    /**
     * Takes the first route: its overview polyline and the distance and duration summed over its
     * legs.
     */
    private static Route parse(String body) throws JSONException, RestServerError {
        JSONObject json = new JSONObject(body);
        String status = json.getString("status");
        if (!"OK".equals(status)) {
            throw new RestServerError("directions status " + status);
        }
        // An empty routes array throws JSONException here, which execute reports as "bad
        // directions answer".
        JSONObject route = json.getJSONArray("routes").getJSONObject(0);
        List<LatLng> points = decodePolyline(route.getJSONObject("overview_polyline").getString("points"));

        long distance = 0;
        long duration = 0;
        JSONArray legs = route.getJSONArray("legs");
        // Values add up across legs; for example, legs of 1200 and 800 metres give a distance of
        // 2000.
        for (int i = 0; i < legs.length(); i++) {
            JSONObject leg = legs.getJSONObject(i);
            distance += leg.getJSONObject("distance").getLong("value");
            duration += leg.getJSONObject("duration").getLong("value");
        }
        return new Route(points, distance, duration);
    }

    /**
     * Decodes Google's encoded polyline format: per point, the latitude and longitude deltas in
     * 1e-5 degrees, zigzag encoded in 5-bit chunks offset by 63.
     */
    static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass of the loop consumes one latitude chunk group and then one longitude chunk
        // group.
        while (index < encoded.length()) {
            int[] value = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    // Bit 0x20 of each chunk marks that another chunk follows; only the low 5 bits
                    // carry data.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // An odd result means a negative value, so result 3 gives ~1 = -2 and result 4
                // gives 2.
                value[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // Values are deltas from the previous point, and the first point's deltas count from
            // zero.
            lat += value[0];
            lng += value[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    public static class Route {
        /**
         * Points along the road, first and last near the requested ends.
         */
        public final List<LatLng> points;
        /**
         * Metres.
         */
        public final long distance;
        /**
         * Seconds.
         */
        public final long duration;

        public Route(List<LatLng> points, long distance, long duration) {
            // The caller's list is wrapped, not copied, so Route users cannot modify it through
            // this field.
            this.points = Collections.unmodifiableList(points);
            this.distance = distance;
            this.duration = duration;
        }
    }
}
