/*
 * Resolves signature, digest and key OIDs to digest and encryption names through two static maps,
 * which the static block fills when the class loads. An unknown OID passes through unchanged.
 * createCipher wraps a java.security.Signature from a new Bouncy Castle provider and turns RSA
 * parameter objects into JCA keys. Its init must run before update, generateSignature or
 * verifySignature, because init is what builds the Signature through reset. The three encode
 * methods sort a certificate or CRL set's elements by their ASN.1 shape into FilterableCollection
 * stores and never read their type argument.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.cert.X509AttributeCertificateHolder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * What a signed-data builder needs to know of algorithms: the digest name and the encryption
 * name of a signature or digest OID, digests by name, and algorithm identifiers with absent
 * parameters written as NULL.
 */
public class CmsSignedHelper
{
    /**
     * Shared instance; it holds no state of its own, since both maps are static.
     */
    public static final CmsSignedHelper DEFAULT = new CmsSignedHelper();

    /**
     * Keyed by dotted OID string; the static block at the end runs after these initializers
     * because it comes later in the text, so the maps exist before it writes to them.
     */
    private static final Map digestNames = new HashMap();
    private static final Map encryptionNames = new HashMap();

    /**
     * Registers both names under one OID, so SHA256_WITH_RSA yields "SHA256" from resolveAlgorithm
     * and "RSA" from canonicalName.
     */
    private static void addEntries(AlgorithmId oid, String digest, String encryption)
    {
        digestNames.put(oid.getIdentifier(), digest);
        encryptionNames.put(oid.getIdentifier(), encryption);
    }

    /** The name of the digest of a digest or signature OID; the OID itself when unknown. */
    public String resolveAlgorithm(String digestAlgOid)
    {
        // A plain digest OID resolves through the entries added last in the static block, and a
        // signature OID through addEntries; a key-only OID such as RSA_ENCRYPTION is absent here
        // and comes back as itself.
        String name = (String) digestNames.get(digestAlgOid);
        return name != null ? name : digestAlgOid;
    }

    /** The name of the encryption of a key or signature OID; the OID itself when unknown. */
    public String canonicalName(String encryptionAlgOid)
    {
        // A key OID resolves through the entries added in the static block, so ID_RSASSA_PSS gives
        // "RSAandMGF1"; a plain digest OID is absent here and comes back unchanged.
        String name = (String) encryptionNames.get(encryptionAlgOid);
        return name != null ? name : encryptionAlgOid;
    }

    /** A digest by name (or OID); null when there is none of that name. */
    public Digest createDigest(String algorithm)
    {
        return DigestRegistry.createDigest(algorithm);
    }

