// Stand-in for Teads's placement settings (not served).
package tv.teads.sdk;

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
