package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.ProtectionException;

import java.io.IOException;
import java.net.URL;

/**
 * Wraps an {@link IOException} in a {@link ProtectionException}.
 *
 * @see ChallengeFetcher#networkFailure(Supplier, IOException)
 */
final class IoExceptionMapper implements Function<IOException, ProtectionException> {

    /**
     * Kept as a supplier and passed on unresolved, so the URL is looked up only when
     * ChallengeFetcher chooses to.
     */
    private final Supplier<URL> source;

    private IoExceptionMapper(Supplier<URL> urlSupplier) {
        this.source = urlSupplier;
    }

    /**
     * Decorates an {@link IOException} from a URL with a {@link ProtectionException}.
     *
     * @return an adapter bound to the given supplier
     */
    public static Function<IOException, ProtectionException> create(Supplier<URL> urlSupplier) {
        // A new instance per call, because each one is tied to its own supplier.
        return new IoExceptionMapper(urlSupplier);
    }

    @Override
    public ProtectionException apply(IOException e) {
        // The wrapping policy, including any use of the URL, lives in
        // ChallengeFetcher.networkFailure.
        ProtectionException protectionException = ChallengeFetcher.networkFailure(source, e);
        return protectionException;
    }
}
