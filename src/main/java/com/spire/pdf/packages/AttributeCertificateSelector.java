package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;

import org.bouncycastle.cert.AttributeCertificateHolder;

/**
 * The criteria an attribute certificate is selected by, as SchemaMessages builds them: the
 * certificate's holder and issuer, its serial number, the time it must be valid at, the certificate
 * itself, and the target names and groups it must name (any of the criteria may be unset).
 */
public class AttributeCertificateSelector
{
    private final AttributeCertificateHolder holder;
    private final ExtensionSet issuer;
    private final BigInteger serialNumber;
    private final Date attributeCertificateValid;
    private final SignatureInfo attributeCert;
    /**
     * Raw collections; their element types are not checked here.
     */
    private final Collection targetNames;
    private final Collection targetGroups;

    /**
     * Stores each argument as given, null included. Nothing is checked or copied, so later changes
     * to the date or collections show through.
     */
    public AttributeCertificateSelector(AttributeCertificateHolder holder, ExtensionSet issuer,
            BigInteger serialNumber, Date attributeCertificateValid, SignatureInfo attributeCert,
            Collection targetNames, Collection targetGroups)
    {
        this.holder = holder;
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.attributeCertificateValid = attributeCertificateValid;
        this.attributeCert = attributeCert;
        this.targetNames = targetNames;
        this.targetGroups = targetGroups;
    }
}
