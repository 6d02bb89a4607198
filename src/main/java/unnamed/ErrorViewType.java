/*
 * Value type for an error state whose count is fixed at 4; equality, hash and text depend only on
 * that number.
 */
package unnamed;

public final class ErrorViewType extends SizeProvider
{
    public final int viewType;
    
    public ErrorViewType() {
        super();
        // Set to 4 for every instance, so any two ErrorViewType objects are equal and share a
        // hash.
        this.viewType = 4;
    }
    
    @Override
    public final int count() {
        return this.viewType;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        boolean equal = false;
        if (o instanceof ErrorViewType) {
            if (this.viewType == ((ErrorViewType)o).viewType) {
                equal = true;
            }
        }
        return equal;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.viewType);
    }
    
    @Override
    public final String toString() {
        return StringHelpers.concatIntBetween(this.viewType, "Error(viewType=", ")");
    }
}
