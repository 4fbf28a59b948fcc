package com.spire.pdf.packages;

/**
* Holds a wrapped value, or stands for an explicit null when no value was given.
*/
public class NullableValue extends ASN1Object{
  private ObjectWrapper value;
  private boolean isNull;
  public ObjectWrapper getValue() {
    return value;
  }
  /**
  * @return {@code true} if the value is explicitly set to null, {@code false} otherwise
  */
  public boolean isNull() {
    return isNull;
  }
  /**
  * Constructs a new instance with a null value
  */
  public NullableValue(){
  isNull = true;
  }
  /**
  * Constructs a new instance with the provided value
  */

  public NullableValue(ObjectWrapper value)
  {

    this.value = value;
    isNull = false;

  }
  public static NullableValue fromObject(Object obj){
   if(obj instanceof NullableValue){
       return (NullableValue)obj;
    }
    else if(obj instanceof Asn1Object || isOfType(obj, 5)){
       return new NullableValue();
    }
    else if(obj != null){
       return new NullableValue(ObjectWrapper.from(obj));
    }
    return null;
  }

  @Override
  public AsnPrimitive toASN1Primitive() {
    if(isNull){
        return NullObject.INSTANCE;
    }
    else
        return value.toASN1Primitive();
  }
}
