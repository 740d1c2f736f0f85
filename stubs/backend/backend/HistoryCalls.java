// Stand-in for the booking backend the app talks to over REST: booking history, drivers' positions, lost property, ratings, complaints and routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * /history/*, /lostProperty/*, /rate/survey, /complaint/create and /map/route. Every change of a
 * booking raises its version. A driver on the way moves in a straight line from where it was
 * assigned to the pickup in the minutes its delay said; on board it is at the pickup, after the
 * trip at the last stop.
 */
final class HistoryCalls extends BackendServer.Calls {

    HistoryCalls(BackendServer server) {
        super(server);
    }

    @Override
    void register(Map<String, BackendServer.Call> calls) {
        calls.put("/history/list", this::list);
        calls.put("/history/details", this::details);
        calls.put("/history/version", this::version);
        calls.put("/history/driverPosition", this::driverPosition);
        calls.put("/history/hide", this::hide);
        calls.put("/history/createFavourite", this::createFavourite);
        calls.put("/history/removeFavourite", this::removeFavourite);
        calls.put("/lostProperty/list", this::lostProperties);
        calls.put("/lostProperty/add", this::addLostProperty);
        calls.put("/lostProperty/edit", this::editLostProperty);
        calls.put("/lostProperty/remove", this::removeLostProperty);
        calls.put("/rate/survey", this::survey);
        calls.put("/complaint/create", this::complaint);
        calls.put("/map/route", this::route);
    }

    private State.Booking booking(Request request) throws Request.HttpError {
        return state.booking(request.customer(), Json.uuid(request.body, "bookingId"));
    }

    private JsonObject list(Request request) throws Request.HttpError {
        List<State.Booking> bookings = new ArrayList<>();
        for (State.Customer customer : request.customers()) {
            for (State.Booking booking : state.bookingsOf(customer)) {
                if (!booking.hidden) {
                    bookings.add(booking);
                }
            }
        }
        bookings.sort(Comparator.comparing((State.Booking b) -> b.date).reversed());
        JsonArray array = new JsonArray();
        for (State.Booking booking : bookings) {
            array.add(booking.json(data.currency));
        }
        JsonObject answer = Json.ok();
        answer.add("bookings", array);
        return answer;
    }

    /**
     * The booking, or no booking when the customer has none with the id.
     */
    private JsonObject details(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        JsonObject answer = Json.ok();
        if (booking != null) {
            answer.add("booking", booking.json(data.currency));
        }
        return answer;
    }

    private JsonObject version(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        JsonObject answer = Json.ok();
        answer.addProperty("version", booking.version);
        return answer;
    }

    private JsonObject driverPosition(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        JsonObject answer = Json.ok();
        boolean moving = State.BOOKED.equals(booking.status) || State.PASSENGER_ON_BOARD.equals(booking.status)
                || State.COMPLETED.equals(booking.status);
        if (booking.driver == null || !moving) {
            return answer;
        }
        State.Stop pickup = booking.stops.get(0);
        double[] position;
        int passed = -1;
        if (State.BOOKED.equals(booking.status)) {
            double[] start = booking.driverStart != null ? booking.driverStart : new double[]{pickup.latitude(), pickup.longitude()};
            long elapsed = System.currentTimeMillis() - booking.statusSince.getTime();
            double f = booking.driverMinutes > 0 ? Math.min(1.0, elapsed / (booking.driverMinutes * 60_000.0)) : 1.0;
            position = Geo.between(start[0], start[1], pickup.latitude(), pickup.longitude(), f);
        } else if (State.PASSENGER_ON_BOARD.equals(booking.status)) {
            position = new double[]{pickup.latitude(), pickup.longitude()};
            passed = 0;
        } else {
            State.Stop last = booking.stops.get(booking.stops.size() - 1);
            position = new double[]{last.latitude(), last.longitude()};
            passed = booking.stops.size() - 1;
        }
        UUID lastPassedStopId = Json.uuid(request.body, "lastPassedStopId");
        for (int i = 0; i < booking.stops.size(); i++) {
            if (booking.stops.get(i).id.equals(lastPassedStopId) && i > passed && passed >= 0) {
                passed = i;
            }
        }
        answer.addProperty("latitude", position[0]);
        answer.addProperty("longitude", position[1]);
        if (passed >= 0) {
            answer.addProperty("passedStop", booking.stops.get(passed).id.toString());
        }
        if (Json.bool(request.body, "withDriverRoute")) {
            JsonArray route = new JsonArray();
            route.add(coordinate(position[0], position[1]));
            for (int i = Math.max(passed + 1, 0); i < booking.stops.size(); i++) {
                route.add(coordinate(booking.stops.get(i).latitude(), booking.stops.get(i).longitude()));
            }
            answer.add("driverRoute", route);
        }
        return answer;
    }

    private static JsonObject coordinate(double latitude, double longitude) {
        JsonObject o = new JsonObject();
        o.addProperty("latitude", latitude);
        o.addProperty("longitude", longitude);
        return o;
    }

    private JsonObject hide(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        if (booking.isActive()) {
            return Json.refused("An active booking can't be hidden.");
        }
        booking.hidden = true;
        booking.changed();
        return Json.ok();
    }

