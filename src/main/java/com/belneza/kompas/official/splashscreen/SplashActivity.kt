package com.belneza.kompas.official.splashscreen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.ObActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import unnamed.AppPreferences

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        // Kept ahead of super.onCreate and setContentView, as a theme only applies to views
        // inflated after it is set.
        var splashScreen: SplashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)

        splashScreen.setKeepOnScreenCondition { false }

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
