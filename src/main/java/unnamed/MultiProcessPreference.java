/*
 * Feature check that returns true only when the parent check passes, MULTI_PROCESS is enabled, and
 * the WebView statics report multi-process mode. If MULTI_PROCESS is enabled but the base feature
 * is unsupported, it throws rather than returning false.
 */
package unnamed;

public final class MultiProcessPreference extends FeatureCheck {
    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        if (RoomDatabaseFactory.isFeatureEnabled("MULTI_PROCESS")) {
            int i = FeatureLoader.state;
            if (!FeatureSupport.BASE_FEATURE.isSupported()) {
                throw FeatureSupport.unsupportedException();
            }
            return WebViewGlue.factory.getStatics().isMultiProcessEnabled();
        }
        return false;
    }

    public MultiProcessPreference(String str, String str2, int i) {
        super(str, str2, i);
    }
}
