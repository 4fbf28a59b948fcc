package com.spire.pdf.packages;

/**
 * The owner of a 3D lighting scheme: it names the scheme that LightingSchemeWrapper writes as the
 * /Subtype of its /3DLightingScheme dictionary (Artwork, None, White, Day, Night, Hard, Primary, Blue,
 * Red, Cube, CAD or Headlamp; Artwork, the lighting of the 3D artwork itself, when none was set).
 */
public class PdfPageObject {
    /**
     * Stays Artwork until set; setSubtype takes any string, null included, without checking it.
     */
    private String subtype = "Artwork";

    public String getSubtype() {
        return this.subtype;
    }

    public void setSubtype(String value) {
        this.subtype = value;
    }
}
