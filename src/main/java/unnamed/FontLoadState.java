/*
 * Load state holding a font query and a loaded flag.
 */
package unnamed;

public final class FontLoadState extends LoadState {
    public FontQuery fontRequest;
    public boolean loaded = false;

    public FontLoadState() {
        super(0);
    }
}
