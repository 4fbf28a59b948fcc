package com.spire.pdf.packages;

/**
 * What a {@link DsaCore} tells its listeners when it has made its key pair; it carries no data,
 * the source of the event is the key itself.
 */
public class DsaEvent {
    /**
     * One shared instance serves, as the event carries no data.
     */
    public static final DsaEvent EMPTY = new DsaEvent();

    public DsaEvent() {
    }
}
