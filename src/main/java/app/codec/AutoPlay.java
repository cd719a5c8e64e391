/*
 * A Player that plays a card on its turn only once the game has started and the current player's
 * hand is not empty, then resolves the turn either way. It captures the board's player and turn
 * when built, and onAutoMove compares them later.
 */
package app.codec;

public final class AutoPlay extends Player {
    // values[0] holds 1, values[1] holds -1
    private static int[] values;

    static {
        Static.regClass(38);
        // Fills values on class load, before any instance method reads it.
        cinitclone();
    }

    protected final TurnResult onTurn(int n, boolean trigger) {
        if (Game.started && Game.hands[Board.currentPlayer].size() > 0) {
            super.playCard(n, trigger);
        }
        return super.resolveTurn(n, Match.current().primary, Match.current().secondary);
    }

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        values = new int[2];
        values[0] = " ".length();
        values[1] = -" ".length();
    }

    public AutoPlay() {
        super.setup();
        this.player = Board.currentPlayer;
        this.turn = Board.currentTurn;
    }

    public final String getName() {
        return "T\u1ef1 \u0111\u00e1nh";
    }

    /**
     * Enabled auto sets auto to true. Otherwise, a board still at the captured player and turn
     * sets score and state to -1, and any other position resyncs.
     */
    public final void onAutoMove() {
        if (this.isAutoEnabled(Match.current())) {
            super.setAuto(values[0] != 0);
            return;
        }
        if (Board.currentPlayer == this.player && Board.currentTurn == this.turn) {
            super.setScore(values[1]);
            super.setState(values[1]);
            return;
        }
        this.syncTurn(this.player, this.turn);
    }

    public static void clears() {}
}
