/*
 * Produces a Base64 string of an MD5 digest built from the name and type of each account that the
 * AccountManager reports. It also offers a helper that unwraps a Result and narrows its failure
 * types. get maps each account to two strings through AccountInfoListConverter, flattens them into
 * one list, digests that list and encodes the digest bytes.
 */
package com.welrorel.protection.collect;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;

import com.welrorel.protection.digest.DigestProvider;
import com.welrorel.protection.digest.Digests;
import com.welrorel.protection.encoding2.TransformingIterable;
import com.welrorel.protection.functional.FlatIterable;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;

final class AccountHashSupplier
        implements Supplier<String> {
    private AccountManager accountManager;

    private AccountHashSupplier(final AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    AccountHashSupplier() {
    }

    /**
     * Returns the instance typed as a Supplier, so callers depend only on get.
     */
    static Supplier<String> create(final AccountManager accountManager) {
        return new AccountHashSupplier(accountManager);
    }

    // Internal and network failures pass through unchanged; any other
    // protection failure is wrapped as an internal failure.
    static <T> T callOrThrow(final Result<T, ProtectionException> result)
            throws NetworkFailureException, InternalFailureException {
        try {
            return result.getOrThrow();
        } catch (final InternalFailureException | NetworkFailureException e) {
            throw e;
        } catch (final ProtectionException e) {
            // The code and detail are copied, so the new exception keeps the original's
            // classification alongside the wrapped cause.
            throw new InternalFailureException(e, e.getCode(), e.getDetail());
        }
    }

    // MD5 over the names and types of all accounts on the device.
    @SuppressLint("MissingPermission")
    @Override
    public String get() {
        // The strings reach the digest in account order, for example name then type of the first
        // account, then name then type of the second.
        final byte[] digest = Digests.digestStrings(DigestProvider.MD5,
                Digests.toList(
                        FlatIterable.flatten(
                                TransformingIterable.transform(
                                        AccountInfoListConverter.getInstance(),
                                        accountManager.getAccounts()))));
        // A 16-byte MD5 digest always encodes to 24 Base64 characters, including two padding
        // characters.
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(digest));
    }
}
