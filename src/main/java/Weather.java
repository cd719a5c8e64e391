import javax.microedition.lcdui.Image;

/**
 * The map's weather, drawn over it from sprite sheets around the camera: mode 1 the flying birds
 * of /u/cobay.png, mode 3 the snow of /u/tuyet.png. Each particle is a Position: x and y in tenths
 * of a pixel, level its layer, period its animation period, sign its drift, tick its animation tick.
 */
public final class Weather extends EffectBase {

    /** Image loaded from "/u/cobay.png", used by mode 1. */
    private static Image frameImage;

    /** Number of particles walked by update and draw. */
    private int size;

    /** Sheet cut from {@link #frameImage}, used by mode 1. */
    private static FrameImage frameSheet;

    /** Numeric constants, filled by {@link #initConstants()}. */
    private static int[] constants20;

    /** The mode: 1 and 3 animate, any other value does nothing. */
    private byte mode = (byte) constants20[3];

    /** Image loaded from "/u/tuyet.png", used by mode 3. */
    private static Image tuyetImage;

    /** Sheet cut from {@link #tuyetImage}, used by mode 3. */
    private static FrameImage tuyetSheet;

    /** The particles. */
    private java.util.Vector particles;

    static {
        // Static initializers run in textual order. constants20 has no initializer, so the table
        // cinitclone fills is kept, and the mode field initializer can read it when an instance is
        // built.
        Static.regClass(86);
        cinitclone();
    }

    /**
     * Puts a particle back at a random position around the camera and picks a new layer.
     *
     * @param particle the particle: x, y in tenths, level the layer
     */
    private void respawn(Position particle) {
        // Spawn x and y land on a 5-pixel grid and are stored ×10. With a screen width of 240 and
        // camera x of 100, x is (80 + 5k) × 10, starting 20 px left of the camera across a span of
        // width + 40.
        particle.x = (-GameScr.cmx - constants20[11]
                + Utils.randomInt((Game.screenWidth + constants20[5]) / constants20[9]) * constants20[9])
                * constants20[4];
        // Respawned y covers the screen height on the 5-pixel grid, shifted up by weatherMargin.
        particle.y = (-GameScr.cmy - GameScr.weatherMargin
                + Utils.randomInt(Game.screenHeight / constants20[9]) * constants20[9])
                * constants20[4];
        // Mode 3 picks layers with random(3) and other modes with random(4). Mode 3 draws only
        // layers above 0.
        if (mode == constants20[2]) {
            particle.level = Utils.randomInt(constants20[2]);
            return;
        }
        particle.level = Utils.randomInt(constants20[8]);
    }

    /**
     * Fills the constant table: 1, 2, 3, 0, 10, 40, 24, 200, 4, 5, 30, 20, 120, -200, 16, -1.
     */
    private static void initConstants() {
        // Sixteen slots, since index 15 is the highest any member reads.
        constants20 = new int[16];
        constants20[0] = " ".length();
        constants20[1] = "  ".length();
        constants20[2] = "   ".length();
        constants20[3] = (0x74 ^ 0x7c) & ~(0x2a ^ 0x22);
        constants20[4] = 15 + 58 - 66 + 149 ^ 103 + 27 - 105 + 125;
        constants20[5] = 0x63 ^ 0x15 ^ (0xd1 ^ 0x8f);
        constants20[6] = 0x6a ^ 0x72;
        constants20[7] = (0x7a ^ 0x63) + (156 + 128 - 215 + 94) - -(0x2e ^ 0x27) + "   ".length();
        constants20[8] = 61 + 108 - 159 + 139 ^ 86 + 0 - 71 + 130;
        constants20[9] = 0x28 ^ 0x2d;
        constants20[10] = 0x6e ^ 2 ^ (0x23 ^ 0x51);
        constants20[11] = 0x74 ^ 0x60;
        constants20[12] = 0x10 ^ 0x42 ^ (0x78 ^ 0x52);
        constants20[13] = -(142 + 21 - 139 + 136 + (0x6e ^ 0x1f) - (119 + 107 - 129 + 45) + (0xa ^ 0x4f));
        constants20[14] = 0x50 ^ 0x40;
        constants20[15] = -" ".length();
    }

