/*
 * PartyMember pairs a kind, an index or offset, a label and a linked Entry with a short code
 * picked from the kind through the constants table. The static methods treat Registry.entries as a
 * list of PartyMember and keep each member's entry in step with its index: resolveAll looks
 * entries up again and unlink clears one. The static initializer fills constants before any
 * constructor or static method reads it.
 */
package codec;

public final class PartyMember {
    public int       kind;
    public int       offset;
    public int       index;
    /**
     * Holds either the shared Entry.instance(), when index equals its value, or the result of
     * Registry.lookup; unlink sets it to null.
     */
    public Entry    entry;
    public boolean  flag;
    /**
     * Chosen by both constructors: kind 0 gives constants[7], and a kind equal to constants[1]
     * through constants[6] gives constants[8] through constants[13] at the same position. Any
     * other kind leaves it at 0.
     */
    public short      code;
    public int      extra;
    /**
     * Fourteen slots. Slot 0 is the start index for registry scans, slots 1 to 6 are kind values
     * and slots 7 to 13 are the codes that go with them.
     */
    private static int[] constants;
    public String   label;
    
    static {
       Static.regClass(110);
       // Running this from the static block fills constants before any use of the class can index
       // into it.
       initStatics();
    }
    public static void resolveAll() {
       // Starts at constants[0], so entries before that position are skipped. Every later entry is
       // cast to PartyMember, and any other type throws ClassCastException.
       for(int i = constants[0]; i < Registry.entries.size(); ++i) {
          PartyMember member;
          // A member whose index equals the shared Entry instance's value keeps its current entry.
          // All others are looked up again through Registry.
          if((member = (PartyMember)Registry.entries.elementAt(i)).index != Entry.instance().value) {
             member.entry = Registry.lookup(member.index);
          }
       }
    }
    
    public static void initStatics() {initConstants();
    }
    
    /**
     * Links entry during construction, while offset and extra stay 0.
     */
    public PartyMember(int index, byte kind, String label, boolean flag) {
       this.kind = kind;
       this.index = index;
       this.flag = flag;
       byte kindValue = kind;
       // Kind 0 is tested as a literal before the table, so it maps to constants[7] even if a slot
       // from 1 to 6 also held 0.
       if(kind != 0) {
          if(kindValue != constants[1]) {
             if(kindValue != constants[2]) {
                if(kindValue != constants[3]) {
                   if(kindValue != constants[4]) {
                      if(kindValue != constants[5]) {
                         if(kindValue == constants[6]) {
                            this.code = (short) constants[13];
                         }
                      } else {
                         this.code = (short) constants[12];
                      }
                   } else {
                      this.code = (short) constants[11];
                   }
                } else {
                   this.code = (short) constants[10];
                }
             } else {
                this.code = (short) constants[9];
             }
          } else {
             this.code = (short) constants[8];
          }
       } else {
          this.code = (short) constants[7];
       }
       this.label = label;
       // Uses the shared instance directly instead of a lookup, matching the case that resolveAll
       // leaves alone.
       if(index == Entry.instance().value) {
          this.entry = Entry.instance();
       } else {
          this.entry = Registry.lookup(index);
       }
    }
    
    
    /**
     * Leaves index, flag and entry unset, so index is 0 and entry is null. If such a member is in
     * Registry.entries, resolveAll looks up index 0 unless that equals Entry.instance().value.
     */
    public PartyMember(byte kind, int offset, String label, int extra) {
       byte kindValue = kind;
       if(kind != 0) {
          if(kindValue != constants[1]) {
             if(kindValue != constants[2]) {
                if(kindValue != constants[3]) {
                   if(kindValue != constants[4]) {
                      if(kindValue != constants[5]) {
                         if(kindValue == constants[6]) {
                            this.code = (short)constants[13];
                         }
                      } else {
                         this.code = (short) constants[12];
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
          this.code = (short) constants[7];
       }
       // The kind field can be set after the mapping because the mapping reads the parameter, not
       // the field.
       this.kind = kind;
       this.label = label;
       this.offset = offset;
       this.extra = extra;
    }
    
    
    private static void initConstants() {
       constants = new int[14];
       constants[0] = (0x13 ^ 0x2e ^ (0x54 ^ 0x3a)) & (0x3e ^ 0x76 ^ (0x81 ^ 0x9a) ^ -" ".length());
       constants[1] = " ".length();
       constants[2] = "  ".length();
       constants[3] = "   ".length();
       constants[4] = 0xe3 ^ 0x88 ^ (0xd2 ^ 0xbd);
       constants[5] = 95 + 46 - 27 + 74 ^ 138 + 9 - 56 + 94;
       constants[6] = 0x42 ^ 0x44;
       constants[7] = ~0x2170 & 0x23f7;
       constants[8] = -(~0x810 & 0x7912) & (~0 & 0x759f);
       constants[9] = -(~0x20c0 & 0x7be1) & (~0x42 & 0x5fff);
       constants[10] = -(~0x202 & 0x376b) & (~0x4814 & 0x7fff);
       constants[11] = ~0x3c12 & 0x3e97;
       constants[12] = -(~0x210c & 0x794f) & (~0x519 & 0x5fff);
       constants[13] = ~0x2900 & 0x2d5f;
    }
    
 /**
  * Only the first member with a matching index is cleared. Duplicates keep their entry, and a later
  * resolveAll can set it again.
  */
 public static void unlink(int index) {
       // Uses the same start position as resolveAll, so both scan the same range of the registry.
       for(int i = constants[0]; i < Registry.entries.size(); ++i) {
          PartyMember member;
          if((member = (PartyMember)Registry.entries.elementAt(i)).index == index) {
             member.entry = null;
             return;
          }
       }
    }



    public static void clears() {
   }
}
