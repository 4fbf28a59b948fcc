/*
 * Works in three steps: build walks up from the leaf through the given certificates with
 * findParent, then findRoot looks for the top of that walk among the trust store's certificates.
 * Only when neither step recorded an error does build check the validity dates. status is a single
 * code, not a set of flags, and each step overwrites it, so the last failure seen is the one
 * reported. Every check parses the certificate's raw bytes again into a JDK X509Certificate.
 */
package com.spire.pdf.packages;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * Builds and checks the chain of a certificate: from the leaf up through the certificates it was
 * given, each signed by the next, to a trusted root (the trust store's roots). The status tells why
 * a chain failed: 1 a certificate out of its validity, 8 a signature that does not verify, 32 an
 * untrusted self-signed root, 1024 an issuer that is not a CA, 65536 no root found.
 */
public class TimestampPattern
{
    public static final int NO_ERROR = 0;
    public static final int NOT_TIME_VALID = 1;
    public static final int NOT_TIME_NESTED = 2;
    public static final int NOT_SIGNATURE_VALID = 8;
    public static final int UNTRUSTED_ROOT = 32;
    public static final int INVALID_BASIC_CONSTRAINTS = 1024;
    public static final int PARTIAL_CHAIN = 65536;

    private final X509CertificateCollection certs = new X509CertificateCollection();

    /**
     * Loaded from TrustStore on first use and then kept for the life of this object.
     */
    private X509CertificateCollection roots;

    private X509CertificateCollection chain;

    private Certificate2 root;

    private int status;

    public TimestampPattern(X509CertificateCollection chain)
    {
        for (Certificate2 certificate : chain)
        {
            certs.addItem(certificate);
        }
    }

    /** The chain built: the leaf first, then its issuers, without the root. */
    public X509CertificateCollection getElements()
    {
        return chain;
    }

    public int getStatus()
    {
        return status;
    }

    /** Builds the chain of the leaf and checks it; true when it holds up to a trusted root. */
    public boolean build(Certificate2 leaf)
    {
        status = NO_ERROR;
        chain = new X509CertificateCollection();
        Certificate2 x = leaf;
        Certificate2 last = x;
        // A self-signed certificate ends the walk without being added, and so does a null parent.
        // Either way, last is the highest certificate added.
        while (x != null && !isSelfSigned(x))
        {
            last = x;
            chain.addItem(x);
            x = findParent(x);
        }
        // A leaf that is itself self-signed never enters the loop, so last is the leaf; unless it
        // is a trust anchor, the status becomes UNTRUSTED_ROOT.
        root = findRoot(last);
        // Dates are checked only after a clean walk and root lookup; a signature or constraint
        // failure returns false without checking them.
        if (status == NO_ERROR)
        {
            for (Certificate2 certificate : chain)
            {
                if (!isValid(certificate))
                {
                    return false;
                }
            }
            if (!isValid(leaf))
            {
                // isValid records NOT_TIME_NESTED for any date failure; for the leaf, it is
                // reported as NOT_TIME_VALID instead.
                if (status == NOT_TIME_NESTED)
                {
                    status = NOT_TIME_VALID;
                }
                return false;
            }
            if (root != null && !isValid(root))
            {
                return false;
            }
        }
        return status == NO_ERROR;
    }

    /** Whether the chain of the leaf holds up to a trusted root. */
    public boolean isValidFor(Certificate2 leaf)
    {
        return build(leaf);
    }

    private X509CertificateCollection getTrustAnchors()
    {
        if (roots == null)
        {
            roots = TrustStore.getTrustedCertificates();
        }
        return roots;
    }

    private boolean isValid(Certificate2 certificate)
    {
        try
        {
            toJdk(certificate).checkValidity();
            return true;
        }
        catch (GeneralSecurityException e)
        {
            status = NOT_TIME_NESTED;
            return false;
        }
    }

    private Certificate2 findParent(Certificate2 child)
    {
        // Each candidate is tried from the status held on entry. A candidate that changes nothing
        // puts back the status left by earlier ones, so a failed signature from a name-matching
        // candidate outlives later candidates whose names differ. A match returns with whatever
        // that candidate set, such as INVALID_BASIC_CONSTRAINTS.
        int saved = status;
        for (Certificate2 potentialParent : certs)
        {
            int current = status;
            status = saved;
            if (isParent(child, potentialParent))
            {
                return potentialParent;
            }
            if (status == saved)
            {
                status = current;
            }
        }
        return null;
    }

    private Certificate2 findRoot(Certificate2 potentialRoot)
    {
        if (potentialRoot == null)
        {
            status = PARTIAL_CHAIN;
            return null;
        }
        if (isTrusted(potentialRoot))
        {
            return potentialRoot;
        }
        int saved = status;
        for (Certificate2 trusted : getTrustAnchors())
        {
            if (isParent(potentialRoot, trusted))
            {
                // Signature failures from anchors tried before the match are discarded.
                status = saved;
                return trusted;
            }
        }
        if (isSelfSigned(potentialRoot))
        {
            status = UNTRUSTED_ROOT;
            return potentialRoot;
        }
        status = PARTIAL_CHAIN;
        return null;
    }

    private boolean isTrusted(Certificate2 certificate)
    {
        byte[] raw = certificate.getRawData();
        for (Certificate2 trusted : getTrustAnchors())
        {
            if (Arrays.equals(raw, trusted.getRawData()))
            {
                return true;
            }
        }
        return false;
    }

    private boolean isParent(Certificate2 child, Certificate2 parent)
    {
        X509Certificate c = toJdk(child);
        X509Certificate p = toJdk(parent);
        if (!c.getIssuerX500Principal().equals(p.getSubjectX500Principal()))
        {
            return false;
        }
        // an issuer must be a CA, except a trusted root
        if (p.getVersion() > 2 && !isTrusted(parent) && p.getBasicConstraints() < 0)
        {
            // This is only recorded: the link still counts if the signature verifies, and build
            // then fails on the status. getVersion above 2 means v3, and getBasicConstraints below
            // 0 means the certificate is not a CA.
            status = INVALID_BASIC_CONSTRAINTS;
        }
        try
        {
            // A name match is not enough: the child's signature must also verify under the
            // parent's public key.
            c.verify(p.getPublicKey());
        }
        catch (GeneralSecurityException e)
        {
            status = NOT_SIGNATURE_VALID;
            return false;
        }
        return true;
    }

    private static boolean isSelfSigned(Certificate2 certificate)
    {
        X509Certificate c = toJdk(certificate);
        if (!c.getIssuerX500Principal().equals(c.getSubjectX500Principal()))
        {
            return false;
        }
        try
        {
            // Both the names must match and the certificate must verify under its own key; a
            // matching name with a bad signature is not self-signed.
            c.verify(c.getPublicKey());
            return true;
        }
        catch (GeneralSecurityException e)
        {
            return false;
        }
    }

    private static X509Certificate toJdk(Certificate2 certificate)
    {
        try
        {
            // A parse failure comes out as the unchecked CryptoException, not as a status code.
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate.getRawData()));
        }
        catch (GeneralSecurityException e)
        {
            throw new CryptoException(e.getMessage(), e);
        }
    }
}
