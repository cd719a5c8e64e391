/*
 * Models one item as a shared template plus per-item option counts, an upgrade level and a time
 * value. copyWithOffset builds on cloneItem to make an independent copy, then shifts each option's
 * count by the change in upgrade. matchesDayPart compares upgrade with the band dayPart picks from
 * the template's scale. dateText reads timeMillis as an instant and formatElapsed reads it as a
 * duration, and clearStart zeroes it when canAdvance fails, which sends both to Res.noTime. The
 * static block builds the consts table once through cinitclone, before any instance exists.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * An item instance: its template, its options, its upgrade and its expiry time, with predicates over
 * its own frameIndex and the template's type. Every predicate also returns true whenever consts[2]
 * is nonzero. Methods that read the template need it set first, since the constructor leaves it null.
 */
public final class Item {

    /**
     * Forty integers read by every method. Indexes 1, 17, 22 and 34 hold 1, 2, -1 and 3.
     */
    private static int[] consts;
    /**
     * Tested against single consts values by isFinished, isStopped, isSpecial, isType32,
     * isType7Or9, isLoopingSet and isDelayed, and copied by cloneItem.
     */
    public int frameIndex;
    public int width;
    public int height;
    public int offsetX;
    private int offsetY;
    /**
     * ItemOption parts, or null. findFrame, copyWithOffset and cloneItem skip their loops when it
     * is null.
     */
    public Vector options;
    public int spacing;
    public int padding;
    /**
     * Changed together with part counts by copyWithOffset, and compared with the dayPart band by
     * matchesDayPart.
     */
    public int upgrade;
    public int rows;
    private int delay;
    public int speed;
    public int endTime;
    public int loopCount;
    public int currentFrame;
    public long startTime;
    public long lastUpdate;
    /**
     * Read as epoch milliseconds by dateText and as a length of time by formatElapsed. Zero or
     * less means no time in both.
     */
    public long timeMillis;
    public boolean ready;
    public boolean paused;
    public boolean looping;
    public boolean visible;
    public boolean flipped;
    /**
     * Shared by reference between an item and its clones. Never copied.
     */
    public Spec template;
        public Image image;
    
    static {
        Static.regClass(0);
        // Fills consts before any constructor or method reads it.
        cinitclone();
    }
    
    public final boolean isEdge() {
        // Tests template.tier against consts[34] (3), consts[33], consts[24] and consts[25].
        return template.tier == Item.consts[34] || template.tier == Item.consts[33] || template.tier == Item.consts[24] || template.tier == Item.consts[25] || Item.consts[2] != 0;
    }
    
    public Item() {
        this.lastUpdate = 0L;
        // Fields not set here keep Java defaults, so template and options start null and visible
        // starts false.
        this.flipped = (Item.consts[2] != 0);
        this.rows = Item.consts[2];
        this.looping = (Item.consts[2] != 0);
        this.paused = (Item.consts[2] != 0);
    }
    
    public final boolean isDrawable() {
        // Because && binds tighter than ||, this is an inclusive range test of tier from consts[2]
        // to consts[0], or'ed with the consts[2] test.
        return this.template.tier >= Item.consts[2] && this.template.tier <= Item.consts[0] || Item.consts[2] != 0;
    }
    
    public final boolean matchesDayPart() {
        // upgrade is compared directly with the band value dayPart returns for this template's
        // scale.
        return this.dayPart() == this.upgrade || Item.consts[2] != 0;
    }
    
    public final boolean isFinished() {
        // isFinished and isStopped each test frameIndex against a single value: consts[0] and
        // consts[31].
        return this.frameIndex == Item.consts[0] || Item.consts[2] != 0;
    }
    
    public final boolean isStopped() {
        return this.frameIndex == Item.consts[31] || Item.consts[2] != 0;
    }
    
