package com.aspose.email;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the requests to the metering service and checks its answers: an HMAC-SHA256 of the request
 * URL, or of the data of an answer, under the client's secret.
 */
class HmacSigner implements RequestSigner
{
	private final String clientId;
	private final String secret;

	/**
	 * @param clientId The identifier of the client, sent with each request.
	 * @param secret The key of the signatures.
	 */
	HmacSigner(String clientId, String secret)
	{
		// Null becomes empty, so the signing code never sees null.
		this.clientId = clientId == null ? "" : clientId;
		this.secret = secret == null ? "" : secret;
	}

	/**
	 * Appends the client identifier and the signature of the URL to the URL; the signed parameters are
	 * given back in signedMethodParams.
	 */
	@Override
	public void appendSignature(StringBuilder methodUrl, Map<String, String> signedMethodParams)
	{
		Map<String, String> added = new TreeMap<String, String>();
		added.put("appsid", clientId);
		for (Map.Entry<String, String> entry : added.entrySet())
		{
			// Example: /v1/x becomes /v1/x?appsid=id, and /v1/x?a=1 becomes /v1/x?a=1&appsid=id.
			methodUrl.append(methodUrl.indexOf("?") < 0 ? '?' : '&').append(entry.getKey()).append('=').append(entry.getValue());
		}
		// The signature covers the whole URL including appsid, so appsid must be appended before
		// signing.
		String signature = sign(methodUrl.toString().getBytes(StandardCharsets.UTF_8));
		methodUrl.append("&signature=").append(signature);
		signedMethodParams.putAll(added);
		// Callers get appsid and the signature back as parameters as well as in the URL.
		signedMethodParams.put("signature", signature);
	}

	/**
	 * Returns the URL-safe base64 of the HMAC-SHA256 of the data, without padding.
	 */
	@Override
	public String sign(byte[] dataToSign)
	{
		try
		{
			Mac mac = Mac.getInstance("HmacSHA256");
			// SecretKeySpec refuses an empty key, so an empty secret is given a one-byte key
			// instead.
			mac.init(new SecretKeySpec(secret.length() == 0 ? new byte[1] : secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			// The URL-safe alphabet without padding lets the signature go into a query string as
			// it is.
			return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(dataToSign));
		}
		catch (java.security.GeneralSecurityException e)
		{
			// Every Java platform must support HmacSHA256, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
