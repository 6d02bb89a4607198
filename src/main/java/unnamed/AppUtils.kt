/*
 * Shared UI helpers that keep no state of their own: each method works only from the Context,
 * Resources or activity it is given, plus AppPreferences and extensions such as toDate, toTimeAgo,
 * formatDate, toDrawable and toTimestamp. The two time-ago formatters share one rule: toTimeAgo
 * may return the sentinel "changeFormat", which switches them to an absolute date followed by "
 * WIB". The snackbar helpers pick an anchor bar from the activity layout, so those view ids must
 * exist there.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.appsflyer.AppsFlyerLib
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.ObActivity
import com.google.android.material.snackbar.Snackbar
import java.math.BigInteger
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale

object AppUtils {

    /**
     * Puts a LinkClickableSpan over each term's first match in text. Each span gets the whole term
     * list and its own index. Example: text "a b a" with terms ["a"] marks only characters 0..1.
     */
    fun highlightTerms(
        fragment: Fragment, text: String, terms: ArrayList<String>
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        for (index in 0 until terms.size) {
            // The search is case-sensitive and starts at index 0, so repeated matches and matches
            // in other letter cases stay plain.
            val start = text.indexOf(terms[index], startIndex = 0, ignoreCase = false)
            val end = start + terms[index].length
            // A term missing from text is skipped, and later terms are still highlighted.
            if (start == -1 || end == -1) continue
            spannableStringBuilder.setSpan(
                LinkClickableSpan(fragment, terms, index, text), start, end, 0
            )
        }
        return spannableStringBuilder
    }

    @JvmStatic
    fun formatTimeAgoFromString(resources: Resources, date: String): String {
        val now = Calendar.getInstance().time
        val datePub = date.toDate()
        val difference = now.time - datePub.time
        val timeAgo = difference.toTimeAgo(resources)
        return if (timeAgo == "changeFormat") {
            val oldDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val result = SimpleDateFormat(
                "dd MMM yyyy, HH:mm", Locale.getDefault()
            ).format(oldDateFormat.parse(date)) + " WIB"
            result
        } else {
            timeAgo
        }
    }

    @JvmStatic
    fun formatTimeAgo(date: Long, resources: Resources): String {
        val now = Calendar.getInstance().time
        val difference = now.time - date
        val timeAgo = difference.toTimeAgo(resources)
        return if (timeAgo == "changeFormat") {
            date.formatDate("dd MMM yyyy, HH:mm") + " WIB"
        } else {
            timeAgo
        }
    }

    /**
     * applyDimension scales by display density and toInt truncates, so 3dp at density 1.5 gives
     * 4.5, which returns 4.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Formats an IDR amount with no decimals, using the symbol placement of the default locale.
     * Every comma becomes a dot, so 15,000 reads 15.000. Zero gives "Rp0" for event_ticket,
     * "Gratis!" for an empty tag, and a formatted zero for any other tag.
     */
    fun formatPrice(price: Int, tag: String): String {
        val symbols: NumberFormat = NumberFormat.getCurrencyInstance()
        symbols.currency = Currency.getInstance("IDR")
        symbols.maximumFractionDigits = 0

        return if (price == 0 && tag == "event_ticket") {
            "Rp0"
        } else if (price == 0 && tag == "") {
            "Gratis!"
        } else {
            symbols.format(price).replace(",", ".")
        }
    }

    /**
     * Same as formatPrice without the zero cases, plus any "IDR" code that the locale prints is
     * replaced by "Rp".
     */
    fun formatRupiah(price: Int): String {
        val symbols: NumberFormat = NumberFormat.getCurrencyInstance()
        symbols.currency = Currency.getInstance("IDR")
        symbols.maximumFractionDigits = 0

        return symbols.format(price).replace("IDR", "Rp").replace(",", ".")
    }


    fun getLightModeDrawable(drawableRes: Int, context: Context): Drawable? {
        // Copies the configuration so the caller's configuration is not changed, then forces night
        // mode off. The drawable is therefore resolved from non-night resources even in dark mode.
        val config = Configuration(context.resources.configuration)
        config.uiMode = Configuration.UI_MODE_NIGHT_NO
        return drawableRes.toDrawable(context.createConfigurationContext(config))
    }

    /**
     * Keeps the fixed order below and lists only packages found installed, each as label, package
     * name and icon.
     */
    fun getShareTargets(context: Context): ArrayList<TripleValue<String, String, Drawable?>> {
        val availableApps = ArrayList<TripleValue<String, String, Drawable?>>()

        arrayOf(
            "Whatsapp" to "com.whatsapp",
            "X" to "com.twitter.android",
            "Facebook" to "com.facebook.katana",
            "IG Story" to "com.instagram.android",
            "Threads" to "com.barcelona.main",
            "Telegram" to "org.telegram.messenger",
        ).map { (name, packageName) ->
            val appInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The installed list is fetched again for each package. API 33 and later need the
                // flags object; older levels use the deprecated int overload.
                context.packageManager.getInstalledApplications(
                    PackageManager.ApplicationInfoFlags.of(0)
                ).find { it.packageName == packageName }
            } else {
                @Suppress("DEPRECATION") context.packageManager.getInstalledApplications(0)
                    .find { it.packageName == packageName }
            }

            appInfo?.let {
                val displayName = context.packageManager.getApplicationLabel(it).toString()
                try {
                    val icon =
                        context.packageManager.getApplicationIcon(packageName) // Get the app icon
                    availableApps.add(TripleValue(displayName, packageName, icon))
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the icon lookup fails, the app is still listed, with a null icon.
                    e.printStackTrace()
                    availableApps.add(TripleValue(displayName, packageName, null))
                }
            }
        }
        return availableApps
    }

    /**
     * Locale.ENGLISH keeps Latin digits whatever the device language. The date uses the device
     * time zone.
     */
    fun getTodayDate(): String = SimpleDateFormat(
        "yyyy-MM-dd", Locale.ENGLISH
    ).format(Calendar.getInstance().time)

    fun hideKeyboard(activity: FragmentActivity?) {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = activity?.currentFocus
        // If no view has focus, the token passed is null.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Returns false when no user or birthdate is stored. Otherwise the text must parse as dd MMMM
     * yyyy in English, since !! throws on a null timestamp. The result is true only when the
     * birthdate lies strictly before now minus 17 years.
     */
    fun isOlderThan17(): Boolean {
        val userDob = AppPreferences.user?.birthdate
        if (userDob.isNullOrBlank()) return false
        val datePubTimestamp = userDob.toTimestamp("dd MMMM yyyy", Locale.ENGLISH)!!
        val datePub = Date(datePubTimestamp)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -17)
        return datePub.before(calendar.time)
    }

    fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the digest positive. toString(16) drops leading zero digits, so padStart
        // restores 32 characters. For example, a digest whose first byte is 0x0a would otherwise
        // give 31.
        return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
    }

    fun openSubscriptionSettings(context: Context) {
        val subscriptionUrl = "https://play.google.com/store/account/subscriptions"
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(subscriptionUrl)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun decodeUnicodeEscapes(input: String): String {
        // Splits on single spaces. A word such as uni-41 becomes the character for hex 41, "A". A
        // word whose remainder is not valid hex or not a valid code point, such as uni-41 with a
        // trailing comma, stays as written. The output always ends with one extra space, so "hi"
        // returns "hi ".
        return input.split(" ").map { word ->
            if (word.startsWith("uni-")) {
                try {
                    val codePoint = word.substring(4).toInt(16) // Convert hex to decimal
                    String(Character.toChars(codePoint)) // Convert decimal to character
                } catch (e: Exception) {
                    word // If conversion fails, keep original text
                }
            } else {
                word
            }
        }.joinToString(" ") + " " // Join the words back into a sentence, each followed by a space
    }

    /**
     * Builds the snackbar but does not show it. Outside ObActivity, bottom_nav must exist or !!
     * throws. If it is hidden, detail_bottom_bar is tried instead. An anchor is set only on a
     * visible bar.
     */
    fun makeSnackbar(activity: AppCompatActivity, message: String, length: Int): Snackbar {

        val view = activity.findViewById<View>(android.R.id.content)!!
        val bottomBar = if (activity is ObActivity) {
            null
        } else {
            val bottomNavProfile = activity.findViewById<View>(R.id.bottom_nav)!!
            if (bottomNavProfile.isVisible) {
                activity.findViewById<ViewGroup>(R.id.bottom_nav)
            } else {
                activity.findViewById<ViewGroup>(R.id.detail_bottom_bar)
            }
        }
        return if (bottomBar == null || !bottomBar.isVisible) {
            Snackbar.make(view, message, length)
        } else {
            val bar = Snackbar.make(view, message, length)
            bar.setAnchorView(bottomBar)
            bar
        }
    }

    /**
     * message and action are string resource ids. A null action gives a plain snackbar.
     */
    @JvmStatic
    fun showSnackbar(
        activity: AppCompatActivity, message: Int, action: Int?, length: Int
    ) {
        val view = activity.findViewById<View>(android.R.id.content)!!
        // Unlike makeSnackbar, only MainActivity gets a bar anchor.
        val bottomBar = if (activity is MainActivity) {
            val bottomNavProfile = activity.findViewById<View>(R.id.bottom_nav)!!
            if (bottomNavProfile.isVisible) {
                activity.findViewById<ViewGroup>(R.id.bottom_nav)
            } else {
                activity.findViewById<ViewGroup>(R.id.detail_bottom_bar)
            }
        } else {
            null
        }
        if (action == null) {
            if (bottomBar == null || !bottomBar.isVisible) {
                Snackbar.make(view, view.resources.getText(message), length).show()
            } else {
                val bar = Snackbar.make(view, view.resources.getText(message), length)
                bar.setAnchorView(bottomBar)
                bar.show()
            }
        } else {
            val snackbar = if (bottomBar == null || !bottomBar.isVisible) {
                Snackbar.make(view, view.resources.getText(message), length)
            } else {
                val bar = Snackbar.make(view, view.resources.getText(message), length)
                bar.setAnchorView(bottomBar)
                bar
            }
            snackbar.setAction(snackbar.context.getText(action)) {
                // Opens the bookmark interaction screen. Inside MainActivity it navigates in
                // place; any other activity finishes.
                val args = bundleOf("type" to "bookmark")
                if (activity is MainActivity) {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                        .navigate(R.id.interactionFragment, args, null)
                } else {
                    activity.finish()
                }
            }
            // Shows the action label in its own casing. The id must exist in the snackbar layout
            // or !! throws.
            snackbar.view.findViewById<TextView>(com.belneza.kompas.official.R.id.snackbar_action)!!
                .isAllCaps = false
            snackbar.show()
        }
    }

    /**
     * Shares link followed by download_prompt as plain text. A packageName targets that app
     * directly and falls back to the chooser if no app handles it. Without a packageName, the
     * chooser opens at once.
     */
    fun shareArticle(context: Context, title: String, link: String, packageName: String?) {
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // append the app download prompt to the link
            putExtra(Intent.EXTRA_TEXT, link + context.resources.getString(R.string.download_prompt))
        }
        if (packageName != null) {
            shareIntent.setPackage(packageName)
            try {
                context.startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
                shareIntent.setPackage(null)
                context.startActivity(Intent.createChooser(shareIntent, "Share With"))
            }
        } else {
            context.startActivity(Intent.createChooser(shareIntent, "Share With"))
        }
        // Logged after either path, because startActivity returns before the user finishes
        // sharing.
        val data = HashMap<String, Any>().also { it["link"] = link }
        AppsFlyerLib.getInstance().logEvent(context, "shareArticle", data)
    }
}
