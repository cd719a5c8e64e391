/*
 * Shows short text messages one at a time in a strip near the bottom of the screen, as a ticker.
 * Callers queue messages with push or add; step is called repeatedly to move the shown entry
 * through its phases and pull the next queued one, and paint draws it at the position step
 * computed. All state is static and shared: step writes textX, phase and current, matches may
 * rewrite texts and reset the phase, and paint can move startX, which step then uses as the left
 * edge.
 */
package core;

public final class InfoTicker {
	static {
		Static.regClass(59);
		cinitclone();
	}

	private static MessageQueue history;

	private static int ticks;

	private static int startX;

	private static int phase;

	private static int stripHeight;

	private static int textX;

	private static int textWidth;

	private static Entry current;

	private static int[] constants10;

	private static void initConstants12() {
		// Indexed by the code below; for example constants10[4] is 5 and constants10[8] is 3, the
		// idle and scroll-out phase numbers.
		constants10 = new int[21];
		constants10[0] = 128;
		constants10[1] = 1;
		constants10[2] = 10;
		constants10[3] = 0;
		constants10[4] = 5;
		constants10[5] = 2;
		constants10[6] = 20;
		constants10[7] = 8;
		constants10[8] = 3;
		constants10[9] = 7;
		constants10[10] = 48;
		constants10[11] = 57;
		constants10[12] = 6;
		constants10[13] = 4;
		constants10[14] = 23;
		constants10[15] = 450;
		constants10[16] = 130;
		constants10[17] = 260;
		constants10[18] = 80;
		constants10[19] = 160;
		constants10[20] = 60;
	}

	public static void cinitclone() {

		initConstants12();

		history = new MessageQueue();

		// Starts in phase 5, so the first step picks up whatever is already queued.
		phase = constants10[4];

		startX = constants10[5];

		stripHeight = constants10[6];
	}

	public static void clears() {
	}

	/** True when nothing is shown and nothing is queued. */
	public static boolean isEmpty() {
		return phase == constants10[4]
				&& history.size() == 0;
	}

	public static void push(String message) {
		if (!matches(message)) {

			if (Screen.width == constants10[0]) {
				startX = constants10[1];
			}
			// The oldest entry is dropped only once the queue already holds more than 10, so at
			// most 11 entries are queued after the add.
			if (history.size() > constants10[2]) {
				history.removeElementAt(constants10[3]);
			}
			history.addElement(new Entry(message));
		}
	}

	public static void add(String text, int index, Drawer drawer) {
		if (!matches(text)) {

			if (Screen.width == constants10[0]) {
				startX = constants10[1];
			}
			if (history.size() > constants10[2]) {
				history.removeElementAt(constants10[3]);
			}
			history.addElement(new Entry(text, drawer, index));
		}
	}

	/**
	 * Advances the ticker: 0 slides the text in, 2 holds it, 3 scrolls it out,
	 * 4 pauses, 5 takes the next queued entry.
	 */
	public static void step() {
		if (phase == constants10[3]) {
			// Moves a third of the remaining distance each step, easing in; with textX 240 and
			// startX 2 the first step gives 240 + (-238 / 3) = 161.
			textX = textX + ((startX - textX) / constants10[8]);

			if (textX - startX < constants10[8]) {
				// Integer division leaves a gap of up to 2 pixels, so the position is snapped to
				// startX + 2 once within 3 pixels.
				textX = startX + constants10[5];
				phase = constants10[5];
				ticks = constants10[3];
				return;
			}
		} else if (phase == constants10[5]) {
			ticks += constants10[1];

			if (ticks > current.delay) {
				phase = constants10[8];
				ticks = constants10[3];

				return;
			}
		} else if (phase == constants10[8]) {
			// Scrolls by 2 pixels while the text's right end is still within 20 pixels of the
			// strip's right edge or beyond it, then speeds up to 6.
			if (textX + textWidth < startX + Screen.width - constants10[6]) {
				textX -= constants10[12];
			} else {
				textX -= constants10[5];
			}

			if (textX + textWidth < startX) {
				phase = constants10[13];
				ticks = constants10[3];
				return;
			}
		} else if (phase == constants10[13]) {
			ticks += constants10[1];

			if (ticks > constants10[2]) {
				phase = constants10[4];
				ticks = constants10[3];

				return;
			}
		} else if (phase == constants10[4]) {
			if (history.size() > 0) {
				Entry pickedEntry = (Entry) history.firstElement();

				history.removeElementAt(constants10[3]);

				// A queued entry equal to the one just shown is discarded and the phase stays 5,
				// so the next step tries the following entry.
				if (current != null && pickedEntry.text.equals(current.text)) {
					return;
				}

				current = pickedEntry;
				textWidth = pickedEntry.drawer.measure(current.text);
				ticks = constants10[3];

				phase = constants10[3];
				// New text starts just past the right edge and slides in during phase 0.
				textX = Screen.width;
				return;
			}
			// Clearing this stops drawing and lets isEmpty report true.
			current = null;
		}
	}

