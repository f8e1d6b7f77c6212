package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import notice.Notice
import notice.NoticeState
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderLabel
import snackbar.NoticeSnackbar

/** A notice scaffold's collector (kind 20): shows each notice through [noticeState]. */
class c_2(private val noticeState: NoticeState, continuation: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(notice: Any?): Any? = noticeState.show(notice as Notice)
}

/** The phone-call screen's top bar slot (kind 16): renderLabel with [onBack]. */
class d_2(private val kind: Int, private val onBack: G8.a_2) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = renderLabel(onBack, composer as Composer, 0)
}

/** A notice scaffold's snackbar slot (kind 19): the notices of [noticeState] in [hostState]. */
class e_2(private val hostState: SnackbarHostState, private val noticeState: NoticeState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(host: Any?, composer: Any?, changed: Any?): Any? = NoticeSnackbar(hostState, noticeState)
}
