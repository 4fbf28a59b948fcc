/*
 * Provides the single checks of attribute certificate validation as static methods, built on the
 * JDK's PKIX path builder and validator and on Bouncy Castle's attribute certificate types.
 * buildPath looks up the holder's public key certificates in the parameters' cert stores and
 * builds a path to one of them, and validateResult validates the issuer's path. Every other method
 * tests one rule and reports failure by throwing CertPathValidatorException; a
 * CertPathCauseException carries an underlying cause. The methods share no state, so the caller
 * sets their order and supplies each one's issuer certificate, date and parameters.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.TargetInformation;
import org.bouncycastle.x509.X509Attribute;
import org.bouncycastle.x509.X509AttributeCertificate;

/**
 * The checks of an attribute certificate's validation (RFC 3281, section 5) that
 * {@link KerningCertPathValidator} runs in turn, over the JDK's PKIX path builder and validator.
 */
public final class CertPathSupport
{
    /**
     * Dotted object identifiers of the target information and no-revocation-available extensions,
     * compared with the OID strings the certificate reports.
     */
    private static final String TARGET_INFORMATION = org.bouncycastle.asn1.x509.Extension.targetInformation.getId();
    private static final String NO_REV_AVAIL = org.bouncycastle.asn1.x509.Extension.noRevAvail.getId();

    private CertPathSupport()
    {
    }

