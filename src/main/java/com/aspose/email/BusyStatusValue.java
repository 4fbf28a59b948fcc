package com.aspose.email;

/**
 * The busy status values of an event, as properties ready to be added to it.
 */
final class BusyStatusValue extends BusyStatusProperty {
    static final BusyStatusValue FREE = new BusyStatusValue("FREE");
    static final BusyStatusValue TENTATIVE = new BusyStatusValue("TENTATIVE");
    static final BusyStatusValue BUSY = new BusyStatusValue("BUSY");
    static final BusyStatusValue OUT_OF_OFFICE = new BusyStatusValue("OOF");

    private BusyStatusValue(String value) {
        super(value);
    }
}
