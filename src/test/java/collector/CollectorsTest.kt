package collector

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fingerprint collectors' values on a device set up here. */
@RunWith(RobolectricTestRunner::class)
class CollectorsTest {
    val context = RuntimeEnvironment.getApplication()

    @Test
    fun theAppInfoAndTheInstallerAreCollected() {
        val label = context.packageManager.getApplicationLabel(context.applicationInfo)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        assertEquals("$label $version ${Build.CPU_ABI}", AppInfoCollector(context).collect())
        // No installer is "not available" (code 1); once the store installed it, its package is the value.
        val missing = assertThrows(CollectionException::class.java) { InstallerSource(context).collect() }
        assertEquals(1, missing.code)
        @Suppress("DEPRECATION") context.packageManager.setInstallerPackageName(context.packageName, "com.android.vending")
        assertEquals("com.android.vending", InstallerSource(context).collect())
    }
}
