/*
 * One click listener class serves several adapters and holders: kind picks the target's type and
 * action, and position picks the item within it. Kinds 0, 1 and 5 forward the click to static
 * handlers on adapter classes, kinds 2 and 3 build a Bundle for the holder's callback, kind 4
 * routes a widget link to a navigation destination, and any other kind applies a playback speed.
 * target must be of the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.belneza.kompas.official.detail.itemView.comment.CommentChildAdapter
import com.belneza.kompas.official.detail.itemView.lestari.LestariListAdapterDialog
import com.belneza.kompas.official.events.index.EventImageAdapter

class IndexClickListener(
    private val position: Int,
    private val kind: Int,
    private val target: Any?
): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The target is cast to the adapter class and handed, with position and the clicked
            // view, to that class's static handler.
            1 -> EventImageAdapter.onItemClick(
                target as EventImageAdapter,
                position,
                v
            )

            0 -> CommentChildAdapter.showReportDialog(
                target as CommentChildAdapter,
                position,
                v
            )

            5 -> LestariListAdapterDialog.onDialogItemClick(
                target as LestariListAdapterDialog,
                position,
                v
            )

            3 -> {
                (target as TrendingTagHolder).also { holder ->
                    Bundle().apply {
                        // If the tag list, the item or its tag is null, toString yields the text
                        // null, which is still sent.
                        putString("tag", holder.tags?.get(position)?.tag.toString())
                        putString("origin", "tag_trending")
                    }.run {
                        holder.callback?.invoke(this)
                    }
                }
            }

            2 -> {
                (target as DynamicMenuHolder).also { holder ->
                    var destRoute: String? = null
                    Bundle().apply {

                        // The bundle always carries the item's own pageRoute here, even when
                        // destRoute below is redirected to the paywall.
                        putString("nav_page_route", holder.items?.get(position)?.pageRoute ?: "")

                        // Items flagged with show_paywall_first open the paywall first
                        holder.items?.get(position)?.params?.let {
                            // Example: params holding show_paywall_first=true give destRoute
                            // content_paywall, while the flag set to false or absent gives the
                            // item's pageRoute. The let block returns Unit, so the fallback after
                            // it runs only when params is null.
                            destRoute =
                                if (it.json()
                                        .containsKey("show_paywall_first")
                                ) {
                                    if (it.json()
                                            .getBoolean("show_paywall_first")
                                    ) {
                                        "content_paywall"
                                    } else {
                                        holder.items?.get(position)?.pageRoute
                                    }
                                } else {
                                    holder.items?.get(position)?.pageRoute
                                }
                        }
                            ?: run { destRoute = holder.items?.get(position)?.pageRoute }

                        // All param keys are copied after nav_page_route, so a params key of that
                        // name overwrites it.
                        holder.items?.get(position)?.params?.json()?.let {
                            putAll(it)
                        }
                    }.run {
                        // A null destRoute, which occurs only when the item or its pageRoute is
                        // null, is sent as an empty string.
                        holder.callback?.invoke(destRoute ?: "", this)
                    }
                }
            }

            4 -> {
                (target as WidgetHolder).also { holder ->
                    val destinationLink = holder.widgets?.get(position)?.url
                    // Branches are tried in order and the first substring match wins, so a link
                    // matching both of the first two patterns opens in the plain webview.
                    when {
                        destinationLink.toString()
                            .contains("play.news.example") -> {
                            Bundle().apply {
                                putString("url", destinationLink.toString())
                            }.run {
                                holder.hostFragment.navigateTo("webview", this)
                            }
                        }

                        destinationLink.toString()
                            .contains("laya") -> {
                            Bundle().apply {
                                putString("url", destinationLink.toString())
                            }.run {
                                holder.hostFragment.navigateTo("fullscreen_webview", this)
                            }
                        }

                        destinationLink.toString().contains("eventandticket/event") -> {
                            // Example: a link ending in event/123 gives id 123 and
                            // eventDetailFragment, while one ending in event/ gives an empty last
                            // segment and the eventFragment route.
                            val contentId = destinationLink?.split("/")?.last()
                            Bundle().also {
                                if (contentId == "" || contentId.isNullOrEmpty() || !contentId.matches(
                                        "[0-9]+".toRegex()
                                    )
                                ) {
                                    it.putString("nav_page_route", "eventFragment")
                                } else {
                                    it.putString("id", contentId)
                                    it.putString("clickedFrom", "widget")
                                    it.putString("nav_page_route", "eventDetailFragment")

                                }
                            }.run {
                                holder.hostFragment.navigateTo("dynamic_menu", this)
                            }
                        }

                        destinationLink.toString()
                            .contains("audio.news.example") -> {
                            val uri =
                                Uri.parse(destinationLink ?: "")
                            // Example: the path /listen/abc gives segments [listen, abc], so abc
                            // becomes ref_id; the id is always the second segment, wherever listen
                            // or program appears.
                            val paths = uri.pathSegments
                            if (paths.isNullOrEmpty()) {
                                holder.hostFragment.navigateTo("audio_index", Bundle())
                            } else {
                                when {
                                    // listen is tested before program, so a path containing both
                                    // goes to audio_detail.
                                    paths.contains("listen") && paths.size > 1 -> {
                                        val episodeId = paths[1]

                                        Bundle().apply {
                                            putString("ref_id", episodeId)
                                        }.run {
                                            holder.hostFragment.navigateTo("audio_detail", this)
                                        }
                                    }

                                    // A path with neither "listen" nor "program", or with a
                                    // single segment, performs no navigation.
                                    paths.contains("program") && paths.size > 1 -> {
                                        val playlistId = paths[1]

                                        Bundle().apply {
                                            putString("playlist_id", playlistId)
                                        }.run {
                                            holder.hostFragment.navigateTo("audio_playlist", this)
                                        }
                                    }
                                }
                            }
                        }

                        else -> {
                            holder.hostFragment.handleLink("widget", destinationLink.toString())
                        }
                    }
                }
            }

            else -> {

                (target as SpeedOption).also { option ->
                    val player = option.player
                    // Choosing the current speed again skips setSpeed, but the dialog is dismissed
                    // in both cases.
                    if (position != option.selectedIndex) {
                        PlayerFragment.setSpeed(player, option.options[position])
                    }
                    player.speedDialog.dismiss()
                }

            }
        }
    }
}
