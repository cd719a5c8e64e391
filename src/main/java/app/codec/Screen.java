/*
 * Provides a base screen with three soft keys (left, center, right) on a bar along the bottom
 * edge. processKeys turns key flags 5, 12 and 13, or a touch found by isTouched, into running the
 * center, left or right key, and sends left and right to the prompt while it is visible. isTouched
 * hit-tests the pointer against three bottom zones, using the open dialog's keys when there is
 * one, and records the zone in selectedKey. show clears input, calls onHide on the previous screen
 * and makes this one current. paint draws the bar and then the keys of the input panel, the
 * prompt, or this screen.
 */
package app.codec;

public class Screen{
	/**
	 * Zone under the pointer: 0 left, 1 center, 2 right, -1 none; isTouched sets it and each
	 * handled key resets it.
	 */
	public static int selectedKey;
	public SoftKey leftKey;
	public SoftKey rightKey;
	public static int softKeyWidth;
	public SoftKey centerKey;
	public static int barHeight;
	public static int softKeyHeight;

	static{
		// Registration runs before cinitclone fills in the static layout sizes.
		Static.regClass(44);
		cinitclone();
	}
	
	public void processKeys(){
		// The casts require the current screen to be a Screen. Each handled key clears its
		// flag, the selection and the pending pointer, so one press fires once.
		if (Game.keys[5] || isTouched(((Screen) Game.currentScreen).centerKey)) {
			Game.keys[5] = false;
			selectedKey = -1;
			Game.pointerPending = false;
			if (centerKey != null) {
				centerKey.execute();
			}
		}
		if (Game.keys[12] || isTouched(((Screen) Game.currentScreen).leftKey)) {
			Game.keys[12] = false;
			selectedKey = -1;
			Game.pointerPending = false;
			// an open prompt takes the key instead of this screen
			if (Prompt.getInstance().visible) {
				if (Prompt.getInstance().leftKey != null) {
					Prompt.getInstance().leftKey.execute();
				}
			} else if (leftKey != null) {
				leftKey.execute();
			}
		}
		if (Game.keys[13] || isTouched(((Screen) Game.currentScreen).rightKey)) {
			Game.keys[13] = false;
			selectedKey = -1;
			Game.pointerPending = false;
			if (Prompt.getInstance().visible) {
				if (Prompt.getInstance().rightKey != null) {
					Prompt.getInstance().rightKey.execute();
					return;
				}
			} else if (rightKey != null) {
				rightKey.execute();
			}
		}
	}
	
	public void update(){
	}
	
	/**
	 * Replaces the 22 set at class load with 26 on large screens and 24 otherwise.
	 */
	public static void updateSoftKeyHeight(){
		if (Game.largeScreen) {
			softKeyHeight = 26;
			return;
		}
		softKeyHeight = 24;
	}
	
	/**
	 * Clearing keys and the pointer first keeps the press that opened this screen from also firing
	 * on it.
	 */
	public void show(){
		Game.clearKeys();
		Game.resetPointer();
		if (Game.currentScreen != null) {
			Game.currentScreen.onHide();
		}
		Game.currentScreen = this;
		Main.canvas.setFullScreenMode(true);
	}
	
	public static void cinitclone(){
		// e.g. a 14-pixel font gives a 22-pixel bar; softKeyWidth at scale 2 is 140.
		barHeight = Fonts.main.getHeight() + 8;
		softKeyWidth = 70 * Gfx.scale;
		softKeyHeight = 22;
		selectedKey = -1;
	}
	
	public static boolean isTouched(SoftKey key) {
		if (key == null) {
			return false;
		}
		// keys with their own bounds do their own hit test
		if (key.width != 0 && key.height != 0) {
			return key.isPressed();
		}
		// With a dialog open, selectedKey follows the pointer over any zone that has a dialog key,
		// but true comes only when the key passed matches and the pointer was released while
		// pending.
		if (Game.dialog != null) {
			if (((PopupDialog) Game.dialog).centerKey != null
					&& Game.isPointerIn((Game.screenWidth - softKeyWidth) >> 1, Game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
				selectedKey = 1;
				if (key == ((PopupDialog) Game.dialog).centerKey && Game.pointerReleased && Game.pointerPending) {
					return true;
				}
			}
			if (((PopupDialog) Game.dialog).leftKey != null
					&& Game.isPointerIn(0, Game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
				selectedKey = 0;
				if (key == ((PopupDialog) Game.dialog).leftKey && Game.pointerReleased && Game.pointerPending) {
					return true;
				}
			}
			if (((PopupDialog) Game.dialog).rightKey != null
					&& Game.isPointerIn(Game.screenWidth - softKeyWidth, Game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
				selectedKey = 2;
				// The right zone also answers for the prompt's right key.
				if ((key == ((PopupDialog) Game.dialog).rightKey || key == Prompt.getInstance().rightKey)
						&& Game.pointerReleased && Game.pointerPending) {
					return true;
				}
			}
		} else {
			if (key == ((Screen) Game.currentScreen).leftKey
					&& Game.isPointerIn(0, Game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
				selectedKey = 0;
				if (Game.pointerReleased && Game.pointerPending) {
					return true;
				}
			}
			if (key == ((Screen) Game.currentScreen).rightKey
					&& Game.isPointerIn(Game.screenWidth - softKeyWidth, Game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
				selectedKey = 2;
				if (Game.pointerReleased && Game.pointerPending) {
					return true;
				}
			}
			// While an input panel is open, a release in the center zone returns true whatever key
			// is passed.
			if ((key == ((Screen) Game.currentScreen).centerKey || InputPanel.current != null)
					&& Game.isPointerIn((Game.screenWidth - softKeyWidth) >> 1, Game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
				selectedKey = 1;
				if (Game.pointerReleased && Game.pointerPending) {
					return true;
				}
			}
		}
		return false;
	}

	public void paint(Gfx g) {
		// Moves the origin back to the screen corner so the bar uses absolute coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Game.screenWidth, Game.screenHeight + 1);
		SoftKeyRenderer.drawBar(g);
		// The input panel comes first, then the prompt; this screen's own keys are drawn only with
		// no dialog and no visible menu.
		if (InputPanel.current != null) {
			SoftKeyRenderer.drawKeys(g, null, InputPanel.current.centerKey, null);
			return;
		}
		if (Prompt.getInstance().visible) {
			SoftKeyRenderer.drawKeys(g, Prompt.getInstance().leftKey, Prompt.getInstance().centerKey, Prompt.getInstance().rightKey);
			return;
		}
		if (Game.dialog == null && !Game.menu.visible) {
			SoftKeyRenderer.drawKeys(g, leftKey, centerKey, rightKey);
		}
	}

	public void handleKey(int key) {
	}

	public void onHide() {
	}

	public static void clears() {
	}
}
