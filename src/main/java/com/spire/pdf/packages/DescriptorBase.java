/*
 * Describes the PNG picture record: createDescriptor builds the matcher for version 0, instances
 * 1760 and 1761, and type 61470 (0xF01E). readHeader checks the incoming header against that
 * matcher. The instance written follows from whether extra data is present, and the header's
 * instance then sets the fixed length.
 */
package com.spire.pdf.packages;

/**
 * The OfficeArt PNG BLIP record (type 0xF01E, instance 0x6E0, or 0x6E1 with a second uid).
 */
public class DescriptorBase extends VersionedEntry
{
    @Override
    public AttributeMatcher getDescriptor()
    {
        return createDescriptor();
    }

    @Override
    public short getKindCode()
    {
        // 1760 is used without extra data and 1761 with it; isExtended and getLength test the
        // header's kind against these same values.
        return (short) (this.getExtraData() == null ? 1760 : 1761);
    }

    @Override
    public boolean isExtended()
    {
        return this.getHeader().getKind() == 1761;
    }

    @Override
    public void readHeader(ByteStreamReader inputReader)
    {
        try
        {
            if (!AttributeMatcher.readAndMatch(createDescriptor(), inputReader))
            {
                throw new IllegalStateException("not a PNG picture record");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static AttributeMatcher createDescriptor()
    {
        AttributeMatcher descriptor = new AttributeMatcher();
        descriptor.setSecondaryShort((short) 0);
        descriptor.addPrimaryShort((short) 1760);
        descriptor.addPrimaryShort((short) 1761);
        descriptor.setIntValue(61470);
        return descriptor;
    }

    @Override
    public int getLength()
    {
        // Kind 1761 needs 16 bytes more than kind 1760's 17, giving 33.
        if (this.getHeader().getKind() == 1760)
            return 17;
        return 33;
    }
}
