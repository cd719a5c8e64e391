package c;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

/**
 * Animation state with predicates over its own frameIndex and the shared frame's frameIndex. Every
 * predicate also returns true whenever consts[2] is nonzero. Methods that read frame need it set
 * first, since the constructor leaves it null.
 */
public final class AnimatedSprite {

    private static int[] consts;
    public int frameIndex;
    public int width;
    public int height;
    public int offsetX;
    private int offsetY;
    public SpriteList sprites;
    public int spacing;
    public int padding;
    public int columns;
    public int rows;
    private int delay;
    public int speed;
    public int endTime;
    public int loopCount;
    public int currentFrame;
    public long startTime;
    public long lastUpdate;
    public long timeMillis;
    public boolean ready;
    public boolean paused;
    public boolean looping;
    public boolean visible;
    public boolean flipped;
    public SpriteFrame frame;
    public SpriteSheet sheet;
    public Image image;
    
    static {
        // The class initializer must fill consts before any constructor or method runs, because
        // all of them index into it.
        Static.regClass(0);
        cinitclone();
    }
    
    public final boolean isEdge() {
        return frame.frameIndex == AnimatedSprite.consts[34] || frame.frameIndex == AnimatedSprite.consts[33] || frame.frameIndex == AnimatedSprite.consts[24] || frame.frameIndex == AnimatedSprite.consts[25] || AnimatedSprite.consts[2] != 0;
    }
    
    public AnimatedSprite() {
        this.lastUpdate = 0L;
        // Defaults copy consts[2], so flipped, looping and paused start false only while consts[2]
        // is zero.
        this.flipped = (AnimatedSprite.consts[2] != 0);
        this.rows = AnimatedSprite.consts[2];
        this.looping = (AnimatedSprite.consts[2] != 0);
        this.paused = (AnimatedSprite.consts[2] != 0);
    }
    
    public final boolean isDrawable() {
        return this.frame.frameIndex >= AnimatedSprite.consts[2] && this.frame.frameIndex <= AnimatedSprite.consts[0] || AnimatedSprite.consts[2] != 0;
    }
    
    public final boolean matchesDayPart() {
        return this.dayPart() == this.columns || AnimatedSprite.consts[2] != 0;
    }
    
    public final boolean isFinished() {
        return this.frameIndex == AnimatedSprite.consts[0] || AnimatedSprite.consts[2] != 0;
    }
    
    public final boolean isStopped() {
        return this.frameIndex == AnimatedSprite.consts[31] || AnimatedSprite.consts[2] != 0;
    }
    
    public final AnimatedSprite copyWithOffset(int add) {
        // The clone gets its own part list, so shifting values below leaves this sprite's parts
        // untouched.
        final AnimatedSprite animatedSprite = this.cloneSprite();
        // consts[1] is 1, so the copy is always visible, even when no shift is applied.
        animatedSprite.visible = (AnimatedSprite.consts[1] != 0);
        final int n = add - animatedSprite.columns;
        // An unchanged columns value returns the copy as is, with part values and columns kept.
        if (n == 0) {
            return animatedSprite;
        }
        // With a null part list only columns changes.
        animatedSprite.columns = add;
        if (animatedSprite.sprites != null) {
            for (int i = AnimatedSprite.consts[2]; i < animatedSprite.sprites.size(); ++i) {
                final SpritePart part = (SpritePart) animatedSprite.sprites.elementAt(i);
                final int id = part.info.id;
                // Each part's value moves by the change times a factor picked by the part's id
                if (id == AnimatedSprite.consts[18] || id == AnimatedSprite.consts[24]) {
                    // The first matching id group wins. Ids in no group keep their value. For
                    // example, columns 3 and add 5 give n = 2, so a part in this group gains 2 *
                    // consts[0].
                    part.value += n * AnimatedSprite.consts[0];
                } else if (id == AnimatedSprite.consts[19] || id == AnimatedSprite.consts[25] || id == AnimatedSprite.consts[16]) {
                    part.value += n * AnimatedSprite.consts[36];
                } else if (id == AnimatedSprite.consts[36] || id == AnimatedSprite.consts[32] || id == AnimatedSprite.consts[29] || id == AnimatedSprite.consts[37] || id == AnimatedSprite.consts[31] || id == AnimatedSprite.consts[0] || id == AnimatedSprite.consts[14] || id == AnimatedSprite.consts[15] || id == AnimatedSprite.consts[3]) {
                    part.value += n * AnimatedSprite.consts[33];
                } else if (id == AnimatedSprite.consts[4] || id == AnimatedSprite.consts[5] || id == AnimatedSprite.consts[6] || id == AnimatedSprite.consts[7] || id == AnimatedSprite.consts[8] || id == AnimatedSprite.consts[9]) {
                    part.value += n * AnimatedSprite.consts[38];
                } else if (id == AnimatedSprite.consts[13]) {
                    part.value += n * AnimatedSprite.consts[34];
                }
            }
        }
        return animatedSprite;
    }
    
