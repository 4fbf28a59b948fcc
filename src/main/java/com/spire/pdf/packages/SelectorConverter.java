/*
 * Wraps a clone of the given selector in a private rule, so later changes to the caller's selector
 * do not affect the rule. The rule's own clone copies the selector again.
 */
package com.spire.pdf.packages;

import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;

/**
 * Makes a {@link CertPathParameter} of a JCA certificate selector: it selects the certificates
 * the selector matches, and nothing else.
 */
public final class SelectorConverter {
    private SelectorConverter() {
    }

    public static CertPathParameter convert(X509CertSelector selector) {
        // A null selector is refused at once, with the parameter's name in the exception.
        if (selector == null) {
            throw new NullArgumentException("selector");
        }
        return new CertSelectorRule((X509CertSelector) selector.clone());
    }

    private static final class CertSelectorRule implements CertPathParameter {
        private final X509CertSelector selector;

        CertSelectorRule(X509CertSelector selector) {
            this.selector = selector;
        }

        @Override
        public boolean match(Object obj) {
            // Objects that are not certificates never match, so the selector never sees them.
            return obj instanceof Certificate && selector.match((Certificate) obj);
        }

        @Override
        public Object clone() {
            return new CertSelectorRule((X509CertSelector) selector.clone());
        }
    }
}
