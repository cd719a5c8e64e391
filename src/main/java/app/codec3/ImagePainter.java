/*
 * Converts cell coordinates to a fixed pixel position once, then on each paint draws the image
 * cached under slot's decimal string there, unless Flags.ready is set or nothing is cached.
 */
package app.codec3;

import javax.microedition.lcdui.Image;

// Рисует изображение из кэш-таблицы в точке, вычисленной по координатам клетки.
public final class ImagePainter {

    private int drawX;
    private int drawY;
    public int slot;                 // Ключ изображения в кэш-таблице.

    public ImagePainter(int x, int y) {
        // Each cell step moves 24 pixels, so cell (2,1) gives drawX 24*2+12 = 60 and drawY 24+24+3
        // = 51.
        drawX = initConstants8[0] * x + initConstants8[1];
        drawY = initConstants8[0] * y + initConstants8[0] + initConstants8[2];
    }

    private Object getImage() {
        Object image;
        // slot 7 is looked up as the key "7"; a miss returns null.
        if (null!=(image=Cache.table.lookup(String.valueOf(slot)))) return image;
        return null;
    }

    public final void paint(Surface g) {
        if (!Flags.ready) {
            if(getImage()!=null)
                g.drawImage((Image) getImage(), this.drawX, this.drawY, initConstants8[3]);
        }

    }

    static {
        
		Static.regClass(100);
		cinitclone();
	}
	
	/**
	 * Filled by the static block when the class loads, before any constructor reads it.
	 */
	private static int[] initConstants8;
	
	private static void initConstants() {
		initConstants8 = new int[4];
		initConstants8[0] = 88 ^ 64;                                                       //  = 24
		initConstants8[1] = 33 ^ 45;                                                       //  = 12
		initConstants8[2] = "   ".length();                                                //  = 3
		initConstants8[3] = 188 ^ 184 ^ (165 ^ 128);                                       //  = 33
	}
         
	public static void cinitclone() {
		initConstants();
	}
	
	public static void clears() {}
}