    public final boolean isType32() {
        return this.frameIndex == AnimatedSprite.consts[39] || AnimatedSprite.consts[2] != 0;
    }
    
    public final boolean isType7Or9() {
        return this.frameIndex == AnimatedSprite.consts[24] || this.frameIndex == AnimatedSprite.consts[25] || AnimatedSprite.consts[2] != 0;
    }
    
    public final boolean isActive() {
        return this.frame.frameIndex == AnimatedSprite.consts[20] || AnimatedSprite.consts[2] != 0;
    }
    
    public final void clearStart() {
        // Once the frame leaves the advance range, the time is dropped, and dateText and
        // formatElapsed then return Texts.noTime.
        if (!this.canAdvance()) {
            this.timeMillis = 0L;
        }
    }
    
    public final boolean canAdvance() {
        // The range check is inclusive at both ends.
        return AnimatedSprite.consts[12] <= this.frame.frameIndex && this.frame.frameIndex <= AnimatedSprite.consts[23] || AnimatedSprite.consts[2] != 0;
    }
    
    public static void clears() {
        // Nothing to clear for this class
    }
    
    public static void cinitclone() {
        buildConsts();
    }
    
    private static void buildConsts() {
        AnimatedSprite.consts = new int[40];
        AnimatedSprite.consts[0] = (59 ^ 0xF) ^ (0x79 ^ 0x42);
        AnimatedSprite.consts[1] = 1;
        AnimatedSprite.consts[2] = (0x2c ^ 0x3e ^ (0x1f ^ 0x2e)) & (0x64 ^ 0x50 ^ (0x3c ^ 0x2b) ^ -1);
        AnimatedSprite.consts[3] = 0x47 ^ 0x53;
        AnimatedSprite.consts[4] = 0x49 ^ 0x5c;
        AnimatedSprite.consts[5] = 0xbe ^ 0xa8;
        AnimatedSprite.consts[6] = 0xd2 ^ 0xc5;
        AnimatedSprite.consts[7] = 0xc3 ^ 0x92 ^ (7 ^ 0x4e);
        AnimatedSprite.consts[8] = 0x7a ^ 0x63;
        AnimatedSprite.consts[9] = 71 + 1 - -44 + 29 ^ 98 + 38 - 128 + 131;
        AnimatedSprite.consts[10] = 5 ^ 0x1e;
        AnimatedSprite.consts[11] = 0x61 ^ 0x7d;
        AnimatedSprite.consts[12] = 0xaf ^ 0xb2;
        AnimatedSprite.consts[13] = 0xc4 ^ 0x88 ^ (0xed ^ 0xb1);
        AnimatedSprite.consts[14] = 3 ^ (0x3c ^ 0x2e);
        AnimatedSprite.consts[15] = 4 ^ 0x42 ^ (0xc2 ^ 0x96);
        AnimatedSprite.consts[16] = 0x1e ^ 0x60 ^ (0xd8 ^ 0xb5);
        AnimatedSprite.consts[17] = 2;
        AnimatedSprite.consts[18] = 0x16 ^ 0xf ^ (0x36 ^ 0x29);
        AnimatedSprite.consts[19] = 0xa3 ^ 0xc5 ^ (0x7d ^ 0x13);
        AnimatedSprite.consts[20] = 0x2c ^ 0x2b ^ (3 ^ 0x26);
        AnimatedSprite.consts[21] = 0x91 ^ 0xbd ^ (9 ^ 0x70);
        AnimatedSprite.consts[22] = -1;
        AnimatedSprite.consts[23] = 0xc ^ 0x2d;
        AnimatedSprite.consts[24] = 53 + 164 - 186 + 141 ^ 18 + 38 - -22 + 93;
        AnimatedSprite.consts[25] = 0x79 ^ 0x70;
        AnimatedSprite.consts[26] = 84 + 147 - 139 + 76 ^ 30 + 169 - 46 + 19;
        AnimatedSprite.consts[27] = 0x76 ^ 0x7f ^ (0x44 ^ 0x65);
        AnimatedSprite.consts[28] = 6 ^ 0x34;
        AnimatedSprite.consts[29] = 39 + 98 - 86 + 81 ^ 32 + 21 - 40 + 123;
        AnimatedSprite.consts[30] = 0x1a ^ 0x5f ^ (0x35 ^ 0x4c);
        AnimatedSprite.consts[31] = 0x5e ^ 0x50;
        AnimatedSprite.consts[32] = 0x2e ^ 0x25;
        AnimatedSprite.consts[33] = 0x99 ^ 0x9c;
        AnimatedSprite.consts[34] = 3;
        AnimatedSprite.consts[35] = 0x1d ^ 0x3a;
        AnimatedSprite.consts[36] = 0xb6 ^ 0xbc;
        AnimatedSprite.consts[37] = 157 + 62 - 154 + 109 ^ 130 + 44 - 84 + 73;
        AnimatedSprite.consts[38] = (0x4a ^ 0x29) + (24 + 18 - 8 + 109) - (0xd4 ^ 0xb6) + (0x63 ^ 0x65);
        AnimatedSprite.consts[39] = 0xf ^ 0x3c ^ (0x85 ^ 0x96);
    }
    
