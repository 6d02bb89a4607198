/*
 * Draws a slider in three composable layers that share one wx6 state. AudioSlider fills in
 * defaults, keeps the wx6 across compositions and pushes the current value and callback into it.
 * SliderLayout resolves colors. SliderBody reads the layout direction, attaches press, drag and
 * focus input, and emits one layout node holding a thumb box and a track box filled by the
 * caller's thumb and track. Each layer turns its arguments into dirty bits, runs its body only
 * when composer.S returns true, and stores an object built from its arguments on the scope from
 * composer.t().
 */
package unnamed

import kotlin.math.abs

val thumbHeight: Float = xx6.m
val thumbWidth: Float = xx6.k
val thumbSize: Long = qr8.c(thumbWidth, xx6.i)
private val verticalThumbSize: Long = qr8.c(xx6.i, thumbWidth)
val defaultGap: Float = 6.0f
val smallGap: Float = 2.0f
val defaultSpec: t08 = t08(qx6.a)

fun AudioSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: hw4,
    enabled: Boolean,
    colors: fx6,
    interactionSource: i05,
    thumb: vy0,
    track: vy0,
    valueRange: ku0,
    composer: hu2,
    changed: Int
) {
    composer.c0(985901935)
    // Collect which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composer.c(value)) 4 else 2) or changed else changed
    // Each argument owns a bit group in dirty, here 0x30 for onValueChange: if the caller left
    // that group empty in changed, 32 or 16 is set from the composer's answer, while 0x6c00 and
    // 0xd80000 below fill four groups without asking.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    dirty = dirty or 0x6c00
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.f(colors)) 131072 else 65536)
    }
    dirty = dirty or 0xd80000
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(thumb)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(track)) 536870912 else 268435456)
    }
    var isEnabled = enabled
    val source: i05
    val range: ku0
    // composer.S gets false as its second argument only when dirty masked by 0x12492493 equals
    // 306783378, which is the mask without bit 0; when S returns false, the else branch only calls
    // V and keeps the passed source and range.
    if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        composer.X()
        val empty = uz0.a
        // Passed arguments count only when bit 0 of changed is set and composer.B() is false;
        // otherwise all defaults apply together: enabled becomes true, the range becomes 0 to 1,
        // and the i05 is one kept in a slot via P and k0.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            source = interactionSource
            range = valueRange
        } else {
            // Default arguments
            var remembered = composer.P()
            if (remembered == empty) {
                remembered = i05()
                composer.k0(remembered)
            }
            source = remembered as i05
            range = ku0(0.0f, 1.0f)
            isEnabled = true
        }
        composer.q()
        val rangeChanged = ((dirty and 0x1c00000) == 8388608) or composer.f(range)
        var state = composer.P()
        // A new wx6 is built from the current value and range only when rangeChanged holds or the
        // slot is still empty; otherwise the stored one is reused.
        if (rangeChanged || state == empty) {
            state = wx6(value, range)
            composer.k0(state)
        }
        val sliderState = state as wx6
        // Runs on every pass, so a reused state is handed the current callback and, through d, the
        // current value.
        sliderState.c = onValueChange
        sliderState.d(value)
        // Regroups dirty for SliderLayout: the thumb group at 0xe000000 shifted right by 9 lands
        // at 0x70000 and track at 0x70000000 lands at 0x380000, while the shift by 3 moves
        // modifier and enabled from 0x380 and 0x1c00 to 0x70 and 0x380.
        val shifted = dirty shr 9
        SliderLayout(
            sliderState,
            modifier,
            isEnabled,
            null,
            source,
            thumb,
            track,
            composer,
            (shifted and 0x380000) or (((dirty shr 3) and 0x3f0) or ((dirty shr 6) and 0xe000) or (shifted and 0x70000))
        )
    } else {
        composer.V()
        source = interactionSource
        range = valueRange
    }
    // The stored ox6 carries the arguments as resolved above, defaults included, plus the original
    // changed; nothing is stored when t() returns null.
    val scope = composer.t()
    if (scope != null) {
        scope.d = ox6(value, onValueChange, modifier, isEnabled, colors, source, thumb, track, range, changed)
    }
}

