/*
 * Lets one two-argument function stand for nine different compose calls. Each instance stores a
 * target, an argument, an int flags value and a case id. invoke(composer, changed) casts the
 * target and argument to the types its case needs and calls that case with the composer. Case 5
 * checks the changed bits before deciding to call or skip, while every other case calls through
 * unconditionally. Every branch returns Unit.a.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContinuationLambda implements Function2 {

    public final int flags;

    public final Object target;

    public final Object argument;

    public final int caseId;

    /**
     * caseId picks the branch in invoke. The target and argument must fit that branch's casts, or
     * invoke throws ClassCastException.
     */
    public ContinuationLambda(ItemProvider itemProvider, int flags, Object argument, int ignored, int caseId) {

        this.caseId = caseId;

        this.target = itemProvider;
        this.flags = flags;
        this.argument = argument;

    }

    /**
     * Always builds a case-5 instance. That is the only branch that checks the changed bits before
     * calling ItemProvider.compose.
     */
    public ContinuationLambda(int flags, ItemProvider provider, Object argument) {

        this.caseId = 5;

        this.target = provider;
        this.flags = flags;
        this.argument = argument;

    }

    /**
     * A general constructor that takes any target and argument. The caller must pair them with a
     * caseId whose casts they satisfy.
     */
    public ContinuationLambda(Object target, Object argument, int flags, int caseId) {

        this.caseId = caseId;

        this.target = target;
        this.argument = argument;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        int caseId = this.caseId;
        int flags = this.flags;
        Object target = this.target;
        Object argument = this.argument;


        switch (caseId) {
            case 0: {
                AnnotatedText annotatedText = (AnnotatedText) target;
                List textTokens = (List) argument;
                Composer composer = (Composer) arg1;
                // arg2 must be a boxed Integer, or this cast throws ClassCastException.
                int changed = ((Integer) arg2).intValue();

                // flags | 1 sets the lowest bit before the conversion, so for flags 4 the helper
                // receives 5.
                AnnotatedTextHelper.render(annotatedText, textTokens, composer, Util.updateChangedFlags(flags | 1));
                return Unit.a;
            }
            case 1: {
                ItemComposable itemComposable = (ItemComposable) target;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                // Here bit 0 is forced on after the conversion, on the result of
                // updateChangedFlags(flags) rather than on its input.
                itemComposable.composeWithValue(argument, composer, Util.updateChangedFlags(flags) | 1);
                return Unit.a;
            }
            case 2: {
                ComposableHolder holder = (ComposableHolder) target;
                Function2 function = (Function2) argument;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                Assertions.composeWithHolder(holder, function, composer, Util.updateChangedFlags(flags | 1));
                return Unit.a;
            }
            case 3: {
                ComposableHolder[] holders = (ComposableHolder[]) target;
                Function2 function = (Function2) argument;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                Assertions.composeWithHolders(holders, function, composer, Util.updateChangedFlags(flags | 1));
                return Unit.a;
            }
            case 4: {
                ComposableWrap composableWrap = (ComposableWrap) target;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                // flags goes in as the first argument, and updateChangedFlags gets the constant 1
                // rather than flags.
                composableWrap.compose(flags, argument, composer, Util.updateChangedFlags(1));
                return Unit.a;
            }
            case 5: {
                ItemProvider itemProvider = (ItemProvider) target;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                // The first value is changed & 1, and the second is true unless the low two bits
                // are exactly 2. For changed 2 the call gets (0, false), and for changed 3 it gets
                // (1, true). A false answer skips to the group end instead of composing.
                if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
                    // Passes 0 as the changed value to compose.
                    itemProvider.compose(flags, argument, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.a;
            }
            case 6: {
                LazyItemsProvider lazyItemsProvider = (LazyItemsProvider) target;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                lazyItemsProvider.compose(flags, argument, composer, Util.updateChangedFlags(1));
                return Unit.a;
            }
            case 7: {
                ItemScope itemScope = (ItemScope) target;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                itemScope.compose(flags, argument, composer, Util.updateChangedFlags(1));
                return Unit.a;
            }
            case 8: {
                TextStyle textStyle = (TextStyle) target;
                ItemComposable itemComposable = (ItemComposable) argument;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                TextStyleUtils.apply(textStyle, itemComposable, composer, Util.updateChangedFlags(flags | 1));
                return Unit.a;
            }
            // Catches every caseId outside 0 to 8, so any other id treats the target as a Source2.
            default: {
                Source2 source2 = (Source2) target;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();

                source2.apply(argument, composer, Util.updateChangedFlags(flags | 1));
                return Unit.a;
            }
        }
    }
}
