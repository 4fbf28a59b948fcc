package com.aspose.email;

/**
 * The intended busy status values of an event, as properties ready to be added to it.
 */
final class IntendedStatusValue extends IntendedStatusProperty {
    /**
     * Shared instances: each value is the status text, e.g. OUT_OF_OFFICE holds "OOF".
     */
    static final IntendedStatusValue FREE = new IntendedStatusValue("FREE");
    static final IntendedStatusValue TENTATIVE = new IntendedStatusValue("TENTATIVE");
    static final IntendedStatusValue BUSY = new IntendedStatusValue("BUSY");
    static final IntendedStatusValue OUT_OF_OFFICE = new IntendedStatusValue("OOF");

    /**
     * Private, so these four are the only instances.
     */
    private IntendedStatusValue(String value) {
        super(value);
    }
}
