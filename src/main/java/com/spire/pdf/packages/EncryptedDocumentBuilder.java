/*
 * Collects one source of document content, then writes it and wraps the result in a Parser. The
 * source is a prepared destination array, an owner key, or a decryptor made from a password. build
 * writes the chosen content to the output's stream and passes the output's algorithm and signature
 * to the Parser. The setters must be called before build, and withPassword hands the constructor's
 * config to the key factory.
 */
package com.spire.pdf.packages;

public class EncryptedDocumentBuilder {
    private PdfDestinationArray stream;
    private DigestInfoPair decryptor;
    private AlgorithmWrapper ownerKey;
    private DerSequencePair config;

    public EncryptedDocumentBuilder withPassword(DecryptorFactory keyPair, char[] password) throws DecryptionException {
        this.decryptor = keyPair.createDecryptor(password, this.config);
        return this;
    }

    public EncryptedDocumentBuilder withOwnerKey(AlgorithmWrapper ownerKey) {
        this.ownerKey = ownerKey;
        return this;
    }

    public EncryptedDocumentBuilder(DerSequencePair config) {
        this.config = config;
    }

    public EncryptedDocumentBuilder(PdfDestinationArray stream) {
        this.stream = stream;
    }

    public Parser build(CipherOutput2 output) {
        ContentDestination content;
        // An owner key and a password decryptor cannot both be set, so build throws
        // IllegalStateException before writing anything.
        if (this.ownerKey != null && this.decryptor != null) {
            throw new IllegalStateException(ExceptionText.get(""));
        }
        // A supplied stream takes priority: it is written as is, and the Parser receives null
        // content.
        if (this.stream != null) {
            content = null;
            PdfStreamWriter2.writeDocument(this.stream, output.getOutputStream());
        } else if (this.ownerKey != null) {
            // The owner key is paired with the config given to the constructor.
            content = new ContentDestination(this.ownerKey, this.config);
            PdfStreamWriter2.writeDocument(content, output.getOutputStream());
        } else {
            // Reached when there is no stream and no owner key, so the password-derived decryptor
            // is used.
            content = new ContentDestination(this.decryptor, this.config);
            PdfStreamWriter2.writeDocument(content, output.getOutputStream());
        }
        return new Parser(content, output.getAlgorithm(), new BitStringValue(output.getSignature()));
    }
}
