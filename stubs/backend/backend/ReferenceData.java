// Stand-in for the booking backend the app talks to over REST: its static reference data (reference-data.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The data file read once: services and their fares, payment types, discounts, drivers, places
 * (airports with terminals and meeting points, stations, cruise terminals with berths, special
 * places, plain addresses) and the settings of each customer type. Read from the class path
 * (backend/reference-data.json), else from the file named by the system property
 * backend.referenceData, else from stubs/backend/backend/reference-data.json under the working
 * directory.
 */
final class ReferenceData {

    static final String RESOURCE = "backend/reference-data.json";

    /**
     * A place of the data as the app gets it: an address with its source and the server ids of
     * itself (addressId) and of the place it belongs to (parentId).
     */
    static final class Place {
        final JsonObject json;
        final String source;
        final Place parent;
        final UUID parentId;
        final String countryCode;
        final List<Place> children = new ArrayList<>();

        Place(JsonObject json, String source, Place parent, UUID parentId, String countryCode) {
            this.json = json;
            this.source = source;
            this.parent = parent;
            this.parentId = parentId;
            this.countryCode = countryCode;
        }

        UUID id() {
            return Json.uuid(json, "id");
        }

        String caption() {
            return Json.str(json, "caption");
        }

        String data() {
            return Json.str(json, "data");
        }

        double latitude() {
            return Json.dbl(json, "latitude");
        }

        double longitude() {
            return Json.dbl(json, "longitude");
        }

        String w3w() {
            return Json.str(json, "w3w");
        }

        JsonObject address() {
            JsonObject a = new JsonObject();
            a.addProperty("id", id().toString());
            a.addProperty("addressId", id().toString());
            if (parentId != null) {
                a.addProperty("parentId", parentId.toString());
            }
            a.addProperty("caption", caption());
            a.addProperty("data", data());
            a.addProperty("latitude", latitude());
            a.addProperty("longitude", longitude());
            a.addProperty("source", source);
            if (json.has("restrictions")) {
                a.add("restrictions", json.get("restrictions").deepCopy());
            }
            return a;
        }
    }

    final JsonObject root;
    final String currency;
    final int policyVersion;
    private final Map<UUID, JsonObject> services = new LinkedHashMap<>();
    private final Map<String, JsonObject> servicesByKey = new LinkedHashMap<>();
    final List<Place> places = new ArrayList<>();
    final List<Place> airports = new ArrayList<>();
    final List<Place> trainStations = new ArrayList<>();
    final List<Place> shipTerminals = new ArrayList<>();
    final List<Place> specialPlaces = new ArrayList<>();

    private ReferenceData(JsonObject root) {
        this.root = root;
        this.currency = Json.str(root, "currency");
        this.policyVersion = Json.integer(root, "policyVersion");
        for (JsonElement e : Json.arr(root, "services")) {
            JsonObject service = e.getAsJsonObject();
            services.put(Json.uuid(service, "id"), service);
            servicesByKey.put(Json.str(service, "key"), service);
        }
        for (JsonElement e : Json.arr(root, "airports")) {
            Place airport = add(e.getAsJsonObject(), "AIRPORT", null, null, airports);
            for (JsonElement t : Json.arr(e.getAsJsonObject(), "terminals")) {
                Place terminal = add(t.getAsJsonObject(), "AIRPORT_TERMINAL", airport, airport.id(), null);
                for (JsonElement m : Json.arr(t.getAsJsonObject(), "meetingPoints")) {
                    add(m.getAsJsonObject(), "AIRPORT_MEETING_POINT", terminal, terminal.id(), null);
                }
            }
        }
        for (JsonElement e : Json.arr(root, "trainStations")) {
            Place station = add(e.getAsJsonObject(), "TRAIN", null, null, trainStations);
            for (JsonElement m : Json.arr(e.getAsJsonObject(), "meetingPoints")) {
                add(m.getAsJsonObject(), "TRAIN_MEETING_POINT", station, station.id(), null);
            }
        }
        for (JsonElement e : Json.arr(root, "shipTerminals")) {
            Place terminal = add(e.getAsJsonObject(), "SHIP_TERMINAL", null, null, shipTerminals);
            for (JsonElement b : Json.arr(e.getAsJsonObject(), "berths")) {
                add(b.getAsJsonObject(), "BERTH", terminal, terminal.id(), null);
            }
        }
        for (JsonElement e : Json.arr(root, "specialPlaceTypes")) {
            UUID typeId = Json.uuid(e.getAsJsonObject(), "id");
            for (JsonElement p : Json.arr(e.getAsJsonObject(), "places")) {
                Place place = add(p.getAsJsonObject(), "SPECIAL_PLACE", null, typeId, specialPlaces);
                for (JsonElement m : Json.arr(p.getAsJsonObject(), "meetingPoints")) {
                    add(m.getAsJsonObject(), "MEETING_POINT", place, place.id(), null);
                }
            }
        }
        for (JsonElement e : Json.arr(root, "addresses")) {
            add(e.getAsJsonObject(), "GOOGLE_PLACE", null, null, null);
        }
    }

