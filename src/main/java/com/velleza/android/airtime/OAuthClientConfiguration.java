/*
 * Immutable once built: Lombok's builder sets the three values and only getters exist, as
 * DefaultEnvironmentProvider uses it.
 */
package com.velleza.android.airtime;

import lombok.Builder;
import lombok.Getter;

/**
 * Where and as which client the app signs in with OAuth; one per environment.
 */
@Getter
@Builder
public class OAuthClientConfiguration {

    private String baseUrl;
    private String clientId;
    private String redirectUri;
}
