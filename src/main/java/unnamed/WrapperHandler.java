/*
 * BaseHandler that holds a fixed androidx.appcompat.widget.b delegate given at construction.
 */
package unnamed;

public final class WrapperHandler extends BaseHandler {
    public final androidx.appcompat.widget.b delegate;

    public WrapperHandler(androidx.appcompat.widget.b delegate) {
        this.delegate = delegate;
    }
}
