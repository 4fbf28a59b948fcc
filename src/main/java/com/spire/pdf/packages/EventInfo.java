package com.spire.pdf.packages;

/**
 * An event, as .NET reflection describes it.
 */
public abstract class EventInfo extends MemberAccessor {
    protected EventInfo() {
    }

    @Override
    public int getMemberType() {
        // Every event reports member type 2, whatever its subclass.
        return 2;
    }
}