    public final Item copyWithOffset(int newUpgrade) {
        // The copy's parts are new objects, so changing their counts below leaves this item's
        // options as they were.
        final Item copy = this.cloneItem();
        // consts[1] is 1, so the copy is always visible, even when the upgrade does not change.
        copy.visible = (Item.consts[1] != 0);
        // n may be negative, and then the counts below fall.
        final int n = newUpgrade - copy.upgrade;
        // An unchanged upgrade value returns the copy as is, with part values and upgrade kept.
        if (n == 0) {
            return copy;
        }
        // With a null part list only upgrade changes.
        copy.upgrade = newUpgrade;
        if (copy.options != null) {
            for (int i = Item.consts[2]; i < copy.options.size(); ++i) {
                final ItemOption part = (ItemOption) copy.options.elementAt(i);
                // The part's template code picks the per-step factor.
                final int id = part.template.code;
                // Each part's value moves by the change times a factor picked by the part's id
                if (id == Item.consts[18] || id == Item.consts[24]) {
                    // The first matching id group wins. Ids in no group keep their value. For
                    // example, upgrade 3 and newUpgrade 5 give n = 2, so a part in this group
                    // gains 2 * consts[0].
                    part.count += n * Item.consts[0];
                } else if (id == Item.consts[19] || id == Item.consts[25] || id == Item.consts[16]) {
                    // Factor consts[36]: a drop from upgrade 4 to 2 subtracts 2 * consts[36].
                    part.count += n * Item.consts[36];
                } else if (id == Item.consts[36] || id == Item.consts[32] || id == Item.consts[29] || id == Item.consts[37] || id == Item.consts[31] || id == Item.consts[0] || id == Item.consts[14] || id == Item.consts[15] || id == Item.consts[3]) {
                    part.count += n * Item.consts[33];
                } else if (id == Item.consts[4] || id == Item.consts[5] || id == Item.consts[6] || id == Item.consts[7] || id == Item.consts[8] || id == Item.consts[9]) {
                    part.count += n * Item.consts[38];
                } else if (id == Item.consts[13]) {
                    // consts[34] is 3, so n = -1 takes 3 off the count.
                    part.count += n * Item.consts[34];
                }
            }
        }
        return copy;
    }
    
    public final boolean isType32() {
        return this.frameIndex == Item.consts[39] || Item.consts[2] != 0;
    }
    
    public final boolean isType7Or9() {
        return this.frameIndex == Item.consts[24] || this.frameIndex == Item.consts[25] || Item.consts[2] != 0;
    }
    
    public final boolean isActive() {
        return this.template.tier == Item.consts[20] || Item.consts[2] != 0;
    }
    
    public final void clearStart() {
        // Once the frame leaves the advance range, the time is dropped, and dateText and
        // formatElapsed then return Res.noTime.
        if (!this.canAdvance()) {
            this.timeMillis = 0L;
        }
    }
    
    public final boolean canAdvance() {
        // Inclusive range consts[12] to consts[23] on tier. clearStart drops the time outside it.
        return Item.consts[12] <= this.template.tier && this.template.tier <= Item.consts[23] || Item.consts[2] != 0;
    }
    
    public static void clears() {
        // Nothing to clear for this class
    }
    
    public static void cinitclone() {
        buildConsts();
    }
    
    private static void buildConsts() {
        Item.consts = new int[40];
        Item.consts[0] = (59 ^ 0xF) ^ (0x79 ^ 0x42);
        Item.consts[1] = 1;
        Item.consts[2] = (0x2c ^ 0x3e ^ (0x1f ^ 0x2e)) & (0x64 ^ 0x50 ^ (0x3c ^ 0x2b) ^ -1);
        Item.consts[3] = 0x47 ^ 0x53;
        Item.consts[4] = 0x49 ^ 0x5c;
        Item.consts[5] = 0xbe ^ 0xa8;
        Item.consts[6] = 0xd2 ^ 0xc5;
        Item.consts[7] = 0xc3 ^ 0x92 ^ (7 ^ 0x4e);
        Item.consts[8] = 0x7a ^ 0x63;
        Item.consts[9] = 71 + 1 - -44 + 29 ^ 98 + 38 - 128 + 131;
        Item.consts[10] = 5 ^ 0x1e;
        Item.consts[11] = 0x61 ^ 0x7d;
        Item.consts[12] = 0xaf ^ 0xb2;
        Item.consts[13] = 0xc4 ^ 0x88 ^ (0xed ^ 0xb1);
        Item.consts[14] = 3 ^ (0x3c ^ 0x2e);
        Item.consts[15] = 4 ^ 0x42 ^ (0xc2 ^ 0x96);
        Item.consts[16] = 0x1e ^ 0x60 ^ (0xd8 ^ 0xb5);
        Item.consts[17] = 2;
        Item.consts[18] = 0x16 ^ 0xf ^ (0x36 ^ 0x29);
        Item.consts[19] = 0xa3 ^ 0xc5 ^ (0x7d ^ 0x13);
        Item.consts[20] = 0x2c ^ 0x2b ^ (3 ^ 0x26);
        Item.consts[21] = 0x91 ^ 0xbd ^ (9 ^ 0x70);
        Item.consts[22] = -1;
        Item.consts[23] = 0xc ^ 0x2d;
        Item.consts[24] = 53 + 164 - 186 + 141 ^ 18 + 38 - -22 + 93;
        Item.consts[25] = 0x79 ^ 0x70;
        Item.consts[26] = 84 + 147 - 139 + 76 ^ 30 + 169 - 46 + 19;
        Item.consts[27] = 0x76 ^ 0x7f ^ (0x44 ^ 0x65);
        Item.consts[28] = 6 ^ 0x34;
        Item.consts[29] = 39 + 98 - 86 + 81 ^ 32 + 21 - 40 + 123;
        Item.consts[30] = 0x1a ^ 0x5f ^ (0x35 ^ 0x4c);
        Item.consts[31] = 0x5e ^ 0x50;
        Item.consts[32] = 0x2e ^ 0x25;
        Item.consts[33] = 0x99 ^ 0x9c;
        Item.consts[34] = 3;
        Item.consts[35] = 0x1d ^ 0x3a;
        Item.consts[36] = 0xb6 ^ 0xbc;
        Item.consts[37] = 157 + 62 - 154 + 109 ^ 130 + 44 - 84 + 73;
        Item.consts[38] = (0x4a ^ 0x29) + (24 + 18 - 8 + 109) - (0xd4 ^ 0xb6) + (0x63 ^ 0x65);
        Item.consts[39] = 0xf ^ 0x3c ^ (0x85 ^ 0x96);
    }
    
