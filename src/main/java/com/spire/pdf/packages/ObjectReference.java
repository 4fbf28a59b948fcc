/*
 * Pairs an indirect flag with an octet-string value, and gives the pair value equality and hashing
 * so it can serve as a map key. toObject parses the stored octets into an AsnPrimitive on each
 * call, with nothing cached. The class also holds thirty-one static AlgorithmId constants that are
 * created once at class load.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ObjectReference
{
  /**
   * Part of the identity: two references with equal values but different flags are unequal.
   */
  public boolean indirect;
  /**
   * Encoded bytes that resolve parses; equals and hashCode call methods on it without a null
   * check.
   */
  public Asn1OctetString value;
  /**
   * KEY_31 is built in its declaration and the other thirty in the static block below. Some are
   * built from string literals and the rest through the ErrorText2 and WrappedException3 text
   * helpers.
   */
  public static final AlgorithmId KEY_01;
  public static final AlgorithmId KEY_02;
  public static final AlgorithmId KEY_03;
  public static final AlgorithmId KEY_04;
  public static final AlgorithmId KEY_05;
  public static final AlgorithmId KEY_06;
  public static final AlgorithmId KEY_07;
  public static final AlgorithmId KEY_08;
  public static final AlgorithmId KEY_09;
  public static final AlgorithmId KEY_10;
  public static final AlgorithmId KEY_11;
  public static final AlgorithmId KEY_12;
  public static final AlgorithmId KEY_13;
  public static final AlgorithmId KEY_14;
  public static final AlgorithmId KEY_15;
  public static final AlgorithmId KEY_16;
  public static final AlgorithmId KEY_17;
  public static final AlgorithmId KEY_18;
  public static final AlgorithmId KEY_19;
  public static final AlgorithmId KEY_20;
  public static final AlgorithmId KEY_21;
  public static final AlgorithmId KEY_22;
  public static final AlgorithmId KEY_23;
  public static final AlgorithmId KEY_24;
  public static final AlgorithmId KEY_25;
  public static final AlgorithmId KEY_26;
  public static final AlgorithmId KEY_27;
  public static final AlgorithmId KEY_28;
  public static final AlgorithmId KEY_29;
  public static final AlgorithmId KEY_30;
  public static final AlgorithmId KEY_31 = new AlgorithmId(ErrorText2.text(""));
  
  static
  {
    KEY_30 = new AlgorithmId("");
    KEY_10 = new AlgorithmId("");
    KEY_13 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_23 = new AlgorithmId("");
    KEY_29 = new AlgorithmId(ErrorText2.text(""));
    KEY_18 = new AlgorithmId("");
    KEY_04 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_09 = new AlgorithmId(ErrorText2.text(""));
    KEY_15 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_26 = new AlgorithmId(ErrorText2.text(""));
    KEY_20 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_06 = new AlgorithmId(ErrorText2.text(""));
    KEY_01 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_14 = new AlgorithmId(ErrorText2.text(""));
    KEY_25 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_19 = new AlgorithmId(ErrorText2.text(""));
    KEY_22 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_28 = new AlgorithmId("");
    KEY_21 = new AlgorithmId(ErrorText2.text(""));
    KEY_05 = new AlgorithmId("");
    KEY_16 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_24 = new AlgorithmId(ErrorText2.text(""));
    KEY_27 = new AlgorithmId("");
    KEY_08 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_12 = new AlgorithmId(ErrorText2.text(""));
    KEY_17 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_07 = new AlgorithmId(ErrorText2.text(""));
    KEY_11 = new AlgorithmId(WrappedException3.unscrambleText(""));
    KEY_03 = new AlgorithmId(ErrorText2.text(""));
    KEY_02 = new AlgorithmId(WrappedException3.unscrambleText(""));
  }
  
  @Override
  public int hashCode()
  {
    // Complementing the hash for direct references keeps the flag in the hash. For example, a
    // value hash of 5 gives 5 when indirect and ~5 = -6 when direct, which matches equals
    // comparing both fields.
    if (isIndirect()) {
      return getValue().hashCode();
    }
    return ~getValue().hashCode();
  }
  
  @Override
  public boolean equals(Object obj)
  {
    // instanceof is false for null, so equals(null) returns false without dereferencing anything.
    if (!(obj instanceof ObjectReference)) {
      return false;
    }
    ObjectReference r = (ObjectReference)obj;
    if ((r.getValue().equals(getValue())) && (r.isIndirect() == isIndirect())) {
      return true;
    }
    return false;
  }
  
  public ObjectReference(boolean indirect, Asn1OctetString value)
  {
    this.indirect = indirect;
    this.value = value;
  }
  
  /**
   * Copies the flag out of the PdfBooleanFactory at construction time, so the factory object
   * itself is not kept.
   */
  public ObjectReference(PdfBooleanFactory indirect, Asn1OctetString value)
  {
    this.indirect = indirect.getFlag();
    this.value = value;
  }
  
  public boolean isIndirect()
  {
    return indirect;
  }
  
  public Asn1OctetString getValue()
  {
    return value;
  }
  
  public PropertyHolder2 toObject()
  {
    // AsnPrimitive is returned as a PropertyHolder2, so each call parses the octets again.
    return resolve(this);
  }
  
  public static AsnPrimitive resolve(ObjectReference ref)
    throws IllegalArgumentException
  {
    try
    {
      return AsnPrimitive.fromBytes(ref.getValue().getOctets());
    }
    catch (IOException e)
    {
      // Turns the checked IOException from malformed bytes into an unchecked
      // IllegalArgumentException, with the exception's text appended to the message.
      throw new IllegalArgumentException(ErrorText2.text("") + e);
    }
  }
}