fun SliderLayout(
    sliderState: wx6,
    modifier: hw4,
    enabled: Boolean,
    colors: fx6?,
    interactionSource: i05,
    thumb: vy0,
    track: vy0,
    composer: hu2,
    changed: Int
) {
    composer.c0(409861960)
    var dirty = if ((changed and 6) == 0) (if (composer.h(sliderState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(interactionSource)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(thumb)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(track)) 1048576 else 524288)
    }
    val resolvedColors: fx6?
    if (composer.S(dirty and 1, (dirty and 0x92493) != 599186)) {
        composer.X()
        val updated: Int
        // Passed colors are kept only when bit 0 of changed is set and composer.B() is false;
        // otherwise mx6.e builds them from what composer.j returns for ew0.a. Either branch clears
        // the colors group from updated.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            updated = dirty and 0x1c00.inv()
            resolvedColors = colors
        } else {
            resolvedColors = mx6.e(composer.j(ew0.a) as cw0)
            updated = dirty and 0x1c00.inv()
        }
        composer.q()
        // Reorders groups for SliderBody, which takes modifier before sliderState: shifting right
        // by 3 moves modifier from 0x70 to 0xe and interactionSource, thumb and track from 0xe000,
        // 0x70000 and 0x380000 to 0x1c00, 0xe000 and 0x70000, while shifting left by 3 moves
        // sliderState from 0xe to 0x70.
        val shifted = updated shr 3
        SliderBody(
            modifier,
            sliderState,
            enabled,
            interactionSource,
            thumb,
            track,
            composer,
            (updated and 0x380) or ((shifted and 0xe) or ((updated shl 3) and 0x70)) or (shifted and 0x1c00) or
                (shifted and 0xe000) or (shifted and 0x70000)
        )
    } else {
        composer.V()
        resolvedColors = colors
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = px6(sliderState, modifier, enabled, resolvedColors, interactionSource, thumb, track, changed)
    }
}

