package org.apache.hc.core5.http2.ssl;

import javax.net.ssl.SSLEngine;

import org.apache.hc.core5.net.NamedEndpoint;
import org.apache.hc.core5.reactor.ssl.SSLSessionInitializer;

/**
 * An {@link SSLSessionInitializer} that hands the initialization of the TLS session, together
 * with another {@link SSLSessionInitializer}, to the Conscrypt support ({@code kind == 0}) or to
 * the HTTP/2 TLS support (any other value).
 *
 */
public final class DelegatingSessionInitializer implements SSLSessionInitializer {
    public final int kind;
    public final Object config;
    public final SSLSessionInitializer delegate;

    public DelegatingSessionInitializer(
            final Object config,
            final SSLSessionInitializer delegate,
            final int kind) {
        this.kind = kind;
        this.config = config;
        this.delegate = delegate;
    }

    @Override
    public final void initialize(final NamedEndpoint endpoint, final SSLEngine sslEngine) {
        switch (kind) {
            case 0:
                ConscryptSupport.initialize(config, delegate).initialize(endpoint, sslEngine);
                return;
            default:
                H2TlsSupport.enforceRequirements(config, delegate).initialize(endpoint, sslEngine);
                return;
        }
    }
}
