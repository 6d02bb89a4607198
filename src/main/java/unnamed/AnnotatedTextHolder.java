/*
 * Turns annotated text into clickable link regions for Compose. The constructor runs every span
 * range of the given text through a mapping function and rebuilds the text into `text`. `Content`
 * then walks that text's annotations and gives each non-empty one pointer, hover, semantics and
 * click behavior. For links that declare styles, it also passes the current interaction bits and
 * those styles to `observeInputs`, which restarts a disposable effect whenever any of them
 * changes. `clipToLastLine` cuts a span so it ends within the laid-out lines.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextHolder {
    /**
     * Rebuilt text from the constructor; `Content` reads this field each time it runs, so
     * replacing it changes which annotations are rendered on the next run.
     */
    public AnnotatedText text;

    public final SnapshotStateList items;
    public final MutableLiveState state;

    public AnnotatedTextHolder(final AnnotatedText text) {
        this.state = androidx.compose.runtime.d.h(null);

        IndexedFunction mapper = new IndexedFunction(27);

        final AnnotatedTextBuilder annotatedTextBuilder = new AnnotatedTextBuilder(text);

        // `ranges` is the builder's own list, so it is cleared and refilled below instead of being
        // replaced; that way `build()` sees the mapped spans.
        ArrayList ranges = annotatedTextBuilder.ranges;
        ArrayList arrayList = new ArrayList<>(ranges.size());
        int count = ranges.size();
        for (int i = 0; i < count; i++) {
            // Each range is converted with `Integer.MIN_VALUE` as its argument and handed to the
            // mapper, which returns a list of spans; a range that maps to an empty list drops out
            // of the result, and one that maps to several spans is expanded in place.
            List list = (List) mapper.invoke(((TextSpan) ranges.get(i)).toRange(Integer.MIN_VALUE));
            ArrayList arrayList2 = new ArrayList<>(list.size());
            int listSize = list.size();
            for (int k = 0; k < listSize; k++) {
                AnnotatedSpan span = (AnnotatedSpan) list.get(k);
                // Each mapped span becomes a builder range again, with its tag, start, end and
                // item carried over as they are.
                arrayList2.add(new TextSpan(span.tag, span.start, span.end, span.item));
            }
            CollectionsUtil.addAll(arrayList, arrayList2);
        }

        // Clearing waits until the loop is done, because the loop reads this same list.
        ranges.clear();
        ranges.addAll(arrayList);

        this.text = annotatedTextBuilder.build();

        this.items = new SnapshotStateList<>();
    }

    // Cuts the span so that it ends no later than the end of the last laid out line
    public static AnnotatedSpan clipToLastLine(AnnotatedSpan span, TextLayoutInfo layoutInfo) {
        MultiLineLayout layout = layoutInfo.layout;
        int lastLine = layout.lineCount - 1;
        layout.checkLineIndex(lastLine);
        ArrayList paragraphs = layout.paragraphs;
        // Lines are stored per paragraph. The paragraph that holds the last global line is found
        // first, and the line index is then made local to it.
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(LayoutUtils.findParagraphByLine(lastLine, paragraphs));
        ParagraphLayout paragraph = entry.paragraph;
        int localLine = lastLine - entry.startLine;
        // Adding the paragraph's start index turns the paragraph-local line end into an offset in
        // the whole text.
        int lineEnd = paragraph.lines.getLineEnd(localLine) + entry.startIndex;
        // Example: the last line ends at 40. A span 35..50 becomes 35..40, while a span 45..50
        // starts past the laid-out text and yields null.
        if (span.start < lineEnd) {
            return AnnotatedSpan.copy(span, null, Math.min(span.end, lineEnd), 11);
        }
        return null;
    }

    public final void Content(final int n, Composer composer) {
        composer.startRestartGroup(1154651354);
        // Value 4 or 2 records whether `this` changed, merged with the caller's bits in `n`; the
        // second argument below is false only when the low two bits equal 2, meaning `this` is
        // unchanged.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | n;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final LinkOpener linkOpener = (LinkOpener) composer.consume(CompositionLocals.LOCAL_LINK_OPENER);

            AnnotatedText spanText = this.text;
            // Annotations are queried using the full text length, so every annotation range in
            // `text` is visited.
            List v = spanText.getAnnotations(spanText.text.length());
            int size = v.size();

            for (int i = 0; i < size; i++) {
                final AnnotatedSpan spanItem2 = (AnnotatedSpan) v.get(i);
                int start = spanItem2.start;
                final Object spanItemUsage = spanItem2.item;
                // Zero-length spans get no clickable region. The empty replace group in the else
                // branch gives both branches the same group shape.
                if (start != spanItem2.end) {
                    composer.startReplaceGroup(725478935);
                    Object o6 = composer.rememberedValue();
                    EmptyValue empty = ComposerEmptySentinel.EMPTY;
                    // One ripple source is remembered per span group, so hover, click and the
                    // interaction tracker below share one instance across recompositions.
                    if (o6 == empty) {
                        o6 = new RippleSpec();
                        composer.updateRememberedValue(o6);
                    }
                    final RippleSpec rippleSpec = (RippleSpec) o6;

                    SwitchLambda spanHandler = new SwitchLambda(25, this, spanItem2);
                    Modifier modifier = PushIntentHandler.attach(EmptyModifier.INSTANCE, spanHandler);

                    Object obj16 = composer.rememberedValue();
                    if (obj16 == empty) {
                        obj16 = new IndexedFunction(28);
                        composer.updateRememberedValue(obj16);
                    }
                    // The modifier chain is built in this order: intent handler, semantics, the
                    // span-specific element, hover, then the pointer icon and click, all on the
                    // same `rippleSpec`.
                    Modifier modifier2 = AmplificationUtils.hoverable(
                            SemanticsModifier.apply(modifier, false, (Function1) obj16)
                                    .then(new ModifierElement(new SpanLambda(21, this, spanItem2))),
                            rippleSpec);
                    PointerIconSource.INSTANCE.getClass();
                    AndroidPointerIcon precision = BundleBuilder.POINTER_ICON;
                    Modifier modifier3 = modifier2.then(new PointerHoverIconElement(precision));

                    // The click action is rebuilt whenever `this`, the span or the link opener
                    // changes, so a click uses the current opener.
                    boolean b = composer.changedInstance(this) | composer.changed(spanItem2) | composer.changedInstance(linkOpener);
                    Object objv = composer.rememberedValue();
                    if (b || objv == empty) {
                        objv = new LinkClickAction(this, spanItem2, linkOpener);
                        composer.updateRememberedValue(objv);
                    }
                    LayoutBox.render(NavigationHelper.clickable(modifier3, rippleSpec, (Function0) objv), composer, 0);

                    // Each non-empty annotation's item must be a `LinkAnnotation`; any other item
                    // type makes this cast throw `ClassCastException`.
                    LinkAnnotation r14Impl = (LinkAnnotation) spanItemUsage;
                    QuadTuple quadTuple = r14Impl.getStyles();
                    // The styled branch runs only when at least one of the link's four styles is
                    // non-null; otherwise an empty group keeps the slots aligned.
                    if (quadTuple != null && (
                            null != quadTuple.first || null != quadTuple.second || null != quadTuple.third || null != quadTuple.fourth)) {
                        composer.startReplaceGroup(726303039);

                        Object obj = composer.rememberedValue();
                        if (obj == empty) {
                            // The tracker is created once per group and watches the same
                            // `rippleSpec` that is used for hover and click.
                            obj = new InteractionTracker(rippleSpec);
                            composer.updateRememberedValue(obj);
                        }
                        InteractionTracker s14Impl = (InteractionTracker) obj;
                        Unit unit = Unit.a;

                        Object objx = composer.rememberedValue();
                        TextStyleSpec fourthStyle = null;
                        if (objx == empty) {
                            objx = new MultiStepSuspendLambda(s14Impl, null, 27);
                            composer.updateRememberedValue(objx);
                        }
                        // Because the key is `Unit`, the effect starts once when the group enters
                        // composition and keeps running until the group leaves.
                        ComposeItemHost.launchEffect(composer, unit, (Function2) objx);

                        MutableIntValue firstState = s14Impl.state;
                        MutableIntValue secondState = s14Impl.state;
                        // Bits 2, 1 and 4 of the tracker state are read as separate flags and
                        // passed on as inputs alongside the styles.
                        Boolean hasFlag2 = (firstState.getIntValue() & 2) != 0;
                        Boolean hasFlag1 = (secondState.getIntValue() & 1) != 0;
                        Boolean hasFlag4 = (secondState.getIntValue() & 4) != 0;

                        QuadTuple aVar2 = r14Impl.getStyles();
                        TextStyleSpec firstStyle = aVar2 != null ? aVar2.first : null;
                        QuadTuple aVar3 = r14Impl.getStyles();
                        TextStyleSpec secondStyle = aVar3 != null ? aVar3.second : null;
                        QuadTuple aVar4 = r14Impl.getStyles();
                        TextStyleSpec thirdStyle = aVar4 != null ? aVar4.third : null;
                        QuadTuple aVar5 = r14Impl.getStyles();
                        if (aVar5 != null) {
                            fourthStyle = aVar5.fourth;
                        }
                        // `observeInputs` compares inputs one position at a time, so the flags
                        // come first and the four styles follow in a fixed order.
                        Object[] inputs = {
                                hasFlag2, hasFlag1, hasFlag4, firstStyle, secondStyle, thirdStyle, fourthStyle};

                        boolean changed = composer.changedInstance(this) | composer.changed(spanItem2);
                        Object o5 = composer.rememberedValue();
                        if (changed || o5 == empty) {
                            o5 = new SwitchLambda(this, spanItem2, s14Impl);
                            composer.updateRememberedValue(o5);
                        }
                        // The shift moves Content's bits for `this` into `observeInputs`' 0x180
                        // slot. Example: a dirty value of 4 (`this` changed) becomes 256, and a
                        // value of 2 becomes 128.
                        observeInputs(inputs, (Function1) o5, composer, dirty << 6 & 0x380);

                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(728331710);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(728345598);
                    composer.endGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When this scope is invalidated, the stored block calls back into `Content` with the same
        // `n`.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SearchItemClickCallback(this, n);
        }
    }

    public final void observeInputs(Object[] obj, Function1 function1, Composer composer, int n6) {
        composer.startRestartGroup(-2083052099);

        int i17;
        // Bits 0x30 describe `function1`. If the caller supplied none, 32 means changed and 16
        // means unchanged.
        if ((n6 & 0x30) == 0) {
            i17 = (composer.changedInstance(function1) ? 32 : 16) | n6;
        } else {
            i17 = n6;
        }

        // Bits 0x180 do the same for `this`, using 256 and 128, unless the caller already supplied
        // them.
        int i18 = (n6 & 0x180) == 0 ? i17 | (composer.changedInstance(this) ? 256 : 128) : i17;

        // A movable group keyed by the array length holds the per-element comparisons, so arrays
        // of different lengths are compared in separate groups.
        composer.startMovableGroup(-358306546, Integer.valueOf(obj.length), null, 0);

        int i1181 = i18 | (composer.changedInt(obj.length) ? 4 : 0);
        // A changed length or any changed element sets bit 4.
        for (Object obj1 : obj) {
            i1181 |= composer.changedInstance(obj1) ? 4 : 0;
        }

        composer.endGroup(false);

        // If no change was found, bit 2 marks the inputs as unchanged.
        if ((i1181 & 0xe) == 0) {
            i1181 |= 2;
        }

        // The body is skipped only when all three parts read as unchanged, 2 + 16 + 128 = 146; any
        // other combination under mask 0x93 runs it.
        if (composer.shouldExecute(i1181 & 1, (i1181 & 0x93) != 146)) {
            ArrayList arr6174 = new ArrayList<>(2);
            arr6174.add(function1);
            if (obj.length > 0) {
                arr6174.ensureCapacity(arr6174.size() + obj.length);
                Collections.addAll(arr6174, obj);
            }
            // The key array holds `function1` first, then every input, so the effect restarts when
            // the callback or any input changes.
            Object[] keys = arr6174.toArray(new Object[arr6174.size()]);

            // `(i1181 & 0x70) == 32` holds when `function1` was reported changed; in that case the
            // observer lambda is recreated.
            boolean b244 = composer.changedInstance(this) | ((i1181 & 0x70) == 32);

            Object obj32 = composer.rememberedValue();
            if (b244 || obj32 == ComposerEmptySentinel.EMPTY) {
                obj32 = new InputObserverLambda(this, function1, 1);
                composer.updateRememberedValue(obj32);
            }
            ComposeItemHost.disposableEffect(keys, (Function1) obj32, composer);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // When this scope is invalidated, the stored block recomposes with the same inputs,
            // callback and flags.
            scope.block = new ScopeRestart2(this, obj, function1, n6, 5);
        }
    }
}