    private JsonObject createFavourite(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        String name = Json.str(request.body, "name");
        if (Json.isBlank(name)) {
            return Json.refused("The favourite needs a name.");
        }
        name = name.trim();
        for (State.Booking other : state.bookingsOf(booking.customer)) {
            if (other != booking && other.favourite && name.equalsIgnoreCase(other.favouriteName)) {
                return Json.refused("You already have a favourite named " + name + ".");
            }
        }
        booking.favourite = true;
        booking.favouriteName = name;
        booking.changed();
        JsonObject answer = Json.ok();
        answer.addProperty("favouriteName", name);
        return answer;
    }

    private JsonObject removeFavourite(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        booking.favourite = false;
        booking.favouriteName = null;
        booking.changed();
        return Json.ok();
    }

    // ---- lost property ----

    private JsonObject lostProperties(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        JsonArray properties = new JsonArray();
        for (State.LostProperty property : booking.lostProperties) {
            JsonObject o = new JsonObject();
            o.addProperty("id", property.id.toString());
            o.addProperty("property", property.property);
            o.add("date", Json.date(property.date));
            o.addProperty("status", property.status);
            properties.add(o);
        }
        JsonObject answer = Json.ok();
        answer.add("properties", properties);
        return answer;
    }

    private JsonObject addLostProperty(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        String text = Json.str(request.body, "property");
        if (Json.isBlank(text)) {
            return Json.refused("Describe the lost item.");
        }
        State.LostProperty property = new State.LostProperty();
        property.property = text.trim();
        property.date = new Date();
        property.status = "LOST";
        booking.lostProperties.add(property);
        return Json.ok();
    }

    private State.LostProperty lostProperty(State.Booking booking, UUID id) {
        for (State.LostProperty property : booking.lostProperties) {
            if (property.id.equals(id)) {
                return property;
            }
        }
        return null;
    }

    private JsonObject editLostProperty(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        State.LostProperty property = lostProperty(booking, Json.uuid(request.body, "propertyId"));
        if (property == null) {
            return Json.refused("The report is not known.");
        }
        String text = Json.str(request.body, "property");
        if (Json.isBlank(text)) {
            return Json.refused("Describe the lost item.");
        }
        property.property = text.trim();
        return Json.ok();
    }

    private JsonObject removeLostProperty(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        State.LostProperty property = lostProperty(booking, Json.uuid(request.body, "propertyId"));
        if (property == null) {
            return Json.refused("The report is not known.");
        }
        booking.lostProperties.remove(property);
        return Json.ok();
    }

    // ---- rating, complaint, route ----

    private JsonObject survey(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        if (!State.COMPLETED.equals(booking.status)) {
            return Json.refused("Only a finished trip can be rated.");
        }
        boolean skipped = Json.bool(request.body, "skipped");
        Integer rate = Json.integer(request.body, "rate");
        if (!skipped && (rate == null || rate < 1 || rate > 5)) {
            return Json.refused("The rating must be 1 to 5.");
        }
        Double tip = Json.dbl(request.body, "tip");
        if (tip != null && tip < 0) {
            return Json.refused("The tip can't be negative.");
        }
        booking.rate = skipped ? null : rate;
        booking.rateSkipped = skipped;
        booking.comment = Json.str(request.body, "comment");
        booking.tip = tip;
        booking.changed();
        return Json.ok();
    }

    private JsonObject complaint(Request request) throws Request.HttpError {
        State.Booking booking = booking(request);
        if (booking == null) {
            return unknownBooking();
        }
        String message = Json.str(request.body, "message");
        if (Json.isBlank(message)) {
            return Json.refused("The complaint is empty.");
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("bookingId", booking.id.toString());
        complaint.addProperty("message", message.trim());
        complaint.add("date", Json.date(new Date()));
        state.complaints.add(complaint);
        return Json.ok();
    }

    /**
     * Straight segments through the points, drawn with points between them; length in metres, time
     * in seconds at the standard car's average speed.
     */
    private JsonObject route(Request request) {
        JsonArray points = Json.arr(request.body, "points");
        List<double[]> route = new ArrayList<>();
        for (JsonElement point : points) {
            Double lat = Json.dbl(point.getAsJsonObject(), "latitude");
            Double lng = Json.dbl(point.getAsJsonObject(), "longitude");
            if (lat == null || lng == null) {
                return Json.refused("A point of the route has no position.");
            }
            route.add(new double[]{lat, lng});
        }
        if (route.size() < 2) {
            return Json.refused("A route needs two points.");
        }
        double km = 0;
        for (int i = 1; i < route.size(); i++) {
            km += Geo.distanceKm(route.get(i - 1)[0], route.get(i - 1)[1], route.get(i)[0], route.get(i)[1]);
        }
        JsonArray line = new JsonArray();
        for (double[] point : Geo.path(route)) {
            line.add(coordinate(point[0], point[1]));
        }
        double speed = Json.dbl(data.services(State.RETAIL).get(0), "averageSpeedKmh");
        JsonObject answer = Json.ok();
        answer.add("route", line);
        answer.addProperty("distance", Math.round(km * 1000));
        answer.addProperty("duration", Math.round(km / speed * 3600));
        return answer;
    }
}
