/*
 * Handles taps in an article or comment options dialog, picking the behaviour from the integer
 * actionId fixed at construction. Id 1 toggles a bookmark, id 2 shares, id 0 opens the article
 * detail, id 3 closes, id 4 reports a comment, id 5 deletes one and any other id edits one.
 * Bookmarks go to a view model when the user is logged in and to the local database otherwise.
 * Delete and edit are passed back to the previous back stack entry through its SavedStateHandle
 * key "selected_comment_action". Every branch except id 0 dismisses the dialog.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.detail.DetailFragmentDirections
import com.belneza.kompas.official.foryou.ArticleDialogFragment
import com.useinsider.insider.Insider
import org.koin.java.KoinJavaComponent

/**
 * The fragment supplies the article fields, helpers and navigation; actionId decides which single
 * branch runs on each click.
 */
class ArticleDialogActionListener(
    val fragment: ArticleDialogFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            1 -> {
                // Add or remove bookmark
                val bookmark = with(fragment) {
                    BookmarkItem(guid).also {
                        it.title = title
                        it.channel = channel
                        it.thumb = thumbnail
                    }
                }
                // The view model is looked up from Koin on each click rather than held by the
                // listener.
                val bookmarks = KoinJavaComponent.get<BookmarkViewModel>(BookmarkViewModel::class.java)

                // The fragment's bookmarked flag picks remove or add; the flag itself is not
                // changed here, because the dialog is dismissed afterwards.
                if (fragment.bookmarked) {
                    // Delete bookmark
                    when {
                        AppPreferences.isLoggedIn -> {
                            bookmarks.removeBookmark(fragment.guid)
                        }
                        else -> {
                            fragment.mDbSql.deleteBookmark(fragment.guid)
                        }
                    }

                    with(fragment) {
                        // The same logBookmark call runs for both removal and saving, so the log
                        // does not show which one happened.
                        appsFlyerLog.logBookmark(guid, channel, title, thumbnail, date)
                        dismiss()
                    }
                } else {
                    // Save bookmark
                    when {
                        AppPreferences.isLoggedIn -> {
                            bookmarks.addBookmark(bookmark)
                        }
                        else -> {
                            // When logged out, saving uses toggleBookmark while removal uses
                            // deleteBookmark.
                            fragment.mDbSql.toggleBookmark(
                                fragment.guid,
                                fragment.channel,
                                fragment.title,
                                fragment.thumbnail,
                                fragment.date
                            )
                        }
                    }

                    with(fragment) {
                        appsFlyerLog.logBookmark(guid, channel, title, thumbnail, date)
                        dismiss()
                    }

                    val path = "list_artikel"
                    // The Insider event and the analytics action below are sent only when saving.
                    // User id and login vendor are null when no user is stored.
                    Insider.Instance.tagEvent("add_bookmark").run {
                        addParameter("kmp_uid", AppPreferences.user?.userId)
                        addParameter("kmp_lgn", AppPreferences.user?.loginVendor)
                        addParameter("subscription", "${AppPreferences.isSubscribed}")
                        addParameter("guid", fragment.guid)
                        build()
                    }
                    fragment.analytics.logAction("content_interaction", "save", path)
                }

            }
            2 -> {
                val path = "list_artikel"
                fragment.analytics.logAction("content_interaction", "share", path)
                with(fragment) {
                    // The share sheet gets the article's title, channel and link.
                    dismiss()
                    // Null title, link or channel values are passed as empty strings.
                    viewModel.shareArticle(title ?: "", shareLink ?: "", channel ?: "", requireContext())
                }
            }
            0 -> {
                // Navigate to detail
                try {
                    // If navigation throws, the error is only logged and the dialog stays open.
                    fragment.findNavController().navigate(
                        ArticleDetailArgs(fragment.title, fragment.channel, fragment.shareLink, fragment.loginPrompt)
                    )
                } catch (e: Exception) {
                    AppLogger.logError(e)
                }

            }
            3 -> {
                fragment.dismiss()
            }
            4 -> {
                fragment.analytics.logAction("comment_interaction", "report", "comment")

                // Reporting needs a logged-in user; otherwise the login screen is opened instead.
                if (!AppPreferences.isLoggedIn) {
                    fragment.navigateToLogin()

                } else {
                    // Each argument goes through toString, so a missing "commentText" or
                    // "isParent" argument is sent as the text "null".
                    fragment.findNavController()
                        .navigate(
                            DetailFragmentDirections.navigateToReportComment(
                                fragment.guid.toString(),
                                fragment.loginStatus.toString(),
                                fragment.requireArguments().getString("commentText").toString(),
                                fragment.requireArguments().getString("isParent").toString()
                            )
                        )
                }
                // The dialog closes on both the login and the report paths.
                fragment.dismiss()
            }
            5 -> {

                // The delete request goes to the entry under the dialog (the comment list or the
                // article). When there is none, nothing is written, but the dialog still closes.
                if (!AppPreferences.isLoggedIn) {
                    fragment.navigateToLogin()

                } else {
                    val backStackCheck = fragment.findNavController()
                    val nextBackStackEntry = backStackCheck.previousBackStackEntry

                    nextBackStackEntry?.savedStateHandle?.set("selected_comment_action", "delete_comment")
                }
                fragment.dismiss()
            }
            else -> {
                // EDIT
                fragment.analytics.logAction("comment_interaction", "edit", "comment")
                if (!AppPreferences.isLoggedIn) {
                    fragment.navigateToLogin()
                } else {
                    val backStackCheck = fragment.findNavController()
                    val nextBackStackEntry = backStackCheck.previousBackStackEntry

                    // The previous screen tells edit from delete only by this value,
                    // "update_comment" versus "delete_comment". Unlike delete, edit also logs an
                    // analytics action.
                    nextBackStackEntry?.savedStateHandle?.set("selected_comment_action", "update_comment")
                }
                fragment.dismiss()
            }
        }


    }
}
