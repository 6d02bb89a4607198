/*
 * Reacts to a map of message headers in one of two ways, chosen by kind. With kind 0 the target is
 * BannerViewRefs: a non-empty enhanced_push_inapp header is parsed as a JSON object and shown as a
 * one-element array. A parse error is logged and nothing is shown. Any other kind treats the
 * target as an InAppManager and queues tasks on its executor.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InAppMessageHandler implements MapConsumer {
    public final int kind;
    public final Object target;

    public InAppMessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void applyHeaders(Map headers) {
        switch (this.kind) {
            case 0:
                BannerViewRefs refs = (BannerViewRefs) this.target;

                String enhancedInApp = (String) headers.get("enhanced_push_inapp");
                if (enhancedInApp != null && !enhancedInApp.isEmpty()) {
                    Hashtable registry = StaticUtils.registry;
                    JSONObject json;
                    try {
                        json = new JSONObject(enhancedInApp);
                    } catch (Exception e) {
                        AppInitializer.logger.logError(e);
                        json = null;
                    }
                    if (json != null) {
                        refs.showMessages(new JSONArray().put(json));
                    }
                }

                break;
            default:
                InAppManager inAppManager = (InAppManager) this.target;

                Executor executor = inAppManager.executor;

                String longEnhancedPushTest = (String) headers.get("inapp_test");
                // The test header queues a task only when it is present and non-empty.
                if (longEnhancedPushTest != null && !longEnhancedPushTest.isEmpty()) {
                    executor.execute(new InAppTask(inAppManager, longEnhancedPushTest, 0));
                }

                String longEnhancedPush = (String) headers.get("enhanced_push_inapp");
                // Always queued, with the header value as it stands, so the task gets null when
                // the header is absent.
                executor.execute(new InAppTask(inAppManager, longEnhancedPush, 1));
        }
    }
}
