package com.spire.pdf.packages;

/**
 * The default view configuration of a document's layers, as the layer collection gives it.
 */
public class PdfLayerConfig {
    private final OcConfig config;

    /**
     * Name reads and writes go straight to the given configuration.
     */
    public PdfLayerConfig(OcConfig config) {
        this.config = config;
    }

    /** The configuration's name. */
    public String getName() {
        return config.getName();
    }

    public void setName(String value) {
        config.setName(value);
    }
}
