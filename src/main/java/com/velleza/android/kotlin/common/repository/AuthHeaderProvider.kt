/*
 * Builds the Authorization header value: a Bearer header from the stored OAuth credentials when
 * the "auth" feature qualification is qualified and credentials exist, otherwise the header string
 * from the user's auth token.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.OAuthCredentials
import com.velleza.android.kotlin.api.source.DataSource

class AuthHeaderProvider(private val featureQualificationRepository: FeatureQualificationApi,
                         private val userSecurityRepository: UserSecurityRepository,
                         private val oAuthCredentialsRepository: OAuthCredentialsRepository) {

    fun getAuthorizationHeader(): String? {
        // Blocks the calling thread until the DB-sourced stream emits; an empty stream gives null,
        // which falls through to the token header.
        val qualification = featureQualificationRepository
                .fetchFeatureQualification("auth", DataSource.DB)
                .blockingFirst(null)

        val credentials = oAuthCredentialsRepository.credentials


        return when {
            qualification?.isQualified == true && credentials != null -> formatBearer(credentials)
            else                                                      -> getTokenHeader()
        }
    }

    private fun formatBearer(credentials: OAuthCredentials): String {
        return "Bearer ${credentials.accessToken}"
    }

    /**
     * Returns null when the security repository holds no auth token.
     */
    private fun getTokenHeader(): String? = userSecurityRepository
            .authToken?.getTokenHeaderString()


}
