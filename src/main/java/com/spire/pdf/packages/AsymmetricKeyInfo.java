/*
 * Describes an asymmetric public key by an algorithm identifier and two payloads, the raw key data
 * and its parameters, and hands out a matching RSA or DSA object. When built from explicit parts,
 * the key object is made on the first getAlgorithm call, which picks parseRsaKey or parseDsaKey
 * from the identifier. When built from a Certificate2, the key object is set at once and the
 * payloads come from the certificate. The static parsers read tag/content trees through
 * ConstantTable and strip a sign byte with trimLeadingZero before loading provider parameters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.DSA;
import com.spire.ms.System.Security.Cryptography.RSA;

public final class AsymmetricKeyInfo {
    private static final String ALGORITHM_PARTS = "";
    private ObjectIdentifier algorithmId;
    /**
     * Maps algorithm identifier strings to positions: getAlgorithm treats position 0 as RSA, 1 as
     * DSA and any other result as unsupported.
     */
    private static final StringIndex matcher_dnet;
    private ObjectPayload keyData;
    public static byte[] empty = new byte[0];
    private ObjectPayload keyBits;
    private AsymmetricAlgorithm key;
    private static final String algorithm = "";

    public ObjectIdentifier getAlgorithmId() {
        return this.algorithmId;
    }

    /**
     * Each null argument is rejected with NullArgumentException. asn1Obj becomes keyBits, the
     * parameters, and asn1Obj2 becomes keyData, the key itself, which is how getAlgorithm reads
     * them.
     */
    public AsymmetricKeyInfo(ObjectIdentifier signatureOid, ObjectPayload asn1Obj, ObjectPayload asn1Obj2) {
        if (signatureOid == null) {
            throw new NullArgumentException(FormatPattern.decodeText(""));
        }
        if (asn1Obj == null) {
            throw new NullArgumentException(SignatureInfo.unscramble(""));
        }
        if (asn1Obj2 == null) {
            throw new NullArgumentException(FormatPattern.decodeText(""));
        }
        this.algorithmId = new ObjectIdentifier(signatureOid);
        this.keyBits = new ObjectPayload(asn1Obj);
        this.keyData = new ObjectPayload(asn1Obj2);
    }

    public ObjectPayload getKeyData2() {
        return this.keyData;
    }

    /**
     * Expects bArr to hold a structure whose first two children carry tag 2, the DER INTEGER tag,
     * taken as modulus then exponent. Any RuntimeException raised while parsing is rethrown as
     * CryptoException with the original as cause.
     */
    public static RSA parseRsaKey(byte[] bArr) {
        RsaKeyParameters rsaKeyParameters = new RsaKeyParameters();
        try {
            ConstantTable constantTable = new ConstantTable(bArr);
            if (constantTable.childCount() == 0) {
                throw new CryptoException(StringHelper.formatObjects(SignatureInfo.unscramble("")));
            }
            ConstantTable child = constantTable.getChild(0);
            if (child == null || VariantConverter.toInt(Byte.valueOf(child.getTag()), 6) != 2) {
                throw new CryptoException(StringHelper.formatObjects(FormatPattern.decodeText("")));
            }
            ConstantTable child2 = constantTable.getChild(1);
            if (VariantConverter.toInt(Byte.valueOf(child2.getTag()), 6) != 2) {
                throw new CryptoException(StringHelper.formatObjects(SignatureInfo.unscramble("")));
            }
            // The modulus loses its sign byte because its length sets the key size below.
            rsaKeyParameters.modulus = trimLeadingZero(child.getContent());
            rsaKeyParameters.exponent = child2.getContent();
        } catch (RuntimeException e) {
            throw new CryptoException(StringHelper.formatObjects(FormatPattern.decodeText("")), e);
        }
        // Key size in bits is the modulus byte count times 8: a 257-byte modulus starting 00 C3
        // trims to 256 bytes, giving 2048.
        int i = rsaKeyParameters.modulus.length << 3;
        RSA rsaProvider = new RsaProvider(i);
        rsaProvider.loadParameters(rsaKeyParameters.Clone());
        return rsaProvider;
    }

    /**
     * Takes the key straight from the certificate: the branch chosen by the key algorithm string
     * handles RSA, the other handles DSA. A provider already marked public-only is reused as is;
     * otherwise its parameters are loaded into a new instance from RSA.newInstance or
     * DSA.newInstance.
     */
    public AsymmetricKeyInfo(Certificate2 certificate2) {
        boolean z = false;
        if ("".equals(certificate2.getKeyAlgorithm())) {
            RsaProvider rsaProvider = VariantConverter.castTo(certificate2.getRsaPublicKey(), RsaProvider.class);
            if (rsaProvider != null && rsaProvider.isPublicOnly()) {
                this.key = certificate2.getRsaPublicKey();
                z = true;
            } else {
                RSA cspKeyContainer = VariantConverter.castTo(certificate2.getRsaPublicKey(), RSA.class);
                if (cspKeyContainer != null && cspKeyContainer.isPublicOnly()) {
                    this.key = certificate2.getRsaPublicKey();
                    z = true;
                }
            }
            if (!z) {
                RsaKeyParameters rsaKeyParameters = certificate2.getRsaPublicKey().getParameters(false).Clone();
                this.key = RSA.newInstance();
                VariantConverter.castTo(this.key, RSA.class).loadParameters(rsaKeyParameters.Clone());
            }
        } else {
            DsaSignature dsaProvider = VariantConverter.castTo(certificate2.getDsaPublicKey(), DsaSignature.class);
            if (dsaProvider != null && dsaProvider.isPublicOnly()) {
                this.key = certificate2.getDsaPublicKey();
                z = true;
            }
            if (!z) {
                DsaParameters dsaParamsBuilder = certificate2.getDsaPublicKey().exportParameters(false).Clone();
                this.key = DSA.newInstance();
                VariantConverter.castTo(this.key, DSA.class).importParameters(dsaParamsBuilder.Clone());
            }
        }
        // Both branches above set key, so getAlgorithm never parses these payloads for an instance
        // built this way.
        this.algorithmId = new ObjectIdentifier(certificate2.getKeyAlgorithm());
        this.keyData = new ObjectPayload(this.algorithmId, certificate2.getPublicKeyBytes());
        byte[] r0 = certificate2.getKeyAlgorithmParameters();
        // Certificates without algorithm parameters get the shared empty array, so keyBits is
        // never built from null here.
        if (r0 == null) {
            r0 = empty;
        }
        this.keyBits = new ObjectPayload(this.algorithmId, r0);
    }

    /**
     * Caches the key: the first call dispatches on the identifier's position in matcher_dnet, and
     * later calls return the stored object. An identifier at neither position throws
     * UnsupportedFeatureException naming it.
     */
    public AsymmetricAlgorithm getAlgorithm() {
        if (this.key == null) {
            switch (matcher_dnet.indexOf(this.algorithmId.getAlgorithm())) {
                case 0:
                    this.key = parseRsaKey(this.keyData.getRawData());
                    break;
                case 1:
                    // DSA needs both payloads: keyData supplies y and keyBits supplies the p, q, g
                    // sequence.
                    this.key = parseDsaKey(this.keyData.getRawData(), this.keyBits.getRawData());
                    break;
                default:
                    throw new UnsupportedFeatureException(StringHelper.formatObjects(SignatureInfo.unscramble(""), this.algorithmId.getAlgorithm()));
            }
        }
        return this.key;
    }

    public ObjectPayload getKeyBits() {
        return this.keyBits;
    }

    /**
     * bArr must be a single INTEGER (tag 2) holding y. bArr2 must be a SEQUENCE (tag 48, 0x30)
     * with at least three children, each an INTEGER, read as p, q and g; children beyond three are
     * ignored.
     */
    public static DSA parseDsaKey(byte[] bArr, byte[] bArr2) {
        DsaParameters dsaParamsBuilder = new DsaParameters();
        try {
            ConstantTable constantTable = new ConstantTable(bArr);
            if (VariantConverter.toInt(Byte.valueOf(constantTable.getTag()), 6) != 2) {
                throw new CryptoException(StringHelper.formatObjects(FormatPattern.decodeText("")));
            }
            dsaParamsBuilder.y = trimLeadingZero(constantTable.getContent());
            ConstantTable constantTable2 = new ConstantTable(bArr2);
            if (constantTable2 == null || VariantConverter.toInt(Byte.valueOf(constantTable2.getTag()), 6) != 48 || constantTable2.childCount() < 3) {
                throw new CryptoException(StringHelper.formatObjects(SignatureInfo.unscramble("")));
            }
            if (VariantConverter.toInt(Byte.valueOf(constantTable2.getChild(0).getTag()), 6) != 2 || VariantConverter.toInt(Byte.valueOf(constantTable2.getChild(1).getTag()), 6) != 2 || VariantConverter.toInt(Byte.valueOf(constantTable2.getChild(2).getTag()), 6) != 2) {
                throw new CryptoException(StringHelper.formatObjects(FormatPattern.decodeText("")));
            }
            dsaParamsBuilder.p = trimLeadingZero(constantTable2.getChild(0).getContent());
            dsaParamsBuilder.q = trimLeadingZero(constantTable2.getChild(1).getContent());
            dsaParamsBuilder.g = trimLeadingZero(constantTable2.getChild(2).getContent());
        } catch (RuntimeException e) {
            throw new CryptoException(StringHelper.formatObjects(SignatureInfo.unscramble("")), e);
        }
        // Key size is the byte count of y times 8, so 128 bytes gives 1024 bits.
        DSA dsaProvider = new DsaSignature(dsaParamsBuilder.y.length << 3);
        dsaProvider.importParameters(dsaParamsBuilder.Clone());
        return dsaProvider;
    }

    /**
     * Drops one leading 0x00, the DER sign byte: 00 80 01 becomes 80 01, while 00 00 05 becomes 00
     * 05. An empty array makes bArr[0] throw, which both parse methods turn into CryptoException.
     */
    private static byte[] trimLeadingZero(byte[] bArr) {
        if (VariantConverter.toInt(Byte.valueOf(bArr[0]), 6) == 0) {
            byte[] bArr2 = new byte[bArr.length - 1];
            ArrayUtil.copy(ArrayUtil.wrap(bArr), 1, ArrayUtil.wrap(bArr2), 0, bArr.length - 1);
            bArr = bArr2;
        }
        return bArr;
    }

    static {
        StringIndex stringIndex = new StringIndex("", "");
        matcher_dnet = stringIndex;
    }
}
