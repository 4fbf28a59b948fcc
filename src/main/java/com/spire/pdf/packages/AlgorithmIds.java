package com.spire.pdf.packages;

/**
 * Object identifiers of the algorithms, content types and attributes that the signature,
 * time-stamp and encryption code names: PKCS #1, #3, #5, #7, #9 and #12, the X9.57 and X9.62
 * signature identifiers, the CMP password based MAC and the BSI terminal authentication
 * (EAC) signature identifiers. Classes that use many of them implement this interface.
 */
public interface AlgorithmIds
{
    // PKCS #1
    /** rsaEncryption. */
    AlgorithmId RSA_ENCRYPTION = new AlgorithmId("1.2.840.113549.1.1.1");
    /**
     * PKCS #1 signature identifiers: the last arc picks the digest, 2 MD2, 3 MD4, 4 MD5, 5 SHA-1,
     * 11 SHA-256, 12 SHA-384, 13 SHA-512, 14 SHA-224.
     */
    AlgorithmId MD2_WITH_RSA = new AlgorithmId("1.2.840.113549.1.1.2");
    AlgorithmId MD4_WITH_RSA = new AlgorithmId("1.2.840.113549.1.1.3");
    AlgorithmId MD5_WITH_RSA = new AlgorithmId("1.2.840.113549.1.1.4");
    AlgorithmId SHA1_WITH_RSA = new AlgorithmId("1.2.840.113549.1.1.5");
    /** id-RSAES-OAEP. */
    AlgorithmId ID_RSAES_OAEP = new AlgorithmId("1.2.840.113549.1.1.7");
    /** id-mgf1, the mask generation function of RSAES-OAEP and RSASSA-PSS. */
    AlgorithmId ID_MGF1 = new AlgorithmId("1.2.840.113549.1.1.8");
    /** id-pSpecified, the source of RSAES-OAEP's encoding parameters. */
    AlgorithmId ID_PSPECIFIED = new AlgorithmId("1.2.840.113549.1.1.9");
    /** id-RSASSA-PSS. */
    AlgorithmId ID_RSASSA_PSS = new AlgorithmId("1.2.840.113549.1.1.10");
    AlgorithmId SHA256_WITH_RSA = new AlgorithmId("1.2.840.113549.1.1.11");
    AlgorithmId SHA384_WITH_RSA = new AlgorithmId("1.2.840.113549.1.1.12");
    AlgorithmId SHA512_WITH_RSA = new AlgorithmId("1.2.840.113549.1.1.13");
    AlgorithmId SHA224_WITH_RSA = new AlgorithmId("1.2.840.113549.1.1.14");

    // PKCS #3
    /** dhKeyAgreement. */
    AlgorithmId DH_KEY_AGREEMENT = new AlgorithmId("1.2.840.113549.1.3.1");

    // PKCS #5
    /** id-PBKDF2. */
    AlgorithmId ID_PBKDF2 = new AlgorithmId("1.2.840.113549.1.5.12");

    // PKCS #7
    /** data. */
    AlgorithmId DATA = new AlgorithmId("1.2.840.113549.1.7.1");
    /** signedData. */
    AlgorithmId SIGNED_DATA = new AlgorithmId("1.2.840.113549.1.7.2");
    /** envelopedData. */
    AlgorithmId ENVELOPED_DATA = new AlgorithmId("1.2.840.113549.1.7.3");
    /** encryptedData. */
    AlgorithmId ENCRYPTED_DATA = new AlgorithmId("1.2.840.113549.1.7.6");