    /**
     * Moves the particles one step and recycles those that left the view.
     */
    public final void update() {
        byte currentMode;
        // constants20[0..2] are 1, 2 and 3. Mode 1 runs the loop at the end. Mode 2, and any mode
        // other than 1 or 3, returns without moving anything.
        if ((currentMode = mode) != constants20[0]) {
            if (currentMode != constants20[1]) {
                if (currentMode != constants20[2]) {
                    return;
                }
                // Mode 3 moves every layer, including layer 0, which paint skips.
                for (int i = constants20[3]; i < size; i++) {
                    Position particle = (Position) particles.elementAt(i);
                    // Precedence makes this y += (layer + 1) × 5 and x += (layer + 1) × 2 in
                    // tenths, so layer 0 falls 0.5 px per step and layer 2 falls 1.5 px.
                    particle.y += (particle.level + constants20[0]) * constants20[9];
                    particle.x += particle.level + constants20[0] << constants20[0];
                    // The recycle line rises with lower layers. Layer 0 is recycled 90 px above
                    // the bottom edge and layer 2 is recycled 30 px above it.
                    if (particle.y / constants20[4]
                            > -GameScr.cmy + Game.screenHeight - (constants20[2] - particle.level) * constants20[10]) {
                        respawn(particle);
                    }
                    // parallax shift of this layer
                    int shift = -GameScr.cmx * (constants20[1] - particle.level) * constants20[11] / constants20[12];
                    // Wrapping by width + 20 pixels keeps a particle on screen horizontally
                    // instead of respawning it.
                    if (particle.x / constants20[4] + shift < -GameScr.cmx - constants20[4]) {
                        // The wrap tests add the parallax shift (2 − layer) × 20 / 120 of −cmx.
                        // Layer 0 shifts a third, layer 1 a sixth and layer 2 not at all. With cmx
                        // −300, layer 0 moves 100 px.
                        particle.x += (Game.screenWidth + constants20[11]) * constants20[4];
                    }
                    // In these tests constants20[4] is a 10-pixel slack beyond each screen edge,
                    // not the tenths scale.
                    if (particle.x / constants20[4] + shift > -GameScr.cmx + Game.screenWidth + constants20[4]) {
                        particle.x -= (Game.screenWidth + constants20[11]) * constants20[4];
                    }
                }
                return;
            }
            return;
        }
        // In mode 1 each bird falls, drifts by its sign and advances its animation tick.
        for (int i = constants20[3]; i < size; i++) {
            Position particle = (Position) particles.elementAt(i);
            particle.y += constants20[4];
            // Drift comes from randomRange(−1, 1), so x moves by up to one pixel per step. y
            // always gains exactly one pixel per step.
            particle.x += particle.sign * constants20[4];
            particle.tick += constants20[0];
            // The tick cycles through 0 .. period−1 and picks the animation frame in move.
            if (particle.tick >= particle.period) {
                particle.tick = constants20[3];
            }
            // A bird leaves when it passes a line (3 − layer) × 40 px above the bottom edge, so
            // 120 px up for layer 0 and 40 px up for layer 2. It also leaves when it strays
            // weatherMargin past either side.
            if (particle.y / constants20[4]
                    > -GameScr.cmy + Game.screenHeight - (constants20[2] - particle.level) * constants20[5]
                    || particle.x / constants20[4] < -GameScr.cmx - GameScr.weatherMargin
                    || particle.x / constants20[4] > -GameScr.cmx + Game.screenWidth + GameScr.weatherMargin) {
                if (particle.y / constants20[4] > constants20[6]) {
                    int worldX = particle.x / constants20[4] - GameScr.cmx;
                    int worldY = particle.y / constants20[4] - GameScr.cmy;
                    new Position(worldX, worldY).period = constants20[7];
                    Utils.randomInt(constants20[8]);
                }
                respawn(particle);
            }
        }
    }

