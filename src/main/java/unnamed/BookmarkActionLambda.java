/*
 * Runs as the callback for bookmark results, with kind choosing one of four behaviours on a
 * BookmarkViewModel. Kinds 0 and 2 launch one BookmarkItemTask per item in the view model's scope,
 * passing 0 or 1 respectively. Kind 1 publishes a copy of the list as bookmarkList, advances
 * pageNumber and clears loadingState. Any other kind first writes unseen items to the bookmark
 * table. It then merges the page into bookmarkList around a trailing LoadMoreItem, according to
 * pageNumber and totalPages.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookmarkActionLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value takes
     * the default.
     */
    public final int kind;
    public final BookmarkViewModel viewModel;

    @Override
    public final Object invoke(Object items, Object totalPages) {
        switch (kind) {
            case 0: {
                // Both arguments must be non-null, because the getClass calls throw
                // NullPointerException otherwise. A totalPages that is not an Integer fails the
                // cast with ClassCastException.
                List cachedHistory = (List) items;
                ((Integer) totalPages).getClass();
                cachedHistory.getClass();
                // An empty list launches nothing and returns at once.
                if (!cachedHistory.isEmpty()) {
                    Iterable<ArticleListItem2> cachedHistory_ = cachedHistory;
                    ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(cachedHistory_, 10));

                    for (ArticleListItem2 cachedItem : cachedHistory_) {
                        destination.add(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkItemTask(viewModel, cachedItem, null, 0)));
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                List bookmarks_ = (List) items;
                ((Integer) totalPages).getClass();
                bookmarks_.getClass();

                // The caller's list is copied into a new ArrayList, so bookmarkList receives its
                // own list object.
                ArrayList destination = new ArrayList();
                destination.addAll(bookmarks_);
                viewModel.pageNumber++;
                viewModel.bookmarkList.setValue(destination);
                viewModel.loadingState.setValue(false);

                return Unit.INSTANCE;
            }
            case 2: {
                List bookmarks_ = (List) items;
                ((Integer) totalPages).getClass();
                bookmarks_.getClass();
                if (!bookmarks_.isEmpty()) {
                    Iterable<ArticleListItem2> cachedHistory_ = bookmarks_;
                    ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(cachedHistory_, 10));

                    for (ArticleListItem2 cachedItem : cachedHistory_) {
                        destination.add(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkItemTask(viewModel, cachedItem, null, 1)));
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                List bookmarks_ = (List) items;
                // Unlike the other kinds, this one uses totalPages as the last page number. A null
                // value fails when it is unboxed.
                int maxPage = (Integer) totalPages;
                bookmarks_.getClass();

                ArrayList bookmarkItems = new ArrayList();
                Iterable<ArticleListItem2> bookmarks = bookmarks_;

                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(bookmarks, 10));

                for (ArticleListItem2 cachedItem : bookmarks) {
                    // Only items whose guid is missing from getBookmarkGuids touch the database.
                    // The rest just add Unit.
                    if (!viewModel.database.getBookmarkGuids().contains(cachedItem.getGuid())) {
                        BookmarkDatabase bookmarkDb = viewModel.database;
                        String guid_ = cachedItem.getGuid(), channelId_ = cachedItem.getChannel(), title_ = cachedItem.getTitle(), date_ = cachedItem
                                                                                                                                    .getCreatedAt(), thumb_ = cachedItem.getThumb();
                        // The query, write, reload and close for one item all run while holding
                        // the BookmarkDatabase monitor.
                        synchronized (bookmarkDb) {
                            SQLiteDatabase db = bookmarkDb.getWritableDatabase();
                            String guid = guid_;
                            String channelId = channelId_;
                            String title = title_;
                            String date = date_;
                            String thumb = thumb_;
                            Cursor cursor = db.rawQuery("SELECT * FROM bookmark WHERE guid =?", new String[] { guid });
                            // Toggles the row: a guid already present is deleted. Otherwise a row
                            // with guid, channel, title, date and thumb is inserted.
                            if (cursor.getCount() > 0) {
                                db.delete("bookmark", "guid=?", new String[] { guid });
                            } else {
                                ContentValues values = new ContentValues();
                                values.put("guid", guid);
                                values.put("channel", channelId);
                                values.put("title", title);
                                values.put("date", date);
                                values.put("thumb", thumb);
                                db.insert("bookmark", null, values);
                            }

                            bookmarkDb.reloadBookmarks();
                            cursor.close();
                            db.close();
                        }
                        destination.add(Unit.INSTANCE);
                    } else {
                        destination.add(Unit.INSTANCE);
                    }
                }

                bookmarkItems.addAll(bookmarks_);
                // First page: the list becomes this page followed by a LoadMoreItem, and
                // pageNumber advances to 2.
                if (viewModel.pageNumber == 1) {
                    bookmarkItems.add(new LoadMoreItem());
                    viewModel.pageNumber++;
                    viewModel.bookmarkList.setValue(bookmarkItems);
                } else if (viewModel.pageNumber == maxPage) {
                    List list2a = (List) viewModel.bookmarkList.getValue();
                    ArrayList list2 = new ArrayList(list2a == null ? CollectionsKt.emptyList() : list2a);
                    // The current list must be non-empty. With null or an empty list the index is
                    // -1, and addAll throws IndexOutOfBoundsException.
                    list2.addAll(list2.size() - 1, bookmarkItems);
                    list2.remove(list2.size() - 1);
                    viewModel.bookmarkList.setValue(list2);
                } else {
                    viewModel.pageNumber++;
                    List list2b = (List) viewModel.bookmarkList.getValue();
                    ArrayList list2 = new ArrayList(list2b == null ? CollectionsKt.emptyList() : list2b);
                    list2.addAll(list2.size() - 1, bookmarkItems);
                    viewModel.bookmarkList.setValue(list2);
                }

                // loadingState is cleared only after bookmarkList has been set, in every page
                // branch.
                viewModel.loadingState.setValue(false);

                return Unit.INSTANCE;
            }
        }
    }

    public BookmarkActionLambda(BookmarkViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
