// Stand-in for the booking backend the app talks to over REST: profiles, settings, saved payment methods, devices and images.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * /profile/*, /settings/*, /paypal/*, /creditCard/*, /device/pushToken, /notification/confirm,
 * /registration/apiKeys and /resource/*. The payment provider is a plain stand-in: cards and
 * PayPal accounts are declined unless a test accepts payments.
 */
final class ProfileCalls extends BackendServer.Calls {

    ProfileCalls(BackendServer server) {
        super(server);
    }

    @Override
    void register(Map<String, BackendServer.Call> calls) {
        calls.put("/profile/details", this::details);
        calls.put("/profile/details/save", this::saveDetails);
        calls.put("/profile/password", this::password);
        calls.put("/profile/remove", this::remove);
        calls.put("/profile/payments", this::payments);
        calls.put("/profile/referral", this::referral);
        calls.put("/settings/initial", this::initialSettings);
        calls.put("/settings/agreement", this::agreement);
        calls.put("/settings/booking", this::bookingSettings);
        calls.put("/settings/system", this::systemSettings);
        calls.put("/paypal/list", this::payPalList);
        calls.put("/paypal/delete", this::payPalDelete);
        calls.put("/paypal/complete", this::payPalComplete);
        calls.put("/paypal/start", this::payPalStart);
        calls.put("/creditCard/save", this::saveCard);
        calls.put("/creditCard/delete", this::deleteCard);
        calls.put("/device/pushToken", this::pushToken);
        calls.put("/notification/confirm", this::confirmNotification);
        calls.put("/registration/apiKeys", this::apiKeys);
        calls.put("/resource/driverPhoto", this::driverPhoto);
        calls.put("/resource/serviceImage", this::serviceImage);
    }

    private JsonObject details(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject profile = new JsonObject();
        profile.addProperty("name", customer.name);
        profile.addProperty("accountName", customer.account != null ? customer.account.name : null);
        profile.addProperty("email", customer.email);
        JsonObject notifications = new JsonObject();
        notifications.addProperty("enabled", customer.notifications);
        profile.add("notifications", notifications);
        JsonObject answer = Json.ok();
        answer.add("profile", profile);
        return answer;
    }

    private JsonObject saveDetails(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject profile = Json.obj(request.body, "profile");
        String email = Json.str(profile, "email");
        if (!Json.isBlank(email) && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Json.refused("The email address is not valid.");
        }
        customer.name = Json.str(profile, "name");
        customer.email = Json.isBlank(email) ? null : email.trim();
        JsonObject notifications = Json.obj(profile, "notifications");
        if (notifications != null) {
            customer.notifications = Json.bool(notifications, "enabled");
        }
        return Json.ok();
    }

    private JsonObject password(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        String password = Json.str(request.body, "password");
        if (Json.isBlank(password)) {
            return Json.refused("The password must not be empty.");
        }
        customer.password = password;
        return Json.ok();
    }

    private JsonObject remove(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        if (!State.RETAIL.equals(customer.type)) {
            return Json.refused("Only a personal account can be deleted.");
        }
        state.removeCustomer(customer);
        return Json.ok();
    }

    private JsonObject payments(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject answer = Json.ok();
        answer.add("creditCards", Json.array(copies(customer.cards)));
        answer.add("payPalAccounts", Json.array(copies(customer.payPalAccounts)));
        answer.addProperty("defaultPaymentType", customer.defaultPaymentType);
        if (!customer.cards.isEmpty()) {
            answer.add("defaultCreditCardId", customer.cards.get(0).get("id"));
        }
        if (!customer.payPalAccounts.isEmpty()) {
            answer.add("defaultPayPalAccountId", customer.payPalAccounts.get(0).get("id"));
        }
        return answer;
    }

