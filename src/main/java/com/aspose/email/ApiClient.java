/*
 * Sends HTTPS requests to a configurable base URL and returns the response body as text. create
 * builds a client, removes one trailing slash from the base URL, and stores the client as the
 * shared instance. execute appends query parameters to the URL, then branches on the method
 * string. The signed-query method signs the URL and authenticates the response. The two body
 * methods sign the body into headers through setRequestHeaders before writing it. Failures surface
 * as ApiException carrying the HTTP status, 999 for unexpected errors, or 401 when response
 * authentication fails.
 */
package com.aspose.email;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

class ApiClient
{
	/**
	 * Stays null until a non-empty URL is set; while it is null or empty, execute throws code 1005
	 * before opening any connection.
	 */
	private String baseUrl = null;
	private RequestSigner signer = null;
	private static ApiClient instance = null;

	/**
	 * HTTP methods to be used for communication with the server.
	 */
	protected static String bodyMethod = MessageDecoder.decode(new byte[]{});
	protected static String signedQueryMethod = MessageDecoder.decode(new byte[]{});
	protected static String alternateBodyMethod = MessageDecoder.decode(new byte[]{});
	protected static String emptyBodyMethod = MessageDecoder.decode(new byte[]{});
	/**
	 * Static, so setDebug on any client changes the flag for every client.
	 */
	private static boolean debug;
	
	/**
	 * Creates a client and stores it as the current instance.
	 */
	public static ApiClient create(RequestSigner signer, String baseUrl, boolean verbose)
	{
		ApiClient apiclient = new ApiClient();
		apiclient.setSigner(signer);
		
		if (baseUrl != null && baseUrl.length() > 0)
		{
			String lastChar = baseUrl.substring(baseUrl.length() - 1);
			
			if (lastChar.equals("/"))
				baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
			
			apiclient.setBaseUrl(baseUrl);
		}
		
		apiclient.setDebug(verbose);
		
		// Every call replaces the static instance, so the most recently created client is the one
		// stored.
		instance = apiclient;
		
		return apiclient;
	}

	/**
	 * Sets the signer that signs the request.
	 * @param singer - the request signer
	 */
	private void setSigner(RequestSigner singer)
	{
		this.signer = singer;
	}
	
	/**
	 * Gets the base URL.
	 * @return the baseUrl
	 */
	private String getBaseUrl()
	{
		return baseUrl;
	}
	
