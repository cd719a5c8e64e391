/*
 * A single shared chat input view that handles two command actions, sending typed text through
 * ChatSession.post and clearing it. send() stores the message, sets the input state and title, and
 * binds the session only when no dialog is open. tick() and the send action share lastTime, so
 * posts come at least a second apart. Clearing an empty field disconnects and closes the session
 * before the screen finishes.
 */
package app;

public final class ChatView implements ChatListener {

	private static final int ACTION_SEND = 8000;
	private static final int ACTION_CLEAR = 8001;

	public ChatCommand command;

	private String message;

	ChatSession session;

	public boolean connected = false;
	private long lastTime = 0;

	public TextInput input;

	public ChatCommand chatCommand = new ChatCommand("Chat", this,
			ACTION_SEND, null, 1, GameScreen.height - Layout.barHeight + 1);

	public ChatCommand clearCommand = new ChatCommand("Xo\u00e1",
			this, ACTION_CLEAR, null, GameScreen.width - 73,
			GameScreen.height - Layout.barHeight + 1);

	static {
		Static.regClass(49);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public final void send(int type, ChatSession session, String message) {
		KeyFocus.target = KeyTargets.text;
		this.message = message;
		input.setState(type);
		if (GameScreen.dialog == null) {
			this.session = session;
			this.connected = true;
		}
		input.title = message;
	}

	public final void tick() {
		if (this.session != null) {
			long time = System.currentTimeMillis();
			// A call under 1000 ms after the last post returns without sending: with lastTime 5000
			// and time 5600 the gap is 600, so nothing is posted.
			if (time - lastTime < 1000)
				return;
			lastTime = time;
			ChatSession.post(input.getText(), message);
			input.setText("");
			KeyFocus.target = KeyTargets.text;
		}
	}

	public static void clears() {
	}

	protected ChatView() {
		command = null;
		input = new TextInput();
		input.name = "chat";
		input.x = 16;
		// Keeps a 16-pixel margin on each side, matching x = 16.
		input.width = Main.canvas.screenWidth() - 32;
		input.y = Layout.headerHeight + 2;
		input.focused = true;
		input.setMaxLength(40);
	}

	private static ChatView instance;

	public static ChatView getInstance() {
		// Built on the first call; later calls return that same object.
		if (instance == null)
			instance = new ChatView();
		return instance;
	}

	public final void onEvent(int action, Object e) {
		switch (action) {
		case ACTION_SEND:
			if (this.session != null) {
				long millis = System.currentTimeMillis();
				if (millis - lastTime < 1 * 1000) {
					return;
				}
				lastTime = millis;
				ChatSession.post(input.getText(), message);
				input.setText("");
				KeyFocus.target = KeyTargets.text;
			}
			break;
		case ACTION_CLEAR:
			input.stop();
			// Deleting from an empty field closes the chat
			if (input.getText().equals("")) {
				connected = false;
				// Closes the session bound earlier by send().
				session.close();
			}
			GameScreen.finish();
			break;
		}
	}
}
