/*
 * A Vector that carries a name and an int id fixed at construction. Each overridden list operation
 * is final and synchronized and only delegates to Vector, so behaviour matches Vector and
 * subclasses cannot change it. The no-argument constructor leaves the name null and the id zero.
 */
package b;

import java.util.Vector;

public final class NamedVector extends Vector {
    static {
        Static.regClass(82);
        cinitclone();
    }

    public static void cinitclone() {}

    private String name;

    @Override
    public final synchronized void insertElementAt(final Object o, final int n) {
        super.insertElementAt(o, n);
    }

    @Override
    public final synchronized void addElement(final Object o) {
        super.addElement(o);
    }

    @Override
    public final synchronized Object elementAt(final int n) {
        return super.elementAt(n);
    }

    public final String getName() {
        return this.name;
    }

    public NamedVector() {}

    @Override
    public final synchronized void removeElementAt(final int n) {
        super.removeElementAt(n);
    }

    /**
     * Neither field has a setter, so the name and id stay fixed for the object's life.
     */
    public NamedVector(final String name, final int id) {
        super();
        this.name = name;
        this.id = id;
    }

    private int id;

    public final int getId() {
        return this.id;
    }

    @Override
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    @Override
    public final synchronized boolean removeElement(final Object o) {
        return super.removeElement(o);
    }
    public static void clears() { }

}