    // PKCS #9, S/MIME
    /** contentType, the signed attribute naming the type of the signed content. */
    AlgorithmId PKCS9_CONTENT_TYPE = new AlgorithmId("1.2.840.113549.1.9.3");
    /** messageDigest, the signed attribute holding the digest of the signed content. */
    AlgorithmId PKCS9_MESSAGE_DIGEST = new AlgorithmId("1.2.840.113549.1.9.4");
    /** signingTime, the signed attribute holding the time of signing. */
    AlgorithmId PKCS9_SIGNING_TIME = new AlgorithmId("1.2.840.113549.1.9.5");
    /** id-ct-TSTInfo, the content type of a time-stamp token. */
    /** id-ct-authData, authenticated data (RFC 5652). */
    AlgorithmId ID_CT_AUTH_DATA = new AlgorithmId("1.2.840.113549.1.9.16.1.2");
    /**
     * The content type of the TSTInfo inside a time-stamp token (RFC 3161).
     */
    AlgorithmId ID_CT_TST_INFO = new AlgorithmId("1.2.840.113549.1.9.16.1.4");
    /** id-ct-timestampedData (RFC 5544). */
    AlgorithmId ID_CT_TIMESTAMPED_DATA = new AlgorithmId("1.2.840.113549.1.9.16.1.31");
    /** id-aa-signingCertificate (ESS, RFC 2634). */
    AlgorithmId ID_AA_SIGNING_CERTIFICATE = new AlgorithmId("1.2.840.113549.1.9.16.2.12");
    /** id-aa-signatureTimeStampToken (RFC 3161). */
    AlgorithmId ID_AA_SIGNATURE_TIME_STAMP_TOKEN = new AlgorithmId("1.2.840.113549.1.9.16.2.14");
    /** id-aa-signingCertificateV2 (RFC 5035). */
    AlgorithmId ID_AA_SIGNING_CERTIFICATE_V2 = new AlgorithmId("1.2.840.113549.1.9.16.2.47");
    /** id-alg-CMS3DESwrap. */
    AlgorithmId ID_ALG_CMS3DES_WRAP = new AlgorithmId("1.2.840.113549.1.9.16.3.6");
    /** id-alg-PWRI-KEK, the key encryption of password recipients (RFC 3211). */
    AlgorithmId ID_ALG_PWRI_KEK = new AlgorithmId("1.2.840.113549.1.9.16.3.9");

    // PKCS #12 password based encryption
    AlgorithmId PBE_SHA_128_RC4 = new AlgorithmId("1.2.840.113549.1.12.1.1");
    /**
     * The last arc picks cipher and key: 1 and 2 RC4 with 128 and 40 bits, 3 and 4 triple DES with
     * three and two keys, 5 and 6 RC2 with 128 and 40 bits.
     */
    AlgorithmId PBE_SHA_40_RC4 = new AlgorithmId("1.2.840.113549.1.12.1.2");
    AlgorithmId PBE_SHA_3KEY_TRIPLE_DES = new AlgorithmId("1.2.840.113549.1.12.1.3");
    AlgorithmId PBE_SHA_2KEY_TRIPLE_DES = new AlgorithmId("1.2.840.113549.1.12.1.4");
    AlgorithmId PBE_SHA_128_RC2 = new AlgorithmId("1.2.840.113549.1.12.1.5");
    AlgorithmId PBE_SHA_40_RC2 = new AlgorithmId("1.2.840.113549.1.12.1.6");

    // Digests and ciphers of RSA Data Security
    AlgorithmId MD2 = new AlgorithmId("1.2.840.113549.2.2");
    /**
     * Digests under the arc 1.2.840.113549.2; SHA-1 and the SHA-2 family are in
     * AlgorithmConstants.
     */
    AlgorithmId MD4 = new AlgorithmId("1.2.840.113549.2.4");
    AlgorithmId MD5 = new AlgorithmId("1.2.840.113549.2.5");
    /** des-ede3-cbc. */
    AlgorithmId DES_EDE3_CBC = new AlgorithmId("1.2.840.113549.3.7");

    // X9.57 and X9.62
    /** id-dsa-with-sha1. */
    AlgorithmId DSA_WITH_SHA1 = new AlgorithmId("1.2.840.10040.4.3");
    /** ecdsa-with-SHA1. */
    AlgorithmId ECDSA_WITH_SHA1 = new AlgorithmId("1.2.840.10045.4.1");


