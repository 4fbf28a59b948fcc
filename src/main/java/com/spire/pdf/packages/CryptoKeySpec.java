/*
 * Carries an ElementContext as a java.security KeySpec; getKeyData hands back the reference the
 * constructor received.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class CryptoKeySpec implements KeySpec {

    private ElementContext keyData;
    public CryptoKeySpec(ElementContext keyData) {
        this.keyData = keyData;
    }

    public ElementContext getKeyData() {
        return this.keyData;
    }

}
