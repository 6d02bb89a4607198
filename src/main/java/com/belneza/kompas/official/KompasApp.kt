package com.belneza.kompas.official

import android.app.Application
import android.preference.PreferenceManager
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import unnamed.AppPreferences

/**
 * The application: opens the preferences that [AppPreferences] reads from the first screen on.
 */
class KompasApp : Application() {

    override fun onCreate() {
        super.onCreate()
        AppPreferences.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A crash opens CustomErrorActivity, whose button restarts from the launcher.
        CaocConfig.Builder.create().errorActivity(CustomErrorActivity::class.java).apply()
        CustomActivityOnCrash.install(this)
    }

    companion object {
        /** The build's flavour; the about page shows test options when it contains "QA". */
        const val buildType = "release"
    }
}
