/*
 * A navigation callback that takes a tab name and acts on the fragment held by host, doing nothing
 * unless that fragment has the class the type expects. With type 0, a VideoIndexFragment goes to
 * the trimmed, lowercased name when it matches "rolls" under StringHelpers.lowercaseEquals, and
 * otherwise to "video_list" with the first playlist item of its view model. Any other type drives
 * a VideoListFragment and navigates only for "rolls".
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.video.index.VideoIndexFragment
import com.belneza.kompas.official.video.list.VideoListFragment
import java.util.Locale

class VideoTabNavigator(private val host: FragmentHolder, private val type: Int) : (String) -> Unit {
    override fun invoke(name: String) {
        when (type) {
            0 -> {
                val fragment = host.fragment as Fragment

                if (
                    fragment !is VideoIndexFragment
                ) {
                    return
                }

                // Locale.ROOT keeps the lowercased destination the same whatever the device
                // language.
                val locale = Locale.ROOT
                if (StringHelpers.lowercaseEquals(name.trim(), "rolls", locale)) {
                    // The bundle carries a targetId key with a null value.
                    fragment.navigateTo(
                        name.trim().lowercase(locale),
                        CommonHelpers.bundleOfString("targetId", null)
                    )
                } else {
                    fragment.navigateTo(
                        "video_list",
                        Bundle().apply {
                            // id, title and thumb are all read from firstItemPlaylist at the
                            // moment the tab is chosen.
                            putString(
                                "id",
                                fragment
                                    .viewModel.firstItemPlaylist.id
                            )
                            putString(
                                "title",
                                fragment
                                    .viewModel.firstItemPlaylist.title
                            )
                            putString(
                                "thumb",
                                fragment
                                    .viewModel.firstItemPlaylist.thumb
                            )
                            putInt(
                                "video_list_type",
                                2
                            )
                        }
                    )
                }
            }
            else -> {
                val fragment = host.fragment as Fragment

                if (
                    fragment !is VideoListFragment
                ) {
                    return
                }

                val locale = Locale.ROOT
                // Unlike type 0, the name is not trimmed here, and any other name leaves the
                // fragment where it is.
                if (StringHelpers.lowercaseEquals(name, "rolls", locale)) {
                    fragment.navigateTo(
                        name.lowercase(locale),
                        CommonHelpers.bundleOfString("targetId", null)
                    )
                }
            }
        }
    }
}
