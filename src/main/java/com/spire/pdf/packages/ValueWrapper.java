package com.spire.pdf.packages;

/**
 * Wraps a name value.
 */
public class ValueWrapper implements TokenSource {
    private final NameObject source;

    private static final AlgorithmId defaultValue = Defaults.DEFAULT_NAME;

    @Override
    public AlgorithmId getType() {
        return defaultValue;
    }

    /**
     * Initializes a new instance from a string.
     */
    public ValueWrapper(String name) {
        source = new NameObject(name);
    }

    @Override
    public PropertyHolder2 getObject() {
        return source;
    }

    /**
     * Initializes a new instance from an existing name.
     */
    public ValueWrapper(NameObject name) {
        source = name;
    }

}
