/*
 * Collects certificate entries, data blocks, signer infos and properties for one cryptographic
 * operation. The lists and the dictionary are created by the constructor, and the add methods fill
 * them. A static block builds a table of algorithm identifiers. createContext uses that table to
 * decide which AlgorithmId2 constructor to call, and resolveName picks an identifier from the
 * runtime type of a key parameter object. Subclasses can react to each added signer by overriding
 * onSignatureAdded.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

import java.security.SecureRandom;

import org.bouncycastle.cert.X509AttributeCertificateHolder;
import java.util.Iterator;

public class CryptoContext
{
    /**
     * Holds six identifiers: DSA_WITH_SHA1 and the five ECDSA_WITH_* identifiers. createContext
     * calls the one-argument AlgorithmId2 constructor for any identifier in this set.
     */
    private static final ICollection2 algorithmRegistry;
    public static final String digestAlgorithm;
    public static final String keyName;
    public static final String rngName;
    public static final String signatureAlgorithm;
    public static final String macAlgorithm;
    public static final String contentAlgorithm;
    public static final String hashAlgorithm;
    public static final String cipherAlgorithm;
    public static final String encryptionAlgorithm;
    public static final String signatureScheme;
    public static final String mgfAlgorithm;
    public static final String wrapAlgorithm;
    public static final String keyAgreementAlgorithm;
    public static final String rsaOaepName;
    public static final String keyAlgorithmName;
    public static final String keyAlgorithm;
    public static final String paddingAlgorithm;
    /**
     * Maps each SHA1, SHA224, SHA256, SHA384 and SHA512 identifier to the ECDSA_WITH identifier
     * for the same digest. resolveName uses it for PublicKey2 keys.
     */
    private static final IDictionary algorithmNames;
    private static final String defaultPadding;
    private static final String kdfAlgorithm;
    private static final String oaepLabel;
    private static final String keyWrapParams;
    private static final String rsaPaddingScheme;
    public final SecureRandom random;
    public IDictionary properties;
    public IList signatures;
    public IList entries;
    public IList dataBlocks;
    
    public static PdfElementWrapper fromReader(CertificateEntry state)
    {
        return new PdfElementWrapper(EntityTable.readTable(state));
    }
    
    public void addEntries(CertificateList2 entityTable)
    {
        try
        {
            // Any failure here is wrapped in a CryptoWrapException that keeps the cause, including
            // a failed cast of the collection or a failed getEncoded. Entries added before the
            // failure stay in the list.
            for (Object obj : (ICollection<X509AttributeCertificateHolder>) entityTable.getEntries(null))
            {
                X509AttributeCertificateHolder entity = (X509AttributeCertificateHolder)obj;
                
                // getEncoded gives the holder's ASN.1 encoding, which is rewrapped as a
                // PdfPrimitive before it is stored.
                entries.addItem(new PdfPrimitive(false, 2, AsnPrimitive.fromBytes(entity.getEncoded())));
            }
            return;
        }
        catch (Exception e)
        {
            throw new CryptoWrapException(ChartDataHolder.transformText(""), e);
        }
    }
    
    public static PdfElementWrapper fromBytes(byte[] data)
    {
        return new PdfElementWrapper(new OctetStringValue(data));
    }
    
    public void addSignatures(GroupedItems signatures)
    {
        // Each signer is added and then announced before the next one is read, so the hook sees
        // the list with that signer already in it.
        for (Iterator iterator = signatures.getAllItems().iterator(); iterator.hasNext();)
        {
            SignerInfo3 obj = (SignerInfo3)iterator.next();
            
            this.signatures.addItem(obj);
            onSignatureAdded(obj);
        }
    }
    
    public ArrayDecoder wrapKey(EntryMap key)
    {
        // A null key gives a null result rather than an exception.
        if (key == null) {
            return null;
        }
        return new ItemSequence2(key.valuesList());
    }
    
    public CryptoContext()
    {
        this(new SecureRandom());
    }

    /** The source of randomness the context was made with. */
    public SecureRandom getRandom()
    {
        return random;
    }
    
    /**
     * Both constructors end here, so all four collections are non-null after construction
     * whichever constructor is used.
     */
    public CryptoContext(SecureRandom random)
    {
        this.entries = DictionaryFactory.newList();
        this.dataBlocks = DictionaryFactory.newList();
        this.signatures = DictionaryFactory.newList();
        this.properties = DictionaryFactory.newDictionary();
        
        this.random = random;
    }
    
    public void addWriterEntry(CertificateList2 entityTable)
    {
        // Writer-form entries go to dataBlocks, while addPlainEntry and addEntries put theirs in
        // entries.
        PdfStrings.addAll(dataBlocks, EntityTable.toWriterEntry(entityTable));
    }
    
    public void addPlainEntry(CertificateList2 entityTable)
    {
        PdfStrings.addAll(entries, EntityTable.toPlainEntry(entityTable));
    }
    
    /**
     * Does nothing by default; addSignatures calls it once per signer, after the signer has been
     * added.
     */
    public void onSignatureAdded(SignerInfo3 info) {}
    
    /**
     * Builds the map with Integer keys: key 0 holds the optional label, key 3 the algorithm, and
     * key 1 a copy of args. A null label is simply left out, but a null args throws
     * NullPointerException at clone.
     */
    public IDictionary buildParameters(AlgorithmId label, AlgorithmId2 algorithmId, byte[] args)
    {
        IDictionary parameters = DictionaryFactory.newDictionary();
        if (label != null) {
            parameters.set_Item(VariantConverter.cloneIfCopyable(Integer.valueOf(0)), label);
        }
        parameters.set_Item(VariantConverter.cloneIfCopyable(Integer.valueOf(3)), algorithmId);
        // Cloning means later changes to the caller's array do not reach the stored parameters.
        parameters.set_Item(VariantConverter.cloneIfCopyable(Integer.valueOf(1)), args.clone());
        return parameters;
    }
    
    public IDictionary getProperties()
    {
        // Returns the DictionaryFactory.readOnly wrapper rather than the field; the field itself
        // is public, so it can still be changed directly.
        return DictionaryFactory.readOnly(properties);
    }
    
    public static AlgorithmId2 createContext(AlgorithmId algorithm, PropertyHolder2 argName)
    {
        // Example: an algorithm with identifier DSA_WITH_SHA1 is in the registry and gets new
        // AlgorithmId2(algorithm). RSA_ENCRYPTION is not, so argName is passed as well. A null
        // algorithm throws at getIdentifier.
        if (algorithmRegistry.contains(algorithm.getIdentifier())) {
            return new AlgorithmId2(algorithm);
        }
        return new AlgorithmId2(algorithm, argName);
    }
    
    /**
     * The types are tested in this order with VariantConverter.isInstanceOf, and the first match
     * decides the result. Any object matching none of the four types throws ArgumentException2.
     */
    public String resolveName(ContextBase crypto, String algorithmOid)
    {
        if (VariantConverter.isInstanceOf(crypto, KeyParameters.class))
        {
            // Only private KeyParameters are accepted; they resolve to the RSA_ENCRYPTION
            // identifier.
            if (!((KeyParameters)crypto).isPrivate()) {
                throw new ArgumentException2(KeywordUtil.decodeText(""));
            }
            return keyAlgorithmName;
        }
        if (VariantConverter.isInstanceOf(crypto, DsaPrivateKeyParameters.class))
        {
            // algorithmOid must equal the SHA1 identifier held in keyName; the result is the
            // DSA_WITH_SHA1 identifier.
            if (!StringHelper.sameOrEqual(algorithmOid, keyName)) {
                throw new ArgumentException2(ChartDataHolder.transformText(""));
            }
            return contentAlgorithm;
        }
        if (VariantConverter.isInstanceOf(crypto, PublicKey2.class))
        {
            // Example: the SHA256 identifier resolves to ECDSA_WITH_SHA256. An oid missing from
            // the map gives null and is rejected on the next line.
            String type = (String)algorithmNames.get_Item(algorithmOid);
            if (type == null) {
                throw new ArgumentException2(KeywordUtil.decodeText(""));
            }
            return type;
        }
        if (VariantConverter.isInstanceOf(crypto, BigIntegerParameter.class)) {
            // BigIntegerParameter resolves to the GOST_R3410_94 identifier whatever algorithmOid
            // is.
            return digestAlgorithm;
        }
        throw new ArgumentException2(ChartDataHolder.transformText(""));
    }
    
    /**
     * The identifier fields are assigned first because the registry and map below read them, and
     * Java forbids reading these blank finals before they are assigned.
     */
    static
    {
        signatureAlgorithm = AlgorithmConstants.SHA256.getIdentifier();
        hashAlgorithm = AlgorithmConstants.SHA384.getIdentifier();
        rsaOaepName = AlgorithmConstants.SHA512.getIdentifier();
        encryptionAlgorithm = AlgorithmIds.MD5.getIdentifier();
        keyAlgorithmName = AlgorithmIds.RSA_ENCRYPTION.getIdentifier();
        
        keyAlgorithm = AlgorithmIds.DATA.getIdentifier();
        
        keyName = AlgorithmConstants.SHA1.getIdentifier();
        
        keyAgreementAlgorithm = AlgorithmIds.GOST_R3411.getIdentifier();
        macAlgorithm = AlgorithmIds.RIPEMD128.getIdentifier();
        cipherAlgorithm = AlgorithmIds.RIPEMD160.getIdentifier();
        paddingAlgorithm = AlgorithmIds.RIPEMD256.getIdentifier();
        
        contentAlgorithm = AlgorithmIds.DSA_WITH_SHA1.getIdentifier();
        digestAlgorithm = AlgorithmIds.GOST_R3410_94.getIdentifier();
        mgfAlgorithm = AlgorithmIds.GOST_R3410_2001.getIdentifier();
        signatureScheme = AlgorithmIds.ID_RSASSA_PSS.getIdentifier();
        defaultPadding = AlgorithmIds.ECDSA_WITH_SHA1.getIdentifier();
        oaepLabel = AlgorithmIds.ECDSA_WITH_SHA224.getIdentifier();
        keyWrapParams = AlgorithmIds.ECDSA_WITH_SHA256.getIdentifier();
        kdfAlgorithm = AlgorithmIds.ECDSA_WITH_SHA384.getIdentifier();
        rsaPaddingScheme = AlgorithmIds.ECDSA_WITH_SHA512.getIdentifier();
        wrapAlgorithm = AlgorithmIds.ECDSA_WITH_SHA1.getIdentifier();
        rngName = AlgorithmConstants.SHA224.getIdentifier();
        
        algorithmRegistry = new ObjectHashSet();
        algorithmNames = DictionaryFactory.newDictionary();
        
        algorithmRegistry.add(contentAlgorithm);
        algorithmRegistry.add(defaultPadding);
        algorithmRegistry.add(oaepLabel);
        algorithmRegistry.add(keyWrapParams);
        algorithmRegistry.add(kdfAlgorithm);
        algorithmRegistry.add(rsaPaddingScheme);
        
        // Keys are digest identifiers and values are the matching ECDSA_WITH identifiers.
        // resolveName looks values up by key.
        algorithmNames.addItem(keyName, defaultPadding);
        algorithmNames.addItem(rngName, oaepLabel);
        algorithmNames.addItem(signatureAlgorithm, keyWrapParams);
        algorithmNames.addItem(hashAlgorithm, kdfAlgorithm);
        algorithmNames.addItem(rsaOaepName, rsaPaddingScheme);
    }
}
