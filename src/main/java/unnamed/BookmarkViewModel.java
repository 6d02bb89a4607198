/*
 * Manages the user's bookmarks on one of two paths. A logged-in user's bookmarks go through the
 * remote content requester by guid; otherwise they live in the local SQLite bookmark table.
 * Results reach the UI through MutableLiveData pairs, where each view field is the same object as
 * its backing field. One-off events go through a rendezvous channel exposed as a flow. pageNumber
 * drives remote paging, and loadLocalBookmarks reads, cleans and publishes the local table in one
 * synchronous pass.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BookmarkViewModel extends ViewModel {
    public final BookmarkDatabase database;
    public final ContentRequester bookmarkStore;
    public final EventTracker tracker;
    public final MutableLiveData<List<ListItem>> bookmarkList;
    /**
     * Same instance as bookmarkList, so a value set on one is observed through the other; the
     * other *View fields follow the same pattern.
     */
    public final MutableLiveData<List<ListItem>> bookmarkListView;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> loadingStateView;
    public final MutableLiveData actionState;
    public final MutableLiveData actionStateView;
    public final MutableLiveData resultState;
    public final MutableLiveData resultStateView;
    public final MutableLiveData statusState;
    public final MutableLiveData statusStateView;
    
    /**
     * Capacity 0 with SUSPEND makes this a rendezvous channel: a send suspends until a collector
     * of eventFlow takes the event.
     */
    public final Channel eventChannel;
    /**
     * receiveAsFlow hands each event to a single collector; events are not broadcast to all of
     * them.
     */
    public final Flow eventFlow;
    /**
     * Page passed to loadInteractions. It starts at 1, and the loading state is raised only while
     * it is 1.
     */
    public int pageNumber;

    public BookmarkViewModel(final ContentRequester contentRequester, final BookmarkDatabase databaseHelper, final EventTracker tracker) {
        // Kotlin-style null checks: a null argument throws NullPointerException before any field
        // is assigned.
        contentRequester.getClass();
        databaseHelper.getClass();
        tracker.getClass();
        this.bookmarkStore = contentRequester;
        this.database = databaseHelper;
        this.tracker = tracker;
        this.bookmarkList = new MutableLiveData();
        this.bookmarkListView = this.bookmarkList;
        this.loadingState = new MutableLiveData();
        this.loadingStateView = this.loadingState;
        this.actionState = new MutableLiveData();
        this.actionStateView = this.actionState;
        this.resultState = new MutableLiveData();
        this.resultStateView = this.resultState;
        this.statusState = new MutableLiveData();
        this.statusStateView = this.statusState;
        this.eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.eventChannel);
        this.pageNumber = 1;
    }

    public final void addBookmark(final BookmarkItem bookmarkItem) {
        bookmarkItem.getClass();
        // Logged in: the bookmark is added remotely by guid. Logged out: the local row is toggled
        // and a coroutine then runs.
        if (AppPreferences.INSTANCE.isLoggedIn()) {
            final String guid = bookmarkItem.guid;
            guid.getClass();
            final OnAttachedCallback onAttachedCallback = new OnAttachedCallback(21, this, bookmarkItem);
            final NodeFactory nodeFactory = new NodeFactory(21);
            this.bookmarkStore.addReaction("bookmark", guid, onAttachedCallback, nodeFactory);
        }
        else {
            final String guid = bookmarkItem.guid;
            final String title = bookmarkItem.title;
            final String channel = bookmarkItem.channel;
            final Long id = bookmarkItem.id;
            final String thumb = bookmarkItem.thumb;
            // Runs synchronously on the calling thread, before the coroutine below is launched.
            this.database.toggleBookmark(guid, channel, title, thumb, id);
            // Launched in viewModelScope, so the coroutine is cancelled if the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkCoroutine(this, null, 1));
        }
    }

    /**
     * Same two-path flow as addBookmark, keyed by the video id. On the local path the published
     * date is passed where addBookmark passes the item id.
     */
    public final void addVideoBookmark(final VideoAnalyticData videoAnalyticData) {
        videoAnalyticData.getClass();
        final String videoId = videoAnalyticData.getVideoId();
        if (AppPreferences.INSTANCE.isLoggedIn()) {
            final OnAttachedCallback onAttachedCallback = new OnAttachedCallback(20, this, videoAnalyticData);
            final NodeFactory nodeFactory = new NodeFactory(17);
            this.bookmarkStore.addReaction("bookmark", videoId, onAttachedCallback, nodeFactory);
        }
        else {
            final String contentKanal = videoAnalyticData.getContentKanal();
            final String contentTitle = videoAnalyticData.getContentTitle();
            final Long contentPublishedDate = videoAnalyticData.getContentPublishedDate();
            final String imageUrl = videoAnalyticData.getImageUrl();
            this.database.toggleBookmark(videoId, contentKanal, contentTitle, imageUrl, contentPublishedDate);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkCoroutine(this, null, 3));
        }
    }

    /**
     * The id is not null-checked on either path. Logged in, it goes to deleteReaction;
     * otherwise the local row with that id is deleted.
     */
    public final void removeBookmark(final String guid) {
        if (AppPreferences.INSTANCE.isLoggedIn()) {
            final OnAttachedCallback onAttachedCallback = new OnAttachedCallback(19, this, guid);
            final NodeFactory nodeFactory = new NodeFactory(16);
            this.bookmarkStore.deleteReaction("bookmark", guid, onAttachedCallback, nodeFactory);
        }
        else {
            this.database.deleteBookmark(guid);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkCoroutine(this, null, 5));
        }
    }

    /**
     * Requests one page of remote bookmark interactions. Results and errors arrive later through
     * the two lambdas, which hold this view model.
     */
    public final void loadRemoteBookmarks() {
        // Only the first page raises loadingState, so loading later pages does not set it.
        if (this.pageNumber == 1) {
            this.loadingState.setValue(Boolean.TRUE);
        }
        final int pageNumber = this.pageNumber;
        final BookmarkActionLambda changeAction = new BookmarkActionLambda(this, 3);
        final BookmarkErrorLambda errorAction = new BookmarkErrorLambda(this, 3);
        this.bookmarkStore.loadInteractions("bookmark", pageNumber, changeAction, errorAction);
    }

    /**
     * Reads every local row, deletes incomplete ones and publishes the display list in one pass.
     * Because setValue is used, this must be called on the main thread.
     */
    public final void loadLocalBookmarks() {
        this.loadingState.setValue(Boolean.TRUE);
        final ArrayList list = new ArrayList();
        final BookmarkDatabase bookmarkDatabase = this.database;
        ArrayList allListBookmark;
        // Locks the database object, the same monitor used by the per-row delete below, so reads
        // and deletes on it do not interleave.
        synchronized (bookmarkDatabase) {
            allListBookmark = new ArrayList();
            final SQLiteDatabase writableDatabase = bookmarkDatabase.getWritableDatabase();
            // Newest rows first, by descending id.
            final Cursor cursor = writableDatabase.rawQuery("SELECT * FROM bookmark ORDER BY id DESC", null);
            // moveToFirst is false for an empty table, and then allListBookmark stays empty.
            if (cursor.moveToFirst()) {
                do {
                    final BookmarkEntry entry = new BookmarkEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    entry.guid = cursor.getString(cursor.getColumnIndexOrThrow("guid"));
                    entry.channel = cursor.getString(cursor.getColumnIndexOrThrow("channel"));
                    entry.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    entry.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    entry.thumb = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
                    allListBookmark.add(entry);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // The database handle is closed after each read and is opened again for each delete.
            writableDatabase.close();
            // The repository LiveData is created on first use; postValue delivers the row list
            // asynchronously on the main thread.
            if (bookmarkDatabase.bookmarkRepository == null) {
                bookmarkDatabase.bookmarkRepository = new MutableLiveData();
            }
            bookmarkDatabase.bookmarkRepository.postValue(allListBookmark);
        }
        // An empty table gives only the empty-state item. Otherwise a login prompt comes first
        // when the user is logged out.
        if (!allListBookmark.isEmpty()) {
            if (!AppPreferences.INSTANCE.isLoggedIn()) {
                list.add(new LoginPromptItem());
            }
            final ArrayList bookmarkList1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(allListBookmark, 10));
            final int size = allListBookmark.size();
            int i = 0;
            while (i < size) {
                final BookmarkEntry bookmarkEntry = (BookmarkEntry) allListBookmark.get(i);
                i++;
                final String guid = bookmarkEntry.guid;
                Object unit;
                String channel;
                String date;
                String title;
                // A row becomes an article only if guid, channel, date and title are all non-null
                // and non-blank; thumb may be null. For example, a row whose title is "  " is
                // deleted instead.
                if (guid != null && !StringsKt.isBlank(guid) && (channel = bookmarkEntry.channel) != null && !StringsKt.isBlank(channel)
                        && (date = bookmarkEntry.date) != null && !StringsKt.isBlank(date)
                        && (title = bookmarkEntry.title) != null && !StringsKt.isBlank(title)) {
                    final String entryGuid = bookmarkEntry.guid;
                    entryGuid.getClass();
                    final String entryChannel = bookmarkEntry.channel;
                    entryChannel.getClass();
                    final String entryDate = bookmarkEntry.date;
                    entryDate.getClass();
                    final String thumb = bookmarkEntry.thumb;
                    final String entryTitle = bookmarkEntry.title;
                    entryTitle.getClass();
                    unit = list.add(new ArticleListItem2(entryGuid, entryTitle, thumb, entryDate, entryChannel, "", ""));
                }
                else {
                    // Incomplete rows are removed from the local store
                    final BookmarkDatabase database = this.database;
                    final long id = bookmarkEntry.id;
                    // Rows are deleted by id while the loop walks the in-memory copy, so the
                    // iteration is not affected. reloadBookmarks runs even when no row matched the
                    // id.
                    synchronized (database) {
                        final SQLiteDatabase writableDatabase = database.getWritableDatabase();
                        final Cursor cursor = writableDatabase.rawQuery("SELECT * FROM bookmark WHERE id =?",
                                new String[]{String.valueOf(id)});
                        // The delete runs only when the SELECT found the row.
                        if (cursor.getCount() > 0) {
                            writableDatabase.delete("bookmark", "id=?", new String[]{String.valueOf(id)});
                        }
                        database.reloadBookmarks();
                        cursor.close();
                        writableDatabase.close();
                    }
                    unit = Unit.INSTANCE;
                }
                bookmarkList1.add(unit);
            }
        }
        else {
            list.add(new EmptyStateItem());
        }
        // The list is the optional prompt followed by the valid articles in id-descending order.
        // For example, three rows with one blank title while logged out give [LoginPromptItem,
        // article, article]. If every row is incomplete, the list holds at most the prompt and no
        // empty-state item.
        this.bookmarkList.setValue(list);
        this.loadingState.setValue(Boolean.FALSE);
    }
}
