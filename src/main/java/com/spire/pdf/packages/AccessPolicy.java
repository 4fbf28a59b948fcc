package com.spire.pdf.packages;

public class AccessPolicy extends VersionedEntry{
    @Override
    public int getLength() {
        if (getRecord().getVersion() == 1764) {
            return 17;
        } else {
            return 33;
        }
    }

    @Override
    public void verify(RecordReader reader) {
        try {
            AttributeMatcher descriptor = AccessPolicy.createDescriptor();
            if (!AttributeMatcher.readAndMatch(descriptor, reader))
                throw new Exception(TextResources.text(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public short getStateCode() {
        if (getPrimaryFlag() != null && getSecondaryFlag() != null) {
            return (short) 1765;
        } else {
            return (short) 1764;
        }
    }

    public static AttributeMatcher createDescriptor() {
        AttributeMatcher settings = new AttributeMatcher();
        settings.setSecondaryShort((short) 0);
        settings.addPrimaryShort((short) 1764);
        settings.addPrimaryShort((short) 1765);
        settings.setIntValue(61472);
        return settings;
    }

    @Override
    public boolean isValid() {
        if (getRecord().getVersion() == 1765) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public AttributeMatcher getDescriptor() {
        return createDescriptor();
    }
}
