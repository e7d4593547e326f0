package ir.minolor

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.info.PackageDetails
import app.info.SignatureReader
import ir.minolor.Activities.AppDetailsActivity
import ir.minolor.listeners.CopyOrVisitClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppDetailsActivityTest {

    private val packageManager get() = RuntimeEnvironment.getApplication().packageManager

    /** Installs com.example.notes with a known signature, version, installer, times and APK. */
    private fun installNotes() {
        val info = installApp("com.example.notes", "Notes")
        info.versionName = "2.5"
        info.signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
        info.firstInstallTime = 1_600_000_000_000
        info.lastUpdateTime = 1_700_000_000_000
        info.activities = arrayOf(ActivityInfo().apply { name = "com.example.notes.Main"; packageName = "com.example.notes" })
        info.requestedPermissions = arrayOf("android.permission.INTERNET")
        val apk = File.createTempFile("notes", ".apk")
        apk.writeBytes(ByteArray(512 * 1024))
        info.applicationInfo!!.sourceDir = apk.path
        shadowOf(packageManager).installPackage(info)
        shadowOf(packageManager).setInstallSourceInfo("com.example.notes", "com.android.vending", "com.android.vending")
    }

    private fun startDetails(): AppDetailsActivity {
        installNotes()
        val intent = Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity::class.java)
            .putExtra(AppDetailsActivity.EXTRA_PACKAGE_NAME, "com.example.notes")
        return Robolectric.buildActivity(AppDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheDetailsOfTheChosenPackage() {
        val binding = startDetails().binding
        val dateFormat = DateFormat.getDateTimeInstance()
        assertEquals("com.example.notes", binding.packageNameText.text.toString())
        assertEquals("2.5", binding.versionText.text.toString())
        assertEquals("fYSmpN3+1Eu", binding.appSignatureHashText.text.toString())
        assertEquals(dateFormat.format(Date(1_600_000_000_000)), binding.installationTimeText.text.toString())
        assertEquals("03:90:58:C6:F2:C0:CB:49:2C:53:3B:0A:4D:14:EF:77:CC:0F:78:AB:CC:CE:D5:28:7D:84:A1:A2:01:1C:FB:81",
            binding.signatureText.text.toString())
        assertEquals("0.50", binding.baseAppSizeText.text.toString())
        assertEquals("com.android.vending", binding.installationSourceText.text.toString())
        assertEquals(dateFormat.format(Date(1_700_000_000_000)), binding.lastUpdateTimeText.text.toString())
        assertEquals("Activities\n● com.example.notes.Main", binding.activitiesText.text.toString())
        assertEquals("Requested permissions\n● android.permission.INTERNET", binding.permissionsText.text.toString())
    }

    @Test
    fun eachInfoButtonShowsItsGuideAndCopiesItsOwnField() {
        val activity = startDetails()
        val b = activity.binding
        val fields = listOf(
            Triple(b.packageNameInfo, b.packageNameText, R.string.package_name_guide),
            Triple(b.versionInfo, b.versionText, R.string.version_guide),
            Triple(b.appSignatureHashInfo, b.appSignatureHashText, R.string.app_signature_hash_guide),
            Triple(b.installationTimeInfo, b.installationTimeText, R.string.installation_time_guide),
            Triple(b.signatureInfo, b.signatureText, R.string.signature_guide),
            Triple(b.baseAppSizeInfo, b.baseAppSizeText, R.string.base_app_size_guide),
            Triple(b.installationSourceInfo, b.installationSourceText, R.string.installation_source_guide),
            Triple(b.lastUpdateTimeInfo, b.lastUpdateTimeText, R.string.last_update_time_guide))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        for ((button: Button, text: TextView, guide) in fields) {
            button.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(guide), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun storeButtonsOpenThePackagePages() {
        val activity = startDetails()
        activity.binding.googlePlayButton.performClick()
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", started.dataString)
        activity.binding.myketButton.performClick()
        started = shadowOf(activity).nextStartedActivity
        assertEquals("https://myket.ir/app/com.example.notes", started.dataString)
    }

    @Test
    fun visitWithAMainActivityOpensTheHomePage() {
        val main = startMain()
        CopyOrVisitClickListener(main, 4).onClick(null, 0)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://app-home.example", started.dataString)
    }

    @Test
    fun listsAreNullWithoutEntriesAndLoseOnlyOneTrailingNewline() {
        installNotes()
        val details = PackageDetails(packageManager, "com.example.notes")
        assertNull(details.listServices())
        assertEquals("a\n", PackageDetails.trimTrailingNewline(details, "a\n\n"))
    }

    @Test
    fun aMissingInstallerIsReportedAsAdb() {
        installApp("com.example.sideloaded", "Sideloaded")
        shadowOf(packageManager).setInstallSourceInfo("com.example.sideloaded", null, null)
        assertEquals("ADB", PackageDetails(packageManager, "com.example.sideloaded").installerPackageName())
    }

    @Test
    fun anUnknownPackageThrowsInDetailsAndGivesNoSignatureHashes() {
        assertThrows(PackageManager.NameNotFoundException::class.java) { PackageDetails(packageManager, "com.example.none") }
        assertTrue(SignatureReader(RuntimeEnvironment.getApplication(), "com.example.none").signatureHashes.isEmpty())
    }
}
