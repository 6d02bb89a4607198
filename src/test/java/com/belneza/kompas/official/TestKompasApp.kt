package com.belneza.kompas.official

import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app under Robolectric, which makes a new application for every test: each test's
 * dependency container is closed when the test ends, so the next application can start its own.
 */
class TestKompasApp : KompasApp(), TestLifecycleApplication {
    override fun beforeTest(method: Method?) {}

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {
        stopKoin()
    }
}
