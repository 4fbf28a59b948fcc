package com.spire.pdf.packages;

/**
 * Wraps a name value.
 */
public class ValueWrapper implements StreamOpener {
    private final NameObject source;

    private static final PdfName defaultValue = Defaults.DEFAULT_NAME;

    @Override
    public PdfName getPrimary() {
        return defaultValue;
    }

    /**
     * Initializes a new instance from a string.
     */
    public ValueWrapper(String name) {
        source = new NameObject(name);
    }

    @Override
    public BaseValue getSource() {
        return source;
    }

    /**
     * Initializes a new instance from an existing name.
     */
    public ValueWrapper(NameObject name) {
        source = name;
    }

}
