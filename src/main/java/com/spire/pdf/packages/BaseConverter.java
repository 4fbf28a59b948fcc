package com.spire.pdf.packages;

public abstract class BaseConverter<T>
  implements Converter4<T>
{
  @Override
  public abstract String format(T value);

  @Override
  public String formatObject(Object value)
  {
    return format((T)value);
  }

  @Override
  public T parseString(String value) {
	  Object[] objArr = new Object[]{null};
    if (tryParseString(value, (T[]) objArr))
      return (T)objArr[0];
    throw new IllegalArgumentException("value");
  }

  @Override
  public T parseToken(Token token) {
	  Object value=null;
	  Object[] objArr = new Object[]{value};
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
	  Object[] objArr=new Object[]{parsed};
    if (tryParseToken(token, (T[]) objArr)) {
      value[0] = objArr[0];
      return true;
    }
    value[0] = null;
    return false;
  }
}
