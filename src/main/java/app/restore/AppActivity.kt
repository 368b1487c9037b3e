package app.restore

import androidx.appcompat.app.AppCompatActivity

/** The activity base class that BaseActivity extends: AppCompat's activity under this name. */
typealias AppActivity = AppCompatActivity
