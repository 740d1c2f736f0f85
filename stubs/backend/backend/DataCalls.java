// Stand-in for the booking backend the app talks to over REST: what a customer may use in a booking.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * /data/*: services, payment types, vouchers and loyalty cards of the customer types (data file;
 * those marked "byCode" only once a promo code gave them to the customer), promo codes, contacts and passengers of the customer's earlier bookings, and the check of special
 * instruction values against their fields.
 */
final class DataCalls extends BackendServer.Calls {

    DataCalls(BackendServer server) {
        super(server);
    }

    @Override
    void register(Map<String, BackendServer.Call> calls) {
        calls.put("/data/services", this::services);
        calls.put("/data/customerServices", this::customerServices);
        calls.put("/data/paymentTypes", this::paymentTypes);
        calls.put("/data/vouchers", r -> discounts(r, "vouchers"));
        calls.put("/data/loyaltyCards", r -> discounts(r, "loyaltyCards"));
        calls.put("/data/promoCode", this::promoCode);
        calls.put("/data/contacts", r -> contacts(r, false));
        calls.put("/data/passengers", r -> contacts(r, true));
        calls.put("/data/specialInstructions", this::specialInstructions);
    }

    private JsonArray services(String customerType) {
        JsonArray services = new JsonArray();
        for (JsonObject service : data.services(customerType)) {
            services.add(State.serviceJson(service, customerType));
        }
        return services;
    }

    private JsonObject services(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject answer = Json.ok();
        answer.add("services", services(customer.type));
        return answer;
    }

    private JsonObject customerServices(Request request) throws Request.HttpError {
        JsonArray services = new JsonArray();
        for (State.Customer customer : request.customers()) {
            services.addAll(services(customer.type));
        }
        JsonObject answer = Json.ok();
        answer.add("services", services);
        return answer;
    }

    private JsonObject paymentTypes(Request request) throws Request.HttpError {
        JsonArray paymentTypes = new JsonArray();
        for (State.Customer customer : request.customers()) {
            for (JsonObject paymentType : data.paymentTypes(customer.type)) {
                JsonObject o = paymentType.deepCopy();
                o.addProperty("customerType", customer.type);
                paymentTypes.add(o);
            }
        }
        JsonObject answer = Json.ok();
        answer.add("paymentTypes", paymentTypes);
        return answer;
    }

