/*
 * Maps a byte kind to a short code through an int table built once at class load, and links each
 * effect to an EffectCodes entry. The first constructor sets code, id, flag and label and resolves
 * the entry at once. The second sets code, kind, label, index and extra, and leaves id, flag and
 * entry at their defaults. resolveAll and clearLabel walk EffectLoader.types to refresh or drop
 * entries by id.
 */
package app.codec4;

public final class EffectType {

    /**
     * Filled by buildConstants from the static block; both constructors and both loops index it,
     * so it must exist before any instance is made.
     */
    private static int[] constants;

   static {
      Static.regClass(110);
      cinitclone();
   }

    public EffectType(int id, byte kind, String label, boolean flag) {
        this.kind = kind;
        this.id = id;
        this.flag = flag;
        byte value = kind;
        // Kinds 0 to 6 pick codes from slots 7 to 13, e.g. kind 2 fails the first two tests and
        // gives 1181; any other kind, including a negative byte, leaves code at 0.
        if(kind != constants[0]) {
            if(value != constants[1]) {
                if(value != constants[2]) {
                    if(value != constants[3]) {
                        if(value != constants[4]) {
                            if(value != constants[5]) {
                                if(value == constants[6]) {
                                    this.code = (short)constants[13];
                                }
                            } else {
                                this.code = (short)constants[12];
                            }
                        } else {
                            this.code = (short)constants[11];
                        }
                    } else {
                        this.code = (short)constants[10];
                    }
                } else {
                    this.code = (short)constants[9];
                }
            } else {
                this.code = (short)constants[8];
            }
        } else {
            this.code = (short)constants[7];
        }

        this.label = label;
        // the default entry is shared rather than looked up
        if(id == EffectCodes.defaults().id) {
            this.entry = EffectCodes.defaults();
        } else {
            // Any other id gets its entry from EffectLoader.register while the object is built.
            this.entry = EffectLoader.register(id);
        }

    }

    /**
     * Leaves id at 0, flag false and entry null; resolveAll later registers id 0 for it unless 0
     * is the default id.
     */
    public EffectType(byte kind, int index, String label, int extra) {
        byte value = kind;
        if(kind != constants[0]) {
            if(value != constants[1]) {
                if(value != constants[2]) {
                    if(value != constants[3]) {
                        if(value != constants[4]) {
                            if(value != constants[5]) {
                                if(value == constants[6]) {
                                    this.code = (short)constants[13];
                                }
                            } else {
                                this.code = (short)constants[12];
                            }
                        } else {
                            this.code = (short)constants[11];
                        }
                    } else {
                        this.code = (short)constants[10];
                    }
                } else {
                    this.code = (short)constants[9];
                }
            } else {
                this.code = (short)constants[8];
            }
        } else {
            this.code = (short)constants[7];
        }

        this.kind = kind;
        this.label = label;
        this.index = index;
        this.extra = extra;
    }

    public static void resolveAll() {
        for(int i = constants[0]; i < EffectLoader.types.size(); ++i) {
            EffectType type;
            // Only types whose id differs from the default are re-registered, so the shared
            // default entry is kept.
            if((type = (EffectType)EffectLoader.types.elementAt(i)).id != EffectCodes.defaults().id) {
                type.entry = EffectLoader.register(type.id);
            }
        }

    }

    public static void cinitclone() {
        buildConstants();
    }

    private static void buildConstants() {
        constants = new int[14];
        constants[0] = 0;
        // Slots 1 to 3 hold 1, 2 and 3 through XOR, so slots 0 to 6 are the kinds 0 to 6 in order.
        constants[1] = 2 ^ 3;
        constants[2] = 3 ^ 1;
        constants[3] = 1 ^ 2;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 647;
        constants[8] = 1182;
        constants[9] = 1181;
        constants[10] = 643;
        constants[11] = 645;
        constants[12] = 676;
        constants[13] = 1119;
    }

    /**
     * Sets the entry, not the label, of the first type with this id to null and stops; later types
     * with the same id keep theirs, and no match changes nothing.
     */
    public static void clearLabel(int id) {
        for(int i = constants[0]; i < EffectLoader.types.size(); ++i) {
            EffectType type;
            if((type = (EffectType)EffectLoader.types.elementAt(i)).id == id) {
                type.entry = null;
                return;
            }
        }

    }

    public static void clears() {}

    public int kind;
    public int index;
    public int id;
    public EffectCodes entry;
    public boolean flag;
    public short code;
    public int extra;
    public String label;
}
