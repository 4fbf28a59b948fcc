/*
 * Contract for signing a request URL or body, and for signing raw response bytes.
 */
package com.aspose.email;

import java.util.Map;

interface RequestSigner 
{
	
	public abstract void appendSignature(StringBuilder methodUrl, Map<String, String> signedMethodParams);

	public abstract String sign(byte[] dataToSign);
}
