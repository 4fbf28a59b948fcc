package com.spire.pdf.packages;

/**
 * An event of a type with the binding flags it answers to. Java classes declare no events, so
 * entries are made only for types that name their events.
 */
public final class EventEntry extends EventInfo {
    private final String name;
    private final RuntimeType2 declaringType;
    private final int flagMask;

    public EventEntry(String name, RuntimeType2 declaringType, int flagMask) {
        this.name = name;
        this.declaringType = declaringType;
        this.flagMask = flagMask;
    }

    /**
     * The binding flags that this event answers to, kept as a bit mask exactly as given.
     */
    public int getFlagMask() {
        return this.flagMask;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        return this.declaringType;
    }

    @Override
    public RuntimeType2 getReflectedType() {
        // The reflected type and the declaring type are always the same object here.
        return this.declaringType;
    }
}
