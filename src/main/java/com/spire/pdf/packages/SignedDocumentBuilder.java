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
        return saveDocument(pdf, stream, null);
    }

    public SignedContent saveDocument(final PdfObjectProvider pdf, final StreamHandle stream, final KeyStore keystore) throws SigningException {
        final ElementList elements = new ElementList();
        for (final Object item : resolvers) {
            elements.add(((Resolver2) item).resolve(stream.getId()));
        }

        final SignedDataInfo img;
        if (keystore != null) {
            BerOctetString security = null;

            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                OutputStream security_out = new TeeOutputStream(keystore.getId(), out);

                pdf.write(security_out);
                security_out.close();

                security = new BerOctetString(out.toByteArray());
            } catch (IOException ex) {
                throw new SigningException(ValidationMessages.getMessage("") + ex.getMessage(), ex);
            }

            Map dict = buildParams(pdf.getDescriptor(), keystore.getName(), keystore.getHash());
            final LengthValue lengthValue;

            if (buffer == null) {
                buffer = new AttributeEncoder();

            }

            final ArrayDecoder encodedParams = new ItemSequence2(buffer.encode(Collections.unmodifiableMap(dict)).getLength());
            try {
                final OutputStream output = stream.getStream();

                output.write(encodedParams.toBytes(""));
                output.close();
                lengthValue = new LengthValue(stream.getLength());
            } catch (final IOException e2) {
                throw new SigningException(OutputMessages.getMessage(""), e2);
            }

            final AesSecurityHandler securityHandler = (cipher != null) ? new AesSecurityHandler(cipher.encode(Collections.unmodifiableMap(dict)).getLength()) : null;

            ContentEnvelope ob_sig = new ContentEnvelope(AlgorithmIds.DATA, security);
            img = new SignedDataInfo(algorithmId,
                    new ItemSequence2(elements), stream.getOffset(), keystore.getName(), ob_sig,
                    encodedParams, lengthValue, securityHandler);
        } else {
            BerOctetString security = null;

            LengthValue lengthValue;
            try {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                OutputStream security_out = new TeeOutputStream(out, stream.getStream());

                pdf.write(security_out);
                security_out.close();

                security = new BerOctetString(out.toByteArray());
                lengthValue = new LengthValue(stream.getLength());
            } catch (final IOException e) {
                throw new SigningException(ValidationMessages.getMessage(""), e);
            }

            AesSecurityHandler securityHandler = (cipher != null) ? new AesSecurityHandler(cipher.encode(new HashMap()).getLength()) : null;

            ContentEnvelope sig = new ContentEnvelope(AlgorithmIds.DATA, security);
            img = new SignedDataInfo(algorithmId,
                    new ItemSequence2(elements), stream.getOffset(), null, sig,
                    null, lengthValue, securityHandler);
        }

        final ContentEnvelope wrapper = new ContentEnvelope(AlgorithmIds.ID_CT_AUTH_DATA, img);
        return new SignedContent(wrapper,
                new SignatureProvider2() {
                    @Override
                    public KeyStore provide(final AlgorithmId2 ak) throws CryptoException2 {
                        return keystore;
                    }
                });
    }

}
