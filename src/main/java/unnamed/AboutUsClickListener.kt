/*
 * Handles taps on the About Us screen, with one listener per view and the int type choosing what a
 * tap does. Type 0 counts taps using the fragment's lastUpdateTime and retryCount fields. On the
 * tenth tap it fills the hidden info panel and attaches new listeners of types 3 to 6 to the
 * panel's texts. Types 1 and 2 open a web view through navigation. Types 3, 4, 5 and any other
 * value copy a stored preference to the clipboard and confirm with a toast. The tap state lives on
 * the fragment, not on the listener, so it is shared by every listener built for it.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import com.belneza.kompas.official.R
import com.belneza.kompas.official.aboutUs.AboutUsFragment

class AboutUsClickListener(val fragment: AboutUsFragment, val type: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        var action = type
        var aboutUs = fragment
        when(action){
            0 -> {val now = System.currentTimeMillis()
                // Ten taps, each within three seconds of the first, reveal the hidden info
                if (aboutUs.lastUpdateTime == 0L || now - aboutUs.lastUpdateTime > 3000) {
                    // lastUpdateTime is written only on a reset, so the window is measured from
                    // its first tap: taps at t, t+1000 and t+3500 ms give retryCount 1, 2, then 1
                    // again.
                    aboutUs.lastUpdateTime = now
                    aboutUs.retryCount = 1
                } else {
                    // Once the count reaches ten, later taps inside the same window stop here, so
                    // the panel is not filled again and no toast shows. After the window lapses
                    // the count restarts at 1, and the panel stays visible because nothing here
                    // hides it.
                    if (aboutUs.retryCount >= 10) return
                    aboutUs.retryCount++
                }

                // Each value is read from AppPreferences at the moment of the tenth tap, so the
                // panel shows a snapshot rather than a live view.
                if (aboutUs.retryCount == 10) {
                    aboutUs.binding.hiddenInfoLayout.visibility = View.VISIBLE
                    aboutUs.binding.buildTypeText.text =
                        "Build Type: " + StringExtensions.capitalize("release")
                    aboutUs.binding.userIdText.text =
                        aboutUs.resources.getString(
                            R.string.about_us_userid,
                            AppPreferences.getUserKompas()?.userId
                        )
                    // A new listener is created on each reveal and replaces the one set before.
                    // Type 3 routes a tap on the user id text to the user id copy branch below.
                    aboutUs.binding.userIdText.setOnClickListener(
                        AboutUsClickListener(
                            aboutUs,3
                        )
                    )
                    aboutUs.binding.deviceIdText.text =
                        aboutUs.resources.getString(
                            R.string.about_us_deviceid, AppPreferences.getDeviceId()
                        )
                    aboutUs.binding.deviceIdText.setOnClickListener(AboutUsClickListener(
                        aboutUs,
                        4
                    ))
                    aboutUs.binding.fcmTokenText.text =
                        aboutUs.resources.getString(
                            R.string.about_us_fcmtoken, AppPreferences.getFirebaseToken()
                        )
                    aboutUs.binding.fcmTokenText.setOnClickListener(AboutUsClickListener(
                        aboutUs,
                        5
                    ))
                    // The stored millisecond timestamp is shown relative to the current time, with
                    // 0 used when none was saved.
                    aboutUs.binding.lastTokenText.text = aboutUs.resources.getString(
                            R.string.about_us_lasttoken,
                            DateUtils.getRelativeTimeSpanString(
                                AppPreferences.preferences
                                    .getLong("lastFirebaseTokenUpdate", 0L)
                            )


                    )
                    aboutUs.binding.subsStatusText.text =
                        aboutUs.resources.getString(
                            R.string.about_us_subsstatus,
                            AppPreferences.isSubscribed().toString()
                        )
                    aboutUs.binding.debugLogText.text =
                        AppPreferences.preferences.getString("debuggingLog", "")
                    // Type 6 has no branch of its own, so taps on the debug log text fall through
                    // to the else branch of the when.
                    aboutUs.binding.debugLogText.setOnClickListener(AboutUsClickListener(
                        aboutUs,
                        6
                    ))
                    // Cancelling the earlier toast before showing a new one keeps rapid taps from
                    // queueing one toast per tap.
                    aboutUs.toast?.cancel()
                    aboutUs.toast = Toast.makeText(aboutUs.requireContext(), "Hidden info shown", Toast.LENGTH_SHORT)
                    aboutUs.toast?.show()
                } else if (aboutUs.retryCount > 3) {
                    aboutUs.toast?.cancel()
                    aboutUs.toast =
                        Toast.makeText(
                            aboutUs.requireContext(),
                            "${10 - aboutUs.retryCount} tap to go",
                            Toast.LENGTH_SHORT
                        )
                    aboutUs.toast?.show()
                }
                return
            }
            // Any exception from finding the nav controller or from navigating is caught and
            // passed to Logger4.log(), so a failed tap changes nothing on screen.
            1 -> {try {
                NavigationHelper.findNavController(aboutUs)
                    .navigate(WebViewAction("https://inside.news.example/term-of-use", "termofuse"))
            } catch (ignored: Exception) {
                Logger4.log()
            }
                return}
            2 -> {try {
                NavigationHelper.findNavController(aboutUs)
                    .navigate(WebViewAction("https://media-group.example/legal-privacy-id", "privacypolicy"))
            } catch (ignored: Exception) {
                Logger4.log()
            }
                return}
            // Each copy branch reads its value from AppPreferences again at tap time instead of
            // taking the displayed text. requireContext throws if the fragment is no longer
            // attached.
            3 -> {
                val clipboard =
                    aboutUs.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "UserId",
                    AppPreferences.getUserKompas()?.userId
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(aboutUs.context, "UserId copied", Toast.LENGTH_SHORT).show()
                return
            }
            4 -> {
                val clipboard =
                    aboutUs.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Token",
                    AppPreferences.getDeviceId()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(aboutUs.context, "DeviceId copied", Toast.LENGTH_SHORT).show()
                return
            }
            5 -> {
                val clipboard =
                    aboutUs.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "FCM Token",
                    AppPreferences.getFirebaseToken()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(aboutUs.context, "FCM Token copied", Toast.LENGTH_SHORT).show()
                return
            }
            else -> {
                val clipboard =
                    aboutUs.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Debugging Message",
                    AppPreferences.preferences
                        .getString("debuggingLog", "").toString()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(aboutUs.context, "Debug Log Copied", Toast.LENGTH_SHORT).show()
                return
            }
        }
        }
}
