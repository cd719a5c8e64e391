/*
 * Stores a screen position and, on construction, scans Scene.objects to update the shared static
 * field next. isValid then checks that position against the scene's view rectangle and the state
 * of next. Every constant comes from consts, which the static block fills before any instance
 * exists.
 */
package d;

    public final class SlotList {
        public int offset;
        public int x;
        public int y;
        /**
         * Field initializers run after static initialization, so consts is already filled and
         * count starts at zero.
         */
        public int count = consts[0];
        public byte flags;
        public static SceneObject next;

        public SlotList(int x, int y) {
            this.flags = (byte) consts[0];
            this.x = x;
            this.y = y;

            // Remembers the last scene object with type id 202
            for(int i = consts[0];
                i < Scene.objects.size();
                ++i) {
                SceneObject object;
                if ((object = (SceneObject)Scene.objects.elementAt(i)).typeId == consts[4]) {
                    // If nothing matches, next keeps the value set by an earlier construction.
                    next = object;
                }
            }

        }

       // True when the position lies inside the view area (with a vertical margin)
       // and the remembered scene object is not in state 8
       public final boolean isValid() {
            if (this.x < Scene.viewX) {
                return consts[0] != 0;
            } else if (this.x > Scene.viewX + Scene.viewWidth) {
                return consts[0] != 0;
            } else if (this.y < Scene.viewY) {
                return consts[0] != 0;
            } else if (this.y > Scene.viewY + Scene.viewHeight + consts[1]) {
                return consts[0] != 0;
            } else if (next != null && next.state == consts[2]) {
                return consts[0] != 0;
            } else {
                // consts[3] is one, so this returns true; the other branches return false.
                return consts[3] != 0;
            }
        }

        static {
            Static.regClass(33);
            cinitclone();
        }

        private static int[] consts;
        private static void initConsts() {
            consts = new int[5];
            // Works out to zero, which serves as false, the loop start and initial field values.
            consts[0] = (2 ^ 0x68 ^ (9 ^ 0x6c)) & (0xd1 ^ 0xc2 ^ (0x88 ^ 0x94) ^ -" ".length());
            consts[1] = 0x49 ^ 0x29 ^ (0x38 ^ 0x46);
            consts[2] = 0xbf ^ 0xb7;
            consts[3] = " ".length();
            consts[4] = (0xa7 ^ 0x9a) + (124 + 138 - 122 + 48) - (152 + 42 - 189 + 188) + (133 + 83 - 148 + 78);
        }


        public static void cinitclone() {
            initConsts();
        }

        public static void clears() {
        }

    }
