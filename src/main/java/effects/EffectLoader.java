package effects;

import javax.microedition.lcdui.Image;

public final class EffectLoader implements EffectSource {

    private static int sharedCount;

    private int total;

    private boolean loaded;

    private EffectHandler handler;

    private int counter;

    boolean ready;

    public boolean enabled;

    private EffectData fallback;

    public int level;

    private int gain;

    private int mode;

    /**
     * Construction reads initValues[0], so initValues must hold at least one element before any
     * instance is built. A null array or an empty array makes every constructor throw.
     */
    private EffectHandler activeHandler = new EffectHandler(EffectConfig.defaultSource, EffectLoader.initValues[0]);

    private static int sharedMode;

    private int index;

    private static int sharedIndex;

    private static Image primaryImage;

    private int duration;

    private static Image secondaryImage;

    private int tempo;

    private int[] values;

    public byte flag;

    private boolean muted;

    private int pending;

    private int delay;

    private static int sharedDelay;

    private EffectHandler backupHandler;

    private int frames;

    private int speed;

    private static int[] initValues;

    private int position;

    public boolean locked;

    static {
        // register the class, then run its static initialization
        Static.regClass(116);
        cinitclone();
    }
}
