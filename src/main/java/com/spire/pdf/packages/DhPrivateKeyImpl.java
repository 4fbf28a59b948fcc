/*
 * Holds a Diffie-Hellman private value X together with its prime, generator and private-value
 * length, built from a key spec, another key, a parameter key or a parsed encoded key structure.
 * When the key is parsed from a Payload, that Payload is kept and reused by getEncoded; otherwise
 * getEncoded builds a new structure from the parameters and X. Java serialization writes X by
 * default and the three parameter values by hand, and reading restores them in the same order. A
 * separate keyed dictionary of attribute holders backs the ElementStore methods and is not
 * serialized.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;

public class DhPrivateKeyImpl implements DHPrivateKey, ElementStore {
	private transient DHParameterSpec params;

	private BigInteger xValue;

	private transient Payload payload;

	private transient OrderedDictionary dictionary = new OrderedDictionary();

	public static final long serialVersionUID = 311058815616901812L;

	public DhPrivateKeyImpl() {
	}

	public DhPrivateKeyImpl(DHPrivateKeySpec spec) {
		this.xValue = spec.getX();
		this.params = new DHParameterSpec(spec.getP(), spec.getG());
	}

	public DhPrivateKeyImpl(BigIntegerKey parms) {
		this.xValue = parms.getKey();
		// The parameter key's counter fills the spec's third slot, the private-value length l,
		// which is also what serialization, hashing and equality read.
		this.params = new DHParameterSpec(parms.getParameters().getPrime(), parms.getParameters().getGenerator(),
				parms.getParameters().getCounter());
	}

	public DhPrivateKeyImpl(DHPrivateKey key) {
		this.xValue = key.getX();
		this.params = key.getParams();
	}

	/**
	 * Reads X from the payload content and the domain parameters from its algorithm identifier;
	 * the algorithm decides which parameter layout is parsed, and any other algorithm is rejected.
	 */
	public DhPrivateKeyImpl(Payload info) throws IOException {
		PdfArray7 inst = PdfArray7.cast(info.getAuthSafeInfo().getParameters());
		Asn1Integer derX = (Asn1Integer) info.parseContent();
		AlgorithmId algid = info.getAuthSafeInfo().getAlgorithm();
		// Kept so that getEncoded returns this exact structure instead of rebuilding one.
		this.payload = info;
		this.xValue = derX.getValue();
		if (algid.equals(AlgorithmIds.DH_KEY_AGREEMENT)) {
			DhDomainParams dhParams = DhDomainParams.getInstance(inst);
			// The optional J value becomes l; without it the two-argument spec reports l as 0.
			if (dhParams.getJ() != null) {
				this.params = new DHParameterSpec(dhParams.getP(), dhParams.getG(),
						dhParams.getJ().intValue());
			} else {
				this.params = new DHParameterSpec(dhParams.getP(), dhParams.getG());
			}
		} else if (algid.equals(AlgorithmIds.DH_PUBLIC_NUMBER)) {
			DhParameterSeq dsaParams = DhParameterSeq.getInstance(inst);
			this.params = new DHParameterSpec(dsaParams.getP().getValue(), dsaParams.getG()
					.getValue());
		} else {
			throw new IllegalArgumentException(XfaNames.decode("") + algid);
		}
	}

	public DHParameterSpec getParams() {
		return this.params;
	}

	public BigInteger getX() {
		return this.xValue;
	}

	private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException {
		objectinputstream.defaultReadObject();
		// Must read in exactly the order writeObject wrote: P, G, then l.
		this.params = new DHParameterSpec((BigInteger) objectinputstream.readObject(),
				(BigInteger) objectinputstream.readObject(), objectinputstream.readInt());
		// Transient fields come back null after deserialization because field initializers do not
		// run; payload stays null so getEncoded rebuilds, and the dictionary is created anew.
		this.payload = null;
		this.dictionary = new OrderedDictionary();
	}

	private void writeObject(ObjectOutputStream objectoutputstream) throws IOException {
		objectoutputstream.defaultWriteObject();
		objectoutputstream.writeObject(this.params.getP());
		objectoutputstream.writeObject(this.params.getG());
		objectoutputstream.writeInt(this.params.getL());
	}

	@Override
	public PropertyHolder2 lookup(AlgorithmId algorithmId) {
		return this.dictionary.lookup(algorithmId);
	}

	@Override
	public void store(AlgorithmId algorithmId, PropertyHolder2 object) {
		this.dictionary.store(algorithmId, object);
	}

	@Override
	public Enumeration enumerateElements() {
		return this.dictionary.enumerateElements();
	}

	public String getAlgorithm() {
		return XfaNames.decode("");
	}

	public String getFormat() {
		return (StringCipherC.unscramble(""));
	}

	public byte[] getEncoded() {
		try {
			// A key parsed from a Payload re-encodes that Payload unchanged.
			if (this.payload != null)
				return this.payload.getEncoded("");
			// Keys built without a Payload are encoded under the key-agreement identifier, with l
			// carried into the domain parameters.
			DhDomainParams dhParams = new DhDomainParams(this.params.getP(), this.params
					.getG(), this.params.getL());
			AlgorithmId2 algorithm = new AlgorithmId2(
					AlgorithmIds.DH_KEY_AGREEMENT, dhParams
							.toASN1Primitive());
			Asn1Integer derX = new Asn1Integer(this.getX());
			Payload info = new Payload(algorithm, derX);
			return info.getEncoded("");
		} catch (Exception e) {
			// Any failure while encoding yields null rather than an exception.
			return null;
		}
	}

	public int hashCode() {
		// Combines the same four values that equals compares, so equal keys hash alike; two keys
		// differing only in l also get different hashes.
		return this.getX().hashCode()
				^ this.getParams().getG().hashCode()
				^ this.getParams().getP().hashCode()
				^ this.getParams().getL();
	}

	public boolean equals(Object obj) {
		// Any DHPrivateKey implementation can compare equal, not just this class.
		if (!(obj instanceof DHPrivateKey))
			return false;
		DHPrivateKey other = (DHPrivateKey) obj;
		if (!this.getX().equals(other.getX()))
			return false;
		if (!this.getParams().getG().equals(other.getParams().getG()))
			return false;
		if (!this.getParams().getP().equals(other.getParams().getP()))
			return false;
		if (this.getParams().getL() != other.getParams().getL())
			return false;
		return true;
	}
}
