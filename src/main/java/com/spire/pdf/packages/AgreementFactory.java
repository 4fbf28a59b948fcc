package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.agreement.kdf.DHKDFParameters;
import org.bouncycastle.crypto.agreement.kdf.ECDHKEKGenerator;
import org.bouncycastle.crypto.digests.SHA1Digest;

/**
 * The agreements of the CMS key-agreement schemes, found by OID (RFC 3278, 8.2): single-pass
 * ECDH and ECMQV, each turning its agreed value into the key-encryption key of the wrap
 * algorithm with the ANSI X9.63 key-derivation function over SHA-1.
 */
public final class AgreementFactory
{
    /**
     * Compared as a dotted string against the algorithm's identifier.
     */
    private static final String DH_SINGLE_PASS_STD_DH_SHA1_KDF = "1.3.133.16.840.63.0.2";

    private AgreementFactory()
    {
    }

    /** The agreement of the scheme agreementAlgorithm, deriving a key for the wrap algorithm wrapAlgorithm (an OID). */
    public static BigIntegerCodec create(AlgorithmId agreementAlgorithm, String wrapAlgorithm)
    {
        String id = agreementAlgorithm.getIdentifier();
        if (StringHelper.areEqual(id, DH_SINGLE_PASS_STD_DH_SHA1_KDF))
        {
            return new KdfAgreement(new BasicAgreement(), wrapAlgorithm);
        }
        if (StringHelper.areEqual(id, AlgorithmIds.MQV_SINGLE_PASS_SHA1KDF.getIdentifier()))
        {
            return new KdfAgreement(new EcKeyFactory(), wrapAlgorithm);
        }
        // Unknown schemes fail here, before any key is derived.
        throw new CipherInitException("Agreement " + id + " not recognised.");
    }

    /** A basic agreement whose value is the key derived from the agreed value (X9.63 KDF, SHA-1). */
    private static final class KdfAgreement implements BigIntegerCodec
    {
        private final BigIntegerCodec agreement;

        private final String wrapAlgorithm;

        KdfAgreement(BigIntegerCodec agreement, String wrapAlgorithm)
        {
            this.agreement = agreement;
            this.wrapAlgorithm = wrapAlgorithm;
        }

        @Override
        public void writeTo(CipherParameters key)
        {
            // Delegates unchanged. Only readValue adds the key derivation.
            agreement.writeTo(key);
        }

        @Override
        public int getLength()
        {
            return agreement.getLength();
        }

        @Override
        public BigInteger readValue(CipherParameters key)
        {
            BigInteger agreed = agreement.readValue(key);
            // Z must keep the agreement's fixed length, because the BigInteger alone drops leading
            // zero bytes.
            byte[] z = new ByteUtils().toFixedLength(agreed, agreement.getLength());
            // The key size is in bits: 128 gives a 16-byte key.
            int keySize = KeySizeTable.getKeySize(wrapAlgorithm);
            ECDHKEKGenerator kdf = new ECDHKEKGenerator(new SHA1Digest());
            // The wrap OID and key size go into the KDF's shared info, so the same Z yields
            // different keys for different wrap algorithms.
            kdf.init(new DHKDFParameters(new ASN1ObjectIdentifier(wrapAlgorithm), keySize, z));
            byte[] keyBytes = new byte[keySize / 8];
            kdf.generateBytes(keyBytes, 0, keyBytes.length);
            // Signum 1 keeps the key positive. Leading zero bytes are lost, so callers must pad
            // back to keySize / 8 bytes.
            return new BigInteger(1, keyBytes);
        }
    }
}
