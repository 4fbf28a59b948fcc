/*
 * Describes an extension record whose kind code is 1346 or 1347. Its matcher, built by
 * createDefault, accepts either code with secondary value 0 and integer value 61468.
 */
package com.spire.pdf.packages;

public class QualifierExtension extends ExtensionBase {
    @Override
    public short getKindCode() {
        // Kind 1347 is reported whenever the uid or the extra data is null, and 1346 only when
        // both are present.
        return (short) ((getUid() == null || getExtraData() == null) ? 1347 :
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
    public AttributeMatcher getDescriptor() {
        // A new matcher is built on every call.
        return createDefault();
    }

    @Override
    public int getLength() {
        // Length and the extended flag follow the kind already stored in the header, not
        // getKindCode: kind 1346 gives 50, any other kind gives 66, and only 1347 counts as
        // extended.
        return this.getHeader().getKind() == 1346 ? 50 : 66;
    }

    @Override
    public boolean isExtended() {
        return this.getHeader().getKind() == 1347;
    }

    @Override
    public void readHeader(ByteStreamReader reader) {
        try {
            if (!AttributeMatcher.readAndMatch(createDefault(), reader)) {
                throw new Exception(MessageBundle.getString(""));
            }
        } catch (Exception e) {
        }

    }
}
