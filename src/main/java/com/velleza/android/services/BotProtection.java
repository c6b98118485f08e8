/*
 * Wraps a welrorel TokenClient that is started once in the constructor and hands out protection
 * tokens from it. A start failure is only logged and leaves the client null.
 */
package com.velleza.android.services;

import android.app.Application;

import com.welrorel.protection.collect.TokenClient;
import com.welrorel.protection.model.ProtectionException;
import com.velleza.android.kotlin.common.logging.Logger;

import java.net.URL;

public class BotProtection {
    private TokenClient welrorel;

    public BotProtection(Application context, URL baseUrl, Logger logger) {
        try {
            welrorel = TokenClient.start(context, baseUrl);
        } catch (Exception e) {
            logger.logWarningException(e, "Failed to set up welrorel");
        }
    }

    public String getProtectionToken() throws ProtectionException {
        // Reached when the constructor's start call failed; callers get an unchecked
        // RuntimeException, not a ProtectionException.
        if (welrorel == null) {
            throw new RuntimeException("Welrorel not initialised");
        }

        return welrorel.getToken();
    }
}
