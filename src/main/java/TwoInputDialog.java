/**
 * The two-field input dialog: a box of wrapped text with two labelled text fields under it; up and
 * down (or a tap) choose the field, whose own key stands on the right.
 */
public final class TwoInputDialog extends Dialog implements ActionHandler {
   /**
    * Width of the wider of the two labels, set by setLabels; both fields start this far right of
    * the margin so their labels line up, and paint draws each label that far left of its field.
    */
   private int labelWidth;
   private int margin;
   private String[] messageLines;
   public TField secondField;
   /**
    * 0 selects the first field and any other value the second, as keyPressed and update test it;
    * setLabels resets it to numbers[5], which evaluates to 0.
    */
   private int selectedField;
   // Lookup table of integer constants, filled once by fillConstants()
   private static int[] numbers;
   public TField firstField;
   /**
    * Number of wrapped message lines; paint grows the text box upward by numbers[1] per line.
    */
   private int lineCount;

   static {
      Static.regClass(28);
      cinitclone();
   }

   public TwoInputDialog() {
      new SoftKey("", numbers[19], null);
      this.firstField = new TField();
      this.secondField = new TField();
   }

   /**
    * Clears both fields, applies their length limits, wraps the message to the screen width less
    * three margins (numbers[6] is 3) and stores this dialog as Game.dialog. It reads margin, so
    * setLabels must run first; otherwise margin is still 0 and the text wraps to the full screen
    * width.
    */
   public final void show(String message, SoftKey leftButton, SoftKey middleButton, int firstLimit, int secondLimit) {
      this.firstField.setText("");
      this.firstField.setMaxLength(firstLimit);
      this.secondField.setText("");
      this.secondField.setMaxLength(secondLimit);
      this.messageLines = TextFont.main.wrap(message, Game.screenWidth - this.margin * numbers[6]);
      // lineCount sizes and places the text box in paint, so it must come from the same message and
      // width as messageLines.
      this.lineCount = TextFont.main.wrap(message, Game.screenWidth - this.margin * numbers[6]).length;
      super.leftKey = leftButton;
      super.centerKey = middleButton;
      Game.dialog = this;
   }

   public static void cinitclone() {
      fillConstants();
   }

   /**
    * Field geometry is computed only here, from the label widths and the screen size at the time
    * of the call; it also resets the selection to the first field.
    */
   public final void setLabels(String firstLabel, String secondLabel) {
      this.labelWidth = TextFont.main.stringWidth(firstLabel) > TextFont.main.stringWidth(secondLabel)
            ? TextFont.main.stringWidth(firstLabel)
            : TextFont.main.stringWidth(secondLabel);
      this.margin = numbers[13];
      this.selectedField = numbers[5];
      // Screens up to numbers[14] wide use the margin numbers[15] instead of numbers[13].
      if(Game.screenWidth <= numbers[14]) {
         this.margin = numbers[15];
      }

      // Both fields share x, width and height; the first sits two bar heights plus numbers[16]
      // above the bottom, the second one bar height plus numbers[18].
      this.firstField.x = this.margin + this.labelWidth + numbers[15];
      this.firstField.y = Game.screenHeight - numbers[7] * Screen.barHeight - numbers[16];
      this.firstField.width = Game.screenWidth - numbers[7] * this.margin - this.labelWidth - numbers[17];
      this.firstField.height = Screen.barHeight + numbers[7];
      // numbers[2] is 1, so the first field starts focused; update sets both flags from the
      // selection each frame.
      this.firstField.focused = numbers[2] != 0;
      this.firstField.label = firstLabel;
      this.secondField.x = this.margin + this.labelWidth + numbers[15];
      this.secondField.y = Game.screenHeight - Screen.barHeight - numbers[18];
      this.secondField.width = Game.screenWidth - numbers[7] * this.margin - this.labelWidth - numbers[17];
      this.secondField.height = Screen.barHeight + numbers[7];
      this.secondField.label = secondLabel;
      // The right soft key is the clear key of the selected field; update reassigns it every
      // frame.
      super.rightKey = this.firstField.clearKey;
   }

   public final void handle(int action, Object arg) {
   }

   /**
    * Only the selected field receives the key, and then the base dialog gets it as well.
    */
   public final void keyPressed(int keyCode) {
      if(this.selectedField == 0) {
         this.firstField.keyPressed(keyCode);
      } else {
         this.secondField.keyPressed(keyCode);
      }

      super.keyPressed(keyCode);
   }

