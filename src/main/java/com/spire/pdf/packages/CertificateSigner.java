package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;
import com.spire.ms.lang.Event;

/** 
 <summary> 
 Certificate-based protocol handler with events for certificate validation, private key lookup and certificate collection selection. 
 </summary> 
*/
public class CertificateSigner extends CertificateSignerBase
{
	private KeyProvider keyProvider;

	/** 
	 <summary> 
	 Certificate validation handlers. 
	 </summary> 
	*/
	public final Event<CertificateValidator3> validatorEvent = new ValidatorEvent(this);
	private CertificateCollectionSelector collectionHandler;

	/** 
	 <summary> 
	 Private key handlers. 
	 </summary> 
	*/
	public final Event<KeyProvider> keyProviderEvent = new KeyProviderEvent(this);
	private CertificateValidator3 validator;

	/** 
	 <summary> 
	 Certificate collection selection handlers. 
	 </summary> 
	*/
	public final Event<CertificateCollectionSelector> collectionEvent = new CollectionEvent(this);

	@Override
	public void writeObject(AsyncOperation res) 
	{
		writer.writeHeader(res);

		if (state.getAlgorithmId() != 1)
			writer.writeByte((byte)10);

		writer.writeFlag((byte)2);

		writer.writeFlag((byte)11);

		if (state.getSignatureSlotA().getKey().isExport())
			writer.writeFlag((byte)12);

		if (state.getSignatureSlotA().getKey().isExport()
				|| ((CertificateChain)state).isValid() || ((CertificateChain)state).isRootCert())
			writer.writeFlag((byte)13);

		writer.writeFlag((byte)14);

		// read messages until the state reaches step 20
		while (state.getAlgorithmId() != 20) {
			byte[] msg;
			if ((msg = writer.readMessage(sc)) == null || msg.length == 0)
				throw new SignatureException2((byte)40,
						ErrorStrings.lookup(""));
		}

		writer.endMessage();

		writer.writeFlag((byte)20);

		state.setRevision(2);

		state.getByteStream().rewind();

		state.clearSecrets();
	}

	/** 
	 <summary> 
	 Attaches the event handler to the current signer. 
	 </summary> 
	 
	 <param name="handler">The event handler.</param> 
	*/
	public void addKeyProvider(KeyProvider handler)
	{
		keyProviderEvent.assign(handler);
	}

	/** 
	 <summary> 
	 Assigns a private key provider to the signer. 
	 </summary> 
	 
	 <param name="signer">The signer to update.</param> 
	 <param name="provider">A private key provider.</param> 
	 
	 <returns>The assigned provider.</returns> 
	*/
	public static KeyProvider setKeyProvider(CertificateSigner signer, KeyProvider provider)
	{
		signer.keyProvider = provider;
		return provider;
	}

	/** 
	 <summary> 
	 Not supported; always throws. 
	 </summary> 
	*/
	@Override
	public X509Certificate buildChain(
		X509CertificateCollection certs, X509Certificate certificate, String password,
		X509CertificateCollection chain)
	{
		throw new InvalidOperationError();
	}

	// The signer's certificate when the state status is 2; otherwise null.
	public X509Certificate getSigningCertificate()
	{
		if (state.getRevision() == 2)
			return state.getSettings().getCertificate();
		else
			return null;
	}

	/** 
	 <summary> 
	 Resets the state if needed, sets step 1 and begins the exchange on the writer. 
	 </summary> 
	*/
	@Override
	public AsyncOperation startSignature(AsyncCallback2 callback, Object userState)
	{
		if (state.getRevision() != 0) state.reset();

		state.setSprmTable(CodeTables.getTable(true, state.getFlags()));
		state.setRevision(1);

		return writer.beginSignature(sc, callback, userState);
	}

	@Override
	public void setValidating(boolean value)
	{
		super.setValidating(value);

		if (value) {
			// handlers that reject every certificate and supply no key
			validatorEvent.assign(new CertificateValidator3() {
				@Override
				public boolean validateCertificate(
						X509Certificate cert, int[] status) {
					return false;
				}
			});

			keyProviderEvent.assign(new KeyProvider() {
				@Override
				public AsymmetricAlgorithm findKeyAlgorithm(
						X509Certificate cert, String resource) {
					return null;
				}
			});
		}
	}

	/** 
	 <summary> 
	 Uses the key provider when any key handler is attached. 
	 </summary> 
	 
	 <param name="certificate">The certificate to find a key for.</param> 
	 <param name="keyName">The name of the key.</param> 
	 
	 <returns>The key provider's result, or null if no key handler is attached.</returns> 
	*/
	@Override
	public AsymmetricAlgorithm resolveKey(X509Certificate certificate, String keyName)
	{
		if (!keyProviderEvent.isEmpty())
			return keyProvider.findKeyAlgorithm(certificate, keyName);
		else
			return null;
	}

