package com.belneza.kompas.official.audio.detail

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.d
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.Alignments
import unnamed.Analytics
import unnamed.AndroidLocals
import unnamed.AppColorScheme
import unnamed.Arrangements
import unnamed.BackgroundModifiers
import unnamed.BorderElement
import unnamed.BottomSheets
import unnamed.BoxLayout
import unnamed.BoxScopeHolder
import unnamed.BrushTextStyle
import unnamed.Brushes
import unnamed.ButtonDefaultsHolder
import unnamed.Buttons
import unnamed.ChainedClick
import unnamed.ClickLambda
import unnamed.ClickSupport
import unnamed.ClipModifiers
import unnamed.ColorFactory
import unnamed.ColorSchemeLocals
import unnamed.ColorValue
import unnamed.ColumnLayout
import unnamed.ComposableContents
import unnamed.ComposableLambda
import unnamed.ComposeHelpers
import unnamed.ComposeWidgets
import unnamed.Composer
import unnamed.ComposerEmpty
import unnamed.CompositionCoroutineScope
import unnamed.ContentLambda
import unnamed.ContentScales
import unnamed.DescriptionSheetContent
import unnamed.DropdownMenus
import unnamed.Effects
import unnamed.EmptyModifier
import unnamed.EventEffect
import unnamed.FontWeights
import unnamed.FragmentLambda
import unnamed.GuardedClick
import unnamed.HtmlSupport
import unnamed.IconViews
import unnamed.ImageLoaders
import unnamed.ItemClick
import unnamed.LambdaFactory
import unnamed.LayoutWeight
import unnamed.LazyFactory
import unnamed.LinearGradientBrush
import unnamed.ListUtils
import unnamed.MainContentRestarter
import unnamed.ModifierMaterializer
import unnamed.MutableValueState
import unnamed.NodeHelpers
import unnamed.PaddingModifiers
import unnamed.Painters
import unnamed.ParagraphSpec
import unnamed.PlaybackCollector
import unnamed.PlaybackViewModel
import unnamed.PlaylistItemRestarter
import unnamed.PlaylistItems
import unnamed.PlaylistRestarter
import unnamed.ProgressIndicators
import unnamed.RemoteImages
import unnamed.RowLayout
import unnamed.RowWeights
import unnamed.Shapes
import unnamed.SheetContent
import unnamed.SizeModifiers
import unnamed.SliderColorSet
import unnamed.SliderDefaultsHolder
import unnamed.SliderPart
import unnamed.Sliders
import unnamed.SolidBrush
import unnamed.Spacers
import unnamed.SpeedMenuContent
import unnamed.StateToggle
import unnamed.StringContentRestarter
import unnamed.StyledTextBuilder
import unnamed.SynchronizedLazy
import unnamed.TextSpanStyle
import unnamed.TextStyleSpec
import unnamed.TextUnitConsts
import unnamed.Texts
import unnamed.ThreadSafetyMode
import unnamed.TimeFormatter
import unnamed.UiNodeOps
import unnamed.UiStateCollector
import unnamed.UiSupport
import unnamed.UserSession
import unnamed.ViewModelInitializer
import unnamed.ViewModelLazy
import unnamed.ViewModelOwnerProducer

/**
 * Fragment that hosts the audio detail screen inside a ComposeView. The composable functions here
 * take the Composer and change flags as explicit parameters and follow the runtime's group and
 * slot protocol. Group starts and ends, remember reads and writes, and node starts and ends must
 * therefore stay paired and in the same order on every pass.
 */
class AudioDetailFragment : Fragment() {

    /**
     * Both view models are created on first access, without locking.
     */
    val playbackViewModelLazy: ViewModelLazy =
        LazyFactory.create(ThreadSafetyMode.NONE, ViewModelInitializer(6, this, ViewModelOwnerProducer(this, 0)))
    val sharedViewModelLazy: ViewModelLazy =
        LazyFactory.create(ThreadSafetyMode.NONE, ViewModelInitializer(7, this, ViewModelOwnerProducer(this, 1)))
    /**
     * The three values below are computed once on first read, under synchronization.
     */
    val initialValueLazy: SynchronizedLazy = LazyFactory.createSynchronized(FragmentLambda(this, 0))
    val extraValueLazy: SynchronizedLazy = LazyFactory.createSynchronized(FragmentLambda(this, 5))
    /**
     * isSubscribed casts this value to Boolean, so it must produce one or the cast throws.
     */
    val subscribedLazy: SynchronizedLazy = LazyFactory.createSynchronized(FragmentLambda(this, 7))
    val timeFormatter = TimeFormatter()
    val analytics: Analytics = Analytics.instance

