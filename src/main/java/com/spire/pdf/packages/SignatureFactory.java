/*
 * Produces a ContentEnvelope tagged ENVELOPED_DATA from content supplied by a PdfValueHolder. Both
 * public methods build a key generator for the algorithm id, initialise it with the shared random
 * and a size value, then call buildSignature. buildSignature passes the content through a buffered
 * cipher keyed from the generated key, hands that key to each recipient generator in providers,
 * and adds attributes only when handlerFactory is set. Every checked crypto exception is rethrown
 * as CryptoWrapException with the cause kept.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SignatureFactory extends BaseSignatureFactory {
    /**
     * The key from spec.generateKey() feeds both the cipher setup and every recipient entry, so
     * the generator must be initialised before this is called.
     */
    private SignatureResultEnveloped buildSignature(PdfValueHolder source, String algorithmId, KeyGeneratorBase spec) {
        KeyParameter key;
        AlgorithmId2 keyParameter;
        OctetStringValue signedContent;
        try {
            byte[] hashKey = spec.generateKey();
            key = KeyParameterFactory.createParameters(algorithmId, hashKey);
            PropertyHolder2 algorithmParams = buildProperties(algorithmId, hashKey);
            // A one-slot array that buildAlgorithm may fill; slot 0, null unless set there,
            // becomes the cipher's parameters.
            CipherParameters[] keyParts = new CipherParameters[1];
            keyParts[0] = null;
            keyParameter = buildAlgorithm(algorithmId, key, algorithmParams, keyParts);
            CipherParameters privateKey = keyParts[0];
            JceBufferedCipher signer = new JceBufferedCipher(SignerRegistry.lookupSigner(algorithmId));
            // The cipher is initialised with true and the shared random wrapped around the
            // parameters, before any content is written.
            signer.init(true, new ParametersWithRandom(privateKey, random));
            ByteBuffer2 buffer = new ByteBuffer2();
            CodecStream outputStream = new CodecStream(buffer, null, signer);
            // The holder writes its content into the stream, which routes it through the cipher
            // into buffer.
            source.setValue(outputStream);
            // The buffer is read only after flush.
            outputStream.flush();
            signedContent = new OctetStringValue(buffer.toByteArray());
        } catch (CipherInitException ex) {
            throw new CryptoWrapException(PageSegment.decodeMessage(""), ex);
        } catch (CryptoException3 ex) {
            throw new CryptoWrapException(TextUnscrambler.unscrambleString(""), ex);
        } catch (ProcessException ex) {
            throw new CryptoWrapException(PageSegment.decodeMessage(""), ex);
        }
        ElementList signerSet = new ElementList();
        // Each recipient generator gets the same key and random; one failure aborts the whole
        // envelope.
        for (RecipientGenerator store : (Iterable<RecipientGenerator>) providers) {
            try {
                signerSet.add(store.encrypt(key, random));
            } catch (CryptoException3 ex) {
                throw new CryptoWrapException(TextUnscrambler.unscrambleString(""), ex);
            } catch (EncodingException ex) {
                throw new CryptoWrapException(PageSegment.decodeMessage(""), ex);
            }
        }
        BlockRecord signedData = new BlockRecord(AlgorithmIds.DATA, keyParameter, signedContent);
        AesSecurityHandler adapter = null;
        // Without a handlerFactory the attribute part is null.
        if (handlerFactory != null) {
            EntryMap handler = handlerFactory.map(CollectionHelper.createDictionary());
            adapter = new AesSecurityHandler(handler.valuesList());
        }
        ContentEnvelope contentInfo = new ContentEnvelope(AlgorithmIds.ENVELOPED_DATA, new TaggedVersionInfo(null, new ItemSequence2(signerSet), signedData, adapter));
        return new SignatureResultEnveloped(contentInfo);
    }

    public SignatureFactory() {
        super();
    }

    public SignatureFactory(SecureRandom signatureRandom) {
        super(signatureRandom);
    }

    /**
     * Uses the caller's value as the SecurityParameters size instead of the table default.
     */
    @Override
    public SignatureResultEnveloped signWithSeconds(PdfValueHolder source, String algorithmId, int seconds) {
        try {
            KeyGeneratorBase spec = SignatureSpecFactory.create(algorithmId);
            spec.init(new SecurityParameters(random, seconds));
            return buildSignature(source, algorithmId, spec);
        } catch (CipherInitException ex) {
            throw new CryptoWrapException(TextUnscrambler.unscrambleString(""), ex);
        }
    }

    /**
     * Takes the size from KeySizeTable for the algorithm id.
     */
    @Override
    public SignatureResultEnveloped signDefault(PdfValueHolder source, String algorithmId) {
        try {
            KeyGeneratorBase spec = SignatureSpecFactory.create(algorithmId);
            spec.init(new SecurityParameters(random, KeySizeTable.getKeySize(algorithmId)));
            return buildSignature(source, algorithmId, spec);
        } catch (CipherInitException ex) {
            throw new CryptoWrapException(PageSegment.decodeMessage(""), ex);
        }
    }
}
