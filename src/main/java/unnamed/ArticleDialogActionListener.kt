package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belneza.kompas.official.foryou.ArticleDialogFragment
import kotlinx.coroutines.launch

/**
 * actionId picks the behaviour: 0 opens the detail, 1 toggles the bookmark, 2 shares, 3 only
 * dismisses, 4 reports, 5 deletes, and any other value edits.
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
                    ArticleBookmark(
                        guid = guid,
                        title = title.value,
                        caption = loginPrompt.value,
                        thumbnail = shareLink.value,
                        url = date.value
                    )
                }

                // The current bookmarked flag decides between removing and saving. Logged-in users
                // go through the view model, guests through the local database.
                if (fragment.bookmarked) {
                    // Delete bookmark
                    when {
                        AppPreferences.isLoggedIn() -> {
                            fragment.viewModel.removeBookmark(fragment.guid)
                        }
                        else -> {
                            fragment.mDbSql.deleteBookmark(fragment.guid)
                        }
                    }

                    // The same bookmark event is logged on removal and on save, and the dialog
                    // closes in both cases.
                    with(fragment) {
                        appsFlyerLogEvent.logBookmark(guid, loginPrompt.value, title.value, date.value, shareLink.value)
                        dismiss()
                    }
                } else {
                    // Save bookmark
                    when {
                        AppPreferences.isLoggedIn() -> {
                            fragment.viewModel.saveBookmark(bookmark)
                        }
                        else -> {
                            fragment.mDbSql.toggleBookmark(
                                fragment.guid,
                                fragment.loginPrompt.value,
                                fragment.title.value,
                                fragment.date.value,
                                fragment.shareLink.value
                            )
                        }
                    }

                    with(fragment) {
                        appsFlyerLogEvent.logBookmark(guid, loginPrompt.value, title.value, date.value, shareLink.value)
                        dismiss()
                    }

                    // The Insider event and the save analytics fire only when adding. When no user
                    // is stored, the uid and login values are put as null.
                    val path = "list_artikel"
                    InsiderLogger.instance.tagEvent("add_bookmark").run {
                        put("kmp_uid", AppPreferences.userKompas()?.userId)
                        put("kmp_lgn", AppPreferences.userKompas()?.loginVendor)
                        put("subscription", "${AppPreferences.isSubscribed()}")
                        put("guid", fragment.guid)
                        send()
                    }
                    fragment.analytics.logAction("content_interaction", "save", path)
                }

            }
            2 -> {
                val path = "list_artikel"
                fragment.analytics.logAction("content_interaction", "share", path)
                with(fragment) {
                    // emit suspends, so the dismiss and the share payload run inside the view
                    // lifecycle's coroutine scope.
                    viewLifecycleOwner.lifecycleScope.launch {
                        dismiss()
                        sharedFlow.emit(
                            ArticleShareResults(
                                shareContent = "${title.value}\n${loginPrompt.value}\n${date.value}\n\n$shareLink " ,
                                navigationIcon = R.drawable.ic_back,
                                shareTitle = "Bagikan via"
                            )
                        )
                    }
                }
            }
            0 -> {
                // Navigate to detail
                try {
                    // Any navigation exception is caught and logged, so a tap here never throws
                    // out of onClick.
                    fragment.findNavController().navigate(
                        ArticleDetailArgs(
                            guid = fragment.guid
                        )
                    )
                } catch (e: Exception) {
                    AppLogger.e()
                }

            }
            3 -> {
                fragment.dismiss()
            }
            4 -> {
                fragment.analytics.logAction("comment_interaction", "report", "comment")

                // Guests are sent to login instead of the report screen. The dialog is dismissed
                // either way.
                if (!AppPreferences.isLoggedIn()) {
                    fragment.navigateToLogin()

                } else {
                    fragment.findNavController()
                        .navigate(
                            ReportCommentArgs(
                                fragment.guid.toString(),
                                fragment.loginStatus.value.toString(),
                                fragment.thumbnail.value.toString(),
                                fragment.unusedLazy.value.toString()
                            )
                        )
                }
                fragment.dismiss()
            }
            5 -> {

                // The delete request goes to the entry returned by selectedComment(). When there
                // is no entry or saved state, nothing is written, but the dialog still closes.
                if (!AppPreferences.isLoggedIn()) {
                    fragment.navigateToLogin()

                } else {
                    val backStackCheck = fragment.findNavController()
                    val nextBackStackEntry = backStackCheck.selectedComment()

                    nextBackStackEntry?.savedState()?.put("delete_comment", "selected_comment_action")
                }
                fragment.dismiss()
            }
            else -> {
                // EDIT
                fragment.analytics.logAction("comment_interaction", "edit", "comment")
                // Reached for every actionId outside 0–5, so an unknown id behaves as edit.
                if (!AppPreferences.isLoggedIn()) {
                    fragment.navigateToLogin()
                } else {
                    val backStackCheck = fragment.findNavController()
                    val nextBackStackEntry = backStackCheck.selectedComment()

                    nextBackStackEntry?.savedState()?.put("update_comment", "selected_comment_action")
                }
                fragment.dismiss()
            }
        }


    }
}
