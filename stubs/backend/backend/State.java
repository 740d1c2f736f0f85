// Stand-in for the booking backend the app talks to over REST: its in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the server keeps: customers and corporate accounts, sessions, bookings, one-time
 * codes and the devices' keys and push tokens. Calls run one at a time on it (the server locks
 * it), so nothing here is synchronised itself.
 */
final class State {

    static final String RETAIL = "RETAIL";
    static final String CORPORATE = "CORPORATE";
    static final String ANONYMOUS = "ANONYMOUS";

    static final String WAITING_FOR_CONFIRMATION = "WAITING_FOR_CONFIRMATION";
    static final String BOOKED = "BOOKED";
    static final String PASSENGER_ON_BOARD = "PASSENGER_ON_BOARD";
    /**
     * Ended bookings; the app knows no such status (it reads them as not active).
     */
    static final String COMPLETED = "COMPLETED";
    static final String CANCELLED = "CANCELLED";

    static final class Account {
        String number;
        String name;
        String pin;
        List<String> callers = new ArrayList<>();
        boolean banned;
    }

    static final class Customer {
        final UUID id = UUID.randomUUID();
        final String type;
        String phone;
        String password;
        String name;
        String email;
        boolean notifications = true;
        boolean banned;
        int acceptedPolicyVersion;
        Account account;
        String deviceId;
        String defaultPaymentType;
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> payPalAccounts = new ArrayList<>();
        final List<Favourite> favourites = new ArrayList<>();
        long favouritesUpdateDate;
        JsonObject position;
        /**
         * The vouchers and loyalty cards given by a promo code; the referral code given out, and
         * the customer whose referral code brought this one.
         */
        final List<UUID> discountIds = new ArrayList<>();
        String referralCode;
        Customer referredBy;

        Customer(String type) {
            this.type = type;
        }

        boolean refused() {
            return banned || (account != null && account.banned);
        }
    }

    static final class Session {
        final UUID token = UUID.randomUUID();
        final Customer customer;
        final String deviceId;

        Session(Customer customer, String deviceId) {
            this.customer = customer;
            this.deviceId = deviceId;
        }
    }

    static final class Favourite {
        UUID id;
        String name;
        String note;
        JsonObject address;
    }

    static final class Stop {
        final UUID id = UUID.randomUUID();
        final JsonObject address;
        /** A delivery stop's contact, what is done there (operationType, signatureRequired) and whether it pays. */
        final JsonObject delivery = new JsonObject();

        Stop(JsonObject address) {
            this.address = address;
        }

        Double latitude() {
            return Json.dbl(address, "latitude");
        }

        Double longitude() {
            return Json.dbl(address, "longitude");
        }
    }

    static final class LostProperty {
        final UUID id = UUID.randomUUID();
        String property;
        Date date;
        String status;
    }

    static final class Booking {
        UUID id;
        String number;
        Customer customer;
        String customerType;
        String status;
        Date date;
        boolean asap;
        Date statusSince;
        Date clientConfirmTime;
        String operationType;
        JsonObject service;
        List<Stop> stops = new ArrayList<>();
        JsonArray passengers = new JsonArray();
        JsonObject contact;
        String notes;
        Integer numberOfPassengers;
        Integer smallBagsNumber;
        Integer bigBagsNumber;
        JsonArray references = new JsonArray();
        JsonArray instructions = new JsonArray();
        JsonObject routeInfo;
        JsonObject paymentType;
        UUID creditCardId;
        UUID payPalAccountId;
        JsonObject voucher;
        JsonObject loyaltyCard;
        double price;
        Double extPrice;
        JsonObject driver;
        double[] driverStart;
        int driverMinutes;
        int version = 1;
        boolean hidden;
        boolean favourite;
        String favouriteName;
        Integer rate;
        Boolean rateSkipped;
        String comment;
        Double tip;
        Double cancellationChargeTold;
        final List<LostProperty> lostProperties = new ArrayList<>();

        boolean isActive() {
            return WAITING_FOR_CONFIRMATION.equals(status) || BOOKED.equals(status) || PASSENGER_ON_BOARD.equals(status);
        }

        void changed() {
            version++;
        }

        void setStatus(String status) {
            this.status = status;
            this.statusSince = new Date();
            changed();
        }

