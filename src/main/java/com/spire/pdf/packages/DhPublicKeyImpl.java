/*
 * Holds a Diffie-Hellman public key as the value Y plus a DHParameterSpec. It is built either by
 * parsing a DER key-info structure or from an existing key, a spec, a data object or raw values.
 * Only the parsing constructor keeps the DER structure. getEncoded re-emits that structure when
 * present, and otherwise encodes Y with the DH key-agreement algorithm id and the domain
 * parameters P, G and L. The parameters and the DER structure are transient, so custom
 * serialization writes P, G and L after the default fields.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

public class DhPublicKeyImpl implements DHPublicKey {
	private BigInteger publicValue;
	private transient DHParameterSpec params;
	private transient DerSequencePair keyInfo;
	public static final long serialVersionUID = -216691575254424324L;
	
	public BigInteger getY() {
		
		return this.publicValue;
	}

	public byte[] getEncoded() {
		// Only the DerSequencePair constructor sets keyInfo, and readObject clears it, so keys
		// made any other way take the rebuilding path below.
		if (keyInfo != null) {
			return ByteReader2.readStream(keyInfo);
		}
		// Rebuilding needs params to be set; the L written is whatever the spec holds, which is 0
		// when the spec was made from P and G alone.
		DhDomainParams dhDomainParams = new DhDomainParams(this.params.getP(), this.params.getG(), this.params.getL());
		AlgorithmId2 idAlgoritm = new AlgorithmId2(AlgorithmIds.DH_KEY_AGREEMENT, dhDomainParams.toASN1Primitive());
		byte[] bye = ByteReader2.readBytesOfStream(idAlgoritm, new Asn1Integer(this.publicValue));
		return bye;
	}
	
	// Accepts two elements, or three where the third value does not exceed the bit length of the first.
	private boolean isValidGroup(PdfArray7 params) {
		if (params.size() == 2) {
			return true;
		} else if (params.size() > 3) {
			return false;
		}
		Asn1Integer g = Asn1Integer.getInstance(params.get(2));
		Asn1Integer l = Asn1Integer.getInstance(params.get(0));
		if (g.getValue().compareTo(BigInteger.valueOf(l.getValue().bitLength())) > 0) {
			return false;
		}
		return true;
	}

	public DHParameterSpec getParams() {
		return this.params;
	}
	
	public DhPublicKeyImpl(DerSequencePair keyInfo) {
		this.keyInfo = keyInfo;
	    
	    Asn1Integer derY;

	    try
	    {
	        // The key bits must decode to a single DER integer, Y; a decoding IOException is
	        // turned into IllegalArgumentException.
	        derY = (Asn1Integer)keyInfo.toDerObject();
	    }
	    catch (IOException e)
	    {
	        throw new IllegalArgumentException(AlgorithmMessages.translate(""));
	    }

	    this.publicValue = derY.getValue();

	    PdfArray7 params = PdfArray7.cast(keyInfo.getAlgorithm().getParameters());

	    AlgorithmId oid = keyInfo.getAlgorithm().getAlgorithm();
	    
	    // Because of short-circuiting, the key-agreement id is read as domain parameters without
	    // running the group check; any other id whose parameters pass isValidGroup also goes this
	    // way, ahead of the public-number test.
	    if (oid.equals(AlgorithmIds.DH_KEY_AGREEMENT) || isValidGroup(params)) {
	        DhDomainParams dhParams = DhDomainParams.getInstance(params);

	        // The optional third value becomes the spec's L; without it L stays 0.
	        if (dhParams.getJ() != null) {
	        	this.params = new DHParameterSpec(dhParams.getP(), dhParams.getG(), dhParams.getJ().intValue());
	        } else {
	        	this.params = new DHParameterSpec(dhParams.getP(), dhParams.getG());
	        }
	    } else if (oid.equals(AlgorithmIds.DH_PUBLIC_NUMBER)) {
	        DhParameterSeq dhParams = DhParameterSeq.getInstance(params);

	        this.params = new DHParameterSpec(dhParams.getP().getValue(), dhParams.getG().getValue());
	    } else {
	        throw new IllegalArgumentException(CommonAttributes.translate("") + oid);
	    }
	}

	public String getAlgorithm() {
		return CommonAttributes.translate("");
	}

	public String getFormat() {
		return AlgorithmMessages.translate("");
	}
	
	public DhPublicKeyImpl(DHPublicKey key) {
	    this.publicValue = key.getY();
	    this.params = key.getParams();
	}

	public DhPublicKeyImpl(DHPublicKeySpec spec) {
		this.publicValue = spec.getY();
		// Only P and G come from the spec, so L is 0.
		this.params = new DHParameterSpec(spec.getP(), spec.getG());
	}
	
	public DhPublicKeyImpl(BigInteger y, DHParameterSpec dhSpec) {
	    this.publicValue = y;
	    this.params = dhSpec;
	}
	
	public DhPublicKeyImpl(DhPublicKeyData dsaPublicData) {
	    this.publicValue = dsaPublicData.getY();
	    this.params = new DHParameterSpec(dsaPublicData.getDomainParams().getPrime(), dsaPublicData.getDomainParams().getGenerator(), dsaPublicData.getDomainParams().getCounter());
	}

	private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
		inputStream.defaultReadObject();
		// Reads P, G and L in the order writeObject wrote them; keyInfo is dropped, so getEncoded
		// afterwards rebuilds the encoding from these values.
		this.params = new DHParameterSpec((BigInteger)inputStream.readObject(), (BigInteger)inputStream.readObject(), inputStream.readInt());
		this.keyInfo = null;
	}
	
	private void writeObject(ObjectOutputStream outputStream) throws IOException {
		outputStream.defaultWriteObject();
		outputStream.writeObject(this.params.getP());
		outputStream.writeObject(this.params.getG());
		outputStream.writeInt(this.params.getL());
	  }

	public int hashCode() {
		
		// Mixes the same four values that equals compares, so keys that are equal by equals get
		// the same hash.
		return getY().hashCode() ^  getParams().getG().hashCode() ^  getParams().getP().hashCode() ^  getParams().getL();
	}

	public boolean equals(Object o) {
		if (!(o instanceof DHPublicKey))
	    {
	      return false;
	    }
	    DHPublicKey other = (DHPublicKey)o;
	    // Any DHPublicKey implementation counts as equal when Y, G, P and L all match.
	    if ((getY().equals(other.getY())) && 
	      getParams().getG().equals(other.getParams().getG())) {
	    	  if 	(getParams().getP().equals(other.getParams().getP()))
	    	    {
	    		  if (getParams().getL() == other.getParams().getL())
	    		    {
	    			  return true;
	    		    }
	    	    }
	    }
	    return false;
	}
}
