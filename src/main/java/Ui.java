/*
 * Draws the shared chrome of the screens: framed panels, the soft-key bar and its keys, and framed
 * text blocks. A private table of constants, filled on class initialisation, supplies the colours,
 * offsets, anchors and image indices that every method reads. cinitclone copies some table entries
 * into the public colour fields and measures the button image. drawTextBlock builds on drawFrame
 * and TextFont.main. drawKeys picks one of two layouts from Game.largeScreen.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The paint helpers the screens share: the bordered panel, the soft-key bar, the colours and the
 * button images.
 */
public final class Ui {
    /**
     * Set by cinitclone from table entry 21; commandCode3 and commandCode6 come from entries 23
     * and 26 in the same way.
     */
    public static int commandCode1;
    /**
     * Copied from table entry 22 in cinitclone.
     */
    public static int fillColor;
    /**
     * Holds 28 entries, filled by loadCodeTable. It is private, so outside code reaches its values
     * only through these methods and the public fields copied from it.
     */
    private static int[] codeTable;
    public static int commandCode3;
    /**
     * Copied from table entry 24; drawBackground paints the soft-key bar in this colour.
     */
    public static int barColor;
    /**
     * Copied from table entry 25 in cinitclone.
     */
    public static int highlightColor;
    public static int commandCode6;
    // the size the button background gives a button
    public static int buttonWidth;
    public static int buttonHeight;
    // the frame's corner and ornament pieces; plain frames while decorated is false
    public static boolean decorated;
    /**
     * Read only while decorated is true. The entry at codeTable[0] supplies the corners and the
     * entry at codeTable[4] the top ornament, so both must hold images then.
     */
    public static Image[] frameImages;
    /**
     * Size of the region cut from the corner image for the three transformed corners; the top-left
     * corner is drawn whole with drawImage.
     */
    public static int cornerWidth;
    public static int cornerHeight;

    // Registers the class, then runs the rest of the static setup.
    static {
        Static.regClass(27);
        // cinitclone is public, so it can be run again to rebuild the table and the fields from
        // it.
        cinitclone();
    }

    public static void cinitclone() {
        // Must run first: until loadCodeTable runs, codeTable is null and each read below would
        // throw a NullPointerException.
        loadCodeTable();
        commandCode1 = codeTable[21];
        fillColor = codeTable[22];
        commandCode3 = codeTable[23];
        barColor = codeTable[24];
        highlightColor = codeTable[25];
        commandCode6 = codeTable[26];
        // Needs CommandMenu.buttonImage to be set already. It is the same image drawKeys paints
        // behind keys that do not draw themselves.
        buttonWidth = ScaledGraphics.unscaledImageWidth(CommandMenu.buttonImage);
        buttonHeight = ScaledGraphics.unscaledImageHeight(CommandMenu.buttonImage);
    }

    /** Fills the bottom bar behind the soft keys. */
    public static void drawBackground(ScaledGraphics g) {
        g.setColor(barColor);
        // The bar spans the full width, with its top barHeight above the screen's bottom; with
        // screenHeight 320 and barHeight 24 it covers rows 296 to 319.
        g.fillRect(0, Game.screenHeight - Screen.barHeight, Game.screenWidth, Screen.barHeight);
    }

