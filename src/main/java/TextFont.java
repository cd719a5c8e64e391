import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text font over MIDP's Font: a colour, width and line height, drawing aligned to the left (0),
 * the right (1) or the centre (2) of x, and wrapping text into lines.
 */
public final class TextFont {
    public static TextFont main;
    public static TextFont title;
    public static TextFont large;
    private final Font font;
    private final int color;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        main = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
        title = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFFFFF);
        large = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), 0xFFFFFF);
    }

    public TextFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public final int getHeight() {
        return font.getHeight() / ScaledGraphics.scale;
    }

    public final int stringWidth(String text) {
        return font.stringWidth(text) / ScaledGraphics.scale;
    }

    public final void drawString(ScaledGraphics g, String text, int x, int y, int align) {
        int anchor = align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT;
        g.graphics.setFont(font);
        g.graphics.setColor(color);
        g.graphics.drawString(text, x * ScaledGraphics.scale, y * ScaledGraphics.scale, Graphics.TOP | anchor);
    }
}
