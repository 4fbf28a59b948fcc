package com.spire.pdf.packages;

public abstract class BaseConverter<T> extends ValueConverter<T>
  implements Converter2<T>
{
  // The ValueConverter names of the two reads, so that TypeHandlerRegistry holds these
  // converters beside the others and its callers read them the same way.
  @Override
  public boolean tryRead(Token token, T[] result)
  {
    return tryParseToken(token, result);
  }

  @Override
  public boolean tryParse(String source, T[] result)
  {
    return tryParseString(source, result);
  }

  @Override
  public abstract String format(T value);

  @Override
  public String formatObject(Object value)
  {
    return format((T)value);
  }

  @Override
  public T parseString(String value) {
	  Object[] objArr = newHolder();
    if (tryParseString(value, (T[]) objArr))
      return (T)objArr[0];
    throw new IllegalArgumentException("value");
  }

  @Override
  public T parseToken(Token token) {
	  Object value=null;
	  Object[] objArr = newHolder();
    if (tryParseToken(token, (T[]) objArr))
      return (T)objArr[0];
    throw new IllegalArgumentException(ExceptionText.lookup(""));
  }

  @Override
  public Object fromString(String value)
  {
    return parseString(value);
  }

  @Override
  public Object toObject(Token token)
  {
    return parseToken(token);
  }

  @Override
  public abstract boolean tryParseString(String value, T[] result);

  @Override
  public abstract boolean tryParseToken(Token token, T[] result);

  @Override
  public boolean tryParseInto(Token token, Object[] value) {
	  Object parsed=null;
	  Object[] objArr=newHolder();
    if (tryParseToken(token, (T[]) objArr)) {
      value[0] = objArr[0];
      return true;
    }
    value[0] = null;
    return false;
  }

  // A one-element array of the value type: the subclasses' tryParse methods take an array of
  // their own value type, so a plain Object[] would fail the cast on the way in.
  private Object[] newHolder()
  {
    for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
      java.lang.reflect.Type t = c.getGenericSuperclass();
      if (t instanceof java.lang.reflect.ParameterizedType) {
        java.lang.reflect.Type a = ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments()[0];
        if (a instanceof java.lang.reflect.ParameterizedType)
          a = ((java.lang.reflect.ParameterizedType) a).getRawType();
        if (a instanceof Class)
          return (Object[]) java.lang.reflect.Array.newInstance((Class<?>) a, 1);
      }
    }
    return new Object[1];
  }
}
