/*
 * Loads a personalised feed page and publishes it through LiveData. update resets paging and sets
 * the loading state to true. Unless a request is already in flight, it asks the API for interest
 * articles for the user id, or "0". A successful response becomes a list of rows: titles, activity
 * and interest lists, articles with a suggestion row, ad slots drawn from pendingRequests, and
 * bookmarks. Success and failure both end with loading set to false; a failure also publishes its
 * exception.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class PageViewModel extends ViewModel {
    public final PendingRequest repository;
    public final BookmarkDatabase dispatcher;

    /**
     * stateData, errorData and resultsData are the same objects as stateLive, errorLive and
     * resultsLive, assigned in the constructor.
     */
    public final MutableLiveData stateData;
    public final MutableLiveData stateLive = new MutableLiveData();

    public final MutableLiveData errorData;
    public final MutableLiveData errorLive = new MutableLiveData();

    /**
     * Collects every article model received; update empties it.
     */
    public final ArrayList pendingKeys = new ArrayList();
    public int currentPage = 1;
    public int pageSize = 2;

    public final MutableLiveData resultsData;
    public final MutableLiveData resultsLive = new MutableLiveData();

    /**
     * Holds the ad container views. Each feed build copies them into retryQueue, so a view fills
     * at most one slot per build while this list keeps them all.
     */
    public final ArrayList pendingRequests = new ArrayList();
    public final ArrayDeque retryQueue = new ArrayDeque();
    public boolean loading;
    public boolean hasMore;

    public PageViewModel(PendingRequest repository, BookmarkDatabase dispatcher) {
        super();
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.stateData = this.stateLive;
        this.errorData = this.errorLive;
        this.resultsData = this.resultsLive;
    }

    public final void update() {
        currentPage = 1;
        hasMore = false;
        loading = false;
        pendingKeys.clear();
        // Set before the in-progress check, so a call made while a request is running still shows
        // loading until that request finishes.
        stateLive.setValue(Boolean.TRUE);
        // Always 1 here, since currentPage was just reset.
        int page = currentPage;

        PendingRequest request = this.repository;

        // inProgress lets one request run at a time. Both callbacks clear it before doing anything
        // else.
        if (!request.inProgress) {
            request.inProgress = true;

            String userId;
            if (AppPreferences.INSTANCE.isLoggedIn()) {
                UserProfile user = AppPreferences.INSTANCE.getUser();
                if (user != null && user.getUserId() != null) {
                    userId = user.getUserId();
                } else {
                    // Logged in with no stored user id: sent as signed out.
                    userId = "0";
                }
                userId.getClass();
            } else {
                userId = "0";
            }

            KompasApiService api = request.request.getApiService();
            if (api != null) {
                Call<ForYouResponse> call = api.getInterestArticles(userId, page);
                if (call != null) {
                    call.enqueue(new Callback<ForYouResponse>() {
                        @Override
                        public void onResponse(Call<ForYouResponse> call, Response<ForYouResponse> response) {
                            request.inProgress = false;
                            ForYouResponse body = response.body();
                            // A non-2xx response or an empty body is reported as an HttpException.
                            if (!response.isSuccessful() || body == null) {
                                showError(new HttpException(response));
                                return;
                            }
                            ArrayList suggestions = null;
                            if (body.getRekomendasi() != null) {
                                suggestions = new ArrayList();
                                for (ArticleHorizontal item : body.getRekomendasi()) {
                                    // Items without an article are left out.
                                    if (item.getArticle() != null) suggestions.add(item.getArticle());
                                }
                            }
                            ArrayList articles = null;
                            if (body.getLatest() != null) {
                                articles = new ArrayList();
                                for (ArticleData item : body.getLatest()) {
                                    if (item.toArticleModel() != null) articles.add(item.toArticleModel());
                                }
                            }
                            showFeed(body.getRekomendasiKanal(), suggestions, articles);
                        }

                        @Override
                        public void onFailure(Call<ForYouResponse> call, Throwable t) {
                            request.inProgress = false;
                            showError(t instanceof Exception ? (Exception) t : new Exception(t));
                        }
                    });
                }
            }
        }
    }

    /** The request failed: errorData gets the cause, and loading ends. */
    private void showError(Exception error) {
        errorLive.setValue(error);
        stateLive.setValue(false);
    }

    /**
     * Builds the feed from the channel recommendations (topStory), the suggested articles and the
     * articles; when one is null, its section is left out.
     */
    private void showFeed(List topStory, List suggestions, List articleModels) {
        ArrayList items = new ArrayList<>();

        ArrayDeque adQueue = retryQueue;
        adQueue.clear();
        adQueue.addAll(pendingRequests);
        // Ads appear only for users who are not subscribed and allow ads.
        boolean showAds = !AppPreferences.INSTANCE.isSubscribed() && AppPreferences.INSTANCE.getAllowAds();

        // If the queue is empty, an ad slot is simply skipped.
        if (showAds && adQueue.peek() != null) {
            items.add(new GoogleBannerAd(6, (ViewGroup) adQueue.poll()));
        }
        items.add(new TitleItem("Aktivitasmu", null, null));
        items.add(new ActivityListItem());
        items.add(new TitleItem("Sesuai Minatmu", null, null));
        if (topStory != null) {
            items.add(new InterestListItem(new ArrayList(topStory)));
        }
        if (!AppPreferences.INSTANCE.isNotificationEnabled()) {
            items.add(new NotificationPromptItem());
        }

        if (articleModels != null) {
            pendingKeys.addAll(articleModels);
            // At most the first 10 articles become rows. Example: with 12 articles, 10 rows are
            // added and a paging row follows at the end. With 4 articles the fifth position is
            // never reached, so the suggestion row is left out.
            for (int index = 0; index < articleModels.size() && index < 10; index++) {
                // Positions are 1-based, so the suggestion row comes just before the fifth article.
                if (index + 1 == 5 && suggestions != null) {
                    items.add(new TitleItem("Mungkin Kamu Suka Ini", null, null));
                    items.add(new ArticleListHorizontal(new ArrayList(suggestions)));
                }
                // The ads before the sixth and tenth articles each take a new view from the queue.
                if ((index + 1 == 6 || index + 1 == 10) && showAds && adQueue.peek() != null) {
                    items.add(new GoogleBannerAd(6, (ViewGroup) adQueue.poll()));
                }
                items.add(articleModels.get(index));
            }
        }

        // Bookmarks are reloaded only while the repository is still null; after that its value is
        // read as it stands.
        if (dispatcher.bookmarkRepository == null) {
            dispatcher.reloadBookmarks();
        }
        // The repository's value may be null, and then the bookmark section is left out.
        List<BookmarkEntry> bookmarks = dispatcher.bookmarkRepository.getValue();
        if (bookmarks != null && !bookmarks.isEmpty()) {
            items.add(new TitleItem("Ingat Baca Nanti", "Lihat Semua", "bookmark"));
            ArrayList<Article> articles = new ArrayList<>();
            for (BookmarkEntry entry : bookmarks) {
                articles.add(new Article(2, entry.guid, entry.channel, entry.title, entry.date, entry.thumb));
            }
            items.add(new ArticleListHorizontal(articles));
        }

        if (articleModels != null && articleModels.size() > 10) {
            items.add(new PagingItem());
        }

        // Results are published before loading is turned off.
        resultsLive.setValue(items);
        stateLive.setValue(false);
    }
}
