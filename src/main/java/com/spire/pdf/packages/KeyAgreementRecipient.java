/*
 * Recovers a content-encryption key for one key-agreement recipient. loadKey resolves a private
 * key from the recipient identifier and runs an agreement with the caller's key to get a shared
 * secret. It turns that secret into a key-encryption key and unwraps encodedKey with it.
 * addChildren builds one recipient per entry of a TbsCertificate sequence, and
 * createRecipientResult checks the caller's key before loadKey runs.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

import java.io.IOException;
import java.math.BigInteger;

/**
 * 密钥协商接收者处理器
 * 功能描述：
 *  通过密钥协商得到密钥加密密钥，并用其解出内容加密密钥。
 */
public class KeyAgreementRecipient extends AbstractCipherStream {

    /**
     * Every recipient built by one addChildren call holds the same TbsCertificate here; it
     * supplies the recipient identifier and, for MQV, an extra key.
     */
    private TbsCertificate keySource;

    /**
     * Wrapped content key from the recipient's entry; decryptBytes unwraps these octets.
     */
    private Asn1OctetString encodedKey;

    /**
     * keyName is the wrap algorithm identifier from loadKey; it selects the agreement and the
     * length of the secret. For MQV single-pass, the private side becomes a pair of the given key
     * and a key loaded from keySource's optional tag, and decodedKey fills both public slots, so
     * these casts must succeed. writeTo receives the public side before readValue computes the
     * secret. toFixedLength then makes the secret exactly the KeySizeTable bits divided by 8 bytes
     * long; for example, 128 bits give 16 bytes.
     */
    private KeyParameter encipherData(String keyName,ContextBase key,ContextBase decodedKey) throws IOException {
        AlgorithmId keyidentifier = keyEncryptionAlgorithm.getAlgorithm();
        CipherParameters pal = key;
        CipherParameters lar = decodedKey;

        if (StringHelper.areEqual(keyidentifier.getIdentifier(), AlgorithmIds.MQV_SINGLE_PASS_SHA1KDF.getIdentifier())) {
            ContextBase decryptCAV = loadCertificateKey(decodedKey,PointName.getInstance(AsnPrimitive.fromBytes(keySource.getOptionalTag().getOctets())).getIdentifier());

            pal = new SimplePair((PrivateKey2) pal,(PrivateKey2)decryptCAV);
            lar = new EcDomainKey((PublicKey2)lar,(PublicKey2) lar);
        }
        final BigIntegerCodec agreement = AgreementFactory.create(keyidentifier,keyName);
        agreement.writeTo(lar);
        final BigInteger secret = agreement.readValue(pal);

        final int keySize = KeySizeTable.getKeySize(keyName) / 8;
        byte[] keyBytes = new ByteUtils().toFixedLength(secret,keySize);
        return KeyParameterFactory.createParameters(keyName,keyBytes);
    }

    /**
     * Re-encodes decryptCAV, pairs its auth-safe part with the encoding of pair's value in a DER
     * sequence, and reads a private key from the result; an IOException becomes a
     * CryptoWrapperException with the same message.
     */
    private ContextBase loadCertificateKey(ContextBase decryptCAV, ObjectPair2 pair) {
        try {
            Payload ctInfo = Payload.getInstance(CryptoFactory.createPdfObject(decryptCAV).getEncoded());
            DerSequencePair placeName = new DerSequencePair(ctInfo.getAuthSafe(), pair.getValue().getEncoded());
            
            return PrivateKeyReader.readKeyFromBytes(placeName.getEncoded());
        } catch (IOException e) {
            throw new CryptoWrapperException(e.getMessage());
        }
    }

    
    @Override
    public CipherResult createRecipientResult(CipherParameters decryptCAV)
    {
        // Only a private ContextBase is accepted; anything else fails with ArgumentException2
        // naming the key parameter.
        if (!VariantConverter.isInstanceOf(decryptCAV, ContextBase.class))
        {
            throw new ArgumentException2(TextDecoder.decode(""), "key");
        }

        ContextBase ca;
        if (!(ca = (ContextBase)decryptCAV).isPrivate())
        {
            throw new ArgumentException2(ValueHolder3.xorDecode(""), "key");
        }

        return createResultFromKey(loadKey(ca));
    }

