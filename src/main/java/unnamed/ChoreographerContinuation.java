/*
 * Runs one of three small coroutine lambda bodies, chosen by the variant number. create ignores
 * its value argument and returns a fresh instance of the same variant, bound to the given
 * completion. invoke calls create and then immediately runs invokeSuspend with Unit. Variant 0
 * returns the Choreographer of the calling thread, and the other two variants return Unit.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChoreographerContinuation extends SuspendLambdaBase implements Function2 {
	/**
	 * Picks the body that invokeSuspend runs; 0 and 1 are explicit, and every other value behaves
	 * like 2.
	 */
	public final int variant;

	public ChoreographerContinuation(final int arity, final ResumableCallback completion, final int variant) {
		super(arity, completion);
		this.variant = variant;
	}

	@Override
	public final ResumableCallback create(final Object value, final ResumableCallback completion) {
		// Every copy is made with arity 2 and keeps the variant, so a variant-0 lambda always
		// produces variant-0 copies.
		return switch (this.variant) {
			case 0 -> new ChoreographerContinuation(2, completion, 0);
			case 1 -> new ChoreographerContinuation(2, completion, 1);
			default -> new ChoreographerContinuation(2, completion, 2);
		};
	}

	@Override
	public final Object invoke(final Object p1, final Object p2) {
		return switch (this.variant) {
			// The casts of p1 differ per variant, but p1 is only passed to create, which never
			// uses it.
			case 0 -> ((ChoreographerContinuation) this.create((CoroutineScope2) p1, (ResumableCallback) p2)).invokeSuspend(Unit.INSTANCE);
			case 1 -> ((ChoreographerContinuation) this.create((FloatInterpolator) p1, (ResumableCallback) p2)).invokeSuspend(Unit.INSTANCE);
			default -> ((ChoreographerContinuation) this.create((FlowCollector) p1, (ResumableCallback) p2)).invokeSuspend(Unit.INSTANCE);
		};
	}

	// Type 0
	private Object invokeSuspend0Variant0(final Object result) {
		final CoroutineState intrinsic = CoroutineState.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// Choreographer.getInstance is per thread and throws if the calling thread has no Looper,
		// so this variant must resume on a looper thread.
		return Choreographer.getInstance();
	}

	// Type 1
	private Object invokeSuspend0Variant(final Object result) {
		final CoroutineState intrinsic = CoroutineState.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		return Unit.INSTANCE;
	}

	// Type 2
	private Object invokeSuspend0Variant2(final Object result) {
		final CoroutineState intrinsic = CoroutineState.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		return switch (this.variant) {
			case 0 -> invokeSuspend0Variant0(result);
			case 1 -> invokeSuspend0Variant(result);
			default -> invokeSuspend0Variant2(result);
		};
	}
}
