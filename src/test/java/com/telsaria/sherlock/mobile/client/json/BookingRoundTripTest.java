/*
 * Checks that a booking confirmed against the test backend comes back as an entity, is stored and
 * reloaded from the database, and is written back to JSON in the server's form. The first test
 * confirms a two-stop job through ConfirmJobAction and checks the returned entity. It then loads
 * the booking again with BookingDetailsDbHelper and serializes the loaded copy with the app's
 * JsonManager. The second test checks how an unknown delivery status is read and how a known one
 * is written. Both take their JsonManager and DbManager from the app's meta scope.
 */
package com.telsaria.sherlock.mobile.client.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.actions.history.BookingDetailsDbHelper;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DeliveryStatus;

import org.junit.Test;

import java.util.Date;
import java.util.UUID;

/**
 * SherlockJsonManager between the app's entities and the server's JSON, and the database the booking is stored in.
 */
public class BookingRoundTripTest extends AppTestBase {

    /**
     * Server-side id given to the job's service; the test expects it to survive as serverEntityId
     * and as the service id in the written JSON, but not as the local id.
     */
    private static final UUID STANDARD = UUID.fromString("79ee4fb5-6c7d-5d44-80ad-883ed4038bdb");

    /**
     * Taken from the app's meta scope rather than built here, so the tests exercise the JSON setup
     * the app itself uses.
     */
    private final JsonManager json = (JsonManager) MetaHelper.appMetaScope().getMetaProducer(JsonManager.class).getInstance();

    /**
     * Builds a stop with only its coordinates set, which is all the confirmation below gives each
     * stop.
     */
    private static Stop stop(double latitude, double longitude) {
        Stop stop = new Stop();
        stop.address = new Address();
        stop.address.latitude = latitude;
        stop.address.longitude = longitude;
        return stop;
    }

    @Test
    public void bookingTheBackendMadeIsReadStoredAndWrittenBackInServerForm() {
        // Logs in as a retail customer before anything is confirmed, matching the RETAIL customer
        // type passed to the action.
        loggedInRetail();
        JobContext job = new JobContext();
        job.service = new JobService();
        job.service.serverEntityId = STANDARD;
        job.paymentType = new PaymentType();
        job.paymentType.code = "CASH";
        job.stops.add(stop(51.508, -0.1281));
        job.stops.add(stop(51.5194, -0.127));

        // The booking checked below is the one the action returns, not the JobContext that was
        // sent.
        BookingDetails booking = execute(new ConfirmJobAction(job, CustomerType.RETAIL, false, new Date())).value.booking;

        assertEquals(BookingStatus.BOOKED, booking.status);
        assertEquals(CustomerType.RETAIL, booking.customerType);
        assertEquals(STANDARD, booking.service.serverEntityId);
        // The service gets a local id of its own, distinct from the server id it was sent with.
        assertNotEquals(STANDARD, booking.service.id);
        // Each stop points back to the very booking object, and stops keep their place in the
        // list: the second stop has order 1, so order counts from zero.
        assertSame(booking, booking.getStops().get(1).bookingDetails);
        assertEquals(1, booking.getStops().get(1).order);
        DbManager db = (DbManager) MetaHelper.appMetaScope().getMetaProducer(DbManager.class).getInstance();
        // Reloads by local id, so the assertions that follow check what the database held rather
        // than the in-memory entity.
        BookingDetails stored = BookingDetailsDbHelper.loadBooking(db, booking.id);
        assertEquals(booking.number, stored.number);
        assertEquals(BookingStatus.BOOKED, stored.status);
        assertEquals("CASH", stored.paymentType.code);
        // Latitude is a double, hence the 1e-9 tolerance; 51.5194 is the second stop's latitude as
        // set above.
        assertEquals(51.5194, stored.getStops().get(1).address.latitude, 1e-9);
        // Serializing the reloaded copy checks that the server form is rebuilt from stored fields:
        // the nested service carries the server id under id, and the status is written by its enum
        // name.
        JsonObject written = JsonParser.parseString(json.serialize(stored)).getAsJsonObject();
        assertEquals(STANDARD.toString(), written.getAsJsonObject("service").get("id").getAsString());
        assertEquals("BOOKED", written.get("status").getAsString());
    }

    @Test
    public void unknownDeliveryStatusReadsAsUndefined() {
        // An enum value the app does not know reads as UNDEFINED rather than failing, while a
        // known value is written as its quoted name.
        assertEquals(DeliveryStatus.UNDEFINED, json.deserialize("{\"deliveryStatus\":\"LOST_IN_TRANSIT\"}", Stop.class).deliveryStatus);
        assertEquals("\"PARCEL_TAKEN\"", json.serialize(DeliveryStatus.PARCEL_TAKEN));
    }
}
