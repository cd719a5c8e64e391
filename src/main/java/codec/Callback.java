/*
 * Receives one value along with its integer index in a single call.
 */
package codec;

public interface Callback {

    void call(int index, Object value);
}
