// Stand-in for the booking backend the app talks to over REST: one call as the server reads it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The JSON body and the headers of a call, and the customers the call is made for. The customer of
 * a type is found by the type's session token header (X-Retail-Token / X-Corporate-Token); a
 * missing or unknown token, or a customer refused since, answers HTTP 401. An ANONYMOUS customer
 * is the device's (X-Device-Id); its calls carry no token.
 */
final class Request {

    static final String DEVICE_ID_HEADER = "X-Device-Id";
    static final String RETAIL_TOKEN_HEADER = "X-Retail-Token";
    static final String CORPORATE_TOKEN_HEADER = "X-Corporate-Token";

    /**
     * Ends a call with an HTTP status instead of a JSON answer.
     */
    static final class HttpError extends Exception {
        private static final long serialVersionUID = 1L;

        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final JsonObject body;
    final Headers headers;
    final State state;

    Request(JsonObject body, Headers headers, State state) {
        this.body = body;
        this.headers = headers;
        this.state = state;
    }

    String deviceId() {
        String deviceId = headers.getFirst(DEVICE_ID_HEADER);
        if (Json.isBlank(deviceId)) {
            deviceId = Json.str(Json.obj(body, "device"), "deviceId");
        }
        return Json.isBlank(deviceId) ? "unknown" : deviceId;
    }

    /**
     * The session of the token header of the customer type, or null.
     */
    State.Session session(String customerType) {
        String header = State.RETAIL.equals(customerType) ? RETAIL_TOKEN_HEADER
                : State.CORPORATE.equals(customerType) ? CORPORATE_TOKEN_HEADER : null;
        String token = header != null ? headers.getFirst(header) : null;
        if (Json.isBlank(token)) {
            return null;
        }
        try {
            State.Session session = state.sessions.get(UUID.fromString(token.trim()));
            return session != null && session.customer.type.equals(customerType) ? session : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    State.Customer customer(String customerType) throws HttpError {
        if (!State.RETAIL.equals(customerType) && !State.CORPORATE.equals(customerType)
                && !State.ANONYMOUS.equals(customerType)) {
            throw new HttpError(400, "customer type missing or unknown: " + customerType);
        }
        if (State.ANONYMOUS.equals(customerType)) {
            return state.anonymous(deviceId());
        }
        State.Session session = session(customerType);
        if (session == null || session.customer.refused()) {
            throw new HttpError(401, "no session of " + customerType);
        }
        return session.customer;
    }

    /**
     * The customer of the request's customerType.
     */
    State.Customer customer() throws HttpError {
        return customer(Json.str(body, "customerType"));
    }

    /**
     * The customers of the request's customerTypes, in their order.
     */
    List<State.Customer> customers() throws HttpError {
        List<State.Customer> result = new ArrayList<>();
        for (JsonElement type : Json.arr(body, "customerTypes")) {
            result.add(customer(type.getAsString()));
        }
        return result;
    }
}
