public final class TextBuffer {
   public int type;
   public String name;
   public LineList items = new LineList();
   private static int[] limits2;

   static {
      Static.regClass(13);
      cinitclone();
   }

   public TextBuffer(String lead, int initial) {
      this.name = lead;
      this.type = initial;
   }

   public static void cinitclone() {
      initLimits();
   }

   public final void append(String lead, String tail) {
      int follow = limits2[0];
      // keep following new lines when the last line of this buffer is the one being viewed
      if (ChatScreen.open && App.getInstance().getActiveBuffer() == this && ChatScreen.selectedLine == items.size() - limits2[1]) {
         follow = limits2[1];
      }

      // Each append writes one header line marked c3@ with the lead, then the wrapped tail lines
      // marked c0.
      items.addElement(String.valueOf(new StringBuilder("c3@").append(lead)));
      LineList lines = Fonts.chat.wrap(tail, limits2[2]);
      for (int p = limits2[0]; p < lines.size(); ++p) {
         items.addElement(String.valueOf(new StringBuilder("c0").append(lines.elementAt(p))));
      }

      if (follow != 0) {
         ChatScreen.getInstance().scrollToBottom();
      }

      trim();
   }

   public TextBuffer() {
   }

   // drops the oldest lines after the first one until the buffer is back at its limit
   private void trim() {
      while (items.size() > limits2[3]) {
         items.removeElementAt(limits2[1]);
      }
   }

   /**
    * The wrapped text goes to the end of the buffer and gets no marker prefix.
    */
   public final void addText(String text) {
      int follow = limits2[0];
      // keep following new lines when the last line of this buffer is the one being viewed
      if (ChatScreen.open && App.getInstance().getActiveBuffer() == this && ChatScreen.selectedLine == items.size() - limits2[1]) {
         follow = limits2[1];
      }

      LineList lines = Fonts.chat.wrap(text, limits2[2]);
      for (int p = limits2[0]; p < lines.size(); ++p) {
         items.addElement(lines.elementAt(p));
      }

      if (follow != 0) {
         ChatScreen.getInstance().scrollToBottom();
      }

      trim();
   }

   private static void initLimits() {
      // Slot 0 is the loop start and the no-follow value, slot 1 both the offset to the last line
      // and the index trim removes at, slot 2 the wrap width, slot 3 the most lines kept.
      limits2 = new int[4];
      limits2[0] = (181 + 167 - 323 + 209 ^ 62 + 78 - -18 + 6) & (7 ^ 0x28 ^ (0x7c ^ 0x1d) ^ -" ".length());
      limits2[1] = " ".length();
      limits2[2] = 141 + 61 - 201 + 159;
      limits2[3] = 0x82 ^ 0xa2 ^ (0x75 ^ 0x67);
   }

   public static void clears() {
   }
}
