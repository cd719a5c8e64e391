package app.codec4;

/**
 * Chat input bar with a Chat button that sends and a Delete button that removes characters. One
 * shared instance comes from getInstance.
 */
public final class ChatPanel
  implements ButtonListener
{
  // Button ids and layout values, filled in by initConstants()
  private static int[] constants;
  public GameButton label;
  private GamePanel component;
  private String labelText;
  /**
   * Instance initializers read constants, so a ChatPanel can only be built after the static block
   * below has run initConstants.
   */
  public GameButton chatButton = new GameButton("Chat", this, constants[2], null, constants[0], GameScreen.height - Layout.buttonHeight + constants[0]);
  /**
   * Sits 73 pixels in from the right edge, on the same row as chatButton, one pixel below the top
   * of the button strip.
   */
  public GameButton deleteButton = new GameButton("Xo\u00e1", this, constants[3], null, GameScreen.width - constants[4], GameScreen.height - Layout.buttonHeight + constants[0]);
  
  static
  {
    Static.regClass(49);
    cinitclone();
  }
  
  /**
   * A zero char compared with 0 is false, so flagged starts false.
   */
  public boolean flagged = '\000' != 0;
  private long lastTime = 0L;
  private static ChatPanel instance;
  public TextInput helper;
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  public final void handleEvent(int i, Object o)
  {
    // 8000 and 8001 are the ids passed to chatButton and deleteButton. Any other id returns
    // without effect.
    if (i != constants[2])
    {
      // Delete button: remove a character, leave the chat once the text is empty
      if (i != constants[3]) {
        return;
      }
      helper.deleteChar();
      // Deleting the last character clears flagged.
      if (helper.getText().equals(""))
      {
        flagged = false;
        component.show();
      }
      GameScreen.repaint();
    }
    else if (component != null)
    {
      // Send button: at most one message per second
      long currentTimeMillis;
      // lastTime starts at 0, so the first send always passes; send() shares this one-second
      // limit.
      if ((currentTimeMillis = System.currentTimeMillis()) - lastTime < 1000L) {
        return;
      }
      lastTime = currentTimeMillis;
      GamePanel.sendMessage(helper.getText(), labelText);
      helper.setText("");
      deleteButton.image = Resources.buttonImage;
    }
  }
  
  private static void initConstants()
  {
    constants = new int[9];
    constants[0] = 1;
    constants[1] = 0;
    constants[2] = 8000;
    constants[3] = 8001;
    constants[4] = 73;
    constants[5] = 16;
    constants[6] = 32;
    constants[7] = 2;
    constants[8] = 40;
  }
  
  public final void setLabelText(int i, GamePanel panel, String s)
  {
    // The delete button image is reset on every call, as it is after each send.
    deleteButton.image = Resources.buttonImage;
    labelText = s;
    helper.setType(i);
    // While an overlay is open, only the title and input type change; component and flagged keep
    // their previous values.
    if (GameScreen.overlay == null)
    {
      component = panel;
      // A char of one compared with 0 is true, so flagged becomes set.
      flagged = '\001' != 0;
    }
    helper.title = s;
  }
  
  protected ChatPanel()
  {
    label = null;
    helper = new TextInput();
    helper.name = "chat";
    helper.x = constants[5];
    // x = 16 and width minus 32 leave equal 16-pixel margins, e.g. a 240-wide screen gives width
    // 208.
    helper.width = Main.instance.getWidth() - constants[6];
    // One text line plus 2 pixels.
    helper.height = Layout.lineHeight + constants[7];
    helper.visible = true;
    // Input is capped at 40 characters.
    helper.setMaxLength(constants[8]);
  }
  
  public static ChatPanel getInstance()
  {
    // The constructor reads Main.instance for the width, so the first call must come after
    // Main.instance is set.
    if (instance == null) {
      return instance = new ChatPanel();
    }
    return instance;
  }
  
  /**
   * Sends the current text and clears the input, like the Chat button.
   */
  public final void send()
  {
    if (component != null)
    {
      long currentTimeMillis;
      if ((currentTimeMillis = System.currentTimeMillis()) - lastTime < 1000L) {
        return;
      }
      lastTime = currentTimeMillis;
      GamePanel.sendMessage(helper.getText(), labelText);
      helper.setText("");
      deleteButton.image = Resources.buttonImage;
    }
  }
  
  public static void clears() {}
}
