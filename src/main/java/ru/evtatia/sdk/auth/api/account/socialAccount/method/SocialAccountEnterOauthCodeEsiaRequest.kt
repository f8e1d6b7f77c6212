/*
 * Request data carrying an OAuth code and state, with the provider passed to the parent type fixed
 * to ESIA.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount.method

import A7.b_2
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

public data class SocialAccountEnterOauthCodeEsiaRequest(
    @field:b_2("code")
    public override val code: String,
    @field:b_2("state")
    public val state: String
): SocialAccountEnterOauthCodeRequest(OauthServiceProvider.ESIA)
