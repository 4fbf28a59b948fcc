/*
 * Inspects encoded data with ConstantTable and returns a version number from 0 to 2, based on the
 * tag of the outer element and of its first child.
 */
package com.spire.pdf.packages;

public final class SprmTableDetector {
    private SprmTableDetector() {
    }

    public static int detectVersion(byte[] data) {
        if (data == null) {
            throw new NullArgumentException("data");
        } else {
            // Stays 2 unless the outer tag is 48, there is at least one child, and the first
            // child's tag is 2 (giving 0) or 48 (giving 1).
            int version = 2;

            try {
                ConstantTable der = new ConstantTable(data);
                if (der.getTag() == 48 && der.childCount() > 0) {
                    switch(der.getChild(0).getTag()) {
                        case 2:
                            while(version > 0) {
                                version = 0;
                            }
                            break;
                        case 48:
                            version = 1;
                            break;
                        default:
                    }
                }

                return version;
            } catch (Exception e) {
                throw new CryptoException(ErrorTextDecoder.decodeString(""));
            }
        }
    }
}
