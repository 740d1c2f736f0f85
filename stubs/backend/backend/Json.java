// Stand-in for the booking backend the app talks to over REST: JSON helpers of its calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Date;
import java.util.UUID;

/**
 * Reading request fields and writing answers. Dates go through a plain Gson, as the app's Gson
 * (no date pattern) writes and reads them; a new one each time, so the current default time zone
 * applies.
 */
final class Json {

    static final String OK = "OK";
    static final String OPERATION_UNAVAILABLE = "OPERATION_UNAVAILABLE";
    static final String CANCELLATION_CHARGE_CHANGED = "CANCELLATION_CHARGE_CHANGED";

    private Json() {
    }

    static JsonElement get(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static Double dbl(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsDouble() : null;
    }

    static Integer integer(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : null;
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static UUID uuid(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && !s.isEmpty() ? UUID.fromString(s) : null;
    }

    /**
     * The object under key; an entity the app sends as a bare id string gives {"id": ...}.
     */
    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonObject wrapped = new JsonObject();
            wrapped.add("id", e);
            return wrapped;
        }
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static Date date(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null ? new Gson().fromJson(e, Date.class) : null;
    }

    static JsonElement date(Date date) {
        return date != null ? new Gson().toJsonTree(date) : JsonNull.INSTANCE;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", OK);
        return o;
    }

    /**
     * A refusal: HTTP 200 with a non-OK status and the reason.
     */
    static JsonObject refused(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", OPERATION_UNAVAILABLE);
        o.addProperty("errorMessage", message);
        return o;
    }

    static JsonArray array(Iterable<? extends JsonElement> elements) {
        JsonArray a = new JsonArray();
        for (JsonElement e : elements) {
            a.add(e);
        }
        return a;
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(new JsonPrimitive(v));
        }
        return a;
    }

    static double round2(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /**
     * A price as the app's Price entity reads it: value and ISO currency code.
     */
    static JsonObject price(UUID id, double value, String currency) {
        JsonObject o = new JsonObject();
        if (id != null) {
            o.addProperty("id", id.toString());
        }
        o.addProperty("value", round2(value));
        o.addProperty("currency", currency);
        return o;
    }

    /**
     * A stable id derived from another one, for the parts of a stored record (its price...).
     */
    static UUID derived(UUID id, String part) {
        return UUID.nameUUIDFromBytes((id + "/" + part).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
