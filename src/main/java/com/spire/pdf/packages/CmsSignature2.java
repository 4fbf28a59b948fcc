/*
 * Wraps a timestamped signed-data envelope parsed from bytes, from a stream or from a ready
 * envelope. Every constructor ends in initialize, which keeps the envelope for re-encoding and
 * builds the engine that most methods delegate to for signers, certificates, attributes and
 * verification. withCertificate returns a new wrapper instead of altering this one.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class CmsSignature2 {

	/**
	 * Set only in initialize, together with signedData, so both are non-null once a constructor
	 * returns.
	 */
	private CmsEngine handler;
	private ContentEnvelope envelope;
	private SignedDataTimeStamped signedData;

	public void verifyContent(SignatureProvider2 context, byte[] detachedMessage,
			SignedPackage publicKey)
			throws CmsVerificationException, CmsProcessingException {
		handler.verify(context, detachedMessage, publicKey);
	}

	public String getHashAlgorithm() {
		return handler.getHashAlgorithm();
	}

	public CmsSignature2(byte[] encoded) throws IOException {
		this(new ByteArrayInputStream(encoded));
	}

	public void updateContent(SignatureProvider2 context, byte[] data)
			throws CmsVerificationException, CmsProcessingException {
		handler.update(context, data);
	}

	private void initialize(ContentEnvelope encapsulated) {
		this.envelope = encapsulated;
		if (AlgorithmIds.ID_CT_TIMESTAMPED_DATA.equals(encapsulated.getContentType())) {
			this.signedData = SignedDataTimeStamped.getInstance(encapsulated.getContent());
			this.handler = new CmsEngine(this.signedData);
		} else {
			// Any other content type is rejected here, so no instance holds a different type; the
			// stream constructor turns this rejection into an IOException.
			throw new java.lang.IllegalArgumentException(
					StringDecoder.decode("") + AlgorithmIds.ID_CT_TIMESTAMPED_DATA.getIdentifier());
		}
	}

	public byte[] getContent() {
		// Returns null when the envelope carries no encapsulated content.
		if ((this.signedData.getEncapContentInfo() != null)) {
			return this.signedData.getEncapContentInfo().getOctets();
		} else {
			return null;
		}
	}

	public SignedPackage[] getCertificates() throws CmsProcessingException {
		return this.handler.getCertificates();
	}

	/**
	 * Returns null when no policy URI is present; text that is not a valid URI raises
	 * URISyntaxException.
	 */
	public URI getPolicyUri() throws URISyntaxException {
		NameObject2 uri = this.signedData.getPolicyUri();
		if ((uri != null)) {
			return new URI(uri.getText());
		}
		return null;
	}

	/**
	 * Copies the engine's signer infos into an array one longer and appends an entry built from
	 * the key container's OID. It wraps the result in a fresh envelope that reuses this one's
	 * policy URI, signer info set and encapsulated content, leaving this instance as it was.
	 */
	public CmsSignature2 withCertificate(SignedPackage publicKey) throws CmsProcessingException {
		SignerInfo[] oldInfos = this.handler.getSignerInfos();
		SignerInfo[] newInfos = new SignerInfo[oldInfos.length + 1];
		System.arraycopy(oldInfos, 0, newInfos, 0, oldInfos.length);
		newInfos[oldInfos.length] = new SignerInfo(publicKey.getContainer().getOid());

		return new CmsSignature2(new ContentEnvelope(AlgorithmIds.ID_CT_TIMESTAMPED_DATA, new SignedDataTimeStamped(
				this.signedData.getPolicyUri(), this.signedData.getSignerInfoSet(),
				this.signedData.getEncapContentInfo(), new OptionalSequence(new Sequence2(newInfos)))));
	}

	public KeyStore createSignerInfo(SignatureProvider2 context) throws CryptoException2 {
		return this.handler.createSigner(context);
	}

	public String getAlgorithmName() {
		return this.handler.getAlgorithmName();
	}

	/**
	 * Cast failures while parsing, and the content-type rejection from initialize, both surface as
	 * IOException with the original exception appended to the message.
	 */
	public CmsSignature2(InputStream is) throws IOException {
		try {
			initialize(ContentEnvelope.getInstance(new ContentStream(is).readObject()));
		} catch (ClassCastException e) {
			throw new IOException(StringDecoder2.decode("") + e);
		} catch (java.lang.IllegalArgumentException e) {
			throw new IOException(StringDecoder.decode("") + e);
		}
	}

	public EntryMap getAttributes() {
		return this.handler.getAttributes();
	}

	public void addSigner(KeyStore signerInfo) throws CmsProcessingException {
		this.handler.addSigner(signerInfo);
	}

	public byte[] getEncoded() throws IOException {
		return this.envelope.getEncoded();
	}

	public byte[] encodeSigner(KeyStore signerInfo) throws CmsProcessingException {
		return this.handler.encodeSigner(signerInfo);
	}

	public CmsSignature2(ContentEnvelope encapsulated) {
		initialize(encapsulated);
	}
}
