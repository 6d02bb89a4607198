/*
 * ModeBase subclass that always passes 0 up. The second constructor ignores its int argument.
 */
package unnamed;

public class ZeroBase extends ModeBase {
    public ZeroBase() {
        super(0);
    }

    public ZeroBase(int i) {
        super(0);
    }
}
