/*
 * Map fragment for the booking details screen that draws one marker per stop and a route between
 * the stops. updateRoute either rebuilds the map and asks for a route, or re-shows the polyline it
 * already has. The route request is asynchronous. When it returns more points than there are
 * stops, a polyline is created, stored in currentRoute and animated once the camera move finishes.
 * Otherwise currentRoute is cleared and only the stop points are shown. changeRouteColor recolours
 * the stored polyline. The fragment must be hosted by BookingDetailsActivity because initViews
 * casts its activity to that type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientMapFragment;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class BookingDetailsMapFragment extends ClientMapFragment {
    /**
     * Assigned by static injection from the static block at the end of the class.
     */
    @Inject
    protected static Provider<BookingDetailsMapFragment> provider;

    public BookingDetailsMapFragment() {
        super();
    }

    public static BookingDetailsMapFragment newInstance(GoogleMapOptions options) {
        // Arguments are set right away on the fresh instance, before it is attached. Android
        // rejects setArguments once the fragment's state has been saved.
        BookingDetailsMapFragment result = provider.get();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MapOptions", options);
        result.setArguments(bundle);
        return result;
    }

    @Override
    public void initViews(GoogleMap googleMap) {
        // The parent's setup runs first, then the host activity applies its map padding.
        super.initViews(googleMap);
        ((BookingDetailsActivity) getActivity()).setMapPadding(googleMap);
        // Returning true consumes the marker click, which suppresses the map's default info window
        // and camera centring.
        googleMap.setOnMarkerClickListener(marker -> true);
    }

    /**
     * Null until a road route longer than the stop list has been drawn. It is reset to null when
     * the fallback path is taken.
     */
    protected Polyline currentRoute;

    public void changeRouteColor(CustomerType customerType) {
        // Does nothing when no route has been drawn yet.
        if (currentRoute != null) {
            currentRoute.setColor(UiHelper.getCustomerTypePrimaryColor(customerType));
        }
    }

    public void updateRoute(final JobContext job, final CustomerType customerType, final boolean zoom) {

        // Rebuilds when zoom is requested or no route exists. Otherwise currentRoute is non-null
        // here and the else branch reuses its points.
        if ((zoom || currentRoute == null)) {
            getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Removes all existing markers and polylines before the stops are redrawn.
                    googleMap.clear();
                    final List<LatLng> mapPoints = new ArrayList<>();
                    for (int i = 0; i < job.stops.size(); i++) {
                        Stop stop = job.stops.get(i);
                        // Stops missing either coordinate get no marker and no point. Because of
                        // this, mapPoints can be shorter than job.stops.
                        if (stop.getStopLatitude() != null && stop.getStopLongitude() != null) {
                            mapPoints.add(new LatLng(stop.getStopLatitude(), stop.getStopLongitude()));

                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(mapPoints.get(mapPoints.size() - 1));
                            // Receives the full stop list and the stop index i, not the index into
                            // mapPoints.
                            markerOption.icon(getStopDrawable(job.stops, i));
                            googleMap.addMarker(markerOption);
                        }
                    }

                    // Since && binds tighter than ||, this case covers a single point, or exactly
                    // two equal points. For example, pickup and drop-off at the same spot: the
                    // camera just moves there and no route is requested. With zero points the code
                    // falls through to getRoute.
                    if (mapPoints.size() == 1 || mapPoints.size() == 2 && mapPoints.get(0).equals(mapPoints.get(1))) {
                        gotoLocation(mapPoints.get(0), positionZoomLevel, true);
                    } else {
                        getRoute(mapPoints.toArray(new LatLng[mapPoints.size()]), new GetRouteCallback() {
                            @Override
                            public void callback(final List<LatLng> points) {
                                // The route arrives asynchronously and the fragment may have been
                                // detached meanwhile, so drawing is skipped in that case.
                                if (isAdded() && getActivity() != null) {
                                    // A route with more points than stops follows the road. For
                                    // example, 3 stops and 120 route points draws and animates a
                                    // polyline, while 3 or fewer points takes the fallback.
                                    if (points.size() > mapPoints.size()) {
                                        currentRoute = createRoutePolyline(customerType);

                                        showRoute(points, true, 100, new GoogleMap.CancelableCallback() {
                                            @Override
                                            public void onFinish() {
                                                // Animates only after the camera move completes. If
                                                // the move is cancelled, onCancel does nothing and
                                                // the polyline is left unanimated.
                                                animatePolyLine(points, currentRoute);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    } else {
                                        // Removes the stale polyline so changeRouteColor and later
                                        // updateRoute calls do not act on it.
                                        if (currentRoute != null) {
                                            currentRoute.remove();
                                            currentRoute = null;
                                        }
                                        showRoute(mapPoints);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Re-frames the existing route without clearing the map or requesting a new route.
            showRoute(currentRoute.getPoints());
        }
    }

    static {
        // Runs at class initialisation so that newInstance finds the provider already assigned.
        MetaHelper.injectStatic(BookingDetailsMapFragment.class);
    }
}
