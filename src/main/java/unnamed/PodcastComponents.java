/*
 * Provides the podcast screen's two color schemes and four UI functions: a clickable podcast row
 * with art, a duration badge, title and relative publish time; a placeholder row with the same
 * outline; a padded full-width action button; and a large placeholder image. Each function runs
 * the same protocol with the composer. It opens a restart group under a fixed key, folds the
 * changed state of its parameters into a $dirty mask, and then either emits nodes or calls
 * skipToGroupEnd. Last it closes the group and, when a scope comes back, stores a restarter
 * holding the same arguments. Each node is emitted by startReusableNode, createNode or useNode,
 * five setters and a matching endNode.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

import com.belneza.kompas.official.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PodcastComponents {
    /**
     * Built once when the class loads. Color.parseColor throws IllegalArgumentException for a
     * malformed string, which would make class initialisation fail.
     */
    public static final ColorScheme defaultScheme = ColorSchemeFactory.create(-24577,
            ColorHelper.toLong(Color.parseColor("#FFFFFF")),
            ColorHelper.toLong(Color.parseColor("#000000")));

    // Dark scheme: token defaults with a custom background and on-background color
    public static final ColorScheme darkScheme = new ColorScheme(
        ColorTokens.primary,
        ColorTokens.onPrimary,
        ColorTokens.primaryContainer,
        ColorTokens.onPrimaryContainer,
        ColorTokens.inversePrimary,

        ColorTokens.secondary,
        ColorTokens.onSecondary,
        ColorTokens.secondaryContainer,
        ColorTokens.onSecondaryContainer,

        ColorTokens.tertiary,
        ColorTokens.onTertiary,
        ColorTokens.tertiaryContainer,
        ColorTokens.onTertiaryContainer,

        ColorHelper.toLong(Color.parseColor("#121212")),
        ColorHelper.toLong(Color.parseColor("#FFFFFF")),

        ColorTokens.surface,
        ColorTokens.onSurface,
        ColorTokens.surfaceVariant,
        ColorTokens.onSurfaceVariant,
        ColorTokens.primary,
        ColorTokens.inverseSurface,
        ColorTokens.inverseOnSurface,

        ColorTokens.error,
        ColorTokens.onError,
        ColorTokens.errorContainer,
        ColorTokens.onErrorContainer,

        ColorTokens.outline,
        ColorTokens.outlineVariant,
        ColorTokens.scrim,

        ColorTokens.surfaceBright,
        ColorTokens.surfaceDim,
        ColorTokens.surfaceContainer,
        ColorTokens.surfaceContainerHigh,
        ColorTokens.surfaceContainerHighest,
        ColorTokens.surfaceContainerLow,
        ColorTokens.surfaceContainerLowest,

        ColorTokens.primaryFixed,
        ColorTokens.primaryFixedDim,
        ColorTokens.onPrimaryFixed,
        ColorTokens.onPrimaryFixedVariant,

        ColorTokens.secondaryFixed,
        ColorTokens.secondaryFixedDim,
        ColorTokens.onSecondaryFixed,
        ColorTokens.onSecondaryFixedVariant,

        ColorTokens.tertiaryFixed,
        ColorTokens.tertiaryFixedDim,
        ColorTokens.onTertiaryFixed,
        ColorTokens.onTertiaryFixedVariant
    );

    /**
     * Emits one podcast row: an art box with a duration badge, then a weighted text column with
     * title, a fixed "Podcast" label and the time since pubDate. The whole padded row is clickable
     * through a handler built from onClick and id. pubDate is the one string parameter not checked
     * for null here.
     */
    public static final void podcastItem(
        Function1 onClick,
        String id,
        String title,
        String artUrl,
        String pubDate,
        int durationSeconds,
        Composer $composer,
        int $changed
    ) {
        // getClass throws NullPointerException for a null argument, so a null fails before
        // startRestartGroup and no group is left open.
        onClick.getClass();
        id.getClass();
        title.getClass();
        artUrl.getClass();
        $composer.startRestartGroup(-479773715);

        // Each parameter gets its own field in $dirty: the higher value means changed, for example
        // 4 against 2 for onClick and 131072 against 65536 for durationSeconds. With $changed 0
        // and nothing changed, $dirty is 2|16|128|1024|8192|65536 = 74898.
        int $dirty = $changed
                | ($composer.changedInstance(onClick) ? 4 : 2)
                | ($composer.changed(id) ? 32 : 16)
                | ($composer.changed(title) ? 256 : 128)
                | ($composer.changed(artUrl) ? 2048 : 1024)
                | ($composer.changed(pubDate) ? 16384 : 8192)
                | ($composer.changedInt(durationSeconds) ? 131072 : 65536);
        // For 74898 the masked value equals 74898, so the second argument is false. Any single
        // changed parameter moves its field off the mask bit, which makes it true.
        if ($composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier paddedModifier = MainHandlerHolder.padding(LayoutModifiersKt.fillFraction(modifier, 1.0F),
                    20.0F, 8.0F, 20.0F, 8.0F);

            // The click handler is rebuilt only when the onClick field reads 4 or the id field
            // reads 32, or when no handler is remembered yet. Otherwise the remembered instance is
            // reused, so recompositions with the same inputs keep one handler object.
            int invalid = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0);
            Object clickHandler = $composer.rememberedValue();
            // ComposerEmptySentinel.EMPTY marks a slot where nothing has been remembered yet.
            if (invalid != 0 || clickHandler == ComposerEmptySentinel.EMPTY) {
                clickHandler = new ItemClickHandler(onClick, id, 1);
                $composer.updateRememberedValue(clickHandler);
            }

            Modifier mainModifier = NavigationHelper.clickable(paddedModifier, false,
                    (Function0) clickHandler, 15);
            HorizontalArrangement arrangement = RxPlugins.CENTER;
            RowPolicy mainLayout = BoxPolicies.boxPolicy(arrangement, UiKeys.TOP, $composer, 0);
            // The composer's long compositeKeyHash is reduced with Long.hashCode to the int that
            // the hash setter receives.
            int compositeKeyHashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap localMap = $composer.localMap();
            Modifier mainModifierFinal = ResultKt.materialize($composer, mainModifier);
            ComposeNodeHolder.companion.getClass();
            NodeConstructor constructor = ThemeTokens.shapeTokens;
            // inserting is true when this spot is being composed for the first time, so a new node
            // is created; otherwise the existing node is reused. Each startReusableNode here is
            // closed by a later endNode.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ThemeTokens.tertiaryTokens;
            // Measure policy, local map, hash, composite hash and modifier are set in this order
            // on every node this method emits.
            CoroutineScopes.setValue($composer, mainLayout, setMeasurePolicy);
            NodeSetter setLocalMap = ThemeTokens.backgroundTokens;
            CoroutineScopes.setValue($composer, localMap, setLocalMap);
            Integer hashValue = compositeKeyHashCode;
            NodeSetter setHash = ThemeTokens.neutralTokens;
            CoroutineScopes.setValue($composer, hashValue, setHash);
            CompositeHashSetter setCompositeHash = ThemeTokens.elevationTokens;
            CoroutineScopes.setCompositeHash($composer, setCompositeHash);
            NodeSetter setModifier = ThemeTokens.secondaryTokens;
            CoroutineScopes.setValue($composer, mainModifierFinal, setModifier);

            Modifier artModifier = ClipUtils.clip(LayoutModifiersKt.paddingAll(modifier, 100.0F),
                    ShapeFactory.rounded(8.0F));
            MeasurePolicy artLayout = LayoutPolicies.rowPolicy(UiKeys.TOP_START, false);
            int artHashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap artLocalMap = $composer.localMap();
            Modifier artModifierFinal = ResultKt.materialize($composer, artModifier);
            // The art box is a child node inside the row, and the badge node below nests inside
            // it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            CoroutineScopes.setValue($composer, artLayout, setMeasurePolicy);
            CoroutineScopes.setValue($composer, artLocalMap, setLocalMap);
            // updateHash does the same hash and composite-hash updates that the row node made
            // through two separate setValue and setCompositeHash calls.
            CompositionHelpers.updateHash(artHashCode, $composer, setHash, $composer, setCompositeHash);
            CoroutineScopes.setValue($composer, artModifierFinal, setModifier);
            ImageRef imageRef = ViewFinder.remember($composer);

            // ($dirty >> 9 & 0xe) moves artUrl's field down to the first field position: 2048
            // (changed) becomes 4 and 1024 (unchanged) becomes 2.
            ShaderRef.loadImage(
                    artUrl, "Album Art", LayoutModifiersKt.fillAll,
                    imageRef, ScaleModes.SCALE,
                    $composer, $dirty >> 9 & 0xe | 0x11b0);

            // Duration badge in the corner of the album art
            Alignment badgeAlignment = UiKeys.BOTTOM_END;
            // The badge is aligned to UiKeys.BOTTOM_END inside the art box and gets a rounded
            // background at 0.9 alpha. Padding is applied both before and after that background.
            Modifier badgeModifier = MainHandlerHolder.paddingHV(
                    DateFormatUtils.background(
                            MainHandlerHolder.paddingAll(BoxScopes.INSTANCE.align(modifier, badgeAlignment), 6.0F),
                            ColorConstants.withAlpha(ColorHelper.colorOf(4280163870L), 0.9F),
                            ShapeFactory.rounded(16.0F)),
                    6.0F, 3.0F);
            RowPolicy badgeLayout = BoxPolicies.boxPolicy(arrangement, UiKeys.CENTER_VERTICALLY, $composer, 48);
            int badgeHashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap badgeLocalMap = $composer.localMap();
            Modifier badgeModifierFinal = ResultKt.materialize($composer, badgeModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            CoroutineScopes.setValue($composer, badgeLayout, setMeasurePolicy);
            CoroutineScopes.setValue($composer, badgeLocalMap, setLocalMap);
            CompositionHelpers.updateHash(badgeHashCode, $composer, setHash, $composer, setCompositeHash);
            CoroutineScopes.setValue($composer, badgeModifierFinal, setModifier);

            PainterRef painterRef = PainterLoader.load(R.drawable.ic_headphone, $composer);
            long subtleColor = ColorConstants.SUBTLE;
            IconComposables.iconWithLabel(painterRef, "Duration",
                    LayoutModifiersKt.paddingAll(modifier, 14.0F), subtleColor, $composer, 3504, 0);
            ThrowableKeys.spacer($composer, LayoutModifiersKt.padHorizontal(modifier, 2.0F));
            // formatDuration turns durationSeconds into the badge text, drawn at 12 sp in bold
            // with the same subtle color as the icon.
            String duration = DateFormatUtils.formatDuration(durationSeconds);
            long durationSize = CoroutineScopes.sp(12);
            FontWeight fontWeight = FontWeight.Bold;
            TextComposables.text(
                    duration, null, subtleColor,
                    durationSize, fontWeight, 0L, 0L, 0,
                    false, 0, 0, null, $composer,
                    1597824, 0, 262058
            );
            // The first endNode closes the badge and the second closes the art box, so the column
            // that follows becomes the row's next child.
            $composer.endNode(true);
            $composer.endNode(true);

            Modifier columnModifier = MainHandlerHolder.paddingDefaults(modifier, 16.0F, 0.0F, 0.0F, 0.0F, 14)
                    .then(new WeightModifier(1.0F, true));
            ColumnPolicy columnLayout = ColumnPolicies.columnPolicy(RxPlugins.CENTER_VERTICAL,
                    UiKeys.START, $composer, 0);
            int columnHashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap columnLocalMap = $composer.localMap();
            Modifier columnModifierFinal = ResultKt.materialize($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            CoroutineScopes.setValue($composer, columnLayout, setMeasurePolicy);
            CoroutineScopes.setValue($composer, columnLocalMap, setLocalMap);
            CompositionHelpers.updateHash(columnHashCode, $composer, setHash, $composer, setCompositeHash);
            CoroutineScopes.setValue($composer, columnModifierFinal, setModifier);
            // ($dirty >> 6 & 0xe) moves title's field down in the same way: 256 becomes 4 and 128
            // becomes 2.
            TextComposables.text(
                    title, null, 0L,
                    CoroutineScopes.sp(16), fontWeight, 0L,
                    CoroutineScopes.scale(8589934592L, 1.3F), 2, false, 3, 0, null,
                    $composer, $dirty >> 6 & 0xe | 0x186000, 25008,
                    239534
            );
            long labelSize = CoroutineScopes.sp(12);
            TextComposables.text(
                    "Podcast", null,
                    ColorHelper.colorOf(4285229931L), labelSize, null, 0L,
                    0L, 0, false, 0, 0,
                    null, $composer, 24966, 0, 262122
            );
            // The relative time string needs Resources, which is read from the composer through
            // LocalProviders.RESOURCES.
            String timeAgo = AppUtils.formatTimeAgoFromString(
                    (Resources) $composer.consume(LocalProviders.RESOURCES), pubDate);
            long timeAgoSize = CoroutineScopes.sp(12);
            TextComposables.text(
                    timeAgo, null, ColorHelper.colorOf(4285229931L),
                    timeAgoSize, null, 0L, 0L, 0, false,
                    0, 0, null, $composer, 24960, 0, 262122
            );
            // These close the text column and then the outer row, matching the two nodes still
            // open.
            $composer.endNode(true);
            $composer.endNode(true);
        } else {
            // When the mask test fails, the earlier output for this group is kept as it is.
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restarter gets the original $changed, not $dirty, along with every argument, so
            // this row can be recomposed on its own with the same inputs.
            scope.block = new PodcastItemRestarter(onClick, id, title, artUrl, pubDate, durationSeconds, $changed);
        }
    }

    /**
     * Emits a placeholder row laid out like podcastItem, with no click handling: a clipped
     * 8-rounded art area next to a weighted column holding a 40-high bar and two 20-high bars
     * separated by 8-high spacers.
     */
    public static final void podcastPlaceholder(int changed, Composer composer) {
        composer.startRestartGroup(-1947130514);
        // With no inputs besides changed, the only change signal is whether changed is nonzero.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier rowModifier = MainHandlerHolder.paddingDefaults(LayoutModifiersKt.fillFraction(modifier, 1.0F),
                    0.0F, 16.0F, 0.0F, 0.0F, 13);
            RowPolicy rowLayout = BoxPolicies.boxPolicy(RxPlugins.CENTER, UiKeys.TOP, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.localMap();
            Modifier rowModifierFinal = ResultKt.materialize(composer, rowModifier);
            ComposeNodeHolder.companion.getClass();
            NodeConstructor constructor = ThemeTokens.shapeTokens;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ThemeTokens.tertiaryTokens;
            CoroutineScopes.setValue(composer, rowLayout, setMeasurePolicy);
            NodeSetter setLocalMap = ThemeTokens.backgroundTokens;
            CoroutineScopes.setValue(composer, localMap, setLocalMap);
            Integer hashValue = hashCode;
            NodeSetter setHash = ThemeTokens.neutralTokens;
            CoroutineScopes.setValue(composer, hashValue, setHash);
            CompositeHashSetter setCompositeHash = ThemeTokens.elevationTokens;
            CoroutineScopes.setCompositeHash(composer, setCompositeHash);
            NodeSetter setModifier = ThemeTokens.secondaryTokens;
            CoroutineScopes.setValue(composer, rowModifierFinal, setModifier);
            // The art placeholder is a direct child of the row and opens no node here, so only the
            // column and the row need endNode later.
            LayoutPolicies.placeholder(ComposeItemHost.wrap(
                    ClipUtils.clip(LayoutModifiersKt.paddingAll(modifier, 100.0F), ShapeFactory.rounded(8.0F))),
                    composer, 0);

            Modifier columnModifier = MainHandlerHolder.paddingDefaults(modifier, 16.0F, 0.0F, 0.0F, 0.0F, 14)
                    .then(new WeightModifier(1.0F, true));
            ColumnPolicy columnLayout = ColumnPolicies.columnPolicy(RxPlugins.CENTER_VERTICAL, UiKeys.START,
                    composer, 0);
            int columnHashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocalMap = composer.localMap();
            Modifier columnModifierFinal = ResultKt.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CoroutineScopes.setValue(composer, columnLayout, setMeasurePolicy);
            CoroutineScopes.setValue(composer, columnLocalMap, setLocalMap);
            CompositionHelpers.updateHash(columnHashCode, composer, setHash, composer, setCompositeHash);
            CoroutineScopes.setValue(composer, columnModifierFinal, setModifier);
            LayoutPolicies.placeholder(ComposeItemHost.wrap(
                    LayoutModifiersKt.fixedHeight(LayoutModifiersKt.fillFraction(modifier, 1.0F), 40.0F)),
                    composer, 0);
            ThrowableKeys.spacer(composer, LayoutModifiersKt.fixedHeight(modifier, 8.0F));
            LayoutPolicies.placeholder(ComposeItemHost.wrap(
                    LayoutModifiersKt.fixedHeight(LayoutModifiersKt.fillFraction(modifier, 1.0F), 20.0F)),
                    composer, 0);
            ThrowableKeys.spacer(composer, LayoutModifiersKt.fixedHeight(modifier, 8.0F));
            LayoutPolicies.placeholder(ComposeItemHost.wrap(
                    LayoutModifiersKt.fixedHeight(LayoutModifiersKt.fillFraction(modifier, 1.0F), 20.0F)),
                    composer, 0);
            // Closes the column and then the row.
            composer.endNode(true);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the incoming changed value for a later standalone recomposition.
            scope.block = new RestartLambda(changed, 2);
        }
    }

    /**
     * Emits a full-width column with padding 20 that holds one full-width button, 44 high with
     * 12-rounded corners. The button's color comes from buttonColors with the parsed "#F3F3F4".
     */
    public static final void actionButton(
            Function0 onClick,
            Composer composer, int changed) {

        onClick.getClass();

        composer.startRestartGroup(617800216);
        // There is one field for onClick: 4 when changed, 2 when not. With $changed 0 and no
        // change, $dirty is 2, so ($dirty & 3) != 2 is false and the body is skipped. A change
        // gives 4, whose low two bits are 0, so the body runs.
        int $dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = MainHandlerHolder.paddingAll(LayoutModifiersKt.fillFraction(modifier, 1.0F), 20.0F);
            ColumnPolicy columnLayout = ColumnPolicies.columnPolicy(RxPlugins.CENTER_VERTICAL, UiKeys.START,
                    composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.localMap();
            Modifier columnModifierFinal = ResultKt.materialize(composer, columnModifier);
            ComposeNodeHolder.companion.getClass();
            NodeConstructor constructor = ThemeTokens.shapeTokens;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CoroutineScopes.setValue(composer, columnLayout, ThemeTokens.tertiaryTokens);
            CoroutineScopes.setValue(composer, localMap, ThemeTokens.backgroundTokens);
            // hashCode is boxed to Integer automatically here, where the other methods box it into
            // a local first.
            CoroutineScopes.setValue(composer, hashCode, ThemeTokens.neutralTokens);
            CoroutineScopes.setCompositeHash(composer, ThemeTokens.elevationTokens);
            CoroutineScopes.setValue(composer, columnModifierFinal, ThemeTokens.secondaryTokens);

            float elevation = ButtonDefaults.ELEVATION;
            ButtonColors colors = ButtonDefaults.buttonColors(
                    ColorHelper.toLong(Color.parseColor("#F3F3F4")), composer
            );
            ShapeSpec spec = MainHandlerHolder.shapeForSides(3);
            RoundedShape shape = ShapeFactory.rounded(12.0F);
            Modifier buttonModifier = LayoutModifiersKt.fixedHeight(LayoutModifiersKt.fillFraction(modifier, 1.0F), 44.0F);
            // The remembered FunctionWrapper is replaced only when onClick changed or nothing is
            // remembered yet.
            int invalid = ($dirty & 0xe) == 4 ? 1 : 0;
            Object clickHandler = composer.rememberedValue();
            if (invalid != 0 || clickHandler == ComposerEmptySentinel.EMPTY) {
                clickHandler = new FunctionWrapper(3, onClick);
                composer.updateRememberedValue(clickHandler);
            }
            InteractivePushHelper.button(
                    (Function0) clickHandler,
                    buttonModifier,
                    false,
                    shape,
                    colors, null, spec,
                    ImageExecutors.DEFAULT, composer, 817889328
            );
            // Only the column was opened as a node in this method, so one endNode balances it.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restarter gets changed and onClick, enough to rerun this button alone.
            endRestartGroup.block = new LambdaDispatcher2(changed, 3, onClick);
        }
    }

    /**
     * Emits one placeholder box on its own: full width, aspect ratio 0.8, bottom padding 310 and
     * corners clipped to 24. It opens no node, so nothing needs endNode.
     */
    public static final void placeholderImage(int $changed, Composer $composer) {
        $composer.startRestartGroup(2041522975);
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            Modifier modifier = LayoutModifiersKt.fillFraction(EmptyModifier.INSTANCE, 1.0F);
            modifier = MainHandlerHolder.aspectRatio(modifier, 0.8F, false);
            modifier = LayoutModifiersKt.padBottom(modifier, 310.0F);
            modifier = ClipUtils.clip(modifier, ShapeFactory.rounded(24.0F));
            modifier = ComposeItemHost.wrap(modifier);
            LayoutPolicies.placeholder(modifier, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda($changed, 3);
        }
    }
}
