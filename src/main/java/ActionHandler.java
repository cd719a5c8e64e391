public interface ActionHandler {
	/**
	 * collection arrives as a plain Object, so implementations must cast it themselves.
	 */
	public void handle(int divisor, Object collection);
}
