/*
 * Wraps an output stream so that data written to it is framed in a nested encoded structure.
 * wrapOutput first writes the header, version, optional recipient info, algorithm settings,
 * optional document info and content id, then returns a stream whose writes go both into the
 * framed body and into a second stream. Closing that stream writes the trailer: optional signed
 * attributes, the MAC from the options and optional signature attributes, and then finishes the
 * nested writers. The setters affect only wraps started after they are called.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EncryptingWriter extends SignatureInfo2 {
    /**
     * Options of the most recent wrapOutput call; each call replaces it.
     */
    private StreamHandle encryptionOptions;
    /**
     * Picks which sequence type encodes the resolved algorithm settings; false unless set.
     */
    private boolean useAlternateCipher;
    private int bufferSize;

    public OutputStream wrap(
            AlgorithmId             contentId,
            OutputStream            targetStream,
            StreamHandle encryptionOptions)
            throws EncryptionException
    {
        return wrapOutput(contentId, targetStream, encryptionOptions, null);
    }


    public OutputStream wrapWithDocInfo(
            OutputStream            targetStream,
            StreamHandle encryptionOptions,
            KeyStore documentInfo)
            throws EncryptionException
    {
        return wrapOutput(AlgorithmIds.DATA, targetStream, encryptionOptions, documentInfo);
    }


    public void setBufferSize(int bufferSize)
    {
        this.bufferSize = bufferSize;
    }


    public OutputStream wrapDefault(
            OutputStream            targetStream,
            StreamHandle encryptionOptions)
            throws EncryptionException
    {
        return wrap(AlgorithmIds.DATA, targetStream, encryptionOptions);
    }


    public void setUseAlternateCipher(boolean useAlternateCipher)
    {
        this.useAlternateCipher = useAlternateCipher;
    }


    /**
     * wrapWithDocInfo passes AlgorithmIds.DATA with document info, and wrapDefault reaches here
     * through wrap with null document info.
     */
    public OutputStream wrapOutput(
            AlgorithmId             contentId,
            OutputStream            targetStream,
            StreamHandle encryptionOptions,
            KeyStore documentInfo)
            throws EncryptionException
    {
        this.encryptionOptions = encryptionOptions;

        StreamHandle currentOptions = encryptionOptions;

        try
        {
            // settings resolved from each resolver
            ElementList algorithmSettings = new ElementList();
            // One setting per inherited resolver, in resolver order, all resolved from the same
            // options key.
            for (Resolver2 resolver: resolvers)
            {
                algorithmSettings.add(resolver.resolve(currentOptions.getKey()));
            }

            PclWriter headerWriter = new PclWriter(targetStream);

            // write header
            headerWriter.writeElement(AlgorithmIds.ID_CT_AUTH_DATA);

            final PclWriter elementWriter = new PclWriter(headerWriter.getWrappedStream(), 0, true);

            // write encryption information
            elementWriter.writeElement(new Asn1Integer(SignedDataInfo.calculateVersion(recipientInfo)));

            // write encryption filter
            if (recipientInfo != null) {
                elementWriter.writeElement(new PdfPrimitive(false, 0, recipientInfo));
            }

            // now write document algorithm settings
            if (useAlternateCipher) {
                elementWriter.getWrappedStream().write(new AesSecurityHandler(algorithmSettings).getEncoded());
            } else
            {
                elementWriter.getWrappedStream().write(new ItemSequence2(algorithmSettings).getEncoded());
            }

            AlgorithmId2 algorithm = currentOptions.getAlgorithm();
            elementWriter.getWrappedStream().write(algorithm.getEncoded());

            if (documentInfo != null) {
                // write document info
                elementWriter.writeElement(new PdfPrimitive(false, 1, documentInfo.getAlgorithm()));
            }

            // start the main stream
            PclWriter innerWriter = new PclWriter(elementWriter.getWrappedStream());
            innerWriter.writeElement(contentId);

            // generate the output stream into which the actual data goes
            OutputStream sink = StreamUtils2.createOutputStream(innerWriter.getWrappedStream(), 0, false, bufferSize);

            OutputStream currentSink;
            // Each byte the caller writes is copied to the body and to a second stream: the
            // document info stream when present, otherwise the options' own output stream.
            if (documentInfo != null) {
                currentSink = new TeeOutputStream(sink, documentInfo.openStream());
            } else {
                currentSink = new TeeOutputStream(sink, currentOptions.getOutputStream());
            }

            final OutputStream out = currentSink;

            // Nothing after the content is written until close is called, so callers must close
            // this stream to complete the structure.
            OutputStream pipe = new OutputStream() {
                public void close()
                        throws IOException {
                    // The data streams are closed before any trailer element is written, keeping
                    // all body bytes ahead of the trailer.
                    out.close();

                    // data is complete, write the closing details
                    innerWriter.finish();

                    Map<String, Object> signatures;
                    if (documentInfo != null) {
                        signatures = Collections.unmodifiableMap(buildSignatureInfo(contentId, documentInfo.getAlgorithm(), documentInfo.toBytes()));

                        // Creates a default builder on first use and keeps it in the inherited
                        // field for later wraps.
                        if (publicKey == null) {
                            publicKey = new AttributeBuilder();
                        }
                        ArrayDecoder signatureList = new ItemSequence2(publicKey.getAttributes(signatures).valuesList());

                        // The encoded attribute list is sent to the options output stream, which
                        // is then closed, and is also written as tagged element 2.
                        OutputStream detailSink = currentOptions.getOutputStream();
                        detailSink.write(signatureList.getEncoded(""));
                        detailSink.close();

                        elementWriter.writeElement(new PdfPrimitive(false, 2, signatureList));
                    } else {
                        signatures = Collections.unmodifiableMap(new HashMap<String, Object>());
                    }


                    // write in the id
                    elementWriter.writeElement(new OctetStringValue(currentOptions.getMac()));


                    // Element 3 uses the same signatures map as element 2, which is empty when
                    // there is no document info.
                    if (signature != null) {
                        elementWriter.writeElement(new PdfPrimitive(false, 3, new AesSecurityHandler(signature.getAttributes(signatures).valuesList())));
                    }

                    elementWriter.finish();

                    headerWriter.finish();
                }


                public void write(byte[] bytes) throws IOException {
                    out.write(bytes);
                }


                public void write(byte[] bytes, int off, int len) throws IOException {
                    out.write(bytes, off, len);
                }


                public void write(int value) throws IOException {
                    out.write(value);
                }
            };

            return pipe;
        } catch (IOException ioe) {
            // Only IOExceptions raised while writing the opening part are wrapped here; those from
            // the returned stream's close reach its caller as IOException.
            throw new EncryptionException(ExceptionTextCodec.getMessage(""), ioe);
        }
    }
}
