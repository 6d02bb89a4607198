/*
 * An abstract indexed store of floats: count, read by index, set, reset and copy.
 */
package unnamed;

public abstract class Sampler {
    public abstract int count();

    public abstract Sampler copy();

    public abstract void reset();

    public abstract void set(float f, int i);

    public abstract float valueAt(int i);
}
