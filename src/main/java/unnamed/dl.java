/*
 * One-component float vector: index 0 reads and writes the single value, other indices read as 0,
 * and writes to them are ignored.
 */
package unnamed;

public final class dl extends hl {
    public float a;
    
    public dl(final float a) {
        super();
        this.a = a;
    }
    
    @Override
    public final float a(final int n) {
        if (n == 0) {
            return this.a;
        }
        return 0.0f;
    }
    
    @Override
    public final int b() {
        // Reports the component count, which is always 1.
        return 1;
    }
    
    @Override
    public final hl c() {
        // Returns a new zero vector, not a copy of this one.
        return new dl(0.0f);
    }
    
    @Override
    public final void d() {
        this.a = 0.0f;
    }
    
    @Override
    public final void e(final float a, final int n) {
        if (n == 0) {
            this.a = a;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (!(o instanceof dl) || ((dl)o).a != this.a) {
            b = false;
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.a);
    }
    
    @Override
    public final String toString() {
        // For example, a value of 1.5 prints "AnimationVector1D: value = 1.5".
        return "AnimationVector1D: value = " + this.a;
    }
}
