package ru.evtatia.sdk.auth.qrAuth.success.impl

/**
 * Small functions of the auth screens, chosen by [variant]: 3 and 4 are navigation options
 * (PassportProfile, Nickname), 12 the select-account screen's first transition, 22 a view-state
 * mapper of the payment SDK's success screen. None of their bodies has code in the program, so
 * each throws when run.
 */
class QrSuccessLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        throw NotImplementedError("QrSuccessLambda($variant): no code for this function")
}

typealias a_2 = QrSuccessLambda
