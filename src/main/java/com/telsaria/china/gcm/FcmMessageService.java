/*
 * Receives Firebase push messages, matches the "type" data field to a GcmMessageType constant, and
 * publishes that constant with its payload on the MetaHelper event bus. The constructor injects
 * prefs and jsonManager, and onCreate builds the list of candidate type classes. onMessageReceived
 * then searches that list in order, so onCreate must have run before any message is handled. An
 * empty list, a missing type or an unknown id ends handling with an error log, and nothing is
 * published.
 */
package com.telsaria.china.gcm;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.IdEnumUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.brooth.jeta.collector.TypeCollector;
import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.Producer;

@TypeCollector
@Producer
public class FcmMessageService extends FirebaseMessagingService {
    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected JsonManager jsonManager;

    /**
     * Filled in onCreate: first the GcmMessageType producer's entity class, if one is implemented,
     * then the classes collected for GcmMessageTypeEnum. This order decides which class wins when
     * two of them share an id.
     */
    protected List<Class> typeClasses = null;

    public FcmMessageService() {
        MetaHelper.inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.INSTANCE.v("onCreate()");
        typeClasses = new ArrayList<>();
        MetaProducer gcmMessageTypeProducer = MetaHelper.appMetaScope().getMetaProducer(GcmMessageType.class);
        if (gcmMessageTypeProducer.isImplemented())
            typeClasses.add(gcmMessageTypeProducer.getEntityClass());
        typeClasses.addAll(MetaHelper.collectTypes(getClass(), GcmMessageTypeEnum.class));
    }

    @Override
    public void onMessageReceived(RemoteMessage intent) {
        Logger logger = Logger.INSTANCE;
        logger.v("onHandleIntent()");

        if (typeClasses.isEmpty()) {
            logger.e("No message type enums. ignore push");
            return;
        }

        Map<String, String> data = intent.getData();

        String messageTypeId = data.get("type");
        String payloadJson = data.get("payload");

        logger.d(String.format("gcm: {type: %1$s, payload: %2$s}", messageTypeId, payloadJson));

        if (messageTypeId == null) {
            logger.e("Unknown GCM message type. ignore push");
            return;
        }

        GcmMessageType identifiableEnum = null;

        for (Class typeClass : typeClasses) {
            // This check runs only on classes reached before a match, so a wrongly typed class
            // later in the list goes unnoticed once an earlier class matches.
            if (!GcmMessageType.class.isAssignableFrom(typeClass)) {
                throw new IllegalArgumentException(typeClass.getCanonicalName() + " not implements GcmMessageType");
            }

            // A null result means this class has no constant with the id, and the loop moves on to
            // the next class.
            identifiableEnum = (GcmMessageType) IdEnumUtils.getById(typeClass, messageTypeId);
            if (identifiableEnum != null)
                break;
        }

        if (identifiableEnum == null) {
            logger.e("No matching enum for messageType: '%s'. ignore push", messageTypeId);
            return;
        }

        // Example: with payload class Foo and payload {"a":1}, the result is a deserialized Foo. A
        // null payload, a null payload class or String as the class keeps the raw text, which may
        // itself be null.
        Object payload = null;

        // Raw string payloads are passed as is; anything else is deserialized into the declared payload class
        if (payloadJson != null && identifiableEnum.getPayloadClass() != null && identifiableEnum.getPayloadClass() != String.class) {
            payload = jsonManager.deserialize(payloadJson, identifiableEnum.getPayloadClass());
        } else {
            payload = payloadJson;
        }

        MetaHelper.bus().publish(new GcmMessageReceivedEvent<>(identifiableEnum, payload));
    }

    @Override
    public void onNewToken(@NonNull String token) {
        sendTokenToServer(token);
    }

    public void sendTokenToServer(String token) {}

    /**
     * Inner, non-static class, so each event holds a reference to the service that created it. Its
     * BaseMessage id is the matched type's id.
     */
    public class GcmMessageReceivedEvent<P> extends BaseMessage {
        private GcmMessageType type;
        private P payload;

        public GcmMessageReceivedEvent(GcmMessageType type, P payload) {
            super(type.getId());
            this.type = type;
            this.payload = payload;
        }

        public P getPayload() {
            return payload;
        }

        public GcmMessageType getType() {
            return type;
        }
    }
}
