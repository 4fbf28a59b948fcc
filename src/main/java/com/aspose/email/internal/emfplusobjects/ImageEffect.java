package com.aspose.email.internal.emfplusobjects;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An image effect read from a serializable object record: its name and its parameters by name
 * (numbers, arrays of numbers or bytes).
 */
public class ImageEffect extends EmfPlusObject
{
    private final String name;
    /**
     * LinkedHashMap keeps the parameters in the order they were first set. Setting a name again
     * replaces its value but keeps its place.
     */
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

    public ImageEffect(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public ImageEffect setParameter(String parameterName, Object value)
    {
        parameters.put(parameterName, value);
        return this;
    }

    public Object getParameter(String parameterName)
    {
        return parameters.get(parameterName);
    }

    /**
     * Returns the live map, so any change made through it changes this effect.
     */
    public Map<String, Object> getParameters()
    {
        return parameters;
    }
}