	public boolean checkValidity(X509Certificate certificate, int[] validationFlags)
	{
		return super.verifyCertificate(certificate, validationFlags);
	}

	public CertificateSigner(StreamBase sc, X509Certificate
			certificate, boolean chainFlag, boolean timestampFlag,
	                            int options)
	{
		this(sc, certificate, chainFlag, false, timestampFlag, options);
	}

	/** 
	 <summary> 
	 Attaches the event handler to the current signer. 
	 </summary> 
	 
	 <param name="handler">The event handler.</param> 
	*/
	public void addValidator(CertificateValidator3 handler)
	{
		validatorEvent.assign(handler);
	}

	@Override
	public boolean hasCollectionHandler()
	{
		if (!collectionEvent.isEmpty())
			return true;
		else
			return false;
	}

	/** 
	 <summary> 
	 Assigns a certificate validator to the signer. 
	 </summary> 
	 
	 <param name="signer">The signer to update.</param> 
	 <param name="provider">A certificate validator.</param> 
	 
	 <returns>The assigned validator.</returns> 
	*/
	public static CertificateValidator3 setValidator(CertificateSigner signer, CertificateValidator3 provider)
	{
		signer.validator = provider;
		return provider;
	}

	/** 
	 <summary> 
	 Initializes a new instance of the class. 
	 </summary> 
	 
	 <param name="sc">The context passed to the base class.</param> 
	 <param name="certificate">The certificate.</param> 
	 <param name="chainFlag">First flag passed to the state.</param> 
	 <param name="timestampFlag">Second flag passed to the state.</param> 
	 <param name="checkFlag">Flag passed to the base class.</param> 
	 <param name="options">Options passed to the state.</param> 
	*/
	public CertificateSigner(StreamBase sc, X509Certificate
			certificate, boolean chainFlag, boolean timestampFlag,
	                            boolean checkFlag, int options)
	{
		super(sc, checkFlag);
		state = new CertificateChain(this, options, certificate, chainFlag,
				timestampFlag);
		writer = new ProtocolWriter(this.sc, (CertificateChain)state);
	}

	public CertificateSigner(StreamBase sc, X509Certificate
			certificate, boolean chainFlag, boolean timestampFlag,
	                            boolean checkFlag)
	{
		this(sc, certificate, chainFlag, timestampFlag, checkFlag, -1073741824);
	}

	/** 
	 <summary> 
	 Delegates to the base class key lookup. 
	 </summary> 
	 
	 <param name="certificate">A certificate for which to find a key.</param> 
	 <param name="keyName">The name of the key.</param> 
	*/
	public AsymmetricAlgorithm getPrivateKey(X509Certificate certificate,
	                                         String keyName)
	{
		return super.lookupPrivateKey(certificate, keyName);
	}

	// Uses the validator when any validation handler is attached; otherwise
	// accepts only a non-null, empty flag array.
	@Override
	public boolean validate(X509Certificate certificate, int[] validationFlags)
	{
		if (!validatorEvent.isEmpty())
			return validator.validateCertificate(certificate, validationFlags);

		if (validationFlags != null && validationFlags.length == 0)
			return true;
		else
			return false;
	}

	/** 
	 <summary> 
	 Gets the private key provider. 
	 </summary> 
	*/
	public KeyProvider getKeyProvider()
	{
		return keyProvider;
	}

	@Override
	public CertificateResult getCollection(
		com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection
				certs)
	{
		if (this.collectionHandler != null)
			return this.collectionHandler.selectCollection(certs);
		else
			return null;
	}

	/** 
	 <summary> 
	 Gets the certificate validator. 
	 </summary> 
	*/
	public CertificateValidator3 getValidator()
	{
		return validator;
	}
	
	@Override
	public void finalize() throws Throwable {
		setValidating(false);
		super.finalize();
	}

	public CertificateSigner(StreamBase sc, X509Certificate
			certificate, boolean chainFlag, boolean timestampFlag)
	{
		this(sc, certificate, chainFlag, timestampFlag, -1073741824);
	}

	/** 
	 <summary> 
	 Assigns a certificate collection selector to the signer. 
	 </summary> 
	 
	 <param name="signer">The signer to update.</param> 
	 <param name="provider">A collection selector.</param> 
	 
	 <returns>The assigned selector.</returns> 
	*/
	public static CertificateCollectionSelector setCollectionHandler(
		CertificateSigner signer, CertificateCollectionSelector provider)
	{
		signer.collectionHandler = provider;
		return provider;
	}

	/** 
	 <summary> 
	 Initializes a new instance of the class with the given certificate. 
	 </summary> 
	 
	 <param name="sc">The context passed to the base class.</param> 
	 <param name="certificate">The certificate.</param> 
	*/
	public CertificateSigner(StreamBase sc, X509Certificate
					certificate)
	{
		this(sc, certificate, false, false, -1073741824);
	}
}
