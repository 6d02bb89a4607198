/*
 * Callback that resets its owner and then touches owner.source; both kinds run the same steps.
 */
package unnamed;

public final class ClickCallback implements Invokable {
    public final int kind;
    public final Source2 owner;

    public ClickCallback(Source2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                this.owner.reset();
                // Throws NullPointerException if the owner's source is null after the reset.
                this.owner.source.getClass();
                break;
            default:
                this.owner.reset();
                this.owner.source.getClass();
        }
    }
}
