package com.belneza.kompas.official

import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import unnamed.BookmarkDatabase
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app under Robolectric, which makes a new application for every test: each test's
 * dependency container is closed when the test ends, so the next application can start its own.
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
        // Like the container, the bookmark table's static helper belongs to this test's application
        // (its published list would wait on the ended test's main looper).
        BookmarkDatabase.sInstance = null
    }
}
