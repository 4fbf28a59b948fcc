/*
 * Builds a PDF signature dictionary and later fills its signature bytes and byte range into the
 * written output. On the dictionary's begin-save event, handleSave fills the dictionary entries
 * when a certificate is present, reserves space for Contents and ByteRange, and for a certified
 * DocMDP signature writes a Reference list with digest placeholders, storing the stream offsets in
 * fields. The before-sign event, registered only by the three-argument constructor, runs
 * writeSignature, which writes the byte range, patches the digests, reads back the bytes around
 * the Contents gap, signs them and writes the result into the gap. The recorded offsets are shared
 * state, so handleSave must run before writeSignature, and both turn encryption off while they
 * work and restore it afterwards.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.SHA1;
import com.spire.ms.System.Security.Cryptography.SHA1CryptoServiceProvider;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.security.PdfCertificate;
import com.spire.pdf.security.PdfSignature;
import com.spire.pdf.security.X509NameType;

public class PdfSignatureHelper implements IPdfWrapper
{
	private PdfDocumentBase _document;
	private PdfSignature signature;
	private PdfDictionary dictionary;
	/**
	 * Stream position just past the reserved Contents area, set by writePlaceholder; the second
	 * signed range starts here.
	 */
	private int contentsEnd;
	private final static String transformParamsName = "TransformParams";
	/**
	 * Positions of the two DigestValue placeholders written by writeDocMdpReference, overwritten
	 * with real digests in writeSignature.
	 */
	private int firstDigestOffset;
	private int secondDigestOffset;
	private static final String subFilterName = "adbe.pkcs7.detached";
	private PdfCertificate certificate;
	/**
	 * Stream position where the Contents value starts; the first signed range is every byte before
	 * it.
	 */
	private int contentsStart;
	private static final String emptyText = "";
	/**
	 * Position recorded just before the 32 reserved spaces; writeSignature writes the range
	 * numbers from here.
	 */
	private int byteRangeOffset;
	private static final String emptyString = "";

	private void setFilter()
	{
		dictionary.setNameValue("Filter", "");
	}
	/**
	 * Rejects a null document or signature and hooks handleSave to the dictionary's begin-save
	 * event; certificate stays null and, unlike the three-argument constructor, no before-sign
	 * listener is added.
	 */
	public  PdfSignatureHelper(final PdfDocumentBase document, final PdfSignature signature)
	{

		this.dictionary = new PdfDictionary();
		if (document == null)
		{
			throw new NullPointerException(PdfStrings2.resolveText(emptyText));
		}
		if (signature == null)
		{
			throw new NullPointerException(LabelTable.resolveLabel(emptyString));
		}
		_document = document;
		this.signature = signature;
		// Exceptions thrown during the save are printed and swallowed, so the save itself carries
		// on.
		dictionary.beginSaveEvent.add(new EventHandler2(){

			@Override
			public void invoke(Object sender, SaveEventArgs args)
			{
				try {
					PdfSignatureHelper.dispatchSave(PdfSignatureHelper.this,sender,args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}});
	}
	private void setSigningDate()
	{
		// Uses the signature's own date unless it equals DateTime.MinValue, otherwise the current
		// time, each branch formatting with its own resolved pattern.
		String signingDate = (signature != null && !DateTime.equals(DateTime.fromJava(signature.getDate()), DateTime.MinValue)) ? StringHelper.formatObjects(PdfStrings2.resolveText(""), DateTime.fromJava(signature.getDate()))
				: StringHelper.formatObjects(LabelTable.resolveLabel(""), DateTime.getNow());
		dictionary.setItem("", new PdfString(signingDate));
	}
	/**
	 * Acts only when this dictionary is the document's DocMDP entry and writes straight to the
	 * stream a list of two transform dictionaries, each with a 16-byte zero DigestValue whose
	 * start position goes into a field and into its DigestLocation.
	 */
	private void writeDocMdpReference(PdfWriter writer) throws Exception
	{
		if (isDocMdpSigned())
		{
			PdfDictionary catalog = VariantConverter.castTo(writer.getDocument().getCatalog(), PdfDictionary.class);

			// open "Reference" list
			writer.setCompression(new PdfName2("Reference"));
			writer.setTitle("[");

			writer.setTitle("<<");
			writer.setTitle(PdfStrings2.resolveText(""));

			// open TransformParams
			PdfDictionary transformParams = new PdfDictionary();
			int permissionValue = signature.getDocumentPermissions().getValue();
			transformParams.setPrimitive("", new PdfName2("1.2"));
			transformParams.setPrimitive("", new PdfNumber(permissionValue));
			transformParams.setPrimitive("Type", new PdfName2(transformParamsName));
			writer.setCompression(transformParams);
			// close TransformParams

			// write transform method
			writer.setCompression(new PdfName2("TransformMethod"));
			writer.setCompression(new PdfName2(""));

			writer.setCompression(new PdfName2("Type"));
			writer.setCompression(new PdfName2(""));

			// create digest value
			writer.setCompression(new PdfName2("DigestValue"));
			// Taken before the placeholder string is written, so the offset points at the start of
			// the DigestValue that writeSignature later overwrites.
			int offset = (int) writer.getPosition();
			firstDigestOffset = offset;
			writer.setCompression(new PdfString(new byte[16]));

			// add digest location
			PdfArray digestLocation = new PdfArray();
			digestLocation.add(new PdfNumber(offset));
			digestLocation.add(new PdfNumber(34));
			writer.setCompression(new PdfName2("DigestLocation"));
			writer.setCompression(digestLocation);

			// digest method
			writer.setCompression(new PdfName2("DigestMethod"));
			writer.setCompression(new PdfName2(""));

			// write document object's reference
			writer.setCompression(new PdfName2("Data"));
			PdfReference2 docReference = new PdfReference2(catalog);
			writer.setTitle(" ");
			writer.setCompression(docReference);

			writer.setTitle(">>");

			// The second entry is a FieldMDP transform that includes only this signature's field
			// by name.
			writer.setTitle("<<");
			// open TransformParams
			writer.setCompression(new PdfName2(transformParamsName));
			transformParams = new PdfDictionary();

			transformParams.setPrimitive("", new PdfName2("1.2"));
			PdfArray fields = new PdfArray();
			fields.add(new PdfString(signature.getField().getName()));
			transformParams.setPrimitive("Fields", fields);
			transformParams.setPrimitive("Type", new PdfName2(transformParamsName));
			transformParams.setPrimitive("Action", new PdfName2("Include"));
			writer.setCompression(transformParams);
			// close TransformParams

			// write transform method
			writer.setCompression(new PdfName2("TransformMethod"));
			writer.setCompression(new PdfName2("FieldMDP"));

			writer.setCompression(new PdfName2("Type"));
			writer.setCompression(new PdfName2(""));

			// create digest value
			writer.setCompression(new PdfName2("DigestValue"));
			offset = (int) writer.getPosition();
			secondDigestOffset = offset;
			writer.setCompression(new PdfString(new byte[16]));

			// add digest location
			digestLocation = new PdfArray();
			digestLocation.add(new PdfNumber(offset));
			digestLocation.add(new PdfNumber(34));
			writer.setCompression(new PdfName2("DigestLocation"));
			writer.setCompression(digestLocation);

			// digest method
			writer.setCompression(new PdfName2("DigestMethod"));
			writer.setCompression(new PdfName2(""));

			// write document object's reference
			writer.setCompression(new PdfName2("Data"));
			docReference = new PdfReference2(catalog);
			writer.setTitle(" ");
			writer.setCompression(docReference);

			writer.setTitle(">>");

			// close list
			writer.setTitle("]");

			writer.setTitle(" ");
		}
	}
	/**
	 * Reached only through applySignature, which handleSave calls only when certificate is set, so
	 * certificate is non-null here.
	 */
	private void setSignerName()
	{
		dictionary.setItem("Name", new PdfString(certificate.getNameInfo(X509NameType.SimpleName, false)));
	}
	private void setSubFilter()
	{
		dictionary.setNameValue("SubFilter", subFilterName);
	}

	/**
	 * Streams the hash to the signer between two empty arrays and returns the total written, which
	 * here equals hash.length.
	 */
	private int updateDigest(byte[] hash, StreamBase stream) throws Exception {
		byte[] data = {};
		byte[] data2 = {};
		stream.write(data, 0, data.length);
		stream.write(hash, 0, hash.length);
		stream.write(data2, 0, data2.length);

		return data.length + hash.length + data2.length;
	}

	/**
	 * Places the next write at position through setLength, writes s as UTF-8 and returns the
	 * position after it counted in characters, which matches the byte count for the digits and
	 * spaces writeSignature passes.
	 */
	private int writeStringAt(PdfStreamWriter4 streamWriter, String s, int position) throws Exception {
		byte[] bytes =  CodePage2.getUtf8Encoding().encode(s);
		streamWriter.setLength(position);
		streamWriter.getStream().write(bytes, 0, bytes.length);
		return position + s.length();
	}

	private void writeSignature(Object sender, BeforeSignEventArgs args) throws Exception {

		if (sender == null)
		{
			throw new NullPointerException(PdfStrings2.resolveText(emptyText));
		}
		if (args == null)
		{
			throw new NullPointerException(LabelTable.resolveLabel(emptyString));
		}

		boolean security = (_document.getSecurity().isEncryptionEnabled());
		_document.getSecurity().setEncryptionEnabled(false);

		PdfStreamWriter4 streamWriter = args.getWriter();
		//first part of document
		byte[] firstPart = new byte[contentsStart];
		//second part of document
		int secondPartLength;
		// The second part runs from contentsEnd to the current end of output; an output of 10000
		// bytes with contentsEnd 9400 gives 600 bytes.
		byte[] secondPart = new byte[secondPartLength = ((int)args.getWriter().getLength()) - contentsEnd];

		String firstByteRange = PdfStrings2.resolveText("");
		// With contentsStart 1200, contentsEnd 9400 and 600 trailing bytes, the text after the
		// first resolved string is "1200 9400 600", which must fit in the 32 reserved spaces.
		String secondByteRange = Integer.toString(contentsStart) + " ";
		String thirdByteRange = Integer.toString(contentsEnd) + " ";
		String fourthByteRange = Integer.toString(secondPartLength);

		int offset = byteRangeOffset;
		offset = writeStringAt(streamWriter, firstByteRange,offset);
		offset = writeStringAt(streamWriter, secondByteRange, offset);
		offset = writeStringAt(streamWriter, thirdByteRange, offset);
		writeStringAt(args.getWriter(), fourthByteRange, offset);

		// seal document for MDP
		if (signature != null && signature.isCertificated() && isDocMdpSigned())
		{
			DocumentHasher docHasher = new DocumentHasher();
			byte[]  digest= docHasher.getDocumentHash(args.getWriter().getDocument());

			args.getWriter().setLength(firstDigestOffset);
			args.getWriter().setCompression(new PdfString(digest));

			docHasher = new DocumentHasher();
			digest = docHasher.getSignatureHash(VariantConverter.castTo(signature.getField().getPage(), PdfNewPage.class));

			args.getWriter().setLength(secondDigestOffset);
			args.getWriter().setCompression(new PdfString(digest));
		}

		// Reads back the ranges [0, contentsStart) and [contentsEnd, end), leaving the Contents
		// gap out of what is signed.
		StreamBase stream = streamWriter.getStream();
		streamWriter.setLength(0l);

		stream.readBytes(firstPart, 0, firstPart.length);
		streamWriter.setLength(contentsEnd);
		stream.readBytes(secondPart, 0, secondPart.length);

		byte[][] documentParts = { firstPart, secondPart };
		byte[] signature = null;
		byte[] contents;
		// With a certificate, the unwrapped blocks are written at contentsStart; without one, any
		// existing Contents value is written back there instead.
		if (certificate != null)
		{
			signature = certificate.unwrapBlocks(documentParts);
			PdfString signatureAsString = new PdfString(signature);
			// get signature data
			contents = firstPart;
			args.getWriter().setLength(contentsStart);
			args.getWriter().setData(signatureAsString.serialize(args.getWriter().getDocument()));
		}
		else {
			// no certificate: write the existing contents value, if any
			if (dictionary.hasKey("Contents"))
			{
				PdfString contentsAsString = VariantConverter.castTo(dictionary.get("Contents"), PdfString.class);

				args.getWriter().setLength(contentsStart);
				args.getWriter().setData(contentsAsString.serialize(args.getWriter().getDocument()));
			}

			contents = firstPart;
		}

		// Joins the two parts into one buffer for signData, which returns non-null only on its
		// URI-signer path.
		byte[] documentBytes = new byte[contents.length + secondPart.length];
		System.arraycopy(contents, 0, documentBytes, 0, contents.length);
		System.arraycopy(secondPart, 0, documentBytes, contents.length, secondPart.length);
		signature = signData(documentBytes);
		if (signature != null)
		{
			// replace old signature data to new signature data
			String hexString = PdfString.toHexString(signature);
			// Steps back one position from where the last write ended so the hex signature text
			// starts there.
			args.getWriter().setLength(args.getWriter().getPosition() - 1l);
			args.getWriter().setTitle(hexString);

			// Pads with zero bytes rendered as hex up to contentsEnd, each byte giving two
			// characters; 100 positions left gives a 50-byte mask before the closing bracket.
			int value = (contentsEnd - (int)args.getWriter().getPosition()) / 2;
			byte[] mask = new byte[value];
			hexString = PdfString.toHexString(mask);
			args.getWriter().setTitle(hexString);
			args.getWriter().setTitle(">");
		}

		// Restores the encryption flag captured on entry.
		_document.getSecurity().setEncryptionEnabled(security);
	}
	private void setReason()
	{
		if (signature.getReason() != null)
		{
			dictionary.setItem("Reason", new PdfString(signature.getReason()));
		}
	}
	/**
	 * Reserves 32 spaces after the opening text and records their start in byteRangeOffset for
	 * writeSignature to fill.
	 */
	private void writeByteRangePlaceholder(PdfWriter writer)
	{

		writer.setTitle(PdfStrings2.resolveText(""));
		byteRangeOffset = (int)writer.getPosition();

		byte[] placeholder = new byte[32];
		for (int i = 0; i < 32; i++) {
			writer.setTitle(" ");
		}

		writer.setTitle(LabelTable.resolveLabel(""));
	}
	/**
	 * Reserves the Contents area: with a certificate, twice the encoded length plus two zero
	 * bytes, plus 10000 more when a URI wrapper is set, so an encoded length of 3000 reserves 6002
	 * bytes; without one, twice the existing Contents raw length plus two, or nothing.
	 */
	private void writePlaceholder(PdfWriter writer)
	{
		writer.setTitle(LabelTable.resolveLabel(""));
		contentsStart = (int)writer.getPosition();

		if (certificate != null)
		{
			// hex-encoded signature plus the angle brackets
			long signatureLength = (certificate.getEncodedLength() & 0xffffffffL) * 2L + 2L;
			int extraLength = 0;
			if (signature.getUriWrapper() != null)
			{
				extraLength = 10000;
			}
			// fill placeholder data
			byte[] buffer = new byte[(int) ((signatureLength & 0xffffffffL) + extraLength)];
			writer.setData(buffer);
		}
		else
		{
			// write existing contents, if present
			if (dictionary.containsKey(new PdfName2("Contents")))
			{
				PdfString data = VariantConverter.castTo(dictionary.getItem(new PdfName2("Contents")), PdfString.class);

				byte[] buffer = new byte[(int) (data.getRawBytes().length * 2L + 2L)];
				writer.setData(buffer);
			}
		}

		// Recorded before the line break, so the break lies inside the second signed range.
		contentsEnd = (int)writer.getPosition();
		writer.setTitle("\r\n");
	}
	/**
	 * Stores in the dictionary a Reference array of one transform that carries the document
	 * permission value, separate from the list writeDocMdpReference writes straight to the stream.
	 */
	private void addTransformReference()
	{

		PdfDictionary transformParams = new PdfDictionary();

		PdfDictionary transform = new PdfDictionary();

		PdfArray references = new PdfArray();

		int  permissionValue = signature.getDocumentPermissions().getValue();

		transformParams.setPrimitive("", new PdfName2("1.2"));
		transformParams.setPrimitive("", new PdfNumber(permissionValue));
		transformParams.setPrimitive("Type", new PdfName2(transformParamsName));
		transform.setPrimitive("TransformMethod", new PdfName2(""));
		transform.setPrimitive("Type", new PdfName2(""));
		transform.setPrimitive(transformParamsName, transformParams);

		references.add(transform);

		dictionary.setItem("Reference", references);
	}
	/**
	 * Records the encryption flag in the dictionary's plain mode, which isSigned reports, then
	 * fills entries only when a certificate is set and writes the placeholders with encryption off
	 * so they go out unencrypted.
	 */
	private void handleSave(Object sender, SaveEventArgs args) throws Exception {
		boolean security = _document.getSecurity().isEncryptionEnabled();
		dictionary.setPlainMode(security);
		if (certificate != null)
		{
			applySignature();
			setSignatureInfo();
		}

		_document.getSecurity().setEncryptionEnabled(false);

		writePlaceholder(args.getWriter());
		writeByteRangePlaceholder(args.getWriter());
		// The stream-level reference list is written only for certified signatures, and
		// writeDocMdpReference further requires this dictionary to be the DocMDP entry.
		if (signature != null && signature.isCertificated())
		{
			writeDocMdpReference(args.getWriter());
		}

		_document.getSecurity().setEncryptionEnabled(security);
	}
	private void setLocation()
	{
		if (signature.getLocationInfo() != null)
		{
			dictionary.setItem("Location", new PdfString(signature.getLocationInfo()));
		}
	}
	public static void dispatchWriteSignature(PdfSignatureHelper instance, Object sender, BeforeSignEventArgs args) throws Exception {
		instance.writeSignature(sender, args);
	}
	/**
	 * Only with a URI wrapper: hashes the document bytes with SHA-1, streams the hash to a
	 * CmsSigner, and returns the signer's data bytes if the upper-cased issuer name matches one of
	 * two resolved names; otherwise returns null.
	 */
	private byte[] signData(byte[] document) throws Exception {

		if (signature.getUriWrapper() != null && document != null)
		{
			CmsSigner signer = CmsSigner.create(signature.getUriWrapper());
			SHA1 hashAlgorithm = SHA1CryptoServiceProvider.create();

			signer.setProvider(PdfStrings2.resolveText(""));
			signer.setHashAlgorithm(LabelTable.resolveLabel(""));
			byte[] hash = hashAlgorithm.computeHash(document);
			signer.setSignatureLength(41L);
			StreamBase stream = signer.openStream();
			this.updateDigest(hash, stream);
			stream.close();
			CertificateInfo3 certificateInfo = signer.getCertificateInfo();
			String issuerName = certificateInfo.getIssuerName().toUpperCase();
			if (PdfStrings2.resolveText("").equals(issuerName)
					|| LabelTable.resolveLabel("").equals(issuerName))
			{
				stream = certificateInfo.getDataStream();
				byte[] bytes;
				int byteCount;
				bytes = new byte[byteCount = ((int)certificateInfo.getDataLength())];
				stream.readBytes(bytes, 0, byteCount);
				stream.close();

				return bytes;
			}
		}
		return null;
	}
	/**
	 * The transform reference is added only for a certified signature that is also the DocMDP
	 * entry; the type, signer name, date, filter and subfilter are set every time.
	 */
	private void applySignature() throws Exception {
		if (signature.isCertificated())
		{
			if (isDocMdpSigned())
			{
				addTransformReference();
			}
		}
		setType();
		setSignerName();
		setSigningDate();
		setFilter();
		setSubFilter();
	}

	/**
	 * Reads Perms from the catalog and is true only when its dereferenced entry equals this
	 * dictionary.
	 */
	private boolean isDocMdpSigned() throws Exception {
		PdfDictionary perms = VariantConverter.castTo(PdfObjectUtil.dereference(_document.getCatalog().get("Perms")), PdfDictionary.class);
		PdfObject2 mdp = PdfObjectUtil.dereference(perms.get(""));
		return dictionary.equals(mdp);
	}

	/**
	 * Each of reason, location and contact info is written only when the signature supplies a
	 * non-null value.
	 */
	private void setSignatureInfo()
	{
		setReason();
		setLocation();
		setContactInfo();
	}
	private void setContactInfo()
	{
		if (signature.getContactInfo() != null)
		{
			dictionary.setItem("ContactInfo", new PdfString(signature.getContactInfo()));
		}
	}
	private void setType()
	{
		dictionary.setNameValue("Type", "");
	}
	@Override
	public PdfObject2 getElement()
	{
		return dictionary;
	}
	/** The signature dictionary. */
	public PdfDictionary getDictionary()
	{
		return dictionary;
	}
	/**
	 * Reports the plain-mode flag that handleSave sets from the encryption state.
	 */
	public boolean isSigned()
	{
		return dictionary.isPlainMode();
	}
	public void setCertified(boolean value)
	{
		dictionary.setAutoSave(value);
	}
	/**
	 * Also requires a certificate and registers writeSignature on the document's before-sign event
	 * alongside the save hook; writeSignature relies on offsets that handleSave records, so the
	 * save must come first.
	 */
	public  PdfSignatureHelper(final PdfDocumentBase document, final PdfSignature signature, final PdfCertificate signatureProvider)
	{

		this.dictionary = new PdfDictionary();
		if (document == null)
		{
			throw new NullPointerException(LabelTable.resolveLabel(emptyString));
		}
		if (signature == null)
		{
			throw new NullPointerException(PdfStrings2.resolveText(emptyText));
		}
		if (signatureProvider == null)
		{
			throw new NullPointerException(LabelTable.resolveLabel(emptyString));
		}
		_document = document;
		this.signature = signature;
		certificate = signatureProvider;
		document.pages.add(new BeforeSignListener(){

			@Override
			public void onBeforeSign(Object sender, BeforeSignEventArgs args) {
				try {
					PdfSignatureHelper.dispatchWriteSignature(PdfSignatureHelper.this,sender,args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		dictionary.beginSaveEvent.add(new EventHandler2(){

			@Override
			public void invoke(Object sender, SaveEventArgs args) {
				try {
					PdfSignatureHelper.dispatchSave(PdfSignatureHelper.this,sender,args);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}});

	}
	public static void dispatchSave(PdfSignatureHelper instance, Object sender, SaveEventArgs args) throws Exception {
		instance.handleSave(sender, args);
	}


}
