/*
 * HMAC-signs request URLs, request bodies and raw response bytes with a key id and a secret key. A
 * URL that starts with the configured prefix gets the key id and signature appended as query
 * parameters. Any other input, such as a request body, gets both values placed into the caller's
 * map for use as headers. Every signature is Base64-encoded and then made URL-safe by
 * toUrlSafeBase64.
 */
package com.aspose.email;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class HmacRequestSigner implements RequestSigner
{
	private String keyId;
    private String secretKey;
    private static final String charsetName = MessageDecoder.decode(new byte[]{});
    private static final String hmacAlgorithm = MessageDecoder.decode(new byte[]{});

	public HmacRequestSigner(String keyId, String secretKey)
	{
    	this.keyId = keyId;
        this.secretKey = secretKey;
	}
	
	/**
	 * When the signature is appended to the URL, it is computed after the key-id parameter is
	 * added, so the signature covers that parameter but not itself.
	 */
	@Override
	public void appendSignature(StringBuilder methodUrl, Map<String, String> signedMethodParams)
	{
        String methodUrlStr = methodUrl.toString();
        
        if (methodUrlStr.startsWith(MessageDecoder.decode(new byte[]{})))
        {   
            try
            {
            	URL url = new URL(methodUrlStr);

                // A URL without a query gets "?" before the key-id parameter, and one with a query
                // gets "&", so ".../x" becomes ".../x?" and ".../x?a=1" becomes ".../x?a=1&".
                methodUrl.append( (url.getQuery() == null) ? "?" : "&" );
                methodUrl.append(MessageDecoder.decode(new byte[]{})).append(keyId); 

                String sig = computeSignature(methodUrl.toString());

                methodUrl.append(MessageDecoder.decode(new byte[]{}));
                methodUrl.append(sig);
                
            } catch (MalformedURLException e) {
            	// If the URL cannot be parsed, the builder is left unchanged and nothing is added
            	// to the map.
            	e.printStackTrace();
            }
        }
        else
        {
        	addSignatureParams( methodUrlStr, signedMethodParams );
        }
	}
	
    private void addSignatureParams(String uri, Map<String, String> signedMethodParams) 
    {
    	String sig = computeSignature(uri);

		signedMethodParams.put(MessageDecoder.decode(new byte[]{}), keyId);
		signedMethodParams.put(MessageDecoder.decode(new byte[]{}), sig);
	}

    /**
     * Hashes the bytes exactly as given, with no lowercasing, and returns null if the key or
     * algorithm cannot be set up.
     */
    @Override
    public String sign(byte[] dataToSign)
    {
        try 
        {

            Mac mac = Mac.getInstance(hmacAlgorithm);
            mac.init(new SecretKeySpec(secretKey.getBytes(charsetName), hmacAlgorithm));

            return toUrlSafeBase64(new String(Base64Codec.encode(mac.doFinal(dataToSign)), charsetName));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
        	e.printStackTrace();
        } catch (InvalidKeyException e) {
        	e.printStackTrace();
        }
              
        return null;
    }


	private String computeSignature(String uri)
    {
		try 
        {
            Mac mac;
            mac = Mac.getInstance(hmacAlgorithm);
            mac.init(new SecretKeySpec(secretKey.getBytes(charsetName), hmacAlgorithm));

            // The input is lowercased before hashing, so URLs that differ only in letter case get
            // the same signature.
            return toUrlSafeBase64( new String(Base64Codec.encode(mac.doFinal(uri.toLowerCase().getBytes(charsetName))), charsetName) );

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
        	e.printStackTrace();
        } catch (InvalidKeyException e) {
        	e.printStackTrace();
        }
        return null;
	}
	
    private static String toUrlSafeBase64(String uri)
    {
        // replaceAll treats its first argument as a regular expression. The loop then removes all
        // trailing '=' padding, so "ab==" becomes "ab".
        uri = uri.replaceAll(MessageDecoder.decode(new byte[]{}), "-");
        uri = uri.replaceAll(MessageDecoder.decode(new byte[]{}), "_");
        while (uri.endsWith("="))
            uri = uri.substring(0, uri.length() - 1);
        return uri;
    }
}
