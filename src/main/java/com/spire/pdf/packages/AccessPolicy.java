/*
 * Describes a versioned entry whose header kind is 1764 or 1765. The kind decides both the
 * reported length, 17 or 33, and whether the entry counts as extended. One descriptor, accepting
 * either kind, checks a header read from a stream and is also returned as this type's descriptor.
 */
package com.spire.pdf.packages;

public class AccessPolicy extends VersionedEntry{
    @Override
    public int getLength() {
        if (getHeader().getKind() == 1764) {
            return 17;
        } else {
            return 33;
        }
    }

    @Override
    public void readHeader(ByteStreamReader reader) {
        try {
            AttributeMatcher descriptor = AccessPolicy.createDescriptor();
            if (!AttributeMatcher.readAndMatch(descriptor, reader))
                throw new Exception(TextResources.text(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public short getKindCode() {
        // Kind 1765 is chosen only when both the uid and the extra data are present; if either is
        // null the code falls back to 1764.
        if (getUid() != null && getExtraData() != null) {
            return (short) 1765;
        } else {
            return (short) 1764;
        }
    }

    /**
     * A new matcher is built on every call, so callers may change it without touching other users.
     */
    public static AttributeMatcher createDescriptor() {
        AttributeMatcher settings = new AttributeMatcher();
        settings.setSecondaryShort((short) 0);
        settings.addPrimaryShort((short) 1764);
        settings.addPrimaryShort((short) 1765);
        settings.setIntValue(61472);
        return settings;
    }

    @Override
    public boolean isExtended() {
        if (getHeader().getKind() == 1765) {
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
