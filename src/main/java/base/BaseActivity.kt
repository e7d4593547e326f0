package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The common parent of the app's screens, so that a listener can take any of them.
 */
open class BaseActivity : AppCompatActivity()
