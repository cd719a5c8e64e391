/**
 * Reconnects a socket session until play resumes: each pass closes and reopens the connection,
 * logs in, and on the character-selection screen picks the remembered name or else the first
 * listed one. As a do-while loop it makes at least one attempt, and any exception only prints its
 * stack trace before the loop condition is checked again.
 */
public final class PollingThread
		extends Thread {

	private SocketSession session;
	private static int[] constants;

	static {
		Static.regClass(92);
		cinitclone();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}

	public final void run()
	{
		// Runs until the in-game screen is reached or no auto task runs any more
		do {
			try {
				session.close();
				Game.refresh();
				session.connect(Cmd.host, Cmd.port);
				Utils.sleepMillis(5000L);
				Service.getInstance().login(LoginScreen.account, LoginScreen.password, "2.1.1");
				Utils.sleepMillis(15000L);
				if (Game.currentScreen == CharSelectScreen.getInstance()) {
					if (CharSelectScreen.chosenName != null) {
						Service.getInstance().selectChar(CharSelectScreen.chosenName);
					} else {
						// constants[0] is 0, so this selects the first listed name.
						Service.getInstance().selectChar(CharSelectScreen.getInstance().names[constants[0]]);
					}
					Utils.sleepMillis(10000L);
				} else {
					Thread.sleep(2000L);
				}
			} catch (Exception e) {
				StackTraceElement[] stackTrace;
				int length = (stackTrace = e.getStackTrace()).length;
				for (int i = constants[0]; i < length; i++) {
					System.out.println(stackTrace[i]);
				}
			}
		} while (Game.currentScreen != GameScr.instance && TaskManager.getInstance().isActive());
	}

	public static void cinitclone() {
		initConstants();
	}

	public PollingThread(SocketSession session) {
		this.session = session;
	}

	public static void clears() {
	}
}
