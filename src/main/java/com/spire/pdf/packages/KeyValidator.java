/*
 * A versioned record with two kind codes, 1960 and 1961. getKindCode picks the code from whether
 * both the uid and the extra data are set, while isExtended and getLength read the kind from the
 * header. readHeader checks the input against the descriptor that accepts both codes.
 */
package com.spire.pdf.packages;

public class KeyValidator extends VersionedEntry
{
    @Override
    public AttributeMatcher getDescriptor()
    {
        return createDescriptor();
    }

    @Override
    public short getKindCode()
    {
        // Gives 1960 only when both the uid and the extra data are non-null, and 1961 in every
        // other case.
        return (short) (this.getUid() != null && this.getExtraData() != null ? 1960 : 1961);
    }

    @Override
    public boolean isExtended()
    {
        // True exactly for kind 1961, which is the kind that getLength sizes at 33.
        if (this.getHeader().getKind() == 1961)
            return true;
        return false;
    }


    @Override
    public void readHeader(ByteStreamReader inputReader)
    {
        try
        {
            // A failed match throws here, but every exception is caught below and printed, so
            // readHeader always returns normally.
            if (!AttributeMatcher.readAndMatch(createDescriptor(), inputReader))
            {
                throw new Exception(LowBitKeyTable.reverseAndXor(""));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new descriptor on each call, which accepts either primary code.
     */
    public static AttributeMatcher createDescriptor()
    {
        AttributeMatcher descriptor = new AttributeMatcher();
        descriptor.setSecondaryShort((short) 0);
        descriptor.addPrimaryShort((short) 1960);
        descriptor.addPrimaryShort((short) 1961);
        descriptor.setIntValue(61471);
        return descriptor;
    }

    @Override
    public int getLength()
    {
        // Any header kind other than 1960 gets 33, not just 1961.
        if (this.getHeader().getKind() == 1960)
            return 17;
        return 33;
    }
}
