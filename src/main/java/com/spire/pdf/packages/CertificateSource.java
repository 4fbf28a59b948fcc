package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

import java.util.ArrayList;
import java.util.List;

/** 
 <summary> 
 Client side of the secure stream: negotiates the session with the server over the inner stream 
 (client hello; the server's hello, certificate, key exchange and certificate request up to its hello 
 done; the client's certificate when asked, key exchange, certificate verify, change cipher spec and 
 finished; the server's change cipher spec and finished), and asks its handlers to select the client 
 certificate, find its private key and validate the server's certificates. 
 </summary> 
*/
public class CertificateSource extends CertificateSignerBase
{
	/** Client certificate selection handlers; the last one's answer counts. */
	public final List<CertificateOperationBase> certificateSelectionCallbacks = new ArrayList<CertificateOperationBase>();

	/** Private key selection handlers; the last one's answer counts. */
	public final List<KeyProvider> privateKeySelectionCallbacks = new ArrayList<KeyProvider>();

	/**
	 * Server certificate collection handlers; the last one's answer counts, and attaching any
	 * makes isTrusted true.
	 */
	private final List<CertificateCollectionSelector> collectionHandlers = new ArrayList<CertificateCollectionSelector>();

	/** The client's record protocol over the inner stream. */
	private final RecordProcessor processor;

	/** Data read from the inner stream before the secure stream took it over. */
	private final ByteStream3 sessionIdBuffer = new ByteStream3();

	private boolean validationEnabled;

	public CertificateSource(StreamBase stream, String targetHost, boolean ownsStream, int securityProtocol,
			X509CertificateCollection clientCertificates)
	{
		super(stream, ownsStream);
		// The state is created before the record processor, which is given it.
		state = new PdfSignature2(this, securityProtocol, targetHost, clientCertificates);
		processor = new RecordProcessor(this.sc, (PdfSignature2)state);
	}

	/** Sends the client hello on a pool thread. */
	private final class HelloOperation extends AsyncOperation
	{
		private AsyncResult call;

		@Override
		public void onInvoke(Object sender, EventArgs e)
		{
			// Handshake message type 1, the client hello.
			processor.writeFlag((byte)1);
		}
	}

	/** Attaches a server certificate collection handler. */
	public static void addHandler(CertificateSource source, CertificateCollectionSelector handler)
	{
		source.collectionHandlers.add(handler);
	}

	public ByteStream3 getSessionIdBuffer()
	{
		return sessionIdBuffer;
	}

	/** Whether the server certificate's revocation is checked. */
	public void setValidationEnabled(boolean value)
	{
		validationEnabled = value;
	}

	/** Whether a handler validates the server's certificate collection (the chain check then only reports). */
	public boolean isTrusted()
	{
		return hasCollectionHandler();
	}

	/**
	 * Gives the same answer as isTrusted: true exactly when a collection handler is attached.
	 */
	public boolean isValidationSkipped()
	{
		return isTrusted();
	}

	/** Validates the server certificate: accepted where the chain check reported no error. */
	public boolean validateChain(X509Certificate certificate, int[] status)
	{
		// A null status rejects the certificate; only an empty array, with no status codes,
		// accepts it.
		return status != null && status.length == 0;
	}

	public boolean verifyChain(X509Certificate certificate, int[] status)
	{
		return verifyCertificate(certificate, status);
	}

	public CertificateResult findResult(
		com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection certs)
	{
		return getCollection(certs);
	}

	@Override
	public AsyncOperation startSignature(AsyncCallback2 callback, Object userState)
	{
		// A reused source starts a second handshake from fresh state; revision 0 means none has
		// begun.
		if (state.getRevision() != 0) state.reset();

		state.setSprmTable(CodeTables.getTable(false, state.getFlags()));
		// Revision 1 marks the hello as sent; writeObject then waits for revision 2 after the
		// server's finished.
		state.setRevision(1);

		HelloOperation operation = new HelloOperation();
		// The result is kept so that writeObject can wait for the hello to go out before it reads.
		operation.call = operation.beginInvoke(this, null, callback, userState);
		return operation;
	}

	@Override
	public void writeObject(AsyncOperation res)
	{
		// res must be the operation startSignature returned; any other type throws
		// ClassCastException.
		HelloOperation hello = (HelloOperation)res;
		hello.endInvoke(hello.call);

		// the server's messages up to its hello done (14)
		while (state.getAlgorithmId() != 14)
			receive();

		// Only when this holds is the client certificate (11) sent; the certificate verify (15)
		// also needs a configured certificate.
		boolean certificateRequested = state.getSigner().isTrusted();
		if (certificateRequested)
			processor.writeFlag((byte)11);

		processor.writeFlag((byte)16);

		// Set up after the key exchange (16) is written and before the certificate verify and
		// finished.
		state.getSignatureSlotA().getKey().initializeCipher();

		if (certificateRequested && state.getSettings().getCertificate() != null)
			processor.writeFlag((byte)15);

		// Ends the messages so far before the finished (20) is written.
		processor.endMessage();

		processor.writeFlag((byte)20);

		// the server's change cipher spec and finished
		while (state.getRevision() != 2)
			receive();

		state.getByteStream().rewind();

		// Cleared only once the server's finished has been read, when the handshake no longer
		// needs them.
		state.clearSecrets();
	}

	private void receive()
	{
		byte[] msg;
		// A null or empty message means the server sent nothing more mid-handshake; this fails
		// with alert 40, handshake failure.
		if ((msg = processor.readMessage(sc)) == null || msg.length == 0)
			throw new SignatureException2((byte)40,
					ErrorStrings.lookup(""));
	}

	@Override
	public X509Certificate buildChain(
		X509CertificateCollection certs, X509Certificate certificate, String password,
		X509CertificateCollection chain)
	{
		X509Certificate selected = null;
		// Every handler runs in order and the last answer wins, even a null one; with no handlers
		// the result is null.
		for (CertificateOperationBase handler : certificateSelectionCallbacks)
			selected = handler.doOperation(certs, certificate, password, chain);
		return selected;
	}

	@Override
	public AsymmetricAlgorithm resolveKey(X509Certificate certificate, String keyName)
	{
		AsymmetricAlgorithm key = null;
		// Every handler runs in order and the last answer wins; with no handlers no key is found.
		for (KeyProvider handler : privateKeySelectionCallbacks)
			key = handler.findKeyAlgorithm(certificate, keyName);
		return key;
	}

	@Override
	public boolean hasCollectionHandler()
	{
		return !collectionHandlers.isEmpty();
	}

	@Override
	public boolean validate(X509Certificate certificate, int[] validationFlags)
	{
		return validateChain(certificate, validationFlags);
	}

	@Override
	public CertificateResult getCollection(
		com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection certs)
	{
		CertificateResult result = null;
		// The last handler's answer wins; with no handlers the result is null.
		for (CertificateCollectionSelector handler : collectionHandlers)
			result = handler.selectCollection(certs);
		return result;
	}
}
