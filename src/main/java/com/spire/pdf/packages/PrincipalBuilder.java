/*
 * Fluent SignerBuilder that turns X.500 principals and a public key into DER structures and passes
 * them to the base class. Each principal method parses the principal's encoded bytes with
 * Algorithm.getInstance and stores it as an authenticated attribute, an unauthenticated attribute
 * or a policy; a null principal is ignored.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

public class PrincipalBuilder extends SignerBuilder {
    public PrincipalBuilder(BigInteger bigInteger) {
        super(bigInteger);
    }

    public PrincipalBuilder withSubjectPrincipal(X500Principal x500Principal) {
        if (x500Principal != null) {
            this.addAuthenticatedAttribute(Algorithm.getInstance(x500Principal.getEncoded()));
        }
        return this;
    }

    public PrincipalBuilder withIssuerPrincipal(X500Principal x500Principal) {
        if (x500Principal != null) {
            this.addUnauthenticatedAttribute(Algorithm.getInstance(x500Principal.getEncoded()));
        }
        return this;
    }

    public PrincipalBuilder withDirectoryName(X500Principal x500Principal) {
        if (x500Principal != null) {
            this.setPolicy(new AlgorithmWrapper(Algorithm.getInstance(x500Principal.getEncoded())));
        }
        return this;
    }

    /**
     * publicKey must not be null, because its encoding is read without a check.
     */
    public PrincipalBuilder withPublicKey(PublicKey publicKey) {
        this.addAttribute(DerSequencePair.getInstance(publicKey.getEncoded()));
        return this;
    }
}
