/*
 * Wraps a parsed signed container whose content type must match ID_CT_TST_INFO and which has
 * exactly one signer, and exposes its parts along with a certificate check. The constructor parses
 * the encapsulated content into signedContent and builds publicKeyInfo from the signer's
 * signing-certificate attribute, in its version 1 or version 2 form; sign relies on both. sign
 * takes a reader that carries a certificate and checks that certificate against the stored hash,
 * the optional identifying fields, its own signature and its validity at the token's signing time,
 * then checks the signer's signature, while validate runs only that last step. Library exceptions
 * are rethrown as ChainedException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;

public class SignedPackage {
    public PdfDocument2 container;
    public SignerKeys publicKeyInfo;
    public SignatureInfo signedContent;
    public Date signingTime;
    public SignerInfo3 signerInfo;

    public ElementSource getSettings() {
        return container.getSettingsSource();
    }

    public boolean validate(ObjectReader objectReader) throws ChainedException {
        try {
            return signerInfo.verify(objectReader);
        } catch (ContainerException exception) {
            // When the container exception carries a reason, that reason becomes the cause and its
            // message is kept; otherwise the exception itself is wrapped.
            if (exception.getReason() != null) {
                throw new ChainedException(exception.getMessage(), exception.getReason());
            }
            throw new ChainedException(ResourceManager_1.decode("") + exception, exception);
        }
    }

    public ElementSource getProperties() {
        return container.getPropertySource();
    }

    public EntryMap getSigningCertificate() {
        return signerInfo.getUnsignedAttributes();
    }

    public ElementSource getContent() {
        return container.getContentSource();
    }

    public byte[] getBytes() throws IOException {
        return container.getBytes();
    }

    public EncryptionKey getSignature() {
        return signerInfo.getSigningKey();
    }

    public PdfDocument2 getContainer() {
        return container;
    }

    public SignedPackage(PdfDocument2 container) throws ChainedException, IOException{
        this.container = container;

        // Any container whose content type identifier differs is rejected before anything else is
        // parsed.
        if (!this.container.getName().equals(AlgorithmIds.ID_CT_TST_INFO.getIdentifier())) {
            throw new ValidationException(DataValidator_2.unscramble(""));
        }

        GroupedItems signatureInfos = this.container.getFields();
        ICollection candidateSigners = signatureInfos.getAllItems();
        // Zero or several signer entries are both refused, so signerInfo below is the single
        // entry.
        if (candidateSigners.size() != 1) {
            throw new IllegalArgumentException(ResourceManager_1.decode("") + candidateSigners.size() + DataValidator_2.unscramble(""));
        }

        signerInfo = (SignerInfo3) candidateSigners.iterator().next();

        try {
            PdfValueHolder si = this.container.getEncryption();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The encapsulated value is written into an in-memory buffer and reparsed from those
            // bytes as a token info object, which gives signedContent the signing time that sign
            // checks against.
            si.setValue(StreamBase.wrap(out));

            ContentStream stunk = new ContentStream(new ByteArrayInputStream(out.toByteArray()));
            signedContent = new SignatureInfo(TokenInfo.getInstance(stunk.readObject()));
            // The version 1 signing-certificate attribute is tried first, the version 2 attribute
            // only when it is absent, and with neither present the constructor fails; the first
            // certificate entry of whichever attribute is found becomes publicKeyInfo.
            AlgorithmAndParams signingSid = signerInfo.getSignerAttributes().getFirst(AlgorithmIds.ID_AA_SIGNING_CERTIFICATE);
            if (signingSid != null) {
                DualSequence enccc = DualSequence.getInstance(signingSid.getParameters().getElement(0));
                this.publicKeyInfo = new SignerKeys(this, ObjectStream.from(enccc.getRequiredItems()[0]));
            } else {
                AlgorithmAndParams albp = signerInfo.getSignerAttributes().getFirst(AlgorithmIds.ID_AA_SIGNING_CERTIFICATE_V2);
                if (albp != null) {
                    CryptFilterSequence ps = CryptFilterSequence.fromObject(albp.getParameters().getElement(0));
                    EcKeyInfo info = EcKeyInfo.getInstance(ps.getPrimary()[0]);
                    this.publicKeyInfo = new SignerKeys(this, info);
                } else {
                    throw new ValidationException(ResourceManager_1.decode(""));
                }
            }
        } catch (ContainerException ex) {
            throw new ChainedException(ex.getMessage(), ex.getReason());
        }
    }

    private static PdfDocument2 createContainer(ContentEnvelope source) throws ChainedException {
        try {
            return new PdfDocument2(source);
        } catch (CmsException cex) {
            throw new ChainedException(DataValidator_2.unscramble("") + cex.getMessage(), cex.getCause());
        }
    }

    public SignedPackage(ContentEnvelope stunk) throws ChainedException, IOException {
        // createContainer turns a parse failure into a ChainedException before the main
        // constructor runs.
        this(createContainer(stunk));
    }

    public SignatureInfo getSignedContent() {
        return signedContent;
    }

    public EntryMap getSignerInfos() {
        return signerInfo.getSignerAttributes();
    }

    public void sign(ObjectReader objectReader) throws ChainedException, ValidationException {
        if (!objectReader.isSignable()) {
            throw new IllegalArgumentException(ResourceManager_1.decode(""));
        }

        try {
            CertificateHolder signingCertificate = objectReader.getCertificate();
            // Hashes the certificate's full encoding with the digest chosen by publicKeyInfo and
            // requires the result to equal the stored value, so any other certificate fails here.
            KeyStore signer = objectReader.createSigner(publicKeyInfo.getAlgorithm());
            OutputStream stream = signer.openStream();
            stream.write(signingCertificate.getEncoded());
            stream.close();

            if (!ByteArrays.arraysEqual(publicKeyInfo.getEncodedKey(), signer.toBytes())) {
                throw new ValidationException(DataValidator_2.unscramble(""));
            }

            // The identifying structure is optional; when present, its number must equal one built
            // from the certificate's raw data, and at least one of its parameters with tag number
            // 4 must name the same algorithm as that value.
            if (publicKeyInfo.getKeyStructure() != null) {
                NumericValue2 ks = new NumericValue2(signingCertificate.getRawData());
                if (!publicKeyInfo.getKeyStructure().getModulus().equals(ks.getNumber())) {
                    throw new ValidationException(ResourceManager_1.decode(""));
                }

                AlgorithmWrapper[] params = publicKeyInfo.getKeyStructure().getAlgorithm().getParameters();

                boolean valid = false;
                for (int i = 0; i != params.length; i++) {
                    if ((params[i].getTagNo() == 4
                            && Algorithm.getInstance(params[i].getName()).equals(Algorithm.getInstance(ks.getAlgorithm()))) ) {
                        valid = true;
                        break;
                    }
                }

                if (!valid) {
                    throw new ValidationException(DataValidator_2.unscramble(""));
                }

            }

            // The remaining checks run in order: the certificate's own signature, its validity at
            // the token's signing time, then the signer's signature verified with the reader.
            SignatureHelper.verifySignature(signingCertificate);

            if (!signingCertificate.isValidAt(signedContent.getSigningTime())) {
                throw new ValidationException(ResourceManager_1.decode(""));
            }

            if (!signerInfo.verify(objectReader)) {
                throw new ValidationException(DataValidator_2.unscramble(""));
            }
        } catch (ContainerException ex) {
            if (ex.getReason() != null) {
                throw new ChainedException(ex.getMessage(), ex.getReason());
            }
            throw new ChainedException(ResourceManager_1.decode("") + ex, ex);
        } catch (IOException ioex) {
            throw new ChainedException(DataValidator_2.unscramble("") + ioex, ioex);
        } catch (CryptoException2 excCrypto) {
            throw new ChainedException(ResourceManager_1.decode("") + excCrypto.getMessage(), excCrypto);
        }
    }
}
