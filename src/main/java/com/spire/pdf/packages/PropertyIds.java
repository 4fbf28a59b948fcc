package com.spire.pdf.packages;

/**
 * Identifiers of the Office Art shape properties ([MS-ODRAW] 2.3) that are looked up by id: the
 * picture's blip index (pib, 0x0104) and the fill's blip (fillBlip, 0x0186).
 */
public enum PropertyIds {
    PIB_PROPERTY(0x0104),
    FILL_BLIP_PROPERTY(0x0186);

    private final int key;

    PropertyIds(int key) {
        this.key = key;
    }

    public int getKey() {
        return this.key;
    }
}
