// Stand-in for the booking backend the app talks to over REST: address book, address search and places.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * /address/*: the customer's favourites (own ones and, for corporate callers, the account's global
 * ones), recent addresses (the stops of their bookings), text search and reverse geocoding over
 * the places of the data file and the customer's addresses, and the place hierarchies (airport ->
 * terminal -> meeting point, station -> meeting point, cruise terminal -> berth, special place
 * type -> place -> meeting point), the airports with the airlines.
 */
final class AddressCalls extends BackendServer.Calls {

    /**
     * How near a place must be to a map position to be the address there.
     */
    static final double POSITION_RADIUS_KM = 0.25;
    static final int MAX_SEARCH_RESULTS = 25;

    AddressCalls(BackendServer server) {
        super(server);
    }

    @Override
    void register(Map<String, BackendServer.Call> calls) {
        calls.put("/address/favourites", this::favourites);
        calls.put("/address/favourite/create", this::createFavourite);
        calls.put("/address/favourite/edit", this::editFavourite);
        calls.put("/address/favourite/replace", this::replaceFavourite);
        calls.put("/address/favourite/delete", this::deleteFavourite);
        calls.put("/address/recent", this::recent);
        calls.put("/address/available", this::available);
        calls.put("/address/search", this::search);
        calls.put("/address/position", this::position);
        calls.put("/address/details", this::details);
        calls.put("/address/airports", r -> airports());
        calls.put("/address/airport/terminals", r -> children(r, data.airports));
        calls.put("/address/trainStations", r -> places(data.trainStations, null));
        calls.put("/address/trainStation/meetingPoints", r -> children(r, data.trainStations));
        calls.put("/address/shipTerminals", r -> places(data.shipTerminals, null));
        calls.put("/address/shipTerminal/berths", r -> children(r, data.shipTerminals));
        calls.put("/address/specialPlaces", this::specialPlaces);
    }

    // ---- favourites ----

    private JsonObject favourites(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        long updateDate = Math.max(customer.favouritesUpdateDate, state.startTime);
        Long lastUpdateDate = request.body.has("lastUpdateDate") && !request.body.get("lastUpdateDate").isJsonNull()
                ? request.body.get("lastUpdateDate").getAsLong() : null;
        JsonObject answer = Json.ok();
        answer.addProperty("updateDate", updateDate);
        if (lastUpdateDate != null && lastUpdateDate >= updateDate) {
            answer.addProperty("unchanged", true);
            return answer;
        }
        answer.addProperty("unchanged", false);
        answer.add("addresses", Json.array(allFavourites(customer)));
        return answer;
    }

