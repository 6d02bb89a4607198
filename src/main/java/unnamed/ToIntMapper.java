package unnamed;

/**
 * Represents a function that maps from any type to int.
 *
 */
public interface ToIntMapper {
    /**
     * Maps the item into an int.
     *
     * @param item the value to map
     * @return the mapped int value
     */
    int mapToInt(Object item);
}
