package com.spire.pdf.packages;

/**
 * Identifiers of the Office Art shape properties ([MS-ODRAW] 2.3) that are looked up or written by
 * id: the picture's blip index (pib, 0x0104), the fill's blip (fillBlip, 0x0186), and the boolean
 * property sets of the blip (0x013F), fill style (0x01BF), line style (0x01FF), shape (0x033F)
 * and group shape (0x03BF), as ImagePdfConverter writes them for a picture. The others are those
 * OfficeArtTypes writes, in ascending id order as a property table keeps them: the background
 * shape's line width (0) and black-and-white mode (9, white); the picture's blip flags, fill
 * opacities (1.0 in 16.16) and wrap distances; its tertiary table's positions (posh, posrelh, posv,
 * posrelv: absolute, relative to the text) and diagram type and flags.
 */
public enum PropertyIds {
    /**
     * These first seven are not in id order; only the entries from PIB_FLAGS on ascend.
     */
    PIB_PROPERTY(0x0104),
    FILL_BLIP_PROPERTY(0x0186),
    BLIP_BOOLEAN_PROPERTIES(0x013F),
    FILL_STYLE_BOOLEAN_PROPERTIES(0x01BF),
    LINE_STYLE_BOOLEAN_PROPERTIES(0x01FF),
    SHAPE_BOOLEAN_PROPERTIES(0x033F),
    GROUP_SHAPE_BOOLEAN_PROPERTIES(0x03BF),
    /**
     * From here the ids ascend, 0x0106 to 0x053F, as a property table keeps them.
     */
    PIB_FLAGS(0x0106),
    FILL_OPACITY(0x0182),
    FILL_BACK_OPACITY(0x0184),
    LINE_WIDTH(0x01CB),
    BW_MODE(0x0304),
    WRAP_DISTANCE_LEFT(0x0384),
    WRAP_DISTANCE_RIGHT(0x0386),
    POSH(0x038F),
    POSRELH(0x0390),
    POSV(0x0391),
    POSRELV(0x0392),
    DIAGRAM_TYPE(0x0500),
    DIAGRAM_BOOLEAN_PROPERTIES(0x053F);

    /**
     * Every key, up to 0x053F, fits the 14 bits that PropertyValue keeps of an id.
     */
    private final int key;

    PropertyIds(int key) {
        this.key = key;
    }

    public int getKey() {
        return this.key;
    }
}
