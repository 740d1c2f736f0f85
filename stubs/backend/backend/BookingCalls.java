// Stand-in for the booking backend the app talks to over REST: prices, delays, bookings, partner offers and cancellation.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * /booking/*. A price is the service's base fare, its rate per km over the straight-line distance
 * between consecutive stops (and back to the pickup for wait-and-return), its rate per minute for
 * as-directed minutes and per extra passenger, at least its minimum fare, raised by the night
 * surcharge and lowered by the voucher's and loyalty card's discounts. A delay is the driving time
 * of the nearest free driver of the service to the pickup, plus two minutes; with no free driver,
 * a partner driver can be offered. An ASAP booking with a free driver is BOOKED with that driver,
 * without one it waits for confirmation; a booking for later is BOOKED.
 */
final class BookingCalls extends BackendServer.Calls {

    static final int SET_OFF_MINUTES = 2;
    static final long PAST_PICKUP_TOLERANCE_MS = 5 * 60_000L;

    BookingCalls(BackendServer server) {
        super(server);
    }

    @Override
    void register(Map<String, BackendServer.Call> calls) {
        calls.put("/booking/calculatePrice", this::calculatePrice);
        calls.put("/booking/calculateDelay", this::calculateDelay);
        calls.put("/booking/calculateArrivalDelay", this::calculateArrivalDelay);
        calls.put("/booking/serviceDelays", this::serviceDelays);
        calls.put("/booking/confirm", this::confirm);
        calls.put("/booking/checkOffer", this::checkOffer);
        calls.put("/booking/makeOffer", this::makeOffer);
        calls.put("/booking/passengerPosition", this::passengerPosition);
        calls.put("/booking/active", this::active);
        calls.put("/booking/cancel", this::cancel);
    }

    // ---- pricing ----

    static final class Quote {
        double full;
        double price;
        Double ext;
        Integer journeyMinutes;
        boolean showPrice;
        double[] pickup;
        String refusal;
    }

    /**
     * The price of the job (stops, route info, passengers, voucher, loyalty card) with the service
     * at the time.
     */
    Quote quote(String customerType, JsonObject service, JsonObject job, Date at) {
        Quote q = new Quote();
        if (service == null) {
            q.refusal = "The service can't be booked.";
            return q;
        }
        JsonArray stops = Json.arr(job, "stops");
        if (stops.size() == 0) {
            q.refusal = "The job has no pickup.";
            return q;
        }
        JsonObject routeInfo = Json.obj(job, "routeInfo");
        boolean destinationUnknown = Json.bool(routeInfo, "destinationUnknown");
        int asDirectedMinutes = Json.bool(routeInfo, "asDirected") && Json.integer(routeInfo, "asDirectedMinutes") != null
                ? Json.integer(routeInfo, "asDirectedMinutes") : 0;
        // The drop-off of an as-directed or destination-unknown job is a label without a position.
        boolean labelDropoff = destinationUnknown || Json.bool(routeInfo, "asDirected");
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            JsonObject address = Json.obj(stops.get(i).getAsJsonObject(), "address");
            Double lat = Json.dbl(address, "latitude");
            Double lng = Json.dbl(address, "longitude");
            if ((lat == null || lng == null) && labelDropoff && i > 0 && i == stops.size() - 1) {
                continue;
            }
            if (lat == null || lng == null) {
                q.refusal = "A stop of the job has no position.";
                return q;
            }
            points.add(new double[]{lat, lng});
        }
        q.pickup = points.get(0);
        if (!inArea(q.pickup)) {
            q.refusal = "We don't pick up there.";
            return q;
        }
        double km = 0;
        if (!destinationUnknown) {
            for (int i = 1; i < points.size(); i++) {
                km += Geo.distanceKm(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
            }
            if (Json.bool(routeInfo, "waitAndReturn") && points.size() > 1) {
                double[] last = points.get(points.size() - 1);
                km += Geo.distanceKm(last[0], last[1], q.pickup[0], q.pickup[1]);
            }
        }
        Integer requested = Json.integer(job, "numberOfPassengers");
        int passengers = requested != null && requested > 1 ? requested : 1;
        int capacity = Json.integer(service, "passengerCount");
        if (passengers > capacity) {
            q.refusal = Json.str(service, "caption") + " takes at most " + capacity + (capacity == 1 ? " passenger." : " passengers.");
            return q;
        }
        double full = Json.dbl(service, "baseFare") + Json.dbl(service, "perKm") * km
                + Json.dbl(service, "perMinute") * asDirectedMinutes
                + Json.dbl(service, "perExtraPassenger") * (passengers - 1);
        full = Math.max(full, Json.dbl(service, "minimumFare"));
        JsonObject night = Json.obj(data.root, "nightSurcharge");
        int hour = hour(at);
        if (hour >= Json.integer(night, "fromHour") || hour < Json.integer(night, "toHour")) {
            full *= Json.dbl(night, "factor");
        }
        double percent = 0;
        JsonObject voucher = Json.obj(job, "voucher");
        if (voucher != null) {
            JsonObject known = discount("vouchers", customerType, Json.uuid(voucher, "id"));
            if (known == null) {
                q.refusal = "The voucher can't be used.";
                return q;
            }
            percent += Json.dbl(known, "discountPercent");
        }
        JsonObject loyaltyCard = Json.obj(job, "loyaltyCard");
        if (loyaltyCard != null) {
            JsonObject known = discount("loyaltyCards", customerType, Json.uuid(loyaltyCard, "id"));
            if (known == null) {
                q.refusal = "The loyalty card can't be used.";
                return q;
            }
            percent += Json.dbl(known, "discountPercent");
        }
        percent = Math.min(100, percent);
        q.full = Json.round2(full);
        q.price = Json.round2(full * (100 - percent) / 100);
        q.ext = percent > 0 ? q.full : null;
        q.journeyMinutes = destinationUnknown ? null : Geo.minutes(km, Json.dbl(service, "averageSpeedKmh")) + asDirectedMinutes;
        // The customer type's booking settings say whether the price of such a trip is shown.
        JsonObject settings = Json.obj(data.customerTypeSettings(customerType), "bookingSettings");
        q.showPrice = shown(settings, "showPrice")
                && shown(settings, destinationUnknown ? "showPriceDestinationUnknown" : "showPriceWithoutDestinationUnknown");
        return q;
    }

