package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The common part of the CMS enveloped and authenticated data generators: the recipient info
 * generators that each give one recipient info for the content key, and the originator info.
 */
public class OidConstants {

    /** The recipient info generators, in the order the recipients are written. */
    protected List<Resolver2> resolvers = new ArrayList<Resolver2>();

    /** The originator info (certificates and CRLs), written only when set. */
    protected PdfItemPair recipientInfo;

    /** The generator of the unprotected attributes, written only when set. */
    protected SignatureCallback extraInfo;
}
