package com.spire.pdf.packages;

public class QualifierExtension extends ExtensionBase {
    @Override
    public short getTypeCode() {
        return (short) ((getPrimary() == null || getSecondary() == null) ? 1347 :
                1346);

    }

    public static AttributeMatcher createDefault() {
        AttributeMatcher matcher = new AttributeMatcher();
        matcher.setSecondaryShort((short) 0);
        matcher.addPrimaryShort((short) 1346);
        matcher.addPrimaryShort((short) 1347);
        matcher.setIntValue(61468);
        return matcher;
    }

    @Override
    public int getKeyLength() {
        return this.getSettings().getVersion() == 1346 ? 50 : 66;
    }

    @Override
    public boolean isLegacy() {
        return this.getSettings().getVersion() == 1347;
    }

    @Override
    public void validate(ByteStreamReader reader) {
        try {
            if (!AttributeMatcher.readAndMatch(createDefault(), reader)) {
                throw new Exception(MessageBundle.getString(""));
            }
        } catch (Exception e) {
        }

    }
}
