// Stand-in for the booking backend the app talks to over REST: the HTTP server, and what tests use to set up its state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The booking backend as the app reaches it: a JSON-over-HTTP server on 127.0.0.1 (a free port)
 * that answers every call of the app's REST services (POST, JSON body) from what earlier calls
 * stored, plus the policy and terms pages (GET /pages/privacy-policy, /pages/terms) and the payment
 * providers' pages (GET /job/payment/..., see PaymentPages). Unknown paths
 * answer 404. Calls run one at a time.
 * <pre>
 * BackendServer server = BackendServer.start();
 * server.registerRetailCustomer("+447700900123", "secret", "Jane Doe");
 * ... the app, with server.url() as its server address ...
 * server.stop();
 * </pre>
 */
public final class BackendServer {

    /**
     * One REST call: answers the request's JSON.
     */
    interface Call {
        JsonObject answer(Request request) throws Request.HttpError;
    }

    final ReferenceData data;
    final State state;
    final PaymentPages pages;
    private final Map<String, Call> calls = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer() throws IOException {
        data = ReferenceData.load();
        state = new State(data);
        pages = new PaymentPages(this);
        new LoginCalls(this).register(calls);
        new ProfileCalls(this).register(calls);
        new AddressCalls(this).register(calls);
        new BookingCalls(this).register(calls);
        new HistoryCalls(this).register(calls);
        new DataCalls(this).register(calls);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 0), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        // The server's dispatcher thread takes the daemon flag of the thread that starts it: a
        // server left running does not keep the JVM alive.
        Thread starter = new Thread(http::start, "backend-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting", e);
        }
    }

    /**
     * Starts a server with the reference data and nothing else stored.
     */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The server address for the app, e.g. "http://127.0.0.1:40123/".
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * A retail customer who can log in with the phone and password (already agreed to the current
     * policy). An existing customer of the phone gets the password and name.
     */
    public void registerRetailCustomer(String phone, String password, String name) {
        synchronized (state) {
            State.Customer customer = state.retailByPhone(phone);
            if (customer == null) {
                customer = state.newRetail(phone);
            }
            customer.password = password;
            customer.name = name;
            customer.acceptedPolicyVersion = data.policyVersion;
        }
    }

    /**
     * A corporate account its callers log in to with the account number, a caller (one of
     * callerNames when any are given, else any name) and the PIN (none when null). Replaces an
     * account of the same number.
     */
    public void setCorporateAccount(String accountNumber, String accountName, String pin, String... callerNames) {
        synchronized (state) {
            State.Account account = state.account(accountNumber);
            if (account == null) {
                account = new State.Account();
                state.accounts.put(accountNumber.trim().toUpperCase(), account);
            }
            account.number = accountNumber.trim();
            account.name = accountName;
            account.pin = pin;
            account.callers = new ArrayList<>(Arrays.asList(callerNames));
            account.banned = false;
        }
    }

    /**
     * Puts the retail customer of the phone, or the corporate account of the number, on hold: its
     * sessions end (the next call answers 401) and its logins are refused ("account on hold"), so
     * the app's relogin reports problems.
     */
    public void ban(String phoneOrAccountNumber) {
        synchronized (state) {
            State.Customer customer = state.retailByPhone(phoneOrAccountNumber);
            if (customer != null) {
                customer.banned = true;
                state.endSessions(customer);
            }
            State.Account account = state.account(phoneOrAccountNumber);
            if (account != null) {
                account.banned = true;
                for (State.Customer caller : new ArrayList<>(state.customers)) {
                    if (caller.account == account) {
                        state.endSessions(caller);
                    }
                }
            }
            if (customer == null && account == null) {
                throw new IllegalArgumentException("no customer or account " + phoneOrAccountNumber);
            }
        }
    }

    /**
     * Whether the payment provider stand-in accepts cards and PayPal (declined by default).
     */
    public void setPaymentsAccepted(boolean accepted) {
        synchronized (state) {
            state.paymentsAccepted = accepted;
        }
    }

    /**
     * Moves the booking with the number one step on, as its driver would:
     * WAITING_FOR_CONFIRMATION -> BOOKED (a driver is assigned) -> PASSENGER_ON_BOARD -> COMPLETED.
     * Returns the new status.
     */
    public String advanceBooking(String bookingNumber) {
        synchronized (state) {
            State.Booking booking = state.bookingByNumber(bookingNumber);
            if (booking == null || !booking.isActive()) {
                throw new IllegalArgumentException("no active booking " + bookingNumber);
            }
            BookingCalls.advance(this, booking);
            return booking.status;
        }
    }

    /**
     * Whether the app confirmed the push message with the id (/notification/confirm).
     */
    public boolean pushConfirmed(String pushMessageId) {
        synchronized (state) {
            return state.confirmedPushMessages.contains(pushMessageId);
        }
    }

    /**
     * Whether a device sent this push token (/device/pushToken).
     */
    public boolean hasPushToken(String token) {
        synchronized (state) {
            return state.pushTokens.containsValue(token);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path.startsWith("/pages/")) {
                String page = Json.str(Json.obj(data.root, "pages"), path.substring("/pages/".length()));
                if (page == null || !"GET".equals(exchange.getRequestMethod())) {
                    send(exchange, 404, "text/plain", "not found");
                } else {
                    send(exchange, 200, "text/html; charset=UTF-8", page);
                }
                return;
            }
            if (path.startsWith("/job/payment/")) {
                String page;
                synchronized (state) {
                    page = pages.page(path, exchange.getRequestURI().getRawQuery(),
                            new Request(new JsonObject(), exchange.getRequestHeaders(), state));
                }
                send(exchange, page != null ? 200 : 404, "text/html; charset=UTF-8", page != null ? page : "not found");
                return;
            }
            if (path.equals("/maps/api/directions/json")) {
                send(exchange, 200, "application/json; charset=UTF-8", Directions.answer(exchange.getRequestURI().getRawQuery()));
                return;
            }
            Call call = calls.get(path);
            if (call == null) {
                send(exchange, 404, "text/plain", "not found");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only");
                return;
            }
            JsonObject body;
            try {
                String text = read(exchange.getRequestBody());
                JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                send(exchange, 400, "text/plain", "bad JSON");
                return;
            }
            JsonObject answer;
            try {
                synchronized (state) {
                    answer = call.answer(new Request(body, exchange.getRequestHeaders(), state));
                }
            } catch (Request.HttpError e) {
                send(exchange, e.code, "application/json; charset=UTF-8", "{}");
                return;
            }
            send(exchange, 200, "application/json; charset=UTF-8", new Gson().toJson(answer));
        } catch (IllegalArgumentException | UnsupportedOperationException | ClassCastException e) {
            send(exchange, 400, "text/plain", "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Adds the calls of a domain to the map, by path.
     */
    abstract static class Calls {
        final BackendServer server;
        final State state;
        final ReferenceData data;

        Calls(BackendServer server) {
            this.server = server;
            this.state = server.state;
            this.data = server.data;
        }

        abstract void register(Map<String, Call> calls);

        /**
         * The refusal when the customer's list of the type has none with this id.
         */
        static JsonObject unknownBooking() {
            return Json.refused("The booking is not known.");
        }

        /**
         * The initial settings with the policy and terms pages of this server.
         */
        JsonObject initialSettingsJson(boolean requirePolicyAgreement) {
            JsonObject settings = new JsonObject();
            settings.addProperty("requirePolicyAgreement", requirePolicyAgreement);
            settings.add("initialCreditCardScreenMode", Json.obj(data.root, "initialSettings").get("initialCreditCardScreenMode"));
            settings.addProperty("privacyPolicyUrl", server.url() + "pages/privacy-policy");
            settings.addProperty("termsAndConditionUrl", server.url() + "pages/terms");
            return settings;
        }

        List<String> customerTypes(Request request) {
            List<String> types = new ArrayList<>();
            for (JsonElement e : Json.arr(request.body, "customerTypes")) {
                types.add(e.getAsString());
            }
            return types;
        }
    }
}
