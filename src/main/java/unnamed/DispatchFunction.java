/*
 * A single three-argument callback whose behavior is picked by kind, with payload holding the
 * object that behavior acts on. Kind 0 forwards an error, 1 builds a clickable Compose modifier, 2
 * assembles the home feed list, 3 releases a mutex, 4 forwards a quiz score result and 5 disposes
 * an operation. Any other kind measures and places a layout child. Each branch casts payload and
 * the arguments to the types it expects, so a kind paired with the wrong payload fails with a
 * ClassCastException on invoke.
 */
package unnamed;

import android.view.ViewGroup;

import com.belneza.kompas.official.menu.pages.play.PlayViewModel;
import com.belneza.kompas.official.menu.pages.play.data.Score;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction implements ClickCallback2 {
    /**
     * Selects the branch in invoke; values other than 0 to 5 fall through to the layout branch.
     */
    public final int kind;
    public final Object payload;

    /**
     * Always yields kind 3 with the lock as payload; the request argument is not stored.
     */
    public DispatchFunction(MutexLock lock, LockRequest request) {
        this.kind = 3;
        this.payload = lock;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0:
                // Only the throwable is passed on; the other two arguments are ignored.
                ErrorCallback callback = (ErrorCallback) payload;
                Throwable error = (Throwable) arg1;
                CoroutineContext context = (CoroutineContext) arg3;
                callback.invoke(error);
                return Unit.INSTANCE;
            case 1:
                int n = (int) ((Integer) arg3);
                Function0 content = (Function0) payload;
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                // The start and end group calls must stay balanced: one outer group and exactly
                // one of the two inner groups, each closed by endGroup before returning.
                composer.startGroup(-756081143);
                ClickIndication parentReference = (ClickIndication) composer.consume(ComposeScopeHolder.INDICATION);
                EmptyModifier modifier2 = EmptyModifier.INSTANCE;
                RippleSpec indication = null;
                // When an indication is provided through composition, the ripple stays null and
                // only an empty inner group is opened.
                if (parentReference != null)
                    composer.startGroup(-1604682242);
                else {
                    composer.startGroup(-1604549624);
                    Object remembered = composer.rememberedValue();
                    // The ripple is created once and kept across recompositions; later calls get
                    // the remembered instance instead of the empty sentinel.
                    if (remembered == ComposerEmptySentinel.EMPTY) {
                        remembered = new RippleSpec();
                        composer.updateRememberedValue(remembered);
                    }
                    indication = (RippleSpec) remembered;
                }
                composer.endGroup(false);
                modifier = NavigationHelper.clickable(modifier2, indication, parentReference, true, null, content);
                composer.endGroup(false);
                return modifier;
            case 2:
                HomeFeedViewModel homeFeedViewModel = (HomeFeedViewModel) payload;
                List topStory = (List) arg1;
                List articleModels2 = (List) arg2;
                List articleModels = (List) arg3;
                ArrayList items = new ArrayList<>();

                // The ad queue is refilled from pendingRequests on every build, and poll removes
                // from the front, so each ad view is placed at most once per build.
                ArrayDeque adQueue = homeFeedViewModel.adQueue;
                adQueue.clear();
                adQueue.addAll(CollectionsKt.U(homeFeedViewModel.pendingRequests));

                // Ads appear only for users who are not subscribed and allow ads. An empty queue
                // makes poll return null, and the slot is skipped.
                if (!AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                    ViewGroup adView = (ViewGroup) adQueue.poll();
                    if (adView != null) {
                        items.add(new GoogleBannerAd(adView));
                    }
                }

                // Sections come in a fixed order: optional top ad, activity title and list,
                // interests title, interest list, notification prompt, articles, bookmarks, then
                // the paging item.
                items.add(new TitleItem("Aktivitasmu", null, null));

                items.add(new ActivityListItem());

                items.add(new TitleItem("Sesuai Minatmu", null, null));

                // A null topStory skips the interest list but keeps its title above.
                if (topStory != null) {
                    ArrayList interests = new ArrayList<>();
                    ArrayList added = new ArrayList<>(IterableSizes.sizeOrDefault(topStory, 10));
                    int interestIndex = 0;
                    for (Object element : topStory) {
                        // The index guard fires only after the counter wraps past
                        // Integer.MAX_VALUE.
                        if (interestIndex < 0) {
                            Indices.throwIndexOverflow();
                            throw null;
                        }
                        added.add(Boolean.valueOf(interests.add((InterestItem) element)));
                        interestIndex++;
                    }
                    items.add(new InterestListItem(interests));
                }

                if (!AppPreferences.isNotificationEnabled()) {
                    items.add(new NotificationPromptItem());
                }

                if (articleModels != null) {
                    // Every article is recorded in pendingKeys, including those beyond the ten
                    // shown.
                    homeFeedViewModel.pendingKeys.addAll(articleModels);

                    ArrayList mapped = new ArrayList<>(IterableSizes.sizeOrDefault(articleModels, 10));
                    Iterator iterator = articleModels.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (index < 0) {
                            Indices.throwIndexOverflow();
                            throw null;
                        }
                        ArticleModel _item = (ArticleModel) next;
                        // Only the first ten articles enter the list. Example with twelve articles
                        // and three queued ads: top ad, articles 1 to 4, the suggestions title and
                        // row (when articleModels2 is non-null), article 5, second ad, articles 6
                        // to 9, third ad, article 10. Articles 11 and 12 are left out, and a
                        // PagingItem is appended at the end.
                        if (index < 10) {
                            if (index + 1 == 5 && articleModels2 != null) {
                                items.add(new TitleItem("Mungkin Kamu Suka Ini", null, null));
                                ArrayList suggestions = new ArrayList<>();
                                ArrayList suggestionsAdded = new ArrayList<>(IterableSizes.sizeOrDefault(articleModels2, 10));
                                int suggestionIndex = 0;
                                for (Object element : articleModels2) {
                                    if (suggestionIndex < 0) {
                                        Indices.throwIndexOverflow();
                                        throw null;
                                    }
                                    suggestionsAdded.add(Boolean.valueOf(suggestions.add((Article) element)));
                                    suggestionIndex++;
                                }
                                items.add(new ArticleListHorizontal(suggestions));
                            }

                            // The checks use index + 1, so this ad is placed just before the sixth
                            // article.
                            if (index + 1 == 6 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                                ViewGroup adView = (ViewGroup) adQueue.poll();
                                if (adView != null) {
                                    items.add(new GoogleBannerAd(adView));
                                }
                            }

                            if (index + 1 == 10 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                                ViewGroup adView = (ViewGroup) adQueue.poll();
                                if (adView != null) {
                                    items.add(new GoogleBannerAd(adView));
                                }
                            }

                            if (index + 1 == 15 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                                ViewGroup adView = (ViewGroup) adQueue.poll();
                                if (adView != null) {
                                    items.add(new GoogleBannerAd(adView));
                                }
                            }

                            if (index + 1 == 20 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                                ViewGroup adView = (ViewGroup) adQueue.poll();
                                if (adView != null) {
                                    items.add(new GoogleBannerAd(adView));
                                }
                            }

                            if (index + 1 == 30 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                                ViewGroup adView = (ViewGroup) adQueue.peek();
                                if (adView != null) {
                                    items.add(new GoogleBannerAd(adView));
                                }
                            }

                            if (index + 1 == 40 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                                ViewGroup adView = (ViewGroup) adQueue.peek();
                                if (adView != null) {
                                    items.add(new GoogleBannerAd(adView));
                                }
                            }

                            if (index + 1 == 50 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
                                ViewGroup adView = (ViewGroup) adQueue.peek();
                                if (adView != null) {
                                    items.add(new GoogleBannerAd(adView));
                                }
                            }

                            items.add(_item);
                        }

                        mapped.add(Unit.INSTANCE);
                        index++;
                    }
                }

                BookmarkDatabase bookmarkDatabase = homeFeedViewModel.dispatcher;
                // reloadBookmarks is called before reading whenever the repository is still null.
                if (bookmarkDatabase.bookmarkRepository == null) {
                    bookmarkDatabase.reloadBookmarks();
                }

                List<BookmarkEntry> bookmarks = (List<BookmarkEntry>) bookmarkDatabase.bookmarkRepository.d();

                // A null or empty bookmark result omits the whole section, including its title.
                if (bookmarks != null && !bookmarks.isEmpty()) {
                    items.add(new TitleItem("Ingat Baca Nanti", "Lihat Semua", "bookmark"));

                    ArrayList<Article> articles = new ArrayList<>();

                    for (BookmarkEntry entry : bookmarks) {
                        // requireNonNull throws a NullPointerException if any copied bookmark
                        // field is null, which aborts the whole build.
                        articles.add(new Article(
                                2,
                                Objects.requireNonNull(entry.title),
                                Objects.requireNonNull(entry.url),
                                Objects.requireNonNull(entry.imageUrl),
                                Objects.requireNonNull(entry.channelId),
                                Objects.requireNonNull(entry.channelName)
                        ));
                    }

                    items.add(new ArticleListHorizontal(articles));
                }

                // The paging item is added only when more than ten articles arrived, matching the
                // ten-article cap above.
                if (articleModels != null && articleModels.size() > 10) {
                    items.add(new PagingItem());
                }

                // The finished list goes to errorLive.k, then false goes to stateLive.k, in that
                // order.
                homeFeedViewModel.errorLive.k(items);
                homeFeedViewModel.stateLive.k(false);
                return Unit.INSTANCE;
            case 3:
                Throwable throwable = (Throwable) arg1;
                Unit unit = (Unit) arg2;
                CoroutineContext coroutineContext = (CoroutineContext) arg3;
                // The owner is cleared through the atomic field updater before release is called;
                // the callback arguments are ignored.
                MutexLock.OWNER_UPDATER.set((MutexLock) payload, null);
                ((MutexLock) payload).release(null);
                return Unit.INSTANCE;
            case 4:
                // Forwards the three arguments unchanged apart from casts and returns the view
                // model's result as is.
                return PlayViewModel.onRetrieveQuizScoreSuccess(
                        (PlayViewModel) payload,
                        (Boolean) arg1,
                        (List) arg2,
                        (Score) arg3
                );
            // Disposes the payload and ignores the failure cause and context.
            case 5:
                Throwable cause = (Throwable) arg1;
                Unit unit2 = (Unit) arg2;
                CoroutineContext ctx = (CoroutineContext) arg3;
                ((PendingOperation) payload).dispose();
                return Unit.INSTANCE;
            default:
                LayoutScope scope = (LayoutScope) arg1;
                MeasurableItem placeable = (MeasurableItem) arg2;
                OffsetValue constraints = (OffsetValue) arg3;
                ScreenViewModel viewModel = (ScreenViewModel) payload;

                // The child is measured once with the incoming constraints, and its size becomes
                // this layout's size.
                LayoutItem main = placeable.measure(constraints.value);

                int newCenter;
                // When areEqual reports the two values equal, the center line is half the width in
                // Vertical mode and half the height otherwise; for example, a 200 by 80 child in
                // Vertical mode gives 100. Otherwise the position comes from roundToPx.
                if (FloatSize.areEqual(Float.NaN, Float.NaN)) {
                    if (viewModel.colorMode == ColorMode.Vertical) {
                        newCenter = main.width / 2;
                    } else {
                        newCenter = main.height / 2;
                    }
                } else {
                    newCenter = scope.roundToPx(Float.NaN);
                }

                int mainWidth = main.width;
                int mainHeight = main.height;

                // The center position is published as the CENTER alignment line so parents can
                // align on it.
                AlignmentKey paddingOption = LayoutKeys.CENTER;
                Integer paddingValue = newCenter;
                Map alignmentLines = MapUtils.mapOf(new Pair<>(paddingOption, paddingValue));

                return scope.layout(mainWidth, mainHeight, alignmentLines, new PlacementAction(main, 5));
        }
    }

    public DispatchFunction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
