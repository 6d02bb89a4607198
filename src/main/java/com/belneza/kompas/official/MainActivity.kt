package com.belneza.kompas.official

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import com.belneza.kompas.official.databinding.ActivityMainBinding

/**
 * The single activity that hosts the app's screens in [ActivityMainBinding.navHostFragment].
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mainToolbar.kompascomToolbar)
    }

    /**
     * Shows title in the toolbar of the screen that has just come up.
     */
    fun updateToolbar(title: String, isHome: Boolean, isSearchActive: Boolean) {
        supportActionBar?.title = title
    }

    /**
     * Ties the app bar to the screen's scrolling list: the bar lifts when [scrollingViewId]
     * scrolls, and the toolbar moves with the AppBarLayout scroll flags given.
     */
    fun setAppBarState(scrollingViewId: Int, scrollFlags: Int = 0) {
        binding.appBarLayout.liftOnScrollTargetViewId = scrollingViewId
        (binding.toolbarLayout.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = scrollFlags
    }
}
