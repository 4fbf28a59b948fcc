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
    public void read() {
        this.applyPermissions(this.readShort());
        this.sessionKey = this.readBytes(32);
        this.nonce = this.readBytes(VariantConverter.toInt(this.readByte(), 6));
        this.keyWords = new short[this.readShort() / 2];

        for(int i = 0; i < this.keyWords.length; ++i) {
            this.keyWords[i] = this.readShort();
        }

        this.buffer = new byte[this.readByte()];

        for(int i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = this.readByte();
        }

    }

    @Override
    public void parse() {
        this.read();
    }

    private void applyPermissions(short requested) {
        int mask = this.getEngine().computeMask(requested, true);
        if (((mask & this.getEngine().getFlags()) == mask ||
                (this.getEngine().getFlags() & -1073741824) == -1073741824)) {
            this.getEngine().setMask(mask);
            this.getEngine().setTable(PermissionTables.getTable(true, mask));
        } else {
            throw new ProtocolAlertException((byte) 70, TagNames.getTag(""));
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        this.verifyKeyTable();
        this.resetCounter();
        this.getEngine().setNonce(this.nonce);
        this.getEngine().setSessionKey(this.sessionKey);
        this.getEngine().setActive(true);
    }

    private void resetCounter() {
        this.getEngine().setCounter(0);
    }

    private void verifyKeyTable() {
        for(int slot = 0; slot < this.keyWords.length; ++slot) {
            int i = this.getEngine().getNames().indexOf(this.keyWords[slot]);
            if (i != -1) {
                this.getEngine().getRoot().setValue(this.getEngine().getNames().get_Item(i));
                slot = this.keyWords.length;
            }
        }

        if (this.getEngine().getRoot().getValue() == null) {
            throw new ProtocolAlertException((byte) 71, NumberFormatter.format(""));
        }
    }

}
