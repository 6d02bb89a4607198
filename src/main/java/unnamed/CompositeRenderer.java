/*
 * Renders one of three composable bodies, chosen by kind, for a callback that receives a scope or
 * holder, a UiComposer and an int of change flags. Kind 0 draws a playlist screen from a
 * ReadableState holding a PlaylistUiState. Kind 1 draws a PDF preview card with an options menu.
 * Any other kind sets up a subcomposed layout with optional prefetching. Each body follows one
 * pattern: open a group or reusable node, create or reuse the node, push measure policy, locals,
 * key hash and modifier, emit children, then close with end. The four Object fields hold the
 * captured values, and their types depend on kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.audio.playlistdetail.AudioPlaylistDetailFragment;
import com.belneza.kompas.official.pdfviewer.EPaperIndexFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositeRenderer implements ClickCallback2 {

   /**
    * Selects the branch in invoke: 0 is the playlist, 1 is the PDF card, and every other value is
    * the subcomposed layout.
    */
   public final int kind;
   /**
    * Captured values are cast in invoke to the types that each kind expects, so a value of the
    * wrong type for the kind fails with ClassCastException when invoke runs.
    */
   public final Object field;
   public final Object field2;
   public final Object field3;
   public final Object field4;


   /**
    * The third argument goes into field4 and the fourth into field3. For kind 1, pass item,
    * fragment, menu-visibility state and context in that order; for the default kind, pass
    * prefetch state, modifier, measure policy and item state.
    */
   public CompositeRenderer(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
      this.kind = kind;
      this.field = obj;
      this.field2 = obj2;
      this.field4 = obj3;
      this.field3 = obj4;
   }

   /**
    * Builds the kind 0 renderer. field3 takes the fragment and field4 the ui state, which matches
    * the casts in case 0.
    */
   public CompositeRenderer(
         ValueState firstState,
         ValueState secondState,
         AudioPlaylistDetailFragment fragment,
         ValueState uiState) {
      this.kind = 0;
      this.field = firstState;
      this.field2 = secondState;
      this.field3 = fragment;
      this.field4 = uiState;
   }

   /**
    * Arguments are the scope, the UiComposer and the boxed change-flag int. Returns Unit after
    * emitting, or null when case 0 meets a PlaylistUiState it does not handle.
    */
   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
      // rememberedValue yields EMPTY for a slot that has never been written; each remember block
      // below compares against it to detect its first pass.
      SlotMarker empty = SlotMarkers.EMPTY;
      switch (this.kind) {
         case 0: {
            ReadableState firstState = (ReadableState) this.field;
            ReadableState secondState = (ReadableState) this.field2;
            AudioPlaylistDetailFragment fragment = (AudioPlaylistDetailFragment) this.field3;
            ReadableState uiState = (ReadableState) this.field4;
            Transformer2 scope = (Transformer2) obj;
            UiComposer composer = (UiComposer) obj2;
            int intValue = (Integer) obj3;
            // getClass only throws NullPointerException on a null scope; the scope is not used
            // otherwise.
            scope.getClass();
            // The second argument is false only when bits 0x11 of the flags equal 16, so 16 or 18
            // give false while 17 or 0 give true. When shouldExecute returns false, the else
            // branch calls skipToGroupEnd and the earlier output is kept.
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               PlaylistUiState playlistState = (PlaylistUiState) uiState.getValue();
               if (playlistState instanceof PlaylistLoading) {
                  // The loading state shows placeholders: a padded full-size column holding a 100
                  // by 69 shimmer box, a 20-high spacer, one header placeholder and two item
                  // placeholders.
                  composer.startGroup(216931060);
                  UiModifier booster = PaddingModifiers.paddingSides(SizeModifiers.FILL_MAX_SIZE, 20.0F, 24.0F, 20.0F, 24.0F);
                  ColumnPolicy materialColumn = ColumnLayout.measurePolicy(Arrangements.TOP, CoroutineKeys.CENTER_HORIZONTALLY, composer, 48);
                  // The key hash, current locals and materialized modifier are read before the
                  // node is started and pushed to it afterwards; every node in this class repeats
                  // the same sequence.
                  int i = Long.hashCode(composer.compoundKeyHash);
                  LocalValues pipeliner = composer.currentLocals();
                  UiModifier block = ModifierSupport.materialize(composer, booster);
                  UiNode.COMPANION.getClass();
                  NodeFactory adapter = NodeSetters.CONSTRUCTOR;
                  composer.startReusableNode();
                  // When inserting is true the slot has no node yet, so a new one is built from
                  // CONSTRUCTOR; otherwise the node already in the slot is reused.
                  if (composer.inserting) {
                     composer.createNode(adapter);
                  } else {
                     composer.useNode();
                  }
                  // Setters run in a fixed order: measure policy, locals, key hash, the
                  // after-key-hash hook, then modifier.
                  RuntimeSupport.update(composer, materialColumn, NodeSetters.SET_MEASURE_POLICY);
                  RuntimeSupport.update(composer, pipeliner, NodeSetters.SET_LOCALS);
                  RuntimeSupport.update(composer, i, NodeSetters.SET_KEY_HASH);
                  RuntimeSupport.applyInit(composer, NodeSetters.AFTER_KEY_HASH);
                  RuntimeSupport.update(composer, block, NodeSetters.SET_MODIFIER);
                  BoxLayout.box(ComposeItemHost.shimmer(SizeModifiers.size(modifierRoot, 100.0F, 69.0F)), composer, 0);

                  SpacerLayout.spacer(composer, SizeModifiers.height(modifierRoot, 20.0F));
                  PlaylistPlaceholders.header(0, composer);
                  PlaylistPlaceholders.item(0, composer);
                  PlaylistPlaceholders.item(0, composer);
                  // end(true) closes the column node and end(false) closes the group opened before
                  // it. Each startReusableNode needs a matching end(true), and each startGroup
                  // needs a matching end(false).
                  composer.end(true);

                  composer.end(false);
               } else {
                  if (!(playlistState instanceof PlaylistLoaded)) {
                     if (!(playlistState instanceof PlaylistEmpty)) {
                        // For a state that is neither loading, loaded nor empty, an empty group is
                        // opened and closed, then noBranchMatched is called and null is returned
                        // instead of Unit.
                        composer.startGroup(2085206894);
                        composer.end(false);
                        WhenErrors.noBranchMatched();
                        return null;
                     } else {
                        // The empty state emits a vertically scrollable full-size box with no
                        // children; its scroll state comes from rememberScrollState.
                        composer.startGroup(219288548);
                        UiModifier playlistCard = ModifierSupport.verticalScroll(
                              SizeModifiers.FILL_MAX_SIZE,
                              ModifierSupport.rememberScrollState(composer));
                        LayoutPolicy column = BoxLayout.measurePolicy(CoroutineKeys.TOP_START, false);
                        int i2 = Long.hashCode(composer.compoundKeyHash);
                        LocalValues pipeliner4 = composer.currentLocals();
                        UiModifier block5 = ModifierSupport.materialize(composer, playlistCard);
                        UiNode.COMPANION.getClass();
                        NodeFactory adapter4 = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                           composer.createNode(adapter4);
                        } else {
                           composer.useNode();
                        }
                        RuntimeSupport.update(composer, column, NodeSetters.SET_MEASURE_POLICY);
                        RuntimeSupport.update(composer, pipeliner4, NodeSetters.SET_LOCALS);
                        RuntimeSupport.update(composer, i2, NodeSetters.SET_KEY_HASH);
                        RuntimeSupport.applyInit(composer, NodeSetters.AFTER_KEY_HASH);
                        RuntimeSupport.update(composer, block5, NodeSetters.SET_MODIFIER);
                        composer.end(true);
                        composer.end(false);
                     }
                  } else {
                     composer.startGroup(217952076);
                     // In the loaded state the list state is remembered, and a state built from
                     // ListScrollCheck over it is stored in the next slot on the first pass and
                     // reused after that.
                     ListState currentLifecycleOwner = ListStates.remember(composer);
                     Object noisy = composer.rememberedValue();
                     if (noisy == empty) {
                        noisy = androidx.compose.runtime.d.c(new ListScrollCheck(currentLifecycleOwner, 0));
                        composer.updateRememberedValue(noisy);
                     }
                     ReadableState snapshotStateList = (ReadableState) noisy;
                     // The current value of that state is read here and handed to the effect
                     // below.
                     Boolean scrolled = (Boolean) snapshotStateList.getValue();

                     // Uses | rather than || so that every changed call runs on each pass and the
                     // composer sees the same sequence of checks. PlaylistEffect is rebuilt when
                     // either state or the fragment instance has changed, or on the first pass.
                     boolean noisy2 = composer.changed(firstState) | composer.changed(secondState) | composer.changedInstance(
                           fragment);
                     Object noisy3 = composer.rememberedValue();
                     if (noisy2 || noisy3 == empty) {
                        noisy3 = new PlaylistEffect(fragment, snapshotStateList,
                              firstState, secondState, null);
                        composer.updateRememberedValue(noisy3);
                     }
                     Function2 function2 = (Function2) noisy3;
                     // The remembered block is passed to launchedEffect together with the scrolled
                     // value read above.
                     ComposeItemHost.launchedEffect(
                           composer,
                           scrolled,
                           function2);
                     // The fragment draws the list, given the remembered list state, the loaded
                     // items and the current boolean of firstState.
                     fragment.playlistContent(currentLifecycleOwner, ((PlaylistLoaded) playlistState).items,
                           (Boolean) firstState.getValue(), composer, 0);

                     composer.end(false);
                  }
               }
            } else {
               // On a skipped pass the composer jumps past this group and keeps what was emitted
               // before.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }

         case 1: {
            // The item supplies thumbnail, title, publisher, page count, status and file Uri.
            // isMenuVisible drives the options menu, and context is passed to the menu content.
            PdfPreviewItem state = (PdfPreviewItem) this.field;
            Bitmap thumbnail = state.thumbnail;
            EPaperIndexFragment fragment = (EPaperIndexFragment) this.field2;
            ValueState isMenuVisible = (ValueState) this.field4;
            Context context = (Context) this.field3;
            ColumnContent content = (ColumnContent) obj;
            UiComposer composer1 = (UiComposer) obj2;
            int intValue = (Integer) obj3;
            // content is only null-checked; the card is built directly into the composer.
            content.getClass();
            if (composer1.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               VerticalArrangement top = Arrangements.TOP;
               HorizontalAlignment start = CoroutineKeys.START;
               // The outer column is aligned top and start with no extra modifier; it stays open
               // until the last end(true) of this case.
               ColumnPolicy outerColumn = ColumnLayout.measurePolicy(top, start, composer1, 0);
               int i2 = Long.hashCode(composer1.compoundKeyHash);
               LocalValues currentCompositionLocalMap = composer1.currentLocals();
               UiModifier modifierEl = ModifierSupport.materialize(composer1, modifierRoot);
               UiNode.COMPANION.getClass();
               NodeFactory constructor = NodeSetters.CONSTRUCTOR;
               composer1.startReusableNode();
               if (composer1.inserting) {
                  composer1.createNode(constructor);
               } else {
                  composer1.useNode();
               }
               NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
               RuntimeSupport.update(composer1, outerColumn, setPolicy);
               NodeSetter setLocals = NodeSetters.SET_LOCALS;
               RuntimeSupport.update(composer1, currentCompositionLocalMap, setLocals);
               Integer keyHash = i2;
               NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
               RuntimeSupport.update(composer1, keyHash, setKeyHash);
               NodeHook afterKeyHash = NodeSetters.AFTER_KEY_HASH;
               RuntimeSupport.applyInit(composer1, afterKeyHash);
               NodeSetter setModifier = NodeSetters.SET_MODIFIER;
               RuntimeSupport.update(composer1, modifierEl, setModifier);
               // The preview area is full width and 180 high, clipped to rounded corners of radius
               // 8 and filled with a fixed color.
               UiModifier previewClip = ClipModifiers.clip(
                     SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 180.0F), Shapes.rounded(8.0F));
               long previewColor = Colors.of(4294309365L);
               RectShape rectangle = RuntimeSupport.RECTANGLE;
               UiModifier la = BackgroundModifiers.background(previewClip, previewColor, rectangle);
               BoxAlignment topStart = CoroutineKeys.TOP_START;
               LayoutPolicy boxMeasurePolicy = BoxLayout.measurePolicy(topStart, false);
               int previewHash = Long.hashCode(composer1.compoundKeyHash);
               LocalValues previewLocals = composer1.currentLocals();
               UiModifier previewModifier = ModifierSupport.materialize(composer1, la);
               composer1.startReusableNode();
               if (composer1.inserting) {
                  composer1.createNode(constructor);
               } else {
                  composer1.useNode();
               }
               RuntimeSupport.update(composer1, boxMeasurePolicy, setPolicy);
               RuntimeSupport.update(composer1, previewLocals, setLocals);
               NodeUpdates.updateKeyHash(previewHash, composer1, setKeyHash, composer1, afterKeyHash);
               RuntimeSupport.update(composer1, previewModifier, setModifier);
               Uri fileUri = state.fileUri;
               // With a bitmap, the preview is filled with the cropped image and description is
               // passed along with it; without one, a gray 12 sp "PDF Preview" label is shown.
               // Each branch opens its own group and closes it, so the group stack stays balanced.
               if (thumbnail != null) {
                  composer1.startGroup(-1296358082);
                  ImageViews.image(
                        new BitmapSource(thumbnail), state.description, SizeModifiers.FILL_MAX_SIZE, ScaleModes.CROP,
                        composer1, 24960);
                  composer1.end(false);
               } else {
                  composer1.startGroup(-1296025018);
                  TextViews.text("PDF Preview", null, Palette.GRAY, RuntimeSupport.sp(12), null, 0L, 0L, 0, false,
                        0, 0, null, composer1, 24966, 0, 262122);
                  composer1.end(false);
               }


               // Without a file Uri, an open button sits at the bottom end of the preview with
               // padding 12 and gets the status and a FragmentAction. With a Uri, only an empty
               // group is opened. The single end(false) after the if closes whichever group was
               // started.
               if (fileUri == null) {
                  composer1.startGroup(-1295865771);
                  PreviewStatus onOpenClick = state.status;

                  // FragmentAction is rebuilt whenever a different fragment instance is passed, so
                  // the click callback keeps pointing at the current fragment.
                  boolean noisy = composer1.changedInstance(fragment);
                  Object f = composer1.rememberedValue();
                  if (noisy || f == empty) {
                     f = new FragmentAction(fragment, 0);
                     composer1.updateRememberedValue(f);
                  }
                  Function0 onOpen = (Function0) f;
                  BoxAlignment bottomEnd = CoroutineKeys.BOTTOM_END;
                  UiModifier scope = PaddingModifiers.paddingAll(
                        BoxScopeImpl.INSTANCE.align(modifierRoot, bottomEnd), 12.0F);

                  fragment.openButton(onOpenClick, onOpen, scope, composer1, 0);
               } else {
                  composer1.startGroup(-1307989809);
               }
               composer1.end(false);

               // Closes the preview box; the text section follows in a column padded 12 on all
               // sides.
               composer1.end(true);
               UiModifier contentPadding = PaddingModifiers.paddingAll(modifierRoot, 12.0F);
               ColumnPolicy contentColumn = ColumnLayout.measurePolicy(top, start, composer1, 0);
               int contentHash = Long.hashCode(composer1.compoundKeyHash);
               LocalValues contentLocals = composer1.currentLocals();
               UiModifier contentModifier = ModifierSupport.materialize(composer1, contentPadding);
               composer1.startReusableNode();
               if (composer1.inserting) {
                  composer1.createNode(constructor);
               } else {
                  composer1.useNode();
               }
               RuntimeSupport.update(composer1, contentColumn, setPolicy);
               RuntimeSupport.update(composer1, contentLocals, setLocals);
               NodeUpdates.updateKeyHash(contentHash, composer1, setKeyHash, composer1, afterKeyHash);
               RuntimeSupport.update(composer1, contentModifier, setModifier);
               VerticalAlignment centerVertically = CoroutineKeys.CENTER_VERTICALLY;

               // Publisher row: children are spaced 6 apart and centered vertically.
               RowPolicy stack = RowLayout.measurePolicy(
                     new SpacedArrangement(6.0F, true, new SpacingAnchor()), centerVertically, composer1, 54);
               int i3 = Long.hashCode(composer1.compoundKeyHash);
               LocalValues iterator = composer1.currentLocals();
               UiModifier obj7 = ModifierSupport.materialize(composer1, modifierRoot);
               composer1.startReusableNode();
               if (composer1.inserting) {
                  composer1.createNode(constructor);
               } else {
                  composer1.useNode();
               }
               RuntimeSupport.update(composer1, stack, setPolicy);
               RuntimeSupport.update(composer1, iterator, setLocals);
               NodeUpdates.updateKeyHash(i3, composer1, setKeyHash, composer1, afterKeyHash);
               RuntimeSupport.update(composer1, obj7, setModifier);
               // An 18-square circle holds the first character of publisher, written in white bold
               // 10 sp.
               UiModifier later = SizeModifiers.squareSize(modifierRoot, 18.0F);
               RoundShape circle = Shapes.CIRCLE;
               UiModifier clip = BackgroundModifiers.background(
                     ClipModifiers.clip(later, circle), Colors.of(4279060385L), rectangle);
               LayoutPolicy followVerticalScroller = BoxLayout.measurePolicy(topStart, false);
               int i4 = Long.hashCode(composer1.compoundKeyHash);
               LocalValues menu = composer1.currentLocals();
               UiModifier clipper = ModifierSupport.materialize(composer1, clip);
               composer1.startReusableNode();
               if (composer1.inserting) {
                  composer1.createNode(constructor);
               } else {
                  composer1.useNode();
               }
               RuntimeSupport.update(composer1, followVerticalScroller, setPolicy);
               RuntimeSupport.update(composer1, menu, setLocals);
               NodeUpdates.updateKeyHash(i4, composer1, setKeyHash, composer1, afterKeyHash);
               RuntimeSupport.update(composer1, clipper, setModifier);
               String initial = StringOps.take(1, state.publisher);
               long white = Palette.WHITE;
               long initialSize = RuntimeSupport.sp(10);
               TextWeight bold = TextWeight.BOLD;
               TextViews.text(initial, null, white, initialSize, bold, 0L, 0L, 0, false, 0, 0, null, composer1,
                     1597824, 0, 262058);
               // Closes the circle box; the publisher name follows in the same row, in gray 12 sp.
               composer1.end(true);
               String str2 = state.publisher;
               long publisherSize = RuntimeSupport.sp(12);
               long gray = Palette.GRAY;
               TextViews.text(str2, null, gray, publisherSize, null, 0L, 0L, 2, false, 1, 0, null, composer1,
                     24960, 24960, 241642);
               // Closes the publisher row. The title follows in the content column, between
               // spacers of 4 and 8.
               composer1.end(true);
               SpacerLayout.spacer(composer1, SizeModifiers.height(modifierRoot, 4.0F));
               String title = state.title;
               long titleSize = RuntimeSupport.sp(15);
               TextViews.text(title, null, Colors.of(4279900698L), titleSize, bold, 0L, 0L, 2, false, 1, 0, null,
                     composer1, 1597824, 24960, 241578);
               SpacerLayout.spacer(composer1, SizeModifiers.height(modifierRoot, 8.0F));
               UiModifier where3 = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
               // The footer row spans the full width with SPACE_BETWEEN, so the page badge sits at
               // the start and the options box, when present, at the end.
               RowPolicy matchParent = RowLayout.measurePolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer1, 54);
               int i5 = Long.hashCode(composer1.compoundKeyHash);
               LocalValues skippableMenuBox = composer1.currentLocals();
               UiModifier clipResource = ModifierSupport.materialize(composer1, where3);
               composer1.startReusableNode();
               if (composer1.inserting) {
                  composer1.createNode(constructor);
               } else {
                  composer1.useNode();
               }
               RuntimeSupport.update(composer1, matchParent, setPolicy);
               RuntimeSupport.update(composer1, skippableMenuBox, setLocals);
               NodeUpdates.updateKeyHash(i5, composer1, setKeyHash, composer1, afterKeyHash);
               RuntimeSupport.update(composer1, clipResource, setModifier);
               UiModifier pageCount = PaddingModifiers.paddingSymmetric(
                     BackgroundModifiers.background(modifierRoot, Colors.of(4294111986L), circle), 10.0F, 4.0F);
               BoxAlignment center = CoroutineKeys.CENTER;
               LayoutPolicy offset = BoxLayout.measurePolicy(center, false);
               int i6 = Long.hashCode(composer1.compoundKeyHash);
               LocalValues dynamicObject = composer1.currentLocals();
               UiModifier badgeModifier = ModifierSupport.materialize(composer1, pageCount);
               composer1.startReusableNode();
               if (composer1.inserting) {
                  composer1.createNode(constructor);
               } else {
                  composer1.useNode();
               }
               RuntimeSupport.update(composer1, offset, setPolicy);
               RuntimeSupport.update(composer1, dynamicObject, setLocals);
               NodeUpdates.updateKeyHash(i6, composer1, setKeyHash, composer1, afterKeyHash);
               RuntimeSupport.update(composer1, badgeModifier, setModifier);
               // The badge text appends " halaman" to the count; for example, a count of 12 gives
               // "12 halaman".
               String str4 = state.pageCount + " halaman";
               long badgeSize = RuntimeSupport.sp(11);
               TextViews.text(str4, null, Colors.of(4284900966L), badgeSize, null, 0L, 0L, 0, false, 0, 0, null,
                     composer1, 24960, 0, 262122);
               composer1.end(true);
               // The options menu appears only when a file Uri exists; otherwise an empty group
               // keeps the group structure balanced.
               if (fileUri != null) {
                  composer1.startGroup(-1224423405);
                  LayoutPolicy rowContent = BoxLayout.measurePolicy(center, false);
                  int i7 = Long.hashCode(composer1.compoundKeyHash);

                  LocalValues actionButtonBar = composer1.currentLocals();
                  UiModifier block3 = ModifierSupport.materialize(composer1, modifierRoot);
                  composer1.startReusableNode();
                  if (composer1.inserting) {
                     composer1.createNode(constructor);
                  } else {
                     composer1.useNode();
                  }
                  RuntimeSupport.update(composer1, rowContent, setPolicy);
                  RuntimeSupport.update(composer1, actionButtonBar, setLocals);
                  NodeUpdates.updateKeyHash(i7, composer1, setKeyHash, composer1, afterKeyHash);
                  RuntimeSupport.update(composer1, block3, setModifier);

                  IconPainter moreVertPainter = RuntimeMarkers.painter(R.drawable.ic_more_horiz_grey_28dp, composer1);
                  UiModifier moreVertModifier = SizeModifiers.squareSize(modifierRoot, 20.0F);
                  // Both toggles are remembered once with no keys, so later passes reuse the ones
                  // built on the first pass with the isMenuVisible captured then.
                  Object showMenu = composer1.rememberedValue();
                  if (showMenu == empty) {
                     showMenu = new StateToggle(isMenuVisible, 9);
                     composer1.updateRememberedValue(showMenu);
                  }

                  // The icon click runs the toggle built with 9, and the menu's dismiss callback
                  // is the toggle built with 10.
                  IconViews.icon(moreVertPainter, "Options", ClickModifiers.clickable(
                        moreVertModifier, false, (Function0) showMenu, 15), gray, composer1, 3120, 0);
                  boolean menuExpanded = (Boolean) isMenuVisible.getValue();
                  Object hideMenu = composer1.rememberedValue();
                  if (hideMenu == empty) {
                     hideMenu = new StateToggle(isMenuVisible, 10);
                     composer1.updateRememberedValue(hideMenu);
                  }
                  // The menu content is a composable lambda remembered under a fixed key and built
                  // from context, the item and isMenuVisible.
                  DropdownMenus.menu(menuExpanded, (Function0) hideMenu, null, 0L, null, null, null, 0L, 0.0F,
                        ComposableLambdas.remember(1861910466, new PreviewMenuContent(context, state, isMenuVisible, 1),
                              composer1), composer1, 48, 2044);
                  composer1.end(true);
               } else {
                  composer1.startGroup(-1239758950);
               }
               // Closes, in order, the options branch group, then the footer row, the content
               // column and the outer column.
               composer1.end(false);
               composer1.end(true);
               composer1.end(true);
               composer1.end(true);
            } else {
               composer1.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }

         default: {
            // The default kind builds a subcomposed layout. It runs on every call without a skip
            // check, and the flag int is only null-checked.
            PrefetchState prefetchState = (PrefetchState) this.field;
            UiModifier modifier = (UiModifier) this.field2;
            ItemMeasurePolicy measurePolicy = (ItemMeasurePolicy) this.field4;
            ValueState itemState = (ValueState) this.field3;
            SaveableHolder saveableHolder = (SaveableHolder) obj;
            UiComposer composer2 = (UiComposer) obj2;
            ((Integer) obj3).getClass();
            // The content factory and the subcompose host are each created on the first pass and
            // kept in their slots afterwards; the host receives a ReusePolicy built over the
            // factory.
            Object video = composer2.rememberedValue();
            if (video == empty) {
               video = new ItemContentFactory(saveableHolder, new StateToggle(itemState, 12));
               composer2.updateRememberedValue(video);
            }
            ItemContentFactory contentFactory = (ItemContentFactory) video;
            Object y = composer2.rememberedValue();
            if (y == empty) {
               y = new SubcomposeHost(new ReusePolicy(contentFactory));
               composer2.updateRememberedValue(y);
            }
            SubcomposeHost subcomposeHost = (SubcomposeHost) y;
            // With a prefetch state, a scheduler is chosen and a disposable effect is wired up.
            // Without one, an empty group keeps the slot structure the same shape.
            if (prefetchState != null) {
               composer2.startGroup(1743490539);
               composer2.startGroup(887527095);
               PrefetchRunner scheduler = PrefetchSchedulers.PLATFORM_DEFAULT;
               // PLATFORM_DEFAULT is used when it is set; otherwise a scheduler is looked up on
               // the current View.
               if (scheduler != null) {
                  composer2.startGroup(1345554384);
               } else {
                  composer2.startGroup(1345603457);
                  View view = (View) composer2.consume(AndroidLocals.LOCAL_VIEW);
                  boolean viewChanged = composer2.changed(view);
                  Object remembered = composer2.rememberedValue();
                  if (viewChanged || remembered == empty) {
                     PrefetchRunner existing = null;
                     // The scheduler is stored as a tag on the View, so layouts under the same
                     // View share one instance. A new ViewPrefetchScheduler is created and tagged
                     // only when the tag is absent or is not a PrefetchRunner. The lookup reruns
                     // when the View changes.
                     Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                     if (tag instanceof PrefetchRunner) {
                        existing = (PrefetchRunner) tag;
                     }
                     if (existing == null) {
                        remembered = new ViewPrefetchScheduler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, remembered);
                     } else {
                        remembered = existing;
                     }
                     composer2.updateRememberedValue(remembered);
                  }
                  scheduler = (PrefetchRunner) remembered;
               }
               composer2.end(false);
               composer2.end(false);
               // The same four values key the disposable effect, and PrefetchEffect is recreated
               // under the same condition, so its captured values match the keys.
               Object[] keys = {prefetchState, contentFactory, subcomposeHost, scheduler};
               boolean keysChanged = composer2.changed(prefetchState) | composer2.changedInstance(contentFactory)
                     | composer2.changedInstance(subcomposeHost) | composer2.changedInstance(scheduler);
               Object effect = composer2.rememberedValue();
               if (keysChanged || effect == empty) {
                  PrefetchEffect prefetchEffect = new PrefetchEffect(prefetchState, contentFactory, subcomposeHost,
                        scheduler, 4);
                  composer2.updateRememberedValue(prefetchEffect);
                  effect = prefetchEffect;
               }
               ComposeItemHost.disposableEffect(keys, (Function1) effect, composer2);
               composer2.end(false);
            } else {
               composer2.startGroup(1744076749);
               composer2.end(false);
            }
            // When prefetching is on, PrefetchModifier is appended after the caller's modifier.
            if (prefetchState != null) {
               UiModifier prefetchModifier = modifier.then(new PrefetchModifier(prefetchState));
               if (prefetchModifier != null) {
                  modifier = prefetchModifier;
               }
            }
            // The measure lambda is rebuilt when the content factory or the measure policy
            // changes.
            boolean policyChanged = composer2.changed(contentFactory) | composer2.changed(measurePolicy);
            Object measure = composer2.rememberedValue();
            if (policyChanged || measure == empty) {
               measure = new LayoutMeasureLambda(12, contentFactory, measurePolicy);
               composer2.updateRememberedValue(measure);
            }
            SubcomposeLayouts.layout(subcomposeHost, modifier, (Function2) measure, composer2, 8);
            return Unit.INSTANCE;
         }
      }
   }
}
