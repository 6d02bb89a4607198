/*
 * Single-method contract that returns a Modifier derived from a given Modifier and an alignment.
 */
package unnamed;

public interface Transformer2 {
    abstract Modifier transform(Modifier modifier, Alignment2 alignment);
}