    private JsonObject discounts(Request request, String list) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonArray discounts = new JsonArray();
        for (JsonObject discount : data.discounts(list, customer.type)) {
            if (Json.bool(discount, "byCode") && !customer.discountIds.contains(Json.uuid(discount, "id"))) {
                continue;
            }
            discounts.add(BookingCalls.discountJson(discount, customer.type));
        }
        JsonObject answer = Json.ok();
        answer.add(list, discounts);
        return answer;
    }

    /**
     * A promo code: the code of a "byCode" voucher or loyalty card of the customer type, or another
     * customer's referral code, which gives the "referral" voucher. The discount becomes the
     * customer's own; an unknown code, the customer's own referral code or a discount the customer
     * has already is refused.
     */
    private JsonObject promoCode(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        String code = Json.str(request.body, "code");
        code = code != null ? code.trim() : "";
        State.Customer referrer = state.byReferralCode(code);
        if (referrer == customer) {
            return Json.refused("This is your own referral code: share it with your friends.");
        }
        for (String list : new String[]{"vouchers", "loyaltyCards"}) {
            for (JsonObject discount : data.discounts(list, customer.type)) {
                boolean given = Json.bool(discount, "referral") ? referrer != null : code.equalsIgnoreCase(Json.str(discount, "code"));
                if (!Json.bool(discount, "byCode") || !given) {
                    continue;
                }
                if (customer.discountIds.contains(Json.uuid(discount, "id"))) {
                    return Json.refused("The discount of the code " + code + " is already yours.");
                }
                customer.discountIds.add(Json.uuid(discount, "id"));
                if (referrer != null) {
                    customer.referredBy = referrer;
                }
                return Json.ok();
            }
        }
        return Json.refused("The code " + code + " is not valid.");
    }

    /**
     * The callers (the customer first) or the passengers of the customer's bookings whose name,
     * phone or email contains the query; each person once.
     */
    private JsonObject contacts(Request request, boolean passengers) throws Request.HttpError {
        State.Customer customer = request.customer();
        List<JsonObject> candidates = new ArrayList<>();
        if (!passengers && (customer.name != null || customer.phone != null)) {
            candidates.add(State.contact(customer.name, customer.phone, customer.email, customer.type));
        }
        for (State.Booking booking : state.bookingsOf(customer)) {
            if (passengers) {
                for (JsonElement passenger : booking.passengers) {
                    candidates.add(passenger.getAsJsonObject());
                }
            } else if (booking.contact != null) {
                candidates.add(booking.contact);
            }
        }
        String query = Json.str(request.body, "query");
        String needle = Json.isBlank(query) ? null : query.trim().toLowerCase(Locale.ROOT);
        List<String> seen = new ArrayList<>();
        JsonArray contacts = new JsonArray();
        for (JsonObject candidate : candidates) {
            String name = Json.str(candidate, "name");
            String phone = Json.str(candidate, "phone");
            String email = Json.str(candidate, "email");
            String key = (name + "|" + phone + "|" + email).toLowerCase(Locale.ROOT);
            if (seen.contains(key) || (needle != null && !contains(name, needle) && !contains(phone, needle) && !contains(email, needle))) {
                continue;
            }
            seen.add(key);
            contacts.add(State.contact(name, phone, email, customer.type));
        }
        JsonObject answer = Json.ok();
        answer.add("contacts", contacts);
        return answer;
    }

    private static boolean contains(String text, String needle) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(needle);
    }

    /**
     * Each value against its field: a mandatory one must be given, INTEGER and FLOAT ones must be
     * numbers (answered in plain form), one with a list of values must be one of them (answered as
     * listed); values are trimmed.
     */
    private JsonObject specialInstructions(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonArray instructions = new JsonArray();
        for (JsonElement e : Json.arr(request.body, "instructions")) {
            JsonObject instruction = e.getAsJsonObject().deepCopy();
            JsonObject field = Json.obj(instruction, "field") != null ? Json.obj(instruction, "field")
                    : field(customer.type, Json.str(instruction, "typeId"));
            String name = Json.str(instruction, "name") != null ? Json.str(instruction, "name") : Json.str(field, "name");
            String value = Json.str(instruction, "value");
            value = value != null ? value.trim() : null;
            if (Json.isBlank(value)) {
                if (Json.bool(field, "parameterMandatory")) {
                    return Json.refused(name + " needs a value.");
                }
                instructions.add(instruction);
                continue;
            }
            String type = Json.str(field, "parameterType");
            try {
                if ("INTEGER".equals(type)) {
                    value = String.valueOf(Long.parseLong(value));
                } else if ("FLOAT".equals(type)) {
                    value = String.valueOf(Double.parseDouble(value.replace(',', '.')));
                }
            } catch (NumberFormatException ex) {
                return Json.refused(name + " must be a number.");
            }
            JsonArray values = Json.arr(field, "values");
            if (values.size() > 0) {
                String listed = null;
                for (JsonElement v : values) {
                    if (v.getAsString().equalsIgnoreCase(value)) {
                        listed = v.getAsString();
                    }
                }
                if (listed == null) {
                    return Json.refused(name + " must be one of the listed values.");
                }
                value = listed;
            }
            instruction.addProperty("value", value);
            instructions.add(instruction);
        }
        JsonObject answer = Json.ok();
        answer.add("instructions", instructions);
        return answer;
    }

    /** The customer type's special-instruction field of the id (the app sends only its id with a value). */
    private JsonObject field(String customerType, String id) {
        JsonObject settings = Json.obj(data.customerTypeSettings(customerType), "bookingSettings");
        for (JsonElement field : Json.arr(settings, "specialInstructionFields")) {
            if (field.getAsJsonObject().get("id").getAsString().equals(id)) {
                return field.getAsJsonObject();
            }
        }
        return null;
    }
}
