package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * What a signed-data builder needs to know of algorithms: the digest name and the encryption
 * name of a signature or digest OID, digests by name, and algorithm identifiers with absent
 * parameters written as NULL.
 */
public class CmsSignedHelper
{
    public static final CmsSignedHelper DEFAULT = new CmsSignedHelper();

    private static final Map digestNames = new HashMap();
    private static final Map encryptionNames = new HashMap();

    private static void addEntries(AlgorithmId oid, String digest, String encryption)
    {
        digestNames.put(oid.getIdentifier(), digest);
        encryptionNames.put(oid.getIdentifier(), encryption);
    }

    /** The name of the digest of a digest or signature OID; the OID itself when unknown. */
    public String resolveAlgorithm(String digestAlgOid)
    {
        String name = (String) digestNames.get(digestAlgOid);
        return name != null ? name : digestAlgOid;
    }

    /** The name of the encryption of a key or signature OID; the OID itself when unknown. */
    public String canonicalName(String encryptionAlgOid)
    {
        String name = (String) encryptionNames.get(encryptionAlgOid);
        return name != null ? name : encryptionAlgOid;
    }

    /** A digest by name (or OID); null when there is none of that name. */
    public Digest createDigest(String algorithm)
    {
        return DigestRegistry.createDigest(algorithm);
    }

    /** The algorithm identifier, with NULL parameters where it has none. */
    public AlgorithmId2 wrapProperties(AlgorithmId2 algId)
    {
        if (algId.getParameters() == null)
        {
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
        IList certs = CollectionHelper.newList();
        if (certSet != null)
        {
            for (int i = 0; i < certSet.size(); i++)
            {
                AsnPrimitive obj = certSet.getElement(i).getResources();
                if (obj instanceof PdfArray7)
                {
                    try
                    {
                        certs.addItem(new CertificateEntry(obj.getEncoded()));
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

        encryptionNames.put(AlgorithmIds.RSA_ENCRYPTION.getIdentifier(), "RSA");
        encryptionNames.put(AlgorithmIds.ID_EA_RSA.getIdentifier(), "RSA");
        encryptionNames.put(AlgorithmIds.ID_RSASSA_PSS.getIdentifier(), "RSAandMGF1");
        encryptionNames.put(AlgorithmIds.ID_DSA.getIdentifier(), "DSA");
        encryptionNames.put(AlgorithmIds.ID_EC_PUBLIC_KEY.getIdentifier(), "ECDSA");
        encryptionNames.put(AlgorithmIds.GOST_R3410_94.getIdentifier(), "GOST3410");
        encryptionNames.put(AlgorithmIds.GOST_R3410_2001.getIdentifier(), "ECGOST3410");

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
