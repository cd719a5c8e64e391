/*
 * Holds an image with a timestamp; the static block registers the class and runs an empty
 * initializer.
 */
import javax.microedition.lcdui.Image;

    public final class CachedImage {
        public long timestamp;
        public Image image;

        static {
            Static.regClass(97);
            cinitclone();
        }


        public static void cinitclone() {
        }

        public static void clears() {
        }

    }