    /**
     * A signer by signature name (digest, "with", encryption: "SHA256withRSA"), through Bouncy
     * Castle's provider; it signs with an RSA key given as cipher parameters.
     */
    public CipherEngine2 createCipher(final String signatureName)
    {
        // The fields keep the last init's settings so reset can rebuild the Signature from them;
        // signature stays null until init runs, so update or sign before init fails.
        return new CipherEngine2()
        {
            private Signature signature;
            private boolean forSigning;
            private ContextBase key;
            private SecureRandom random;

            // Accepts two wrapper kinds that carry a random source, unwraps either one, and keeps
            // the inner parameters as the key; any other parameter object must itself be a
            // ContextBase, or the cast throws ClassCastException.
            public void init(boolean forSigning, CipherParameters param)
            {
                this.forSigning = forSigning;
                // Cleared first, so a random source from an earlier init is not reused when the
                // new parameters carry none.
                this.random = null;
                if (param instanceof SecureRandomParams)
                {
                    this.random = ((SecureRandomParams) param).getRandom();
                    param = ((SecureRandomParams) param).getParameters();
                }
                else if (param instanceof ParametersWithRandom)
                {
                    this.random = ((ParametersWithRandom) param).getRandom();
                    param = ((ParametersWithRandom) param).getSource();
                }
                this.key = (ContextBase) param;
                // Builds a new Signature, which discards any data fed before this init.
                reset();
            }

            public void update(byte b)
            {
                try
                {
                    this.signature.update(b);
                }
                catch (java.security.SignatureException e)
                {
                    // The checked JCA exception is rethrown unchecked, keeping the cause.
                    throw new IllegalStateException(e.getMessage(), e);
                }
            }

            public void update(byte[] in, int off, int len)
            {
                try
                {
                    this.signature.update(in, off, len);
                }
                catch (java.security.SignatureException e)
                {
                    throw new IllegalStateException(e.getMessage(), e);
                }
            }

            public byte[] generateSignature() throws SignatureException2
            {
                try
                {
                    // Under JCA, sign returns the Signature to its state just after initSign, so
                    // the same engine can sign again without another init.
                    return this.signature.sign();
                }
                catch (java.security.SignatureException e)
                {
                    throw new SignatureException2(e.getMessage(), e);
                }
            }

            public boolean verifySignature(byte[] signatureValue)
            {
                try
                {
                    return this.signature.verify(signatureValue);
                }
                catch (java.security.SignatureException e)
                {
                    // A malformed signature that makes verify throw counts as a failed check, not
                    // an error.
                    return false;
                }
            }

            public void reset()
            {
                try
                {
                    // A new provider instance on every reset; signatureName must be a JCA name
                    // such as "SHA256withRSA".
                    this.signature = Signature.getInstance(signatureName, new BouncyCastleProvider());
                    if (this.forSigning)
                    {
                        if (this.random != null)
                        {
                            // The random source is passed only when init received one; otherwise
                            // the JCA default source is used.
                            this.signature.initSign(toPrivateKey(this.key), this.random);
                        }
                        else
                        {
                            this.signature.initSign(toPrivateKey(this.key));
                        }
                    }
                    else
                    {
                        this.signature.initVerify(toPublicKey(this.key));
                    }
                }
                catch (GeneralSecurityException e)
                {
                    // Unknown algorithm names and key conversion failures both surface here,
                    // prefixed with the signature name.
                    throw new IllegalArgumentException(signatureName + ": " + e.getMessage(), e);
                }
            }
        };
    }

