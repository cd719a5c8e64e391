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

    /** The distance from one wrapped line to the next. */
    public final int lineHeight() {
        return getHeight() + 2;
    }

    /** Splits text into lines at most width wide, breaking at spaces (inside a word when it is wider) and at '\n'. */
    public final String[] wrap(String text, int width) {
        java.util.Vector lines = new java.util.Vector();
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n'
                    && stringWidth(text.substring(start, end + 1)) <= width) {
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            if (end < text.length() && text.charAt(end) != '\n' && lastSpace > start) {
                end = lastSpace;
            } else if (end == start && text.charAt(end) != '\n') {
                end++;
            }
            lines.addElement(text.substring(start, end));
            start = end;
            if (start < text.length() && (text.charAt(start) == ' ' || text.charAt(start) == '\n')) {
                start++;
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
