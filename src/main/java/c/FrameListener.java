/*
 * Callback receiving an integer code and an untyped payload object for each event.
 */
package c;

public interface FrameListener {
    void onEvent(int code, Object payload);
}