    private static PrivateKey toPrivateKey(ContextBase key) throws GeneralSecurityException
    {
        // Full CRT parameters give a CRT private key; the plain modulus and exponent form below is
        // the fallback.
        if (key instanceof RsaPrivateParams)
        {
            RsaPrivateParams k = (RsaPrivateParams) key;
            return KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateCrtKeySpec(k.getModulus(),
                    k.getPublicExponent(), k.getPrivateExponent(), k.getP(), k.getQ(), k.getDP(), k.getDQ(), k.getQInv()));
        }
        if (key instanceof KeyParameters && key.isPrivate())
        {
            KeyParameters k = (KeyParameters) key;
            return KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateKeySpec(k.getModulus(), k.getExponent()));
        }
        // Any other key type, such as DSA or EC parameters, is refused, and reset reports it as an
        // IllegalArgumentException.
        throw new java.security.InvalidKeyException("not an RSA private key: " + key.getClass().getName());
    }

    private static PublicKey toPublicKey(ContextBase key) throws GeneralSecurityException
    {
        // A public key is built only from non-private modulus and exponent parameters.
        if (key instanceof KeyParameters && !key.isPrivate())
        {
            KeyParameters k = (KeyParameters) key;
            return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(k.getModulus(), k.getExponent()));
        }
        throw new java.security.InvalidKeyException("not an RSA public key: " + key.getClass().getName());
    }

    /** The algorithm identifier, with NULL parameters where it has none. */
    public AlgorithmId2 wrapProperties(AlgorithmId2 algId)
    {
        if (algId.getParameters() == null)
        {
            // An identifier that already has parameters is returned as the same object; only an
            // absent one gets an explicit NULL.
            return new AlgorithmId2(algId.getAlgorithm(), NullObject.INSTANCE);
        }
        return algId;
    }

    /**
     * A store of the certificates in a signed data's certificate set (the X.509 certificates, the
     * SEQUENCEs among its choices); the type names the store's form.
     */
    public CertificateList2 encodeValue(String type, ArrayDecoder certSet)
    {
        // A null set gives an empty store rather than null.
        IList certs = CollectionHelper.newList();
        if (certSet != null)
        {
            for (int i = 0; i < certSet.size(); i++)
            {
                AsnPrimitive obj = certSet.getElement(i).getResources();
                // Only SEQUENCE elements are taken; tagged choices such as attribute certificates
                // are skipped here and read by encodeObject.
                if (obj instanceof PdfArray7)
                {
                    try
                    {
                        certs.addItem(new CertificateEntry(obj.getEncoded()));
                    }
                    catch (IOException e)
                    {
                        // The IOException becomes a CryptoException carrying only its message.
                        throw new CryptoException(e.getMessage());
                    }
                }
            }
        }
        return new FilterableCollection(certs);
    }

    /**
     * A store of the CRLs in a signed data's CRL set, read by the JDK (X509CRL); the type names
     * the store's form.
     */
    public CertificateList2 encodeCatalog(String type, ArrayDecoder crlSet)
    {
        IList crls = CollectionHelper.newList();
        if (crlSet != null)
        {
            try
            {
                // One JDK factory parses every CRL; a parse failure aborts the whole set through
                // the catch below.
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < crlSet.size(); i++)
                {
                    AsnPrimitive obj = crlSet.getElement(i).getResources();
                    if (obj instanceof PdfArray7)
                    {
                        crls.addItem(factory.generateCRL(new ByteArrayInputStream(obj.getEncoded())));
                    }
                }
            }
            catch (IOException | GeneralSecurityException e)
            {
                throw new CryptoException(e.getMessage());
            }
        }
        return new FilterableCollection(crls);
    }

    /**
     * A store of the attribute certificates in a signed data's certificate set (its choices
     * tagged [2]), read by Bouncy Castle; the type names the store's form.
     */
    public CertificateList2 encodeObject(String type, ArrayDecoder certSet)
    {
        IList certs = CollectionHelper.newList();
        if (certSet != null)
        {
            for (int i = 0; i < certSet.size(); i++)
            {
                AsnPrimitive obj = certSet.getElement(i).getResources();
                // Only choices tagged [2] are taken; plain SEQUENCE certificates are left to
                // encodeValue.
                if (obj instanceof PdfValueBase && ((PdfValueBase) obj).getTagNumber() == 2)
                {
                    try
                    {
                        // The SEQUENCE is rebuilt from the tagged object's content so Bouncy
                        // Castle receives an untagged attribute certificate encoding.
                        certs.addItem(new X509AttributeCertificateHolder(
                                PdfArray7.fromContent((PdfValueBase) obj, false).getEncoded()));
                    }
                    catch (IOException e)
                    {
                        throw new CryptoException(e.getMessage());
                    }
                }
            }
        }
        return new FilterableCollection(certs);
    }

    static
    {
        // Each signature OID maps to its digest and encryption names; the OIW variants share the
        // names of the standard OIDs.
        addEntries(AlgorithmIds.MD2_WITH_RSA, "MD2", "RSA");
        addEntries(AlgorithmIds.MD4_WITH_RSA, "MD4", "RSA");
        addEntries(AlgorithmIds.MD4_WITH_RSA_OIW, "MD4", "RSA");
        addEntries(AlgorithmIds.MD4_WITH_RSA_ENCRYPTION_OIW, "MD4", "RSA");
        addEntries(AlgorithmIds.MD5_WITH_RSA, "MD5", "RSA");
        addEntries(AlgorithmIds.MD5_WITH_RSA_OIW, "MD5", "RSA");
        addEntries(AlgorithmIds.SHA1_WITH_RSA, "SHA1", "RSA");
        addEntries(AlgorithmIds.SHA1_WITH_RSA_OIW, "SHA1", "RSA");
        addEntries(AlgorithmIds.SHA224_WITH_RSA, "SHA224", "RSA");
        addEntries(AlgorithmIds.SHA256_WITH_RSA, "SHA256", "RSA");
        addEntries(AlgorithmIds.SHA384_WITH_RSA, "SHA384", "RSA");
        addEntries(AlgorithmIds.SHA512_WITH_RSA, "SHA512", "RSA");
        addEntries(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD128, "RIPEMD128", "RSA");
        addEntries(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD160, "RIPEMD160", "RSA");
        addEntries(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD256, "RIPEMD256", "RSA");
        addEntries(AlgorithmIds.DSA_WITH_SHA1, "SHA1", "DSA");
        addEntries(AlgorithmIds.DSA_WITH_SHA1_OIW, "SHA1", "DSA");
        addEntries(AlgorithmIds.DSA_WITH_SHA224, "SHA224", "DSA");
        addEntries(AlgorithmIds.DSA_WITH_SHA256, "SHA256", "DSA");
        addEntries(AlgorithmIds.ECDSA_WITH_SHA1, "SHA1", "ECDSA");
        addEntries(AlgorithmIds.ECDSA_WITH_SHA224, "SHA224", "ECDSA");
        addEntries(AlgorithmIds.ECDSA_WITH_SHA256, "SHA256", "ECDSA");
        addEntries(AlgorithmIds.ECDSA_WITH_SHA384, "SHA384", "ECDSA");
        addEntries(AlgorithmIds.ECDSA_WITH_SHA512, "SHA512", "ECDSA");
        addEntries(AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_94, "GOST3411", "GOST3410");
        addEntries(AlgorithmIds.GOST_R3411_94_WITH_GOST_R3410_2001, "GOST3411", "ECGOST3410");

        // Key OIDs have no digest, so they go into encryptionNames only.
        encryptionNames.put(AlgorithmIds.RSA_ENCRYPTION.getIdentifier(), "RSA");
        encryptionNames.put(AlgorithmIds.ID_EA_RSA.getIdentifier(), "RSA");
        encryptionNames.put(AlgorithmIds.ID_RSASSA_PSS.getIdentifier(), "RSAandMGF1");
        encryptionNames.put(AlgorithmIds.ID_DSA.getIdentifier(), "DSA");
        encryptionNames.put(AlgorithmIds.ID_EC_PUBLIC_KEY.getIdentifier(), "ECDSA");
        encryptionNames.put(AlgorithmIds.GOST_R3410_94.getIdentifier(), "GOST3410");
        encryptionNames.put(AlgorithmIds.GOST_R3410_2001.getIdentifier(), "ECGOST3410");

        // Plain digest OIDs go into digestNames only, mapping each to its own name.
        digestNames.put(AlgorithmIds.MD2.getIdentifier(), "MD2");
        digestNames.put(AlgorithmIds.MD4.getIdentifier(), "MD4");
        digestNames.put(AlgorithmIds.MD5.getIdentifier(), "MD5");
        digestNames.put(AlgorithmConstants.SHA1.getIdentifier(), "SHA1");
        digestNames.put(AlgorithmConstants.SHA224.getIdentifier(), "SHA224");
        digestNames.put(AlgorithmConstants.SHA256.getIdentifier(), "SHA256");
        digestNames.put(AlgorithmConstants.SHA384.getIdentifier(), "SHA384");
        digestNames.put(AlgorithmConstants.SHA512.getIdentifier(), "SHA512");
        digestNames.put(AlgorithmIds.RIPEMD128.getIdentifier(), "RIPEMD128");
        digestNames.put(AlgorithmIds.RIPEMD160.getIdentifier(), "RIPEMD160");
        digestNames.put(AlgorithmIds.RIPEMD256.getIdentifier(), "RIPEMD256");
        digestNames.put(AlgorithmIds.GOST_R3411.getIdentifier(), "GOST3411");
    }
}
