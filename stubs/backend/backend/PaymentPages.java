// Stand-in for the payment providers' web pages the booking backend hands out (PayPal linking, 3-D Secure, the Cayman card page) and its job/payment/mirror page.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * GET /job/payment/page?flow=ID shows the page of a flow opened by a REST call (a plain HTML form,
 * sent by GET); GET /job/payment/mirror ends it: its body is the result as a JSON map of strings
 * ("status" OK or REFUSED with "errorMessage", plus the form's fields), which the app reads from
 * the page. Flows: "paypal" (PayPal login: email and name, linked by /paypal/complete), "3ds" (a
 * saved card the bank must confirm; only then is it kept) and "card" (the Cayman provider's card
 * form, for the logged-in customer of the request's token headers). Cards are declined unless a
 * test accepts payments.
 */
final class PaymentPages {

    private static final class Flow {
        final String kind;
        final State.Customer customer;
        final JsonObject card;

        Flow(String kind, State.Customer customer, JsonObject card) {
            this.kind = kind;
            this.customer = customer;
            this.card = card;
        }
    }

    private final BackendServer server;
    private final State state;
    private final ReferenceData data;
    private final Map<String, Flow> flows = new HashMap<>();

    PaymentPages(BackendServer server) {
        this.server = server;
        this.state = server.state;
        this.data = server.data;
    }

    /**
     * Opens a flow; its page as the app's RedirectDto (a GET page).
     */
    JsonObject open(String kind, State.Customer customer, JsonObject card) {
        String id = UUID.randomUUID().toString();
        flows.put(id, new Flow(kind, customer, card));
        JsonObject redirect = new JsonObject();
        redirect.addProperty("url", server.url() + "job/payment/page?flow=" + id);
        return redirect;
    }

    /**
     * A card labelled from its brand and last four digits, e.g. "Visa **** 4242".
     */
    static JsonObject card(String brand, String last4) {
        JsonObject card = new JsonObject();
        card.addProperty("id", UUID.randomUUID().toString());
        String name = "amex".equals(brand) ? "American Express" : "visa".equals(brand) ? "Visa"
                : "mastercard".equals(brand) ? "Mastercard" : "Card";
        card.addProperty("number", name + " **** " + last4);
        card.addProperty("type", "amex".equals(brand) ? "AMEX" : "OTHER");
        return card;
    }

    /**
     * The brand of a card number, as the card SDK stand-in names it.
     */
    static String brand(String number) {
        return number.startsWith("34") || number.startsWith("37") ? "amex" : number.startsWith("4") ? "visa"
                : number.matches("5[1-5].*") ? "mastercard" : "unknown";
    }

    /**
     * Keeps the card; the first card of a customer makes card payment the default.
     */
    void addCard(State.Customer customer, JsonObject card) {
        customer.cards.add(card);
        if (customer.cards.size() == 1 && data.paymentTypes(customer.type).stream()
                .anyMatch(p -> "CREDIT_CARD".equals(Json.str(p, "code")))) {
            customer.defaultPaymentType = "CREDIT_CARD";
        }
    }

    /**
     * The HTML of a page, or null when the path or flow is unknown; the request's headers tell the
     * logged-in customer.
     */
    String page(String path, String query, Request request) {
        Map<String, String> params = params(query);
        Flow flow = flows.get(params.get("flow"));
        if (flow == null) {
            return null;
        }
        if (path.equals("/job/payment/page")) {
            return html(form(flow, params.get("flow")));
        }
        if (!path.equals("/job/payment/mirror")) {
            return null;
        }
        flows.remove(params.get("flow"));
        Map<String, String> result = "paypal".equals(flow.kind) ? params : new HashMap<>();
        String refusal = finish(flow, params, request);
        result.put("status", refusal == null ? Json.OK : "REFUSED");
        if (refusal != null) {
            result.put("errorMessage", refusal);
        }
        return html(new Gson().toJson(result));
    }

    private static String form(Flow flow, String id) {
        String hidden = "<input type=\"hidden\" name=\"flow\" value=\"" + id;
        switch (flow.kind) {
            case "paypal":
                return "<h1>PayPal</h1><form action=\"mirror\">" + hidden + "\">"
                        + "Email <input name=\"email\"> Name <input name=\"name\"><button>Link account</button></form>";
            case "3ds":
                return "<h1>Confirm your card</h1><p>" + Json.str(flow.card, "number") + "</p>"
                        + "<form action=\"mirror\">" + hidden + "\"><input type=\"hidden\" name=\"answer\" value=\"yes\">"
                        + "<button>Complete authentication</button></form>"
                        + "<form action=\"mirror\">" + hidden + "\"><input type=\"hidden\" name=\"answer\" value=\"no\">"
                        + "<button>Fail authentication</button></form>";
            default:
                return "<h1>Cayman card payments</h1><form action=\"mirror\">" + hidden + "\">"
                        + "Card number <input name=\"number\"> Expiry <input name=\"expiry\"> Holder <input name=\"holder\">"
                        + "<button>Save card</button></form>";
        }
    }

    /**
     * Ends the flow: null when done, else the provider's refusal.
     */
    private String finish(Flow flow, Map<String, String> params, Request request) {
        switch (flow.kind) {
            case "paypal":
                return null;
            case "3ds":
                if (!"yes".equals(params.get("answer"))) {
                    return "Your bank did not confirm the card.";
                }
                addCard(flow.customer, flow.card);
                return null;
            default:
                if (request.session(flow.customer.type) == null || request.session(flow.customer.type).customer != flow.customer) {
                    return "Your session has ended. Please log in again.";
                }
                String number = params.getOrDefault("number", "").replaceAll("[^0-9]", "");
                if (number.length() < 13) {
                    return "The card number is not valid.";
                }
                if (!state.paymentsAccepted) {
                    return "Your card was declined.";
                }
                addCard(flow.customer, card(brand(number), number.substring(number.length() - 4)));
                return null;
        }
    }

    private static String html(String body) {
        return "<html><body>" + body + "</body></html>";
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