    /**
     * Only an identifier with explicit octets yields a key; an issuer-and-serial or subject-key
     * identifier is copied into a PdfKey and passed to failUnsupported, which always throws.
     */
    private ContextBase resolveKey(ContextBase decryptCAV, ValueWrapper3 destinationIdentifier) {
        ObjectPair2 bytes = destinationIdentifier.getExplicitOctets();
        if (bytes != null){
            return loadCertificateKey(decryptCAV,bytes);
        }

        PdfKey certificateKey = new PdfKey();
        NumericValue2 numericValue = destinationIdentifier.asDirectValue();
        if (numericValue != null){
            certificateKey.setIssuer(PdfHash.getInstance(numericValue.getAlgorithm()));
            certificateKey.setSerialNumber(numericValue.getNumber().getValue());
        }else {
            OctetData certSequence = destinationIdentifier.getExplicitSequence();
            certificateKey.setSubjectKeyIdentifier(certSequence.getBytes());
        }
        
        return failUnsupported(certificateKey);
    }

    public KeyParameter loadKey(ContextBase decryptCAV)
    {
        try
        {
            // The first element of the key-encryption algorithm's parameters names the wrap
            // algorithm, and its identifier string is used for both the agreement and the
            // unwrapping.
            AlgorithmId ai = AlgorithmId.fromObject(PdfArray7.cast(keyEncryptionAlgorithm.getParameters()).get(0));
            String o = ai.getIdentifier();

            
            // Exceptions that the first two clauses do not match, such as a ClassCastException
            // from the MQV casts, fall to the last clause, so failures here leave as
            // CryptoWrapException.
            return decryptBytes(o,encipherData(o,resolveKey(decryptCAV,ValueWrapper3.getInstance(keySource.getAlgorithm().getId())),decryptCAV));

        }
        
        catch (CipherInitException e)
        {
            throw new CryptoWrapException(TextDecoder.decode(""), e);
        }
        catch (CryptoException3 e)
        {
            throw new CryptoWrapException(ValueHolder3.xorDecode(""), e);
        }
        catch (Exception e)
        {
            throw new CryptoWrapException(TextDecoder.decode(""), e);
        }
    }

    private KeyParameter decryptBytes(String keyString,KeyParameter keyParameter)    {

        // The engine is created for the algorithm named by keyString and initialised with false
        // before unwrap; a CipherException becomes a CryptoWrapperException, and the unwrapped
        // bytes become key material for the content algorithm.
        byte[] wrapBytes = encodedKey.getOctets();
        BlockCipher6 engine;
        (engine = CipherRegistry3.createWrapper(keyString)).init(false, keyParameter);
        byte[] plainKeyBytes = new byte[0];
        try {
            plainKeyBytes = engine.unwrap(wrapBytes, 0, wrapBytes.length);
        } catch (CipherException e) {
            throw new CryptoWrapperException(e.getMessage());
        }
    
        return KeyParameterFactory.createParameters(getContentAlgorithm(), plainKeyBytes);
      
    }

    /**
     * Appends one recipient per sequence element, all sharing keyEncipherment. The recipient id
     * holds the issuer and serial when present, and otherwise the subject key identifier. The
     * element's getSerialNumber octets become the wrapped key. A FileOperationException becomes
     * ArgumentException2, and recipients added before it stay in children.
     */
    public static void addChildren(IList children, TbsCertificate keyEncipherment, CipherParameters2 contentEncryptionAlgorithm) {
        try {
            for (PropertyHolder2 heldObject : keyEncipherment.getSequence().toArray()) {
                IssuerSerial recpId = IssuerSerial.getInstance(heldObject.getResources());
                ByteAccumulator result = new ByteAccumulator();
                // 将 recpId.getIssuer() 存入 result
                Asn1Wrapper issuer = recpId.getIssuer();
                NumericValue2 value = issuer.getValue();
                if (value != null){
                    result.setIssuer(PdfHash.getInstance(value.getAlgorithm()));
                    result.setSerialNumber(value.getNumber().getValue());
                }else {
                    SubjectKeyReference itemType = issuer.getType();
                    result.setSubjectKeyIdentifier(itemType.getKeyIdentifier().getOctets());
                }
                Asn1OctetString serialNumber = recpId.getSerialNumber();
                children.addItem(new KeyAgreementRecipient(keyEncipherment, result,serialNumber,contentEncryptionAlgorithm));
            }
        } catch (FileOperationException e) {           
            throw new ArgumentException2(ValueHolder3.xorDecode(""), e);
        }
    }

    private ContextBase failUnsupported(PdfKey e) {
        throw new CryptoWrapException(TextDecoder.decode(""));
    }

    public byte[] getEncodedKey()
    {
        return encodedKey.getOctets();
    }

    public KeyAgreementRecipient(TbsCertificate keyEncipherment, ByteAccumulator result, Asn1OctetString serialNumber, CipherParameters2 contentEncryptionAlgorithm) {

        super(keyEncipherment.getSignature(), contentEncryptionAlgorithm);

        this.keySource = keyEncipherment;
        this.recipientId = result;
        this.encodedKey = serialNumber;
    }

   
}
