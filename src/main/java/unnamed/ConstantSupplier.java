/*
 * Wraps one fixed value and returns it from every get call. Equality, hashing and the text form
 * all come from that value, so two suppliers of equal values compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements ValueSupplier, Serializable {
    public final Object value;
    
    public ConstantSupplier(final Object value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ConstantSupplier) {
            return Equality.equal(this.value, ((ConstantSupplier)o).value);
        }
        return false;
    }
    
    @Override
    public final Object get() {
        return this.value;
    }
    
    @Override
    public final int hashCode() {
        final Object value = this.value;
        final Object[] values = { value };
        // Hashing a one-element array gives 31 plus the value's hash, or just 31 for a null value.
        return Arrays.hashCode(values);
    }
    
    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.value + ")";
    }
}
