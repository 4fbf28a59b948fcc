package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/** 
 <summary> 
 Base of the secure connection streams: holds the inner stream, the session context and the record 
 protocol, and passes certificate validation and private key lookup to the side-specific handlers. 
 </summary> 
*/
public abstract class CertificateSignerBase
{
	/** The inner stream the records are read from and written to. */
	protected StreamBase sc;

	/** The session context. */
	protected PdfSecurityContext state;

	/** The record protocol over the inner stream. */
	protected ProtocolWriter writer;

	/**
	 * Only when true does setValidating close the inner stream.
	 */
	private boolean ownsStream;

	/**
	 * Set on the first setValidating call, after which that method does nothing.
	 */
	private boolean disposed;

	protected CertificateSignerBase(StreamBase stream, boolean ownsStream)
	{
		this.sc = stream;
		this.ownsStream = ownsStream;
	}

	/** Ends the first receive of the handshake and carries the handshake on to its end. */
	public abstract void writeObject(AsyncOperation res);

	/** Begins the handshake. */
	public abstract AsyncOperation startSignature(AsyncCallback2 callback, Object userState);

	/** Selects the local certificate. */
	public abstract X509Certificate buildChain(
		X509CertificateCollection certs, X509Certificate certificate, String password,
		X509CertificateCollection chain);

	/** Finds the private key of a local certificate. */
	public abstract AsymmetricAlgorithm resolveKey(X509Certificate certificate, String keyName);

	/** Whether a handler validates the remote certificate collection. */
	public abstract boolean hasCollectionHandler();

	/** Validates the remote certificate. */
	public abstract boolean validate(X509Certificate certificate, int[] validationFlags);

	/** Validates the remote certificate collection. */
	public abstract CertificateResult getCollection(
		com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection certs);

	/** Raises the remote certificate validation. */
	public boolean verifyCertificate(X509Certificate certificate, int[] validationFlags)
	{
		// Callers go through this method, so subclasses change behaviour only by overriding
		// validate.
		return validate(certificate, validationFlags);
	}

	/** Raises the local private key selection. */
	public AsymmetricAlgorithm lookupPrivateKey(X509Certificate certificate, String keyName)
	{
		// Callers go through this method, so subclasses change behaviour only by overriding
		// resolveKey.
		return resolveKey(certificate, keyName);
	}

	/** 
	 <summary> 
	 Releases the stream: when disposing, closes the inner stream if this stream owns it, and drops it. 
	 </summary> 
	*/
	public void setValidating(boolean value)
	{
		// Only the first call has any effect. After a first call with false, a later true cannot
		// close the stream.
		if (!disposed)
		{
			if (value)
			{
				if (sc != null && ownsStream)
				{
					sc.close();
				}
				// Clearing the ownership flag and the reference keeps the stream from being closed
				// twice. Subclasses see sc as null afterwards.
				ownsStream = false;
				sc = null;
			}
			disposed = true;
		}
	}
}