   public final void paint(ScaledGraphics canvas) {
      // The text box sits above the soft-key area and grows upward: its top is the screen height
      // less numbers[0], the soft-key height and numbers[1] per line, and its height is numbers[3]
      // plus numbers[1] per line. Its width is the screen less two margins, since numbers[2] is 1.
      Ui.drawTextBlock(canvas, this.margin,
            Game.screenHeight - numbers[0] - Screen.softKeyHeight - this.lineCount * numbers[1],
            Game.screenWidth - (this.margin << numbers[2]),
            numbers[3] + this.lineCount * numbers[1],
            this.messageLines, null);
      TextFont.main.drawString(canvas, String.valueOf(new StringBuilder(String.valueOf(this.firstField.label)).append(": ")),
            this.firstField.x - this.labelWidth - numbers[4],
            this.firstField.y + numbers[4], numbers[5]);
      this.firstField.paint(canvas);
      // Restores a full-screen clip after the first field paints, so a clip left by that paint
      // cannot cut off the second label.
      canvas.setClip(numbers[5], numbers[5], Game.screenWidth, Game.screenHeight);
      TextFont.main.drawString(canvas, String.valueOf(new StringBuilder(String.valueOf(this.secondField.label)).append(": ")),
            this.secondField.x - this.labelWidth - numbers[4],
            this.secondField.y + numbers[4], numbers[5]);
      this.secondField.paint(canvas);
      // Base painting runs last, so it draws over the fields.
      super.paint(canvas);
   }

   public final void update() {
      // Keys and mouse clicks choose which of the two input fields has focus
      if(Game.keysPressed[numbers[7]]) {
         // If both keys are pressed in one frame the second field wins, because its check runs
         // later.
         this.selectedField = numbers[5];
      }

      if(Game.keysPressed[numbers[8]]) {
         this.selectedField = numbers[2];
      }

      // Focus, the right soft key and the per-frame update all follow the selection, so only the
      // selected field updates.
      if(this.selectedField == 0) {
         this.firstField.focused = numbers[2] != 0;
         this.secondField.focused = numbers[5] != 0;
         super.rightKey = this.firstField.clearKey;
         this.firstField.update();
      } else {
         this.firstField.focused = numbers[5] != 0;
         this.secondField.focused = numbers[2] != 0;
         super.rightKey = this.secondField.clearKey;
         this.secondField.update();
      }

      // A released tap inside a field's rectangle selects it, but focus and the right key change
      // only on the next frame, since the block above has already run.
      if(Game.touchScreen && Game.pointerActive && Game.pointerReleased) {
         if(Game.isPointerIn(this.firstField.x, this.firstField.y, this.firstField.width, this.firstField.height)) {
            this.selectedField = numbers[5];
         }

         if(Game.isPointerIn(this.secondField.x, this.secondField.y, this.secondField.width, this.secondField.height)) {
            this.selectedField = numbers[2];
         }
      }

      // Soft keys are placed around the screen centre each frame: left and centre keys numbers[9]
      // and numbers[11] left of it, the right key numbers[12] right of it, all numbers[10] above
      // the bottom.
      if(super.leftKey != null) {
         super.leftKey.x = Game.screenWidth / numbers[7] - numbers[9];
         super.leftKey.y = Game.screenHeight - numbers[10];
      }

      if(super.centerKey != null) {
         super.centerKey.x = Game.screenWidth / numbers[7] - numbers[11];
         super.centerKey.y = Game.screenHeight - numbers[10];
      }

      if(super.rightKey != null) {
         super.rightKey.x = Game.screenWidth / numbers[7] + numbers[12];
         super.rightKey.y = Game.screenHeight - numbers[10];
      }

      super.update();
   }

   private static void fillConstants() {
      // Twenty entries, filled once by the static initializer through cinitclone, before the
      // constructor first reads numbers[19].
      numbers = new int[20];
      numbers[0] = 0 + 160 - -12 + 36 ^ 28 + 117 - 94 + 82;
      numbers[1] = 52 ^ 57;
      numbers[2] = " ".length();
      numbers[3] = 215 ^ 135;
      numbers[4] = 76 ^ 73;
      numbers[5] = (189 ^ 130) & ~(67 ^ 124);
      numbers[6] = "   ".length();
      numbers[7] = "  ".length();
      numbers[8] = 41 ^ 2 ^ 44 ^ 15;
      numbers[9] = (188 ^ 132) + (124 ^ 40) - (87 ^ 82) + (117 ^ 108);
      numbers[10] = 167 ^ 178 ^ 5 ^ 10;
      numbers[11] = 85 ^ 118;
      numbers[12] = 77 ^ 21;
      numbers[13] = 124 + 54 - 91 + 68 ^ 12 + 52 - 2 + 117;
      numbers[14] = (111 ^ 102) + (244 ^ 198) - -(4 ^ 35) + (121 ^ 55);
      numbers[15] = 43 + 178 - 174 + 138 ^ 91 + 60 - 46 + 74;
      numbers[16] = 162 + 55 - 146 + 102 ^ 86 + 111 - 158 + 120;
      numbers[17] = 183 ^ 163;
      numbers[18] = 9 ^ 34;
      numbers[19] = -(~956 & 29631) & (~2048 & 31722);
   }

   public static void clears() {
   }

}
