/*
 * Public key made of a BigInteger value and a CryptoParams set, encoded under the
 * AlgorithmIds.GOST_R3410_94 identifier. The value travels in reversed byte order: getEncoded
 * reverses the big-endian bytes into an octet string, and the Payload constructor reverses them
 * back. Parameters are either named (algorithm name, key type, extra parameters) or numeric (p, q,
 * a). Because keyParams is transient, custom serialization writes whichever form is present.
 * Element storage calls are forwarded to a per-instance OrderedDictionary.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

public class DsaPublicKey2 implements Gost3410PublicKey, ElementStore {
    private transient CryptoParams keyParams;
    /**
     * This field is transient, so readObject must recreate it; otherwise a deserialized key would
     * hold null here.
     */
    private transient ElementStore delegate = new OrderedDictionary();
    public static final long serialVersionUID = 8581661527592305464L;
    private BigInteger value;

    /**
     * After the default fields the stream holds either the algorithm name, key type and extra
     * parameters, or a null marker followed by p, q, a, key type and extra parameters. readObject
     * chooses between them by that first object.
     */
    private void writeObject(ObjectOutputStream obj) throws IOException {
        obj.defaultWriteObject();
        if (keyParams.getAlgorithmName() != null) {
            obj.writeObject(keyParams.getAlgorithmName());
            obj.writeObject(keyParams.getKeyType());
            obj.writeObject(keyParams.getExtraParams());
            return;
        }
        obj.writeObject(null);
        obj.writeObject(keyParams.getKeyData().getP());
        obj.writeObject(keyParams.getKeyData().getQ());
        obj.writeObject(keyParams.getKeyData().getA());
        obj.writeObject(keyParams.getKeyType());
        obj.writeObject(keyParams.getExtraParams());
    }

    public DsaPublicKey2() {
    }

    @Override
    public String getFormat() {
        return BrushConverter.xorString("");
    }

    @Override
    public int hashCode() {
        return getValue().hashCode() ^ keyParams.hashCode();
    }

    @Override
    public byte[] getEncoded() {
        // toByteArray may prepend a 0x00 sign byte, and the loop below skips it by copying only
        // bArr.length bytes from the end. For 0x0180 the bytes 01 80 become 80 01; for 0x80 the
        // bytes 00 80 become just 80.
        byte[] bytes = getValue().toByteArray();
        byte[] bArr = bytes[0] == 0 ? new byte[bytes.length - 1] : new byte[bytes.length];
        // the value is stored in reversed (little-endian) byte order
        int i = 0;
        while (i != bArr.length) {
            int length = (bytes.length - 1) - i;
            bArr[i] = bytes[length];
            i++;
        }
        try {
            // Only CryptoKeyParams puts the algorithm name and key type into the parameter
            // sequence; other parameter types are encoded with the identifier alone. An
            // IOException while encoding yields null rather than an exception.
            Payload payload = keyParams instanceof CryptoKeyParams ? new Payload(new AlgorithmId2(AlgorithmIds.GOST_R3410_94, new DsaParamsSequence(new AlgorithmId(keyParams.getAlgorithmName()), new AlgorithmId(keyParams.getKeyType()))), new OctetStringValue(bArr)) : new Payload(new AlgorithmId2(AlgorithmIds.GOST_R3410_94), new OctetStringValue(bArr));
            return payload.getEncoded("");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the parameter sequence from the algorithm identifier and the key from an octet string,
     * then reverses the bytes and reads them as unsigned. Octets 80 01 give 0x0180, which is 384,
     * matching what getEncoded writes.
     */
    public DsaPublicKey2(Payload payload) throws IOException {
        DsaParamsSequence dsaParamsSequence = new DsaParamsSequence((PdfArray7) payload.getAuthSafe().getParameters());
        byte[] octets = Asn1OctetString.getInstance(payload.parseContent()).getOctets();
        byte[] bArr = new byte[octets.length];
        int i = 0;
        while (i != octets.length) {
            int length = (octets.length - 1) - i;
            bArr[i] = octets[length];
            i++;
        }
        this.value = new BigInteger(1, bArr);
        this.keyParams = CryptoKeyParams.fromSequence(dsaParamsSequence);
    }

    @Override
    public String getAlgorithm() {
        return ErrorMessages3.decode("");
    }

    @Override
    public void store(AlgorithmId pdfName, PropertyHolder2 baseValue) {
        this.delegate.store(pdfName, baseValue);
    }

    private boolean objectsEqual(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    @Override
    public Enumeration enumerateElements() {
        return this.delegate.enumerateElements();
    }

    public DsaPublicKey2(DsaKeyComponents dsaKeyComponents) {
        this.value = dsaKeyComponents.getY();
        this.keyParams = new CryptoKeyParams(new KeyIdentifier(dsaKeyComponents.getP(), dsaKeyComponents.getQ(), dsaKeyComponents.getA()));
    }

    /**
     * value is read before the null check, so a null bigIntegerParameter raises
     * NullPointerException before the check on cryptoKeyParams runs.
     */
    public DsaPublicKey2(BigIntegerParameter bigIntegerParameter, CryptoKeyParams cryptoKeyParams) {
        this.value = bigIntegerParameter.getValue();
        this.keyParams = cryptoKeyParams;
        if (cryptoKeyParams == null) {
            throw new IllegalArgumentException(BrushConverter.xorString(""));
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        DsaPublicKey2 dsaPublicKey2;
        String str = (String) objectInputStream.readObject();
        if (str != null) {
            this.keyParams = new CryptoKeyParams(str, (String) objectInputStream.readObject(), (String) objectInputStream.readObject());
            dsaPublicKey2 = this;
        } else {
            this.keyParams = new CryptoKeyParams(new KeyIdentifier((BigInteger) objectInputStream.readObject(), (BigInteger) objectInputStream.readObject(), (BigInteger) objectInputStream.readObject()));
            dsaPublicKey2 = this;
            // In the numeric form, the key type and extra parameters written after p, q, a are
            // read only to advance the stream; the rebuilt parameters do not use them.
            objectInputStream.readObject();
            objectInputStream.readObject();
        }
        dsaPublicKey2.delegate = new OrderedDictionary();
    }

    @Override
    public PropertyHolder2 lookup(AlgorithmId pdfName) {
        return this.delegate.lookup(pdfName);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Gost3410PublicKey)) {
            return false;
        }
        Gost3410PublicKey rsaKey = (Gost3410PublicKey) obj;
        // Matches on value, key data, key type and extra parameters, comparing the last
        // null-safely. The other key may be any Gost3410PublicKey implementation.
        return getValue().equals(rsaKey.getValue()) && getParameters().getKeyData().equals(rsaKey.getParameters().getKeyData()) && getParameters().getKeyType().equals(rsaKey.getParameters().getKeyType()) && objectsEqual(getParameters().getExtraParams(), rsaKey.getParameters().getExtraParams());
    }

    @Override
    public CryptoParams getParameters() {
        return this.keyParams;
    }

    @Override
    public BigInteger getValue() {
        return this.value;
    }

    public DsaPublicKey2(Gost3410PublicKey rsaKey) {
        this.value = rsaKey.getValue();
        this.keyParams = rsaKey.getParameters();
    }
}