fun SliderBody(
    modifier: hw4,
    sliderState: wx6,
    enabled: Boolean,
    interactionSource: i05,
    thumb: vy0,
    track: vy0,
    composer: hu2,
    changed: Int
) {
    composer.c0(898172835)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(sliderState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(interactionSource)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(thumb)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(track)) 131072 else 65536)
    }
    if (composer.S(dirty and 1, (dirty and 0x12493) != 74898)) {
        // Read on every pass and written into sliderState.h, so a reused state still learns of a
        // direction change.
        val rtl = composer.j(d11.n) == pu3.Rtl
        sliderState.h = rtl
        val trackOffset = sliderState.b
        val orientation = sliderState.k
        // Horizontal sliders run backwards in right-to-left layouts
        val reverseDirection = orientation == wh5.Horizontal && rtl
        val base = ew4.a
        // Press handling from na7 is attached only while enabled; otherwise ew4.a is used
        // unchanged.
        val press: hw4 = if (enabled) {
            na7(sliderState, interactionSource, hh(sliderState, 3), 4)
        } else {
            base
        }
        val dragging = sliderState.l.value as Boolean
        val stateChanged = composer.h(sliderState)
        var dragHandler = composer.P()
        val empty = uz0.a
        // The sx6 drag handler is kept in a slot and rebuilt when composer.h reports a different
        // sliderState or the slot is empty; h24 below and nx6 for the thumb are kept the same way.
        if (stateChanged || dragHandler == empty) {
            dragHandler = sx6(sliderState, null)
            composer.k0(dragHandler)
        }
        val drag = lv1.a(base, sliderState, orientation, enabled, interactionSource, dragging, dragHandler as ot2, reverseDirection, 32)
        val isVertical = orientation == wh5.Vertical
        val thumbModifier = if (isVertical) zw6.n(ow7.E(gx6.THUMB)) else zw6.p(ow7.E(gx6.THUMB))
        val withSemantics = modifier.c(vu4.a)
        // zw6.h gets thumbWidth then thumbHeight when horizontal, and the reverse when vertical.
        val sized = go6.a(
            zw6.h(withSemantics, if (isVertical) thumbHeight else thumbWidth, if (isVertical) thumbWidth else thumbHeight),
            false,
            tz1(enabled, sliderState, 1)
        )
        val stateRange = sliderState.a
        val oriented = sized.c(if (isVertical) p5.b else p5.a)
        val offset = trackOffset.floatValue
        val rangeCopy = ku0(stateRange.a, stateRange.b)
        val focusable = e71.v(go6.a(oriented, true, cz5(offset, rangeCopy)), enabled, interactionSource)
        val tapRange = sliderState.a
        val tapOffset = trackOffset.floatValue
        val onValueChange = sliderState.c
        // Order on the outer node: focusable first, then tx6 built from enabled, the state's
        // callback, range, reverseDirection and offset, then press, then drag.
        val sliderModifier = jq6.O(focusable, tx6(enabled, onValueChange, tapRange, reverseDirection, tapOffset)).c(press).c(drag)
        val policyChanged = composer.h(sliderState)
        var measurePolicy = composer.P()
        if (policyChanged || measurePolicy == empty) {
            measurePolicy = h24(sliderState, 1)
            composer.k0(measurePolicy)
        }
        val policy = measurePolicy as ng4
        // Outer layout node holding thumb and track
        val hash = e71.A(composer)
        val locals = composer.l()
        val materialized = hw2.N(composer, sliderModifier)
        val factory = oz0.b
        // e0 opens a node: while composer.S is true it is created from oz0.b, otherwise n0 is
        // called. e71.Z then writes policy, locals and modifier, and the hash only when inserting
        // or when the stored hash differs; the thumb and track boxes repeat this.
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        val setPolicy = oz0.e
        e71.Z(composer, policy, setPolicy)
        val setLocals = oz0.d
        e71.Z(composer, locals, setLocals)
        val setHash = oz0.f
        if (composer.S || composer.P() != hash) {
            r40.n(hash, composer, hash, setHash)
        }
        val setModifier = oz0.c
        e71.Z(composer, materialized, setModifier)
        // Thumb box
        val thumbStateChanged = composer.h(sliderState)
        var thumbHandler = composer.P()
        if (thumbStateChanged || thumbHandler == empty) {
            thumbHandler = nx6(sliderState, 1)
            composer.k0(thumbHandler)
        }
        val thumbBox = ll3.L(thumbModifier, thumbHandler as nx6)
        val alignment = u02.b
        val thumbPolicy = ge0.d(alignment, false)
        val thumbHash = e71.A(composer)
        val thumbLocals = composer.l()
        val thumbMaterialized = hw2.N(composer, thumbBox)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        e71.Z(composer, thumbPolicy, setPolicy)
        e71.Z(composer, thumbLocals, setLocals)
        if (composer.S || composer.P() != thumbHash) {
            r40.n(thumbHash, composer, thumbHash, setHash)
        }
        e71.Z(composer, thumbMaterialized, setModifier)
        // Content receives sliderState's group moved from 0x70 to 0xe, plus its own group shifted
        // into 0x70: thumb's from 0xe000 by 9, track's from 0x70000 by 12.
        val stateFlags = (dirty shr 3) and 0xe
        thumb.invoke(sliderState, composer, ((dirty shr 9) and 0x70) or stateFlags)
        composer.p(true)
        // Track box
        val trackBox = ow7.E(gx6.TRACK)
        val trackPolicy = ge0.d(alignment, false)
        val trackHash = e71.A(composer)
        val trackLocals = composer.l()
        val trackMaterialized = hw2.N(composer, trackBox)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        e71.Z(composer, trackPolicy, setPolicy)
        e71.Z(composer, trackLocals, setLocals)
        if (composer.S || composer.P() != trackHash) {
            r40.n(trackHash, composer, trackHash, setHash)
        }
        e71.Z(composer, trackMaterialized, setModifier)
        track.invoke(sliderState, composer, stateFlags or ((dirty shr 12) and 0x70))
        composer.p(true)
        // Closes the outer node after both boxes, so thumb and track sit inside it.
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = a90(modifier, sliderState, enabled, interactionSource, thumb, track, changed)
    }
}

// Maps the fraction closest to value onto [start, stop]; keeps value when there are no fractions
fun snapToNearestFraction(value: Float, fractions: FloatArray, start: Float, stop: Float): Float =
    fractions.minByOrNull { abs(wo0.D(start, stop, it) - value) }
        ?.let { wo0.D(start, stop, it) } ?: value