    /**
     * The customer's referral code (personal accounts get one when they first ask: letters of the
     * name and a number), the friends whose promo code it was and what they earned the customer
     * (referralRewardPerFriend each).
     */
    private JsonObject referral(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject answer = Json.ok();
        if (!State.RETAIL.equals(customer.type)) {
            return answer;
        }
        if (customer.referralCode == null) {
            String letters = customer.name != null ? customer.name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT) : "";
            String prefix = letters.isEmpty() ? "FRIEND" : letters.substring(0, Math.min(4, letters.length()));
            int number = 100;
            while (state.byReferralCode(prefix + number) != null) {
                number++;
            }
            customer.referralCode = prefix + number;
        }
        int friends = 0;
        for (State.Customer c : state.customers) {
            if (c.referredBy == customer) {
                friends++;
            }
        }
        answer.addProperty("referralCode", customer.referralCode);
        answer.addProperty("invitedFriends", friends);
        if (friends > 0) {
            answer.addProperty("earned", String.format(Locale.ROOT, "%.2f %s",
                    friends * Json.dbl(data.root, "referralRewardPerFriend"), data.currency));
        }
        return answer;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list) {
            result.add(o.deepCopy());
        }
        return result;
    }

    /**
     * The policy must be agreed to before login, and by a logged-in caller (token headers) who has
     * not agreed to the current version.
     */
    private JsonObject initialSettings(Request request) {
        boolean loggedIn = false;
        boolean agreed = true;
        for (String type : new String[]{State.RETAIL, State.CORPORATE}) {
            State.Session session = request.session(type);
            if (session != null) {
                loggedIn = true;
                agreed &= session.customer.acceptedPolicyVersion >= data.policyVersion;
            }
        }
        boolean required = Json.bool(Json.obj(data.root, "initialSettings"), "requirePolicyAgreement");
        JsonObject answer = Json.ok();
        answer.add("initialSettings", initialSettingsJson(required && (!loggedIn || !agreed)));
        return answer;
    }

    private JsonObject agreement(Request request) throws Request.HttpError {
        for (State.Customer customer : request.customers()) {
            customer.acceptedPolicyVersion = data.policyVersion;
        }
        return Json.ok();
    }

    private JsonObject bookingSettings(Request request) throws Request.HttpError {
        request.customers();
        JsonArray booking = new JsonArray();
        JsonArray creditCard = new JsonArray();
        JsonArray profile = new JsonArray();
        for (String type : customerTypes(request)) {
            JsonObject settings = data.customerTypeSettings(type);
            booking.add(withType(Json.obj(settings, "bookingSettings"), type));
            creditCard.add(withType(Json.obj(settings, "creditCardSettings"), type));
            profile.add(withType(Json.obj(settings, "profileSettings"), type));
        }
        JsonObject answer = Json.ok();
        answer.add("bookingSettings", booking);
        answer.add("creditCardSettings", creditCard);
        answer.add("profileSettings", profile);
        return answer;
    }

    private static JsonObject withType(JsonObject settings, String customerType) {
        JsonObject o = settings != null ? settings.deepCopy() : new JsonObject();
        o.addProperty("customerType", customerType);
        return o;
    }

    /**
     * The settings of the data file; the time zone is the server's (the JVM's default), the time
     * its clock.
     */
    private JsonObject systemSettings(Request request) {
        JsonObject system = data.system();
        JsonObject settings = new JsonObject();
        settings.add("jobDetailsRefreshPeriod", system.get("jobDetailsRefreshPeriod"));
        settings.add("driverPositionRefreshPeriod", system.get("driverPositionRefreshPeriod"));
        settings.add("asDirectedEnabled", system.get("asDirectedEnabled"));
        JsonObject answer = Json.ok();
        answer.add("systemSettings", settings);
        for (String key : new String[]{"httpTimeout", "maxPrebookingDays", "showDriverDetails", "customerServicePhone",
                "inAppRating", "positionServiceMinTime", "positionServiceMinDistance"}) {
            answer.add(key, system.get(key));
        }
        answer.addProperty("timeZoneId", TimeZone.getDefault().getID());
        answer.addProperty("serverTime", System.currentTimeMillis());
        return answer;
    }

    private JsonObject payPalList(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject answer = Json.ok();
        answer.add("payPalAccounts", Json.array(copies(customer.payPalAccounts)));
        return answer;
    }

    private JsonObject payPalDelete(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        return removeMethod(customer, customer.payPalAccounts, Json.uuid(request.body, "payPalAccountId"), "PAY_PAL",
                "The PayPal account is not linked.");
    }

    /** Forgets the payment method of the id; the last one of the default type gives the default back to the type's. */
    private JsonObject removeMethod(State.Customer customer, List<JsonObject> methods, UUID id, String paymentType,
                                    String unknown) {
        for (JsonObject method : methods) {
            if (Json.uuid(method, "id").equals(id)) {
                methods.remove(method);
                if (paymentType.equals(customer.defaultPaymentType) && methods.isEmpty()) {
                    customer.defaultPaymentType = Json.str(data.customerTypeSettings(customer.type), "defaultPaymentType");
                }
                return Json.ok();
            }
        }
        return Json.refused(unknown);
    }

    /**
     * Links the PayPal account PayPal's pages returned (params "email", "name").
     */
    private JsonObject payPalComplete(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        if (!state.paymentsAccepted) {
            return Json.refused("PayPal declined to link the account.");
        }
        JsonObject params = Json.obj(request.body, "params");
        JsonObject account = new JsonObject();
        account.addProperty("id", UUID.randomUUID().toString());
        account.addProperty("name", Json.str(params, "name"));
        account.addProperty("email", Json.str(params, "email"));
        account.addProperty("customerType", customer.type);
        customer.payPalAccounts.add(account);
        JsonObject answer = Json.ok();
        answer.add("payPalAccount", account.deepCopy());
        return answer;
    }

    /**
     * PayPal's login page, which ends in job/payment/mirror with the account's email and name.
     */
    private JsonObject payPalStart(Request request) throws Request.HttpError {
        JsonObject answer = Json.ok();
        answer.add("redirect", server.pages.open("paypal", request.customer(), null));
        return answer;
    }

    /**
     * Saves the card of the provider token ("tok_" brand "_" last four digits "_" id, as the card
     * SDK stand-in makes them); a card whose number ends in 3220 needs 3-D Secure first: the answer
     * carries the card and the page, and the card is kept once the page confirms it. Without a
     * token, the customer type's CAYMAN or EPP_NEW provider takes the card on its own page. The
     * first card of a customer becomes the default payment.
     */
    private JsonObject saveCard(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        String token = Json.str(request.body, "cardToken");
        JsonObject answer = Json.ok();
        if (Json.isBlank(token)) {
            String provider = Json.str(Json.obj(data.customerTypeSettings(customer.type), "creditCardSettings"), "provider");
            if (!"CAYMAN".equals(provider) && !"EPP_NEW".equals(provider)) {
                return Json.refused("The card details are missing.");
            }
            answer.add("redirect", server.pages.open("card", customer, null));
            return answer;
        }
        if (!state.paymentsAccepted) {
            return Json.refused("Your card was declined.");
        }
        String[] parts = token.split("_");
        if (parts.length < 4 || !parts[2].matches("[0-9]{4}")) {
            return Json.refused("The card token is not valid.");
        }
        JsonObject card = PaymentPages.card(parts[1], parts[2]);
        if ("3220".equals(parts[2])) {
            answer.add("redirect", server.pages.open("3ds", customer, card));
        } else {
            server.pages.addCard(customer, card);
        }
        answer.add("creditCard", card.deepCopy());
        answer.add("creditCardId", card.get("id"));
        return answer;
    }

    private JsonObject deleteCard(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        return removeMethod(customer, customer.cards, Json.uuid(request.body, "creditCardId"), "CREDIT_CARD",
                "The card is not saved.");
    }

    private JsonObject pushToken(Request request) {
        String token = Json.str(request.body, "token");
        if (Json.isBlank(token)) {
            return Json.refused("The push token is missing.");
        }
        state.pushTokens.put(request.deviceId(), token);
        return Json.ok();
    }

    private JsonObject confirmNotification(Request request) {
        String id = Json.str(request.body, "pushMessageId");
        if (Json.isBlank(id)) {
            return Json.refused("The push message id is missing.");
        }
        state.confirmedPushMessages.add(id);
        return Json.ok();
    }

    /**
     * The device's keys, made on its first request.
     */
    private JsonObject apiKeys(Request request) {
        String[] keys = state.apiKeys.get(request.deviceId());
        if (keys == null) {
            keys = new String[]{"pk_" + UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString()};
            state.apiKeys.put(request.deviceId(), keys);
        }
        JsonObject answer = Json.ok();
        answer.addProperty("publicKey", keys[0]);
        answer.addProperty("authenticationToken", keys[1]);
        return answer;
    }

    private JsonObject driverPhoto(Request request) {
        UUID id = Json.uuid(request.body, "resourceId");
        JsonObject answer = Json.ok();
        for (JsonObject driver : allDrivers()) {
            if (id != null && id.toString().equals(Json.str(driver, "photoId"))) {
                answer.addProperty("content", Base64.getEncoder().encodeToString(Png.solid(48, 48, id.hashCode() & 0x7F7F7F)));
            }
        }
        return answer;
    }

    private List<JsonObject> allDrivers() {
        List<JsonObject> drivers = data.drivers();
        drivers.add(Json.obj(data.root, "partnerDriver"));
        return drivers;
    }

    private JsonObject serviceImage(Request request) {
        JsonObject service = data.service(Json.uuid(request.body, "resourceId"));
        JsonObject answer = Json.ok();
        if (service != null) {
            int rgb = Integer.parseInt(Json.str(service, "color").substring(1), 16);
            answer.addProperty("content", Base64.getEncoder().encodeToString(Png.solid(64, 40, rgb)));
        }
        return answer;
    }
}
