/*
 * Declares one callback that takes an int and a parent object and returns nothing.
 */
package app.codec4;

public interface ActionHandler {
    public void apply(int s, Object parent);
}
