/**
 * One entry point for numbered actions; CharSelectScreen switches on the number.
 */
public interface ActionHandler {
	/**
	 * arg arrives as a plain Object, so implementations must cast it themselves.
	 */
	public void handle(int action, Object arg);
}
