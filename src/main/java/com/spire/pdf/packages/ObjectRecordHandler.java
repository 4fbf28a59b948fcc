package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Reads the EMF+ Object record ([MS-EMFPLUS] 2.3.5.1) of a metafile player: the brush, pen, path,
 * region, image, font or string format its data defines goes into the player's object table under
 * the record's object id, in place of the object there before.
 */
public class ObjectRecordHandler {
    /** The player whose records are read. */
    private final MetafilePlayer player;
    /** The bytes gathered so far of an object that comes in several records. */
    private ByteArrayOutputStream pendingData;
    private int pendingId;
    private int pendingType;
    private int pendingTotalSize;

    public ObjectRecordHandler(MetafilePlayer player) {
        this.player = player;
    }

    /**
     * Reads the current Object record. Its flags give the object id (low byte) and type (bits 8 to 14);
     * with the continue flag set, the data starts with the object's total size and holds one part of it;
     * the record without the flag holds the last part, and the object is read then.
     */
    public void reset() {
        RecordDataReader records = this.player.getDataReader();
        RecordDataReader.Operand flags = records.topOperand();
        int objectId = flags.getObjectId();
        int objectType = flags.bits(1, 7);
        BinaryDataReader reader = this.player.getRecordReader();
        if (flags.hasFlag(0)) {
            // Every continued record starts with the total size, which is why its part is four
            // bytes shorter than its data.
            int totalSize = reader.readInt();
            // A new object starts only when none is pending or the id or type differs; the total
            // size in a later part is not taken.
            if (this.pendingData == null || this.pendingId != objectId || this.pendingType != objectType) {
                this.pendingData = new ByteArrayOutputStream();
                this.pendingId = objectId;
                this.pendingType = objectType;
                this.pendingTotalSize = totalSize;
            }
            appendPart(reader, records.getDataSize() - 4);
            return;
        }

        if (this.pendingData != null && this.pendingId == objectId && this.pendingType == objectType) {
            appendPart(reader, records.getDataSize());
            byte[] data = this.pendingData.toByteArray();
            // Cleared before the object is read, so a failing read leaves no parts behind for the
            // next record.
            this.pendingData = null;
            MetafileReader objectReader = new MetafileReader(new ByteBuffer2(data), this.player);
            // The size is capped at the bytes gathered: a total of 1000 with 800 gathered reads
            // 800.
            this.player.getBitmapHandler().store(objectId, objectReader.readObject(objectType, Math.min(data.length, this.pendingTotalSize)));
            return;
        }

        // A record that completes no pending object drops any gathered parts and is read on its
        // own.
        this.pendingData = null;
        MetafileReader objectReader = new MetafileReader(reader.getSource(), this.player);
        this.player.getBitmapHandler().store(objectId, objectReader.readObject(objectType, records.getDataSize()));
    }

    private void appendPart(BinaryDataReader reader, int partSize) {
        // A continued record holding nothing but the size field adds nothing.
        if (partSize <= 0) {
            return;
        }
        byte[] part = reader.readBytes(partSize);
        this.pendingData.write(part, 0, part.length);
    }
}
