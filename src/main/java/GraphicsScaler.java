/*
 * Wraps a Graphics object so callers draw in logical units. Each drawing, clipping and translate
 * method multiplies its coordinates by the shared static scale before forwarding the call, and the
 * origin and image-size getters divide by it to map device values back. The scale is read once,
 * when the class initializes, from a small static table.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GraphicsScaler {
    static {
        Static.regClass(36);
        cinitclone();
    }

    public final int getOriginY() {
        // Dividing by scale reports the origin in logical units; integer division truncates, so a
        // device translate of 7 with scale 2 reads back as 3.
        return ((this.graphics.getTranslateY()) / scale);
    }

    public final int getOriginX() {
        return ((this.graphics.getTranslateX()) / scale);
    }   

    /**
     * Every call is forwarded to this object; the no-argument constructor leaves it null, so it
     * must be assigned before any draw method runs.
     */
    public Graphics graphics;

    public GraphicsScaler() {
    }

    public static void clears() {
    }

    public GraphicsScaler(Graphics g) {
        this.graphics = g;
    }

    // The start and arc angles always come from the constants table; ir and la are ignored.
    public final void drawArc(int xx, int jd, int re2, int om, int ir, int la) {
        int xx1 = xx * scale;
        int jd1 = jd * scale;
        int re21 = re2 * scale;
        int om1 = om * scale;
        // The table angles are multiplied by scale like the coordinates; with the current scale of
        // 1 they pass through unchanged.
        int ir1 = constants[1] * scale;
        int la1 = constants[2] * scale;
        this.graphics.drawArc(xx1, jd1, re21, om1, ir1, la1);
    }

    public final void drawImage(Image im, int xx, int jd, int kb) {
        int xx1 = xx * scale;
        int jd1 = jd * scale;
        // Only the position is scaled; the image keeps its own pixel size, and the anchor kb is
        // forwarded as is.
        this.graphics.drawImage(im, xx1, jd1, kb);
    }

    public final void drawLine(int xx1, int jd1, int xx2, int jd2) {
        int xx11 = xx1 * scale;
        int jd11 = jd1 * scale;
        int xx21 = xx2 * scale;
        int jd21 = jd2 * scale;
        this.graphics.drawLine(xx11, jd11, xx21, jd21);
    }

    public final void drawRect(int xx, int jd, int re2, int om) {
        int xx1 = xx * scale;
        int jd1 = jd * scale;
        int re21 = re2 * scale;
        int om1 = om * scale;
        this.graphics.drawRect(xx1, jd1, re21, om1);
    }

    public final void drawRegion(Image im, int xx, int jd, int re2, int om, int pl, int xx1, int jd1, int kb) {
        try {
            int xx11 = xx1 * scale;
            int jd11 = jd1 * scale;
            int xx2 = xx * scale;
            int jd2 = jd * scale;
            int re21 = re2 * scale;
            int om1 = om * scale;
            // The source rectangle and the destination point are scaled, while the transform pl
            // and the anchor kb are flags and stay unscaled.
            this.graphics.drawRegion(im, xx2, jd2, re21, om1, pl, xx11, jd11, kb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void drawRoundRect(int xx, int jd, int re2, int om, int pl, int tn) {
        int xx1 = xx * scale;
        int jd1 = jd * scale;
        int re21 = re2 * scale;
        int om1 = om * scale;
        int pl1 = pl * scale;
        int tn1 = tn * scale;
        this.graphics.drawRoundRect(xx1, jd1, re21, om1, pl1, tn1);
    }

    public final void fillRect(int xx, int jd, int re2, int om) {
        int xx1 = xx * scale;
        int jd1 = jd * scale;
        int re21 = re2 * scale;
        int om1 = om * scale;
        this.graphics.fillRect(xx1, jd1, re21, om1);
    }

    public final void fillRoundRect(int xx, int jd, int re2, int om, int pl, int tn) {
        int xx1 = xx * scale;
        int jd1 = jd * scale;
        int re21 = re2 * scale;
        int om1 = om * scale;
        int pl1 = pl * scale;
        int tn1 = tn * scale;
        this.graphics.fillRoundRect(xx1, jd1, re21, om1, pl1, tn1);
    }

    public final void setClip(int xx, int jd, int re2, int om) {
        int xx1 = xx * scale;
        int jd1 = jd * scale;
        int re21 = re2 * scale;
        int om1 = om * scale;
        this.graphics.setClip(xx1, jd1, re21, om1);
    }

    public final void setColor(int ijh) {
        this.graphics.setColor(ijh);
    }

    public final void translate(int la, int fi) {
        int la1 = la * scale;
        int fi1 = fi * scale;
        // Scaling the offsets keeps getOriginX and getOriginY consistent: translate(3, 4) with
        // scale 2 shifts the device origin by 6 and 8, and getOriginX then reads 3 more.
        this.graphics.translate(la1, fi1);
    }

    // Factor applied to every coordinate passed to the underlying Graphics.
    public static int scale;
    private static int[] constants;

    public static void cinitclone() {
        // This must run first, because constants stays null until lookupTable allocates it.
        lookupTable();        
        // Slot 0 is set to 1, so every multiply and divide by scale currently leaves values
        // unchanged.
        scale = constants[0];
    }

    public static int imageWidth(Image im) {
        return (im.getWidth()) / scale;
    }

    public static int imageHeight(Image im) {
        return (im.getHeight()) / scale;
    }

    private static void lookupTable() {
        constants = new int[3];
        constants[0] = 1;
        constants[1] = (0 ^ 0x7b ^ 0x32 ^ 0x51) & (0x48 ^ 0x72 ^ 0x51 ^ 0x16 ^ 0xffffffff);
        constants[2] = 0x5D7D ^ 0x5C15;
    }
}