    /**
     * Finds the holder's public key certificates in the parameters' stores (by issuer and serial
     * number, or by entity name) and builds a certification path to one of them.
     */
    public static CertPath buildPath(X509AttributeCertificate attrCert, PKIXParameters params)
            throws CertPathValidatorException
    {
        // A set, so a certificate found both by issuer and serial and by entity name is tried only
        // once.
        Set holderCerts = new HashSet();
        Principal[] issuers = attrCert.getHolder().getIssuer();
        if (issuers != null)
        {
            for (int i = 0; i < issuers.length; i++)
            {
                X509CertSelector selector = new X509CertSelector();
                // Each issuer name of the holder's base certificate id is paired with the same
                // serial number.
                selector.setSerialNumber(attrCert.getHolder().getSerialNumber());
                selector.setIssuer((X500Principal) issuers[i]);
                holderCerts.addAll(findCertificates(selector, params.getCertStores()));
            }
            // Tested after all issuers are searched, so one match among them is enough.
            if (holderCerts.isEmpty())
            {
                throw new CertPathValidatorException("public key certificate of the holder's base certificate id not found");
            }
        }
        Principal[] entityNames = attrCert.getHolder().getEntityNames();
        if (entityNames != null)
        {
            for (int i = 0; i < entityNames.length; i++)
            {
                X509CertSelector selector = new X509CertSelector();
                selector.setSubject((X500Principal) entityNames[i]);
                holderCerts.addAll(findCertificates(selector, params.getCertStores()));
            }
            // The set still holds any certificates found by base certificate id, so this fails
            // only when neither lookup found one.
            if (holderCerts.isEmpty())
            {
                throw new CertPathValidatorException("public key certificate of the holder's entity name not found");
            }
        }
        // Keeps the latest build failure so that, if no candidate yields a path, the caller sees
        // why the last one failed.
        CertPathValidatorException lastException = null;
        for (Iterator it = holderCerts.iterator(); it.hasNext();)
        {
            X509CertSelector selector = new X509CertSelector();
            selector.setCertificate((X509Certificate) it.next());
            try
            {
                // The only target is this one certificate. The other settings are copied from the
                // caller's parameters, so building uses the same anchors, date, stores, revocation
                // setting, checkers, policies and signature provider.
                PKIXBuilderParameters builderParams = new PKIXBuilderParameters(params.getTrustAnchors(), selector);
                builderParams.setDate(params.getDate());
                builderParams.setCertStores(params.getCertStores());
                builderParams.setRevocationEnabled(params.isRevocationEnabled());
                builderParams.setCertPathCheckers(params.getCertPathCheckers());
                builderParams.setInitialPolicies(params.getInitialPolicies());
                builderParams.setSigProvider(params.getSigProvider());
                // The first candidate that builds a path wins; with several candidates, the order
                // follows HashSet iteration and is not fixed.
                return CertPathBuilder.getInstance("PKIX").build(builderParams).getCertPath();
            }
            catch (CertPathBuilderException e)
            {
                lastException = new CertPathCauseException("certification path of the holder's certificate could not be built", e);
            }
            catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException e)
            {
                // These report a missing PKIX implementation or unusable parameters rather than a
                // bad certificate, so they are rethrown unchecked.
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        if (lastException != null)
        {
            throw lastException;
        }
        // Reached only when the holder's issuer list and entity name list are both null, so no
        // candidates were ever searched for.
        throw new CertPathValidatorException("attribute certificate names no holder certificate");
    }

    /** Validates the path of the attribute certificate's issuer. */
    public static CertPathValidatorResult validateResult(CertPath certPath, PKIXParameters params)
            throws CertPathValidatorException
    {
        try
        {
            return CertPathValidator.getInstance("PKIX").validate(certPath, params);
        }
        catch (CertPathValidatorException e)
        {
            // The validator's exception is kept as the cause under a message naming the issuer's
            // path.
            throw new CertPathCauseException("certification path of the attribute certificate's issuer is not valid", e);
        }
        catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /** The issuer's key must sign, and the issuer must not be a certification authority. */
    public static void checkCertificate(X509Certificate issuerCert, PKIXParameters params)
            throws CertPathValidatorException
    {
        // A null key usage means the certificate has no key usage extension and is not limited.
        // Otherwise bit 0 (digitalSignature) or bit 1 (nonRepudiation) must be set.
        boolean[] keyUsage = issuerCert.getKeyUsage();
        if (keyUsage != null && !keyUsage[0] && !keyUsage[1])
        {
            throw new CertPathValidatorException("key of the attribute certificate's issuer cannot verify signatures");
        }
        // getBasicConstraints returns -1 for a certificate that is not a CA, and its path length
        // limit for one that is.
        if (issuerCert.getBasicConstraints() != -1)
        {
            throw new CertPathValidatorException("attribute certificate's issuer is a certification authority");
        }
    }

    /** The issuer must be one of the parameters' trust anchors. */
    public static void checkSignature(X509Certificate issuerCert, PKIXParameters params)
            throws CertPathValidatorException
    {
        for (Iterator it = params.getTrustAnchors().iterator(); it.hasNext();)
        {
            TrustAnchor anchor = (TrustAnchor) it.next();
            // An anchor may hold a certificate or only a CA name, so the issuer matches by an
            // equal certificate or by an equal subject name.
            if (issuerCert.equals(anchor.getTrustedCert())
                    || issuerCert.getSubjectX500Principal().equals(anchor.getCA()))
            {
                return;
            }
        }
        throw new CertPathValidatorException("attribute certificate's issuer is not directly trusted");
    }

    /** The attribute certificate must be valid at the validation date. */
    public static void checkPolicy(X509AttributeCertificate attrCert, PKIXParameters params)
            throws CertPathValidatorException
    {
        try
        {
            // Expiry and not-yet-valid are both reported with one message, and the original
            // exception is kept as the cause.
            attrCert.checkValidity(ValidationDate.resolveDate(params, null, -1));
        }
        catch (CertificateExpiredException | CertificateNotYetValidException e)
        {
            throw new CertPathCauseException("attribute certificate is not valid at the validation date", e);
        }
    }

    /**
     * Every critical extension of the attribute certificate must be known: only the target
     * information is, and it must be well formed.
     */
    public static void checkChain(X509AttributeCertificate attrCert, CertPath certPath, CertPath holderPath,
            PKIXParameters params) throws CertPathValidatorException
    {
        // The OIDs are copied into a new set so that removing known ones here works on a separate
        // copy; a null list counts as no critical extensions.
        Set critical = attrCert.getCriticalExtensionOIDs() == null ? new HashSet()
                : new HashSet(attrCert.getCriticalExtensionOIDs());
        if (critical.remove(TARGET_INFORMATION))
        {
            try
            {
                // getExtensionValue returns the DER OCTET STRING around the value, so it is
                // unwrapped once before parsing. The parsed result is discarded; only whether it
                // parses matters.
                TargetInformation.getInstance(ASN1Primitive.fromByteArray(
                        ASN1OctetString.getInstance(attrCert.getExtensionValue(TARGET_INFORMATION)).getOctets()));
            }
            catch (IOException | IllegalArgumentException e)
            {
                throw new CertPathCauseException("target information extension could not be read", e);
            }
        }
        // Any OID left after removing the target information is not understood here and rejects
        // the certificate.
        if (!critical.isEmpty())
        {
            throw new CertPathValidatorException("attribute certificate holds unsupported critical extensions: " + critical);
        }
    }

    /** The attribute certificate must hold each necessary attribute and no prohibited one. */
    public static void checkConstraints(X509AttributeCertificate attrCert, ExtendedPkixParameters2 params)
            throws CertPathValidatorException
    {
        // Prohibited attributes are checked first, so a certificate that breaks both rules is
        // reported for the prohibited one.
        for (Iterator it = params.getProhibitedAttributes().iterator(); it.hasNext();)
        {
            String oid = (String) it.next();
            X509Attribute[] attributes = attrCert.getAttributes(oid);
            if (attributes != null && attributes.length > 0)
            {
                throw new CertPathValidatorException("attribute certificate holds the prohibited attribute " + oid);
            }
        }
        for (Iterator it = params.getNecessaryAttributes().iterator(); it.hasNext();)
        {
            String oid = (String) it.next();
            X509Attribute[] attributes = attrCert.getAttributes(oid);
            if (attributes == null || attributes.length == 0)
            {
                throw new CertPathValidatorException("attribute certificate lacks the necessary attribute " + oid);
            }
        }
    }

    /**
     * When revocation checking is on, and the certificate does not say that no revocation
     * information is available, a CRL of its issuer that is in force at <code>date</code> and
     * signed by the issuer's key must be found in the stores, and must not list the certificate.
     */
    public static void checkValidity(X509AttributeCertificate attrCert, PKIXParameters params,
            X509Certificate issuerCert, Date date, List certs) throws CertPathValidatorException
    {
        // No check at all is made when revocation checking is off or the certificate carries
        // noRevAvail, whatever that extension holds.
        if (!params.isRevocationEnabled() || attrCert.getExtensionValue(NO_REV_AVAIL) != null)
        {
            return;
        }
        X509CRLSelector selector = new X509CRLSelector();
        // CRLs are selected by the issuer's subject name and by being current at the given date.
        selector.addIssuer(issuerCert.getSubjectX500Principal());
        selector.setDateAndTime(date);
        boolean found = false;
        for (Iterator it = params.getCertStores().iterator(); it.hasNext();)
        {
            Collection crls;
            try
            {
                crls = ((CertStore) it.next()).getCRLs(selector);
            }
            catch (CertStoreException e)
            {
                throw new CertPathCauseException("CRLs could not be read from a store", e);
            }
            for (Iterator c = crls.iterator(); c.hasNext();)
            {
                X509CRL crl = (X509CRL) c.next();
                try
                {
                    // A CRL whose signature does not verify with the issuer's key is skipped
                    // without error and does not count as found.
                    crl.verify(issuerCert.getPublicKey());
                }
                catch (Exception e)
                {
                    continue;
                }
                found = true;
                X509CRLEntry entry = crl.getRevokedCertificate(attrCert.getSerialNumber());
                // A listed certificate fails only if its revocation date is on or before the given
                // date; a later revocation date passes.
                if (entry != null && !entry.getRevocationDate().after(date))
                {
                    throw new CertPathValidatorException("attribute certificate was revoked on " + entry.getRevocationDate());
                }
            }
        }
        // Every verified CRL in every store is searched, and the check fails only when none
        // verified.
        if (!found)
        {
            throw new CertPathValidatorException("no valid CRL of the attribute certificate's issuer found");
        }
    }

    private static Collection findCertificates(X509CertSelector selector, List stores)
            throws CertPathValidatorException
    {
        // Gathers the matches of every store into one set; a read failure in any store ends the
        // whole search with an exception.
        Set certs = new HashSet();
        for (Iterator it = stores.iterator(); it.hasNext();)
        {
            try
            {
                for (Iterator c = ((CertStore) it.next()).getCertificates(selector).iterator(); c.hasNext();)
                {
                    certs.add(c.next());
                }
            }
            catch (CertStoreException e)
            {
                throw new CertPathCauseException("certificates could not be read from a store", e);
            }
        }
        return certs;
    }
}
