package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

import retrofit2.Call;

public final class PageViewModel extends BaseViewModel {
    public final PendingRequest repository;
    public final BookmarkDatabase dispatcher;

    public final MutableLiveData2 stateData;
    public final MutableLiveData2 stateLive = new MutableLiveData2();

    public final MutableLiveData2 errorData;
    public final MutableLiveData2 errorLive = new MutableLiveData2();

    public final ArrayList pendingKeys = new ArrayList();
    public int currentPage = 1;
    public int pageSize = 2;

    public final MutableLiveData2 resultsData;
    public final MutableLiveData2 resultsLive = new MutableLiveData2();

    public final ArrayList pendingRequests = new ArrayList();
    public final ArrayDeque retryQueue = new ArrayDeque();
    public boolean loading;
    public boolean hasMore;

    public PageViewModel(PendingRequest repository, BookmarkDatabase dispatcher) {
        super();
        this.repository = repository;
        this.dispatcher = dispatcher;
        // Each public ...Data field is the same object as its ...Live field.
        this.stateData = this.stateLive;
        this.errorData = this.errorLive;
        this.resultsData = this.resultsLive;
    }

    /**
     * Restarts paging at page 1 and clears pending keys, then requests that page.
     */
    public final void update() {
        currentPage = 1;
        hasMore = false;
        loading = false;
        pendingKeys.clear();
        stateLive.setValue(Boolean.TRUE);
        int page = currentPage;
        DispatchFunction function = new DispatchFunction(this, 2);
        ArticlesCallback callback = new ArticlesCallback(this, 2);

        PendingRequest request = this.repository;

        // Only one request runs at a time. If one is in progress nothing is sent, though stateLive
        // has already been set to TRUE.
        if (!request.inProgress) {
            request.inProgress = true;

            String userId;
            if (AppPreferences.isLoggedIn()) {
                UserProfile user = AppPreferences.getCurrentUser();
                if (user != null) {
                    userId = user.getUserId();
                } else {
                    userId = null;
                }
                // If logged in with no stored user, this throws NullPointerException instead of
                // sending a null id.
                userId.getClass();
            } else {
                // Signed-out users are sent the id "0".
                userId = "0";
            }

            ArticleApi api = request.request.api;
            if (api != null) {
                Call call = api.getInterestArticles(userId, page);
                if (call != null) {
                    call.enqueue(new FragmentIndexBinding(function, request, callback, 12));
                }
            }
        }
    }
}
