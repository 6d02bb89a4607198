/*
 * Sets up process-wide state once at application start. The default shared preferences go to
 * AppPreferences and OvalTracker, and the Firebase Analytics instance goes to Analytics. Koin is
 * then started with the feature modules that the screens resolve their view models from. Crash
 * handling is configured and installed last.
 */
package com.belneza.kompas.official

import android.app.Application
import android.preference.PreferenceManager
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.articleTagModule
import unnamed.notificationModule
import unnamed.contributorModule
import unnamed.OvalTracker
import unnamed.commentModule
import unnamed.detailModule
import unnamed.detailOrderModule
import unnamed.deviceManagementModule
import unnamed.eventModule
import unnamed.orderHistoryModule
import unnamed.forYouModule
import unnamed.interactionModule
import unnamed.interestModule
import unnamed.loginModule
import unnamed.menuModule
import unnamed.podcastModule
import unnamed.videoModule
import unnamed.searchModule
import unnamed.shortModule
import unnamed.subscriptionModule
import unnamed.trendingModule

/**
 * The application: opens the preferences that [AppPreferences] and [OvalTracker] read from the first
 * screen on.
 */
open class KompasApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // This same SharedPreferences instance is handed to OvalTracker on the next line, so both
        // objects read and write one store.
        AppPreferences.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        OvalTracker.sharedPreferences = AppPreferences.preferences
        // FirebaseAnalytics.getInstance returns the process-wide instance, which Analytics keeps
        // for later event logging.
        Analytics.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Koin allows one global start per process. Application.onCreate runs once per process, so
        // the container is created exactly once here.
        startKoin {
            // This lets module definitions obtain the Application through androidContext().
            androidContext(this@KompasApp)
            // Each view model a screen resolves with koinViewModel must be declared in one of
            // these modules, or resolution fails at runtime.
            modules(trendingModule, shortModule, searchModule, interactionModule, detailOrderModule, eventModule, orderHistoryModule,
                subscriptionModule, detailModule, commentModule, loginModule, interestModule, forYouModule, articleTagModule,
                contributorModule, menuModule, notificationModule, deviceManagementModule, podcastModule, videoModule)
        }
        // A crash opens CustomErrorActivity, whose button restarts from the launcher.
        CaocConfig.Builder.create().errorActivity(CustomErrorActivity::class.java).apply()
        // Install comes after the config above is applied, so the crash screen it uses is
        // CustomErrorActivity.
        CustomActivityOnCrash.install(this)
    }

    companion object {
        /** The build's flavour; the about page shows test options when it contains "QA". */
        const val buildType = "release"
    }
}
