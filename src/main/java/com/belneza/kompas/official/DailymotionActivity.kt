package com.belneza.kompas.official

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import b7.j5_2

import databinding.DailymotionBinding

import java.util.Locale

import r0.e1_2
import r0.h1_2

import z6.c0_2
import z6.l0_2
import z6.r_2

class DailymotionActivity : AppCompatActivity() {

    private lateinit var binding: DailymotionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and inflation so the inflated views pick it
        // up.
        setTheme(j5_2.b)
        super.onCreate(savedInstanceState)
        binding = DailymotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Content is drawn under the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowController = h1_2(window, window.decorView)
        windowController.a(e1_2.l_2.e())
        windowController.e(2)

        // Locale.ROOT keeps the match with "livestreaming" independent of the device locale, such
        // as Turkish dotted and dotless i.
        val videoType = intent.getStringExtra("videoType")?.lowercase(Locale.ROOT)
        // Without a videoType or a videoCode there is nothing to play, so each of those paths
        // closes the activity.
        if (videoType == null) {
            finish()
        } else if (videoType == "livestreaming") {
            val videoCode = intent.getStringExtra("videoCode")
            if (videoCode != null) {
                // The refresh spinner stays on until the first player event turns it off.
                binding.swipeRefreshLayout.isRefreshing = true
                binding.swipeRefreshLayout.setOnRefreshListener { reloadPlayer(videoCode) }
                setupPlayer(videoCode)
            } else {
                finish()
            }
        } else {
            val videoCode = intent.getStringExtra("videoCode")
            if (videoCode != null) {
                binding.swipeRefreshLayout.isRefreshing = true
                binding.swipeRefreshLayout.setOnRefreshListener { reloadVideo(videoCode) }
                binding.webviewPlayer.l(mapOf("video" to videoCode))
                binding.webviewPlayer.setEventListener(::handleLiveEvent)
            } else {
                finish()
            }
        }
    }

    private fun setupPlayer(videoCode: String) {
        binding.webviewPlayer.m(videoCode)
        binding.webviewPlayer.setEventListener(::handleEvent)
    }

    private fun handleEvent(event: c0_2) {
        when (event) {
            is l0_2 -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is r_2 -> {
                // In portrait this passes true to setFullscreenButton and forces landscape.
                // Otherwise it passes false and hands orientation back to the user.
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
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun reloadPlayer(videoCode: String) {
        setupPlayer(videoCode)
    }

    private fun reloadVideo(videoCode: String) {
        binding.swipeRefreshLayout.isRefreshing = true
        binding.webviewPlayer.l(mapOf("video" to videoCode))
    }

    private fun handleLiveEvent(event: c0_2) {
        when (event) {
            is l0_2 -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            else -> {

            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webviewPlayer.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webviewPlayer.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webviewPlayer.destroy()
    }
}