    // Draws a bordered frame; when the skin is decorated, corner pieces and a top ornament are added.
    public static void drawFrame(int x,
                                 int y, int w, int h,
                                 ScaledGraphics canvas) {

        // outer border
        canvas.setColor(codeTable[0]);
        // Starts codeTable[1] left of and above (x, y) and grows by codeTable[2]. It therefore
        // reaches codeTable[2] minus codeTable[1] past the right and bottom edges.
        canvas.fillRect(x
                - codeTable[1], y - codeTable[1], w + codeTable[2], h + codeTable[2]);

        // inner border
        canvas.setColor(codeTable[3]);
        // Shifted up and left by codeTable[4] and grown by the same amount, so its right and
        // bottom edges fall exactly at x + w and y + h.
        canvas.fillRect(x
                - codeTable[4], y - codeTable[4], w + codeTable[4], h + codeTable[4]);

        // body
        canvas.setColor(codeTable[5]);
        // Shrunk by codeTable[4], which leaves a strip of the inner colour along the right and
        // bottom. The three fills must stay in this order, since each paints over the one before.
        canvas.fillRect(x,
                y, w - codeTable[4], h - codeTable[4]);

        // The pieces are drawn after the fills so they lie on top of the border. The three
        // drawRegion corners reuse one image with the transforms given by codeTable[1],
        // codeTable[4] and codeTable[2].
        if (decorated) {
            // top-left corner
            canvas.drawImage(frameImages[codeTable[0]],
                    x - codeTable[6], y - codeTable[2], codeTable[7]);

            // top-right corner, transformed from the same image
            canvas.drawRegion(frameImages[codeTable[0]],
                    codeTable[0], codeTable[0],
                    cornerWidth,
                    cornerHeight,
                    codeTable[1], x + w + codeTable[6], y - codeTable[2],
                    Graphics.TOP | Graphics.RIGHT);

            // bottom-left corner
            canvas.drawRegion(frameImages[codeTable[0]],
                    codeTable[0], codeTable[0],
                    cornerWidth,
                    cornerHeight,
                    codeTable[4], x - codeTable[6], y + h + codeTable[2],
                    Graphics.BOTTOM | Graphics.LEFT);

            // bottom-right corner
            canvas.drawRegion(frameImages[codeTable[0]],
                    codeTable[0], codeTable[0],
                    cornerWidth,
                    cornerHeight,
                    codeTable[2], x + w + codeTable[6], y + h + codeTable[2],
                    Graphics.BOTTOM | Graphics.RIGHT);

            // top ornament, centred horizontally
            canvas.drawImage(frameImages[codeTable[4]],
                    x + w / codeTable[1], y - codeTable[6],
                    Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Draws the three soft keys along the bottom bar. Any of them may be null and is then left out.
     */
    public static void drawKeys(ScaledGraphics target, SoftKey left, SoftKey center, SoftKey right) {
        // Both the font and the vertical offset added to every label depend on Game.largeScreen.
        TextFont font = Game.largeScreen
                ? TextFont.large
                : TextFont.main;
        int offset = Game.largeScreen
                ? codeTable[2] : codeTable[4];
        // Null names are replaced in the caller's SoftKey objects, and the change lasts. Every
        // later stringWidth and drawString call gets a string.
        if (left != null
                && left.name
                == null) {
            left.name = "";
        }
        if (center != null
                && center.name
                == null) {
            center.name = "";
        }
        if (right != null
                && right.name
                == null) {
            right.name = "";
        }
        // In this layout the left label is anchored at codeTable[15] and the centre label at
        // halfWidth. The right label is measured from the right edge, and images on the left and
        // centre keys are ignored.
        if (!Game.largeScreen) {
            // Plain layout: labels only, replaced by the icon on the right key when it has one
            if (left != null) {
                font.drawString(target,
                        left.name,
                        codeTable[15],
                        Game.screenHeight
                        - Screen.barHeight
                        + codeTable[6] + offset, codeTable[0]);
            }
            if (center != null) {
                font.drawString(target,
                        center.name,
                        Game.halfWidth,
                        Game.screenHeight
                        - Screen.barHeight
                        + codeTable[6] + offset, codeTable[1]);
            }
            if (right != null) {
                // An image replaces the right label. Returning ends the method, since the right
                // key is drawn last.
                if (right.image
                        != null) {
                    target.drawImage(right.image,
                            Game.screenWidth
                            - codeTable[15],
                            Game.screenHeight
                            - codeTable[16], codeTable[17]);
                    return;
                }
                font.drawString(target,
                        right.name,
                        Game.screenWidth
                        - codeTable[15],
                        Game.screenHeight
                        - Screen.barHeight
                        + codeTable[6] + offset, codeTable[4]);
                return;
            }
        } else {
            // High-resolution layout: each non-empty key paints itself or gets a background, the pressed one highlighted
            if (left != null
                    && font.stringWidth(left.name)
                    > 0) {
                // This branch is reached only when the name measures wider than zero, so a key
                // with an empty name paints nothing in this layout. A key with a positive width
                // and height paints itself; otherwise it gets a background image and a label.
                if (left.width
                        > 0
                        && left.height
                        > 0) {
                    left.draw(target);
                } else {
                    // A selectedKey of 0 marks the left key. The centre key compares against
                    // codeTable[4] and the right key against codeTable[1], so each key highlights
                    // on its own value.
                    if (Screen.selectedKey
                            == 0) {
                        target.drawImage(CommandMenu.buttonSelectedImage,
                                codeTable[4],
                                Game.screenHeight
                                - Screen.barHeight
                                + codeTable[4], codeTable[0]);
                    } else {
                        target.drawImage(CommandMenu.buttonImage,
                                codeTable[4],
                                Game.screenHeight
                                - Screen.barHeight
                                + codeTable[4], codeTable[0]);
                    }
                    // The label is centred on a fixed x, while the button behind it is anchored by
                    // its top-left corner at codeTable[4].
                    font.drawString(target,
                            left.name,
                            codeTable[18],
                            Game.screenHeight
                            - Screen.barHeight
                            + codeTable[6] + offset, codeTable[1]);
                }
            }
            if (center != null
                    && font.stringWidth(center.name)
                    > 0) {
                if (center.width
                        > 0
                        && center.height
                        > 0) {
                    center.draw(target);
                } else {
                    if (Screen.selectedKey
                            == codeTable[4]) {
                        // The centre background starts codeTable[18] left of halfWidth, and its
                        // label is centred on halfWidth.
                        target.drawImage(CommandMenu.buttonSelectedImage,
                                Game.halfWidth
                                - codeTable[18],
                                Game.screenHeight
                                - Screen.barHeight
                                + codeTable[4], codeTable[0]);
                    } else {
                        target.drawImage(CommandMenu.buttonImage,
                                Game.halfWidth
                                - codeTable[18],
                                Game.screenHeight
                                - Screen.barHeight
                                + codeTable[4], codeTable[0]);
                    }
                    font.drawString(target,
                            center.name,
                            Game.halfWidth,
                            Game.screenHeight
                            - Screen.barHeight
                            + codeTable[6] + offset, codeTable[1]);
                }
            }
            if (right != null
                    && font.stringWidth(right.name)
                    > 0) {
                if (right.width
                        > 0
                        && right.height
                        > 0) {
                    // The returns here and in the plain layout only skip the rest of the right
                    // key's own drawing, because nothing follows it.
                    right.draw(target);
                    return;
                }
                if (Screen.selectedKey
                        == codeTable[1]) {
                    target.drawImage(CommandMenu.buttonSelectedImage,
                            Game.screenWidth
                            - codeTable[19],
                            Game.screenHeight
                            - Screen.barHeight
                            + codeTable[4], codeTable[0]);
                } else {
                    target.drawImage(CommandMenu.buttonImage,
                            Game.screenWidth
                            - codeTable[19],
                            Game.screenHeight
                            - Screen.barHeight
                            + codeTable[4], codeTable[0]);
                }
                // The label is centred codeTable[18] in from the right edge, while its background
                // starts codeTable[19] in from that edge.
                font.drawString(target,
                        right.name,
                        Game.screenWidth
                        - codeTable[18],
                        Game.screenHeight
                        - Screen.barHeight
                        + codeTable[6] + offset, codeTable[1]);
            }
        }
    }

    // Fills the table of numeric constants used by the drawing code
    private static void loadCodeTable() {
		// The table is recreated on each call, so running cinitclone again rebuilds it. Entries 21
		// to 26 feed the public fields and the rest are read directly by the drawing code.
		codeTable = new int[28];
		codeTable[0] = (13 + 80 - 68 + 139 ^ 46 + 24 - -6 + 60)
				& (44 + 95 - -21 + 4 ^ 13 + 81 - 78 + 120 ^ -" ".length());
		codeTable[1] = "  ".length();
		codeTable[2] = "   ".length();
		codeTable[3] = -(~0x201a & 0x2a3e) & (~8 & 0xd4deff);
		codeTable[4] = " ".length();
		codeTable[5] = -(~0x570 & 0x37f7) & (~0x400 & 0x577fcf);
		codeTable[6] = 0xbf ^ 0xbb;
		codeTable[7] = 19 + 130 - 89 + 110 ^ 39 + 90 - 31 + 92;
		codeTable[8] = 0x14 ^ 0x45;
		codeTable[9] = 0x67 ^ 0x7a;
		codeTable[10] = 0xfc ^ 0xb1 ^ (0xda ^ 0x8c);
		codeTable[11] = (0x37 ^ 0x3f) + (0xde ^ 0x86) - (0xac ^ 0x8d)
				+ (0xfd ^ 0xb5);
		codeTable[12] = 40 + 27 - -55 + 103 ^ 90 + 123 - 99 + 27;
		codeTable[13] = 9 ^ 0x33;
		codeTable[14] = 1 + 149 - 24 + 54 ^ 89 + 14 - 42 + 69;
		codeTable[15] = 123 + 76 - 139 + 116 ^ 159 + 76 - 155 + 101;
		codeTable[16] = 0x71 ^ 0x11 ^ (0x67 ^ 0xc);
		codeTable[17] = 42 + 42 - 2 + 51 ^ 4 + 41 - -78 + 20;
		codeTable[18] = 0x12 ^ 0x31;
		codeTable[19] = 0x82 ^ 0xc5;
		codeTable[20] = 23 + 119 - 31 + 16 ^ (0x27 ^ 0x79);
		codeTable[21] = ~0x653 & 0x888edb;
		codeTable[22] = ~0xd66 & 0x642f66;
		codeTable[23] = ~0xca9 & 0x923ea9;
		codeTable[24] = ~0x4160 & 0x3c5560;
		codeTable[25] = ~0x106d & 0xe85f6d;
		codeTable[26] = ~0 & 0xffffff;
		codeTable[27] = 0xf6 ^ 0x9c ^ (0xb7 ^ 0xc5);
	}

    /**
     * Draws a text-block given by its attributes on the given surface
     * @param surface Surface to draw on
     * @param x Where the text-block starts on the x-axis
     * @param y Where the text-block starts on the y-axis
     * @param width Width of the text-block
     * @param height Height of the text-block
     * @param text Array of strings of the text inside the text-block
     * @param image Image that is drawn above the text, or null for text only
     */
    public static void drawTextBlock(ScaledGraphics surface, int x, int y, int width, int height, String [] text,  Image image) {
    	int currentTextLine;
    	int lineY = 0;

    	// With an image, the frame is stretched upward by the image's height, so the framed area
    	// starts above y.
    	if (image != null) {
        	// Clear the area and print the image!
    		drawFrame(x, y-image.getHeight(), width, height + image.getHeight(), surface);
    		// The image sits at x + width / codeTable[1], the same x the text lines are centred
    		// on, with anchor codeTable[20].
    		surface.drawImage(image, x+width/codeTable[1], y + height/codeTable[1]-codeTable[6], codeTable[20]);
        	// The first row lies codeTable[7] below y, less one font height. Each later row is one
        	// getHeight lower, without the extra gap that lineHeight adds.
        	lineY = y + codeTable[7] - TextFont.main.getHeight();
        	for (currentTextLine = codeTable[0]; currentTextLine < text.length; currentTextLine++) {        		
        		// Rows in this branch are shifted up by the image's height, as the frame's top
        		// was. The align value codeTable[1] selects one of TextFont's three anchors.
        		TextFont.main.drawString(surface, text[currentTextLine], x + (width/codeTable[1]), lineY-image.getHeight(), codeTable[1]);
        		lineY = lineY + TextFont.main.getHeight();
        	}	
    	} else {
    		// Clear the area and print the text-message!
        	drawFrame(x, y, width, height, surface);
        	lineY = y + codeTable[7] - TextFont.main.getHeight();
        	// Every entry is drawn with no check against height, so long text runs past the
        	// frame's bottom. An empty array leaves only the frame, and a null array throws at
        	// text.length.
        	for (currentTextLine = codeTable[0]; currentTextLine < text.length; currentTextLine++) {        		
        		TextFont.main.drawString(surface, text[currentTextLine], x + (width/codeTable[1]), lineY, codeTable[1]);
        		lineY = lineY + TextFont.main.getHeight();
        	}	
    	}

    } 
}
