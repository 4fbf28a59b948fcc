/*
 * Represents an elliptic-curve private key: a private scalar, curve parameters as an
 * ECParameterSpec (null means implicit parameters), an optional public-key bit string, an optional
 * curve parameter sequence and an attribute dictionary. Instances come from a JDK key, a key spec,
 * key data or a parsed key-info payload. getEncoded picks its output layout from the state: with
 * curveParams set it writes a fixed 32-byte reversed scalar, otherwise a key structure with
 * encoded curve parameters. Serialization writes the default fields followed by that encoding, and
 * deserialization re-parses it, so the transient fields are rebuilt only from the encoded form.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Enumeration;

public class EcPrivateKeyImpl implements ECPrivateKey, Attributed, ElementStore, PropertyOwner {
    private String algorithmName = "";
    /**
     * Null stands for implicit parameters: getEncodingContext then returns an empty context and
     * getOptionalContext returns null.
     */
    private transient ECParameterSpec params;
    public static final long serialVersionUID = 7245981689601667138L;
    /**
     * Optional; when present, getEncoded puts it into the key structure next to the scalar.
     */
    private transient BitStringValue publicKey;
    /**
     * Not transient, so defaultWriteObject keeps it; it decides how the generator point and the
     * encoding context are encoded.
     */
    private boolean pointCompression;
    private transient BigInteger privateScalar;
    /**
     * Transient and never written to the stream, so readObject replaces it with an empty
     * dictionary and stored attributes do not survive serialization.
     */
    private transient OrderedDictionary attributes = new OrderedDictionary();
    /**
     * When non-null, getEncoded uses the 32-byte little-endian scalar form instead of the
     * key-structure form.
     */
    private transient DsaParamsSequence curveParams;

    /**
     * Takes the bit string out of the encoded key info; on IOException it returns null, so
     * publicKey stays absent and getEncoded leaves it out.
     */
    private BitStringValue decodeKeyInfo(KeyInfo keyInfo) {
        try {
            return DerSequencePair.getInstance(AsnPrimitive.fromBytes(keyInfo.getEncoded())).getBitString();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Order matters: readObject reads the default fields first and then this encoded byte array.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    /**
     * Copies only the scalar, algorithm and parameters; publicKey and curveParams stay null, so
     * encoding uses the key-structure form.
     */
    public EcPrivateKeyImpl(ECPrivateKey privateKey) {
        this.privateScalar = privateKey.getS();
        this.algorithmName = privateKey.getAlgorithm();
        this.params = privateKey.getParams();
    }

    /**
     * The publicKey argument supplies the private value D; the curve comes from elementContext
     * when given, otherwise from the domain parameters.
     */
    public EcPrivateKeyImpl(String algorithm, PublicKey2 publicKey, KeyInfo keyInfo, ElementContext elementContext) {
        DomainParameters domainParameters = publicKey.getParameters();
        this.algorithmName = algorithm;
        this.privateScalar = publicKey.getD();
        if (elementContext == null) {
            // The generator is turned into a JDK ECPoint from its coordinates as BigIntegers, and
            // the cofactor is narrowed to int.
            this.params = new ECParameterSpec(CurveFactory.createCurve(domainParameters.getCurve(), domainParameters.getSeed()), new ECPoint(domainParameters.getG().getXCoord().toBigInteger(), domainParameters.getG().getYCoord().toBigInteger()), domainParameters.getN(), domainParameters.getH().intValue());
        } else {
            this.params = new ECParameterSpec(CurveFactory.createCurve(elementContext.getField(), elementContext.getSeed()), new ECPoint(elementContext.getGenerator().getXCoord().toBigInteger(), elementContext.getGenerator().getYCoord().toBigInteger()), elementContext.getOrder(), elementContext.getCofactor().intValue());
        }
        this.curveParams = keyInfo.getDomainParams();
        this.publicKey = decodeKeyInfo(keyInfo);
    }

    @Override
    public boolean equals(Object object) {
        // The instanceof test also returns false for null.
        if (!(object instanceof EcPrivateKeyImpl)) {
            return false;
        }
        EcPrivateKeyImpl ecPrivateKeyImpl = (EcPrivateKeyImpl) object;
        // Only the scalar and the encoding context are compared; the algorithm name, public key
        // and attributes do not affect equality.
        return getPrivateScalar().equals(ecPrivateKeyImpl.getPrivateScalar()) && getEncodingContext().equals(ecPrivateKeyImpl.getEncodingContext());
    }

    /**
     * Leaves parameters implicit, so getEncoded writes a null parameter object.
     */
    public EcPrivateKeyImpl(String algorithm, PublicKey2 publicKey) {
        this.algorithmName = algorithm;
        this.privateScalar = publicKey.getD();
        this.params = null;
    }

    public EcPrivateKeyImpl(EcPrivateKeyData publicKey) {
        this.privateScalar = publicKey.getPrivateValue();
        // Without a context the parameters stay implicit (null).
        if (publicKey.getContext() != null) {
            EllipticCurve curve = CurveFactory.createCurve(publicKey.getContext().getField(), publicKey.getContext().getSeed());
            this.params = CurveFactory.createSpec(curve, publicKey.getContext());
            return;
        }
        this.params = null;
    }

    @Override
    public ECParameterSpec getParams() {
        return this.params;
    }

    // Writes the 32 low-order bytes of the value in reversed (little-endian) order.
    private void writeFixedBytes(byte[] output, int offset, BigInteger input) {
        byte[] bytes;
        byte[] byteArray = input.toByteArray();
        // Short values are left-padded with zeros to 32 bytes so the loop below stays in range;
        // e.g. 0x0102 gives 30 zeros then 01 02, and the output starts 02 01 followed by 30 zeros.
        if (byteArray.length < 32) {
            byte[] padded = new byte[32];
            System.arraycopy(byteArray, 0, padded, padded.length - byteArray.length, byteArray.length);
            bytes = padded;
        } else {
            bytes = byteArray;
        }
        // Indexing from the end means a longer array, such as 33 bytes with a leading sign byte,
        // contributes only its last 32 bytes.
        int i = 0;
        while (i != 32) {
            output[offset + i] = bytes[(bytes.length - 1) - i];
            i++;
        }
    }

    /**
     * Rebuilds the scalar, params, publicKey and curveParams by parsing the bytes written by
     * writeObject.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        parsePrivateKeyInfo(Payload.getInstance(AsnPrimitive.fromBytes((byte[]) objectInputStream.readObject())));
        this.attributes = new OrderedDictionary();
    }

    @Override
    public BigInteger getS() {
        return this.privateScalar;
    }

    @Override
    public BigInteger getPrivateScalar() {
        return this.privateScalar;
    }

    @Override
    public void setPointCompression(String value) {
        // Compression is off only when the value matches the fixed string, ignoring case; any
        // other value, null included, turns it on.
        this.pointCompression = !MessageDecoder.decode("").equalsIgnoreCase(value);
    }

    @Override
    public Enumeration enumerateElements() {
        return this.attributes.enumerateElements();
    }

    @Override
    public String getFormat() {
        return CipherFactor2.decodeText("");
    }

    public ElementContext getEncodingContext() {
        // Falls back to an empty context for implicit parameters, so equals and hashCode work
        // without params.
        if (this.params != null) {
            return CurveFactory.createContext(this.params, this.pointCompression);
        }
        return DerKeyReader.INSTANCE.createEmptyContext();
    }

    /**
     * Takes only the scalar and parameters; no public key or curve sequence is kept.
     */
    public EcPrivateKeyImpl(ECPrivateKeySpec keySpec) {
        this.privateScalar = keySpec.getS();
        this.params = keySpec.getParams();
    }

    public EcPrivateKeyImpl() {
    }

    public EcPrivateKeyImpl(String algorithm, PublicKey2 publicKey, KeyInfo keyInfo, ECParameterSpec parameterSpec) {
        DomainParameters domainParameters = publicKey.getParameters();
        this.algorithmName = algorithm;
        this.privateScalar = publicKey.getD();
        // A given spec is used as is; only when it is null are the parameters built from the
        // domain parameters.
        if (parameterSpec == null) {
            this.params = new ECParameterSpec(CurveFactory.createCurve(domainParameters.getCurve(), domainParameters.getSeed()), new ECPoint(domainParameters.getG().getXCoord().toBigInteger(), domainParameters.getG().getYCoord().toBigInteger()), domainParameters.getN(), domainParameters.getH().intValue());
        } else {
            this.params = parameterSpec;
        }
        this.curveParams = keyInfo.getDomainParams();
        this.publicKey = decodeKeyInfo(keyInfo);
    }

    /**
     * Handles two layouts; the algorithm parameters decide which one is read.
     */
    private void parsePrivateKeyInfo(Payload payload) throws IOException {
        AsnPrimitive parameters = payload.getAuthSafeInfo().getParameters().getResources();
        if (parameters instanceof PdfArray7) {
            // A parameter sequence of two or three elements is read as a curve parameter sequence
            // with a curve OID; setting curveParams makes getEncoded write this same form back.
            if (PdfArray7.cast(parameters).size() == 2 || PdfArray7.cast(parameters).size() == 3) {
                this.curveParams = DsaParamsSequence.getInstance(payload.getAuthSafeInfo().getParameters());
                CurveParamsSequence curveDetails = CurveRegistry.findDetails(OidMapper.nameOf(this.curveParams.getOid()));
                this.params = new NamedCurveSpec(OidMapper.nameOf(this.curveParams.getOid()), CurveFactory.createCurve(curveDetails.getField(), curveDetails.getSeed()), new ECPoint(curveDetails.getGenerator().getXCoord().toBigInteger(), curveDetails.getGenerator().getYCoord().toBigInteger()), curveDetails.getOrder(), curveDetails.getCofactor());
                byte[] octets = Asn1OctetString.getInstance(payload.parseContent()).getOctets();
                // The key octets are stored little-endian; reverse them before building the scalar.
                byte[] reversed = new byte[octets.length];
                int i = 0;
                while (i != octets.length) {
                    reversed[i] = octets[(octets.length - 1) - i];
                    i++;
                }
                // Signum 1 keeps the scalar non-negative whatever the top bit is; e.g. octets 01
                // 80 reverse to 80 01, giving 32769.
                this.privateScalar = new BigInteger(1, reversed);
                return;
            }
        }
        // Otherwise the parameters are a named curve, implicit, or an explicit curve description.
        AlgorithmHelper algorithmParams = AlgorithmHelper.fromObject(payload.getAuthSafeInfo().getParameters());
        if (algorithmParams.isNamedCurve()) {
            AlgorithmId curveOid = AlgorithmId.fromObject(algorithmParams.getCurveId());
            CurveParamsSequence namedCurveParams = EcKeys.findCurveParams(curveOid);
            // When the curve is not found in EcKeys, the domain parameters are looked up through
            // OidMapper instead.
            if (namedCurveParams == null) {
                DomainParameters domainParameters = OidMapper.toDomainParameters(curveOid);
                this.params = new NamedCurveSpec(OidMapper.nameOf(curveOid), CurveFactory.createCurve(domainParameters.getCurve(), domainParameters.getSeed()), new ECPoint(domainParameters.getG().getXCoord().toBigInteger(), domainParameters.getG().getYCoord().toBigInteger()), domainParameters.getN(), domainParameters.getH());
            } else {
                this.params = new NamedCurveSpec(EcKeys.getNameForOid(curveOid), CurveFactory.createCurve(namedCurveParams.getField(), namedCurveParams.getSeed()), new ECPoint(namedCurveParams.getGenerator().getXCoord().toBigInteger(), namedCurveParams.getGenerator().getYCoord().toBigInteger()), namedCurveParams.getOrder(), namedCurveParams.getCofactor());
            }
        } else if (algorithmParams.isImplicit()) {
            this.params = null;
        } else {
            CurveParamsSequence curveParamsSequence = CurveParamsSequence.getInstance(algorithmParams.getCurveId());
            this.params = new ECParameterSpec(CurveFactory.createCurve(curveParamsSequence.getField(), curveParamsSequence.getSeed()), new ECPoint(curveParamsSequence.getGenerator().getXCoord().toBigInteger(), curveParamsSequence.getGenerator().getYCoord().toBigInteger()), curveParamsSequence.getOrder(), curveParamsSequence.getCofactor().intValue());
        }
        PropertyHolder2 content = payload.parseContent();
        // The content is either a bare integer holding only the scalar, or a key structure that
        // may also carry the public key.
        if (content instanceof Asn1Integer) {
            this.privateScalar = Asn1Integer.getInstance(content).getValue();
            return;
        }
        EcPrivateKeyStructure keySequence = EcPrivateKeyStructure.getInstance(content);
        this.privateScalar = keySequence.getPrivateKey();
        this.publicKey = keySequence.getPublicKey();
    }

    /**
     * Any IOException from parsing reaches the caller.
     */
    public EcPrivateKeyImpl(Payload payload) throws IOException {
        parsePrivateKeyInfo(payload);
    }

    @Override
    public String toString() {
        // Shows the scalar in hexadecimal, each part followed by the value of a system property.
        StringBuffer stringBuffer = new StringBuffer();
        String property = System.getProperty(MessageDecoder.decode(""));
        stringBuffer.append(CipherFactor2.decodeText("")).append(property);
        stringBuffer.append(MessageDecoder.decode("")).append(this.privateScalar.toString(16)).append(property);
        return stringBuffer.toString();
    }

    @Override
    public void store(AlgorithmId algorithmId, PropertyHolder2 descriptiveAttribute) {
        this.attributes.store(algorithmId, descriptiveAttribute);
    }

    @Override
    public byte[] getEncoded() {
        AlgorithmHelper algorithmParams;
        // On IOException this branch returns null.
        if (this.curveParams != null) {
            byte[] encodedScalar = new byte[32];
            writeFixedBytes(encodedScalar, 0, getS());
            try {
                return new Payload(new AlgorithmId2(AlgorithmIds.GOST_R3410_2001, this.curveParams), new OctetStringValue(encodedScalar)).getEncoded("");
            } catch (IOException e) {
                return null;
            }
        } else {
            if (this.params instanceof NamedCurveSpec) {
                // An unknown curve name is used directly as the OID string.
                AlgorithmId curveOid = EcKeys.getOidForName(((NamedCurveSpec) this.params).getName());
                if (curveOid == null) {
                    curveOid = new AlgorithmId(((NamedCurveSpec) this.params).getName());
                }
                algorithmParams = new AlgorithmHelper(curveOid);
            } else if (this.params == null) {
                // Matches the implicit case in parsePrivateKeyInfo, which maps this back to null
                // params.
                algorithmParams = new AlgorithmHelper(NullObject.INSTANCE);
            } else {
                BitSized field = CurveFactory.toBitSized(this.params.getCurve());
                // Explicit parameters: field, generator encoded according to pointCompression,
                // order, cofactor and seed.
                algorithmParams = new AlgorithmHelper(new CurveParamsSequence(field, CurveFactory.encodePoint(field, this.params.getGenerator(), this.pointCompression), this.params.getOrder(), BigInteger.valueOf(this.params.getCofactor()), this.params.getCurve().getSeed()));
            }
            // The public key is included only when one is known.
            EcPrivateKeyStructure ecPrivateKeySequence = this.publicKey != null ? new EcPrivateKeyStructure(getS(), this.publicKey, algorithmParams) : new EcPrivateKeyStructure(getS(), algorithmParams);
            try {
                return new Payload(new AlgorithmId2(AlgorithmIds.GOST_R3410_2001, algorithmParams.toASN1Primitive()), ecPrivateKeySequence.toASN1Primitive()).getEncoded("");
            } catch (IOException e) {
                return null;
            }
        }
    }

    @Override
    public String getAlgorithm() {
        return this.algorithmName;
    }

    public EcPrivateKeyImpl(EcPrivateKeyImpl ecPrivateKeyImpl) {
        this.privateScalar = ecPrivateKeyImpl.privateScalar;
        this.params = ecPrivateKeyImpl.params;
        this.pointCompression = ecPrivateKeyImpl.pointCompression;
        // Assigns the same dictionary object, so both keys share attributes; algorithmName is not
        // copied and keeps its empty default.
        this.attributes = ecPrivateKeyImpl.attributes;
        this.publicKey = ecPrivateKeyImpl.publicKey;
        this.curveParams = ecPrivateKeyImpl.curveParams;
    }

    @Override
    public PropertyHolder2 lookup(AlgorithmId algorithmId) {
        return this.attributes.lookup(algorithmId);
    }

    @Override
    public int hashCode() {
        // Uses the same two values as equals, so equal keys give equal hash codes.
        return getPrivateScalar().hashCode() ^ getEncodingContext().hashCode();
    }

    @Override
    public ElementContext getOptionalContext() {
        // Unlike getEncodingContext, returns null rather than an empty context when parameters are
        // implicit.
        if (this.params == null) {
            return null;
        }
        return CurveFactory.createContext(this.params, this.pointCompression);
    }
}
