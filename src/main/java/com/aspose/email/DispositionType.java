/*
 * Names a disposition type for a MODE_VALUE header; the constructor strips quotes once with
 * HeaderTextUtils.unquote, so getValue and both presets return the unquoted form.
 */
package com.aspose.email;

class DispositionType extends BaseName {
    public static final DispositionType FIRST_PRESET = new DispositionType(StringDecoder.decode(new byte[]{}));

    public static final DispositionType SECOND_PRESET = new DispositionType(StringDecoder.decode(new byte[]{}));

    private final String value;

    @Override
    protected String getValue() {
        return value;
    }

    public DispositionType(String value) {
        super(MODE_VALUE);
        this.value = HeaderTextUtils.unquote(value);
    }

}
