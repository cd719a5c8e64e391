/*
 * Callback interface that receives an integer code and an untyped descriptor object.
 */
package d;

public interface Handler {
    void handle(int code, Object descriptor);
}
