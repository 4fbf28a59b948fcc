/*
 * Holds signature and public-key callbacks, and builds a map that gathers the content type, the
 * digest algorithm and the digested attribute bytes.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class SignatureInfo2 extends OidConstants{
	
	/**
	 * These fields are public, so they can be set directly as well as through the setters.
	 */
	public SignatureCallback signature;
	public SignatureCallback publicKey;
	
    public Map buildSignatureInfo(AlgorithmId contentType, AlgorithmId2 digest, byte[] digestedAttribute) {
    	
        // Each call returns a new map, and the attribute bytes pass through ByteArrays.clone
        // before being stored under "digest".
        Map signatureInfo = new HashMap<>();
        signatureInfo.put("contentType", contentType);
        signatureInfo.put("", digest);
        signatureInfo.put("digest", ByteArrays.clone(digestedAttribute));

        return signatureInfo;
    }

	public void setSignature(SignatureCallback signature) {
		this.signature = signature;
	}
	
	public void setPublicKey(SignatureCallback publicKey) {
		
		this.publicKey = publicKey;
	}
	
}
