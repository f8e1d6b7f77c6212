package ru.evtatia.sdk.auth.api.oauth

import retrofit2.Call as P_2
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi

/**
 * OAuth API requests description
 */
internal interface OAuthApi {

    /**
     * request process creation
     */
    @o_2("create-process")
    fun createProcess(
        @i_2("Authorization") token: String,
        @a_2 createProcessRequestApi: CreateProcessRequestApi
    ): P_2<Any>
}
