/*
 * Holds the layout and input handling shared by screens with up to three soft buttons along the
 * bottom bar. show makes an instance the current screen, processKeys turns key flags or pointer
 * taps into button activations, and paintButtons draws whichever button set applies. Button size,
 * selectedButton and the constants table are static, so every screen shares them; the static
 * initializer fills the table before deriving any size from it. isTapped hit-tests the pointer
 * against fixed left, centre and right zones and prefers an overlay's buttons when one is present,
 * while a message box or an active command bar takes precedence over the screen's own buttons.
 */
package app.codec2;

public class Screen {
	/**
	 * Table filled by initConstants; keyPressed indexes 2, 9 and 10 select the centre, left and
	 * right keys.
	 */
	private static int[] constants4;
	// Index of the highlighted button: -1 none, 0 left, 1 center, 2 right.
	public static int selectedButton;
	/**
	 * Buttons owned by this screen; any may be null, in which case processKeys skips it and
	 * paintButtons hands null to the renderer.
	 */
	public MenuButton leftButton;
	public MenuButton rightButton;
	// Button width.
	public static int buttonWidth;
	public MenuButton centerButton;
	public static int frameIndexE;
	// Button height.
	public static int buttonHeight;

	static {
		Static.regClass(44);
		cinitclone();
	}

	public void processKeys() {
		// Assumes currentScreen is a non-null Screen, or the cast fails. Each key flag and
		// tapPending is cleared before the button fires, so one press or tap activates it once,
		// and the highlight is reset to none.
		if (GameState.keyPressed[constants4[2]]
				|| isTapped(((Screen) GameState.currentScreen).centerButton)) {
			GameState.keyPressed[constants4[2]] = (constants4[0] != 0);
			selectedButton = constants4[8];
			GameState.tapPending = (constants4[0] != 0);
			// Activation goes to this instance's button while the tap test looked at the current
			// screen's, so the two agree only when this is the current screen.
			if (this.centerButton != null) {
				this.centerButton.activate();
			}
		}
		if (GameState.keyPressed[constants4[9]]
				|| isTapped(((Screen) GameState.currentScreen).leftButton)) {
			GameState.keyPressed[constants4[9]] = (constants4[0] != 0);
			selectedButton = constants4[8];
			GameState.tapPending = (constants4[0] != 0);
			// When the command bar is active it takes the press, even if its own left button is
			// null, in which case nothing fires.
			if (CommandBar.getInstance().active) {
				if (CommandBar.getInstance().leftButton != null) {
					CommandBar.getInstance().leftButton.activate();
				}
			} else if (this.leftButton != null) {
				this.leftButton.activate();
			}
		}
		if (GameState.keyPressed[constants4[10]]
				|| isTapped(((Screen) GameState.currentScreen).rightButton)) {
			GameState.keyPressed[constants4[10]] = (constants4[0] != 0);
			selectedButton = constants4[8];
			GameState.tapPending = (constants4[0] != 0);
			if (CommandBar.getInstance().active) {
				if (CommandBar.getInstance().rightButton != null) {
					CommandBar.getInstance().rightButton.activate();
					return;
				}
			} else if (this.rightButton != null) {
				this.rightButton.activate();
			}
		}
	}

	public void onFrameEvent() {
	}

	/**
	 * cinitclone sets an initial height without checking largeLayout, so this must be called for
	 * the layout flag to change the height.
	 */
	public static void updateButtonHeight() {
		if (GameState.largeLayout) {
			buttonHeight = constants4[11];
			return;
		}
		buttonHeight = constants4[12];
	}

	/**
	 * Pending keys and pointer state are cleared first so input meant for the previous screen does
	 * not reach this one; the old screen gets onHide before currentScreen is replaced.
	 */
	public void show() {
		GameState.clearKeys();
		GameState.clearPointer();
		if (GameState.currentScreen != null) {
			GameState.currentScreen.onHide();
		}
		GameState.currentScreen = this;
		Application.canvas.setFullScreenMode(constants4[1] != 0);
	}

	/**
	 * Entries 5 to 8 are read here, so initConstants must run first; buttonWidth is a base width
	 * multiplied by GraphicsContext.scale.
	 */
	public static void cinitclone() {
		initConstants();
		frameIndexE = Fonts.main.getHeight()
				+ constants4[5];
		buttonWidth = constants4[6] * GraphicsContext.scale;
		buttonHeight = constants4[7];
		selectedButton = constants4[8];
	}

