/*
 * Holds a DSA public key: the public value y plus optional domain parameters p, q and g. A key can
 * be built from parsed ASN.1 key info, key parameter objects, JCA specs or another DSAPublicKey.
 * getEncoded writes an algorithm identifier around y as an ASN.1 integer, and includes the
 * parameters only when they are set. The parameters are transient, so writeObject and readObject
 * carry them by hand as three BigIntegers.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAParameterSpec;
import java.security.spec.DSAPublicKeySpec;

public class DsaPublicKey implements DSAPublicKey {
	private static final long serialVersionUID = 1752452449903495175L;
	private BigInteger yValue;
	/**
	 * Stays null when the key info was parsed without algorithm parameters, and getEncoded then
	 * leaves them out of the encoding.
	 */
	private transient DSAParams params;

	// True when algorithm parameters are present and not an explicit null.
	private boolean algorithmMismatch(PropertyHolder2 arg0) {
		if (arg0 != null && !NullObject.INSTANCE.equals(arg0.getResources()))
			return true;
		return false;
	}

	// Decodes from the end, XOR-ing characters alternately with two keys.
	public static String xorDecode(String value) {
		int key1 = (1 << 3) ^ 4;
		int len = value.length();
		char[] result = new char[len];
		// The loop walks from the last character back. For a length of 3, index 2 uses key2, index
		// 1 uses key, and index 0 uses key2 again; the break stops the loop once index 0 has been
		// filled. An empty string skips the loop and yields an empty result.
		int i = len - 1;
		int key = (2 ^ 5) << 4 ^ (2 << 1);
		int key2 = (5 << 3) ^ 1;
		while (i >= 0) {
			result[i] = (char) (value.charAt(i--) ^ key2);
			if (i < 0)
				break;
			result[i] = (char) (value.charAt(i--) ^ key);
		}
		return new String(result);
	}

	public DsaPublicKey(DerSequencePair keyInfo) {
		Asn1Integer derY;
		try {
			// A parse failure surfaces as an unchecked IllegalArgumentException instead of the
			// checked IOException.
			derY = (Asn1Integer) keyInfo.parseBitString();
		} catch (IOException e) {
			throw new IllegalArgumentException(ErrorText3.getText(""));
		}
		this.yValue = derY.getValue();
		// Parameters are decoded only when the algorithm identifier carries them; otherwise params
		// keeps its default of null.
		if (algorithmMismatch(keyInfo.getAlgorithm().getParameters())) {
			DsaParameters2 dsaParams = DsaParameters2.getInstance(keyInfo.getAlgorithm()
					.getParameters());
			this.params = new DSAParameterSpec(dsaParams.getP(), dsaParams.getQ(), dsaParams.getG());
		}
	}

	public DsaPublicKey(DsaPublicKeyParameters keyParams) {
		this.yValue = keyParams.getModulus();
		this.params = new DSAParameterSpec(keyParams.getScheme().getGenerator(),
				keyParams.getScheme().getModulus(), keyParams.getScheme().getExponent());
	}

	public String getAlgorithm() {
		return "DSA";
	}

	public boolean equals(Object other) {
		if (other instanceof DSAPublicKey == false)
			return false;
		DSAPublicKey key = (DSAPublicKey) other;
		// Accepts any DSAPublicKey implementation and compares y and all three domain values, and
		// hashCode mixes the same four values, so keys that are equal also hash alike.
		if (getY().equals(key.getY()) && getParams().getG().equals(key.getParams().getG())
				&& getParams().getP().equals(key.getParams().getP())
				&& getParams().getQ().equals(key.getParams().getQ()))
			return true;
		return false;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		String name = System.getProperty(TextCipher.decipher(""));
		buf.append(ErrorText3.getText("")).append(name);
		buf.append(TextCipher.decipher("")).append(getY().toString(16)).append(name);
		return buf.toString();
	}

	public int hashCode() {
		return getY().hashCode() ^ getParams().getG().hashCode() ^ getParams().getP().hashCode() ^ getParams().getQ().hashCode();
	}

	public BigInteger getY() {
		return yValue;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Reads P, Q and G in the order writeObject wrote them, which is also the argument order
		// of the DSAParameterSpec constructor.
		this.params = new DSAParameterSpec((BigInteger) in.readObject(), (BigInteger) in.readObject(),
				(BigInteger) in.readObject());
	}

	public DsaPublicKey(DSAPublicKeySpec keySpec) {
		this.yValue = keySpec.getY();
		this.params = new DSAParameterSpec(keySpec.getP(), keySpec.getQ(), keySpec.getG());
	}

	/**
	 * The given value is stored as y, and the spec is stored as given.
	 */
	public DsaPublicKey(BigInteger xValue, DSAParameterSpec paramSpec) {
		this.yValue = xValue;
		this.params = paramSpec;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(params.getP());
		out.writeObject(params.getQ());
		out.writeObject(params.getG());
	}

	public byte[] getEncoded() {
		if (this.params == null)
			return ByteReader2.readBytesOfStream(new AlgorithmId2(AlgorithmIds.ID_DSA),
					new Asn1Integer(this.yValue));
		return ByteReader2.readBytesOfStream(new AlgorithmId2(AlgorithmIds.ID_DSA,
				new DsaParameters2(this.params.getP(), this.params.getQ(), this.params.getG()).toASN1Primitive()),
				new Asn1Integer(this.yValue));
	}

	public String getFormat() {
		return ErrorText3.getText("");
	}

	public DSAParams getParams() {
		return this.params;
	}

	/**
	 * Keeps the other key's params object itself rather than a copy.
	 */
	public DsaPublicKey(DSAPublicKey key) {
		this.yValue = key.getY();
		this.params = key.getParams();
	}
}
