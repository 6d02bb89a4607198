/*
 * Plays a Dailymotion video full screen. onCreate reads the videoType and videoCode extras, hides
 * the system bars and loads the player view. Livestreams load by plain code and other types by a
 * video map; a missing extra finishes the activity. handleEvent, set as the player's listener,
 * clears the refresh spinner and switches orientation on fullscreen requests. Lifecycle callbacks
 * pass pause, resume and destroy on to the player view.
 */
package com.belneza.kompas.official

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.belneza.kompas.official.databinding.ActivityDailymotionBinding
import com.dailymotion.android.player.sdk.events.ApiReadyEvent
import com.dailymotion.android.player.sdk.events.FullScreenToggleRequestedEvent
import com.dailymotion.android.player.sdk.events.PlayerEvent

import java.util.Locale

class DailymotionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDailymotionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated after it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityDailymotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Content draws behind the system bars, which are then hidden; a swipe from the edge
        // brings them back only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowController = WindowInsetsControllerCompat(window, window.decorView)
        windowController.hide(WindowInsetsCompat.Type.systemBars())
        windowController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Lowercasing with Locale.ROOT makes the livestreaming check ignore case on every device
        // locale, so LiveStreaming also matches.
        val videoType = intent.getStringExtra("videoType")?.lowercase(Locale.ROOT)
        if (videoType == null) {
            finish()
        } else if (videoType == "livestreaming") {
            val videoCode = intent.getStringExtra("videoCode")
            if (videoCode != null) {
                // The spinner stays on until the player sends an event; a swipe reloads through
                // setupPlayer with the same code.
                binding.swipeRefresh.isRefreshing = true
                binding.swipeRefresh.setOnRefreshListener { reloadPlayer(videoCode) }
                setupPlayer(videoCode)
            } else {
                finish()
            }
        } else {
            val videoCode = intent.getStringExtra("videoCode")
            if (videoCode != null) {
                binding.swipeRefresh.isRefreshing = true
                binding.swipeRefresh.setOnRefreshListener { reloadVideo(videoCode) }
                binding.webviewPlayer.load(mapOf("video" to videoCode))
                binding.webviewPlayer.setEventListener(::handleEvent)
            } else {
                finish()
            }
        }
    }

    private fun setupPlayer(videoCode: String) {
        binding.webviewPlayer.load(videoCode)
        binding.webviewPlayer.setEventListener(::handleEvent)
    }

    /**
     * Every event except a fullscreen request turns the spinner off, so the first event after a
     * load ends the refresh state.
     */
    private fun handleEvent(event: PlayerEvent) {
        when (event) {
            is ApiReadyEvent -> {
                binding.swipeRefresh.isRefreshing = false
            }
            is FullScreenToggleRequestedEvent -> {
                // In portrait the activity locks to user landscape and sets the fullscreen button
                // on. Otherwise it returns to the user's orientation and sets the button off.
                val isPortrait =
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

                val orientation = if (isPortrait) {
                    binding.webviewPlayer.setFullscreenButton(true)
                    ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                } else {
                    binding.webviewPlayer.setFullscreenButton(false)
                    ActivityInfo.SCREEN_ORIENTATION_USER
                }

                this.requestedOrientation = orientation
            }
            else -> {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun reloadPlayer(videoCode: String) {
        setupPlayer(videoCode)
    }

    private fun reloadVideo(videoCode: String) {
        // The listener attached in onCreate stays in place and clears this spinner on the next
        // event.
        binding.swipeRefresh.isRefreshing = true
        binding.webviewPlayer.load(mapOf("video" to videoCode))
    }

    override fun onPause() {
        super.onPause()
        // The player view pauses and resumes together with the activity.
        binding.webviewPlayer.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webviewPlayer.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is always assigned here, because onCreate sets it before any finish call.
        binding.webviewPlayer.destroy()
    }
}