    private List<JsonObject> allFavourites(State.Customer customer) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject global : data.typeAddresses("globalFavourites", customer.type)) {
            JsonObject o = global.deepCopy();
            o.addProperty("global", true);
            o.addProperty("customerType", customer.type);
            result.add(o);
        }
        for (State.Favourite favourite : customer.favourites) {
            result.add(favouriteJson(favourite, customer.type));
        }
        return result;
    }

    private static JsonObject favouriteJson(State.Favourite favourite, String customerType) {
        JsonObject o = favourite.address.deepCopy();
        o.addProperty("id", favourite.id.toString());
        o.addProperty("favouriteName", favourite.name);
        o.addProperty("note", favourite.note);
        o.addProperty("global", false);
        o.addProperty("customerType", customerType);
        return o;
    }

    /**
     * The address part of what the app sent, as kept under a favourite.
     */
    private static JsonObject addressPart(JsonObject address) {
        JsonObject o = State.keep(address);
        o.remove("id");
        for (String key : new String[]{"favouriteName", "global", "customerType", "note", "usageCount"}) {
            o.remove(key);
        }
        return o;
    }

    private static void touch(State.Customer customer) {
        customer.favouritesUpdateDate = Math.max(System.currentTimeMillis(), customer.favouritesUpdateDate + 1);
    }

    private State.Favourite favourite(State.Customer customer, UUID id) {
        for (State.Favourite favourite : customer.favourites) {
            if (favourite.id.equals(id)) {
                return favourite;
            }
        }
        return null;
    }

    private String nameProblem(State.Customer customer, String name, UUID except) {
        if (Json.isBlank(name)) {
            return "The favourite needs a name.";
        }
        for (State.Favourite favourite : customer.favourites) {
            if (!favourite.id.equals(except) && favourite.name.equalsIgnoreCase(name.trim())) {
                return "You already have a favourite named " + name.trim() + ".";
            }
        }
        return null;
    }

    private JsonObject createFavourite(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        String name = Json.str(request.body, "favouriteName");
        String problem = nameProblem(customer, name, null);
        if (problem != null) {
            return Json.refused(problem);
        }
        JsonObject address = Json.obj(request.body, "address");
        if (address == null || Json.dbl(address, "latitude") == null || Json.dbl(address, "longitude") == null) {
            return Json.refused("The address has no position.");
        }
        State.Favourite favourite = new State.Favourite();
        favourite.id = UUID.randomUUID();
        favourite.name = name.trim();
        favourite.note = Json.str(request.body, "note");
        favourite.address = addressPart(address);
        customer.favourites.add(favourite);
        touch(customer);
        JsonObject answer = Json.ok();
        answer.add("address", favouriteJson(favourite, customer.type));
        return answer;
    }

    private JsonObject editFavourite(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        State.Favourite favourite = favourite(customer, Json.uuid(request.body, "favouriteId"));
        if (favourite == null) {
            return Json.refused("The favourite address is not known.");
        }
        String name = Json.str(request.body, "favouriteName");
        String problem = nameProblem(customer, name, favourite.id);
        if (problem != null) {
            return Json.refused(problem);
        }
        favourite.name = name.trim();
        favourite.note = Json.str(request.body, "note");
        touch(customer);
        return Json.ok();
    }

    private JsonObject replaceFavourite(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        State.Favourite favourite = favourite(customer, Json.uuid(request.body, "favouriteId"));
        if (favourite == null) {
            return Json.refused("The favourite address is not known.");
        }
        JsonObject address = Json.obj(request.body, "address");
        if (address == null || Json.dbl(address, "latitude") == null || Json.dbl(address, "longitude") == null) {
            return Json.refused("The address has no position.");
        }
        favourite.address = addressPart(address);
        touch(customer);
        return Json.ok();
    }

    private JsonObject deleteFavourite(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        State.Favourite favourite = favourite(customer, Json.uuid(request.body, "favouriteId"));
        if (favourite == null) {
            return Json.refused("The favourite address is not known.");
        }
        customer.favourites.remove(favourite);
        touch(customer);
        return Json.ok();
    }

    // ---- recent and available ----

    private static String key(JsonObject address) {
        Double lat = Json.dbl(address, "latitude");
        Double lng = Json.dbl(address, "longitude");
        String caption = Json.str(address, "caption");
        return (caption != null ? caption.trim().toLowerCase(Locale.ROOT) : "") + "|"
                + (lat != null ? Math.round(lat * 10000) : "") + "|" + (lng != null ? Math.round(lng * 10000) : "");
    }

    private static final class Recent {
        JsonObject address;
        int usageCount;
        long lastUse;
        String favouriteName;
        boolean global;
    }

    /**
     * The stops of the customer's bookings (how often and when last used) and the favourites, most
     * used first.
     */
    private JsonObject recent(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        Map<String, Recent> recents = new LinkedHashMap<>();
        for (State.Booking booking : state.bookingsOf(customer)) {
            for (State.Stop stop : booking.stops) {
                String key = key(stop.address);
                Recent recent = recents.get(key);
                if (recent == null) {
                    recent = new Recent();
                    recent.address = stop.address;
                    recents.put(key, recent);
                }
                recent.usageCount++;
                recent.lastUse = Math.max(recent.lastUse, booking.date.getTime());
            }
        }
        for (JsonObject favourite : allFavourites(customer)) {
            String key = key(favourite);
            Recent recent = recents.get(key);
            if (recent == null || recent.favouriteName != null) {
                recent = new Recent();
                recents.put(recents.containsKey(key) ? key + "|" + Json.str(favourite, "id") : key, recent);
            }
            recent.address = favourite;
            recent.favouriteName = Json.str(favourite, "favouriteName");
            recent.global = Json.bool(favourite, "global");
        }
        List<Map.Entry<String, Recent>> entries = new ArrayList<>(recents.entrySet());
        entries.sort(Comparator.comparingInt((Map.Entry<String, Recent> e) -> -e.getValue().usageCount)
                .thenComparingLong(e -> -e.getValue().lastUse));
        JsonArray addresses = new JsonArray();
        for (Map.Entry<String, Recent> entry : entries) {
            Recent recent = entry.getValue();
            JsonObject o = recent.address.deepCopy();
            if (recent.favouriteName == null) {
                // A favourite's row is the favourite itself and keeps its id (the app removes it by that id).
                o.addProperty("id", Json.derived(customer.id, "recent/" + entry.getKey()).toString());
            }
            o.addProperty("usageCount", recent.usageCount);
            o.addProperty("favouriteName", recent.favouriteName);
            o.addProperty("global", recent.global);
            o.addProperty("customerType", customer.type);
            addresses.add(o);
        }
        JsonObject answer = Json.ok();
        answer.add("addresses", addresses);
        return answer;
    }

    private List<JsonObject> proposed(String customerType) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject address : data.typeAddresses("proposedAddresses", customerType)) {
            JsonObject o = address.deepCopy();
            o.add("addressId", address.get("id"));
            result.add(o);
        }
        return result;
    }

    private JsonObject available(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject answer = Json.ok();
        answer.add("addresses", Json.array(proposed(customer.type)));
        return answer;
    }

    // ---- search ----

    private static boolean matches(String text, String[] words) {
        if (text == null) {
            return false;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!lower.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Places and the customer's addresses whose caption or address line contains every word of the
     * query, nearest to the given position first (a place found below another comes after it); a
     * "///" query searches what3words addresses. When the customer type's settings restrict
     * addresses of the stop type, only the proposed addresses are searched.
     */
    private JsonObject search(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        String query = Json.str(request.body, "query");
        JsonObject answer = Json.ok();
        if (Json.isBlank(query)) {
            answer.add("addresses", new JsonArray());
            return answer;
        }
        query = query.trim().toLowerCase(Locale.ROOT);
        if (query.startsWith("///")) {
            answer.add("addresses", Json.array(searchW3w(query)));
            return answer;
        }
        final String[] words = query.split("\\s+");
        final Double lat = Json.dbl(request.body, "latitude");
        final Double lng = Json.dbl(request.body, "longitude");
        String countryCode = Json.str(request.body, "countryCode");

        List<JsonObject> found = new ArrayList<>();
        if (restricted(customer.type, Json.str(request.body, "addressSearchType"))) {
            for (JsonObject address : proposed(customer.type)) {
                if (matches(Json.str(address, "caption"), words) || matches(Json.str(address, "data"), words)) {
                    found.add(address);
                }
            }
        } else {
            List<ReferenceData.Place> places = new ArrayList<>();
            for (ReferenceData.Place place : data.places) {
                if ((countryCode == null || place.countryCode == null || countryCode.equalsIgnoreCase(place.countryCode))
                        && (matches(place.caption(), words) || matches(place.data(), words))) {
                    places.add(place);
                }
            }
            if (lat != null && lng != null) {
                places.sort(Comparator.comparingDouble(p -> Geo.distanceKm(lat, lng, p.latitude(), p.longitude())));
            }
            List<ReferenceData.Place> ordered = new ArrayList<>();
            for (ReferenceData.Place place : places) {
                if (place.parent != null && !ordered.contains(place.parent)) {
                    ordered.add(place.parent);
                }
                if (!ordered.contains(place)) {
                    ordered.add(place);
                }
            }
            List<String> keys = new ArrayList<>();
            for (ReferenceData.Place place : ordered) {
                JsonObject address = place.address();
                keys.add(key(address));
                found.add(address);
            }
            List<JsonObject> own = new ArrayList<>(allFavourites(customer));
            for (State.Booking booking : state.bookingsOf(customer)) {
                for (State.Stop stop : booking.stops) {
                    own.add(stop.address);
                }
            }
            for (JsonObject address : own) {
                String key = key(address);
                if (!keys.contains(key) && (matches(Json.str(address, "caption"), words) || matches(Json.str(address, "data"), words))) {
                    keys.add(key);
                    JsonObject o = address.deepCopy();
                    for (String field : new String[]{"favouriteName", "global", "customerType", "usageCount"}) {
                        o.remove(field);
                    }
                    o.addProperty("id", UUID.randomUUID().toString());
                    found.add(o);
                }
            }
        }
        answer.add("addresses", Json.array(found.size() > MAX_SEARCH_RESULTS ? found.subList(0, MAX_SEARCH_RESULTS) : found));
        return answer;
    }

    private boolean restricted(String customerType, String addressSearchType) {
        JsonObject restrictions = Json.obj(Json.obj(data.customerTypeSettings(customerType), "bookingSettings"), "addressesRestrictions");
        if (restrictions == null || addressSearchType == null) {
            return false;
        }
        switch (addressSearchType) {
            case "PICKUP":
                return Json.bool(restrictions, "pickupRestricted");
            case "DROPOFF":
                return Json.bool(restrictions, "dropRestricted");
            case "INTERMEDIATE":
                return Json.bool(restrictions, "intermediateRestricted");
            default:
                return false;
        }
    }

    /**
     * what3words suggestions: the words and the address line, without a position (the details call
     * gives it).
     */
    private List<JsonObject> searchW3w(String query) {
        List<JsonObject> result = new ArrayList<>();
        for (ReferenceData.Place place : data.places) {
            String w3w = place.w3w();
            if (w3w != null && w3w.toLowerCase(Locale.ROOT).startsWith(query)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", UUID.randomUUID().toString());
                o.addProperty("caption", w3w);
                o.addProperty("data", place.data());
                o.addProperty("source", "W3W");
                result.add(o);
            }
        }
        return result;
    }

    // ---- position and details ----

    private JsonObject position(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        Double lat = Json.dbl(request.body, "latitude");
        Double lng = Json.dbl(request.body, "longitude");
        JsonObject answer = Json.ok();
        if (lat == null || lng == null) {
            return answer;
        }
        JsonObject nearest = null;
        double nearestKm = POSITION_RADIUS_KM;
        for (ReferenceData.Place place : data.places) {
            double km = Geo.distanceKm(lat, lng, place.latitude(), place.longitude());
            if (km <= nearestKm) {
                nearest = place.address();
                nearestKm = km;
            }
        }
        for (JsonObject favourite : allFavourites(customer)) {
            double km = Geo.distanceKm(lat, lng, Json.dbl(favourite, "latitude"), Json.dbl(favourite, "longitude"));
            if (km < nearestKm) {
                nearest = addressPart(favourite);
                nearest.addProperty("id", UUID.randomUUID().toString());
                nearestKm = km;
            }
        }
        if (nearest != null) {
            answer.add("address", nearest);
        }
        return answer;
    }

    /**
     * The full address of a search result: a what3words one by its words, others by the place id
     * (addressId) or caption; an address that has a position already is answered as it is.
     */
    private JsonObject details(Request request) throws Request.HttpError {
        request.customer();
        JsonObject address = Json.obj(request.body, "address");
        if (address == null) {
            return Json.refused("The address is missing.");
        }
        String caption = Json.str(address, "caption");
        JsonObject answer = Json.ok();
        if (Json.bool(request.body, "w3w") || (caption != null && caption.startsWith("///"))) {
            for (ReferenceData.Place place : data.places) {
                if (place.w3w() != null && place.w3w().equalsIgnoreCase(caption != null ? caption.trim() : null)) {
                    JsonObject o = place.address();
                    o.addProperty("id", UUID.randomUUID().toString());
                    o.addProperty("caption", place.w3w());
                    o.addProperty("source", "W3W");
                    answer.add("address", o);
                    return answer;
                }
            }
            return Json.refused("The what3words address is not known.");
        }
        ReferenceData.Place place = data.place(Json.uuid(address, "addressId"));
        if (place == null && caption != null) {
            for (ReferenceData.Place candidate : data.places) {
                if (caption.trim().equalsIgnoreCase(candidate.caption()) || caption.trim().equalsIgnoreCase(candidate.data())) {
                    place = candidate;
                    break;
                }
            }
        }
        if (place != null) {
            answer.add("address", place.address());
            return answer;
        }
        if (Json.dbl(address, "latitude") != null && Json.dbl(address, "longitude") != null) {
            answer.add("address", address.deepCopy());
            return answer;
        }
        return Json.refused("The address is not known.");
    }

    // ---- places ----

    /**
     * The airports, with the airlines flying to them (data file).
     */
    private JsonObject airports() {
        JsonObject answer = places(data.airports, null);
        answer.add("airlines", Json.arr(data.root, "airlines").deepCopy());
        return answer;
    }

    private static JsonObject places(List<ReferenceData.Place> places, ReferenceData.Place parent) {
        JsonArray addresses = new JsonArray();
        for (ReferenceData.Place place : places) {
            addresses.add(place.address());
        }
        JsonObject answer = Json.ok();
        if (parent != null) {
            answer.add("parentAddress", parent.address());
        }
        answer.add("addresses", addresses);
        return answer;
    }

    /**
     * The places below the place parentId of the list, level by level (a terminal's meeting
     * points after the terminals), and the place itself.
     */
    private static JsonObject children(Request request, List<ReferenceData.Place> list) {
        UUID parentId = Json.uuid(request.body, "parentId");
        for (ReferenceData.Place parent : list) {
            if (parent.id().equals(parentId)) {
                List<ReferenceData.Place> below = new ArrayList<>(parent.children);
                for (ReferenceData.Place child : parent.children) {
                    below.addAll(child.children);
                }
                return places(below, parent);
            }
        }
        return Json.refused("The place is not known.");
    }

    private JsonObject specialPlaces(Request request) {
        List<ReferenceData.Place> all = new ArrayList<>(data.specialPlaces);
        for (ReferenceData.Place place : data.specialPlaces) {
            all.addAll(place.children);
        }
        JsonObject answer = places(all, null);
        answer.add("types", Json.array(data.specialPlaceTypes()));
        return answer;
    }
}
