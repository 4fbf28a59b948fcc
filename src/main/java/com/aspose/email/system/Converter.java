package com.aspose.email.system;

/**
 * Represents a method that converts an object from one type to another type.
 *
 * @param <TInput>  the type of the object to convert
 * @param <TOutput> the type the input is converted to
 */
public abstract class Converter<TInput, TOutput> extends MulticastDelegate {
    /**
     * Produces one output for each input it is given.
     */
    public abstract TOutput invoke(TInput input);
}
