/*
 * Only sets the layout. Injection is done inside super.onCreate, before setContentView builds the
 * layout.
 */
package dev.orange.minemodsone

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import big.mods.city.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity: hosts the navigation graph, which starts at the splash.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
