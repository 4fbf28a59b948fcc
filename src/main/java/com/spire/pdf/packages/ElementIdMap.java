/*
 * Registers two integer constants, 69 and 87, under stored names with the enum registry when the
 * class loads, matching the public fields tokenId and storyId; it has no instances.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Story;

public final class ElementIdMap extends EnumBase {
    public static final int storyId = 87;
    public static final int tokenId = 69;

    private ElementIdMap() {
    }

    static {
        EnumBase.register(new EnumRegistration(ElementIdMap.class, Integer.class) {
            {
                addConstant(LightRigTypes.unscrambleString(""), 69L);
                addConstant(Story.unscrambleString(""), 87L);
            }
        });
    }
}