    /**
     * Returns the value of the first non-null part whose id is consts[21]. Returns consts[22] (-1)
     * when there is no such part or the list is null.
     */
    public final int findFrame() {
        if (this.sprites != null) {
            for (int i = AnimatedSprite.consts[2]; i < this.sprites.size(); ++i) {
                final SpritePart part = (SpritePart) this.sprites.elementAt(i);
                if (part != null && part.info.id == AnimatedSprite.consts[21]) {
                    return part.value;
                }
            }
        }
        return AnimatedSprite.consts[22];
    }
    
    public final String dateText() {
        // Zero or negative times have no date and return the placeholder text.
        if (this.timeMillis <= 0L) {
            return Texts.noTime;
        }
        final Calendar instance = Calendar.getInstance();
        // The time zone is fixed at GMT+7 whatever the device zone is, so the same instant prints
        // the same on every device.
        instance.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        instance.setTime(new Date(this.timeMillis));
        final int value = instance.get(AnimatedSprite.consts[32]);
        final int value2 = instance.get(AnimatedSprite.consts[29]);
        final int value3 = instance.get(AnimatedSprite.consts[33]);
        // Field 2 is Calendar.MONTH, which counts from 0, so 1 is added. A March time gives 3.
        final int n = instance.get(AnimatedSprite.consts[17]) + AnimatedSprite.consts[1];
        // Field 1 is Calendar.YEAR.
        final int value4 = instance.get(AnimatedSprite.consts[1]);
        return String.valueOf(new StringBuilder(String.valueOf(value3)).append("/").append(n).append("/").append(value4).append(" ").append(value).append("h").append(value2).append("'"));
    }
    
    public final boolean isEvenFrame() {
        return this.frame.frameIndex == 0 || this.frame.frameIndex == AnimatedSprite.consts[17] || this.frame.frameIndex == AnimatedSprite.consts[26] || this.frame.frameIndex == AnimatedSprite.consts[18] || this.frame.frameIndex == AnimatedSprite.consts[19] || AnimatedSprite.consts[2] != 0;
    }
    
    /**
     * Buckets frame.height by the thresholds consts[3], [27], [28] and [30]. Each band is closed
     * below and open above. The first band is (0, consts[3]). A height of zero or less falls
     * through every test and gets consts[13], as do heights at or above consts[30].
     */
    public final int dayPart() {
        if (this.frame.height <= 0 || this.frame.height >= AnimatedSprite.consts[3]) {
            if (this.frame.height < AnimatedSprite.consts[3] || this.frame.height >= AnimatedSprite.consts[27]) {
                if (this.frame.height < AnimatedSprite.consts[27] || this.frame.height >= AnimatedSprite.consts[28]) {
                    if (this.frame.height < AnimatedSprite.consts[28] || this.frame.height >= AnimatedSprite.consts[30]) {
                        return AnimatedSprite.consts[13];
                    }
                    return AnimatedSprite.consts[31];
                }
                else {
                    return AnimatedSprite.consts[29];
                }
            }
            else {
                return AnimatedSprite.consts[19];
            }
        }
        else {
            return AnimatedSprite.consts[26];
        }
    }
    
