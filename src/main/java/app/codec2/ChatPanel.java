/*
 * Singleton chat panel pairing a text input with a send button and a delete button, both of which
 * report back to its onEvent handler. init binds an owner screen and a label. tick sends the input
 * text through Scene with that label at most once per second, then clears it. The delete path
 * resets the input and, once it is empty, shows the owner again.
 */
package app.codec2;

import app.codec2.Button;
import app.codec2.ActionHandler;
import app.codec2.TextInput;
import app.codec2.Scene;

public final class ChatPanel implements ActionHandler {
  private long lastTick;
  public Button activeButton;
  /**
   * Both buttons read initFlags while an instance is being built, which works because the static
   * block fills the array before getInstance can create an instance.
   */
  public Button chatButton = new Button("Chat", this, initFlags[2], null, initFlags[0], Display.height - Metrics.barHeight + initFlags[0]);
  public Button deleteButton = new Button("Xoá", this, initFlags[3], null, Display.width - initFlags[4], Display.height - Metrics.barHeight + initFlags[0]);

  public final void tick() {
    if (owner != null) {
      long l = System.currentTimeMillis();
      // Throttle: a call within 1000 ms of the last send returns without sending or clearing
      // anything.
      if (l - lastTick < 1000L) return;
      lastTick = l;

      Scene.send(input.getText(), label);
      input.setText("");
      Keyboard.mode = KeyMode.DEFAULT;
    }
  }

  public final void onEvent(int key, Object value) {
    // Key codes match the ids passed to chatButton and deleteButton, so the chat button sends and
    // the delete button resets.
    if (key == initFlags[2]) {
      this.tick();
    } else if (key == initFlags[3]) {
      input.reset();
      // Disabling and showing the owner happens only once the text is empty after the reset.
      if (input.getText().equals("")) {
        enabled = initFlags[1] != 0;
        owner.show();
      }

      Display.repaint();
    }
  }

  Screen owner;
  private String label;

  public final void init(final int id, Screen owner, String label) {
    Keyboard.mode = KeyMode.DEFAULT;
    this.label = label;
    input.setLabel(id);
    // When a display has focus, the earlier owner and enabled state are kept.
    if (Display.focused == null) {
      this.owner = owner;
      // initFlags[0] is " ".length(), which is 1, so a fresh bind always enables the panel.
      enabled = initFlags[0] != 0;
    }
    input.title = label;
  }

  public static void clears() {}

  public TextInput input;
  private static ChatPanel instance;
  public boolean enabled = initFlags[1] != 0;

  protected ChatPanel() {
    activeButton = null;
    input = new TextInput();
    input.name = "chat";
    input.size = initFlags[5];
    input.width = Layout.current.getWidth() - initFlags[6];
    input.height = Metrics.lineHeight + initFlags[7];
    input.visible = initFlags[0] != 0;

    input.setMaxLength(initFlags[8]);
  }

  public static ChatPanel getInstance() {
    // Created lazily on the first call, and later calls return that same panel.
    if (instance == null) return instance = new ChatPanel();
    return instance;
  }

  private static int[] initFlags;

  static {
    // Registration runs first, and initFlags is filled only afterwards, in initStatics.
    Static.regClass(49);
    initStatics();
  }

  public static void initStatics() {
    initConstants();
  }

  private static void initConstants() {
    // Indices 2 and 3 serve both as button ids and as the key codes onEvent matches, and index 8
    // caps the input length.
    initFlags = new int[9];
    initFlags[0] = " ".length();
    initFlags[1] = (4 ^ 0x12 ^ (0x25 ^ 0x28))
        & (39 + 21 - 59 + 157 ^ 15 + 108 - 29 + 39 ^ -" ".length());
    initFlags[2] = -(~0x5266 & 0x727F) & (~0xA0 & 0x3FF8);
    initFlags[3] = ~0x602A & 0x7F6B;
    initFlags[4] = 0x3C ^ 0x75;
    initFlags[5] = 84 + 34 - -3 + 54 ^ 185 + 116 - 245 + 135;
    initFlags[6] = 0x7F ^ 0x6F ^ (0xD ^ 0x3D);
    initFlags[7] = "  ".length();
    initFlags[8] = 0xA9 ^ 0x81;
  }
}
