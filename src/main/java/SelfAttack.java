public final class SelfAttack extends AutoBase {
	private static int[] constants;
	
	static {
		Static.regClass(38);
		cinitclone();
	}
	
	@Override
	protected final Mob findTarget(final int mobId, final boolean alive) {
		// Not called: the class it reaches (a static flag and a table of lists indexed by the map id)
		// is not in the program:
		// if (Table.active && Table.tiles[TileMap.mapId].size() > 0) {
		// 	super.preHandle(mobId, alive);
		// }
		return super.nearestMob(mobId, Char.myChar().x, Char.myChar().y);
	}

	public static void cinitclone() {
		initConstants();
	}

	// constants[0] is 1, constants[1] is -1
	private static void initConstants() {
		constants = new int[2];
		constants[0] = " ".length();
		constants[1] = -" ".length();
	}

	public SelfAttack() {
		super.init();
		// Captured so update can detect a changed map or zone.
		mapId = TileMap.mapId;
		zoneId = TileMap.zoneId;
	}

	@Override
	public final String getName() {
		return "Tự đánh";
	}

	@Override
	public final void update() {
		if (needRecover(Char.myChar())) {
			// Always true, because constants[0] is 1.
			super.recover(constants[0] != 0);
			return;
		}
		// Map and zone still equal the values captured at construction.
		if (TileMap.mapId == mapId && TileMap.zoneId == zoneId) {
			super.selectTarget(constants[1]);
			super.attackTarget(constants[1]);
			return;
		}
		goToMap(mapId, zoneId);
	}

	public static void clears() {}
}