    private static boolean shown(JsonObject settings, String key) {
        return settings == null || !settings.has(key) || settings.get(key).getAsBoolean();
    }

    private JsonObject discount(String list, String customerType, UUID id) {
        for (JsonObject d : data.discounts(list, customerType)) {
            if (Json.uuid(d, "id").equals(id)) {
                return d;
            }
        }
        return null;
    }

    /**
     * A voucher or loyalty card as the app reads it; discount is the text shown ("10%").
     */
    static JsonObject discountJson(JsonObject d, String customerType) {
        JsonObject o = new JsonObject();
        o.add("id", d.get("id"));
        o.add("name", d.get("name"));
        if (d.has("code")) {
            o.add("code", d.get("code"));
        }
        if (d.has("number")) {
            o.add("number", d.get("number"));
        }
        o.addProperty("discount", Math.round(Json.dbl(d, "discountPercent")) + "%");
        o.addProperty("customerType", customerType);
        return o;
    }

    static int hour(Date at) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(at);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    static boolean offeredAt(JsonObject service, Date at) {
        int hour = hour(at);
        return hour >= Json.integer(service, "availableFromHour") && hour < Json.integer(service, "availableToHour");
    }

    boolean inArea(double[] point) {
        JsonObject area = Json.obj(data.root, "serviceArea");
        return Geo.distanceKm(point[0], point[1], Json.dbl(area, "latitude"), Json.dbl(area, "longitude"))
                <= Json.dbl(area, "radiusKm");
    }

    /**
     * The free driver of the service nearest to the point, or null.
     */
    static JsonObject nearestFreeDriver(BackendServer server, JsonObject service, double[] point) {
        JsonObject nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (JsonObject driver : server.data.drivers()) {
            if (!Json.str(driver, "service").equals(Json.str(service, "key"))
                    || server.state.driverBusy(Json.uuid(driver, "id"))) {
                continue;
            }
            double km = Geo.distanceKm(point[0], point[1], Json.dbl(driver, "latitude"), Json.dbl(driver, "longitude"));
            if (km < nearestKm) {
                nearest = driver;
                nearestKm = km;
            }
        }
        return nearest;
    }

