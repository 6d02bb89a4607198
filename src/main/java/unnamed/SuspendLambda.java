/*
 * A single suspend-lambda class serves twelve coroutine bodies, chosen by stateIndex 0 to 11.
 * invoke calls create to build a fresh copy for each run, then starts it with invokeSuspend(Unit).
 * create either copies both captured values or keeps argument and stores the invocation receiver
 * in state. Every branch checks the incoming result with ResultKt.throwOnFailure before doing its
 * work. The bodies cover image calls, lifecycle observer registration, launching child coroutines,
 * reporting reached playback keys, blocking on a deferred value and checking config names; any
 * throwable leaves unchecked.
 */
package unnamed;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.foryou.ArticleDialogFragment;
import com.belneza.kompas.official.video.detail.VideoDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendLambda extends SuspendLambdaBase implements Function2 {
    /**
     * Selects the body in create, invoke and invokeSuspend; any value outside 0 to 10 falls
     * through to the activity image branch.
     */
    public final int stateIndex;
    /**
     * state is mutable because several create branches assign the invocation receiver to it after
     * construction.
     */
    public Object state;
    public final Object argument;

    /**
     * Used by the branches that capture two values, kept as state and argument.
     */
    public SuspendLambda(Object state, Object argument, ResumableCallback resumableCallback, int i) {
        super(2, resumableCallback);
        this.stateIndex = i;
        this.state = state;
        this.argument = argument;
    }

    @Override
    public final ResumableCallback create(Object obj, ResumableCallback resumableCallback) {
        int i = this.stateIndex;
        Object obj2 = this.argument;
        // Branches 0, 3, 8 and the default copy state and argument and ignore the receiver. The
        // others keep argument and take the receiver obj as their new state.
        switch (i) {
            case 0:
                return new SuspendLambda((ArticleDialogFragment)this.state, (String)obj2, resumableCallback, 0);
            case 1: {
                SuspendLambda lambda = new SuspendLambda((Function1)obj2, resumableCallback);
                lambda.state = obj;
                return lambda;
            }
            case 2: {
                SuspendLambda lambda = new SuspendLambda((RangeItem)obj2, resumableCallback, 2);
                lambda.state = obj;
                return lambda;
            }
            case 3:
                return new SuspendLambda((Function1)this.state, (AnimationState2)obj2, resumableCallback, 3);
            case 4: {
                SuspendLambda lambda = new SuspendLambda((LazyOwnerProvider)obj2, resumableCallback, 4);
                lambda.state = obj;
                return lambda;
            }
            case 5: {
                SuspendLambda lambda = new SuspendLambda((LifecycleHolder)obj2, resumableCallback, 5);
                lambda.state = obj;
                return lambda;
            }
            case 6: {
                SuspendLambda lambda = new SuspendLambda((MainActivity)obj2, resumableCallback, 6);
                lambda.state = obj;
                return lambda;
            }
            case 7: {
                SuspendLambda lambda = new SuspendLambda((PendingOperation)obj2, resumableCallback, 7);
                lambda.state = obj;
                return lambda;
            }
            case 8:
                return new SuspendLambda((Map)this.state, (PlaybackState2)obj2, resumableCallback, 8);
            case 9: {
                SuspendLambda lambda = new SuspendLambda((Function2)obj2, resumableCallback, 9);
                lambda.state = obj;
                return lambda;
            }
            case 10: {
                SuspendLambda lambda = new SuspendLambda((Set)obj2, resumableCallback, 10);
                lambda.state = obj;
                return lambda;
            }
        }
        return new SuspendLambda((VideoDetailActivity)this.state, (String)obj2, resumableCallback, 11);
    }

    @Override
    public final Object invoke(Object obj, Object resumableCallback) {
        // Each branch casts the receiver to the type its create branch expects and runs a fresh
        // copy, so this instance's own state is left as it was.
        switch (this.stateIndex){
            case 0:
                return ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendLambda)create((DispatchingProvider)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendLambda)create((RangeItem)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 8:
                return ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SuspendLambda)create((ConfigHolder2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
        }
        return ((SuspendLambda)create((CoroutineScope2)obj, (ResumableCallback)resumableCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.stateIndex){
                case 0: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Passes requireContext() and the argument string through the
                    // com.bumptech.glide call chain and returns what its last call yields.
                    return com.bumptech.glide.a.d(((ArticleDialogFragment)this.state).requireContext()).b().K((String)this.argument).L();
                }
                case 1: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    DispatchingProvider provider = (DispatchingProvider)this.state;
                    provider.getClass();
                    // The provider's delegate value is handed to the stored function, and that
                    // function's result becomes the coroutine's result.
                    Object value = ((BaseSource)provider).getDelegate();
                    return ((Function1)this.argument).invoke(value);
                }
                case 2: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    RangeItem item = (RangeItem)this.state;
                    // True only when the receiver is a TimedRangeItem whose order is not above the
                    // captured item's order; orders 3 and 5 give true, 6 and 5 give false. In that
                    // case the captured item must also be a TimedRangeItem.
                    return item instanceof TimedRangeItem && !(((TimedRangeItem)item).order > ((TimedRangeItem)(RangeItem)this.argument).order);
                }
                case 3: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    Function1 callback = (Function1)this.state;
                    Number argumentNumber = (Number)((AnimationState2)this.argument).getCurrentValue();
                    // The callback receives whether the animation's current value is above 1.0, so
                    // exactly 1.0 reports false.
                    callback.invoke(argumentNumber.floatValue() > 1.0f);
                    return Unit.INSTANCE;
                }
                case 4: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext context = ((CoroutineScope2)this.state).getCoroutineContext();
                    LazyOwnerProvider runnable = (LazyOwnerProvider)this.argument;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ThreadInterruptState threadState = new ThreadInterruptState();
                        // threadState is attached through invokeOnCompletion to the Job of the
                        // scope's context, and the returned handle is kept on it.
                        threadState.cancelHandle = ShaderRef.invokeOnCompletion(ShaderRef.getJob(context), true, threadState);
                        AtomicIntegerFieldUpdater stateUpdater = ThreadInterruptState.STATE;
                        while (true) {
                            // State 0 passes after a compareAndSet from 0 to 0, and states 2 and 3
                            // also reach the call. Any other value goes to invalidState.
                            int current = stateUpdater.get(threadState);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    ThreadInterruptState.invalidState(current);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(threadState, current, 0)) {
                                continue;
                            }
                            try {
                                return runnable.invoke();
                            } finally {
                                // clearInterrupt runs whether invoke returns or throws.
                                threadState.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt surfaces as a CancellationException that keeps the
                        // interrupt as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                }
                case 5: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope2 scope = (CoroutineScope2)this.state;
                    LifecycleHolder holder = (LifecycleHolder)this.argument;
                    Lifecycle lifecycle = holder.lifecycle;
                    // The holder observes the lifecycle only when its state is at least
                    // INITIALIZED; otherwise the scope's context is cancelled with no cause.
                    if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(holder);
                    } else {
                        ShaderRef.cancel(scope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    CoroutineScope2 coroutineScope = (CoroutineScope2)this.state;
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    MainActivity mainActivity = (MainActivity)this.argument;
                    // Three child coroutines are launched into the receiver scope, one for each
                    // MainActivityCoroutine index 0 to 2, and this body returns without waiting
                    // for them.
                    CoroutineLauncher.launchDefault(coroutineScope, null, new MainActivityCoroutine(mainActivity, null, 0), 3);
                    CoroutineLauncher.launchDefault(coroutineScope, null, new MainActivityCoroutine(mainActivity, null, 1), 3);
                    CoroutineLauncher.launchDefault(coroutineScope, null, new MainActivityCoroutine(mainActivity, null, 2), 3);
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope2 coroutineScope = (CoroutineScope2)this.state;
                    throw null;
                }
                case 8: {
                    PlaybackState2 playbackState = (PlaybackState2)this.argument;
                    Set set = playbackState.reportedKeys;
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // A key is reported only when its map value is true and it is not yet in
                    // reportedKeys. onKeyReached then gets the key and the player's current
                    // position, and the key is recorded so it is not reported again; an entry
                    // mapped to false is skipped.
                    for (Map.Entry entry : (Set<Map.Entry>)((Map)this.state).entrySet()) {
                        PlaybackKey key = (PlaybackKey)entry.getKey();
                        if ((Boolean)entry.getValue() && !set.contains(key)) {
                            Function2 function2 = playbackState.onKeyReached;
                            long currentPosition = ((Player)playbackState.player).getCurrentPosition();
                            function2.invoke(key, Long.valueOf(currentPosition));
                            set.add(key);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // The scope's context must hold a ContinuationInterceptor; getClass() throws
                    // on null.
                    CoroutineContext.Element element = ((CoroutineScope2)this.state).getCoroutineContext().get(ContinuationInterceptor.Key);
                    element.getClass();
                    ContinuationInterceptor interceptor = (ContinuationInterceptor)element;
                    Object result = interceptor;
                    LifecycleOwner lifecycleOwner = ValueKeyBase.newDeferred();
                    DispatchMode start = DispatchMode.UNDISPATCHED;
                    // The stored function is wrapped with lifecycleOwner in a DeferredLambda and
                    // launched undispatched on GlobalCoroutineScope with the context's
                    // interceptor.
                    DeferredLambda coroutine = new DeferredLambda(lifecycleOwner, (Function2)this.argument, null, 0);
                    CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, interceptor, start, coroutine);
                    // Keep blocking until the deferred value completes, retrying after interrupts.
                    while (lifecycleOwner.getState() instanceof Playable) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // runBlocking waits through CoroutineBlockLambda on the same
                            // interceptor. Its result is returned from the first call that is not
                            // interrupted.
                            result = CoroutineLauncher.runBlocking(interceptor, new CoroutineBlockLambda(lifecycleOwner, null, 23));
                        } catch (InterruptedException e2) {
                            continue;
                        }
                        return result;
                    }
                    // If the deferred has already left the Playable state, its completed value is
                    // read directly without blocking.
                    result = lifecycleOwner.getCompleted();
                    return result;
                }
                case 10: {
                    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    Iterable keys = (Iterable)((ConfigHolder2)this.state).asMap().keySet();
                    // Collects the names of all current config entries from the keys of asMap().
                    ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(keys, 10));
                    for (ConfigEntry entry : (Iterable<ConfigEntry>)keys) {
                        list.add(entry.name);
                    }
                    boolean booleanValue = true;
                    Set set2 = (Set)this.argument;
                    // EmptySet.INSTANCE is matched by identity and yields true; any other set,
                    // even an empty one, starts at false. For example, requested {a, b} with
                    // current names {a} gives true.
                    if (set2 != EmptySet.INSTANCE) {
                        // True only when some requested name is missing from the current names.
                        booleanValue = false;
                        Iterable iterable = (Iterable)set2;
                        if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                            Iterator iterator = iterable.iterator();
                            while (iterator.hasNext()) {
                                if (!list.contains((String)iterator.next())) {
                                    booleanValue = true;
                                    break;
                                }
                            }
                        }
                    }
                    return booleanValue;
                }
            }
            CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            VideoDetailActivity activity = (VideoDetailActivity)this.state;
            // Same kind of chain as branch 0, started from the activity itself and given the
            // argument string.
            return com.bumptech.glide.a.b(activity).e(activity).b().K((String)this.argument).L();
        } catch (Throwable thrown) {
            // invokeSuspend declares no checked exceptions, so a failure from any branch leaves
            // through sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets only argument; state stays null until create fills it with the receiver.
     */
    public SuspendLambda(Object obj, ResumableCallback resumableCallback, int i) {
        super(2, resumableCallback);
        this.stateIndex = i;
        this.argument = obj;
    }

    /**
     * create's branch 1 uses this constructor; stateIndex is fixed at 1 and the function becomes
     * argument.
     */
    public SuspendLambda(Function1 function1, ResumableCallback resumableCallback) {
        super(2, resumableCallback);
        this.stateIndex = 1;
        this.argument = function1;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
