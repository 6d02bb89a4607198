/*
 * Wraps four Kotlin lambdas, two taking back-event data for start and progress and two plain ones
 * for invoke and cancel, into one platform OnBackInvokedCallback, through a shared singleton.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createCallback(Function1<? super BackEventData, Unit> onBackStarted, Function1<? super BackEventData, Unit> onBackProgressed, Function0<Unit> onBackInvoked, Function0<Unit> onBackCancelled) {
        return new BackInvokedCallbackImpl(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
