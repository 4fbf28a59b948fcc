package com.spire.pdf.packages;

import java.util.Map;

/**
 * Gives the attribute table of a signer from the parameters of the signing (content type, digest,
 * signature): the signed or unsigned attributes a signer-info generator writes.
 */
public interface SignatureCallback {
    /**
     * Builds the attribute table from the parameter map of one signing.
     */
    EntryMap getAttributes(Map parameters) throws AttributeException;
}