	/**
	 * Returns true only for a pointer release in a zone while a tap is pending; merely hovering a
	 * zone still updates selectedButton, so the highlight follows the pointer.
	 */
	public static boolean isTapped(MenuButton button) {
		if (button == null) {
			return constants4[0] != 0;
		}
		// A button with its own size does its own hit test; otherwise fixed zones along the bottom
		// bar are used.
		if (button.width != 0 && button.height != 0) {
			return button.containsPointer();
		}
		// With an overlay up, each zone is tied to the overlay's button, and the right zone also
		// accepts the command bar's right button.
		if (GameState.overlay != null) {
			// The centre zone's x is (screenWidth - buttonWidth) >> 1 because - binds tighter than
			// >>; for example, width 240 with buttonWidth 60 gives x 90.
			if (((OverlayScreen) GameState.overlay).centerButton != null
					&& GameState.isPointerInside(GameState.screenWidth - buttonWidth >> constants4[1],
							GameState.screenHeight - buttonHeight - constants4[2],
							buttonWidth,
							buttonHeight + constants4[3])) {
				selectedButton = constants4[1];
				if (button == ((OverlayScreen) GameState.overlay).centerButton
						&& GameState.pointerReleased
						&& GameState.tapPending) {
					return constants4[1] != 0;
				}
			}
			if (((OverlayScreen) GameState.overlay).leftButton != null
					&& GameState.isPointerInside(constants4[0],
							GameState.screenHeight - buttonHeight - constants4[2],
							buttonWidth,
							buttonHeight + constants4[3])) {
				selectedButton = constants4[0];
				if (button == ((OverlayScreen) GameState.overlay).leftButton
						&& GameState.pointerReleased
						&& GameState.tapPending) {
					return constants4[1] != 0;
				}
			}
			// The right zone starts at screenWidth - buttonWidth, so it ends flush with the right
			// edge.
			if (((OverlayScreen) GameState.overlay).rightButton != null
					&& GameState.isPointerInside(GameState.screenWidth - buttonWidth,
							GameState.screenHeight - buttonHeight - constants4[2],
							buttonWidth,
							buttonHeight + constants4[3])) {
				selectedButton = constants4[4];
				if ((button == ((OverlayScreen) GameState.overlay).rightButton
						|| button == CommandBar.getInstance().rightButton)
						&& GameState.pointerReleased
						&& GameState.tapPending) {
					return constants4[1] != 0;
				}
			}
		} else {
			// Without an overlay, each zone is tested only for the button it belongs to, so
			// passing the left button never updates the highlight for the right zone.
			if (button == ((Screen) GameState.currentScreen).leftButton
					&& GameState.isPointerInside(constants4[0],
							GameState.screenHeight - buttonHeight - constants4[2],
							buttonWidth,
							buttonHeight + constants4[3])) {
				selectedButton = constants4[0];
				if (GameState.pointerReleased && GameState.tapPending) {
					return constants4[1] != 0;
				}
			}
			if (button == ((Screen) GameState.currentScreen).rightButton
					&& GameState.isPointerInside(GameState.screenWidth - buttonWidth,
							GameState.screenHeight - buttonHeight - constants4[2],
							buttonWidth,
							buttonHeight + constants4[3])) {
				selectedButton = constants4[4];
				if (GameState.pointerReleased && GameState.tapPending) {
					return constants4[1] != 0;
				}
			}
			// While a message box is open, the centre zone answers for any button.
			if ((button == ((Screen) GameState.currentScreen).centerButton
					|| MessageBox.current != null)
					&& GameState.isPointerInside(GameState.screenWidth - buttonWidth >> constants4[1],
							GameState.screenHeight - buttonHeight - constants4[2],
							buttonWidth,
							buttonHeight + constants4[3])) {
				selectedButton = constants4[1];
				if (GameState.pointerReleased && GameState.tapPending) {
					return constants4[1] != 0;
				}
			}
		}
		// Reached when no zone both contains the pointer and sees a release with a tap pending.
		return constants4[0] != 0;
	}

	public void paintButtons(GraphicsContext g) {
		// Translation is reset to the origin before clipping so that offsets left by screen
		// content do not shift the bar; the clip spans the screen width and one row past its
		// height.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(constants4[0],
				constants4[0],
				GameState.screenWidth,
				GameState.screenHeight + constants4[1]);
		ButtonRenderer.drawBackground(g);
		// A message box shows only its OK button in the centre slot, ahead of an active command
		// bar; this screen's own buttons are hidden while an overlay or an active fade is present.
		if (MessageBox.current != null) {
			ButtonRenderer.drawButtons(g, null, MessageBox.current.okButton, null);
			return;
		}
		if (CommandBar.getInstance().active) {
			ButtonRenderer.drawButtons(g,
					CommandBar.getInstance().leftButton,
					CommandBar.getInstance().centerButton,
					CommandBar.getInstance().rightButton);
			return;
		}
		if (GameState.overlay == null && !GameState.fader.active) {
			ButtonRenderer.drawButtons(g, this.leftButton, this.centerButton, this.rightButton);
		}
	}

	public void setScreenMode(final int n) {
	}

	/**
	 * show calls this on the outgoing screen before replacing it; the body here is empty.
	 */
	public void onHide() {
	}

	/**
	 * Entry 8 is -1, the no-selection value, and entries 1 and 4 are 1 and 2, matching the centre
	 * and right indexes in selectedButton's comment.
	 */
	private static void initConstants() {
		(constants4 = new int[13])[0] = ((0xB ^ 0x2A) & ~(0x2B ^ 0xA));
		Screen.constants4[1] = " ".length();
		Screen.constants4[2] = (0xFB ^ 0x8A ^ (0x67 ^ 0x13));
		Screen.constants4[3] = (0x99 ^ 0x93);
		Screen.constants4[4] = "  ".length();
		Screen.constants4[5] = (0x63 ^ 0x6B);
		Screen.constants4[6] = (0xCF ^ 0x89);
		Screen.constants4[7] = (0xB2 ^ 0xA4);
		Screen.constants4[8] = -" ".length();
		Screen.constants4[9] = (0x33 ^ 0x3F);
		Screen.constants4[10] = (0x5F ^ 0x52);
		Screen.constants4[11] = (0xAA ^ 0xB0);
		Screen.constants4[12] = (0xCC ^ 0xBE ^ (0xF8 ^ 0x92));
	}

	public static void clears() {
	}
}
