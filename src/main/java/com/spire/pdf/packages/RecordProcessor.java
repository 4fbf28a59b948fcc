/*
 * Reads one record from a stream and builds a handler block for it. Incoming records go through
 * dispatchRecord, while createBlock uses a separate kind table that builds outgoing blocks. After
 * a block is processed, the context records the kind, and the record is written back unchanged to
 * the context's byte stream.
 */
package com.spire.pdf.packages;

public class RecordProcessor extends ProcessorBase {

    public RecordProcessor(StreamBase context, PdfSignature2 writer) {
        super(context, writer);
    }

    @Override
    public void process(ByteStream3 reader) {

        byte kind = VariantConverter.toByteChecked(reader.readByte(), 6);

        byte[] data = null;
        // When the length is zero or negative, no payload is read and data stays null, so the
        // block receives null.
        int currentLength = reader.readMedium();
        if (currentLength > 0) {
            data = new byte[currentLength];
            reader.readBytes(data, 0, currentLength);
        }

        // Kind 0 yields null, so nothing is processed, updated or written back; kinds missing from
        // the table throw before any step below.
        CipherStateBase block = dispatchRecord(kind, data);

        if (block != null) {
            block.process();
        }

        // This runs even when no block was built, and always between the block's process and
        // update calls.
        context.setAlgorithmId(kind);

        if (block != null) {
            block.update();

            // The record is written back in the same order it was read: kind byte, length, then
            // payload only when the length is positive.
            context.getByteStream().writeByte(kind);
            context.getByteStream().writeMedium(currentLength);
            if (currentLength > 0) {
                context.getByteStream().writeBytes(data, 0, data.length);
            }
        }
    }

    private CipherStateBase selectBlock(byte kind) {

        // Kinds 15 and 20 both build a FinishedMessage; any other kind throws, with the kind's
        // BlockType name in the message.
        switch (kind) {
            case 1:
                return new ListBlock(context);
            case 11:
                return new RawBlock(context);
            case 15:
                return new FinishedMessage(context);
            case 16:
                return new RsaCipherState(context);
            case 20:
                return new FinishedMessage(context);
            default: {
                throw new UnknownBlockException(
                        StringHelper.concat(MessageParts.of(""),
                                EnumBase.getName(BlockType.class, kind)));
            }
        }
    }

    @Override
    public CipherStateBase createBlock(byte kind) {
        return selectBlock(kind);
    }

    private CipherStateBase dispatchRecord(byte type, byte[] data) {
        // The context must be a PdfSignature2; otherwise this cast throws ClassCastException.
        PdfSignature2 actor = (PdfSignature2) context;

        switch (type) {
            case 0:
                // Unless the signature type is 1, it is reset to 0; when it is 1, applyMarker(1,
                // 100) is called instead.
                if (actor.getSignatureType() != 1) {
                    actor.setSignatureType((short) 0);
                } else {
                    applyMarker((byte) 1, (byte) 100);
                }
                return null;

            case 2:
                return new StreamCipherState(context, data);
            case 11:
                return new CertificateValidator(context, data);
            case 12:
                return new SummaryBlock(context, data);
            case 13:
                return new CipherBlockRequest(context, data);
            case 14:
                return new ServerHelloDone(context, data);
            case 20:
                return new ExtensionBlock(context, data);

            default:
                // Alert code 10 is raised, with a message formatted in the current UI culture that
                // names the type.
                throw new ProtocolAlertException((byte) 10,
                        StringHelper.formatWith(
                                ContextHolder.getCurrentUiCulture(),
                                MessageDecoder.decode(""), 
                                EnumBase.getName(BlockType.class, type)));
        }
    }
}