	/**
	 * Sets the base URL.
	 * @param baseUrl	The base URL
	 */
	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}
	
	/**
	 * Executes the specified HTTP method to call the specified URL using the specified query parameters and request body. 
	 * 
	 * @param uri The URI.
	 * @param method The method to use for HTTP communication. These values are defined in the class.
	 * @param parameters The query parameters to include with the call.
	 * @param body The request body to include with the call.
	 * @param headers Not used.
	 * @return the response body
	 */
	public String execute(String uri, String method, Map<String, String> parameters, String body, Map<String, String> headers) 
			throws ApiException, IOException
	{
		// Holds -1 until a response code is read from the connection.
		int errCode = -1;

		if (getBaseUrl() == null || getBaseUrl().length() == 0)
			throw new ApiException(1005, new String[] {getBaseUrl()});

		StringBuilder urlBuilder = new StringBuilder(getBaseUrl()).append(uri);
		// Parameters are appended verbatim in the map's iteration order, so {a=1, b=2} yields uri
		// + "?a=1&b=2": the first entry gets "?" and each later one gets "&".
		if (parameters.keySet().size() > 0)
		{
			int i = 0;
			for (String param : parameters.keySet())
			{
				String separator = "&";
				if (i == 0)
					separator = "?";
				urlBuilder.append(separator).append(param).append("=").append(parameters.get(param));
				i++;
			}
		}
		// The signer fills this map. Its entries become headers only in the body branches, where
		// setRequestHeaders clears and refills it.
		Map<String, String> signedMethodParams = new HashMap<String, String>();
		// Signing runs after every parameter is appended, because the signature covers the
		// finished URL.
		if (method.equals(signedQueryMethod) && signer != null)
			signer.appendSignature(urlBuilder, signedMethodParams);

		URL endpointUrl = null;
		try
		{
			endpointUrl = new URL(urlBuilder.toString());
		}
		catch (Exception e)
		{
			// A URL that cannot be parsed is reported as ApiException with code 0.
			throw new ApiException(0, e.getMessage());
		}

		// The timestamp and a fresh request id are sent as a header for the signed-query method.
		// The server must echo them back unchanged, and they are also part of the data the
		// response signature is checked against.
		String requestId = UUID.randomUUID().toString();
		SimpleDateFormat dateFormat = new SimpleDateFormat(MessageDecoder.decode(new byte[]{}));
		String dt = dateFormat.format(java.util.Calendar.getInstance().getTime());
		String originalAuthHeader = dt + "," + requestId;
		HttpsURLConnection httpClient = null;
		try
		{
			// Set the request method and headers.
			httpClient = (HttpsURLConnection) endpointUrl.openConnection();
			// A timeout of zero means the connect attempt waits indefinitely.
			httpClient.setConnectTimeout(0);
			httpClient.setRequestProperty(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
			String userAgent = ClientInfo.getUserAgent();
			httpClient.setRequestProperty(MessageDecoder.decode(new byte[]{}), userAgent);

			if (method.equals(signedQueryMethod))
			{
				httpClient.setRequestProperty(MessageDecoder.decode(new byte[]{}), originalAuthHeader);
				httpClient.setRequestMethod(MessageDecoder.decode(new byte[]{}));
			}
			else if (method.equals(bodyMethod))
			{
				String bodyData = body;
				// Headers must be set before setDoOutput and getOutputStream, because request
				// properties cannot be changed once the connection is open.
				setRequestHeaders(signedMethodParams, httpClient, bodyData);
				
				httpClient.setRequestMethod(MessageDecoder.decode(new byte[]{}));

				httpClient.setDoOutput(true);

				OutputStream wr = httpClient.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(wr, MessageDecoder.decode(new byte[]{})));
				writer.write(bodyData);
				writer.flush();
				writer.close();
				wr.close();
			}
			else if (method.equals(alternateBodyMethod))
			{
				String bodyData = body;
				setRequestHeaders(signedMethodParams, httpClient, bodyData);
				
				httpClient.setRequestMethod(MessageDecoder.decode(new byte[]{}));
				httpClient.setDoOutput(true);

				OutputStream wr = httpClient.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(wr, MessageDecoder.decode(new byte[]{})));
				writer.write(bodyData);
				writer.flush();
				writer.close();
				wr.close();
			}
			else if (method.equals(emptyBodyMethod))
			{
				// This branch writes no request body.
				httpClient.setRequestMethod(MessageDecoder.decode(new byte[]{}));
			}

			// get response from the server
			InputStream is = httpClient.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line;

			// readLine strips line terminators, so a multi-line body is joined without newlines,
			// and this joined text is what the signature check uses.
			while ((line = br.readLine()) != null)
				sb.append(line);

			br.close();
			is.close();

			errCode = httpClient.getResponseCode();
			if (errCode != 200 && errCode != 202 && errCode != 201)
				throw new ApiException(errCode, sb.toString());

			String responseBody = sb.toString();

			// The response is accepted only when three checks pass: the echoed auth header equals
			// the one sent, a signature header is present, and that signature matches the one
			// computed locally.
			if (method.equals(signedQueryMethod))
			{
				String responseAuthHeader = httpClient.getHeaderField(MessageDecoder.decode(new byte[]{}));
				if (responseAuthHeader == null || !responseAuthHeader.equals(originalAuthHeader))
					throw new ApiException(401, MessageDecoder.decode(new byte[]{}));
				String responseSignature = httpClient.getHeaderField(MessageDecoder.decode(new byte[]{}));
				if (responseSignature == null)
					throw new ApiException(401, MessageDecoder.decode(new byte[]{}));

				byte[] b1 = responseBody.getBytes(MessageDecoder.decode(new byte[]{}));
				if (b1 == null)
					throw new ApiException(401, MessageDecoder.decode(new byte[]{}));
				byte[] b2 = dt.getBytes(MessageDecoder.decode(new byte[]{}));
				byte[] b3 = requestId.getBytes(MessageDecoder.decode(new byte[]{}));
				// The signed data is the body bytes, then the timestamp bytes, then the request id
				// bytes, with no separators between them.
				byte[] concat = new byte[b1.length + b2.length + b3.length];
				System.arraycopy(b1, 0, concat, 0, b1.length);
				System.arraycopy(b2, 0, concat, b1.length, b2.length);
				System.arraycopy(b3, 0, concat, b1.length + b2.length, b3.length);

				String calculatedSignature = signer.sign(concat);
				if (!calculatedSignature.equals(responseSignature))
					throw new ApiException(401, MessageDecoder.decode(new byte[]{}));
			}

			return responseBody;
		}
		catch (ApiException apiEx)
		{
			// Rethrown unchanged so the generic handler below does not rewrap it with code 999.
			throw apiEx;
		}
		catch (IOException e)
		{
			// A non-null connection means the request got far enough to ask for a status, so that
			// status is reported instead of the raw IOException.
			if (httpClient != null)
			{
				int code = httpClient.getResponseCode();
				throw new ApiException(code, e.getMessage());
			}
			else
				throw e;
		}
		catch (Exception e)
		{
			throw new ApiException(999, e.getMessage());
		}
	}
	
	/**
	 * Signs the body and copies each resulting name/value pair into a request header. The body
	 * must be a String, because it is cast before signing.
	 */
	private void setRequestHeaders(Map<String, String> signedMethodParams, HttpsURLConnection httpClient, Object bodyData)
	{
		/**
		 * Set the headers produced by signing the request body.
		 */
		if (signer != null)
		{
			// Cleared first so that entries from the URL-signing step cannot become headers.
			signedMethodParams.clear();
			
			//Signing the request body
			signer.appendSignature(new StringBuilder((String) bodyData), signedMethodParams);

			for (String key : signedMethodParams.keySet())
				httpClient.setRequestProperty(key, signedMethodParams.get(key));
		}
	
	}
	
	/**
	 * Maps null to "" and returns any other value unchanged.
	 */
	public static String orEmpty(String value)
	{
		String newValue = "";

		if (value != null)
			newValue = value;

		return identity(newValue);
	}
	
	/**
	 * The value must be non-null; toString on null throws NullPointerException.
	 */
	public static String longToString(Long value)
	{
		return identity(value.toString());
	}

	private static String identity(String value)
	{
		return value;
	}

	public void setDebug(boolean debug) 
	{
		ApiClient.debug = debug;
	}
}
