/*
 * Looks up a java.security.Signature by algorithm name, throwing NoSuchAlgorithmException when no
 * installed provider supports it.
 */
package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;

public class JavaSignatureProvider extends SignatureProvider
{
	@Override
	public Signature createSignature(String algorithm)throws NoSuchAlgorithmException{
		return Signature.getInstance(algorithm);
	}
}
