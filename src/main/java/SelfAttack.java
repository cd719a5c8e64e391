public final class SelfAttack extends BaseSkill {
	private static int[] constants;
	
	static {
		Static.regClass(38);
		cinitclone();
	}
	
	@Override
	protected final Result handle(final int index, final boolean igon) {
		// preHandle runs only on an active table with a non-empty hand; handleFor always runs.
		if (Table.active && Table.tiles[TurnState.hand].size() > 0) {
			super.preHandle(index, igon);
		}
		return super.handleFor(index, Session.current().player, Session.current().opponent);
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
		super.initialize();
		// Captured so apply can detect a changed hand or turn.
		selected = TurnState.hand;
		activeTurn = TurnState.turn;
	}

	@Override
	public final String name() {
		return "Tự đánh";
	}

	@Override
	public final void apply() {
		if (canTarget(Session.current())) {
			// Always true, because constants[0] is 1.
			super.complete(constants[0] != 0);
			return;
		}
		// Hand and turn still equal the values captured at construction.
		if (TurnState.hand == selected && TurnState.turn == activeTurn) {
			super.select(constants[1]);
			super.resolve(constants[1]);
			return;
		}
		applyTo(selected, activeTurn);
	}

	public static void clears() {}
}
