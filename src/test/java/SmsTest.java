/*
 * Starts the emulator headless with SmsStandIn as the SMS implementation, then feeds server
 * messages straight to Controller. It checks the notice shown for a failed and a sent SMS, and
 * that a URL message hands the link to the platform and ends the program. The tests run in name
 * order, so the SMS test runs before the URL test, which leaves the emulator at its launcher.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** The server's SMS request through the stand-in SMS connection, and the server's link opened. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmsTest {
    @BeforeClass
    public static void start() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--usesystemclassloader", "--impl", "SmsStandIn", "GameMidlet"});
        Phone.waitFor("the engine", () -> Game.instance != null);
    }

    /**
     * The payload is written and then wrapped in a new ChunkCodec, as if it had come from the
     * socket. Controller handles it without any network.
     */
    private static void smsFromServer() throws Exception {
        ChunkCodec message = new ChunkCodec(Cmd.SMS);
        message.getOutput().writeUTF("NAP 100");
        message.getOutput().writeShort(8785);
        Controller.getInstance().handle(new ChunkCodec(Cmd.SMS, message.getBytes()));
    }

    private static void seeNoticeAndClose(final String[] texts) throws Exception {
        Phone.waitFor("the notice", () -> Game.dialog != null);
        // The expected text is the entry for the stored "indLanguage" setting (0 when unset),
        // compared with the dialog's lines joined by spaces.
        assertEquals(texts[Res.loadInt("indLanguage", 0)], String.join(" ", ((MessageDialog) Game.dialog).lines));
        Game.instance.keyPressed(-6); // the left soft key: the notice's OK
        Phone.waitFor("the notice to close", () -> Game.dialog == null);
    }

    @Test
    public void smsIsUnpaidAndFailsUnlessTheStandInAccepts() throws Exception {
        // The first request fails because SmsStandIn has not been told to accept. Setting
        // acceptNext makes the second one succeed.
        smsFromServer();
        seeNoticeAndClose(Res.textSmsFailed);
        SmsStandIn.acceptNext = true;
        smsFromServer();
        seeNoticeAndClose(Res.textSmsSent);
        // Each of the two requests opened a connection, and both must be closed afterwards.
        Phone.waitFor("both connections closed", () -> SmsStandIn.openConnections == 0);
    }

    @Test
    public void urlGoesToThePlatformAndTheProgramEnds() throws Exception {
        final String[] shown = new String[1];
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable e) {
                shown[0] = text;
            }
        });
        String link = "http://" + Cmd.host + "/nap";
        ChunkCodec message = new ChunkCodec(Cmd.URL);
        message.getOutput().writeUTF(link);
        Controller.getInstance().handle(new ChunkCodec(Cmd.URL, message.getBytes()));
        // The listener catches the emulator's message for the platform request; its text must end
        // with the link.
        Callable<Boolean> handedOver = () -> shown[0] != null && shown[0].endsWith(link);
        Phone.waitFor("the platform request", handedOver);
        // The program has ended, so the emulator's current MIDlet is no longer GameMidlet.
        assertNotSame(GameMidlet.instance, MIDletBridge.getCurrentMIDlet()); // back at the emulator's launcher
    }
}