    fun audioDetailScreen(
        audioId: String?, title: String?, description: String?, publishedAt: String?, category: String?,
        playlistImageUrl: String?, imageUrl: String?, playlist: ArrayList<*>?, position: Long, duration: Long,
        isPlaying: Boolean, isBuffering: Boolean, playbackSpeed: Float, onSpeedChange: (Float) -> Unit,
        onPlayPause: () -> Unit, onSeek: (Float) -> Unit, onRewind: () -> Unit, onForward: () -> Unit,
        onBack: () -> Unit, onEvent: (String) -> Unit, composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(8732569)
        // Each argument owns a 3-bit slot starting at bit 1. A value of 2 marks it unchanged since
        // the last composition and 4 marks it changed, each shifted left by 3 per position. So
        // audioId uses 2/4, title 16/32, and duration, the tenth, 268435456/536870912. The
        // caller's own flags in changed are OR-ed in first.
        var dirty = changed or (if (composer.changed(audioId)) 4 else 2) or (if (composer.changed(title)) 32 else 16)
        dirty = dirty or (if (composer.changed(description)) 256 else 128)
        dirty = dirty or (if (composer.changed(publishedAt)) 2048 else 1024)
        dirty = dirty or (if (composer.changed(category)) 16384 else 8192)
        dirty = dirty or (if (composer.changed(playlistImageUrl)) 131072 else 65536)
        dirty = dirty or (if (composer.changed(imageUrl)) 1048576 else 524288)
        dirty = dirty or (if (composer.changedInstance(playlist)) 8388608 else 4194304)
        dirty = dirty or (if (composer.changedLong(position)) 67108864 else 33554432)
        dirty = dirty or (if (composer.changedLong(duration)) 536870912 else 268435456)
        // The next ten arguments get slots laid out the same way from bit 1, so onEvent ends up at
        // 268435456/536870912.
        val dirty1 = (if (composer.changedBoolean(isPlaying)) 4 else 2) or
            (if (composer.changedBoolean(isBuffering)) 32 else 16) or
            (if (composer.changedFloat(playbackSpeed)) 256 else 128) or
            (if (composer.changedInstance(onSpeedChange)) 2048 else 1024) or
            (if (composer.changedInstance(onPlayPause)) 16384 else 8192) or
            (if (composer.changedInstance(onSeek)) 131072 else 65536) or
            (if (composer.changedInstance(onRewind)) 1048576 else 524288) or
            (if (composer.changedInstance(onForward)) 8388608 else 4194304) or
            (if (composer.changedInstance(onBack)) 67108864 else 33554432) or
            (if (composer.changedInstance(onEvent)) 536870912 else 268435456)
        // The fragment is compared as well because several remembered lambdas and sheet contents
        // capture this.
        val dirty2 = if (composer.changedInstance(this)) 4 else 2
        // The body runs unless every argument compared equal and bit 0, the forced-recomposition
        // bit, is clear. The mask 0x12492493 keeps bit 0 plus the "same" bit of each 3-bit slot
        // (bits 1, 4, 7 … 28). When all ten arguments are unchanged, dirty masks to 0x12492492 =
        // 306783378. A changed argument clears its bit and breaks the match. The same test is
        // applied to dirty1, and with mask 3 to dirty2.
        if (composer.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 3) != 2
            )
        ) {
            // This fraction drives the slider, and the duration check avoids dividing by zero.
            // Example: position 30000 with duration 120000 gives 0.25. The value is not clamped,
            // so a position past the duration yields more than 1.
            val progress = if (duration > 0L) position.toFloat() / duration else 0.0f
            // Six fixed speeds are offered; the current playbackSpeed and onSpeedChange are passed
            // to the menu content alongside them.
            val speeds = ListUtils.listOf(arrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f))
            val empty = ComposerEmpty.Empty
            // rememberedValue reads the next slot in call order. The Empty sentinel means nothing
            // has been stored at this position yet. Every remember below must run in the same
            // order on every pass, or later reads pick up another slot's value.
            var speedMenuValue = composer.rememberedValue()
            if (speedMenuValue === empty) {
                speedMenuValue = d.h(false)
                composer.updateRememberedValue(speedMenuValue)
            }
            val speedMenuState = speedMenuValue as MutableValueState
            var infoMenuValue = composer.rememberedValue()
            if (infoMenuValue === empty) {
                infoMenuValue = d.h(false)
                composer.updateRememberedValue(infoMenuValue)
            }
            val infoMenuState = infoMenuValue as MutableValueState
            var playlistSheetValue = composer.rememberedValue()
            if (playlistSheetValue === empty) {
                playlistSheetValue = d.h(false)
                composer.updateRememberedValue(playlistSheetValue)
            }
            val playlistSheetState = playlistSheetValue as MutableValueState
            var descriptionSheetValue = composer.rememberedValue()
            if (descriptionSheetValue === empty) {
                descriptionSheetValue = d.h(false)
                composer.updateRememberedValue(descriptionSheetValue)
            }
            val descriptionSheetState = descriptionSheetValue as MutableValueState
            // A single sheet state is shared by both modal sheets below, the playlist sheet and
            // the description sheet.
            val sheetState = BottomSheets.rememberSheetState(composer, 6, 2)
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                // The scope is stored in a slot, so coroutines launched with it outlive single
                // recompositions and end with this part of the composition.
                scopeValue = Effects.createCompositionScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CompositionCoroutineScope
            val modifier = EmptyModifier.INSTANCE

            // Root box with the vertical gradient background
            val rootFill = SizeModifiers.fillMaxSize(modifier)
            val gradientColors = arrayOf(
                ColorValue(ColorFactory.fromArgb(Color.parseColor("#806C80"))),
                ColorValue(ColorFactory.fromArgb(Color.parseColor("#4F3D41"))),
                ColorValue(ColorFactory.fromArgb(Color.parseColor("#171617")))
            )
            val rootModifier = PaddingModifiers.paddingSymmetric(
                BackgroundModifiers.backgroundBrush(
                    rootFill, Brushes.verticalGradient(ListUtils.listOf(gradientColors), 0.0f, 0.0f, 14)
                ), 20.0f, 0.0f, 2
            )
            val topStart = Alignments.TopStart
            val rootPolicy = BoxLayout.measurePolicy(topStart, false)
            val rootHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val rootLocals = composer.currentCompositionLocalMap()
            val rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier)
            val rootFactory = UiNodeOps.nodeConstructor()
            // Every node follows the same sequence: startReusableNode, create when inserting or
            // reuse otherwise, then set the measure policy, locals, key hash, reuse check and
            // modifier. Each startReusableNode has a matching endNode further down. The root box
            // closes last, after both sheets.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(rootFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, rootPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, rootLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, rootHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, rootMaterialized, UiNodeOps.setModifier())

            // Main column
            val columnModifier = SizeModifiers.fillMaxSize(modifier)
            val centerHorizontally = Alignments.CenterHorizontally
            val arrangeTop = Arrangements.Top
            val columnPolicy = ColumnLayout.measurePolicy(arrangeTop, centerHorizontally, composer, 48)
            val columnHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val columnLocals = composer.currentCompositionLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val columnFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, columnPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, columnLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, columnHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, columnMaterialized, UiNodeOps.setModifier())

            // Top bar
            val topBarModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier), 64.0f)
            val centerVertically = Alignments.CenterVertically
            val arrangeStart = Arrangements.Start
            val topBarPolicy = RowLayout.measurePolicy(arrangeStart, centerVertically, composer, 48)
            val topBarHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val topBarLocals = composer.currentCompositionLocalMap()
            val topBarMaterialized = ModifierMaterializer.materialize(composer, topBarModifier)
            val topBarFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(topBarFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, topBarPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, topBarLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, topBarHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, topBarMaterialized, UiNodeOps.setModifier())
            // dirty1 shr 24 and 0xe moves onBack's slot (bits 25–27) into bits 1–3, which is the
            // first-argument slot of iconButton. This lets the button skip when onBack is
            // unchanged. Example: a changed onBack gives 67108864 shr 24 = 4.
            ComposeWidgets.iconButton(
                onBack, null, false, null, null, ComposableContents.BackIcon, composer,
                dirty1 shr 24 and 0xe or 0x180000, 62
            )
            Spacers.spacer(composer, RowWeights.weight())
            val actionsPolicy = RowLayout.measurePolicy(arrangeStart, centerVertically, composer, 48)
            val actionsHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val actionsLocals = composer.currentCompositionLocalMap()
            val actionsMaterialized = ModifierMaterializer.materialize(composer, modifier)
            val actionsFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(actionsFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, actionsPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, actionsLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, actionsHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, actionsMaterialized, UiNodeOps.setModifier())

            // Playback speed menu
            val speedBoxPolicy = BoxLayout.measurePolicy(topStart, false)
            val speedBoxHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val speedBoxLocals = composer.currentCompositionLocalMap()
            val speedBoxMaterialized = ModifierMaterializer.materialize(composer, modifier)
            val speedBoxFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(speedBoxFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, speedBoxPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, speedBoxLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, speedBoxHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, speedBoxMaterialized, UiNodeOps.setModifier())
            var openSpeedMenu = composer.rememberedValue()
            if (openSpeedMenu === empty) {
                // This lambda is remembered without a key. It captures only state that is itself
                // remembered, so the same instance stays valid for every recomposition.
                openSpeedMenu = StateToggle(speedMenuState, 0)
                composer.updateRememberedValue(openSpeedMenu)
            }
            ComposeWidgets.iconButton(
                openSpeedMenu as () -> Unit, null, false, null, null, ComposableContents.SpeedIcon, composer,
                1572870, 62
            )
            val speedMenuExpanded = speedMenuState.value as Boolean
            var closeSpeedMenu = composer.rememberedValue()
            if (closeSpeedMenu === empty) {
                closeSpeedMenu = StateToggle(speedMenuState, 3)
                composer.updateRememberedValue(closeSpeedMenu)
            }
            DropdownMenus.dropdownMenu(
                speedMenuExpanded, closeSpeedMenu as () -> Unit,
                BackgroundModifiers.backgroundColor(modifier, ColorFactory.fromLong(4281084974L)), 0L, null, null,
                null, 0L, 0.0f,
                LambdaFactory.rememberLambda(
                    -912566072, SpeedMenuContent(speeds, onSpeedChange, playbackSpeed, speedMenuState), composer
                ),
                composer, 432, 2040
            )
            // This closes the speed menu box. The info button and its menu sit directly in the
            // actions row.
            composer.endNode()

            // Info menu
            var openInfoMenu = composer.rememberedValue()
            if (openInfoMenu === empty) {
                openInfoMenu = StateToggle(infoMenuState, 5)
                composer.updateRememberedValue(openInfoMenu)
            }
            ComposeWidgets.iconButton(
                openInfoMenu as () -> Unit, null, false, null, null, ComposableContents.InfoIcon, composer,
                1572870, 62
            )
            val infoMenuExpanded = infoMenuState.value as Boolean
            var closeInfoMenu = composer.rememberedValue()
            if (closeInfoMenu === empty) {
                closeInfoMenu = StateToggle(infoMenuState, 6)
                composer.updateRememberedValue(closeInfoMenu)
            }
            DropdownMenus.dropdownMenu(
                infoMenuExpanded, closeInfoMenu as () -> Unit,
                BackgroundModifiers.backgroundColor(modifier, ColorFactory.fromLong(4281084974L)), 0L, null, null,
                null, 0L, 0.0f,
                LambdaFactory.rememberLambda(
                    735252098, SheetContent(this, title, audioId, imageUrl, category, infoMenuState), composer
                ),
                composer, 432, 2040
            )
            composer.endNode()
            // The first endNode closes the actions row and the second closes the top bar.
            composer.endNode()

            // Content column
            val contentModifier =
                PaddingModifiers.paddingEdges(SizeModifiers.fillMaxSize(modifier), 5.0f, 20.0f, 5.0f, 0.0f, 8)
            val contentPolicy = ColumnLayout.measurePolicy(arrangeTop, centerHorizontally, composer, 48)
            val contentHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val contentLocals = composer.currentCompositionLocalMap()
            val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
            val contentFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(contentFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, contentPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, contentLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, contentHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, contentMaterialized, UiNodeOps.setModifier())

            // Album art
            val artFrameClip = ClipModifiers.clip(
                PaddingModifiers.aspectRatioMatchHeight(modifier, 1.0f, true).then(LayoutWeight(1.0f, true)),
                Shapes.rounded(26.0f)
            )
            val artFrameModifier = PaddingModifiers.padding(
                BackgroundModifiers.backgroundColor(
                    artFrameClip, ColorValue.withAlpha(UiSupport.contentColor(), 0.1f)
                ), 16.0f
            )
            val artFramePolicy = BoxLayout.measurePolicy(topStart, false)
            val artFrameHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val artFrameLocals = composer.currentCompositionLocalMap()
            val artFrameMaterialized = ModifierMaterializer.materialize(composer, artFrameModifier)
            val artFrameFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(artFrameFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, artFramePolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, artFrameLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, artFrameHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, artFrameMaterialized, UiNodeOps.setModifier())
            val artClip = ClipModifiers.clip(
                PaddingModifiers.aspectRatio(SizeModifiers.fillMaxWidth(modifier), 1.0f), Shapes.rounded(16.0f)
            )
            val black = ColorValue.Black
            val artModifier = BackgroundModifiers.backgroundColor(artClip, black)
            val artPolicy = BoxLayout.measurePolicy(topStart, false)
            val artHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val artLocals = composer.currentCompositionLocalMap()
            val artMaterialized = ModifierMaterializer.materialize(composer, artModifier)
            val artFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(artFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, artPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, artLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, artHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, artMaterialized, UiNodeOps.setModifier())
            // dirty shr 18 and 0xe forwards imageUrl's slot (bits 19–21) as the image call's
            // first-argument bits. Example: an unchanged imageUrl gives 524288 shr 18 = 2.
            RemoteImages.asyncImage(
                imageUrl, "Album Art", SizeModifiers.fillMaxSize(modifier), ContentScales.Crop, composer,
                dirty shr 18 and 0xe or 0x1801b0
            )
            composer.endNode()
            composer.endNode()
            Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0f))

            // Playlist thumbnail, category and date
            val metaModifier = SizeModifiers.fillMaxWidth(modifier)
            val metaPolicy = RowLayout.measurePolicy(arrangeStart, centerVertically, composer, 54)
            val metaHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val metaLocals = composer.currentCompositionLocalMap()
            val metaMaterialized = ModifierMaterializer.materialize(composer, metaModifier)
            val metaFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(metaFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, metaPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, metaLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, metaHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, metaMaterialized, UiNodeOps.setModifier())
            val thumbModifier = PaddingModifiers.paddingSymmetric(
                BackgroundModifiers.backgroundColor(
                    ClipModifiers.clip(
                        PaddingModifiers.aspectRatio(SizeModifiers.height(modifier, 32.0f), 1.0f),
                        Shapes.rounded(8.0f)
                    ), UiSupport.contentColor()
                ), 4.0f, 0.0f, 2
            )
            val thumbPolicy = BoxLayout.measurePolicy(topStart, false)
            val thumbHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val thumbLocals = composer.currentCompositionLocalMap()
            val thumbMaterialized = ModifierMaterializer.materialize(composer, thumbModifier)
            val thumbFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(thumbFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, thumbPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, thumbLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, thumbHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, thumbMaterialized, UiNodeOps.setModifier())
            // playlistImageUrl's slot (bits 16–18) is forwarded the same way.
            RemoteImages.asyncImage(
                playlistImageUrl, "Playlist Art", SizeModifiers.fillMaxSize(modifier), ContentScales.Fit, composer,
                dirty shr 15 and 0xe or 0x1801b0
            )
            composer.endNode()
            Spacers.spacer(composer, SizeModifiers.width(modifier, 8.0f))
            val styledBuilder = StyledTextBuilder()
            val styledText = styledBuilder.text
            val bold = FontWeights.Bold
            // The bold span is pushed before the category and popped right after it.
            val styleIndex = styledBuilder.pushStyle(
                TextSpanStyle(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
            )
            // Category in bold, followed by the date when present
            val builder = try {
                // pop runs in finally, so the style stack stays balanced even if append throws.
                // The separator and date appended afterwards are therefore not bold.
                styledText.append(category)
            } finally {
                styledBuilder.pop(styleIndex)
            }
            // publishedAt must be non-null here, because !! throws on null. An empty string drops
            // both the separator and the date. Example: category "Tech" with publishedAt "Today"
            // renders "Tech • Today", with only "Tech" in bold.
            if (publishedAt!!.length > 0) {
                builder.append(" \u2022 " + publishedAt)
            }
            Texts.styledText(
                styledBuilder.build(), null, UiSupport.contentColor(), ComposeHelpers.sp(12), 0L, 0L, 0, false, 0, 0,
                null, null, null, composer, 24960, 0, 524266
            )
            composer.endNode()
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f))
            // dirty shr 3 and 0xe forwards title's slot (bits 4–6) as the text call's
            // first-argument bits.
            Texts.text(
                title, SizeModifiers.fillMaxWidth(modifier), UiSupport.contentColor(), ComposeHelpers.sp(18), bold,
                0L, 0L, 2, false, 3, 0, null, composer, dirty shr 3 and 0xe or 0x1861b0, 24960, 241576
            )

            // Description preview that opens the full description sheet
            val descriptionRowBase = SizeModifiers.fillMaxWidth(modifier)
            var openDescription = composer.rememberedValue()
            if (openDescription === empty) {
                openDescription = StateToggle(descriptionSheetState, 7)
                composer.updateRememberedValue(openDescription)
            }
            val descriptionRowModifier =
                ClickSupport.clickable(descriptionRowBase, false, openDescription as () -> Unit, 15)
            val top = Alignments.Top
            val descriptionRowPolicy = RowLayout.measurePolicy(arrangeStart, top, composer, 0)
            val descriptionRowHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val descriptionRowLocals = composer.currentCompositionLocalMap()
            val descriptionRowMaterialized = ModifierMaterializer.materialize(composer, descriptionRowModifier)
            val descriptionRowFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(descriptionRowFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, descriptionRowPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, descriptionRowLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, descriptionRowHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, descriptionRowMaterialized, UiNodeOps.setModifier())
            val descriptionWeight = RowWeights.weight()
            // The description is parsed as HTML and takes the row's remaining weight, so the fixed
            // label beside it keeps its own width.
            Texts.styledText(
                HtmlSupport.parseHtml(description), descriptionWeight, UiSupport.contentColor(), ComposeHelpers.sp(12),
                0L, 0L, 2, false, 1, 0, null, null, null, composer, 24960, 24960, 503784
            )
            Texts.text(
                "Selengkapnya", null, UiSupport.contentColor(), ComposeHelpers.sp(12), bold, 0L, 0L, 0, false, 0, 0,
                null, composer, 1597830, 0, 262058
            )
            composer.endNode()
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f))

            // Seek bar with elapsed and total time
            val sliderColumnModifier = SizeModifiers.fillMaxWidth(modifier)
            val sliderColumnPolicy = ColumnLayout.measurePolicy(arrangeTop, Alignments.Start, composer, 0)
            val sliderColumnHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val sliderColumnLocals = composer.currentCompositionLocalMap()
            val sliderColumnMaterialized = ModifierMaterializer.materialize(composer, sliderColumnModifier)
            val sliderColumnFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(sliderColumnFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, sliderColumnPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, sliderColumnLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, sliderColumnHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, sliderColumnMaterialized, UiNodeOps.setModifier())
            val thumbColorParam = UiSupport.contentColor()
            val activeTrackParam = UiSupport.contentColor()
            val transparent = ColorValue.Transparent
            val unspecified = ColorValue.Unspecified
            // Theme defaults are read from LocalColorScheme and used only as fallbacks in the
            // checks below.
            val sliderDefaults = SliderDefaultsHolder.defaultColors(
                composer.consume(ColorSchemeLocals.LocalColorScheme) as AppColorScheme
            )
            // 16L marks an unspecified color, which falls back to the theme default
            val thumbColor = if (thumbColorParam == 16L) sliderDefaults.thumbColor else thumbColorParam
            val activeTrackColor = if (activeTrackParam != 16L) activeTrackParam else sliderDefaults.activeTrackColor
            val activeTickColor = if (transparent != 16L) transparent else sliderDefaults.activeTickColor
            val inactiveTrackColor = if (black != 16L) black else sliderDefaults.inactiveTrackColor
            val inactiveTickColor = if (transparent != 16L) transparent else sliderDefaults.inactiveTickColor
            val disabledThumbColor = if (unspecified != 16L) unspecified else sliderDefaults.disabledThumbColor
            val disabledActiveTrackColor =
                if (unspecified != 16L) unspecified else sliderDefaults.disabledActiveTrackColor
            val disabledActiveTickColor =
                if (unspecified != 16L) unspecified else sliderDefaults.disabledActiveTickColor
            val disabledInactiveTrackColor =
                if (unspecified != 16L) unspecified else sliderDefaults.disabledInactiveTrackColor
            val disabledInactiveTickColor =
                if (unspecified != 16L) unspecified else sliderDefaults.disabledInactiveTickColor
            val sliderColors = SliderColorSet(
                thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor,
                disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor,
                disabledInactiveTickColor
            )
            // dirty1 shr 12 and 0x70 moves onSeek's slot (bits 16–18) into bits 4–6. That is the
            // second-argument slot, matching onSeek's position in the call. The slider value is
            // progress, so onSeek receives values on that same position/duration scale.
            Sliders.slider(
                progress, onSeek, SizeModifiers.fillMaxWidth(modifier), false, sliderColors, null,
                LambdaFactory.rememberLambda(1043868605, SliderPart(sliderColors, 0), composer),
                LambdaFactory.rememberLambda(-48504194, SliderPart(sliderColors, 1), composer),
                null, composer, dirty1 shr 12 and 0x70 or 0x36000180
            )
            val timeRowModifier = SizeModifiers.fillMaxWidth(modifier)
            val timeRowPolicy = RowLayout.measurePolicy(Arrangements.SpaceBetween, top, composer, 6)
            val timeRowHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val timeRowLocals = composer.currentCompositionLocalMap()
            val timeRowMaterialized = ModifierMaterializer.materialize(composer, timeRowModifier)
            val timeRowFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(timeRowFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, timeRowPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, timeRowLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, timeRowHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, timeRowMaterialized, UiNodeOps.setModifier())
            Texts.text(
                formatTime(position), null, UiSupport.contentColor(), ComposeHelpers.sp(12), null, 0L, 0L, 0, false,
                0, 0, null, composer, 24960, 0, 262122
            )
            Texts.text(
                formatTime(duration), null, UiSupport.contentColor(), ComposeHelpers.sp(12), null, 0L, 0L, 0, false,
                0, 0, null, composer, 24960, 0, 262122
            )
            composer.endNode()
            composer.endNode()
            Spacers.spacer(composer, SizeModifiers.height(modifier, 4.0f))

            // Playback controls
            val controlsModifier = SizeModifiers.fillMaxWidth(modifier)
            val controlsPolicy = RowLayout.measurePolicy(Arrangements.SpaceEvenly, centerVertically, composer, 54)
            val controlsHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val controlsLocals = composer.currentCompositionLocalMap()
            val controlsMaterialized = ModifierMaterializer.materialize(composer, controlsModifier)
            val controlsFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(controlsFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, controlsPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, controlsLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, controlsHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, controlsMaterialized, UiNodeOps.setModifier())

            val rewindClip = ClipModifiers.clip(SizeModifiers.size(modifier, 60.0f), Shapes.circle())
            val rewindBorderColor = ColorFactory.fromArgb(Color.parseColor("#414141"))
            val rewindShape = Shapes.circle()
            val rewindBorderBrush = SolidBrush(rewindBorderColor)
            val rewindBordered = rewindClip.then(BorderElement(1.0f, rewindBorderBrush, rewindShape))
            // onPlayPause's slot reads 16384 when the callback changed since the last composition.
            // In that case, lambdas capturing it are rebuilt; 8192 keeps the remembered instance.
            val playPauseBits = dirty1 and 0xe000
            val rewindClickChanged = playPauseBits == 16384
            var rewindBoxClick = composer.rememberedValue()
            if (rewindClickChanged || rewindBoxClick === empty) {
                rewindBoxClick = ClickLambda(1, onPlayPause)
                composer.updateRememberedValue(rewindBoxClick)
            }
            val rewindModifier = ClickSupport.clickable(rewindBordered, false, rewindBoxClick as () -> Unit, 15)
            val center = Alignments.Center
            val rewindPolicy = BoxLayout.measurePolicy(center, false)
            val rewindHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val rewindLocals = composer.currentCompositionLocalMap()
            val rewindMaterialized = ModifierMaterializer.materialize(composer, rewindModifier)
            val rewindFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(rewindFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, rewindPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, rewindLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, rewindHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, rewindMaterialized, UiNodeOps.setModifier())
            val eventBits = dirty1 and 0x70000000
            // The click is rebuilt when onEvent (masked value 536870912) or onRewind (0x380000
            // equal to 1048576) changed, since ChainedClick captures both.
            val rewindChanged = (eventBits == 536870912) or ((dirty1 and 0x380000) == 1048576)
            var rewindClick = composer.rememberedValue()
            if (rewindChanged || rewindClick === empty) {
                rewindClick = ChainedClick(onRewind, onEvent, 0)
                composer.updateRememberedValue(rewindClick)
            }
            ComposeWidgets.iconButton(
                rewindClick as () -> Unit, SizeModifiers.size(modifier, 56.0f), false, null, null,
                ComposableContents.RewindIcon, composer, 1572912, 60
            )
            composer.endNode()

            val playClip = ClipModifiers.clip(SizeModifiers.size(modifier, 100.0f), Shapes.circle())
            val playBackground = BackgroundModifiers.backgroundColor(
                playClip, ColorValue.withAlpha(UiSupport.contentColor(), 0.1f)
            )
            val playBorderColor = ColorValue.withAlpha(UiSupport.contentColor(), 0.15f)
            val playShape = Shapes.circle()
            val playBorderBrush = SolidBrush(playBorderColor)
            val playBordered = playBackground.then(BorderElement(1.0f, playBorderBrush, playShape))
            // The click is rebuilt when isBuffering (0x70 equal to 32) or onPlayPause changed.
            // GuardedClick captures isBuffering by value, so without this key it would keep the
            // value from an earlier pass.
            val playChanged = ((dirty1 and 0x70) == 32) or (playPauseBits == 16384)
            var playClick = composer.rememberedValue()
            if (playChanged || playClick === empty) {
                playClick = GuardedClick(isBuffering, onPlayPause, 0)
                composer.updateRememberedValue(playClick)
            }
            val playModifier = ClickSupport.clickable(playBordered, false, playClick as () -> Unit, 15)
            val playPolicy = BoxLayout.measurePolicy(center, false)
            val playHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val playLocals = composer.currentCompositionLocalMap()
            val playMaterialized = ModifierMaterializer.materialize(composer, playModifier)
            val playFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(playFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, playPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, playLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, playHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, playMaterialized, UiNodeOps.setModifier())
            // Separate replace groups keep the spinner branch and the icon branch in distinct slot
            // groups, so switching between them does not mix their remembered state.
            if (isBuffering) {
                composer.startReplaceGroup(1695689513)
                ProgressIndicators.circularProgress(
                    null, UiSupport.contentColor(), 0.0f, black, 0, 0.0f, composer, 3120, 53
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1696007356)
                // Each inner branch opens exactly one replace group. The single endReplaceGroup
                // after the painter is loaded closes whichever one was opened.
                val iconRes: Int
                if (isPlaying) {
                    composer.startReplaceGroup(-638024507)
                    iconRes = 2131230964
                } else {
                    composer.startReplaceGroup(-638021852)
                    iconRes = 2131230965
                }
                val playPainter = Painters.painterResource(iconRes, composer)
                composer.endReplaceGroup()
                val playLabel = if (isPlaying) "Pause" else "Play"
                val playTint = UiSupport.contentColor()
                IconViews.icon(playPainter, playLabel, SizeModifiers.size(modifier, 36.0f), playTint, composer, 3456, 0)
                composer.endReplaceGroup()
            }
            composer.endNode()

            val forwardClip = ClipModifiers.clip(SizeModifiers.size(modifier, 60.0f), Shapes.circle())
            val forwardBorderColor = ColorFactory.fromArgb(Color.parseColor("#414141"))
            val forwardShape = Shapes.circle()
            val forwardBorderBrush = SolidBrush(forwardBorderColor)
            val forwardBordered = forwardClip.then(BorderElement(1.0f, forwardBorderBrush, forwardShape))
            val forwardBoxChanged = playPauseBits == 16384
            var forwardBoxClick = composer.rememberedValue()
            if (forwardBoxChanged || forwardBoxClick === empty) {
                forwardBoxClick = ClickLambda(0, onPlayPause)
                composer.updateRememberedValue(forwardBoxClick)
            }
            val forwardModifier = ClickSupport.clickable(forwardBordered, false, forwardBoxClick as () -> Unit, 15)
            val forwardPolicy = BoxLayout.measurePolicy(center, false)
            val forwardHash = ComposeHelpers.currentCompoundKeyHash(composer).hashCode()
            val forwardLocals = composer.currentCompositionLocalMap()
            val forwardMaterialized = ModifierMaterializer.materialize(composer, forwardModifier)
            val forwardFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(forwardFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, forwardPolicy, UiNodeOps.setMeasurePolicy())
            ComposeHelpers.setNodeProperty(composer, forwardLocals, UiNodeOps.setLocalMap())
            ComposeHelpers.setNodeProperty(composer, forwardHash, UiNodeOps.setKeyHash())
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.setReuseCheck())
            ComposeHelpers.setNodeProperty(composer, forwardMaterialized, UiNodeOps.setModifier())
            // Same keying as the rewind button: the click is rebuilt when onEvent changed or
            // onForward (0x1c00000 equal to 8388608) changed.
            val forwardChanged = (eventBits == 536870912) or ((dirty1 and 0x1c00000) == 8388608)
            var forwardClick = composer.rememberedValue()
            if (forwardChanged || forwardClick === empty) {
                forwardClick = ChainedClick(onForward, onEvent, 1)
                composer.updateRememberedValue(forwardClick)
            }
            ComposeWidgets.iconButton(
                forwardClick as () -> Unit, SizeModifiers.size(modifier, 56.0f), false, null, null,
                ComposableContents.ForwardIcon, composer, 1572912, 60
            )
            composer.endNode()
            composer.endNode()
            Spacers.spacer(composer, SizeModifiers.height(modifier, 30.0f))

            // Bottom button: paywall when access is missing, otherwise the playlist
            if (if (isSubscribed()) !UserSession.hasActiveSubscription() else !getPlaybackViewModel().hasAccess) {
                composer.startReplaceGroup(1100858191)
                val buttonColors = ButtonDefaultsHolder.buttonColors(transparent, composer)
                val buttonPadding = PaddingModifiers.paddingValues(3)
                val buttonShape = Shapes.rounded(32.0f)
                val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier), 56.0f)
                // The click is rebuilt when the fragment instance changes, because FragmentLambda
                // captures it.
                val thisChanged = composer.changedInstance(this)
                var buttonClick = composer.rememberedValue()
                if (thisChanged || buttonClick === empty) {
                    buttonClick = FragmentLambda(this, 4)
                    composer.updateRememberedValue(buttonClick)
                }
                Buttons.button(
                    buttonClick as () -> Unit, buttonModifier, false, buttonShape, buttonColors, null, buttonPadding,
                    ComposableContents.UnlockContent, composer, 817889328
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1102727522)
                // This branch is reached only when access is granted. playlist must then be
                // non-null, and an empty list gets its own button.
                if (!playlist!!.isEmpty()) {
                    composer.startReplaceGroup(1102740418)
                    val buttonColors = ButtonDefaultsHolder.buttonColors(transparent, composer)
                    val buttonPadding = PaddingModifiers.paddingValues(3)
                    val buttonShape = Shapes.rounded(32.0f)
                    val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier), 56.0f)
                    var buttonClick = composer.rememberedValue()
                    if (buttonClick === empty) {
                        // Only the remembered sheet flag is captured, so no key is needed.
                        buttonClick = StateToggle(playlistSheetState, 1)
                        composer.updateRememberedValue(buttonClick)
                    }
                    Buttons.button(
                        buttonClick as () -> Unit, buttonModifier, false, buttonShape, buttonColors, null,
                        buttonPadding, ComposableContents.PlaylistContent, composer, 817889334
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1104951710)
                    val buttonColors = ButtonDefaultsHolder.buttonColors(transparent, composer)
                    val buttonPadding = PaddingModifiers.paddingValues(3)
                    val buttonShape = Shapes.rounded(32.0f)
                    val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier), 56.0f)
                    val thisChanged = composer.changedInstance(this)
                    var buttonClick = composer.rememberedValue()
                    if (thisChanged || buttonClick === empty) {
                        buttonClick = FragmentLambda(this, 6)
                        composer.updateRememberedValue(buttonClick)
                    }
                    Buttons.button(
                        buttonClick as () -> Unit, buttonModifier, false, buttonShape, buttonColors, null,
                        buttonPadding, ComposableContents.EmptyPlaylistContent, composer, 817889328
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            Spacers.spacer(composer, SizeModifiers.height(modifier, 20.0f))
            // The first endNode closes the content column and the second closes the main column.
            // The sheets below are added inside the root box.
            composer.endNode()
            composer.endNode()

            // Playlist sheet
            if (playlistSheetState.value as Boolean) {
                composer.startReplaceGroup(-1734085369)
                var dismissPlaylist = composer.rememberedValue()
                if (dismissPlaylist === empty) {
                    dismissPlaylist = StateToggle(playlistSheetState, 2)
                    composer.updateRememberedValue(dismissPlaylist)
                }
                val onDismissPlaylist = dismissPlaylist as () -> Unit
                val playlistBackground = ColorFactory.fromArgb(Color.parseColor("#121212"))
                // The content receives the remembered scope and the shared sheet state together
                // with the current item id and list.
                val playlistContent = SheetContent(this, scope, sheetState, audioId, playlist, playlistSheetState)
                BottomSheets.modalBottomSheet(
                    onDismissPlaylist, null, sheetState, 0.0f, false, null, playlistBackground, 0L, 0L, null, null,
                    null, LambdaFactory.rememberLambda(261916632, playlistContent, composer), composer, 6, 3078, 7098
                )
            } else {
                composer.startReplaceGroup(-1767893597)
            }
            composer.endReplaceGroup()

            // Full description sheet
            if (isVisible(descriptionSheetState)) {
                composer.startReplaceGroup(-1733256708)
                // The effect block captures onEvent and is rebuilt when onEvent changed (masked
                // value 536870912).
                val eventChanged = eventBits == 536870912
                var descriptionEffect = composer.rememberedValue()
                if (eventChanged || descriptionEffect === empty) {
                    descriptionEffect = EventEffect(onEvent, 0)
                    composer.updateRememberedValue(descriptionEffect)
                }
                // The effect is keyed on Unit. It starts when this branch enters composition and
                // is cancelled when the branch leaves. A rebuilt block alone does not restart it
                // while the sheet stays open.
                Effects.launchedEffect(Unit, descriptionEffect as (Any?) -> Unit, composer)
                var dismissDescription = composer.rememberedValue()
                if (dismissDescription === empty) {
                    dismissDescription = StateToggle(descriptionSheetState, 4)
                    composer.updateRememberedValue(dismissDescription)
                }
                BottomSheets.modalBottomSheet(
                    dismissDescription as () -> Unit, null, sheetState, 0.0f, false, null,
                    ColorFactory.fromArgb(Color.parseColor("#121212")), 0L, 0L, null, null, null,
                    LambdaFactory.rememberLambda(-1303944369, DescriptionSheetContent(1, this, description), composer),
                    composer, 6, 3072, 8122
                )
            } else {
                composer.startReplaceGroup(-1767893597)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when nothing read in the body can trigger a recomposition
        // of this scope. Otherwise the restarter re-invokes this function with the captured
        // arguments and the caller's original changed flags.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = MainContentRestarter(
                this, audioId, title, description, publishedAt, category, playlistImageUrl, imageUrl, playlist,
                position, duration, isPlaying, isBuffering, playbackSpeed, onSpeedChange, onPlayPause, onSeek,
                onRewind, onForward, onBack, onEvent, changed
            )
        }
    }

    /**
     * Shows the full description, parsed as HTML, in a vertically scrolling column with 16 of
     * padding. The function skips when description is unchanged.
     */
    fun descriptionSheet(description: String?, composer: Composer, changed: Int) {
        composer.startRestartGroup(545819355)
        val dirty = changed or (if (composer.changed(description)) 4 else 2)
        // Only bit 0 and description's slot are checked. Mask 3 leaves 2 when the description is
        // unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val fillMaxSize = SizeModifiers.FillMaxSize
            val columnModifier = PaddingModifiers.padding(
                ModifierMaterializer.verticalScroll(fillMaxSize, ModifierMaterializer.rememberScrollState(composer)),
                16.0f
            )
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.compositionLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = UiNodeOps.NodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, columnPolicy, UiNodeOps.SetMeasurePolicy)
            ComposeHelpers.setNodeProperty(composer, columnLocals, UiNodeOps.SetLocalMap)
            ComposeHelpers.setNodeProperty(composer, columnHash, UiNodeOps.SetKeyHash)
            ComposeHelpers.runNodeUpdate(composer, UiNodeOps.ReuseCheck)
            ComposeHelpers.setNodeProperty(composer, columnMaterialized, UiNodeOps.SetModifier)
            Texts.styledText(
                HtmlSupport.parseHtml(description), fillMaxSize, ColorValue.White, 0L, 0L, 0L, 0, false, 0, 0, null,
                null, null, composer, 432, 0, 524280
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = StringContentRestarter(this, description, changed, 1)
        }
    }

    /**
     * Shows a close button aligned to the top end, followed by a lazy column whose items come from
     * PlaylistItems.
     */
    fun playlistSheet(onClose: () -> Unit, audioId: String?, playlist: ArrayList<*>?, composer: Composer, changed: Int) {
        composer.startRestartGroup(13984631)
        val dirty = changed or (if (composer.changedInstance(onClose)) 4 else 2) or
            (if (composer.changed(audioId)) 32 else 16) or
            (if (composer.changedInstance(playlist)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        // 0x493 keeps bit 0 and the "same" bits of the four slots: onClose, audioId, playlist and
        // this. With all four unchanged, dirty masks to 0x492 = 1170.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val fillMaxSize = SizeModifiers.FillMaxSize
            val columnModifier = PaddingModifiers.padding(fillMaxSize, 16.0f)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.compositionLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = UiNodeOps.NodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.SetMeasurePolicy
            ComposeHelpers.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.SetLocalMap
            ComposeHelpers.setNodeProperty(composer, columnLocals, setLocalMap)
            val setKeyHash = UiNodeOps.SetKeyHash
            ComposeHelpers.setNodeProperty(composer, columnHash, setKeyHash)
            val reuseCheck = UiNodeOps.ReuseCheck
            ComposeHelpers.runNodeUpdate(composer, reuseCheck)
            val setModifier = UiNodeOps.SetModifier
            ComposeHelpers.setNodeProperty(composer, columnMaterialized, setModifier)
            val modifier = EmptyModifier.INSTANCE
            val headerModifier = PaddingModifiers.paddingEdges(
                SizeModifiers.fillMaxWidthFraction(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7
            )
            val headerPolicy = BoxLayout.measurePolicy(Alignments.TopEnd, false)
            val headerHash = composer.compoundKeyHash.hashCode()
            val headerLocals = composer.compositionLocalMap()
            val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, headerPolicy, setMeasurePolicy)
            ComposeHelpers.setNodeProperty(composer, headerLocals, setLocalMap)
            NodeHelpers.setKeyHashAndUpdate(headerHash, composer, setKeyHash, composer, reuseCheck)
            ComposeHelpers.setNodeProperty(composer, headerMaterialized, setModifier)
            val closeSize = SizeModifiers.size(modifier, 40.0f)
            val closeBackgroundColor = ColorValue.withAlpha(ColorValue.White, 0.1f)
            val circle = Shapes.CircleShape
            val closeBackground = BackgroundModifiers.background(closeSize, closeBackgroundColor, circle)
            val closeBorderColor = ColorFactory.fromArgb(Color.parseColor("#4D4D4D"))
            val closeBorderBrush = SolidBrush(closeBorderColor)
            val closeModifier =
                ClipModifiers.clip(closeBackground.then(BorderElement(1.0f, closeBorderBrush, circle)), circle)
            val closeIcon = ComposableContents.CloseIcon
            val onCloseBits = dirty and 0xe
            ComposeWidgets.iconButton(
                onClose, closeModifier, false, null, null, closeIcon, composer, onCloseBits or 0x180000, 60
            )
            composer.endGroup(true)
            // The item builder captures playlist, this, onClose and audioId, so it is rebuilt when
            // any of them changes. onClose's slot reads 4 when it changed, and audioId's slot
            // masks to 32.
            val itemsChanged = composer.changedInstance(playlist) or composer.changedInstance(this) or
                (onCloseBits == 4) or ((dirty and 0x70) == 32)
            var items = composer.rememberedValue()
            if (itemsChanged || items === ComposerEmpty.Empty) {
                val playlistItems = PlaylistItems(playlist, this, onClose, audioId, 1)
                composer.updateRememberedValue(playlistItems)
                items = playlistItems
            }
            ComposeWidgets.lazyColumn(
                fillMaxSize, null, null, null, null, null, false, null, items as (Any?) -> Unit, composer, 6, 510
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = PlaylistRestarter(this, onClose, audioId, playlist, changed)
        }
    }

    /**
     * Renders one playlist row. A tap runs ItemClick with onSelect, audioId and onDismiss. The
     * selected row gets an opaque background and a gradient title.
     */
    fun playlistItem(
        onDismiss: () -> Unit, onSelect: (String) -> Unit, isSelected: Boolean, audioId: String, title: String,
        imageUrl: String, publishedAt: String?, durationSeconds: Int, composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1126608892)
        val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2) or
            (if (composer.changedInstance(onSelect)) 32 else 16) or
            (if (composer.changedBoolean(isSelected)) 256 else 128) or
            (if (composer.changed(audioId)) 2048 else 1024) or
            (if (composer.changed(title)) 16384 else 8192) or
            (if (composer.changed(imageUrl)) 131072 else 65536) or
            (if (composer.changed(publishedAt)) 1048576 else 524288) or
            (if (composer.changedInt(durationSeconds)) 8388608 else 4194304) or
            (if (composer.changedInstance(this)) 67108864 else 33554432)
        // 0x2492493 covers bit 0 and the "same" bits of all nine slots. With everything unchanged,
        // dirty masks to 0x2492492 = 38347922.
        if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            val cardShape = Shapes.rounded(16.0f)
            val modifier = EmptyModifier.INSTANCE
            // Selected items get a solid background, others stay transparent
            val cardModifier = BackgroundModifiers.background(
                ClipModifiers.clip(modifier, cardShape),
                ColorValue.withAlpha(
                    ColorFactory.fromArgb(Color.parseColor("#282727")), if (isSelected) 1.0f else 0.0f
                ),
                ComposeHelpers.RectangleShape
            )
            val topStart = Alignments.TopStart
            val cardPolicy = BoxLayout.measurePolicy(topStart, false)
            val cardHash = composer.compoundKeyHash.hashCode()
            val cardLocals = composer.compositionLocalMap()
            val cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier)
            val factory = UiNodeOps.NodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.SetMeasurePolicy
            ComposeHelpers.setNodeProperty(composer, cardPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.SetLocalMap
            ComposeHelpers.setNodeProperty(composer, cardLocals, setLocalMap)
            val setKeyHash = UiNodeOps.SetKeyHash
            ComposeHelpers.setNodeProperty(composer, cardHash, setKeyHash)
            val reuseCheck = UiNodeOps.ReuseCheck
            ComposeHelpers.runNodeUpdate(composer, reuseCheck)
            val setModifier = UiNodeOps.SetModifier
            ComposeHelpers.setNodeProperty(composer, cardMaterialized, setModifier)
            val rowBase = PaddingModifiers.padding(SizeModifiers.fillMaxWidthFraction(modifier, 1.0f), 8.0f)
            // The click is rebuilt when audioId (0x1c00 equal to 2048), onSelect (0x70 equal to
            // 32) or onDismiss (0xe equal to 4) changed, since ItemClick captures all three.
            val clickChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
            var itemClick = composer.rememberedValue()
            if (clickChanged || itemClick === ComposerEmpty.Empty) {
                itemClick = ItemClick(onSelect, audioId, onDismiss, 1)
                composer.updateRememberedValue(itemClick)
            }
            val rowModifier = ClickSupport.clickable(rowBase, false, itemClick as () -> Unit, 15)
            val arrangeStart = Arrangements.Start
            val rowPolicy = RowLayout.measurePolicy(arrangeStart, Alignments.Top, composer, 0)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.compositionLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
            ComposeHelpers.setNodeProperty(composer, rowLocals, setLocalMap)
            NodeHelpers.setKeyHashAndUpdate(rowHash, composer, setKeyHash, composer, reuseCheck)
            ComposeHelpers.setNodeProperty(composer, rowMaterialized, setModifier)
            val thumbModifier = ClipModifiers.clip(SizeModifiers.size(modifier, 100.0f), Shapes.rounded(8.0f))
            val thumbPolicy = BoxLayout.measurePolicy(topStart, false)
            val thumbHash = composer.compoundKeyHash.hashCode()
            val thumbLocals = composer.compositionLocalMap()
            val thumbMaterialized = ModifierMaterializer.materialize(composer, thumbModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, thumbPolicy, setMeasurePolicy)
            ComposeHelpers.setNodeProperty(composer, thumbLocals, setLocalMap)
            NodeHelpers.setKeyHashAndUpdate(thumbHash, composer, setKeyHash, composer, reuseCheck)
            ComposeHelpers.setNodeProperty(composer, thumbMaterialized, setModifier)
            val imageLoader = ImageLoaders.rememberImageLoader(composer)
            // dirty shr 15 and 0xe forwards imageUrl's slot (bits 16–18) as the image call's
            // first-argument bits.
            RemoteImages.asyncImageWithLoader(
                imageUrl, "Album Art", SizeModifiers.FillMaxSize, imageLoader, ContentScales.Crop, composer,
                dirty shr 15 and 0xe or 0x11b0
            )
            val bottomEnd = Alignments.BottomEnd
            // The duration badge is aligned to the thumbnail's bottom-end corner through box scope
            // alignment and inset by 6.
            val badgeModifier = PaddingModifiers.paddingHV(
                BackgroundModifiers.background(
                    PaddingModifiers.padding(BoxScopeHolder.INSTANCE.align(modifier, bottomEnd), 6.0f),
                    ColorValue.withAlpha(ColorFactory.fromLong(4280163870L), 0.9f), Shapes.rounded(16.0f)
                ), 6.0f, 3.0f
            )
            val badgePolicy = RowLayout.measurePolicy(arrangeStart, Alignments.CenterVertically, composer, 48)
            val badgeHash = composer.compoundKeyHash.hashCode()
            val badgeLocals = composer.compositionLocalMap()
            val badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, badgePolicy, setMeasurePolicy)
            ComposeHelpers.setNodeProperty(composer, badgeLocals, setLocalMap)
            NodeHelpers.setKeyHashAndUpdate(badgeHash, composer, setKeyHash, composer, reuseCheck)
            ComposeHelpers.setNodeProperty(composer, badgeMaterialized, setModifier)
            val headphonePainter = Painters.painterResource(R.drawable.ic_headphone, composer)
            val white = ColorValue.White
            IconViews.icon(headphonePainter, "Duration", SizeModifiers.size(modifier, 14.0f), white, composer, 3504, 0)
            Spacers.spacer(composer, SizeModifiers.width(modifier, 2.0f))
            val durationText = BackgroundModifiers.formatDuration(durationSeconds)
            val smallSize = ComposeHelpers.sp(12)
            val bold = FontWeights.Bold
            Texts.text(
                durationText, null, white, smallSize, bold, 0L, 0L, 0, false, 0, 0, null, composer, 1597824, 0,
                262058
            )
            // The first endGroup closes the badge row and the second closes the thumbnail box.
            composer.endGroup(true)
            composer.endGroup(true)
            val infoModifier =
                PaddingModifiers.paddingEdges(modifier, 16.0f, 0.0f, 0.0f, 0.0f, 14).then(LayoutWeight(1.0f, true))
            val infoPolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
            val infoHash = composer.compoundKeyHash.hashCode()
            val infoLocals = composer.compositionLocalMap()
            val infoMaterialized = ModifierMaterializer.materialize(composer, infoModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeProperty(composer, infoPolicy, setMeasurePolicy)
            ComposeHelpers.setNodeProperty(composer, infoLocals, setLocalMap)
            NodeHelpers.setKeyHashAndUpdate(infoHash, composer, setKeyHash, composer, reuseCheck)
            ComposeHelpers.setNodeProperty(composer, infoMaterialized, setModifier)
            // The selected item's title is drawn with a gradient brush
            val titleStyle: TextStyleSpec
            if (isSelected) {
                val gradientColors = arrayOf(
                    ColorValue(ColorFactory.fromArgb(Color.parseColor("#DD6E9F"))),
                    ColorValue(ColorFactory.fromArgb(Color.parseColor("#F3AFA2"))),
                    ColorValue(ColorFactory.fromArgb(Color.parseColor("#F3BA9C")))
                )
                val gradientList = ListUtils.listOf(gradientColors)
                val gradient = LinearGradientBrush(gradientList, 0L, 9187343241974906880L)
                val titleSize = ComposeHelpers.sp(18)
                val unspecifiedSize = TextUnitConsts.Unspecified
                val unspecifiedColor = ColorValue.Unspecified
                val brushStyle = BrushTextStyle(gradient, Float.NaN)
                val spanStyle = TextSpanStyle(
                    brushStyle, titleSize, bold, null, null, null, null, unspecifiedSize, null, null, null,
                    unspecifiedColor, null, null, null
                )
                val paragraph = ParagraphSpec(0, 0, unspecifiedSize, null, null, null, 0, 0, null)
                titleStyle = TextStyleSpec(spanStyle, paragraph, null)
            } else {
                val titleSize = ComposeHelpers.sp(18)
                titleStyle = TextStyleSpec(white, titleSize, bold, null, 16777208)
            }
            // dirty shr 12 and 0xe forwards title's slot (bits 13–15).
            Texts.text(
                title, null, 0L, 0L, null, 0L, ComposeHelpers.sp(24), 2, false, 2, 0, titleStyle, composer,
                dirty shr 12 and 0xe, 25008, 108542
            )
            Spacers.spacer(composer, SizeModifiers.height(modifier, 4.0f))
            Texts.text(
                "Podcast", null, white, ComposeHelpers.sp(12), null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                262122
            )
            Spacers.spacer(composer, SizeModifiers.height(modifier, 2.0f))
            // The date text is formatted with the composition's Resources. publishedAt may be null
            // and is passed on unchanged.
            val resources = composer.consume(AndroidLocals.LocalResources) as Resources
            Texts.text(
                timeFormatter.format(resources, publishedAt), null, white, ComposeHelpers.sp(12), null, 0L, 0L, 0,
                false, 0, 0, null, composer, 24960, 0, 262122
            )
            // These three close the info column, the clickable row and the card, in that order.
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = PlaylistItemRestarter(
                this, onDismiss, onSelect, isSelected, audioId, title, imageUrl, publishedAt, durationSeconds, changed
            )
        }
    }

    fun getPlaybackViewModel(): PlaybackViewModel {
        return playbackViewModelLazy.value as PlaybackViewModel
    }

    fun isSubscribed(): Boolean {
        return subscribedLazy.value as Boolean
    }

    /**
     * Navigates to the paywall dialog with paywall_id 2 and ui_paywall_type 1. Any exception from
     * finding the nav controller or navigating is caught, so the call then has no effect.
     */
    fun openPaywall() {
        try {
            val bundle = Bundle()
            bundle.putInt("paywall_id", 2)
            bundle.putInt("ui_paywall_type", 1)
            ClickSupport.findNavController(this)
                .navigate(R.id.contentPaywallDialogFragment, bundle, HtmlSupport.navOptions(2))
        } catch (e: Exception) {
            // Navigation failures are ignored
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the lifecycle is destroyed rather than when the
            // view detaches from its window.
            setViewCompositionStrategy(Alignments.DisposeOnLifecycleDestroyed)
            setContent(ComposableLambda(510092655, true, ContentLambda(this@AudioDetailFragment, 0)))
        }
    }

    /**
     * On resume the action bar is hidden and the toolbar gets a gradient; onStop undoes this. The
     * gradient's two colors are the first and last colors of the screen background, so changing
     * one place means changing the other to keep them matching.
     */
    override fun onResume() {
        super.onResume()
        analytics.logScreenView("view_audio_detail", "dynamic_menu", "audio", "Audio Detail")
        (requireActivity() as MainActivity).supportActionBar?.hide()
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#806C80"), Color.parseColor("#171617"))
        )
        (requireActivity() as MainActivity).updateToolbar(null, true, drawable)
    }

    /**
     * The action bar and the toolbar container are restored on every stop, so screens shown
     * afterwards see them again.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).supportActionBar?.show()
        ((requireActivity() as MainActivity).binding.toolbarContainer as ConstraintLayout).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run in a scope taken from viewLifecycleOwner, so they follow the view's
        // lifetime rather than the fragment's.
        UiSupport.launch(LambdaFactory.scopeOf(viewLifecycleOwner), null, PlaybackCollector(this, null, 1), 3)
        UiSupport.launch(LambdaFactory.scopeOf(viewLifecycleOwner), null, UiStateCollector(this, null, 4), 3)
    }

    companion object {
        @JvmStatic
        fun isVisible(state: MutableValueState): Boolean {
            return state.value as Boolean
        }

        // Formats milliseconds as mm:ss
        @JvmStatic
        fun formatTime(millis: Long): String {
            // Milliseconds are truncated to whole seconds. Example: 125000 gives "02:05". Minutes
            // do not roll into hours, so 3725000 gives "62:05".
            val totalSeconds = millis / 1000L
            val minutes = totalSeconds / 60L
            val seconds = totalSeconds % 60L
            return String.format("%02d:%02d", minutes, seconds)
        }
    }
}
