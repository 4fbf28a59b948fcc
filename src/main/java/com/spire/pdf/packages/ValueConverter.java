package com.spire.pdf.packages;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The base of the converters between a typed value (mostly an enumeration of CSS keywords) and
 * its text or token form. A subclass gives the three conversions (tryRead, tryParse, format);
 * the reads that throw on failure and the untyped forms of {@link ValueConverter3} are built on
 * them.
 *
 * @param <T> the value type.
 */
public abstract class ValueConverter<T> implements TypedConverter<T> {

    /** Reads the value from a token into result[0]; false if the token does not give one. */
    @Override
    public abstract boolean tryRead(Token token, T[] result);

    /** Parses the value from its text into result[0]; false if the text does not give one. */
    @Override
    public abstract boolean tryParse(String source, T[] result);

    /** The text form of the value. */
    @Override
    public abstract String format(T data);

    /** Reads the value from a token; throws ParseException2 if the token does not give one. */
    @Override
    public T read4(Token token) {
        T[] result = newResult();
        if (!tryRead(token, result)) {
            throw new ParseException2(token);
        }
        return result[0];
    }

    /** Parses the value from its text; throws FormatException2 if the text does not give one. */
    @Override
    public T parse(String source) {
        T[] result = newResult();
        if (!tryParse(source, result)) {
            throw new FormatException2();
        }
        return result[0];
    }

    @Override
    public boolean accepts(Token prop, Object[] obj) {
        T[] result = newResult();
        boolean read = tryRead(prop, result);
        obj[0] = result[0];
        return read;
    }

    @Override
    public Object read(Token prop) {
        return read4(prop);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toText(Object obj) {
        return format((T) obj);
    }

    /** Parses the value from its text, as parse does. */
    public T resolve(String source) {
        return parse(source);
    }

    /** Reads the value from a token, as read4 does. */
    public T convert(Token token) {
        return read4(token);
    }

    /** The value's name, as a style sheet writes it. */
    public String toName(T data) {
        return format(data);
    }

    @Override
    public Object fromText(String value) {
        return parse(value);
    }

    /**
     * A one-element array of the value type, for the result of tryRead and tryParse. The value
     * type is the type argument the converter class gives this base.
     */
    @SuppressWarnings("unchecked")
    private T[] newResult() {
        return (T[]) Array.newInstance(valueClass(), 1);
    }

    private Class<?> valueClass() {
        for (Class<?> c = getClass(); c != null && c != ValueConverter.class; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            // The first base that names a class for its type argument: ValueConverter itself,
            // or BaseConverter for the converters written on that.
            if (parent instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) parent).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
        }
        return Object.class;
    }
}
