/**
 * Loads eight static tables from a ChunkCodec's input, each keyed by the decimal string of a short
 * read from the stream. Most entries are DataTables objects holding a count, with props mapping
 * child keys to child DataTables that hold a base and an index. load empties every table and then
 * reads sections in a fixed order: three sections sized by one leading count, a section of bare
 * key/count pairs, three sections sized by a second count, and a section mapping keys to six int
 * arrays. The static initializer runs cinitclone, so the tables exist before load is first called.
 */
public final class DataTables {
	public static SyncedTable vertexNodes;
	public static SyncedTable normalNodes;
	public static SyncedTable uvNodes;
	public static SyncedTable colorNodes;
	private static SyncedTable boneNodes;
	public static SyncedTable weightNodes;
	public static SyncedTable animNodes;
	/**
	 * Unlike the other tables, its values are int[][] arrays, six per key, not DataTables entries.
	 */
	public static SyncedTable keyNodes;
	/**
	 * Only top-level entries fill this, keyed by the decimal string of each child key; children
	 * leave it empty.
	 */
	public SyncedTable props = new SyncedTable();
	/**
	 * Set only on child entries; top-level entries keep 0.
	 */
	public int base = 0;
	/**
	 * Set only on top-level entries, from the short read after the key.
	 */
	public int count;
	public int index;
	static {
		Static.regClass(107);
		cinitclone();
	}

	/**
	 * Assigns fresh empty tables, so code still holding a reference to an earlier table keeps that
	 * table's old contents.
	 */
	public static void cinitclone() {
		vertexNodes = new SyncedTable();
		normalNodes = new SyncedTable();
		uvNodes = new SyncedTable();
		colorNodes = new SyncedTable();
		weightNodes = new SyncedTable();
		animNodes = new SyncedTable();
		boneNodes = new SyncedTable();
		keyNodes = new SyncedTable();
	}

	public DataTables() {
		this.index = 0;
	}