    /**
     * Draws the particles over the whole screen.
     *
     * @param g the graphics to draw on
     */
    public final void paint(ScaledGraphics g) {
        // Drawing uses screen coordinates, so any existing translation is removed first.
        g.translate(-g.translateX(), -g.translateY());
        // The clip is raised 200 px above the top so particles straddling the top edge still draw.
        g.setClip(constants20[3], constants20[13], Game.screenWidth, constants20[7] + Game.screenHeight);
        // paint and update branch on the same modes, so a new mode has to be added to both.
        byte currentMode;
        if ((currentMode = mode) != constants20[0]) {
            if (currentMode != constants20[1]) {
                if (currentMode != constants20[2]) {
                    return;
                }
                for (int i = constants20[3]; i < size; i++) {
                    Position particle;
                    if ((particle = (Position) particles.elementAt(i)).level > 0) {
                        // Adding cmx back turns the camera-relative shift into a screen x,
                        // matching the + cmy on y.
                        int shift = -GameScr.cmx * (constants20[1] - particle.level) * constants20[11]
                                / constants20[12] + GameScr.cmx;
                        tuyetSheet.drawFrame(particle.level,
                                shift + particle.x / constants20[4],
                                particle.y / constants20[4] + GameScr.cmy,
                                constants20[1], constants20[3], g);
                    }
                }
                return;
            }
            return;
        }
        for (int i = constants20[3]; i < size; i++) {
            // With period 24 the divisor is 6, and the last tick still maps to frame 3, as 23 / 6
            // = 3.
            Position particle = (Position) particles.elementAt(i);
            // With period 16, period/4 is 4, so ticks 0–15 map to frames 0–3.
            frameSheet.drawFrame(particle.tick / (particle.period / constants20[8]),
                    particle.x / constants20[4] + GameScr.cmx,
                    particle.y / constants20[4] + GameScr.cmy,
                    constants20[3], constants20[2], g);
        }
    }

    /**
     * Starts the weather of a map.
     *
     * @param weatherMode the mode
     * @param count       the particle count; mode 1 always creates ten particles
     */
    public Weather(byte weatherMode, int count) {
        size = constants20[3];
        particles = new java.util.Vector();
        mode = weatherMode;
        size = count;
        byte currentMode = weatherMode;
        if (weatherMode != constants20[0]) {
            // This reduces to mode == 3 with no sheet yet. The sheet is static, so all instances
            // share it.
            if (currentMode != constants20[1] && (currentMode == constants20[2] && tuyetSheet == null)) {
                tuyetSheet = new FrameImage(tuyetImage, constants20[9], constants20[9]);
            }
        } else {
            // Mode 1 overrides the requested count with constants20[4], which is 10, for the loops too.
            size = count = constants20[4];
            if (frameSheet == null) {
                frameSheet = new FrameImage(frameImage, constants20[14], constants20[4]);
            }
        }
        // The loop runs to count, which mode 1 has just set to 10. So whenever count is not
        // negative, the vector holds exactly size particles and the loops in update and paint stay
        // in range.
        for (int i = constants20[3]; i < count; i++) {
            // Start positions use the respawn grid, but y begins 20 px above the camera instead of
            // weatherMargin.
            Position particle = new Position(
                    (-GameScr.cmx - constants20[11]
                            + Utils.randomInt((Game.screenWidth + constants20[5]) / constants20[9]) * constants20[9])
                            * constants20[4],
                    (-GameScr.cmy - constants20[11]
                            + Utils.randomInt(Game.screenHeight / constants20[9]) * constants20[9])
                            * constants20[4]);
            if (weatherMode == constants20[2]) {
                particle.level = Utils.randomInt(constants20[2]);
            } else {
                particle.level = Utils.randomInt(constants20[8]);
            }
            // Period is 16 plus a multiple of 4. The tick starts at a random phase so particles do
            // not animate in step.
            particle.period = constants20[14] + (Utils.randomInt(constants20[2]) << constants20[1]);
            particle.sign = Utils.randomRange(constants20[15], constants20[0]);
            particle.tick = Utils.randomInt(particle.period);
            particles.addElement(particle);
        }
    }

    /**
     * Fills the constants and loads the images.
     */
    public static void cinitclone() {
        // The constant table must be filled first because every other member reads it.
        initConstants();
        // The images load once here. Their sheets are cut in the constructor the first time mode 1
        // or 3 is used, and are then shared.
        tuyetImage = Game.loadImage("/u/tuyet.png");
        frameImage = Game.loadImage("/u/cobay.png");
    }

    public static void clears() {}
}