        /**
         * The booking as the app stores it (BookingDetails; "id" is the booking's id, the
         * service's and payment entities' "id" their server ids).
         */
        JsonObject json(String currency) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id.toString());
            o.addProperty("customerType", customerType);
            o.addProperty("number", number);
            o.add("date", Json.date(date));
            if (customer.account != null) {
                o.addProperty("account", customer.account.name);
            }
            o.addProperty("status", status);
            o.add("service", serviceJson(service, customerType));
            if (driver != null) {
                o.add("driver", driver.deepCopy());
            }
            if (numberOfPassengers != null) {
                o.addProperty("numberOfPassengers", numberOfPassengers);
            }
            o.addProperty("notes", notes);
            if (rate != null) {
                o.addProperty("rate", rate);
            }
            if (rateSkipped != null) {
                o.addProperty("rateSkipped", rateSkipped);
            }
            o.addProperty("favourite", favourite);
            o.addProperty("favouriteName", favouriteName);
            o.addProperty("hidden", hidden);
            o.add("price", Json.price(Json.derived(id, "price"), price, currency));
            if (extPrice != null) {
                o.add("extPrice", Json.price(Json.derived(id, "extPrice"), extPrice, currency));
            }
            if (contact != null) {
                o.add("contact", contact.deepCopy());
            }
            if (voucher != null) {
                o.add("voucher", voucher.deepCopy());
            }
            if (loyaltyCard != null) {
                o.add("loyaltyCard", loyaltyCard.deepCopy());
            }
            JsonArray stopArray = new JsonArray();
            int order = 0;
            for (Stop stop : stops) {
                JsonObject s = new JsonObject();
                s.addProperty("id", stop.id.toString());
                s.add("address", stop.address.deepCopy());
                for (Map.Entry<String, JsonElement> entry : stop.delivery.entrySet()) {
                    s.add(entry.getKey(), entry.getValue().deepCopy());
                }
                s.addProperty("order", order++);
                stopArray.add(s);
            }
            o.add("stops", stopArray);
            o.add("passengers", passengers.deepCopy());
            o.add("references", references.deepCopy());
            o.add("instructions", instructions.deepCopy());
            if (routeInfo != null) {
                o.add("routeInfo", routeInfo.deepCopy());
            }
            if (smallBagsNumber != null) {
                o.addProperty("smallBagsNumber", smallBagsNumber);
            }
            if (bigBagsNumber != null) {
                o.addProperty("bigBagsNumber", bigBagsNumber);
            }
            o.addProperty("asap", asap);
            o.addProperty("amendable", WAITING_FOR_CONFIRMATION.equals(status) || BOOKED.equals(status));
            o.addProperty("cancellable", WAITING_FOR_CONFIRMATION.equals(status) || BOOKED.equals(status));
            if (paymentType != null) {
                JsonObject p = paymentType.deepCopy();
                p.addProperty("customerType", customerType);
                o.add("paymentType", p);
            }
            if (creditCardId != null) {
                JsonObject card = new JsonObject();
                card.addProperty("id", creditCardId.toString());
                o.add("creditCard", card);
            }
            if (payPalAccountId != null) {
                JsonObject account = new JsonObject();
                account.addProperty("id", payPalAccountId.toString());
                o.add("payPalAccount", account);
            }
            o.addProperty("version", version);
            o.add("flags", new JsonArray());
            return o;
        }
    }

    static final class SentCode {
        String code;
        long sentAt;
    }

    final ReferenceData data;
    final Map<UUID, Session> sessions = new HashMap<>();
    final List<Customer> customers = new ArrayList<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    final Map<String, SentCode> codes = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();
    final Set<String> confirmedPushMessages = new HashSet<>();
    final Map<String, String[]> apiKeys = new HashMap<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final long startTime = System.currentTimeMillis();
    int nextBookingNumber = 100001;
    boolean paymentsAccepted;

    State(ReferenceData data) {
        this.data = data;
    }

    /**
     * The service as the app reads it (JobService: "id" is the server id).
     */
    static JsonObject serviceJson(JsonObject service, String customerType) {
        JsonObject o = new JsonObject();
        o.add("id", service.get("id"));
        o.add("caption", service.get("caption"));
        o.add("passengerCount", service.get("passengerCount"));
        o.add("asapOnly", service.get("asapOnly"));
        o.add("delivery", service.get("delivery"));
        o.addProperty("customerType", customerType);
        return o;
    }

    /**
     * Digits with a leading "+" kept: how phones are compared.
     */
    static String normalisePhone(String phone) {
        if (phone == null) {
            return null;
        }
        String trimmed = phone.trim();
        String digits = trimmed.replaceAll("[^0-9]", "");
        return trimmed.startsWith("+") ? "+" + digits : digits;
    }

    Customer retailByPhone(String phone) {
        String wanted = normalisePhone(phone);
        for (Customer c : customers) {
            if (RETAIL.equals(c.type) && wanted != null && wanted.equals(c.phone)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The customer who was given the referral code (case ignored), or null.
     */
    Customer byReferralCode(String code) {
        for (Customer c : customers) {
            if (c.referralCode != null && c.referralCode.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    Customer newRetail(String phone) {
        Customer c = new Customer(RETAIL);
        c.phone = normalisePhone(phone);
        c.defaultPaymentType = defaultPaymentType(RETAIL);
        customers.add(c);
        return c;
    }

    Account account(String number) {
        return number != null ? accounts.get(number.trim().toUpperCase()) : null;
    }

    /**
     * The corporate customer standing for the caller of the account, made on its first login.
     */
    Customer corporateCaller(Account account, String caller) {
        for (Customer c : customers) {
            if (c.account == account && c.name != null && c.name.equalsIgnoreCase(caller)) {
                return c;
            }
        }
        Customer c = new Customer(CORPORATE);
        c.account = account;
        c.name = caller;
        c.defaultPaymentType = defaultPaymentType(CORPORATE);
        customers.add(c);
        return c;
    }

    /**
     * The customer without an account of the device.
     */
    Customer anonymous(String deviceId) {
        for (Customer c : customers) {
            if (ANONYMOUS.equals(c.type) && c.deviceId.equals(deviceId)) {
                return c;
            }
        }
        Customer c = new Customer(ANONYMOUS);
        c.deviceId = deviceId;
        c.defaultPaymentType = defaultPaymentType(ANONYMOUS);
        customers.add(c);
        return c;
    }

    private String defaultPaymentType(String customerType) {
        return Json.str(data.customerTypeSettings(customerType), "defaultPaymentType");
    }

    Session openSession(Customer customer, String deviceId) {
        Session session = new Session(customer, deviceId);
        sessions.put(session.token, session);
        return session;
    }

    void endSessions(Customer customer) {
        Iterator<Session> it = sessions.values().iterator();
        while (it.hasNext()) {
            if (it.next().customer == customer) {
                it.remove();
            }
        }
    }

    void removeCustomer(Customer customer) {
        endSessions(customer);
        customers.remove(customer);
    }

    List<Booking> bookingsOf(Customer customer) {
        List<Booking> result = new ArrayList<>();
        for (Booking b : bookings) {
            if (b.customer == customer) {
                result.add(b);
            }
        }
        return result;
    }

    Booking booking(Customer customer, UUID id) {
        for (Booking b : bookings) {
            if (b.customer == customer && b.id.equals(id)) {
                return b;
            }
        }
        return null;
    }

    Booking bookingByNumber(String number) {
        for (Booking b : bookings) {
            if (b.number.equals(number)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Whether the driver takes an active booking now.
     */
    boolean driverBusy(UUID driverId) {
        for (Booking b : bookings) {
            if (b.isActive() && b.driver != null && driverId.toString().equals(Json.str(b.driver, "id"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject driverJson(JsonObject driver) {
        JsonObject o = new JsonObject();
        o.add("id", driver.get("id"));
        o.add("name", driver.get("name"));
        o.add("photoId", driver.get("photoId"));
        return o;
    }

    static JsonObject contact(String name, String phone, String email, String customerType) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        o.addProperty("email", email);
        o.addProperty("customerType", customerType);
        return o;
    }

    /**
     * Copies an entity the app sent to keep it on the server: its local id is replaced by one of
     * the server's.
     */
    static JsonObject keep(JsonObject entity) {
        JsonObject copy = entity.deepCopy();
        copy.addProperty("id", UUID.randomUUID().toString());
        copy.remove("addressSearch");
        JsonObject restrictions = Json.obj(copy, "restrictions");
        if (restrictions != null) {
            restrictions.addProperty("id", UUID.randomUUID().toString());
        }
        return copy;
    }

    static JsonArray keepAll(JsonArray entities) {
        JsonArray result = new JsonArray();
        for (JsonElement e : entities) {
            if (e.isJsonObject()) {
                result.add(keep(e.getAsJsonObject()));
            }
        }
        return result;
    }
}
