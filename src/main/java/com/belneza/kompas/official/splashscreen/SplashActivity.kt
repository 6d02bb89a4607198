package com.belneza.kompas.official.splashscreen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.ObActivity
import unnamed.AppContextHolder
import unnamed.AppPreferences
import unnamed.SplashScreenApi31Holder
import unnamed.SplashScreenSetup
import unnamed.TaggedHolder

class SplashActivity : AppContextHolder() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        var splashScreen: TaggedHolder = if (Build.VERSION.SDK_INT >= 31) {
            SplashScreenApi31Holder(this)
        } else {
            TaggedHolder(this)
        }
        // Kept ahead of super.onCreate and setContentView, as a theme only applies to views
        // inflated after it is set.
        splashScreen.applySplashTheme()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)

        splashScreen.setupSplashScreen(SplashScreenSetup(9))

        val preferences = AppPreferences.preferences
        // Defaults to true, so onboarding shows whenever the flag has never been stored.
        if (preferences.getBoolean("onboardingstatus", true)) {
            startActivity(Intent(this, ObActivity::class.java))
            finish()
        } else {
            val mainIntent = Intent(this, MainActivity::class.java)

            // Forward deep link data or page extras to the main screen
            if (intent != null) {
                // A VIEW intent with a URI passes only its action and data; otherwise all extras
                // are copied, and only when openPage is set.
                if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
                    mainIntent.action = intent.action
                    mainIntent.data = intent.data
                } else if (intent.getStringExtra("openPage") != null) {
                    mainIntent.putExtras(intent)
                }
            }

            startActivity(mainIntent)
            finish()
        }
    }
}
