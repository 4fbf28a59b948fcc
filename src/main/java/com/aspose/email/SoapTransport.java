/*
 * Sends a SOAP request to the owning service's URL over a new connection per call. It can log the
 * request and response text, and it adds a credential header unless the owner's credentials are
 * anonymous. The response is serialized to text, rewritten with replaceAll, logged, and parsed
 * back into a new message before the connection is closed. A static helper installs a default SSL
 * socket factory for HTTPS connections.
 */
package com.aspose.email;

import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

class SoapTransport implements SoapMessageHandler{
	private ExchangeServiceBase owner;
	
	public SoapTransport(ExchangeServiceBase exchangeServiceBase) {
		this.owner = exchangeServiceBase;
	}
	
	/**
	 * Created lazily on the first getConnection call and then reused; each call still opens a new
	 * connection that the caller must close.
	 */
	SOAPConnectionFactory connectionFactory = null;
	public SOAPConnection getConnection() throws UnsupportedOperationException, SOAPException
	{
		if (connectionFactory == null) {
			connectionFactory = SOAPConnectionFactory.newInstance();
		}
		return connectionFactory.createConnection();
	}
	
	private String encodeCredentials(ICredentials creds)
	{
		NetworkCredential networkCreds = (NetworkCredential)creds;
		String domain = networkCreds.getDomain() == null ? "" : networkCreds.getDomain();
		String username = (domain.equals("") ? "" : domain + "\\") + networkCreds.getUserName();
		String password = networkCreds.getPassword();
		try {
			return Base64Codec.encodeToString((username + ":" + password).getBytes(StringDecoder.decode(new byte[]{})));
		} catch (UnsupportedEncodingException exception) {
			throw new AsposeException(exception);
		}
	}
	
	private boolean isAnonymous(ICredentials credentials)
	{
		if (credentials == null)
		{
			return true;
		}
		NetworkCredential networkCreds = (NetworkCredential)credentials;
		// A null or empty user name counts as anonymous, so no credential header is sent.
		return (networkCreds.getUserName() == null || networkCreds.getUserName().equals(""));
	}
	
	@Override
	public SOAPMessage handle(SOAPMessage requestMessage) throws SOAPException, IOException
	{
		SOAPMessage currentMessage = requestMessage;
		if (owner.getLogger() != null)
		{
			// When logging, the request is serialized, logged, and parsed back, so the message
			// that is sent matches the logged text.
			String requestMessageText = serialize(requestMessage);
			owner.writeLogEntry(requestMessageText, false);
			currentMessage = MessageFactory.newInstance()
					.createMessage(null, new ByteArrayInputStream(
							requestMessageText.getBytes(StringDecoder.decode(new byte[]{}))));
		}
		
		SOAPConnection connection = getConnection();
		
		try {
			if (!isAnonymous(owner.credentials))
			{
				currentMessage.getMimeHeaders().addHeader(StringDecoder.decode(new byte[]{}),
						StringDecoder.decode(new byte[]{}) + encodeCredentials(owner.credentials));
			}
			String responseRawText = serialize(connection.call(currentMessage, owner.getUrl())).replaceAll(
					StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
			if (owner.getLogger() != null)
			{
				owner.writeLogEntry(responseRawText, true);
			}
			return MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(
					responseRawText.getBytes(StringDecoder.decode(new byte[]{}))));
		} finally {
			// Closing in finally releases the connection even when the call or the re-parsing
			// throws.
			connection.close();
		}
	}
	
	private String serialize(SOAPMessage message) throws SOAPException, IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		message.writeTo(out);
		return new String(out.toByteArray(), StringDecoder.decode(new byte[]{}));
	}
	
	static void disableCertificateChecks() {	
	    // Certificate chains and host names are validated by the platform's defaults
      
	    //Install the default trust managers
	    try {
	      SSLContext sc = SSLContext.getInstance(StringDecoder.decode(new byte[]{}));
	      // Null key and trust managers make the context use the platform's default ones.
	      sc.init(null, null, new SecureRandom());
	      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	      
	       
	    } catch (NoSuchAlgorithmException e) {
	      throw new RuntimeException(e);
	    } catch (KeyManagementException e) {
	      throw new RuntimeException(e);
	    }
	    
	  }

	@Override
	public void reset() {
	}
}