    // OIW
    AlgorithmId MD4_WITH_RSA_OIW = new AlgorithmId("1.3.14.3.2.2");
    /**
     * OIW arcs under 1.3.14.3.2; SHA-1 itself is arc 26 there, in AlgorithmConstants.
     */
    AlgorithmId MD4_WITH_RSA_ENCRYPTION_OIW = new AlgorithmId("1.3.14.3.2.4");
    AlgorithmId MD5_WITH_RSA_OIW = new AlgorithmId("1.3.14.3.2.3");
    AlgorithmId DES_CBC = new AlgorithmId("1.3.14.3.2.7");
    AlgorithmId DSA_WITH_SHA1_OIW = new AlgorithmId("1.3.14.3.2.27");
    AlgorithmId ELGAMAL = new AlgorithmId("1.3.14.7.2.1.1");
    AlgorithmId SHA1_WITH_RSA_OIW = new AlgorithmId("1.3.14.3.2.29");


    /** id-ea-rsa, the X.500 name of RSA keys. */
    AlgorithmId ID_EA_RSA = new AlgorithmId("2.5.8.1.1");

    // X.509 CRL extensions (RFC 5280, 5.2) and the attribute certificate targetInformation
    AlgorithmId SUBJECT_KEY_IDENTIFIER = new AlgorithmId("2.5.29.14");
    /**
     * Extension identifiers under id-ce, 2.5.29: a CRL's sequence number, the mark of a delta CRL,
     * and its scope.
     */
    AlgorithmId CRL_NUMBER = new AlgorithmId("2.5.29.20");
    AlgorithmId DELTA_CRL_INDICATOR = new AlgorithmId("2.5.29.27");
    AlgorithmId ISSUING_DISTRIBUTION_POINT = new AlgorithmId("2.5.29.28");
    AlgorithmId TARGET_INFORMATION = new AlgorithmId("2.5.29.55");

    // X9.57, X9.42, X9.62 keys
    AlgorithmId ID_DSA = new AlgorithmId("1.2.840.10040.4.1");
    /**
     * X9.42 dhpublicnumber, the key type of Diffie-Hellman keys in certificates.
     */
    AlgorithmId DH_PUBLIC_NUMBER = new AlgorithmId("1.2.840.10046.2.1");
    /**
     * id-ecPublicKey; its parameters name the curve and are read by AlgorithmHelper.
     */
    AlgorithmId ID_EC_PUBLIC_KEY = new AlgorithmId("1.2.840.10045.2.1");
    /** ecdsa-with-SHA2, the arc whose parameters name the digest. */
    AlgorithmId ECDSA_WITH_SHA2 = new AlgorithmId("1.2.840.10045.4.3");
    /** mqvSinglePass-sha1kdf-scheme (SEC 1). */
    AlgorithmId MQV_SINGLE_PASS_SHA1KDF = new AlgorithmId("1.3.133.16.840.63.0.16");

    // NIST AES
    AlgorithmId AES128_CBC = new AlgorithmId("2.16.840.1.101.3.4.1.2");
    /**
     * AES arcs: CBC ends in 2, 22, 42 and key wrap in 5, 25, 45, for 128, 192 and 256-bit keys.
     */
    AlgorithmId AES128_WRAP = new AlgorithmId("2.16.840.1.101.3.4.1.5");
    AlgorithmId AES192_CBC = new AlgorithmId("2.16.840.1.101.3.4.1.22");
    AlgorithmId AES192_WRAP = new AlgorithmId("2.16.840.1.101.3.4.1.25");
    AlgorithmId AES256_CBC = new AlgorithmId("2.16.840.1.101.3.4.1.42");
    AlgorithmId AES256_WRAP = new AlgorithmId("2.16.840.1.101.3.4.1.45");