	// Reads the effect tables from the source; a read error stops loading and leaves the tables partly filled.
	public static void load(ChunkCodec source) {
		try {
			// Clearing first keeps entries from an earlier load out of the new data; the catch
			// below leaves whatever was read before a failure.
			uvNodes.clear();
			vertexNodes.clear();
			normalNodes.clear();
			animNodes.clear();
			colorNodes.clear();
			weightNodes.clear();
			keyNodes.clear();
			boneNodes.clear();
			// Read as unsigned (0 to 255); this one count sizes the vertex, normal and uv
			// sections, so each must hold the same number of records.
			int entryCount = source.getInput().readUnsignedByte();
			int i;
			for(i = 0; i < entryCount; ++i) {
				byte entrySize = source.getInput().readByte();
				short key = source.getInput().readShort();
				short entryCountValue = source.getInput().readShort();
				DataTables entry = new DataTables();
				entry.count = entryCountValue;
				// Reads one three-short child per step of 3 while j < entrySize - 2, e.g.
				// entrySize 8 gives j = 0 and 3, so two children; 5 gives one; 2 or less,
				// including negative bytes, gives none.
				for(int j = 0; j < entrySize - 2; j += 3) {
					short childKey = source.getInput().readShort();
					short childBase = source.getInput().readShort();
					short childIndex = source.getInput().readShort();
					DataTables child = new DataTables();
					child.base = childBase;
					child.index = childIndex;
					entry.props.put(String.valueOf(childKey), child);
				}

				// The key is stored as its decimal string, e.g. a short of -1 becomes "-1".
				vertexNodes.put(String.valueOf(key), entry);
			}

			for(i = 0; i < entryCount; ++i) {
				byte entrySize = source.getInput().readByte();
				short key = source.getInput().readShort();
				short entryCountValue = source.getInput().readShort();
				DataTables entry = new DataTables();
				entry.count = entryCountValue;
				for(int j = 0; j < entrySize - 2; j += 3) {
					short childKey = source.getInput().readShort();
					short childBase = source.getInput().readShort();
					short childIndex = source.getInput().readShort();
					DataTables child = new DataTables();
					child.base = childBase;
					child.index = childIndex;
					entry.props.put(String.valueOf(childKey), child);
				}

				normalNodes.put(String.valueOf(key), entry);
			}

			for(i = 0; i < entryCount; ++i) {
				byte entrySize = source.getInput().readByte();
				short key = source.getInput().readShort();
				short entryCountValue = source.getInput().readShort();
				DataTables entry = new DataTables();
				entry.count = entryCountValue;
				for(int j = 0; j < entrySize - 2; j += 3) {
					short childKey = source.getInput().readShort();
					short childBase = source.getInput().readShort();
					short childIndex = source.getInput().readShort();
					DataTables child = new DataTables();
					child.base = childBase;
					child.index = childIndex;
					entry.props.put(String.valueOf(childKey), child);
				}

				uvNodes.put(String.valueOf(key), entry);
			}

			int boneCount = source.getInput().readUnsignedByte();
			// Each key/count pair has no size byte and no children.
			for(i = 0; i < boneCount; ++i) {
				short key = source.getInput().readShort();
				short entryCountValue = source.getInput().readShort();
				DataTables entry = new DataTables();
				entry.count = entryCountValue;
				boneNodes.put(String.valueOf(key), entry);
			}

			// A second unsigned count shared by the color, weight and anim sections below.
			int groupCount = source.getInput().readUnsignedByte();
			for(i = 0; i < groupCount; ++i) {
				byte entrySize = source.getInput().readByte();
				short key = source.getInput().readShort();
				short entryCountValue = source.getInput().readShort();
				DataTables entry = new DataTables();
				entry.count = entryCountValue;
				for(int j = 0; j < entrySize - 2; j += 3) {
					short childKey = source.getInput().readShort();
					short childBase = source.getInput().readShort();
					short childIndex = source.getInput().readShort();
					DataTables child = new DataTables();
					child.base = childBase;
					child.index = childIndex;
					entry.props.put(String.valueOf(childKey), child);
				}

				colorNodes.put(String.valueOf(key), entry);
			}

			for(i = 0; i < groupCount; ++i) {
				byte entrySize = source.getInput().readByte();
				short key = source.getInput().readShort();
				short entryCountValue = source.getInput().readShort();
				DataTables entry = new DataTables();
				entry.count = entryCountValue;
				for(int j = 0; j < entrySize - 2; j += 3) {
					short childKey = source.getInput().readShort();
					short childBase = source.getInput().readShort();
					short childIndex = source.getInput().readShort();
					DataTables child = new DataTables();
					child.base = childBase;
					child.index = childIndex;
					entry.props.put(String.valueOf(childKey), child);
				}

				weightNodes.put(String.valueOf(key), entry);
			}

			for(i = 0; i < groupCount; ++i) {
				byte entrySize = source.getInput().readByte();
				short key = source.getInput().readShort();
				short entryCountValue = source.getInput().readShort();
				DataTables entry = new DataTables();
				entry.count = entryCountValue;
				for(int j = 0; j < entrySize - 2; j += 3) {
					short childKey = source.getInput().readShort();
					short childBase = source.getInput().readShort();
					short childIndex = source.getInput().readShort();
					DataTables child = new DataTables();
					child.base = childBase;
					child.index = childIndex;
					entry.props.put(String.valueOf(childKey), child);
				}

				animNodes.put(String.valueOf(key), entry);
			}

			// Read as a signed byte, so a stored value of 128 or more is negative and the loop
			// reads no keys.
			byte keyCount = source.getInput().readByte();
			for(i = 0; i < keyCount; ++i) {
				short key = source.getInput().readShort();
				// Each key maps to six short arrays rather than to a DataTables entry.
				int[][] frames = new int[6][];
				for(int j = 0; j < 6; ++j) {
					// Signed: a negative length makes the array allocation throw, which the catch
					// below turns into an early return.
					byte frameLength = source.getInput().readByte();
					frames[j] = new int[frameLength];
					for(int k = 0; k < frameLength; ++k) {
						// The short is sign-extended into the int slot, e.g. 0xFFFF is stored as
						// -1.
						frames[j][k] = source.getInput().readShort();
					}
				}

				keyNodes.put(String.valueOf(key), frames);
			}

			return;
		}
		catch(Exception e) {
			return;
		}
	}

	public static void clears() {}
}
