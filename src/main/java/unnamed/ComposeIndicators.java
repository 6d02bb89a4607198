/*
 * Builds composable indicator UIs on a custom Composer, with each function packing per-argument
 * change bits into int flag words. LinearIndicator provides a content color and text style to its
 * content lambda. CircularIndicator fills in a default size, modifier and enabled state, then
 * forwards to SelectableIndicator with its flags shifted into that function's layout.
 * SelectableIndicator picks a container color from its enabled and selected flags and animates a
 * size value chosen from a progress callback taken from a remembered list handed to a
 * ProgressEffect. It then provides color and elevation locals to an IndicatorContent lambda, and
 * each function registers an update block holding its arguments on the restart group.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeIndicators {
    /**
     * Second of three MainHandlerHolder.create(2) results made in the static block;
     * CircularIndicator passes it to SelectableIndicator as the nodeKey argument.
     */
    public static final NodeKey defaultTrackColors;

    static {
        // The first and third results of create are discarded; only the middle call's result is
        // stored.
        MainHandlerHolder.create(2);
        defaultTrackColors = MainHandlerHolder.create(2);
        MainHandlerHolder.create(2);
    }

    /**
     * Gives each argument a 3-bit slot in changed, starting at bit 1: 2 (or 16, 128, and so on)
     * for an unchanged value and 4 (or 32, 256, and so on) for a changed one. Example: if only
     * textStyle changed, its slot holds 32 instead of 16, so the masked word no longer equals
     * 306783378 and shouldExecute's second argument is true.
     */
    public static final void LinearIndicator(ComposableLambdaHolder composableLambdaHolder, TextStyle textStyle, long j, long j2, long j3, float f, NodeKey nodeKey, Composer composer, int i) {
        composer.startRestartGroup(-2070754602);
        int changed = i | (composer.changedInstance(composableLambdaHolder) ? 4 : 2) | (composer.changed(textStyle) ? 32 : 16) | (composer.changed(j) ? 256 : 128) | (composer.changedInstance(null) ? 2048 : 1024)
                | (composer.changedInstance(null) ? 16384 : 8192) | (composer.changedInstance(null) ? 131072 : 65536) | (composer.changed(j2) ? 1048576 : 524288)
                | (composer.changed(j3) ? 8388608 : 4194304) | (composer.changed(f) ? 67108864 : 33554432) | (composer.changed(nodeKey) ? 536870912 : 268435456);
        // The mask keeps bit 0 and the lowest bit of each slot, so the second argument is false
        // only when bit 0 is clear and every slot reads 2, unchanged; a changed slot (4) clears
        // that bit. When shouldExecute returns false the body is skipped with skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (0x12492493 & changed) != 306783378)) {
            // Provides j as the color local and textStyle as the text local around a
            // LinearIndicatorContent lambda that receives the remaining arguments in its own
            // order.
            AmplificationUtils.provideLocals(new ProvidedValue[]{ColorLocals.local.provides(new ColorConstants(j)), TextLocals.local.provides(textStyle)}, ComposeLambdas.composableLambda(-668234218, new LinearIndicatorContent(f, nodeKey, j2, composableLambdaHolder, j3), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScreen endRestartGroup = composer.endRestartGroup();
        // Only a non-null scope gets a block; the LinearIndicatorUpdate holds every argument plus
        // the caller's i, not the computed changed word.
        if (endRestartGroup != null) {
            endRestartGroup.block = new LinearIndicatorUpdate(composableLambdaHolder, textStyle, j, j2, j3, f, nodeKey, i);
        }
    }

    /**
     * Unlike LinearIndicator, this uses a second flag word for indicatorPadding and gives several
     * slots fixed bits (0x1b6c00, 0x10000000) instead of a changed() check.
     */
    public static final void CircularIndicator(boolean z, Function0 function0, ComposableLambdaHolder composableLambdaHolder, Modifier modifier, boolean z2, StrokeStyle strokeStyle, IndicatorColors indicatorColors, IndicatorSize indicatorSize, IndicatorPadding indicatorPadding, Composer composer, int i) {
        composer.startRestartGroup(-1385473344);
        int changed = i | (composer.changed(z) ? 4 : 2) | (composer.changedInstance(function0) ? 32 : 16) | 0x1b6c00 | (composer.changed(strokeStyle) ? 8388608 : 4194304)
                | (composer.changed(indicatorColors) ? 67108864 : 33554432) | 0x10000000;
        // Second flag word: indicatorPadding's slot in bits 1 to 3 and fixed bits 0x30 in the next
        // slot.
        int i7 = (composer.changed(indicatorPadding) ? 4 : 2) | 0x30;
        Modifier modifier2;
        IndicatorSize indicatorSize2;
        // Runs the body when either word fails the unchanged test; (i7 & 0x13) != 18 checks bit 0
        // and the low bits of i7's first two slots.
        if (composer.shouldExecute(changed & 1, (0x12492493 & changed) != 306783378 || (i7 & 0x13) != 18)) {
            composer.startDefaults();
            int i2;
            // Bit 0 of i set with valid defaults keeps the caller's modifier, indicatorSize and
            // z2; every other case takes the else branch, which replaces all three with defaults
            // even when the caller passed its own.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                indicatorSize2 = indicatorSize;
                // 0x8fffffff clears bits 28 to 30, indicatorSize's slot, before the flags are
                // forwarded.
                i2 = changed & 0x8fffffff;
                modifier2 = modifier;
            } else {
                // Default size, modifier and enabled state.
                float f3 = IndicatorDefaults.strokeWidth;
                float f4 = CircularDefaults.diameter;
                float f5 = CircularDefaults.thickness;
                // The default size pairs CircularDefaults.diameter with
                // CircularDefaults.thickness, the two values SelectableIndicator later animates
                // toward.
                indicatorSize2 = new IndicatorSize(f4, f5);
                ModifierCompanion empty = ModifierCompanion.Empty;
                i2 = changed & 0x8fffffff;
                modifier2 = empty;
                // Defaults force the enabled flag on, so SelectableIndicator then uses
                // containerColor or selectedContainerColor.
                z2 = true;
            }
            composer.endDefaults();
            // Forwards CircularDefaults.textStyle through ColorRemember.rememberColor as the text
            // style, IndicatorDefaults.strokeWidth as f and defaultTrackColors as nodeKey. The
            // shifts move slots into SelectableIndicator's layout: i2 << 3 & 0x380 moves function0
            // from bits 4-6 to 7-9, i2 << 6 & 0x70000000 moves strokeStyle from bits 22-24 to
            // 28-30, i2 >> 24 & 0xe moves indicatorColors from bits 25-27 to 1-3, and i7 << 6 &
            // 0x380 puts indicatorPadding at bits 7-9.
            SelectableIndicator(z, modifier2, function0, z2, composableLambdaHolder, ColorRemember.rememberColor(CircularDefaults.textStyle, composer), strokeStyle, indicatorColors, indicatorSize2, indicatorPadding, IndicatorDefaults.strokeWidth, ComposeIndicators.defaultTrackColors, composer,
                    i2 & 0xe | 0xc00030 | i2 << 3 & 0x380 | 0x6186c00 | i2 << 6 & 0x70000000,
                    i7 << 6 & 0x380 | (i2 >> 24 & 0xe | 0x6c00) | 0x30000);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            indicatorSize2 = indicatorSize;
        }
        RecomposeScreen endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures modifier2, indicatorSize2 and z2, which hold the defaults
            // whenever the else branch above ran.
            endRestartGroup.block = new CircularIndicatorUpdate(z, function0, composableLambdaHolder, modifier2, z2, strokeStyle, indicatorColors, indicatorSize2, indicatorPadding, i);
        }
    }

    /**
     * A slot already non-zero in i or i2 is taken from the caller as is; only zero slots are
     * filled by asking the composer. Example: CircularIndicator passes 0xc00030 in i, so the
     * modifier slot (mask 48) is already set and composer.changed(modifier) is not called.
     */
    public static final void SelectableIndicator(boolean z, Modifier modifier, Function0 function0, boolean z2, ComposableLambdaHolder composableLambdaHolder, TextStyle textStyle, StrokeStyle strokeStyle, IndicatorColors indicatorColors, IndicatorSize indicatorSize, IndicatorPadding indicatorPadding, float f, NodeKey nodeKey, Composer composer, int i, int i2) {
        composer.startRestartGroup(1786844928);
        int changed;
        if ((i & 6) == 0) {
            changed = (composer.changed(z) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.changedInstance(function0) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= composer.changed(z2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changed |= composer.changedInstance(composableLambdaHolder) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            changed |= composer.changed(textStyle) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            changed |= composer.changedInstance(null) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            changed |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            changed |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            changed |= composer.changed(strokeStyle) ? 536870912 : 268435456;
        }
        int i3;
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(indicatorColors) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            // Inverted test with the same outcome as the other slots: 32 when indicatorSize
            // changed, 16 otherwise.
            i3 |= !composer.changed(indicatorSize) ? 16 : 32;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(indicatorPadding) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(f) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i3 |= composer.changed(nodeKey) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            i3 |= composer.changed(null) ? 131072 : 65536;
        }
        // The second word gets the same unchanged test over its six slots: mask 0x12493 against
        // 74898 (0x12492).
        if (composer.shouldExecute(changed & 1, (0x12492493 & changed) != 306783378 || (i3 & 0x12493) != 74898)) {
            composer.startReplaceGroup(73215547);
            // Remember pattern used throughout: a value is created only when the slot returns
            // ComposerEmptySentinel.empty and is then stored with updateRememberedValue; otherwise
            // the stored object is reused.
            Object rememberedValue7 = composer.rememberedValue();
            EmptyValue composerEmptySentinel = ComposerEmptySentinel.empty;
            if (rememberedValue7 == composerEmptySentinel) {
                rememberedValue7 = new RippleSpec();
                composer.updateRememberedValue(rememberedValue7);
            }
            RippleSpec rippleSpec = (RippleSpec) rememberedValue7;
            composer.endReplaceGroup(false);
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == composerEmptySentinel) {
                // IndicatorStateHolder(20) is remembered once and passed as the Function1 argument
                // when wrapping the caller's modifier.
                rememberedValue8 = new IndicatorStateHolder(20);
                composer.updateRememberedValue(rememberedValue8);
            }
            Modifier create = ModifierFactory.create(modifier, false, (Function1) rememberedValue8);
            // Container color depends on the enabled and selected state.
            long color;
            // Example: disabled (z2 false) and selected (z true) gives
            // disabledSelectedContainerColor, while enabled and unselected gives containerColor.
            if (!z2) {
                if (z) {
                    color = indicatorColors.disabledSelectedContainerColor;
                } else {
                    color = indicatorColors.disabledContainerColor;
                }
            } else if (!z) {
                color = indicatorColors.containerColor;
            } else {
                color = indicatorColors.selectedContainerColor;
            }
            AnimatedValue animatedValue;
            // Without a size no animation state is created and f1 below becomes 0; each branch
            // opens its own replace group key.
            if (indicatorSize == null) {
                composer.startReplaceGroup(73531126);
                composer.endReplaceGroup(false);
                animatedValue = null;
            } else {
                composer.startReplaceGroup(-828912021);
                // i9 holds indicatorSize's slot moved to bits 7-9 and z2's slot moved from bits
                // 10-12 down to bits 1-3; only the latter is read below.
                int i9 = i3 << 3 & 0x380 | changed >> 9 & 0xe;
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == composerEmptySentinel) {
                    // The list and the MutableValueHolder are each created once; the list goes to
                    // ProgressEffect and the holder to AnimatedEffect.
                    rememberedValue9 = new SnapshotStateList<>();
                    composer.updateRememberedValue(rememberedValue9);
                }
                SnapshotStateList snapshotStateList = (SnapshotStateList) rememberedValue9;
                Object rememberedValue10 = composer.rememberedValue();
                if (rememberedValue10 == composerEmptySentinel) {
                    rememberedValue10 = androidx.compose.runtime.d.h(null);
                    composer.updateRememberedValue(rememberedValue10);
                }
                MutableValueHolder mutableValueHolder = (MutableValueHolder) rememberedValue10;
                boolean changed2 = composer.changed(rippleSpec);
                Object rememberedValue11 = composer.rememberedValue();
                // ProgressEffect is rebuilt when composer.changed reports a different rippleSpec,
                // and is launched with rippleSpec as its key.
                if (changed2 || rememberedValue11 == composerEmptySentinel) {
                    rememberedValue11 = new ProgressEffect(rippleSpec, snapshotStateList, null, 1);
                    composer.updateRememberedValue(rememberedValue11);
                }
                ComposeItemHost.composeEffect(composer, rippleSpec, (Function2) rememberedValue11);
                // The target value follows the latest entry in the list.
                ProgressCallback progressCallback = (ProgressCallback) CollectionsKt.J(snapshotStateList);
                float target;
                // Target choice: disabled or a DelayWrapper gives 0; a ProgressStart gives
                // indicatorSize.diameter; a ProgressMiddle gives thickness; a ProgressEnd, null or
                // any other callback gives 0.
                if (z2 && !(progressCallback instanceof DelayWrapper)) {
                    if (progressCallback instanceof ProgressStart) {
                        target = indicatorSize.diameter;
                    } else if (!(progressCallback instanceof ProgressEnd) && progressCallback instanceof ProgressMiddle) {
                        target = indicatorSize.thickness;
                    } else {
                        target = 0.0F;
                    }
                } else {
                    target = 0.0F;
                }
                Object rememberedValue12 = composer.rememberedValue();
                if (rememberedValue12 == composerEmptySentinel) {
                    // The animation state is built once from the first target; later targets reach
                    // it only through AnimatedEffect.
                    rememberedValue12 = new AnimationState2(new FloatSize(target), NumberRanges.RANGE_3, null, 12);
                    composer.updateRememberedValue(rememberedValue12);
                }
                AnimationState2 animationState2 = (AnimationState2) rememberedValue12;
                FloatSize floatSize = new FloatSize(target);
                // z2 counts as changed when its forwarded slot is 4, is asked of the composer when
                // the slot is 0, and counts as unchanged when the slot is 2. Example: slot 0 gives
                // 0 ^ 6 = 6, above 4, so composer.changed(z2) decides; slot 2 gives 4, not above
                // 4, and 2 & 6 is not 4.
                boolean changed3 = composer.changedInstance(animationState2) | composer.changed(target) | ((i9 & 0xe ^ 6) > 4 && composer.changed(z2) || (i9 & 6) == 4) | composer.changedInstance(progressCallback);
                Object rememberedValue13 = composer.rememberedValue();
                // A change in the state object, target, enabled flag or callback instance rebuilds
                // AnimatedEffect, which is launched keyed on a new FloatSize of the target.
                if (changed3 || rememberedValue13 == composerEmptySentinel) {
                    AnimatedEffect animatedEffect = new AnimatedEffect(animationState2, target, z2, progressCallback, mutableValueHolder, null);
                    composer.updateRememberedValue(animatedEffect);
                    rememberedValue13 = animatedEffect;
                }
                ComposeItemHost.composeEffect(composer, floatSize, (Function2) rememberedValue13);
                animatedValue = animationState2.animatable;
                composer.endReplaceGroup(false);
            }
            // f1 is the current animated value read from the animatable's state, or 0 when there
            // is no indicatorSize.
            float f1 = animatedValue != null ? ((FloatSize) animatedValue.state.getValue()).value : 0.0F;
            // The label lambda gets the colors, the enabled and selected flags, the caller's
            // content, the text style, f and nodeKey.
            ComposableLambdaHolder label = ComposeLambdas.composableLambda(-990050154, new IndicatorLabel(indicatorColors, z2, z, composableLambdaHolder, textStyle, f, nodeKey), composer);
            StateHolderFactory elevationLocal = ElevationLocals.local;
            // The content color is resolved from the chosen container color, so it also follows
            // the enabled and selected state.
            long contentColor = ColorResolver.resolve(color, composer);
            if (rippleSpec == null) {
                composer.startReplaceGroup(1528143336);
                Object rememberedValue14 = composer.rememberedValue();
                if (rememberedValue14 == composerEmptySentinel) {
                    rememberedValue14 = new RippleSpec();
                    composer.updateRememberedValue(rememberedValue14);
                }
                rippleSpec = (RippleSpec) rememberedValue14;
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-227800369);
                composer.endReplaceGroup(false);
            }
            ProvidedValue[] providedValueArr = new ProvidedValue[2];
            StateHolderFactory stateHolderFactory = ElevationLocals.local;
            // The provided elevation is the current ElevationLocals value plus 0, so nested
            // content sees the same elevation.
            float f2 = ((FloatSize) composer.consume(stateHolderFactory)).value + 0.0F;
            providedValueArr[0] = ColorLocals.local.provides(new ColorConstants(contentColor));
            providedValueArr[1] = stateHolderFactory.provides(new FloatSize(f2));
            // IndicatorContent gets the wrapped modifier, container color, elevation, animated
            // value f1, function0 and the label built above.
            AmplificationUtils.provideLocals(providedValueArr, ComposeLambdas.composableLambda(1508735219, new IndicatorContent(create, strokeStyle, color, f2, indicatorPadding, z, rippleSpec, z2, function0, f1, label), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScreen endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Unlike CircularIndicator's block, this one stores both incoming flag words i and i2
            // unchanged.
            endRestartGroup.block = new IndicatorUpdate(z, modifier, function0, z2, composableLambdaHolder, textStyle, strokeStyle, indicatorColors, indicatorSize, indicatorPadding, f, nodeKey, i, i2);
        }
    }
}