    // NTT Camellia
    AlgorithmId CAMELLIA128_CBC = new AlgorithmId("1.2.392.200011.61.1.1.1.2");
    /**
     * The last arc is 2, 3, 4 for 128, 192 and 256-bit keys.
     */
    AlgorithmId CAMELLIA192_CBC = new AlgorithmId("1.2.392.200011.61.1.1.1.3");
    AlgorithmId CAMELLIA256_CBC = new AlgorithmId("1.2.392.200011.61.1.1.1.4");
    // X9.62 ECDSA with the SHA-2 digests
    AlgorithmId ECDSA_WITH_SHA224 = new AlgorithmId("1.2.840.10045.4.3.1");
    /**
     * Children of ecdsa-with-SHA2: 1 SHA-224, 2 SHA-256, 3 SHA-384, 4 SHA-512; these identifiers
     * take no parameters.
     */
    AlgorithmId ECDSA_WITH_SHA256 = new AlgorithmId("1.2.840.10045.4.3.2");
    AlgorithmId ECDSA_WITH_SHA384 = new AlgorithmId("1.2.840.10045.4.3.3");
    AlgorithmId ECDSA_WITH_SHA512 = new AlgorithmId("1.2.840.10045.4.3.4");

    // NIST DSA with the SHA-2 digests
    AlgorithmId DSA_WITH_SHA224 = new AlgorithmId("2.16.840.1.101.3.4.3.1");
    /**
     * DSA with the SHA-2 digests, numbered as the ECDSA ones: 1 SHA-224 to 4 SHA-512.
     */
    AlgorithmId DSA_WITH_SHA256 = new AlgorithmId("2.16.840.1.101.3.4.3.2");
    AlgorithmId DSA_WITH_SHA384 = new AlgorithmId("2.16.840.1.101.3.4.3.3");
    AlgorithmId DSA_WITH_SHA512 = new AlgorithmId("2.16.840.1.101.3.4.3.4");

    // TeleTrusT
    AlgorithmId RIPEMD160 = new AlgorithmId("1.3.36.3.2.1");
    /**
     * Digests under 1.3.36.3.2, and below 1.3.36.3.3.1 RSA signatures with them, numbered 2
     * RIPEMD-160, 3 RIPEMD-128, 4 RIPEMD-256.
     */
    AlgorithmId RIPEMD128 = new AlgorithmId("1.3.36.3.2.2");
    AlgorithmId RIPEMD256 = new AlgorithmId("1.3.36.3.2.3");
    AlgorithmId RSA_SIGNATURE_WITH_RIPEMD160 = new AlgorithmId("1.3.36.3.3.1.2");
    AlgorithmId RSA_SIGNATURE_WITH_RIPEMD128 = new AlgorithmId("1.3.36.3.3.1.3");
    AlgorithmId RSA_SIGNATURE_WITH_RIPEMD256 = new AlgorithmId("1.3.36.3.3.1.4");

    // CryptoPro
    AlgorithmId GOST_R3411_94_WITH_GOST_R3410_2001 = new AlgorithmId("1.2.643.2.2.3");
    /**
     * Arc 3 pairs the GOST R 34.11-94 digest with GOST R 34.10-2001 keys, arc 4 with GOST R
     * 34.10-94 keys.
     */
    AlgorithmId GOST_R3411_94_WITH_GOST_R3410_94 = new AlgorithmId("1.2.643.2.2.4");
    AlgorithmId GOST_R3411 = new AlgorithmId("1.2.643.2.2.9");
    AlgorithmId GOST_R3410_2001 = new AlgorithmId("1.2.643.2.2.19");
    AlgorithmId GOST_R3410_94 = new AlgorithmId("1.2.643.2.2.20");
    AlgorithmId GOST_R3411_94_CRYPTOPRO_PARAM_SET = new AlgorithmId("1.2.643.2.2.30.1");
    AlgorithmId GOST_R3410_94_CRYPTOPRO_A = new AlgorithmId("1.2.643.2.2.32.2");
    AlgorithmId GOST_R3410_94_CRYPTOPRO_B = new AlgorithmId("1.2.643.2.2.32.3");
    AlgorithmId GOST_R3410_94_CRYPTOPRO_XCH_A = new AlgorithmId("1.2.643.2.2.33.1");

