/*
 * Each constant wraps one preset status text under the participation status parameter name, and
 * getValue returns that text unchanged.
 */
package com.aspose.email;

/**
 * The participation status parameter of an attendee (PARTSTAT), with its preset values.
 */
class PresetValueU extends BaseName {
    static final PresetValueU FIRST_VALUE = new PresetValueU("ACCEPTED");
    static final PresetValueU SECOND_VALUE = new PresetValueU("DECLINED");
    static final PresetValueU THIRD_VALUE = new PresetValueU("TENTATIVE");
    static final PresetValueU FOURTH_VALUE = new PresetValueU("DELEGATED");
    static final PresetValueU DEFAULT_VALUE = new PresetValueU("NEEDS-ACTION");

    private final String value;

    /**
     * Package-private rather than private, so code in the package can make values beyond the five
     * presets.
     */
    PresetValueU(String value) {
        super(PARTICIPATION_STATUS);
        this.value = HeaderTextUtils.unquote(value);
    }

    @Override
    protected String getValue() {
        return value;
    }
}
