/*
 * Animated overlay effects that either stay at fixed coordinates or follow a Sprite, each added to
 * BaseSprite.all as soon as it is spawned. The tick method advances frameIndex through image.path,
 * and paint draws that frame, copying the target's position first when there is a target. Without
 * a deadline, timer counts full passes through the frames and the effect ends when it reaches
 * zero. With a deadline set by spawnFor, the frames loop until the wall-clock time passes. Every
 * eleventh stage frame, an effect whose target is neither the hero nor in Frames.visible is
 * dropped.
 */
package app.codec2;

public final class Effect extends BaseSprite {
    private static int[] consts;
    static {
        Static.regClass(26);
        cinitclone();
    }

    private Animation image;
    private Sprite target;
    private int x;
    /**
     * The default of zero still allows one full pass, because tick decrements the timer to -1 and
     * ends the effect.
     */
    private short timer = (short) consts[2];
    private int frameIndex;
    private int y;
    private long deadline = 0L;
    private int step = consts[1]; // 动画的朝向

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        consts = new int[7];
        consts[0] = 1000;
        consts[1] = 1;
        consts[2] = 0;
        consts[3] = 120;
        consts[4] = 11;
        consts[5] = 2;
        consts[6] = 3;
    }

    public static void spawn(final int frame, final int x, final int y,
                             final int t, final byte step) {
        final Effect effect;
        (effect = new Effect()).image = Frames.frames[frame];
        effect.x = x;
        effect.y = y;
        effect.timer = (short) t;
        effect.step = step;
        BaseSprite.all.addElement(effect);
    }

    public static void spawnAt(final int frame, final int x, final int y, final int t) {
        final Effect effect;
        (effect = new Effect()).image = Frames.frames[frame];
        effect.x = x;
        effect.y = y;
        effect.timer = (short) t;
        BaseSprite.all.addElement(effect);
    }

    public static void spawnOn(final int frame, final Sprite sprite, final int t) {
        final Effect effect;
        (effect = new Effect()).image = Frames.frames[frame];
        effect.target = sprite;
        effect.timer = (short) t;
        BaseSprite.all.addElement(effect);
    }

    public static void spawnFor(final int frame, final Sprite sprite, final int kill) {
        final Effect effect;
        (effect = new Effect()).image = Frames.frames[frame];
        effect.target = sprite;
        // For example, kill 3 gives a deadline 3000 ms from now, and a nonzero deadline makes tick
        // loop the frames instead of counting passes.
        effect.deadline = System.currentTimeMillis() + kill * consts[0];
        BaseSprite.all.addElement(effect);
    }

    /**
     * 绘制动画, 追着精灵走...
     */
    @Override
    public final void paint(final Canvas g) {
        if (this.target != null) {
            this.x = this.target.x;
            this.y = this.target.y;
        }
        final int l;
        // The draw x is shifted by one frame width times step; for example, width 20 and step 1
        // give x + 20.
        if (Stage.isVisible(
                l = this.x + this.image.path[this.frameIndex].width
                        * this.step,

                this.y + this.image.path[this.frameIndex].height)) {
            Painter.draw(g, this.image.path[this.frameIndex].image, l, this.y
                            + this.image.path[this.frameIndex].height,
                    (this.step == consts[1]) ? consts[2] : consts[5], consts[6]);
        }
        //动画跟着怪物走的效果...
    }

    @Override
    public final void tick() {
        if (this.deadline == 0L) {
            // With t = 2 and five frames, the first pass ends on the fifth tick with the timer at
            // 1 and the frame reset. The second pass drops the timer to 0 and ends the effect.
            if (++this.frameIndex >= this.image.path.length) {
                if ((this.timer -= (short) consts[1]) <= 0) {
                    this.over();
                } else {
                    this.frameIndex = consts[2];
                }
            }
        } else {
            if (++this.frameIndex >= this.image.path.length) {
                this.frameIndex = consts[2];
            }
            if (System.currentTimeMillis() - this.deadline > 0L) {
                this.over();
            }
        }
        //目标不是英雄且已不在列表中时，就销毁
        if (Stage.frameCounter % consts[4] == 0) {
            if (this.target != null && this.target != Sprite.hero()
                    && !Frames.visible.contains(this.target)) {
                // Removing directly bypasses over, so Stage.flag is left unchanged here.
                BaseSprite.all.removeElement(this);
            }
        }
    }

    private void over() {
        // Only an effect whose image id is 120 clears Stage.flag when it ends.
        if (this.image.id == consts[3]) {
            Stage.flag = (consts[2] != 0);
        }
        BaseSprite.all.removeElement(this);
    }

    public static void clears() {
    }
}
