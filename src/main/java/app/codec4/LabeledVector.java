/*
 * Extends Vector with a label and count that are fixed at construction and only read afterwards;
 * six element methods are overridden as synchronized calls straight to Vector's own.
 */
package app.codec4;

import java.util.Vector;

public final class LabeledVector extends Vector {
    private String label;
    private int count;

    static {
	Static.regClass( 82 );
	cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {

    }

    /**
     * Leaves label null and count zero; the queue that Poller creates uses this form.
     */
    public LabeledVector() {
	super();
    }

    /**
     * Stores count as given; it never changes with size().
     */
    public LabeledVector(final String label, final int Count) {
	super();
    this.label = label;
    count = Count;
    }; // :LabeledVector()

    public final synchronized void addElement(final Object o) { super.addElement(o); };
    public final synchronized void insertElementAt(final Object o, final int i) { super.insertElementAt(o, i); };
    public final synchronized void removeAllElements() { super.removeAllElements(); };
    public final synchronized boolean removeElement(final Object o) { return super.removeElement(o); };
    public final synchronized Object elementAt(final int i) { return super.elementAt(i); };
    public final synchronized void removeElementAt(final int i) { super.removeElementAt(i); };

    final public String getLabel() {return label;}
    final public int getCount() {return count;}
} // :LabeledVector
