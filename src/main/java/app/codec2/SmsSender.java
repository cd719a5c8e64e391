/*
 * Sends one text message on a worker thread. It opens a message connection to the stored address,
 * builds and sends a text message, and then calls the success listener, or the error listener on
 * any exception.
 */
package app.codec2;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

/** Runs in a thread. */
public final class SmsSender implements Runnable {
  private final Listener listener;
  private final Listener errorListener;
  private final String text;
  private final String recipient;
  private final String address;

  public final void run() {
    MessageConnection msg = null;
    try {
      msg = (MessageConnection) Connector.open(address);
      TextMessage textmsg = (TextMessage) msg.newMessage(MessageConnection.TEXT_MESSAGE);

      // The destination is the same address string used to open the connection; recipient is only
      // printed.
      textmsg.setAddress(address);
      textmsg.setPayloadText(text);
      msg.send(textmsg);

      System.out.println("SMS data: " + text + ", to: " + recipient);
      listener.dispatch();
    } catch (Exception e) {
      // Also reached if the success listener itself throws, so both listeners may run.
      errorListener.dispatch();
    } finally {
      // the connection is closed whether the message went or not
      try {
        if (msg != null) {
          msg.close();
        }
      } catch (Exception e) {
      }
    }
  }

  SmsSender(
      String address,
      String text,
      String recipient,
      Listener listener,
      Listener errorListener) {
    this.address = address;
    this.text = text;
    this.recipient = recipient;
    this.listener = listener;
    this.errorListener = errorListener;
  }

  static {
    Static.regClass(48);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
