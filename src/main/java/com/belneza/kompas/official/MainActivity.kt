package com.belneza.kompas.official

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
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
}
