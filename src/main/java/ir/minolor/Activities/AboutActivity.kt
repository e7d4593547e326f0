package ir.minolor.Activities

import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import ir.minolor.R
import settings.AppInitializer
import settings.AppSettings

class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AppInitializer.initialize(applicationContext)
        AppSettings.applyTo(baseContext, AppInitializer.setting)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.versionText).text = getString(R.string.version) + " " + versionName
    }
}
