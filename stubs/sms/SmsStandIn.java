/*
 * STAND-IN, not part of the program: the phone's SMS sending (javax.wireless.messaging, JSR 120).
 * MicroEmulator only serves the API and a connection that opens nothing, so the emulator is started
 * with "--impl SmsStandIn", which makes Connector.open("sms://...") reach this class. A message to
 * a short code pays for something, so every send fails with an IOException (unpaid) unless a test
 * has set acceptNext itself; that lets one send through.
 */
import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public final class SmsStandIn extends ConnectorAdapter implements ImplementationInitialization {
    /** Set only by a test: the next send goes through. */
    public static boolean acceptNext;
    /** The connections opened and not closed yet. */
    public static volatile int openConnections;

    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", this);
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    public Connection open(String url, int mode, boolean timeouts) {
        openConnections++;
        return new Sms();
    }

    static final class Sms implements MessageConnection, TextMessage {
        private String address;
        private String text;

        /**
         * Type is ignored: always a text message, unlike JSR 120's binary type.
         */
        public Message newMessage(String type) {
            return new Sms();
        }

        public Message newMessage(String type, String address) {
            Sms message = new Sms();
            message.address = address;
            return message;
        }

        public void send(Message message) throws IOException {
            if (!acceptNext) {
                throw new IOException("SMS not paid: stand-in sends nothing");
            }
            acceptNext = false;
        }

        public int numberOfSegments(Message message) {
            return 1;
        }

        public Message receive() throws IOException {
            throw new IOException("stand-in receives nothing");
        }

        public void setMessageListener(MessageListener listener) {
        }

        /**
         * Every call decrements, unlike a real Connection, where closing twice has no effect.
         */
        public void close() {
            openConnections--;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
