package com.aspose.email;

/**
 * The importance of an event as written with it: normal (X-MICROSOFT-CDO-IMPORTANCE:1).
 */
final class ConstantHeader extends HeaderField {
    static final String NAME = "X-MICROSOFT-CDO-IMPORTANCE";

    /**
     * One shared instance, since the value never changes.
     */
    static final ConstantHeader INSTANCE = new ConstantHeader();

    private ConstantHeader() {
        super(NAME);
    }

    @Override
    protected void setValue(String value) {
        // The value is fixed at "1"; setting it throws.
        throw new UnsupportedOperationException(NAME);
    }

    @Override
    protected String getValue() {
        return "1";
    }
}
