/*
 * CodedException subclass that only passes an integer code and a causing exception to its parent.
 */
package unnamed;

public final class ErrorWithCause extends CodedException {

    public ErrorWithCause(int i, Exception e) {
        super(i, e);
    }

}
