package com.belneza.kompas.official

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belneza.kompas.official.databinding.ActivityMainBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.RemoteConfig
import unnamed.TerpopulerStore

/**
 * The single activity that hosts the app's screens in [ActivityMainBinding.navHostFragment].
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /** Shared with the screens (ads placeholder); created, and its fetch started, in onCreate. */
    val viewModel: TerpopulerStore by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TerpopulerStore::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mainToolbar.kompascomToolbar)
        viewModel
        // Every remote config value is fetched at once; RemoteConfig keeps each for this and
        // later launches.
        lifecycleScope.launch {
            RemoteConfig.remoteKeys.map { key -> async { RemoteConfig.fetchRemoteConfig(key) } }.awaitAll()
        }
    }
}