    static int driverMinutes(JsonObject service, JsonObject driver, double[] point) {
        double km = Geo.distanceKm(point[0], point[1], Json.dbl(driver, "latitude"), Json.dbl(driver, "longitude"));
        return Geo.minutes(km, Json.dbl(service, "averageSpeedKmh")) + SET_OFF_MINUTES;
    }

    /**
     * Minutes until a free car of the service reaches the point now; null when none is free or the
     * service is not offered now.
     */
    Integer delay(JsonObject service, double[] point) {
        if (!offeredAt(service, new Date())) {
            return null;
        }
        JsonObject driver = nearestFreeDriver(server, service, point);
        return driver != null ? driverMinutes(service, driver, point) : null;
    }

    private JsonObject service(String customerType, JsonObject job) {
        return data.service(customerType, Json.uuid(Json.obj(job, "service"), "id"));
    }

    private JsonObject calculatePrice(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject service = service(customer.type, request.body);
        Date date = Json.date(request.body, "date");
        Date at = date != null ? date : new Date();
        if (service != null && Json.bool(request.body, "needToSupportPeriod") && !offeredAt(service, at)) {
            return Json.refused(Json.str(service, "caption") + " is not offered at that time.");
        }
        Quote q = quote(customer.type, service, request.body, at);
        if (q.refusal != null) {
            return Json.refused(q.refusal);
        }
        JsonObject answer = Json.ok();
        answer.add("price", Json.price(null, q.price, data.currency));
        if (q.ext != null) {
            answer.add("extPrice", Json.price(null, q.ext, data.currency));
        }
        answer.addProperty("showPrice", q.showPrice);
        if (q.journeyMinutes != null) {
            answer.addProperty("journeyTime", q.journeyMinutes);
        }
        return answer;
    }

    private static double[] pickup(JsonObject job) {
        JsonArray stops = Json.arr(job, "stops");
        JsonObject address = stops.size() > 0 ? Json.obj(stops.get(0).getAsJsonObject(), "address") : null;
        Double lat = Json.dbl(address, "latitude");
        Double lng = Json.dbl(address, "longitude");
        return lat != null && lng != null ? new double[]{lat, lng} : null;
    }

    private JsonObject calculateDelay(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject service = service(customer.type, request.body);
        if (service == null) {
            return Json.refused("The service can't be booked.");
        }
        double[] pickup = pickup(request.body);
        if (pickup == null) {
            return Json.refused("The pickup has no position.");
        }
        JsonObject answer = Json.ok();
        Integer delay = inArea(pickup) ? delay(service, pickup) : null;
        if (delay != null) {
            answer.addProperty("delay", delay);
        }
        return answer;
    }

    /**
     * The arrival number is any value of the pickup address's fields that the data's arrivals
     * know; its delay moves the job's time (now when none). Unknown numbers answer no delay.
     */
    private JsonObject calculateArrivalDelay(Request request) throws Request.HttpError {
        request.customer();
        JsonArray stops = Json.arr(request.body, "stops");
        JsonObject address = stops.size() > 0 ? Json.obj(stops.get(0).getAsJsonObject(), "address") : null;
        JsonObject fields = Json.obj(address, "fields");
        JsonObject answer = Json.ok();
        if (fields == null) {
            return answer;
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            Integer delay = field.getValue().isJsonPrimitive() ? data.arrivalDelay(field.getValue().getAsString()) : null;
            if (delay != null) {
                Date date = Json.date(request.body, "date");
                long scheduled = date != null ? date.getTime() : System.currentTimeMillis();
                answer.addProperty("delay", delay);
                answer.add("arrivalDate", Json.date(new Date(scheduled + delay * 60_000L)));
                return answer;
            }
        }
        return answer;
    }

