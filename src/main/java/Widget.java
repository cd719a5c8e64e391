import javax.microedition.lcdui.Image;

public final class Widget implements EffectSource {

    private static int sharedCount;

    private int total;

    private boolean loaded;

    /**
     * Built by the constructor initValues[1] px left of the right edge and initValues[2] px below
     * the top of the soft-key bar. Null on touch screens.
     */
    private SoftKey handler;

    private int counter;

    boolean ready;

    public boolean enabled;

    private WidgetData fallback;

    public int level;

    private int gain;

    private int mode;

    /**
     * Construction reads initValues[0], so initValues must hold at least one element before any
     * instance is built. A null array or an empty array makes every constructor throw.
     */
    private SoftKey activeHandler = new SoftKey(EffectConfig.defaultSource, Widget.initValues[0]);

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

    private SoftKey backupHandler;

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

	/**
	 * Needs initValues set with at least four entries first.
	 */
	public Widget() {
		// handler stays null on a touch screen.
		this.handler = Game.touchScreen ? null
				: new SoftKey(EffectConfig.primary, Game.screenWidth
				- initValues[1], Game.screenHeight - Screen.softKeyHeight + initValues[2]);

		this.backupHandler = null;
		// The array length is initValues[3]; a negative value throws NegativeArraySizeException.
		this.values = new int[initValues[3]];
	}

    public static void cinitclone() {
        initConstants();
    }

    // The field initializer reads initValues[0] and the constructor [1] to [3].
    private static void initConstants() {
        // Four slots, matching the highest index read, 3.
        initValues = new int[4];
    }
}
