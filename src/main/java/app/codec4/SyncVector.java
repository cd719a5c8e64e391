/*
 * A raw-Object Vector whose add, insert, remove, read-by-index and clear methods are overridden as
 * synchronized and simply call the Vector versions. It also carries a label and a limit, which
 * only the two-argument constructor sets.
 */
package app.codec4;

import java.util.Vector;

public final class SyncVector extends Vector {

    static { Static.regClass(82);
cinitclone(); }

    public static void cinitclone() {
}
    public static void clears() {
	}

	private String label;
    private int limit;

    public SyncVector(String label, int limit) {
        this.label = label;
        this.limit = limit;
    }

    /**
     * Leaves label null and limit zero.
     */
    public SyncVector() {
    }

    public final synchronized void addElement(Object o) {
        super.addElement(o);
    }

    public final synchronized void insertElementAt(Object o, int index) {
        super.insertElementAt(o, index);
    }

    public final synchronized boolean removeElement(Object o) {
        return super.removeElement(o);
    }

    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Returns the limit passed to the constructor, or zero when the no-argument constructor was
     * used.
     */
    public final int getLimit() {
        return limit;
    }
}
