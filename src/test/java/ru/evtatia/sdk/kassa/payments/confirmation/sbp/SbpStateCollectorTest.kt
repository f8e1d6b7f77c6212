package ru.evtatia.sdk.kassa.payments.confirmation.sbp

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A link goes to the listener with the session id first; any other state to onOtherState. */
class SbpStateCollectorTest {
    @Test
    fun linksGoToTheListenerOthersToTheirCallback() {
        val calls = ArrayList<String>()
        runBlocking {
            collectSbpStates(flowOf(SbpLinkState("bank://pay", "p1"), SbpOtherState), "s1", { s, u, p -> calls.add("$s $u $p") }) { calls.add("other") }
        }
        assertEquals(listOf("s1 bank://pay p1", "other"), calls)
    }
}