    public final boolean isSpecial() {
        return this.frameIndex == AnimatedSprite.consts[3] || this.frameIndex == AnimatedSprite.consts[4] || this.frameIndex == AnimatedSprite.consts[5] || this.frameIndex == AnimatedSprite.consts[6] || this.frameIndex == AnimatedSprite.consts[7] || this.frameIndex == AnimatedSprite.consts[8] || this.frameIndex == AnimatedSprite.consts[9] || this.frameIndex == AnimatedSprite.consts[10] || this.frameIndex == AnimatedSprite.consts[11] || this.frameIndex == AnimatedSprite.consts[12] || this.frameIndex == AnimatedSprite.consts[13] || this.frameIndex == AnimatedSprite.consts[14] || this.frameIndex == AnimatedSprite.consts[15] || this.frameIndex == AnimatedSprite.consts[16] || this.frameIndex == AnimatedSprite.consts[17] || this.frameIndex == AnimatedSprite.consts[18] || this.frameIndex == AnimatedSprite.consts[19] || this.frameIndex == AnimatedSprite.consts[20] || AnimatedSprite.consts[2] != 0;
    }
    
    public final boolean isLoopingSet() {
        return this.frameIndex == AnimatedSprite.consts[20] || AnimatedSprite.consts[2] != 0;
    }
    
    public final AnimatedSprite cloneSprite() {
        // frame is shared, not copied. Each part is a new SpritePart, but its info object is
        // shared. image, sheet, startTime, lastUpdate, currentFrame, rows and the paused, looping
        // and flipped flags are not carried over and keep constructor defaults.
        final AnimatedSprite animatedSprite = new AnimatedSprite();
        animatedSprite.frame = this.frame;
        if (this.sprites != null) {
            animatedSprite.sprites = new SpriteList();
            for (int i = AnimatedSprite.consts[2]; i < this.sprites.size(); ++i) {
                final SpritePart part = new SpritePart();
                part.info = ((SpritePart) this.sprites.elementAt(i)).info;
                part.value = ((SpritePart) this.sprites.elementAt(i)).value;
                animatedSprite.sprites.addElement(part);
            }
        }
        animatedSprite.speed = this.speed;
        animatedSprite.offsetY = this.offsetY;
        animatedSprite.loopCount = this.loopCount;
        animatedSprite.spacing = this.spacing;
        animatedSprite.timeMillis = this.timeMillis;
        animatedSprite.visible = this.visible;
        animatedSprite.padding = this.padding;
        animatedSprite.columns = this.columns;
        animatedSprite.endTime = this.endTime;
        animatedSprite.width = this.width;
        animatedSprite.offsetX = this.offsetX;
        animatedSprite.delay = this.delay;
        animatedSprite.height = this.height;
        animatedSprite.frameIndex = this.frameIndex;
        animatedSprite.ready = this.ready;
        return animatedSprite;
    }
    
    public final boolean isAnySpecial() {
        if (this.isSpecial()) {
            return true;
        }
        // The checks short-circuit left to right.
        return this.isStopped() || this.isFinished() || this.isType32() || this.isLoopingSet() || AnimatedSprite.consts[2] != 0;
    }
    
    public final boolean isDelayed() {
        return this.frameIndex == AnimatedSprite.consts[33] || this.frameIndex == AnimatedSprite.consts[34] || this.frameIndex == AnimatedSprite.consts[26] || this.frameIndex == AnimatedSprite.consts[35] || AnimatedSprite.consts[2] != 0;
    }
    
    public final boolean isIdle() {
        return this.frame.frameIndex == AnimatedSprite.consts[1] || AnimatedSprite.consts[2] != 0;
    }
    
    /**
     * Whole units only, truncated, using the largest unit that fits. For example, 90061000 ms is
     * 90061 s, which gives "1" plus Texts.daysUnit. A month is taken as 30 days (2592000 s).
     */
    public final String formatElapsed() {
        if (this.timeMillis <= 0L) {
            return Texts.noTime;
        }
        if (this.timeMillis / 1000L >= 2592000L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 2592000L)).append(" ").append(Texts.monthsUnit));
        }
        if (this.timeMillis / 1000L >= 604800L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 604800L)).append(" ").append(Texts.weeksUnit));
        }
        if (this.timeMillis / 1000L >= 86400L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 86400L)).append(" ").append(Texts.daysUnit));
        }
        if (this.timeMillis / 1000L >= 3600L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 3600L)).append(" ").append(Texts.hoursUnit));
        }
        if (this.timeMillis / 1000L >= 60L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 60L)).append(" ").append(Texts.minutesUnit));
        }
        // A positive time under 60 seconds gives an empty string, not Texts.noTime.
        return "";
    }
}