    public final int findFrame() {
        // With a null list, or no part with code consts[21], the result is consts[22], which is
        // -1. Null entries are skipped.
        if (this.options != null) {
            for (int i = Item.consts[2]; i < this.options.size(); ++i) {
                final ItemOption part = (ItemOption) this.options.elementAt(i);
                if (part != null && part.template.code == Item.consts[21]) {
                    // The first matching part wins, and later parts with the same code are not
                    // read.
                    return part.count;
                }
            }
        }
        return Item.consts[22];
    }
    
    public final String dateText() {
        // Uses the same zero-or-less rule as formatElapsed.
        if (this.timeMillis <= 0L) {
            return Res.noTime;
        }
        final Calendar calendar = Calendar.getInstance();
        // The zone is fixed to GMT+7, so the result does not depend on the device's own zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        calendar.setTime(new Date(this.timeMillis));
        // These three values are read through the calendar fields consts[32], consts[29] and
        // consts[33].
        final int hour = calendar.get(Item.consts[32]);
        final int minute = calendar.get(Item.consts[29]);
        final int day = calendar.get(Item.consts[33]);
        // consts[17] is 2, Calendar.MONTH, which counts from 0, so 1 is added. consts[1] is 1,
        // Calendar.YEAR.
        final int month = calendar.get(Item.consts[17]) + Item.consts[1];
        final int year = calendar.get(Item.consts[1]);
        // Numbers are appended without padding, so a minute of 5 prints as 5 and not 05. An h goes
        // between the two time values and an apostrophe goes last.
        return String.valueOf(new StringBuilder(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ").append(hour).append("h").append(minute).append("'"));
    }
    
    public final boolean isEvenFrame() {
        // Tests tier against 0, consts[17] (2), consts[26], consts[18] and consts[19].
        return this.template.tier == 0 || this.template.tier == Item.consts[17] || this.template.tier == Item.consts[26] || this.template.tier == Item.consts[18] || this.template.tier == Item.consts[19] || Item.consts[2] != 0;
    }
    
    /**
     * Buckets template.scale by the thresholds consts[3], [27], [28] and [30]. Each band is closed
     * below and open above. The first band is (0, consts[3]). A height of zero or less falls
     * through every test and gets consts[13], as do heights at or above consts[30].
     */
    public final int dayPart() {
        // Bands map to results as follows: (0, consts[3]) gives consts[26], [consts[3],
        // consts[27]) gives consts[19], [consts[27], consts[28]) gives consts[29], and
        // [consts[28], consts[30]) gives consts[31].
        if (this.template.scale <= 0 || this.template.scale >= Item.consts[3]) {
            if (this.template.scale < Item.consts[3] || this.template.scale >= Item.consts[27]) {
                if (this.template.scale < Item.consts[27] || this.template.scale >= Item.consts[28]) {
                    if (this.template.scale < Item.consts[28] || this.template.scale >= Item.consts[30]) {
                        return Item.consts[13];
                    }
                    return Item.consts[31];
                }
                else {
                    return Item.consts[29];
                }
            }
            else {
                return Item.consts[19];
            }
        }
        else {
            return Item.consts[26];
        }
    }
    
    public final boolean isSpecial() {
        // Tests frameIndex against the eighteen values consts[3] through consts[20].
        return this.frameIndex == Item.consts[3] || this.frameIndex == Item.consts[4] || this.frameIndex == Item.consts[5] || this.frameIndex == Item.consts[6] || this.frameIndex == Item.consts[7] || this.frameIndex == Item.consts[8] || this.frameIndex == Item.consts[9] || this.frameIndex == Item.consts[10] || this.frameIndex == Item.consts[11] || this.frameIndex == Item.consts[12] || this.frameIndex == Item.consts[13] || this.frameIndex == Item.consts[14] || this.frameIndex == Item.consts[15] || this.frameIndex == Item.consts[16] || this.frameIndex == Item.consts[17] || this.frameIndex == Item.consts[18] || this.frameIndex == Item.consts[19] || this.frameIndex == Item.consts[20] || Item.consts[2] != 0;
    }
    
    public final boolean isLoopingSet() {
        return this.frameIndex == Item.consts[20] || Item.consts[2] != 0;
    }
    
    public final Item cloneItem() {
        // frame is shared, not copied. Each part is a new ItemOption, but its template is
        // shared. image, startTime, lastUpdate, currentFrame, rows and the paused, looping
        // and flipped flags are not carried over and keep constructor defaults.
        final Item copy = new Item();
        copy.template = this.template;
        // A null part list stays null in the copy.
        if (this.options != null) {
            copy.options = new Vector();
            for (int i = Item.consts[2]; i < this.options.size(); ++i) {
                final ItemOption part = new ItemOption();
                part.template = ((ItemOption) this.options.elementAt(i)).template;
                part.count = ((ItemOption) this.options.elementAt(i)).count;
                copy.options.addElement(part);
            }
        }
        // The scalar fields below are copied by value, and the template reference above is shared.
        copy.speed = this.speed;
        copy.offsetY = this.offsetY;
        copy.loopCount = this.loopCount;
        copy.spacing = this.spacing;
        copy.timeMillis = this.timeMillis;
        copy.visible = this.visible;
        copy.padding = this.padding;
        copy.upgrade = this.upgrade;
        copy.endTime = this.endTime;
        copy.width = this.width;
        copy.offsetX = this.offsetX;
        copy.delay = this.delay;
        copy.height = this.height;
        copy.frameIndex = this.frameIndex;
        copy.ready = this.ready;
        return copy;
    }
    
    public final boolean isAnySpecial() {
        // Beyond isSpecial, this adds frameIndex values consts[31], consts[0], consts[39] and
        // consts[20], through isStopped, isFinished, isType32 and isLoopingSet.
        if (this.isSpecial()) {
            return true;
        }
        return this.isStopped() || this.isFinished() || this.isType32() || this.isLoopingSet() || Item.consts[2] != 0;
    }
    
    public final boolean isDelayed() {
        // Tests frameIndex against consts[33], consts[34] (3), consts[26] and consts[35].
        return this.frameIndex == Item.consts[33] || this.frameIndex == Item.consts[34] || this.frameIndex == Item.consts[26] || this.frameIndex == Item.consts[35] || Item.consts[2] != 0;
    }
    
    public final boolean isIdle() {
        // consts[1] is 1, so this tests tier == 1.
        return this.template.tier == Item.consts[1] || Item.consts[2] != 0;
    }
    
    /**
     * Whole units only, truncated, using the largest unit that fits. For example, 90061000 ms is
     * 90061 s, which gives "1" plus Res.daysUnit. A month is taken as 30 days (2592000 s).
     */
    public final String formatElapsed() {
        if (this.timeMillis <= 0L) {
            return Res.noTime;
        }
        // Each test divides by 1000 first, dropping leftover milliseconds. The month test comes
        // first, so weeks show only from 7 to 29 days: 35 days is 3024000 s and prints as 1 month.
        if (this.timeMillis / 1000L >= 2592000L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 2592000L)).append(" ").append(Res.monthsUnit));
        }
        if (this.timeMillis / 1000L >= 604800L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 604800L)).append(" ").append(Res.weeksUnit));
        }
        if (this.timeMillis / 1000L >= 86400L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 86400L)).append(" ").append(Res.daysUnit));
        }
        // For example, 7200000 ms is 7200 s. That is below 86400 but at least 3600, so the result
        // is "2" plus Res.hoursUnit.
        if (this.timeMillis / 1000L >= 3600L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 3600L)).append(" ").append(Res.hoursUnit));
        }
        if (this.timeMillis / 1000L >= 60L) {
            return String.valueOf(new StringBuilder(String.valueOf(this.timeMillis / 1000L / 60L)).append(" ").append(Res.minutesUnit));
        }
        // A positive time under 60 seconds gives an empty string, not Res.noTime.
        return "";
    }
}
