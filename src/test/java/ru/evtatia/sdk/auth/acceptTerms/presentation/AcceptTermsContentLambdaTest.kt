/*
 * Renders the accept-terms snackbar slot through Composer and checks that it shows no text until a
 * notice is shown through NoticeState. The same SnackbarHostState feeds both the NoticeState and
 * the slot, so a notice shown through one appears in the rendered slot after recompose.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.runBlocking
import notice.Notice
import notice.NoticeState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The accept-terms screen's snackbar slot, as the compiled Scaffold calls it. */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsContentLambdaTest {
    @Test
    fun showsTheNoticeTheControllerSent() {
        val host = SnackbarHostState()
        val notices = NoticeState(host)
        val slot = AcceptTermsContentLambda(host, notices, 0)
        // The slot is called directly with the host, currentComposer and 0 as its last argument,
        // and the rendered screen is kept for recomposing later.
        val screen = Composer(RuntimeEnvironment.getApplication()).render { slot(host, currentComposer, 0) }
        assertEquals(emptyList<String>(), screen.texts)
        runBlocking { notices.show(Notice("Условия приняты")) }
        // The notice text appears only after recompose, because the first rendered pass showed an
        // empty list.
        assertEquals(listOf("Условия приняты"), screen.recompose().texts)
    }
}
