package com.aspose.email;

/**
 * <p>A routine that templates call by name: it gets the values of the arguments and returns the value to write.</p>
 */
public interface TemplateRoutine
{
    /**
     * <p>Runs the routine.</p>
     * @param args The values of the arguments.
     * @return The result.
     */
    Object invoke(Object[] args);
}
