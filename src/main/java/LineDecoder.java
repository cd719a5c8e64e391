/**
 * Turns newline-separated, comma-delimited records into display lines, collecting them in output.
 * A static initializer fills CONSTANTS, whose entries decodeLines uses as field and text-table
 * indices, so it must run before any decoding. For each record, the type in field 1 selects a
 * colour prefix and a Res.clanLogTexts entry, which are joined with the dotted field 2, another
 * text entry and field 3.
 */
public final class LineDecoder {
 
	// small integer constants 0..6
	private static int[] CONSTANTS=null;

    static {
        Static.regClass(136);
        // Without this, decodeLines throws on its first CONSTANTS read; the outer catch then
        // leaves output empty.
        initConstants();
    }

	
	public LineDecoder() {
		title = "";
		name = "";
		output = "";
		label = "";
	}

	private static void fillConstants() {
		CONSTANTS=new int[7];
		CONSTANTS[0]=(0xad ^ 0xb6) & ~(0x5e ^ 0x45);

		// Lengths of whitespace literals give 1, 2 and 3 for these slots.
		CONSTANTS[1]="\t".length();

		CONSTANTS[2]="  ".length();

		CONSTANTS[3]="   ".length();

		CONSTANTS[4]=0x7a ^ 0 ^ (0x4e ^ 0x30);

		CONSTANTS[5]=0x98 ^ 0x9d;

		CONSTANTS[6]=0x5a ^ 0x5c;

	}

	public static void initConstants() {
		fillConstants();
	}
	
	
	/**
	 * 行解码
	 */
	public final void decodeLines(String data) {
		
		String[] lines = Util.split(data, "\n");
		// Reset so each call holds only this input's lines.
		output = "";
		try {
			for (int i = CONSTANTS[0], max=lines.length; i < max; i++) {
				String line = lines[i].trim();
				// Blank or whitespace-only lines add nothing.
				if(!line.equals(""))
				{
					// A line with fewer than four fields or a non-numeric type throws here and is
					// dropped, while later lines still decode.
					try {
						String[] values = Util.split(line, ",");
						String key =  values[CONSTANTS[0]];
						int type = Integer.parseInt(values[CONSTANTS[1]]);
						if(type == 0) {
							key="c0"+key+Res.clanLogTexts[CONSTANTS[1]]+" "+Util.formatWithDots(values[CONSTANTS[2]])+" "+Res.clanLogTexts[CONSTANTS[0]]+" "+values[CONSTANTS[3]];
						
						}
						else if(type == CONSTANTS[1]) {
							
							key="c1"+key+" "+Res.clanLogTexts[CONSTANTS[2]]+" "+Util.formatWithDots(values[CONSTANTS[2]])+" "+Res.clanLogTexts[CONSTANTS[0]]+" "+values[CONSTANTS[3]];
							
						}
						else if(type == CONSTANTS[2]) {

							key="c2"+key+" "+Res.clanLogTexts[CONSTANTS[3]]+" "+Util.formatWithDots(values[CONSTANTS[2]])+" "+Res.clanLogTexts[CONSTANTS[0]]+" "+values[CONSTANTS[3]];
							
						}else if(type == CONSTANTS[3]) {

							// Type 3 shares the c1 prefix with type 1.
							key="c1"+key+" "+Res.clanLogTexts[CONSTANTS[4]]+" "+Util.formatWithDots(values[CONSTANTS[2]])+" "+Res.clanLogTexts[CONSTANTS[0]]+" "+values[CONSTANTS[3]];
							
						}else if(type == CONSTANTS[4]) {

							// As with type 0, no space follows the key.
							key="c1"+key+Res.clanLogTexts[CONSTANTS[5]]+" "+Util.formatWithDots(values[CONSTANTS[2]])+" "+Res.clanLogTexts[CONSTANTS[0]]+" "+values[CONSTANTS[3]];
						}else if(type == CONSTANTS[5]) {

							key="c2"+key+" "+Res.clanLogTexts[CONSTANTS[6]]+" "+Util.formatWithDots(values[CONSTANTS[2]])+" "+Res.clanLogTexts[CONSTANTS[0]]+" "+values[CONSTANTS[3]];
						}

						// A type matching no branch still adds a line, holding only the bare key
						// field.
						output+=key+"\n";
					} catch (Exception e) {
					}
				}
			}

		} catch (Exception e) {

		}
		
	}

	
	public String output;
	
	public int id;
	
	public int kind;
	
	public String name;
	
	public int count;
	
	public int size;
	
	public int index;
	
	public String title;
	
	public int offset;
	
	public String label;
	
	public int length;
	
	public Item[] items;
	
	public int flags;
	
	public String text = "";
	
	public int mode;
	
	public int state;

	public static void clears() {
	}}
