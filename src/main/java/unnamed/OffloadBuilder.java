/*
 * Collects offload flags and builds an OffloadInfo from them, refusing a secondary flag set
 * without the primary one.
 */
package unnamed;

public final class OffloadBuilder {
    public boolean isFormatSupportedForOffload;
    public boolean secondaryAttribute;
    public boolean otherSecondaryAttribute;
    public int mode = 0;

    public final OffloadInfo build() {
        // Only one case fails: primary false with either secondary flag true. That case logs a
        // warning and returns null, so callers must handle null.
        if (this.isFormatSupportedForOffload || (!this.secondaryAttribute && !this.otherSecondaryAttribute)) {
            return new OffloadInfo(this);
        }
        Logger2.warn("Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
        return null;
    }
}