    private Place add(JsonObject json, String source, Place parent, UUID parentId, List<Place> list) {
        String countryCode = parent != null ? parent.countryCode : Json.str(json, "countryCode");
        Place place = new Place(json, source, parent, parentId, countryCode);
        if (parent != null) {
            parent.children.add(place);
        }
        places.add(place);
        if (list != null) {
            list.add(place);
        }
        return place;
    }

    static ReferenceData load() {
        try (InputStream in = open()) {
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new ReferenceData(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("reference data not readable", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = ReferenceData.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in != null) {
            return in;
        }
        Path path = Paths.get(System.getProperty("backend.referenceData", "stubs/backend/" + RESOURCE));
        return Files.newInputStream(path);
    }

    JsonObject customerTypeSettings(String customerType) {
        return Json.obj(Json.obj(root, "customerTypes"), customerType);
    }

    JsonObject system() {
        return Json.obj(root, "system");
    }

    JsonObject service(UUID id) {
        return id != null ? services.get(id) : null;
    }

    /**
     * The service definitions the customer type can book, in the data's order.
     */
    List<JsonObject> services(String customerType) {
        List<JsonObject> result = new ArrayList<>();
        JsonObject settings = customerTypeSettings(customerType);
        if (settings == null) {
            return result;
        }
        for (JsonElement key : Json.arr(settings, "services")) {
            JsonObject service = servicesByKey.get(key.getAsString());
            if (service != null) {
                result.add(service);
            }
        }
        return result;
    }

    /**
     * The service of the customer type with the server id, or null when the type can't book it.
     */
    JsonObject service(String customerType, UUID id) {
        for (JsonObject service : services(customerType)) {
            if (Json.uuid(service, "id").equals(id)) {
                return service;
            }
        }
        return null;
    }

    List<JsonObject> paymentTypes(String customerType) {
        List<JsonObject> result = new ArrayList<>();
        JsonObject settings = customerTypeSettings(customerType);
        if (settings == null) {
            return result;
        }
        List<String> codes = new ArrayList<>();
        for (JsonElement code : Json.arr(settings, "paymentTypes")) {
            codes.add(code.getAsString());
        }
        for (JsonElement e : Json.arr(root, "paymentTypes")) {
            if (codes.contains(Json.str(e.getAsJsonObject(), "code"))) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    /**
     * The vouchers or loyalty cards (list "vouchers" / "loyaltyCards") offered to the customer type.
     */
    List<JsonObject> discounts(String list, String customerType) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : Json.arr(root, list)) {
            for (JsonElement type : Json.arr(e.getAsJsonObject(), "customerTypes")) {
                if (type.getAsString().equals(customerType)) {
                    result.add(e.getAsJsonObject());
                }
            }
        }
        return result;
    }

    List<JsonObject> drivers() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : Json.arr(root, "drivers")) {
            result.add(e.getAsJsonObject());
        }
        return result;
    }

    List<JsonObject> specialPlaceTypes() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : Json.arr(root, "specialPlaceTypes")) {
            JsonObject type = new JsonObject();
            type.add("id", e.getAsJsonObject().get("id"));
            type.add("name", e.getAsJsonObject().get("name"));
            result.add(type);
        }
        return result;
    }

    /**
     * The listed addresses of the customer type in the object "proposedAddresses" or
     * "globalFavourites".
     */
    List<JsonObject> typeAddresses(String list, String customerType) {
        JsonArray addresses = Json.arr(Json.obj(root, list), customerType);
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : addresses) {
            result.add(e.getAsJsonObject());
        }
        return Collections.unmodifiableList(result);
    }

    Place place(UUID id) {
        for (Place place : places) {
            if (place.id().equals(id)) {
                return place;
            }
        }
        return null;
    }

    /**
     * Minutes the arrival with the number (flight, train, ship) is late, or null when unknown.
     */
    Integer arrivalDelay(String number) {
        if (number == null) {
            return null;
        }
        String wanted = number.replace(" ", "");
        for (JsonElement e : Json.arr(root, "arrivals")) {
            if (Json.str(e.getAsJsonObject(), "number").equalsIgnoreCase(wanted)) {
                return Json.integer(e.getAsJsonObject(), "delayMinutes");
            }
        }
        return null;
    }
}
