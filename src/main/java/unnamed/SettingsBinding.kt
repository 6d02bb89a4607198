package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The settings screen's views as SettingsFragment looks them up: the scrolling root (given twice,
 * as the root and as the scroll view), its rows, the user box and the subscription warning.
 */
class SettingsBinding(
    val rootScroll: NestedScrollView,
    val fontSize: TextView,
    val aboutUs: TextView,
    val account: LinearLayout,
    val bookmark: TextView,
    val currentAppTheme: TextView,
    val devicesList: TextView,
    val emailToUs: TextView,
    val like: TextView,
    val loginButton: TextView,
    val makeAccount: TextView,
    val myHistoryTicket: TextView,
    val myTicket: TextView,
    val scrollView: NestedScrollView,
    val notification: TextView,
    val setAppTheme: LinearLayout,
    val setInterest: TextView,
    val subsWarningClose: ImageView,
    val subscriptionPackage: TextView,
    val updateBox: LinearLayout,
    val userBox: ConstraintLayout,
    val userEmail: TextView,
    val userImage: ImageView,
    val username: TextView,
    val warning: TextView,
    val warningBox: ConstraintLayout,
    val viewCreateAccount: View,
    val viewSubscription: View
)
