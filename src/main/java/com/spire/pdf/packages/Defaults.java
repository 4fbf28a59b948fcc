package com.spire.pdf.packages;

import org.bouncycastle.asn1.crmf.CRMFObjectIdentifiers;

/**
 * The CRMF (RFC 4211) identifiers: the registration controls a certificate request carries
 * and the content type of an archived key.
 */
public final class Defaults {

    /**
     * Holds constants only. NAME and DEFAULT_NAME are the very objects of KEY_PRIMARY and
     * KEY_SECONDARY, so they compare equal by reference.
     */
    private Defaults() {
    }

    /** id-regCtrl-pkiArchiveOptions: the archive options control. */
    public static final AlgorithmId KEY_PRIMARY = new AlgorithmId(CRMFObjectIdentifiers.id_regCtrl_pkiArchiveOptions.getId());

    /** id-regCtrl-regToken: the registration token control. */
    public static final AlgorithmId KEY_SECONDARY = new AlgorithmId(CRMFObjectIdentifiers.id_regCtrl_regToken.getId());

    /** id-regCtrl-authenticator: the authenticator control. */
    public static final AlgorithmId KEY_TERTIARY = new AlgorithmId(CRMFObjectIdentifiers.id_regCtrl_authenticator.getId());

    /** The type of the archive options control. */
    public static final AlgorithmId NAME = KEY_PRIMARY;

    /** The type of the registration token control. */
    public static final AlgorithmId DEFAULT_NAME = KEY_SECONDARY;

    /** id-ct-encKeyWithID: the content type of an archived private key with its identifier. */
    public static final AlgorithmId CONTENT_TYPE = new AlgorithmId(CRMFObjectIdentifiers.id_ct_encKeyWithID.getId());
}
