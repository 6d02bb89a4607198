/*
 * Callback interface with a single method that receives a boolean value.
 */
package unnamed;

public interface BooleanListener {
    void onChanged(boolean value);
}