    // Attributes of distinguished names (X.520, PKCS #9, RFC 4519, RFC 3039)
    /** countryName. */
    AlgorithmId NAME_C = new AlgorithmId("2.5.4.6");
    /** serialNumber. */
    AlgorithmId NAME_SERIAL_NUMBER = new AlgorithmId("2.5.4.5");
    /** telephoneNumber. */
    AlgorithmId NAME_TELEPHONE_NUMBER = new AlgorithmId("2.5.4.20");
    /** dnQualifier. */
    AlgorithmId NAME_DN_QUALIFIER = new AlgorithmId("2.5.4.46");
    /** emailAddress (PKCS #9). */
    AlgorithmId NAME_EMAIL_ADDRESS = new AlgorithmId("1.2.840.113549.1.9.1");
    /** domainComponent. */
    AlgorithmId NAME_DC = new AlgorithmId("0.9.2342.19200300.100.1.25");
    /** dateOfBirth (personal data attribute). */
    AlgorithmId NAME_DATE_OF_BIRTH = new AlgorithmId("1.3.6.1.5.5.7.9.1");

    // PKIX revocation information formats (RFC 5940)
    /** id-ri-ocsp-response. */
    AlgorithmId ID_RI_OCSP_RESPONSE = new AlgorithmId("1.3.6.1.5.5.7.16.2");

    // CMP (RFC 4210)
    /** The password based MAC of protected PKI messages. */
    AlgorithmId PASSWORD_BASED_MAC = new AlgorithmId("1.2.840.113533.7.66.13");

    // BSI TR-03110 terminal authentication (card verifiable certificates)
    AlgorithmId ID_TA = new AlgorithmId("0.4.0.127.0.7.2.2.2");
    /**
     * Each terminal authentication identifier adds one arc: RSA is 1 and ECDSA 2; under RSA, 1, 2
     * and 5 are PKCS #1 v1.5 and 3, 4 and 6 are PSS.
     */
    AlgorithmId ID_TA_RSA = new AlgorithmId("0.4.0.127.0.7.2.2.2.1");
    AlgorithmId ID_TA_RSA_V1_5_SHA_1 = new AlgorithmId("0.4.0.127.0.7.2.2.2.1.1");
    AlgorithmId ID_TA_RSA_V1_5_SHA_256 = new AlgorithmId("0.4.0.127.0.7.2.2.2.1.2");
    AlgorithmId ID_TA_RSA_PSS_SHA_1 = new AlgorithmId("0.4.0.127.0.7.2.2.2.1.3");
    AlgorithmId ID_TA_RSA_PSS_SHA_256 = new AlgorithmId("0.4.0.127.0.7.2.2.2.1.4");
    AlgorithmId ID_TA_RSA_V1_5_SHA_512 = new AlgorithmId("0.4.0.127.0.7.2.2.2.1.5");
    AlgorithmId ID_TA_RSA_PSS_SHA_512 = new AlgorithmId("0.4.0.127.0.7.2.2.2.1.6");
    /** The terminal authentication ECDSA arc; its signatures are plain r || s, not DER. */
    AlgorithmId ID_TA_ECDSA = new AlgorithmId("0.4.0.127.0.7.2.2.2.2");
    /**
     * The ECDSA digests go 1 to 5 in size order: SHA-1, SHA-224, SHA-256, SHA-384, SHA-512.
     */
    AlgorithmId ID_TA_ECDSA_SHA_1 = new AlgorithmId("0.4.0.127.0.7.2.2.2.2.1");
    AlgorithmId ID_TA_ECDSA_SHA_224 = new AlgorithmId("0.4.0.127.0.7.2.2.2.2.2");
    AlgorithmId ID_TA_ECDSA_SHA_256 = new AlgorithmId("0.4.0.127.0.7.2.2.2.2.3");
    AlgorithmId ID_TA_ECDSA_SHA_384 = new AlgorithmId("0.4.0.127.0.7.2.2.2.2.4");
    AlgorithmId ID_TA_ECDSA_SHA_512 = new AlgorithmId("0.4.0.127.0.7.2.2.2.2.5");
}
