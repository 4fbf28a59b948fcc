package com.spire.pdf.packages;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the content-encrypting factories: each added certificate becomes a RecipientEncryptor,
 * and each content cipher gets a random IV.
 */
public abstract class BaseSignatureFactory {
    protected final SecureRandom random;
    protected final List providers = new ArrayList();
    protected DictionaryMapper handlerFactory;

    public BaseSignatureFactory() {
        this(new SecureRandom());
    }

    public BaseSignatureFactory(SecureRandom random) {
        this.random = random;
    }

    public void add(CertificateEntry certificate) {
        RecipientEncryptor recipient = new RecipientEncryptor();
        recipient.initFrom(certificate);
        providers.add(recipient);
    }

    /** The parameters of the content cipher: a random IV of the cipher's block size. */
    protected PropertyHolder2 buildProperties(String algorithm, byte[] key) {
        int blockSize = SignerRegistry.lookupSigner(algorithm).getBlockSize();
        // A cipher that reports no positive block size gets no IV, and the parameters are null.
        if (blockSize <= 0) {
            return null;
        }
        byte[] iv = new byte[blockSize];
        // A fresh IV is drawn from the factory's SecureRandom on each call.
        random.nextBytes(iv);
        return new OctetStringValue(iv);
    }

    /**
     * The content-encryption algorithm identifier with its parameters (NULL when there are none);
     * the cipher parameters (the key, with the IV when there is one) go into parameters[0].
     */
    protected AlgorithmId2 buildAlgorithm(String algorithm, KeyParameter key, PropertyHolder2 algorithmParams,
                                          CipherParameters[] parameters) {
        // With no parameters, the cipher takes the bare key and the identifier carries ASN.1 NULL.
        if (algorithmParams == null) {
            parameters[0] = key;
            return new AlgorithmId2(new AlgorithmId(algorithm), NullObject.INSTANCE);
        }
        // Here algorithmParams must be an OCTET STRING, and its octets become the IV that goes
        // with the key.
        parameters[0] = new ByteSlice3(key, Asn1OctetString.getInstance(algorithmParams).getOctets());
        return new AlgorithmId2(new AlgorithmId(algorithm), algorithmParams);
    }

    public abstract SignatureResultEnveloped signWithSeconds(PdfValueHolder source, String algorithmId, int seconds);

    public abstract SignatureResultEnveloped signDefault(PdfValueHolder source, String algorithmId);
}
