package com.spire.pdf.packages;

import java.io.IOException;
import java.security.SignatureException;

public class SignatureHandler3 {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    private final PdfDocumentRequest document;
    private final ExtentElement signatureFields;

    public SignatureHandler3(byte[] encoding) throws IOException {
        this(parseDocument(encoding));
    }

    public SignatureHandler3(PdfDocumentRequest document) {
        this.document = document;
        this.signatureFields = document.getContext().getExtent();
    }

    public byte[] getBytes() throws IOException {
        return this.document.toBytes();
    }

    public PdfDocumentRequest getDocument() {
        return this.document;
    }

    /**
     * Return true if there is an entry with the field name provided, false otherwise.
     *
     * @param fieldName the name of a field in the document.
     * @return true if a field with the given name exists, false otherwise.
     */
    public boolean hasField(AlgorithmId fieldName) {
        SerializedEntry field = findEntry(fieldName);

        if (field != null) {
            return true;
        }

        return false;
    }

    /**
     * Return true if signature fields are present, false otherwise.
     *
     * @return true if there are signature fields in the document, false otherwise.
     */
    public boolean hasSignatureFields() {
        if (this.signatureFields != null) {
            return true;
        }

        return false;
    }

    /**
     * Return true if the document has an object spec, false otherwise.
     *
     * @return true if there are contents, false otherwise.
     */
    public boolean hasSignatureValue() {
        if (this.document.getObjectSpec() != null) {
            return true;
        }

        return false;
    }

    /**
     * Return the contents of the field with the name provided.
     *
     * @param fieldName the name of the field.
     * @return the field's content, or null if it does not exist or has an unsupported key.
     */
    public TokenSource getFieldValue(AlgorithmId fieldName) {
        SerializedEntry field = findEntry(fieldName);

        if (field != null) {
            if (field.getKey().equals(Defaults.KEY_PRIMARY)) {
                return new ValueSource(TypedValueOptions.getInstance(field.getPayload()));
            } else if (field.getKey().equals(Defaults.KEY_SECONDARY)) {
                return new ValueWrapper(NameObject.getInstance(field.getPayload()));
            } else if (field.getKey().equals(Defaults.KEY_TERTIARY)) {
                return new DefaultHandleHolder(NameObject.getInstance(field.getPayload()));
            }
        }

        return null;
    }

    public boolean verify(PublicKeyValue locator, PasswordEncryptorBuilder password, char[] seed) throws SignatureException, IllegalStateException {
        ObjectSpec sigSping = this.document.getObjectSpec();

        if (sigSping.getType() == TYPE_ONE) {
            Parser cms = Parser.parse(sigSping.getValue());

            if (cms.getDestination() != null && cms.getDestination().getArray() == null) {
                DigestInfoPair place = cms.getDestination().getTarget();
                boolean verifyDigest = new PdfFileSaver(password).verify(place, seed, getDigestAlgorithm().getSpan());

                if (verifyDigest) {
                    return checkSignature(locator, cms);
                }
                else {
                    return false;
                }
            } else {
                throw new IllegalStateException(MessageCatalog.message(""));
            }
        } else {
            throw new IllegalStateException(TreeParameterSpec.xorDecode(""));
        }
    }

    private boolean checkSignature(PublicKeyValue locator, Parser cms) throws SignatureException {
        ContentVerifier verifier;

        try {
            verifier = locator.createVerifier(cms.getAlgorithmId());
        } catch (CryptoException2 e) {
            throw new SignatureException(TreeParameterSpec.xorDecode("") + e.getMessage(), e);
        }

        if (cms.getDestination() != null) {
            ContentDestination encryption = cms.getDestination();

            PdfStreamWriter2.writeDocument(encryption, verifier.getOutputStream());
        } else {
            PdfStreamWriter2.writeDocument(this.document.getContext(), verifier.getOutputStream());
        }

        return verifier.verify(cms.getSignatureInfo().getOctets());
    }

    /**
     * Return boolean indicating if the parsed object spec has a destination target.
     *
     * @return true if the object spec is of type one and its destination has a target, false otherwise.
     */
    public boolean isSigned() {
        ObjectSpec sigSping = this.document.getObjectSpec();

        if (sigSping.getType() == TYPE_ONE) {
            Parser cms = Parser.parse(sigSping.getValue());

            if (cms.getDestination().getTarget() != null) {
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Verify the signature against the document content.
     *
     * @param locator the provider specific verifier input,
     * @return true if verification succeeds, false otherwise.
     * @throws SignatureException     if the verifier cannot be created.
     * @throws IllegalStateException  if the object spec is not of type one or the destination has a target.
     */
    public boolean verifyDocument(PublicKeyValue locator) throws SignatureException, IllegalStateException {
        ObjectSpec sigSping = this.document.getObjectSpec();

        if (sigSping.getType() == TYPE_ONE) {
            Parser cms = Parser.parse(sigSping.getValue());

            if (cms.getDestination() != null && cms.getDestination().getTarget() != null) {
                throw new IllegalStateException(MessageCatalog.message(""));
            }

            return checkSignature(locator, cms);
        } else {
            throw new IllegalStateException(TreeParameterSpec.xorDecode(""));
        }
    }

    public LayoutRecord getDigestAlgorithm() {
        return this.document.getContext().getLayout();
    }

    private SerializedEntry findEntry(AlgorithmId fieldName) {
        if (this.signatureFields == null) {
            return null;
        }

        SerializedEntry[] entries = this.signatureFields.getEntries();
        SerializedEntry entry = null;

        for (int i = 0; i != entries.length; i++) {
            if (entries[i].getKey().equals(fieldName)) {
                entry = entries[i];

                break;
            }
        }

        return entry;
    }

    private static PdfDocumentRequest parseDocument(byte[] encoding) throws IOException {
        try {
            AsnPrimitive asn1Object = AsnPrimitive.fromBytes(encoding);

            return PdfDocumentRequest.parse(asn1Object);
        } catch (ClassCastException e) {
            throw new EncryptionException(MessageCatalog.message("") + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new EncryptionException(TreeParameterSpec.xorDecode("") + e.getMessage(), e);
        }
    }
}