	/**
	 * Returns true when the message repeats the shown or last queued one, or was
	 * merged into it because both share the same first characters.
	 */
	private static boolean matches(String message) {
		if (current != null) {
			if (current.text != null) {
				if (message.equals(current.text)) {
					return constants10[1] != 0;
				}
			}
		}
		if (history.size() > 0) {
			if (message.equals(((Entry) history.lastElement()).text)) {
				return constants10[1] != 0;
			}
		}
		// Messages under 8 characters are never merged; they can still match as exact duplicates
		// above.
		if (message.length() < constants10[7]) {
			return constants10[3] != 0;
		}
		if (current != null) {
			if (current.text != null) {
				// Merging into the shown entry happens only while it slides in or holds (phases 0
				// and 2), not once it scrolls out.
				if (phase < constants10[8] && current.text.length() >= constants10[7]) {
					if (message.substring(constants10[3], constants10[7]).equals(current.text.substring(constants10[3], constants10[7]))) {
						// From index 7, characters are skipped while equal and not digits, so
						// "Damage taken 7" against shown "Damage taken 5" stops at the '7' at
						// index 13 and the text becomes "Damage taken 5, 7".
						int matchPosition = constants10[9];

						// skip the common non-digit part after the prefix
						while (matchPosition < message.length()
								&& matchPosition < current.text.length()
								&& !((message.charAt(matchPosition) >= constants10[10])
								&& (message.charAt(matchPosition) <= constants10[11]))) {
							if (message.charAt(matchPosition)
									!= current.text.charAt(matchPosition)) {
								break;
							}
							matchPosition++;
						}

						String newMessage = message.substring(matchPosition,
								message.length());

						current.text = new StringBuilder(current.text).append(", ").append(newMessage).toString();
						textWidth = current.drawer.measure(current.text);

						// Returns to the hold phase with ticks reset so the merged text stays up
						// for its full delay.
						phase = constants10[5];
						ticks = constants10[3];

						return constants10[1] != 0;
					}
				}
			}
		}
		if (history.size() > 0) {
			Entry lastEntry = (Entry) history.lastElement();
			String lastMessage = lastEntry.text;
			if (lastMessage.length() >= constants10[7]) {
				if (message.substring(constants10[3], constants10[7]).equals(lastMessage.substring(constants10[3], constants10[7]))) {
					int i = constants10[9];

					while (i < message.length() && i < lastMessage.length()
							&& !((message.charAt(i) >= constants10[10]) && (message.charAt(i) <= constants10[11]))) {
						if (message.charAt(i) != lastMessage.charAt(i)) {
							break;
						}

						i++;
					}

					String newMsg = message.substring(i, message.length());

					// Same merge rule as above, applied to the newest queued entry; its phase is
					// untouched since it is not shown yet.
					lastEntry.text = new StringBuffer(lastMessage).append(", ").append(newMsg).toString();

					return constants10[1] != 0;
				}
			}
		}
		return constants10[3] != 0;
	}

	public static void paint(Painter graphics) {
		int x = startX;
		int y = Screen.height - constants10[14];
		int clipWidth = Screen.width;

		// In compact mode a narrower strip is placed higher, and startX is updated here, so step
		// uses the new left edge only after a paint.
		if (Screen.compact) {
			if (Screen.width >= constants10[15]) {
				x = constants10[16];
				clipWidth = Screen.width - constants10[17];
			} else {
				x = constants10[18];
				clipWidth = Screen.width - constants10[19] - constants10[2];
			}
			y = Screen.height - constants10[20];
			startX = x + constants10[5];
		}

		if (current != null && (Screen.overlay == null || ((View) Screen.overlay).popup == null)) {
			// Widens the clip first so the frame or background can be drawn around the strip, then
			// narrows it so scrolled text is cut at the strip edges.
			graphics.setClip(constants10[3], constants10[3], Screen.width, Screen.height);
			if (Screen.compact) {
				FrameRenderer.drawFrame(x, y - constants10[13], clipWidth + constants10[2],
						stripHeight + constants10[7], graphics);
			} else {
				graphics.setColor(constants10[3]);
				graphics.fillRect(x - constants10[5], y, clipWidth + constants10[5],
						stripHeight);
			}

			graphics.setClip(x, y, clipWidth, stripHeight);

			current.drawer.draw(graphics, current.text, textX, y + constants10[8],
					constants10[3]);
		}
	}
}
