public final class OffsetCalculator extends
        AbstractCalculator implements Calculable {

    // Shared table of moduli for the offsets.
    private static int[] lookupTable;

    /**
     * Passes the index on to the shared tables.
     * 
     * @param index
     *            the index to apply.
     */
    public final void applyIndex(int index) {
        Tables.apply(index);
    }

    /**
     * Takes new offsets from the mixer value, then refreshes the superclass state.
     */
    public final void refresh() {
        // lookupTable needs at least eight entries; a negative mix gives a negative offset, since
        // Java's % keeps the dividend's sign.
        primaryOffset = Mixer.mix
                % lookupTable[5];
        secondaryOffset = Mixer.mix
                % lookupTable[7];
        super.refresh();
    }

}
