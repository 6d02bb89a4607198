/*
 * Exposes one of the bridge's static accessors as a no-argument function. The accessor is chosen
 * by the index fixed at construction, so this one class can stand for thirteen different callbacks
 * on the same bridge.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tv.teads.sdk.engine.bridges.OpenMeasurementBridge;

public final class BridgeGetterFunction implements Function0 {
    public final int index;
    public final OpenMeasurementBridge bridge;
    public BridgeGetterFunction(OpenMeasurementBridge bridgeImpl, int index) {
        this.index = index;
        this.bridge = bridgeImpl;
    }
    @Override
    public final Object invoke() {
        // Indices 0 through 11 each map to their own accessor. Every other value, including
        // negatives, falls through to `p`, so an out-of-range index is not rejected.
        switch (index) {
            case 0:
                return OpenMeasurementBridge.o(bridge);
            case 1:
                return OpenMeasurementBridge.n(bridge);
            case 2:
                return OpenMeasurementBridge.l(bridge);
            case 3:
                return OpenMeasurementBridge.g(bridge);
            case 4:
                return OpenMeasurementBridge.f(bridge);
            case 5:
                return OpenMeasurementBridge.e(bridge);
            case 6:
                return OpenMeasurementBridge.a(bridge);
            case 7:
                return OpenMeasurementBridge.d(bridge);
            case 8:
                return OpenMeasurementBridge.b(bridge);
            case 9:
                return OpenMeasurementBridge.q(bridge);
            case 10:
                return OpenMeasurementBridge.j(bridge);
            case 11:
                return OpenMeasurementBridge.c(bridge);
            default:
                return OpenMeasurementBridge.p(bridge);
        }
    }
}
