package com.spire.pdf.packages;

/**
 * The certification authority reference of a card-verifiable (EAC) certificate body: a country
 * code, a holder mnemonic and a sequence number, in the form of a certificate holder reference.
 */
public class IdArray extends ThreePartText {

    /**
     * The bytes are handed to ThreePartText unchanged.
     */
    public IdArray(byte[] contents) {
        super(contents);
    }
}
