/*
 * Scroll contract whose forward and backward flags default to true, so implementers override them
 * only to disable a direction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Scrollable {
    default boolean isForwardEnabled() {
        return true;
    }

    default boolean isBackwardEnabled() {
        return true;
    }

    Object scroll(InputSource inputSource, Function2 function2, s61 continuation);

    float dispatchFling(float f);

    boolean isScrolling();
}
