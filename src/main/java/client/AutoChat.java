/*
 * Module that sends its stored text as a chat message through the shared chat sender on ticks,
 * using a timestamp field to space the sends apart.
 */
package client;

public final class AutoChat extends
		Module {

	static {
		Static.regClass(46);
		cinitclone();
	}
	
	public AutoChat(final String label) {
		this.label = label;
	}
	
	private String label;
	private long lastRun;
	
	public static void cinitclone() { }
	
	public static void clears() {
		
	}
	
	public final String getTitle() {
		return "Auto chat";
	}
	
	// Sends the configured message at most once every 10 seconds.
	public final void onTick() {
		// lastRun starts at zero, so the first tick sends at once; after a send at time T, ticks
		// before T + 10000 ms return early.
		if(System.currentTimeMillis() - lastRun < 10000L)
			return;
		lastRun = System.currentTimeMillis();
		
		ChatSender.getInstance().sendChatMessage(label);
	}
	
}