    private JsonObject serviceDelays(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject pickup = Json.obj(request.body, "pickup");
        Double lat = Json.dbl(pickup, "latitude");
        Double lng = Json.dbl(pickup, "longitude");
        double[] point = lat != null && lng != null ? new double[]{lat, lng} : null;
        Date now = new Date();
        JsonArray delays = new JsonArray();
        for (JsonElement id : Json.arr(request.body, "serviceIds")) {
            JsonObject item = new JsonObject();
            item.add("serviceId", id);
            JsonObject service = id.isJsonNull() ? null : data.service(customer.type, UUID.fromString(id.getAsString()));
            boolean offer = false;
            if (service == null) {
                item.addProperty("delayState", "UNAVAILABLE");
                item.addProperty("errorMsg", "The service can't be booked.");
            } else if (point == null || !inArea(point)) {
                item.addProperty("delayState", "UNAVAILABLE");
                item.addProperty("errorMsg", "We don't pick up there.");
            } else {
                Integer delay = delay(service, point);
                if (delay != null) {
                    item.addProperty("delay", delay);
                    item.addProperty("delayState", "LOADED");
                } else if (Json.bool(service, "asapOnly")) {
                    item.addProperty("delayState", "UNAVAILABLE");
                    item.addProperty("errorMsg", "No car of " + Json.str(service, "caption") + " is free now.");
                } else {
                    item.addProperty("delayState", "PREBOOK");
                }
                offer = delay == null && Json.bool(service, "partnerOffers") && offeredAt(service, now);
            }
            item.addProperty("offerServiceAvailable", offer);
            delays.add(item);
        }
        JsonObject answer = Json.ok();
        answer.add("delays", delays);
        return answer;
    }

    // ---- bookings ----

    /**
     * The payment of the job checked against the customer's payment types and saved methods; the
     * provider stand-in declines cards and PayPal unless payments are accepted.
     */
    private String pay(State.Customer customer, JsonObject job, State.Booking booking) {
        JsonObject sent = Json.obj(job, "paymentType");
        String code = sent != null ? Json.str(sent, "code") : customer.defaultPaymentType;
        UUID id = sent != null ? Json.uuid(sent, "id") : null;
        JsonObject paymentType = null;
        for (JsonObject p : data.paymentTypes(customer.type)) {
            if (Json.uuid(p, "id").equals(id) || Json.str(p, "code").equalsIgnoreCase(code != null ? code : "")) {
                paymentType = p;
            }
        }
        if (paymentType == null) {
            return "The payment type can't be used.";
        }
        booking.paymentType = paymentType.deepCopy();
        booking.creditCardId = null;
        booking.payPalAccountId = null;
        code = Json.str(paymentType, "code");
        if ("CREDIT_CARD".equals(code)) {
            UUID cardId = Json.uuid(Json.obj(job, "creditCard"), "id");
            JsonObject card = find(customer.cards, cardId);
            if (card == null) {
                return "Choose one of your saved cards.";
            }
            if (!state.paymentsAccepted) {
                return "Your card was declined.";
            }
            booking.creditCardId = Json.uuid(card, "id");
        } else if ("PAY_PAL".equals(code)) {
            UUID accountId = Json.uuid(Json.obj(job, "payPalAccount"), "id");
            JsonObject account = find(customer.payPalAccounts, accountId);
            if (account == null) {
                return "Link a PayPal account first.";
            }
            if (!state.paymentsAccepted) {
                return "PayPal declined the payment.";
            }
            booking.payPalAccountId = Json.uuid(account, "id");
        }
        return null;
    }

