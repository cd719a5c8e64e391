import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Chat through the chat box, the tabs and the typed commands, against the stand-in server. */
public class ChatTest {
    @Test
    public void linesGoOutAndComeBackIntoTheirTabs() throws Exception {
        // Only a run that started the emulator here clears GameMidlet.instance at the end; a
        // program another test in this JVM already started is left running.
        boolean launched = GameMidlet.instance == null;
        if (launched) {
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--usesystemclassloader", "GameMidlet"});
        }
        Phone.waitFor("the program", () -> Game.currentScreen != null);
        // Made before the connection, so the reader thread and this test do not both create the
        // tabs at once.
        ChatTabs.getInstance();
        // The test connects to whatever port() reports, not to the 0 passed here.
        StubServer server = new StubServer(0);
        server.start();
        SocketSession session = SocketSession.getInstance();
        session.handler = Controller.getInstance();
        session.connect(Cmd.host, server.port());
        try {
            Phone.waitFor("key exchange", () -> session.encrypted);
            Service.getInstance().login("test", "123456", "2.1.1");
            Service.getInstance().selectChar("hiepsi");
            Phone.waitFor("the character", () -> "hiepsi".equals(Controller.charName));

            // typed in the chat box and sent with "Chat": back into the public tab
            ChatTab pub = ChatTabs.getInstance().find(Res.publicTab[0]);
            ChatPanel panel = ChatPanel.getInstance();
            panel.open(0, GameScr.instance, Res.publicTab[0]);
            panel.input.setText("xin chao");
            panel.handle(8000, null);
            // The input is emptied and the game screen is current again as soon as the line is
            // sent, before any echo arrives.
            assertEquals("", panel.input.getText());
            assertSame(GameScr.instance, Game.currentScreen);
            Phone.waitFor("the public line", () -> pub.items.contains("c0xin chao"));
            // Each line is preceded by its sender's entry, so the entry just before the text must
            // be this character's.
            assertEquals("c3@hiepsi", pub.items.elementAt(pub.items.indexOf("c0xin chao") - 1));

            // the stand-in's other character answers privately: a private tab opens, marked unread
            Phone.waitFor("the private tab's unread mark", () -> ChatTabs.getInstance().containsName(StubServer.FRIEND));
            assertEquals(2, ChatTabs.getInstance().find(StubServer.FRIEND).mode);

            // "h" shows the time in the ticker, over the soft-key bar, and an empty line is dropped;
            // neither is sent
            int lines = pub.items.size();
            ChatScreen.send("h", Res.publicTab[0]);
            assertFalse(InfoTicker.isEmpty());
            int s = ScaledGraphics.scale;
            // Drawn at the scaled size, since ScaledGraphics multiplies every coordinate by
            // ScaledGraphics.scale.
            Image screen = Image.createImage(Game.screenWidth * s, Game.screenHeight * s);
            GameScr.instance.paint(new ScaledGraphics(screen.getGraphics()));
            int[] rgb = new int[1];
            // Samples one pixel 4 rows above the bottom edge, scaled like the drawing.
            screen.getRGB(rgb, 0, 1, 0, (Game.screenHeight - 4) * s, 1, 1);
            // Only the colour bits are compared; the alpha byte is masked off.
            assertEquals("the ticker's strip", 0, rgb[0] & 0xffffff);
            ChatScreen.send("", Res.publicTab[0]);
            ChatScreen.send("sau", Res.publicTab[0]);
            Phone.waitFor("the next line", () -> pub.items.contains("c0sau"));
            // Only "sau" added entries, its sender entry and its text, so "h" and the empty line
            // added none.
            assertEquals(lines + 2, pub.items.size());

            // the stand-in's notice after the first line is kept in the notice tab too
            assertTrue(ChatTabs.getInstance().find(Res.noticeTab[0]).items.contains(StubServer.RULES));

            // a line that starts like the one coming onto a ticker joins it, and the ticker measures
            // the joined text (the scroll-out ends by it); the first line is held long enough that
            // it is still on when the second comes, however slow the machine
            for (Class<?> ticker : new Class<?>[] {InfoTicker.class, NoticeTicker.class}) {
                String line = ticker == InfoTicker.class ? "head" : "current";
                if (ticker == InfoTicker.class) {
                    InfoTicker.add("V\u1eadt ph\u1ea9m: Ki\u1ebfm", 100000, TextFont.main);
                } else {
                    NoticeTicker.addFragment("V\u1eadt ph\u1ea9m: Ki\u1ebfm", 100000, TextFont.main);
                }
                Phone.waitFor("the line on the ticker", () -> field(ticker, line) != null
                        && ((InfoLine) field(ticker, line)).text.startsWith("V\u1eadt ph\u1ea9m: Ki\u1ebfm"));
                if (ticker == InfoTicker.class) {
                    InfoTicker.push("V\u1eadt ph\u1ea9m: Gi\u00e1p");
                } else {
                    NoticeTicker.addFragment("V\u1eadt ph\u1ea9m: Gi\u00e1p", 40, TextFont.main);
                }
                // Read with no wait: the test expects the call itself to have joined the line.
                InfoLine shown = (InfoLine) field(ticker, line);
                assertEquals("V\u1eadt ph\u1ea9m: Ki\u1ebfm, Gi\u00e1p", shown.text);
                assertEquals(shown.font.stringWidth(shown.text), field(ticker, "textWidth"));
            }
        } finally {
            session.close();
            server.close();
            // leave no character or running program behind for the other tests (one JVM)
            Controller.charName = null;
            Controller.charNames = null;
            ChatPanel.getInstance().visible = false;
            if (launched) {
                GameMidlet.instance = null;
            }
        }
    }

    /**
     * Reads a static field of owner, private ones included; get(null) fails on an instance field.
     */
    static Object field(Class<?> owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
