package ir.minolor.Activities

import android.os.Bundle
import android.widget.RadioGroup
import base.BaseActivity
import ir.minolor.R
import settings.AppInitializer
import settings.AppSettings
import java.util.Locale

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AppInitializer.initialize(applicationContext)
        AppSettings.applyTo(baseContext, AppInitializer.setting)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val languageGroup = findViewById<RadioGroup>(R.id.languageGroup)
        languageGroup.check(if (Locale.getDefault().language == "fa") R.id.persian else R.id.english)
        // The choice is saved and the screen is made again in that language.
        languageGroup.setOnCheckedChangeListener { _, checkedId ->
            val language = if (checkedId == R.id.persian) "fa" else "en"
            AppInitializer.setting.edit().putString(AppSettings.LANGUAGE, language).apply()
            recreate()
        }
    }
}
