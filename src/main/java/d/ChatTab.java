package d;

public final class ChatTab {
   /**
    * Holds fixed values set by initLimits: index 0 is zero, 1 is one, 2 is the wrap width 160, 3
    * is the maximum line count 50.
    */
   private static int[] limits2;
   public int kind;
   public String label;
   public ItemList items = new ItemList();

   public ChatTab(String label, int kind) {
      this.label = label;
      this.kind = kind;
   }

   public ChatTab() {
   }

   private void trim() {
      // Always removes index 1, so the first entry stays and the oldest entries after it go; with
      // 52 items, two removals bring it back to 50.
      while(this.items.size() > limits2[3]) {
         this.items.removeElementAt(limits2[1]);
      }

   }

   public final void addText(String text) {
      int scroll = limits2[0];
      // keep following the newest line when this buffer is shown and its last line is selected
      if (Screen.autoScroll && BufferManager.getInstance().getActiveBuffer() == this && Screen.selectedLine == this.items.size() - limits2[1]) {
         // The check runs before anything is added, so scrolling happens only if the last line was
         // selected beforehand.
         scroll = limits2[1];
      }

      ItemList lines = TextWrapper.instance.wrap(text, limits2[2]);

      for(int i = limits2[0]; i < lines.size(); ++i) {
         this.items.addElement(lines.elementAt(i));
      }

      if (scroll != 0) {
         Screen.getView().scrollToEnd();
      }

      // Trimming after scrolling keeps the buffer at no more than 50 entries.
      this.trim();
   }

   public final void addMessage(String header, String text) {
      int scroll = limits2[0];
      // keep following the newest line when this buffer is shown and its last line is selected
      if (Screen.autoScroll && BufferManager.getInstance().getActiveBuffer() == this && Screen.selectedLine == this.items.size() - limits2[1]) {
         scroll = limits2[1];
      }

      // The header entry gets the "c3@" prefix and each wrapped body line gets "c0".
      this.items.addElement("c3@" + header);
      ItemList lines = TextWrapper.instance.wrap(text, limits2[2]);

      for(int i = limits2[0]; i < lines.size(); ++i) {
         this.items.addElement("c0" + lines.elementAt(i));
      }

      if (scroll != 0) {
         Screen.getView().scrollToEnd();
      }

      this.trim();
   }

   private static void initLimits() {
      limits2 = new int[4];
      limits2[0] = 0;
      limits2[1] = 1;
      limits2[2] = 160;
      limits2[3] = 50;
   }

   public static void clears() {
   }

   public static void cinitclone() {
      initLimits();
   }

   static {
      Static.regClass(13);
      // Runs at class load, so limits2 is filled before any instance method reads it.
      cinitclone();
   }
}
