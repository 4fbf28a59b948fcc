package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

/** Encryptor delivery class. */
public class PdfEncryptor2 extends OidConstants {
    private ArrayDecoder securityHandler = null;

    /** Selects which encoding wraps the recipient list. */
    private boolean useAes;
    private int keyLength;

    /**
     * Creates an encryption stream.
     *
     * @param type         A content type identifier.
     * @param streamType   The destination stream.
     * @param handlerList  An encryption parameters encapsulation.
     */
    public OutputStream wrapStream(AlgorithmId type, OutputStream streamType, KeyWrapper handlerList) throws PdfSecurityException, IOException {
        return this.collectRecipientsAndWrap(type, streamType, handlerList);
    }

    public OutputStream wrapStreamDefault(OutputStream streamType, KeyWrapper parameters) throws PdfSecurityException, IOException {
        AlgorithmId type = new AlgorithmId(AlgorithmIds.DATA.getIdentifier());
        return this.collectRecipientsAndWrap(type, streamType, parameters);
    }

    /**
     * Sets the key length.
     *
     * @param field The key length.
     */
    public void setKeyLength(int field) {
        this.keyLength = field;
    }

    /**
     * Creates encryption streams.
     *
     * @param type A content type identifier.
     * @param dst	The destination stream.
     * @param  list a recipient list.
     * @param  handlerList  An encryption parameters encapsulation.
     * @return A payload stream decorator.
     */
    public OutputStream createEncryptedStream(AlgorithmId type, OutputStream dst, ElementList list, KeyWrapper handlerList) throws  IOException {
        PclWriter aesHeader = new PclWriter(dst);
        aesHeader.writeElement(AlgorithmIds.ENVELOPED_DATA);
        boolean markOnly = true;
        PclWriter dictWriter = new PclWriter(aesHeader.getWrappedStream(), 0, markOnly);
        Asn1Integer versionObject = this.createVersionObject();
        dictWriter.writeElement(versionObject);
        if (this.recipientInfo != null) {
              PdfPrimitive block = new PdfPrimitive(false,0,this.recipientInfo);
              dictWriter.writeElement(block);
        }
        if(this.useAes){
            ElementList tempList = list;
            ArrayDecoder seq = new AesSecurityHandler(tempList);
            dictWriter.getWrappedStream().write(seq.getEncoded());
        } else {
            dictWriter.getWrappedStream().write(new ItemSequence2(list).getEncoded());
        }

        PclWriter algIdHeader = new PclWriter(dictWriter.getWrappedStream());
        algIdHeader.writeElement(type);
        AlgorithmId2 aid = handlerList.getKeyInfo();
        algIdHeader.getWrappedStream().write(aid.getEncoded());

        OutputStream payload = handlerList.wrap(StreamUtils2.createOutputStream(algIdHeader.getWrappedStream(), 0, false, this.keyLength));
        return new EncryptedOutputStream(this, payload, aesHeader, dictWriter, algIdHeader);
    }

    /**
     * Creates a Version Number Object.
     *
     * @return An Asn1Integer object holding the version number.
     * @scope private
     */
    private Asn1Integer createVersionObject() {
        if (this.recipientInfo == null) {
            if (this.securityHandler == null) {
                return new Asn1Integer(0L);
            }
        }
        return new Asn1Integer(2L);
    }

    /**
     * Selects the encoding of the recipient list.
     *
     * @param  value the encoding selector.
     */
    public void setUseAes(boolean value) {
        this.useAes = value;
    }

    /**
     * Creates encripted output.
     *
     * @param output An original output stream.
     * @param keyList A list of keys.
     * @param handlerList An encryption parameters encapsulation.
     * @return A stream wrapper.
     * @throws PdfSecurityException if things go wrong.
     */
    public OutputStream createEncryptedOutput(OutputStream output, ElementList keyList, KeyWrapper handlerList) throws PdfSecurityException {
        try {
            PclWriter dictWriter = new PclWriter(output);
            dictWriter.writeElement(AlgorithmIds.ENVELOPED_DATA);
            boolean isMarker = true;
            PclWriter algIdHeader = new PclWriter(dictWriter.getWrappedStream(), 0, isMarker);

            ArrayDecoder handler;

            if(this.useAes) {
                handler = new AesSecurityHandler(keyList);
            } else {
                handler = new ItemSequence2(keyList);
            }
            int code = TaggedVersionInfo.checkVersion(this.recipientInfo, handler, this.securityHandler);
            algIdHeader.writeElement(new Asn1Integer(code));
            if (this.recipientInfo != null) {
                PdfPrimitive taggedRecipients = new PdfPrimitive(false, 0, this.recipientInfo);
                algIdHeader.writeElement(taggedRecipients);
            }

            algIdHeader.getWrappedStream().write(handler.getEncoded());

            PclWriter algWriter = new PclWriter(algIdHeader.getWrappedStream());
            algWriter.writeElement(AlgorithmIds.DATA);

            AlgorithmId2 key = handlerList.getKeyInfo();
            algWriter.getWrappedStream().write(key.getEncoded());

            OutputStream result = StreamUtils2.createOutputStream(algWriter.getWrappedStream(), 0, false, this.keyLength);
            return new EncryptedOutputStream(this, handlerList.wrap(result), dictWriter, algIdHeader, algWriter);
        } catch (IOException ex) {
            throw new PdfSecurityException(StringUtils.nonNull(""), ex);
        }

    }

    /**
     * Collects recipients and creates an encryption stream.
     *
     * @param  cfm  an encryption algorithm identifier.
     * @param  dst a destination stream.
     * @param  params an encryption param holder.
     * @return A payload stream decorator.
     * @scope  private
     */
    private OutputStream collectRecipientsAndWrap(AlgorithmId cfm, OutputStream dst, KeyWrapper params) throws IOException, PdfSecurityException {
        ElementList recipients = new ElementList();
        BaseCipher key = params.getParameters();
        Iterator iterator = this.resolvers.iterator();

        while (iterator.hasNext()) {
            Resolver2 resolver = (Resolver2) iterator.next();
            recipients.add(resolver.resolve(key));
        }

        return this.createEncryptedStream(cfm, dst, recipients, params);
    }



}
