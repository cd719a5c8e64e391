public interface Handler {
	/**
	 * collection arrives as a plain Object, so implementations must cast it themselves.
	 */
	public void handle(int divisor, Object collection);
}
