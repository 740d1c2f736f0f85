// Stand-in for the booking backend the app talks to over REST: login, logout and phone verification.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * /login/*. Refused credentials answer HTTP 200 with OPERATION_UNAVAILABLE and the reason; stale
 * token headers are ignored here. The one-time code sent for a phone is its last four digits.
 */
final class LoginCalls extends BackendServer.Calls {

    static final String ON_HOLD = "Your account is on hold. Please call customer service.";

    LoginCalls(BackendServer server) {
        super(server);
    }

    @Override
    void register(Map<String, BackendServer.Call> calls) {
        calls.put("/login/retail", this::retail);
        calls.put("/login/corporate", this::corporate);
        calls.put("/login/anonymous", this::anonymous);
        calls.put("/login/logout", this::logout);
        calls.put("/login/phone", this::phone);
        calls.put("/login/code", this::code);
        calls.put("/login/code/verify", this::verify);
    }

    private JsonObject retail(Request request) {
        State.Customer customer = state.retailByPhone(Json.str(request.body, "phone"));
        String password = Json.str(request.body, "password");
        if (customer == null || customer.password == null || !customer.password.equals(password)) {
            return Json.refused("The phone number or the password is wrong.");
        }
        if (customer.refused()) {
            return Json.refused(ON_HOLD);
        }
        JsonObject answer = Json.ok();
        answer.addProperty("token", state.openSession(customer, request.deviceId()).token.toString());
        return answer;
    }

    /**
     * Account number first; then the fields the account still needs (caller, PIN) are answered as
     * loginFields; with all of them right but no phone or email, an OK answer without token asks
     * for the caller's contact details; with those too, the caller is logged in.
     */
    private JsonObject corporate(Request request) {
        Map<String, String> values = new HashMap<>();
        for (JsonElement e : Json.arr(request.body, "authFields")) {
            String key = Json.str(e.getAsJsonObject(), "key");
            String value = Json.str(e.getAsJsonObject(), "value");
            if (key != null && !Json.isBlank(value)) {
                values.put(key, value.trim());
            }
        }
        State.Account account = state.account(values.get("ACCOUNT"));
        if (account == null) {
            return Json.refused("The account number is not known.");
        }
        if (account.banned) {
            return Json.refused(ON_HOLD);
        }
        JsonArray needed = new JsonArray();
        String caller = values.get("CALLER");
        if (caller == null) {
            JsonObject field = new JsonObject();
            field.addProperty("key", "CALLER");
            field.addProperty("label", "Caller");
            field.addProperty("mustBeInList", !account.callers.isEmpty());
            JsonArray contacts = new JsonArray();
            for (String name : account.callers) {
                contacts.add(State.contact(name, null, null, State.CORPORATE));
            }
            field.add("contacts", contacts);
            needed.add(field);
        } else if (!account.callers.isEmpty()) {
            String listed = null;
            for (String name : account.callers) {
                if (name.equalsIgnoreCase(caller)) {
                    listed = name;
                }
            }
            if (listed == null) {
                return Json.refused("The caller is not on the account's list of callers.");
            }
            caller = listed;
        }
        if (account.pin != null) {
            String pin = values.get("PIN");
            if (pin == null) {
                JsonObject field = new JsonObject();
                field.addProperty("key", "PIN");
                field.addProperty("label", "PIN");
                field.addProperty("mustBeInList", false);
                needed.add(field);
            } else if (!account.pin.equals(pin)) {
                return Json.refused("The PIN is wrong.");
            }
        }
        JsonObject answer = Json.ok();
        if (needed.size() > 0) {
            answer.add("loginFields", needed);
            return answer;
        }
        String phone = Json.str(request.body, "phone");
        String email = Json.str(request.body, "email");
        if (Json.isBlank(phone) || Json.isBlank(email)) {
            return answer;
        }
        State.Customer customer = state.corporateCaller(account, caller);
        customer.phone = State.normalisePhone(phone);
        customer.email = email.trim();
        answer.addProperty("token", state.openSession(customer, request.deviceId()).token.toString());
        answer.add("caller", State.contact(customer.name, customer.phone, customer.email, State.CORPORATE));
        JsonArray authInfo = new JsonArray();
        authInfo.add(authValue("ACCOUNT", account.number));
        authInfo.add(authValue("CALLER", customer.name));
        if (account.pin != null) {
            authInfo.add(authValue("PIN", account.pin));
        }
        answer.add("authInfo", authInfo);
        return answer;
    }

    private static JsonObject authValue(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    private JsonObject anonymous(Request request) {
        State.Customer customer = state.anonymous(request.deviceId());
        JsonObject answer = Json.ok();
        answer.addProperty("token", state.openSession(customer, request.deviceId()).token.toString());
        return answer;
    }

    /**
     * Ends the sessions of the token headers of the given types (the anonymous ones of the
     * device).
     */
    private JsonObject logout(Request request) {
        for (String type : customerTypes(request)) {
            if (State.ANONYMOUS.equals(type)) {
                state.sessions.values().removeIf(s -> s.customer.type.equals(State.ANONYMOUS)
                        && s.deviceId.equals(request.deviceId()));
            } else {
                State.Session session = request.session(type);
                if (session != null) {
                    state.sessions.remove(session.token);
                }
            }
        }
        return Json.ok();
    }

    private JsonObject phone(Request request) {
        State.Customer customer = state.retailByPhone(Json.str(request.body, "phone"));
        JsonObject answer = Json.ok();
        answer.addProperty("registered", customer != null && customer.password != null);
        return answer;
    }

    private JsonObject code(Request request) {
        String phone = State.normalisePhone(Json.str(request.body, "phone"));
        if (phone == null || phone.replace("+", "").length() < 6) {
            return Json.refused("The phone number is not valid.");
        }
        int resendSeconds = Json.integer(data.root, "verificationCodeResendSeconds");
        long now = System.currentTimeMillis();
        State.SentCode sent = state.codes.get(phone);
        JsonObject answer = Json.ok();
        if (sent != null && now - sent.sentAt < resendSeconds * 1000L) {
            answer.addProperty("resendAfterSeconds", (int) Math.ceil((resendSeconds * 1000L - (now - sent.sentAt)) / 1000.0));
            return answer;
        }
        sent = new State.SentCode();
        sent.code = phone.substring(phone.length() - 4);
        sent.sentAt = now;
        state.codes.put(phone, sent);
        answer.addProperty("resendAfterSeconds", resendSeconds);
        return answer;
    }

    /**
     * The right code logs in the phone's retail customer, registering a new one.
     */
    private JsonObject verify(Request request) {
        String phone = State.normalisePhone(Json.str(request.body, "phone"));
        State.SentCode sent = phone != null ? state.codes.get(phone) : null;
        long validMs = Json.integer(data.root, "verificationCodeValidMinutes") * 60_000L;
        String code = Json.str(request.body, "code");
        if (sent == null || code == null || !sent.code.equals(code.trim())
                || System.currentTimeMillis() - sent.sentAt > validMs) {
            return Json.refused("The code is wrong or has expired.");
        }
        State.Customer customer = state.retailByPhone(phone);
        if (customer != null && customer.refused()) {
            return Json.refused(ON_HOLD);
        }
        state.codes.remove(phone);
        if (customer == null) {
            customer = state.newRetail(phone);
        }
        JsonObject answer = Json.ok();
        answer.addProperty("token", state.openSession(customer, request.deviceId()).token.toString());
        return answer;
    }
}