    /**
     * The item with the id; with no id, the first (the default).
     */
    private static JsonObject find(List<JsonObject> items, UUID id) {
        for (JsonObject item : items) {
            if (id == null || Json.uuid(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Takes the job's details into the booking.
     */
    private void fill(State.Booking booking, State.Customer customer, JsonObject service, JsonObject job, Quote q) {
        booking.customer = customer;
        booking.customerType = customer.type;
        booking.service = service;
        booking.stops = new ArrayList<>();
        for (JsonElement stop : Json.arr(job, "stops")) {
            JsonObject given = stop.getAsJsonObject();
            State.Stop kept = new State.Stop(State.keep(Json.obj(given, "address")));
            for (String key : new String[]{"operationType", "signatureRequired", "payer"}) {
                if (given.has(key)) {
                    kept.delivery.add(key, given.get(key));
                }
            }
            if (Json.obj(given, "contact") != null) {
                kept.delivery.add("contact", State.keep(Json.obj(given, "contact")));
            }
            booking.stops.add(kept);
        }
        booking.passengers = State.keepAll(Json.arr(job, "passengers"));
        JsonObject contact = Json.obj(job, "contact");
        booking.contact = contact != null ? State.keep(contact) : null;
        booking.notes = Json.str(job, "notes");
        booking.numberOfPassengers = Json.integer(job, "numberOfPassengers");
        booking.smallBagsNumber = Json.integer(job, "smallBagsNumber");
        booking.bigBagsNumber = Json.integer(job, "bigBagsNumber");
        booking.references = Json.arr(job, "references").deepCopy();
        booking.instructions = State.keepAll(Json.arr(job, "instructions"));
        JsonObject routeInfo = Json.obj(job, "routeInfo");
        booking.routeInfo = routeInfo != null ? State.keep(routeInfo) : null;
        JsonObject voucher = Json.obj(job, "voucher");
        booking.voucher = voucher != null ? discountJson(discount("vouchers", customer.type, Json.uuid(voucher, "id")), customer.type) : null;
        JsonObject loyaltyCard = Json.obj(job, "loyaltyCard");
        booking.loyaltyCard = loyaltyCard != null
                ? discountJson(discount("loyaltyCards", customer.type, Json.uuid(loyaltyCard, "id")), customer.type) : null;
        booking.price = q.price;
        booking.extPrice = q.ext;
    }

    /**
     * An ASAP booking gets the nearest free driver of its service and is BOOKED, or waits for
     * confirmation; a booking for later is BOOKED without a driver yet.
     */
    private void assign(State.Booking booking, double[] pickup) {
        booking.driver = null;
        booking.driverStart = null;
        String status = State.BOOKED;
        if (booking.asap) {
            JsonObject driver = nearestFreeDriver(server, booking.service, pickup);
            if (driver != null) {
                booking.driver = State.driverJson(driver);
                booking.driverStart = new double[]{Json.dbl(driver, "latitude"), Json.dbl(driver, "longitude")};
                booking.driverMinutes = driverMinutes(booking.service, driver, pickup);
            } else {
                status = State.WAITING_FOR_CONFIRMATION;
            }
        }
        booking.status = status;
        booking.statusSince = new Date();
    }

    /**
     * Why the pickup time can't be booked, or null.
     */
    private String timeProblem(JsonObject service, Date date) {
        long now = System.currentTimeMillis();
        Date at = date != null ? date : new Date(now);
        if (date != null && date.getTime() < now - PAST_PICKUP_TOLERANCE_MS) {
            return "The pickup time has passed.";
        }
        int maxDays = Json.integer(data.system(), "maxPrebookingDays");
        if (date != null && date.getTime() > now + maxDays * 24L * 60 * 60_000) {
            return "Bookings can be made at most " + maxDays + " days ahead.";
        }
        if (!offeredAt(service, at)) {
            return Json.str(service, "caption") + " is not offered at that time.";
        }
        return null;
    }

    private JsonObject confirm(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject job = request.body;
        JsonObject service = service(customer.type, job);
        if (service == null) {
            return Json.refused("The service can't be booked.");
        }
        Date date = Json.date(job, "date");
        String problem = timeProblem(service, date);
        if (problem != null) {
            return Json.refused(problem);
        }
        Quote q = quote(customer.type, service, job, date != null ? date : new Date());
        if (q.refusal != null) {
            return Json.refused(q.refusal);
        }
        // Only an amendment changes its source booking; a repeat or return is a new booking.
        UUID sourceId = "AMEND".equals(Json.str(job, "operationType")) ? Json.uuid(job, "sourceBookingId") : null;
        State.Booking booking;
        if (sourceId != null) {
            booking = state.booking(customer, sourceId);
            if (booking == null || !(State.WAITING_FOR_CONFIRMATION.equals(booking.status) || State.BOOKED.equals(booking.status))) {
                return Json.refused("The booking can no longer be changed.");
            }
        } else {
            booking = new State.Booking();
        }
        State.Booking checked = new State.Booking();
        String payment = pay(customer, job, checked);
        if (payment != null) {
            return Json.refused(payment);
        }
        booking.paymentType = checked.paymentType;
        booking.creditCardId = checked.creditCardId;
        booking.payPalAccountId = checked.payPalAccountId;
        fill(booking, customer, service, job, q);
        Date confirmTime = Json.date(job, "clientConfirmTime");
        booking.clientConfirmTime = confirmTime;
        booking.asap = date == null;
        booking.date = date != null ? date : confirmTime != null ? confirmTime : new Date();
        booking.operationType = Json.str(job, "operationType");
        assign(booking, q.pickup);
        if (sourceId != null) {
            booking.changed();
        } else {
            booking.id = UUID.randomUUID();
            booking.number = String.valueOf(state.nextBookingNumber++);
            state.bookings.add(booking);
        }
        JsonObject answer = Json.ok();
        answer.add("booking", booking.json(data.currency));
        return answer;
    }

    /**
     * A partner driver's offer for the job: when no driver of its service is free now.
     */
    private JsonObject offer(State.Customer customer, JsonObject job, Quote[] quoteOut) {
        JsonObject service = service(customer.type, job);
        if (service == null) {
            return Json.refused("The service can't be booked.");
        }
        Date now = new Date();
        Quote q = quote(customer.type, service, job, now);
        if (q.refusal != null) {
            return Json.refused(q.refusal);
        }
        boolean available = Json.bool(service, "partnerOffers") && offeredAt(service, now)
                && nearestFreeDriver(server, service, q.pickup) == null;
        double factor = Json.dbl(service, "partnerFactor");
        q.price = Json.round2(q.price * factor);
        q.ext = q.ext != null ? Json.round2(q.ext * factor) : null;
        quoteOut[0] = q;
        JsonObject answer = Json.ok();
        answer.addProperty("offerAvailable", available);
        answer.add("service", State.serviceJson(service, customer.type));
        answer.add("price", Json.price(null, q.price, data.currency));
        if (q.ext != null) {
            answer.add("extPrice", Json.price(null, q.ext, data.currency));
        }
        answer.addProperty("showPrice", q.showPrice);
        return answer;
    }

    private JsonObject checkOffer(Request request) throws Request.HttpError {
        return offer(request.customer(), request.body, new Quote[1]);
    }

    /**
     * Books the job with the partner driver at the offer's price (its labour share only with
     * onlyLabourCost); a price sent that is not the offer's is refused.
     */
    private JsonObject makeOffer(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        JsonObject job = request.body;
        Quote[] quote = new Quote[1];
        JsonObject offer = offer(customer, job, quote);
        if (!Json.OK.equals(Json.str(offer, "status"))) {
            return offer;
        }
        if (!Json.bool(offer, "offerAvailable")) {
            return Json.refused("No partner driver can take the job now.");
        }
        Quote q = quote[0];
        Double sentPrice = Json.dbl(Json.obj(job, "price"), "value");
        if (sentPrice != null && Math.abs(sentPrice - q.price) > 0.005) {
            return Json.refused("The offer has changed. Please check the new price.");
        }
        State.Booking booking = new State.Booking();
        String payment = pay(customer, job, booking);
        if (payment != null) {
            return Json.refused(payment);
        }
        if (Json.bool(job, "onlyLabourCost")) {
            q.price = Json.round2(q.price * Json.dbl(data.root, "partnerLabourCostShare"));
            q.ext = null;
        }
        JsonObject service = service(customer.type, job);
        fill(booking, customer, service, job, q);
        Date preferred = Json.date(job, "preferredTime");
        booking.asap = preferred == null;
        booking.date = preferred != null ? preferred : new Date();
        JsonObject partner = Json.obj(data.root, "partnerDriver");
        booking.driver = State.driverJson(partner);
        booking.driverStart = null;
        booking.driverMinutes = Json.integer(partner, "delayMinutes");
        booking.status = State.BOOKED;
        booking.statusSince = new Date();
        booking.id = UUID.randomUUID();
        booking.number = String.valueOf(state.nextBookingNumber++);
        state.bookings.add(booking);
        JsonObject answer = Json.ok();
        answer.add("booking", booking.json(data.currency));
        return answer;
    }

    private JsonObject passengerPosition(Request request) throws Request.HttpError {
        List<State.Customer> customers = request.customers();
        JsonObject position = Json.obj(request.body, "position");
        if (Json.dbl(position, "latitude") == null || Json.dbl(position, "longitude") == null) {
            return Json.refused("The position is missing.");
        }
        for (State.Customer customer : customers) {
            customer.position = position.deepCopy();
        }
        return Json.ok();
    }

    private JsonObject active(Request request) throws Request.HttpError {
        List<State.Customer> customers = request.customers();
        List<State.Booking> active = new ArrayList<>();
        boolean agreed = true;
        for (State.Customer customer : customers) {
            for (State.Booking booking : state.bookingsOf(customer)) {
                if (booking.isActive()) {
                    active.add(booking);
                }
            }
            if (!State.ANONYMOUS.equals(customer.type)) {
                agreed &= customer.acceptedPolicyVersion >= data.policyVersion;
            }
        }
        active.sort(Comparator.comparing(b -> b.date));
        JsonArray bookings = new JsonArray();
        for (State.Booking booking : active) {
            bookings.add(booking.json(data.currency));
        }
        JsonObject answer = Json.ok();
        answer.add("bookings", bookings);
        if (!agreed) {
            answer.add("initialSettings", initialSettingsJson(true));
        }
        return answer;
    }

    /**
     * A booking whose driver is on the way costs the service's cancellation charge: the first
     * request answers the charge, the next one cancels.
     */
    private JsonObject cancel(Request request) throws Request.HttpError {
        State.Customer customer = request.customer();
        State.Booking booking = state.booking(customer, Json.uuid(request.body, "bookingId"));
        if (booking == null) {
            return unknownBooking();
        }
        if (State.PASSENGER_ON_BOARD.equals(booking.status)) {
            return Json.refused("The trip has already started.");
        }
        if (!booking.isActive()) {
            return Json.refused("The booking is no longer active.");
        }
        double charge = State.BOOKED.equals(booking.status) && booking.driver != null
                ? Json.dbl(booking.service, "cancellationCharge") : 0;
        if (charge > 0 && (booking.cancellationChargeTold == null || booking.cancellationChargeTold != charge)) {
            booking.cancellationChargeTold = charge;
            JsonObject answer = new JsonObject();
            answer.addProperty("status", Json.CANCELLATION_CHARGE_CHANGED);
            answer.addProperty("errorMessage", String.format(java.util.Locale.ROOT,
                    "Cancelling now costs %.2f %s.", charge, data.currency));
            return answer;
        }
        booking.setStatus(State.CANCELLED);
        JsonObject answer = Json.ok();
        answer.add("booking", booking.json(data.currency));
        return answer;
    }

    /**
     * One step of the booking's life, as its driver would make it (BackendServer.advanceBooking).
     */
    static void advance(BackendServer server, State.Booking booking) {
        switch (booking.status) {
            case State.WAITING_FOR_CONFIRMATION:
                driveTo(server, booking);
                booking.setStatus(State.BOOKED);
                break;
            case State.BOOKED:
                if (booking.driver == null) {
                    driveTo(server, booking);
                }
                booking.setStatus(State.PASSENGER_ON_BOARD);
                break;
            case State.PASSENGER_ON_BOARD:
                booking.setStatus(State.COMPLETED);
                break;
            default:
                throw new IllegalStateException("booking " + booking.number + " has ended");
        }
    }

    /**
     * Gives the booking the nearest free driver of its service, else the partner driver.
     */
    private static void driveTo(BackendServer server, State.Booking booking) {
        State.Stop pickup = booking.stops.get(0);
        double[] point = new double[]{pickup.latitude(), pickup.longitude()};
        JsonObject driver = nearestFreeDriver(server, booking.service, point);
        if (driver != null) {
            booking.driver = State.driverJson(driver);
            booking.driverStart = new double[]{Json.dbl(driver, "latitude"), Json.dbl(driver, "longitude")};
            booking.driverMinutes = driverMinutes(booking.service, driver, point);
        } else {
            JsonObject partner = Json.obj(server.data.root, "partnerDriver");
            booking.driver = State.driverJson(partner);
            booking.driverStart = null;
            booking.driverMinutes = Json.integer(partner, "delayMinutes");
        }
    }
}
