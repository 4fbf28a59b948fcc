/*
 * Passes a private key's encoded bytes and a digest algorithm identifier to ContentWriter. The two
 * convenience constructors turn their argument step by step into an AlgorithmWrapper.
 */
package com.spire.pdf.packages;

import java.security.PrivateKey;

import javax.security.auth.x500.X500Principal;

public class PrivateKeyIdentity extends ContentWriter {

	public PrivateKeyIdentity(PrivateKey privateKey, X500Principal issuer) {
		this(privateKey, Algorithm.getInstance(issuer.getEncoded()));

	}

	public PrivateKeyIdentity(PrivateKey privateKey, Algorithm digestAlgOID) {
		this(privateKey, new AlgorithmWrapper(digestAlgOID));
	}

	public PrivateKeyIdentity(PrivateKey privateKey, AlgorithmWrapper digestAlgId) {
		super(Payload.getInstance(privateKey.getEncoded()), digestAlgId);
	}
}
