/*
 * Pairs a choices id with a title as a value object. Equality and hashing use both fields, while
 * getValue always reports the fixed type id 1.
 */
package unnamed;

public final class ChoicesItem extends IntProvider
{
    public final int choices_id;
    public final String title;
    public final int type_id;
    
    public ChoicesItem(final int choices_id, final String title) {
        this.choices_id = choices_id;
        this.title = title;
        this.type_id = 1;
    }
    
    @Override
    public final int getValue() {
        return this.type_id;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two items are equal only when both id and title match; a null title makes this call
        // throw.
        return this == o || (o instanceof ChoicesItem && this.choices_id == ((ChoicesItem)o).choices_id && this.title.equals((Object)((ChoicesItem)o).title));
    }
    
    @Override
    public final int hashCode() {
        // Example: id 2 gives the title's hash plus 62.
        return this.title.hashCode() + Integer.hashCode(this.choices_id) * 31;
    }
    
    @Override
    public final String toString() {
        return StringFormatting.joinLabelled(this.choices_id, "Choices(choices_id=", ", title=", this.title, ")");
    }
}
