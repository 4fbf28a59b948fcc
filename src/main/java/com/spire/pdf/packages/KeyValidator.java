package com.spire.pdf.packages;

public class KeyValidator extends VersionedEntry
{
    @Override
    public ProtocolSettings getDescriptor()
    {
        return createDescriptor();
    }

    @Override
    public short getType()
    {
        return (short) (this.getLongValue() != null && this.getShortValue() != null ? 1960 : 1961);
    }

    @Override
    public boolean isRevised()
    {
        if (this.getSettings().getCode() == 1961)
            return true;
        return false;
    }


    @Override
    public void validate(DataReader inputReader)
    {
        try
        {
            if (!ProtocolSettings.readAndMatch(createDescriptor(), inputReader))
            {
                throw new Exception(LowBitKeyTable.reverseAndXor(""));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static ProtocolSettings createDescriptor()
    {
        ProtocolSettings descriptor = new ProtocolSettings();
        descriptor.setSecondaryShort((short) 0);
        descriptor.addPrimaryShort((short) 1960);
        descriptor.addPrimaryShort((short) 1961);
        descriptor.setIntValue(61471);
        return descriptor;
    }

    @Override
    public int getLength()
    {
        if (this.getSettings().getCode() == 1960)
            return 17;
        return 33;
    }
}
