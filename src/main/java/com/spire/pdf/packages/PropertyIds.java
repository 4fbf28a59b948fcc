package com.spire.pdf.packages;

/**
 * Identifiers of the Office Art shape properties ([MS-ODRAW] 2.3) that are looked up or written by
 * id: the picture's blip index (pib, 0x0104), the fill's blip (fillBlip, 0x0186), and the boolean
 * property sets of the blip (0x013F), fill style (0x01BF), line style (0x01FF), shape (0x033F)
 * and group shape (0x03BF), as ImagePdfConverter writes them for a picture.
 */
public enum PropertyIds {
    PIB_PROPERTY(0x0104),
    FILL_BLIP_PROPERTY(0x0186),
    BLIP_BOOLEAN_PROPERTIES(0x013F),
    FILL_STYLE_BOOLEAN_PROPERTIES(0x01BF),
    LINE_STYLE_BOOLEAN_PROPERTIES(0x01FF),
    SHAPE_BOOLEAN_PROPERTIES(0x033F),
    GROUP_SHAPE_BOOLEAN_PROPERTIES(0x03BF);

    private final int key;

    PropertyIds(int key) {
        this.key = key;
    }

    public int getKey() {
        return this.key;
    }
}
