/*
 * Both overridden getters follow one pattern: read the value from CachedRepository, and on null
 * log a warning carrying a UserRepositoryException, then ask ProcessPhoenix to restart the process
 * with StarterActivity's intent. Non-null values pass through with no side effect. The value is
 * returned either way, so callers still receive the null.
 */
package com.velleza.android.repositories;

import android.app.Application;
import android.content.Context;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.cache.models.AccountMapper;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.ui.activities.StarterActivity;

/*
 Logs and restarts the app from the starter screen when the stored user data is missing.
  */
public class FailSafeUserRepository extends CachedRepository {

    private final Context context;
    private final Logger logger;

    public FailSafeUserRepository(Application application, RemoteRepository remoteRepository,
                                  SessionDatabase database, Logger logger,
                                  RetryFunctionCreator retryFunctionCreator,
                                  AccountMapper accountMapper) {
        super(remoteRepository, database, retryFunctionCreator, accountMapper);
        // The Application is kept as the Context used to build the restart intent and to trigger
        // the rebirth.
        this.context = application;
        this.logger = logger;
    }

    @Override
    public Account getConfig() {
        Account account2 = super.getConfig();
        if (account2 == null) {
            String logMessage = "User account is null";
            // The exception is passed to the logger to carry a message and stack trace; it is not
            // thrown here.
            logger.logWarningException(new UserRepositoryException(logMessage), logMessage);

            ProcessPhoenix.triggerRebirth(context,
                    StarterActivity.newIntent(context)
            );
        }
        // Null is returned as is after the restart is requested, so callers must still cope with a
        // null account.
        return account2;
    }

    @Override
    public CountryProfile getUser() {
        CountryProfile countryProfile = super.getUser();
        if (countryProfile == null) {
            String logMessage = "User country profile is null";
            logger.logWarningException(new UserRepositoryException(logMessage), logMessage);

            ProcessPhoenix.triggerRebirth(context,
                    StarterActivity.newIntent(context)
            );
        }
        return countryProfile;
    }

    public static class UserRepositoryException extends RuntimeException {

        public UserRepositoryException(String detailedMessage) {
            super(detailedMessage);
        }

    }
}
