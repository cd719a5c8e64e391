/*
 * Shows a message panel near the bottom of the screen. setup wraps the text, places up to three
 * buttons on one row and sizes the box. render then draws the panel, an optional icon and the
 * centered lines before the base dialog's own drawing. update counts down an optional timer and
 * calls App when it expires.
 */
package app.codec3;

public final class MessageDialog extends BaseDialog {
    private int boxHeight;
    public int timer;
    private String[] lines;
    private int margin = 30;
    public boolean showIcon;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public MessageDialog() {
        // Screens 176 pixels wide or less use a 10-pixel margin instead of 30.
        if (App.screenWidth <= 176) {
            margin = 10;
        }
    }

    public final void setup(String text, DialogButton leftButton, DialogButton centerButton, DialogButton rightButton) {
        // The wrap width is the screen minus both margins and 40 pixels, so a 240-wide screen with
        // margin 30 gives 140.
        lines = TextUtil.wrapText(text, App.screenWidth - ((margin << 1) + 40));
        super.leftButton = leftButton;
        super.centerButton = centerButton;
        super.rightButton = rightButton;
        if (centerButton != null) {
            // Buttons sit 80 pixels apart, so at width 240 the left, center and right buttons
            // start at 5, 85 and 165.
            super.centerButton.x = App.screenWidth / 2 - 35;
            super.centerButton.y = App.screenHeight - 26;
            if (leftButton != null) {
                super.leftButton.x = App.screenWidth / 2 - 115;
                super.leftButton.y = App.screenHeight - 26;
            }
            if (rightButton != null) {
                super.rightButton.x = App.screenWidth / 2 + 45;
                super.rightButton.y = App.screenHeight - 26;
            }
        } else {
            if (leftButton != null) {
                super.leftButton.x = App.screenWidth / 2 - 80;
                super.leftButton.y = App.screenHeight - 26;
            }
            if (rightButton != null) {
                super.rightButton.x = App.screenWidth / 2 + 10;
                super.rightButton.y = App.screenHeight - 26;
            }
        }
        showIcon = false;
        boxHeight = 80;
        // Long texts grow the box to fit every line.
        if (lines.length >= 5) {
            boxHeight = lines.length * TextUtil.font.getHeight() + 20;
        }
    }

    @Override
    public final void update() {
        if (timer > 0) {
            timer -= 1;
            // A timer set to 3 becomes 1 on the second update, then fires the callback and is
            // cleared.
            if (timer == 1) {
                App.onDialogTimeout();
                timer = 0;
            }
        }
        super.update();
    }

    public static void cinitclone() {
    }

    @Override
    public final void render(RenderContext g) {
        // Keeps the panel 38 pixels above the screen bottom, clear of the button row at height
        // minus 26.
        int top = App.screenHeight - boxHeight - 38;
        PanelPainter.drawPanel(margin, top, App.screenWidth - (margin << 1), boxHeight, g);
        // Center the text block vertically inside the panel.
        int textY = top + (boxHeight - lines.length * TextUtil.font.getHeight()) / 2 - 2;
        if (showIcon) {
            textY += 8;
            App.drawIcon(App.centerX, textY - 12, g);
        }
        int line = 0;
        while (line < lines.length) {
            TextUtil.font.drawString(g, lines[line], App.centerX, textY, 2);
            line++;
            textY += TextUtil.font.getHeight();
        }
        super.render(g);
    }

    public final void show() {
        // Fills lines and boxHeight, which render reads, before the dialog is made active.
        setup(Texts.dialogText, null, null, null);
        App.activeDialog = this;
    }

    public static void clears() {}
}
