/*
 * Robolectric tests of the video screens: the main activity's video tab with its category chips
 * and paged list, the playlist and tag lists, and VideoDetailActivity. On the watch page they
 * cover the player, the recommended rows, the like, share, bookmark and tag controls, and the ad
 * settings. nav() reaches the nav host's controller, titles() lays out a list and reads each row's
 * title, and chips() reads the category chip group. openVideoTab launches the app, taps the
 * bottom-nav video item and waits until the list and five chips are shown. Watch pages are built
 * either from the intent the index started or from a hand-made one carrying video_id and category.
 * Each check on loaded data first polls with waitFor, since lists, player state and server posts
 * arrive asynchronously.
 */
package com.belneza.kompas.official.video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.video.detail.VideoDetailActivity
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.BookmarkDatabase
import unnamed.RestClient
import unnamed.UserProfile
import java.net.URL
import java.time.Duration

/** Video home, a video list and watching a video, opened from the bottom navigation's video tab. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Each test gets a fresh server, and its base URL is put into the system property before
        // any activity is launched.
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The video titles the list [id] shows, top to bottom (a watch page's first row is its own). */
    private fun android.app.Activity.titles(id: Int): List<String> {
        // This returns an empty list while the list view is absent, so waitFor can poll it before
        // the screen exists.
        val list = findViewById<RecyclerView>(id) ?: return emptyList()
        // Only laid-out children are read, so the result holds the rows that fit the list's size,
        // not every adapter item.
        list.layOut()
        // A row without video_list_item_title must have video_detail_title, or !! throws; on a
        // watch page that is the first row.
        return (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.video_list_item_title) ?: list.getChildAt(it).findViewById(R.id.video_detail_title)!!).text.toString() }
    }

    /**
     * The result is empty when the group is absent; every child is cast to Chip, so any other view
     * in the group would throw.
     */
    private fun MainActivity.chips(): List<Chip> =
        findViewById<ChipGroup>(R.id.videoCategoryChipGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }.orEmpty()

    private fun openVideoTab(): MainActivity {
        val activity = launchFromLauncher()
        // The bottom navigation's item view carries the destination id videoIndexFragment, so
        // clicking it switches to the video tab.
        activity.binding.bottomNav.findViewById<View>(R.id.videoIndexFragment)!!.performClick()
        // Both conditions are awaited, so the check passes only once the videos and all five chips
        // are present.
        waitFor { activity.titles(R.id.videoRecyclerView).isNotEmpty() && activity.chips().size == 5 }
        return activity
    }

    @Test
    fun video_theTabShowsTheLatestVideosAndTheCategories() {
        val activity = openVideoTab()
        assertEquals(R.id.videoIndexFragment, activity.nav().currentDestination?.id)
        // The stand-in's first page of videos, newest first, and its categories and playlist, then the rolls.
        assertEquals(
            listOf("Banjir rob di pesisir utara", "Gol sundulan menit ke-81", "Harga cabai naik menjelang akhir tahun",
                "Latihan timnas jelang final", "Tiga kebiasaan perusak baterai ponsel"),
            activity.titles(R.id.videoRecyclerView)
        )
        // The chips' order is checked as well as their labels.
        assertEquals(listOf("News", "Bola", "Tekno", "Beginu", "Rolls"), activity.chips().map { it.text.toString() })
    }

    @Test
    fun video_scrollingTheIndexLoadsItsNextPage() {
        val activity = openVideoTab()
        val list = activity.findViewById<RecyclerView>(R.id.videoRecyclerView)!!
        // A short window, so that the list can scroll; the sixth video is on the stand-in's second page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        // Scrolling the fixed 200-pixel-high list lets its end come into reach, which loads the
        // next page: 6 is the first page's five videos plus one.
        list.scrollBy(0, 100)
        waitFor { list.adapter?.itemCount == 6 }
        assertEquals(6, list.adapter?.itemCount)
        // After the scroll, the last laid-out row is the sixth video.
        assertEquals("Beginu cara merawat laptop", activity.titles(R.id.videoRecyclerView).last())
    }

    @Test
    fun video_aPlaylistChipListsItsVideos() {
        val activity = openVideoTab()
        // Picking the chip by its label keeps the check independent of the chip's position.
        activity.chips().first { it.text == "Beginu" }.performClick()
        // The list and the action bar title are awaited together, since either may be set first.
        waitFor { activity.titles(R.id.videoListRecyclerView).isNotEmpty() && activity.supportActionBar?.title == "Beginu" }
        assertEquals(R.id.videoListFragment, activity.nav().currentDestination?.id)
        assertEquals("Beginu", activity.supportActionBar?.title)
        assertEquals(listOf("Tiga kebiasaan perusak baterai ponsel", "Beginu cara merawat laptop"), activity.titles(R.id.videoListRecyclerView))
    }

    @Test
    fun video_theHomesVideoLinkListsTheVideosTaggedWithIt() {
        val home = launchFromLauncher()
        // The outer index list is laid out on each poll, so its nested rv_widget row is created
        // once the data arrives.
        waitFor { home.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!.layOut().findViewById<RecyclerView>(R.id.rv_widget) != null }
        val widgets = home.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!.layOut().findViewById<RecyclerView>(R.id.rv_widget)!!.layOut()
        // The home's "Video Bola" widget links to .../video/bola: the videos tagged "bola".
        widgets.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The action bar reads "Tag" for a tag list, whereas the playlist list shows the
        // playlist's own name.
        waitFor { home.titles(R.id.videoListRecyclerView).isNotEmpty() && home.supportActionBar?.title == "Tag" }
        assertEquals(R.id.videoListFragment, home.nav().currentDestination?.id)
        assertEquals("Tag", home.supportActionBar?.title)
        assertEquals(listOf("Gol sundulan menit ke-81", "Latihan timnas jelang final"), home.titles(R.id.videoListRecyclerView))
    }

    @Test
    fun video_aTappedVideoPlaysOnItsWatchPageWithThoseRecommendedToShareAndBookmark() {
        val index = openVideoTab()
        // The first row is the newest video, whose id v-101 is checked in the intent extra below.
        index.findViewById<RecyclerView>(R.id.videoRecyclerView)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap only starts VideoDetailActivity; Robolectric records that intent, and the watch
        // page is then built from it here.
        val intent = shadowOf(index).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, intent.component?.className)
        assertEquals("v-101", intent.getStringExtra("video_id"))

        // visible() attaches the window, so the PlayerView and the list can lay out and play.
        val watch = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().visible().get()
        val player = watch.findViewById<PlayerView>(R.id.player_view)!!.player!!
        // Waiting for STATE_READY as well as the two rows lets the player's media item and play
        // state be read reliably below.
        waitFor { watch.titles(R.id.video_recycler_view).size == 2 && player.playbackState == Player.STATE_READY }
        // The video itself, then the other video of its category.
        assertEquals(listOf("Banjir rob di pesisir utara", "Harga cabai naik menjelang akhir tahun"), watch.titles(R.id.video_recycler_view))
        // Its stream plays (the ad tag's pre-roll stand-in gives no ad), from the stand-in's file.
        assertEquals(server.baseUrl() + "stub/video/v-101.mp4", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(true, player.playWhenReady)
        assertEquals(false, player.isPlayingAd)
        assertEquals(true, player.currentMediaItem?.localConfiguration?.adsConfiguration?.adTagUri.toString().startsWith("https://pubads."))
        // The video tracker hears it start.
        waitFor { server.posted().any { it.asJsonObject["videoid"]?.asString == "v-101" } }
        // last() takes the most recent post for v-101, so a later post with another action for it
        // would fail this check.
        assertEquals("play", server.posted().last { it.asJsonObject["videoid"]?.asString == "v-101" }.asJsonObject["action"].asString)

        // Its row's share button hands its page to the share sheet, and its bookmark button saves it.
        val top = watch.findViewById<RecyclerView>(R.id.video_recycler_view)!!.getChildAt(0)
        top.findViewById<View>(R.id.video_detail_share)!!.performClick()
        // The share sheet is a chooser whose EXTRA_INTENT holds the share intent, read here with
        // the typed two-argument getParcelableExtra.
        val share = shadowOf(watch).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Only the prefix is checked: the title, one space, then the watch URL for v-101 up to its
        // slash.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Banjir rob di pesisir utara https://video.portal.example/watch/v-101/"))
        top.findViewById<View>(R.id.video_detail_bookmark)!!.performClick()
        // After one tap, exactly one guid, the watched video's, is stored.
        assertEquals(listOf("v-101"), BookmarkDatabase.getInstance(watch).bookmarkGuids)

        // A recommended video plays in its place.
        watch.findViewById<RecyclerView>(R.id.video_recycler_view)!!.getChildAt(1).performClick()
        // The same player object as before is polled, so the recommended video is expected to load
        // into this player, not a new one.
        waitFor { player.currentMediaItem?.localConfiguration?.uri.toString().endsWith("v-102.mp4") }
        assertEquals(server.baseUrl() + "stub/video/v-102.mp4", player.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun video_theVideosRowLikesItFollowsItsBookmarkAndOpensItsTag() {
        // Logging in as reader-8 matters because the like list below is queried with that id.
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-8")
        // The main activity is launched first, because the tag tapped at the end opens its list on
        // this activity.
        val home = launchFromLauncher()
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("video_id", "v-101").putExtra("category", "news")
        val watch = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().visible().get()
        // Both helpers look the row up again on each call, since like and bookmark changes may
        // rebind it.
        fun top() = watch.findViewById<RecyclerView>(R.id.video_recycler_view)!!.layOut().getChildAt(0)
        fun bookmarkLabel() = top().findViewById<TextView>(R.id.video_detail_bookmark)!!.text.toString()
        waitFor { watch.titles(R.id.video_recycler_view).size == 2 }

        // The like is the reader's on the server.
        top().findViewById<View>(R.id.video_detail_like)!!.performClick()
        // This is a lambda, so every poll fetches the server's current like list.
        val liked = { URL(server.baseUrl() + "2021/reaction/like/list?kmps_usrid=reader-8").readText() }
        waitFor { liked().contains("v-101") }
        assertTrue(liked().contains("v-101"))
        // The bookmark button shows the stored bookmark, and takes it back on a second tap.
        assertEquals("Simpan", bookmarkLabel())
        // The first tap stores the bookmark and relabels the button "Tersimpan"; the second tap,
        // below, removes it and leaves no bookmarks.
        top().findViewById<View>(R.id.video_detail_bookmark)!!.performClick()
        waitFor { bookmarkLabel() == "Tersimpan" }
        assertEquals(listOf("v-101"), BookmarkDatabase.getInstance(watch).bookmarkGuids)
        top().findViewById<View>(R.id.video_detail_bookmark)!!.performClick()
        waitFor { bookmarkLabel() == "Simpan" }
        assertEquals(emptyList<String>(), BookmarkDatabase.getInstance(watch).bookmarkGuids)

        // A tag opens the videos tagged with it on the main screen.
        val tag = top().findViewById<ChipGroup>(R.id.video_detail_tags)!!.getChildAt(1) as Chip
        assertEquals("#banjir", tag.text)
        tag.performClick()
        // idleFor advances the main looper's clock by 200 ms, so delayed work posted by the tap
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The list is read on home, not watch, because the tag's list opens on the main activity.
        waitFor { home.titles(R.id.videoListRecyclerView).isNotEmpty() }
        assertEquals(R.id.videoListFragment, home.nav().currentDestination?.id)
        assertEquals(listOf("Banjir rob di pesisir utara"), home.titles(R.id.videoListRecyclerView))
    }

    @Test
    fun video_sharingAVideoDoesNotShrinkItIntoPictureInPicture() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("video_id", "v-101").putExtra("category", "news")
        val watch = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().visible().get()
        waitFor { watch.titles(R.id.video_recycler_view).size == 2 }
        // The share click is the only action here; the started intent's flags are then tested with
        // a bitwise and.
        watch.findViewById<RecyclerView>(R.id.video_recycler_view)!!.getChildAt(0).findViewById<View>(R.id.video_detail_share)!!.performClick()
        // The share sheet is started as no leaving of the reader's, so no onUserLeaveHint enters picture-in-picture.
        assertTrue(shadowOf(watch).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NO_USER_ACTION != 0)
    }

    @Test
    fun video_aSubscribersVideoCarriesNoAdTag() {
        // This is set before the watch page is built, so its media item is made as for a
        // subscriber.
        AppPreferences.isSubscribed = true
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("video_id", "v-201").putExtra("category", "bola")
        val watch = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().visible().get()
        val player = watch.findViewById<PlayerView>(R.id.player_view)!!.player!!
        // Only the media item is awaited, since playback need not be ready to read its
        // configuration.
        waitFor { player.currentMediaItem != null }
        assertEquals(server.baseUrl() + "stub/video/v-201.mp4", player.currentMediaItem?.localConfiguration?.uri.toString())
        // No ads configuration is expected at all, whereas a non-subscriber's item carries an ad
        // tag.
        assertEquals(null, player.currentMediaItem?.localConfiguration?.adsConfiguration)
    }
}
