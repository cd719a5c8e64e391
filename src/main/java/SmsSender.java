import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender
        implements Runnable {
    // notified after the message was sent
    private final SoftKey sent;
    // notified when sending failed
    private final SoftKey failed;
    private final String recipient;
    private final String message;
    private final String url;

    static {
        Static.regClass(48);
        cinitclone();
    }

    public final void run() {
        MessageConnection connection = null;
        try {
            // The url both opens the connection and serves as the message address; recipient only
            // appears in the log line.
            TextMessage message;
            (message = (TextMessage) (connection = (MessageConnection) Connector.open(url))
                    .newMessage("text"))
                    .setAddress(url);
            message.setPayloadText(this.message);
            connection.send(message);
            System.out.println(String.valueOf(new StringBuilder("SMS data: ")
                    .append(this.message)
                    .append(", to: ")
                    .append(recipient)));
            // Reached only after send returns; if this call throws, the catch below calls failed
            // as well.
            sent.execute();
            return;
        } catch (Exception e) {
            // Any exception from opening, addressing or sending is swallowed here rather than
            // rethrown.
            failed.execute();
            return;
        } finally {
            // the connection is closed whether the message went or not
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (Exception e) {
            }
        }
    }

    SmsSender(String url,
            String message, String recipient,
            SoftKey sent,
            SoftKey failed) {
        this.url = url;
        this.message = message;
        this.recipient = recipient;
        this.sent = sent;
        this.failed = failed;
    }

    /** Sends text to the sms:// url on a thread of its own, then runs sent or failed. */
    public static void send(String text, String url, SoftKey sent, SoftKey failed) {
        new Thread(new SmsSender(url, text, url, sent, failed)).start();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
