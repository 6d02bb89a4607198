// Stand-in for Teads's ad request settings (not served).
package tv.teads.sdk;

public final class AdRequestSettings {
    public final String pageSlotUrl;

    private AdRequestSettings(String pageSlotUrl) {
        this.pageSlotUrl = pageSlotUrl;
    }

    public static final class Builder {
        private String pageSlotUrl;

        public Builder pageSlotUrl(String pageSlotUrl) {
            this.pageSlotUrl = pageSlotUrl;
            return this;
        }

        public AdRequestSettings build() {
            return new AdRequestSettings(pageSlotUrl);
        }
    }
}
