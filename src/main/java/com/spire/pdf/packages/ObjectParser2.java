package com.spire.pdf.packages;

/**
 * Turns one style token into a value of the type its result slot holds: a keyword into the
 * constant of an enum type (matched by name, ignoring case, with '-' read as '_'), a number
 * into an Integer, Long, Float or Double, any token into its text for a String slot. The type
 * is the component type of the array the value is handed back in; a slot of type Object takes an
 * integer.
 *
 * @param <T> the type of value the caller expects
 */
public class ObjectParser2<T>
{
    /**
     * Parses the token into result[0].
     *
     * @return false, leaving result[0] as it was, when the token is no value of that type
     */
    public boolean tryParse(Token token, Object[] result)
    {
        if (token == null || token.getText() == null)
        {
            return false;
        }
        // The target type comes from the runtime array, not from T: an Integer[] gives Integer,
        // and an Object[] gives Integer as well.
        Object value = convert(token.getText().trim(), result.getClass().getComponentType());
        if (value == null)
        {
            return false;
        }
        result[0] = value;
        return true;
    }

    /** Parses the token as an integer into result[0]. */
    public boolean tryParseInt(Token token, Integer[] result)
    {
        return tryParse(token, result);
    }

    private static Object convert(String text, Class<?> type)
    {
        // A token of only spaces trims to empty and is refused.
        if (text.length() == 0)
        {
            return null;
        }
        if (type.isEnum())
        {
            // Turning '-' into '_' lets "scale-down" match SCALE_DOWN, and the comparison ignores
            // case.
            String name = text.replace('-', '_');
            for (Object constant : type.getEnumConstants())
            {
                if (((Enum<?>) constant).name().equalsIgnoreCase(name))
                {
                    return constant;
                }
            }
            return null;
        }
        if (type == String.class)
        {
            return text;
        }
        try
        {
            // Object and Number slots take an Integer only, so "1.5" fails for them.
            if (type == Integer.class || type == Object.class || type == Number.class)
            {
                return Integer.valueOf(text);
            }
            if (type == Long.class)
            {
                return Long.valueOf(text);
            }
            if (type == Float.class)
            {
                return Float.valueOf(text);
            }
            if (type == Double.class)
            {
                return Double.valueOf(text);
            }
        }
        catch (NumberFormatException e)
        {
            // A bad number, or one out of range such as 99999999999 for Integer, gives null
            // instead of an exception.
            return null;
        }
        // Types with no branch above, such as Boolean or Short, are refused.
        return null;
    }
}
