/**
 * Entry in GameScr.party, matched by index to a character, with code derived from type.
 */
public final class PartyMember
{

    /**
     * Set from Char.myChar() or GameScr.findChar by the second constructor, re-resolved by
     * restoreAll and cleared to null by release; the first constructor leaves it null.
     */
    public Char owner;
    public int type;
    public int offset;
    /**
     * Character id used to match this entry in release, restoreAll and the second constructor; the
     * first constructor never assigns it, so it stays 0 there.
     */
    public int index;
    public int length;
    public boolean flag;
    /**
     * Chosen from type in both constructors; if type matches none of the checked values, it keeps
     * its default of 0.
     */
    public short code;
    public String name;

    /**
     * Clears the owner of the first entry in GameScr.party whose index equals the given id, then
     * stops, so later entries with the same id keep their owner; the entry itself stays in the
     * list.
     */
    public static void release(int index)
    {
        // Scanning starts at constants[0] rather than a literal, so entries before that position
        // are never examined.
        for(int i = constants[0]; i < GameScr.party.size(); i++)
            if(((PartyMember)GameScr.party.elementAt(i)).index == index)
            {
                ((PartyMember)GameScr.party.elementAt(i)).owner = null;
                return;
            }

    }

    // Looks up the owner again for every entry that does not belong to the local owner.
    public static void restoreAll()
    {
        // Walks GameScr.party from the same starting position as release, so both cover the same
        // entries.
        for(int i = constants[0]; i < GameScr.party.size(); i++)
        {
            PartyMember entry;
            // Entries for the local id keep their owner, because findChar is not used for the
            // local owner.
            if((entry = (PartyMember)GameScr.party.elementAt(i)).index != Char.myChar().charID)
            {
                // Replaces whatever owner was stored, including a null left by release, with the
                // current lookup result.
                entry.owner = GameScr.findChar(entry.index);
            }

        }

    }

    /**
     * Builds an entry described by offset and length; index, flag and owner keep their defaults
     * here.
     */
    public PartyMember(byte type, int offset, String name, int length)
    {
        // Type 0 maps to constants[7]; otherwise type is compared with constants[1] through
        // constants[6] in order, and the first match selects the code six slots later. For
        // example, a type equal to constants[3] gets constants[10].
        byte typeCopy = type;
        // Each type has its own code
        if(type != 0)
        {
            if(typeCopy != constants[1])
            {
                if(typeCopy != constants[2])
                {
                    if(typeCopy != constants[3])
                    {
                        if(typeCopy != constants[4])
                        {
                            if(typeCopy != constants[5])
                            {
                                if(typeCopy == constants[6])
                                    code = (short)constants[13];
                            }
                            else
                                code = (short)constants[12];
                        }
                        else
                            code = (short)constants[11];
                    }
                    else
                        code = (short)constants[10];
                }
                else
                    code = (short)constants[9];
            }
            else
                code = (short)constants[8];
        }
        else
            code = (short)constants[7];
        this.type = type;
        this.name = name;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Builds an entry tied to a character id; offset and length keep their defaults, and the code
     * table is the same one as in the other constructor.
     */
    public PartyMember(int index, byte type, String name, boolean flag)
    {
        this.type = type;
        this.index = index;
        this.flag = flag;
        byte typeCopy = type;
        // Each type has its own code
        if(type != 0)
        {
            if(typeCopy != constants[1])
            {
                if(typeCopy != constants[2])
                {
                    if(typeCopy != constants[3])
                    {
                        if(typeCopy != constants[4])
                        {
                            if(typeCopy != constants[5])
                            {
                                if(typeCopy == constants[6])
                                    code = (short)constants[13];
                            }
                            else
                                code = (short)constants[12];
                        }
                        else
                            code = (short)constants[11];
                    }
                    else
                        code = (short)constants[10];
                }
                else
                    code = (short)constants[9];
            }
            else
                code = (short)constants[8];
        }
        else
            code = (short)constants[7];
        this.name = name;
        // The local id gets Char.myChar() directly, which matches restoreAll skipping it.
        if(index == Char.myChar().charID)
            owner = Char.myChar();
        else
            owner = GameScr.findChar(index);
    }

    /**
     * Filled once by the static initializer, so every method and constructor can read it after the
     * class loads.
     */
    private static int[] constants;

    static 
    {
        // Runs before the table is built, so anything it triggers that reads constants would find
        // the array not yet assigned.
        Static.regClass(110);
        cinitclone();
    }

    /**
     * Allocates fourteen slots: slot 0 is the loop start, slots 1 to 6 are type keys and slots 7
     * to 13 are the codes.
     */
    private static void initConstants()
    {
        constants = new int[14];
        constants[0] = (0x13 ^ 0x2E ^ (0x54 ^ 0x3A)) & (0x3E ^ 0x76 ^ (0x81 ^ 0x9A) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = "    ".length();
        constants[5] = 95 + 46 - 27 + 74 ^ 138 + 9 - 56 + 94;
        constants[6] = 0x42 ^ 0x44;
        constants[7] = ~0x2170 & 0x23F7;
        constants[8] = -(~0x810 & 0x7912) & (~0 & 0x759F);
        constants[9] = -(~0x20C0 & 0x7BE1) & (~0x42 & 0x5FFF);
        constants[10] = -(~0x202 & 0x376B) & (~0x4814 & 0x7FFF);
        constants[11] = ~0x3C12 & 0x3E97;
        constants[12] = -(~0x210C & 0x794F) & (~0x519 & 0x5FFF);
        constants[13] = ~0x2900 & 0x2D5F;
    }

    /**
     * Calling this again builds a fresh array and replaces the existing one.
     */
    public static void cinitclone()
    {
        initConstants();
    }
    /**
     * Its empty body leaves constants and GameScr.party unchanged.
     */
    public static void clears() {
    }
}
