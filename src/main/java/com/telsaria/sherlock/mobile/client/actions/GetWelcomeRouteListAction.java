package com.telsaria.sherlock.mobile.client.actions;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Reads the sample routes the welcome map shows, from the raw resource welcome_routes: a JSON
 * array of routes, each an array of [latitude, longitude] points from pickup to drop-off. Each
 * route is returned as its list of points.
 */
public class GetWelcomeRouteListAction extends Action<List<List<LatLng>>> {

    @Inject
    protected Context context;

    @Override
    public List<List<LatLng>> execute() {
        try {
            JSONArray routes = new JSONArray(readResource(R.raw.welcome_routes));
            List<List<LatLng>> result = new ArrayList<>(routes.length());
            for (int i = 0; i < routes.length(); i++) {
                JSONArray points = routes.getJSONArray(i);
                List<LatLng> route = new ArrayList<>(points.length());
                for (int j = 0; j < points.length(); j++) {
                    JSONArray point = points.getJSONArray(j);
                    route.add(new LatLng(point.getDouble(0), point.getDouble(1)));
                }
                result.add(route);
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private String readResource(int resId) throws IOException {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
