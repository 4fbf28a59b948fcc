package com.spire.pdf.packages;

/**
 * An object read by the deserializer that stands for another (.NET IObjectReference):
 * ResolvableEntry.resolve replaces it with the object evaluate gives, until that is itself.
 */
public interface LazyValue {
    /**
     * Returning the object itself ends the replacement.
     */
    Object evaluate(StreamingContext context);
}
