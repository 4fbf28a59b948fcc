package com.spire.pdf.packages;

//
// Collects metafile data that is stored in a sequence of records.
//
@FeatureFlag
public class MetafileDataExtractor extends RecordExtractorBase
{
    private int blockIndex;

    private ByteBuffer2 outputBuffer;

    private boolean complete;

    public MetafileDataExtractor(PdfImage2 metafileInfo)
    {
        super(metafileInfo);
    }

    //
    // Extracts record data from metafile and returns result as array of bytes.
    //
    @FeatureFlag
    public byte[] extractBytes()
    {
        outputBuffer = new ByteBuffer2();

        parseRecords(new FloatSize(), false);

        byte[] result = outputBuffer.toByteArray();

        StringUtils2.closeStream(outputBuffer);
        outputBuffer = null;

        //
        // If the data was read completely and is not empty return it,
        // else return null.
        //
        return this.complete && result.length > 0 ? result : null;
    }

    //
    // Reads one record and appends its data block; returns true while more data is expected.
    //
    @Override
    public boolean readRecord()
    {
        // Only records of type 1574 carry the data.
        if (getHeader().getRecordType() != 1574)
        {
            return false;
        }

        if (getReader().readUnsignedShort() != 15)
        {
            return false;
        }

        getReader().skipShort();

        // Identifier, type and version of the record.
        int magicSignature, version, flags;
        magicSignature = getReader().readInt();
        version = getReader().readInt();
        flags = getReader().readInt();
        if (magicSignature != 1128680791 ||
                version != 1 ||
                flags != 65536)
        {
            return false;
        }

        getReader().skipShort();

        // Not used.
        getReader().readInt();

        // Number of this data block.
        int downloadRecordType = getReader().readInt();

        // Size of the data in this record.
        int emfSize = getReader().readInt();

        // Must be zero for the data to be complete.
        int prefix = getReader().readInt();

        // Total size of the data.
        int metaFileSize = getReader().readInt();

        // The block must not be negative or go beyond the total size of the data.
        if (emfSize < 0 || emfSize > (long) metaFileSize - this.outputBuffer.remaining())
        {
            return false;
        }

        // The data goes here.
        byte[] resultHeaderBytes = getReader().readBytes(emfSize);
        this.outputBuffer.write(resultHeaderBytes, 0, resultHeaderBytes.length);

        ++this.blockIndex;

        this.complete = metaFileSize == this.outputBuffer.remaining() && prefix == 0 && downloadRecordType == this.blockIndex;

        if (this.outputBuffer.remaining() < metaFileSize)
        {
            // More data blocks are expected.
            return true;
        }

        return false;
    }

}
