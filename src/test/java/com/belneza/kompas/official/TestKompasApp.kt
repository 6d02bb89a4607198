package com.belneza.kompas.official

import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import unnamed.BookmarkDatabase
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app under Robolectric, which makes a new application for every test: each test's
 * dependency container and bookmark helper are dropped when the test ends, so the next application
 * starts its own.
 */
class TestKompasApp : KompasApp(), TestLifecycleApplication {
    /** Android starts Firebase by the manifest's FirebaseInitProvider before the application; Robolectric starts no provider. */
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    override fun beforeTest(method: Method?) {}

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {
        stopKoin()
        // The bookmark helper is a static instance: a value it posted to the ended test's looper would
        // never be delivered, and its live data would keep every later post pending.
        BookmarkDatabase.sInstance = null
    }
}
