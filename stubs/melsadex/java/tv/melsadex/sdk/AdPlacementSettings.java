// Stand-in for Melsadex's placement settings (not served).
package tv.melsadex.sdk;

public final class AdPlacementSettings {
    private AdPlacementSettings() {
    }

    public static final class Builder {
        public Builder enableDebug() {
            return this;
        }

        public AdPlacementSettings build() {
            return new AdPlacementSettings();
        }
    }
}
