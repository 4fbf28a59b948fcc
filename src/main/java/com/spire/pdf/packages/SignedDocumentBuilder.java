/*
 * Builds a ContentEnvelope of type ID_CT_AUTH_DATA around a document: the document is written
 * through a tee into memory and into either the keystore's stream or the stream handle's output.
 * The captured bytes become the envelope content, and a MAC from the stream handle is attached.
 * With a keystore the MAC is taken over encoded attributes, and without one over the document
 * bytes themselves. The returned SignedContent carries a provider that hands back the keystore
 * given.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SignedDocumentBuilder extends SignatureInfo2 {
    public SignedDocumentBuilder() {
    }

    public SignedContent save(final PdfObjectProvider pdf, final StreamHandle stream) throws SigningException {
        // Passing no keystore selects the branch where the MAC is taken over the document bytes.
        return saveDocument(pdf, stream, null);
    }

    public SignedContent saveDocument(final PdfObjectProvider pdf, final StreamHandle stream, final KeyStore keystore) throws SigningException {
        final ElementList elements = new ElementList();
        // Each resolver is asked for an element keyed by the stream's key, in resolver order.
        for (final Object item : resolvers) {
            elements.add(((Resolver2) item).resolve(stream.getKey()));
        }

        final SignedDataInfo img;
        if (keystore != null) {
            BerOctetString security = null;

            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The document goes to the keystore's stream and the buffer at once; the buffer
                // copy becomes the envelope content.
                OutputStream security_out = new TeeOutputStream(keystore.openStream(), out);

                pdf.writeTo(security_out);
                security_out.close();

                security = new BerOctetString(out.toByteArray());
            } catch (IOException | StreamException ex) {
                throw new SigningException(ValidationMessages.getMessage("") + ex.getMessage(), ex);
            }

            Map dict = buildSignatureInfo(pdf.getDescriptor(), keystore.getAlgorithm(), keystore.toBytes());
            final OctetStringValue lengthValue;

            // The attribute builder is created lazily and kept in the field, so later calls reuse
            // it.
            if (publicKey == null) {
                publicKey = new AttributeBuilder();

            }

            final ArrayDecoder encodedParams = new ItemSequence2(publicKey.getAttributes(Collections.unmodifiableMap(dict)).valuesList());
            try {
                final OutputStream output = stream.getOutputStream();

                // The output is closed before getMac is read, so the MAC is taken after all
                // attribute bytes have been written.
                output.write(encodedParams.getEncoded(""));
                output.close();
                lengthValue = new OctetStringValue(stream.getMac());
            } catch (final IOException e2) {
                throw new SigningException(OutputMessages.getMessage(""), e2);
            }

            // The signature builder is optional; without it no AesSecurityHandler is attached.
            final AesSecurityHandler securityHandler = (signature != null) ? new AesSecurityHandler(signature.getAttributes(Collections.unmodifiableMap(dict)).valuesList()) : null;

            ContentEnvelope ob_sig = new ContentEnvelope(AlgorithmIds.DATA, security);
            img = new SignedDataInfo(recipientInfo,
                    new ItemSequence2(elements), stream.getAlgorithm(), keystore.getAlgorithm(), ob_sig,
                    encodedParams, lengthValue, securityHandler);
        } else {
            BerOctetString security = null;

            OctetStringValue lengthValue;
            try {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Here the tee feeds the stream handle's output directly, so the MAC covers the
                // document bytes; the attribute map is empty and no encoded attributes are stored.
                OutputStream security_out = new TeeOutputStream(out, stream.getOutputStream());

                pdf.writeTo(security_out);
                security_out.close();

                security = new BerOctetString(out.toByteArray());
                lengthValue = new OctetStringValue(stream.getMac());
            } catch (final IOException | StreamException e) {
                throw new SigningException(ValidationMessages.getMessage(""), e);
            }

            AesSecurityHandler securityHandler = (signature != null) ? new AesSecurityHandler(signature.getAttributes(new HashMap()).valuesList()) : null;

            ContentEnvelope sig = new ContentEnvelope(AlgorithmIds.DATA, security);
            img = new SignedDataInfo(recipientInfo,
                    new ItemSequence2(elements), stream.getAlgorithm(), null, sig,
                    null, lengthValue, securityHandler);
        }

        final ContentEnvelope wrapper = new ContentEnvelope(AlgorithmIds.ID_CT_AUTH_DATA, img);
        return new SignedContent(wrapper,
                new SignatureProvider2() {
                    @Override
                    public KeyStore convert(final AlgorithmId2 ak) throws CryptoException2 {
                        // The algorithm argument is ignored; the keystore passed to saveDocument,
                        // possibly null, is always returned.
                        return keystore;
                    }
                });
    }

}
