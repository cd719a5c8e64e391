package app.codec4;

import app.codec4.Codec;
import app.codec4.Registry;
import app.codec4.Resource;
import java.lang.Exception;
import java.lang.String;

public final class EffectLoader extends BaseLoader {
    public Codec codec;
    /**
     * The static block fills constants24 before any instance exists, so this initializer can read
     * it. It runs before the constructor body, which may replace mode.
     */
    private int mode = constants24[3];
    private String[] names;
    private static int[] constants24;

    static {
        Static.regClass(96);
        cinitclone();
    }

    public final void open() {
        codec.prepare();
        super.open();
    }

    public static void cinitclone() {
        initConstants();
    }

    public final void open(int n) {
        this.codec.open(n);
        super.open(n);
    }

    public final void open(String s, String s2, Resource al, int n) {
        this.open(s, al, constants24[1]);
        // This runs after the three-argument open, which sets the codec to an empty string, so s2
        // is the value that remains.
        this.codec.open(s2);
    }

    private static void initConstants() {
        constants24 = new int[13];
        constants24[0] = (0xC7 ^ 0x9C ^ (0x69 ^ 0x7F));
        constants24[1] = " ".length();
        constants24[2] = (0x43 ^ 0x33 ^ (0x19 ^ 0x2C));
        constants24[3] = (0x74 ^ 0x5C);
        constants24[4] = (151 + 13 - 5 + 12 + (0xA8 ^ 0x95) - (30 + 65 - -42 + 33) + (0x3B ^ 0x49));
        constants24[5] = (0x79 ^ 0x3F ^ (0x38 ^ 0x74));
        constants24[6] = (0xAB ^ 0x80);
        constants24[7] = "  ".length();
        constants24[8] = (~0x4C45 & 0x6EF7);
        constants24[9] = (92 + 119 - 116 + 65);
        constants24[10] = (0xB8 ^ 0x8B ^ (0x82 ^ 0xAB));
        constants24[11] = (0xD7 ^ 0x87 ^ (0x17 ^ 0x64));
        constants24[12] = (0x5A ^ 2);
    }

    public EffectLoader() {
        // The height test must come before the codec fields below, because they are all derived
        // from the final mode.
        if (Registry.height <= constants24[4]) {
            this.mode = constants24[5];
        }
        this.codec = new Codec();
        this.codec.mode = this.mode + constants24[5];

        this.codec.flag = Registry.width - Layout.margin - constants24[6];
        this.codec.level = Registry.height - constants24[7] * (this.mode + constants24[5]);
        this.codec.limit = Layout.margin + constants24[7];
        this.codec.ready = (constants24[1] != 0);

        // linked is taken from the new codec here, and open(String, Resource, int) positions it
        // only when it is non-null.
        linked = this.codec.ref;
    }

    public final void open(Canvas canvas) {
        Renderer renderer = Registry.renderer;
        Renderer.draw(canvas, this.mode, Registry.width - constants24[0] - Layout.padding,
                Registry.height - (this.mode << constants24[1]), constants24[2], this.names, null);
        this.codec.setCanvas(canvas);
        super.open(canvas);
    }

    public final void open(final java.lang.String x, final Resource al, final int n) {
        try {
            this.codec.open("");
            this.codec.setIndex(n);
            // Wrap the text to the space left beside the margins.
            this.names = Fonts.main.wrap(x, Registry.height - (this.mode << constants24[1]));
            super.owner = new Resource(Sprites.panel, Registry.getDisplay(), constants24[8], null);
            target = al;
            if (super.owner != null) {
                super.owner.y = Registry.height / constants24[7] - constants24[9];
                super.owner.x = Registry.width - constants24[10];
            }
            if (target != null) {
                target.y = Registry.height / constants24[7] - constants24[11];
                target.x = Registry.width - constants24[10];
            }
            if (linked != null) {
                linked.y = Registry.height / constants24[7] + constants24[12];
                linked.x = Registry.width - constants24[10];
            }
            // Registry.current is reached only if nothing above threw.
            Registry.current = this;
        } catch (java.lang.Exception x2) {
            x2.printStackTrace();
        }
    }

    public static void clears() {
    }

}
