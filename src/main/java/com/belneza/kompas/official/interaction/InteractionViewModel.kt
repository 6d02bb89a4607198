/*
 * Keeps an article's like/dislike reaction and bookmarks in step between a remote data source and
 * local storage, and publishes the results to the UI through LiveData. Calls to dataSource take a
 * success callback and a failure callback. Success callbacks write to interactionDao or mDbSql,
 * while failures go to l0_2.a.d with a page label. Bookmark and like lists all share one LiveData
 * stream, plus a loading flag that brackets each fetch. The paged requests all read the shared
 * page field.
 */
package com.belneza.kompas.official.interaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belneza.kompas.official.database.a_2
import com.belneza.kompas.official.util.a_2 as ArticleAnalyticData
import com.belneza.kompas.official.util.i0_2
import com.belneza.kompas.official.util.l0_2
import d1.e
import d1.f_2
import f3.g_2
import kotlinx.coroutines.launch
import y1.b_2
import y1.c_2

class InteractionViewModel(
    private val dataSource: b_2,
    private val mDbSql: a_2,
    private val interactionDao: f_2
) : ViewModel() {

    /**
     * Holds the list shown by whichever list loader ran last; the bookmark and like loaders each
     * replace it entirely.
     */
    private val data = MutableLiveData<List<c_2>>()
    val dataState: LiveData<List<c_2>> = data

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    /**
     * Set to true or false from the stored reaction, or to null when the guid has no stored row.
     */
    private val reaction = MutableLiveData<Boolean>()
    val reactionState: LiveData<Boolean> = reaction

    private val bookmarkStatus = MutableLiveData<Boolean>()
    val bookmarkStatusState: LiveData<Boolean> = bookmarkStatus

    /**
     * Page number sent with every paged request. Nothing in this class changes it, so it stays at
     * 1 unless a caller sets it.
     */
    var page = 1

    fun checkIfReactionExist(guid: String) {
        viewModelScope.launch {
            val value = interactionDao.c(guid)
            if (value != null) {
                reaction.value = value.e()
            } else {
                reaction.value = null
            }
        }
    }

    /**
     * Toggles a reaction. If there is no stored row, or the stored reaction differs, the new one
     * is sent through dataSource.c and written with interactionDao.b. If the same reaction is
     * already stored, it is sent through dataSource.d and passed to interactionDao.a. For example,
     * with a stored like, a like tap takes the second path and reports "unlikeContent", while a
     * dislike tap takes the first path and reports "dislikeContent".
     */
    fun addReaction(isLike: Boolean, articleAnalyticData: ArticleAnalyticData) {
        viewModelScope.launch {
            val interactionType = if (isLike) "like" else "dislike"
            val guid = articleAnalyticData.o()!!

            val value = interactionDao.c(guid)
            if (value == null || value.e() != isLike) {
                dataSource.c(interactionType, guid, {
                    // The callback is not suspending, so the DAO write runs in its own coroutine;
                    // the event below is reported without waiting for that write to finish.
                    viewModelScope.launch {
                        interactionDao.b(
                            e(
                                guid,
                                g_2.a(articleAnalyticData.i()!!, "yyyy-MM-dd HH:mm:ss"),
                                articleAnalyticData.e()!!,
                                articleAnalyticData.n()!!,
                                articleAnalyticData.p()!!,
                                isLike
                            )
                        )
                    }
                    if (isLike) {
                        l0_2.a.h(
                            "likeContent",
                            "Interaction Widget",
                            articleAnalyticData
                        )
                    } else {
                        l0_2.a.h(
                            "dislikeContent",
                            "Interaction Widget",
                            articleAnalyticData
                        )
                    }
                }, {
                    l0_2.a.d("Detail Page", it)
                })
            } else {
                dataSource.d(interactionType, guid, {
                    viewModelScope.launch {
                        interactionDao.a(
                            e(
                                guid,
                                g_2.a(articleAnalyticData.i()!!, "yyyy-MM-dd HH:mm:ss"),
                                articleAnalyticData.e()!!,
                                articleAnalyticData.n()!!,
                                articleAnalyticData.p()!!,
                                isLike
                            )
                        )
                    }
                    if (isLike) {
                        l0_2.a.h(
                            "unlikeContent",
                            "Interaction Widget",
                            articleAnalyticData
                        )
                    } else {
                        l0_2.a.h(
                            "undislikeContent",
                            "Interaction Widget",
                            articleAnalyticData
                        )
                    }
                }, {
                    l0_2.a.d("Detail Page", it)
                })
            }
        }
    }

    /**
     * Fires two independent requests for the same page, one for likes and one for dislikes,
     * storing each item with the matching boolean. Failures are ignored, and the two callbacks may
     * arrive in either order.
     */
    fun syncLikeDislike() {
        dataSource.b("like", page, { list ->
            if (list.isNotEmpty()) {
                // map is used only for its side effect; one coroutine is launched per returned
                // item.
                list.map {
                    viewModelScope.launch {
                        interactionDao.b(
                            e(
                                it.e(),
                                it.d(),
                                it.b(),
                                it.g(),
                                it.f(),
                                true,
                                it.c()
                            )
                        )
                    }
                }
            }
        }, {

        })

        dataSource.b("dislike", page, { list ->
            if (list.isNotEmpty()) {
                list.map {
                    viewModelScope.launch {
                        interactionDao.b(
                            e(
                                it.e(),
                                it.d(),
                                it.b(),
                                it.g(),
                                it.f(),
                                false,
                                it.c()
                            )
                        )
                    }
                }
            }
        }, {

        })
    }

    fun checkBookmark(guid: String) {
        // The list of stored guids from mDbSql.l() is read again on every call.
        bookmarkStatus.value = mDbSql.l().contains(guid)
    }

    /**
     * Runs only while the flag from i0_2.a.q() is false. The flag becomes true only when the
     * upload succeeds or there is nothing to upload, so a failed upload is attempted again on the
     * next call.
     */
    fun syncLocalBookmarkFirstTime() {
        val prefEnable =
            i0_2.a.q()
        if (!prefEnable) {
            val getAllBookmark = mDbSql.c().value
            if (!getAllBookmark.isNullOrEmpty()) { // jika getAllBookmark memiliki data
                // Each stored guid is wrapped in a y1.f_2 to form the upload payload.
                val list = mutableListOf<y1.f_2>()
                val listBookmark = mDbSql.l()
                listBookmark.map { list.add(y1.f_2(it)) }

                dataSource.a(list, {
                    i0_2.a.F0(
                        true
                    )
                }, {
                    l0_2.a.d("Bookmark Page", it)
                })
            } else {
                i0_2.a.F0(true)
            }
        }
    }

    fun addBookmark(articleAnalyticData: ArticleAnalyticData) {
        val refreshToken =
            i0_2.a.B()
        // When the flag is true, the bookmark is saved locally only after the remote call
        // succeeds. Otherwise it is saved locally straight away.
        if (refreshToken) {
            dataSource.c("bookmark", articleAnalyticData.o()!!, {
                mDbSql.i(
                    articleAnalyticData.o(),
                    articleAnalyticData.e(),
                    articleAnalyticData.n(),
                    articleAnalyticData.i(),
                    articleAnalyticData.p()
                )
            }, {
                l0_2.a.d("Bookmark Page", it)
            })
        } else {
            mDbSql.i(
                articleAnalyticData.o(),
                articleAnalyticData.e(),
                articleAnalyticData.n(),
                articleAnalyticData.i(),
                articleAnalyticData.p()
            )
        }
    }

    fun deleteBookmark(guid: String) {
        val refreshToken =
            i0_2.a.B()
        if (refreshToken) {
            // After a successful remote delete, the local row is removed and the cloud list is
            // reloaded, so dataState reflects the server.
            dataSource.d("bookmark", guid, {
                mDbSql.b(guid)
                getCloudBookmarkList()
            }, {
                l0_2.a.d("Bookmark Page", it)
            })
        } else {
            mDbSql.b(guid)
        }
    }

    /**
     * Uploads every locally stored guid, then reloads the cloud list on success.
     */
    fun syncBookmarkList() {
        val list = mutableListOf<y1.f_2>()
        val listBookmark = mDbSql.l()
        listBookmark.map {
            list.add(y1.f_2(it))
        }

        dataSource.a(list, {
            getCloudBookmarkList()
        }, {
            l0_2.a.d("Bookmark Page", it)
        })
    }

    fun getCloudBookmarkList() {
        loading.value = true
        dataSource.b("bookmark", page, {
            val list = mutableListOf<c_2>()

            // Each remote entry whose guid is not yet stored locally is inserted, so the local
            // store gains cloud-only bookmarks. mDbSql.l() is queried again for every entry.
            it.map {
                if (!mDbSql.l().contains(it.e())) {
                    mDbSql.j(
                        it.e(),
                        it.b(),
                        it.g(),
                        it.d(),
                        it.f()
                    )
                }
            }

            list.addAll(it)
            data.value = list
            loading.value = false
        }, {
            l0_2.a.d("Bookmark Page", it)
            // On failure the local list is shown instead. That call clears loading itself, and the
            // next line clears it again.
            getLocalBookmarkList()
            loading.value = false
        })
    }

    fun getLocalBookmarkList() {
        loading.value = true
        val list = mutableListOf<c_2>()
        val bookmarkDbEntries = mDbSql.f()
        // With stored bookmarks, the list begins with a c_2.c_3 item followed by one item per row.
        // With none, it holds only a c_2.b_2 item.
        if (bookmarkDbEntries.isNotEmpty()) {
            list.add(c_2.c_3())
            bookmarkDbEntries.map {
                val guid = it.c
                val title = it.e
                val date = it.b
                val channel = it.f
                list.add(
                    c_2.a_2(
                        guid = guid,
                        title = title,
                        img = it.d,
                        date = date,
                        channelFrom = channel,
                        description = ""
                    )
                )
            }
        } else { // No Bookmark
            list.add(c_2.b_2())
        }
        data.value = list
        loading.value = false
    }

    /**
     * The result replaces dataState wholesale rather than being appended, so requesting another
     * page discards the earlier one.
     */
    fun getLikeList() {
        loading.value = true
        dataSource.b("like", page, {
            val list = mutableListOf<c_2>()
            list.addAll(it)
            data.value = list
            loading.value = false
        }, {
            l0_2.a.d("Liked Article Page", it)
            loading.value = false
        })
    }

    fun clearLiveData() {
        // Uses an empty list instead of null, so observers still receive a list.
        data.value = mutableListOf()
    }
}
