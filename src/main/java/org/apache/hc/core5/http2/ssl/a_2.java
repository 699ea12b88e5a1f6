package org.apache.hc.core5.http2.ssl;

import javax.net.ssl.SSLEngine;

import org.apache.hc.core5.net.NamedEndpoint;
import org.apache.hc.core5.reactor.ssl.SSLSessionInitializer;

/**
 * An {@link SSLSessionInitializer} that hands the initialization of the TLS session, together
 * with another {@link SSLSessionInitializer}, to the Conscrypt support ({@code b == 0}) or to
 * the HTTP/2 TLS support (any other value).
 *
 */
public final class a_2 implements SSLSessionInitializer {
    public final int b;
    public final Object q;
    public final SSLSessionInitializer r;

    public a_2(
            final Object config,
            final SSLSessionInitializer delegate,
            final int kind) {
        this.b = kind;
        this.q = config;
        this.r = delegate;
    }

    @Override
    public final void initialize(final NamedEndpoint endpoint, final SSLEngine sslEngine) {
        switch (b) {
            case 0:
                ConscryptSupport.initialize(q, r).initialize(endpoint, sslEngine);
                return;
            default:
                H2TlsSupport.enforceRequirements(q, r).initialize(endpoint, sslEngine);
                return;
        }
    }
}
