/*
 * Builds AdditionalInfoActivity with Robolectric from an explicit intent that carries its
 * parameters under "ADDITIONAL_INFO_PARAMS", then reads the Compose content through its composer.
 * One test checks the texts, the light system bars and closing. The other shows that setup fails
 * when the parameters are absent.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info

import android.content.Intent
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.compose.ui.platform.ComposeView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The additional-info screen, started as the payment contract starts it. */
@RunWith(RobolectricTestRunner::class)
class AdditionalInfoActivityTest {
    fun intent() = Intent(RuntimeEnvironment.getApplication(), AdditionalInfoActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @Test
    fun showsItsParamsWithLightBarsAndCloses() {
        val params = c_2("Автоплатёж", "Списание раз в месяц")
        val activity = Robolectric.buildActivity(AdditionalInfoActivity::class.java, intent().putExtra("ADDITIONAL_INFO_PARAMS", params)).setup().get()
        // The first child of the activity's content root is the ComposeView, whose composer lists
        // the shown texts in order.
        val screen = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).composer
        assertEquals(listOf("Автоплатёж", "Списание раз в месяц", "Закрыть"), screen.texts)
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        // Masking with light checks that both appearance bits are set and ignores any other bits.
        assertEquals(light, activity.window.insetsController!!.systemBarsAppearance and light)
        screen.click("Закрыть")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theParamsAreRequired() {
        assertThrows(IllegalArgumentException::class.java) {
            // Without the extra, setup throws IllegalArgumentException.
            Robolectric.buildActivity(AdditionalInfoActivity::class.java, intent()).setup()
        }
    }
}
