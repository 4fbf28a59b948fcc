/*
 * Parses a message body into requested permissions, a 32-byte session key, a nonce, a list of
 * 16-bit key words and a trailing byte buffer. update then writes these into the shared
 * PdfSecurityContext. processAsTls1 must run before update, because only the parse sets keyWords,
 * nonce and sessionKey. The SSL3 path is identical.
 */
package com.spire.pdf.packages;

public class ChunkedKeyReader extends CipherStateBase {
    private byte[] buffer;
    private byte[] nonce;
    private byte[] sessionKey;
    private short[] keyWords;

    public ChunkedKeyReader(PdfSecurityContext pdfSecurityContext, byte[] bytes) {
        super(pdfSecurityContext, (byte)1, bytes);
    }

    @Override
    public void processAsTls1() {
        // Permissions are checked before anything else is read, so a rejected request stops
        // parsing at once.
        this.applyPermissions(this.readShort());
        this.sessionKey = this.readBytes(32);
        this.nonce = this.readBytes(VariantConverter.toInt(this.readByte(), 6));
        // The length field counts bytes and is halved to get the number of shorts; for example, 6
        // gives three key words.
        this.keyWords = new short[this.readShort() / 2];

        for(int i = 0; i < this.keyWords.length; ++i) {
            this.keyWords[i] = this.readShort();
        }

        this.buffer = new byte[this.readByte()];

        for(int i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = (byte)this.readByte();
        }

    }

    @Override
    public void processAsSsl3() {
        this.processAsTls1();
    }

    private void applyPermissions(short requested) {
        int mask = this.getContext().toFlags(requested, true);
        // The request is accepted when its mask is a subset of the current flags, or when the
        // current flags have both top bits set (0xC0000000). For example, current 0x0F with mask
        // 0x05 passes, but mask 0x10 fails.
        if (((mask & this.getContext().getFlags()) == mask ||
                (this.getContext().getFlags() & -1073741824) == -1073741824)) {
            this.getContext().setFlags(mask);
            this.getContext().setSprmTable(CodeTables.getTable(true, mask));
        } else {
            // A rejected permission request raises alert 70.
            throw new ProtocolAlertException((byte) 70, TagNames.getTag(""));
        }
    }

    @Override
    public void update() {
        super.update();
        // The key table is checked before the nonce, key and ready flag are stored, so a failure
        // leaves the context not ready.
        this.verifyKeyTable();
        this.resetCounter();
        this.getContext().setOwnerPasswordHash(this.nonce);
        this.getContext().setSessionKey(this.sessionKey);
        this.getContext().setReady(true);
    }

    private void resetCounter() {
        this.getContext().setKeyLength(0);
    }

    private void verifyKeyTable() {
        // Picks the first key word, in message order, found in the context's table. Setting slot
        // to the array length ends the loop.
        for(int slot = 0; slot < this.keyWords.length; ++slot) {
            int i = this.getContext().getSprmTable().indexOf(this.keyWords[slot]);
            if (i != -1) {
                this.getContext().getSignatureSlotA().setKey(this.getContext().getSprmTable().get(i));
                slot = this.keyWords.length;
            }
        }

        // Raises alert 71 when the slot still has no key after the search.
        if (this.getContext().getSignatureSlotA().getKey() == null) {
            throw new ProtocolAlertException((byte) 71, NumberFormatter.format(""));
        }
    }

}
