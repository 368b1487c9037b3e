/*
 * Activity that calls finish() as soon as it is created, so it shows nothing.
 */
package com.pritatec.core.ui.email

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class CopyEmailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finish()
    }
}
