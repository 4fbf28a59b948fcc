/*
 * Combines a byte array with an int code into a value key: two keys are equal only when the codes
 * match and ByteArrays.arraysEqual accepts the arrays, and hashCode mixes both. The array is
 * stored as passed and returned by getBytes, so changing its contents after use as a key changes
 * the hash.
 */
package com.spire.pdf.packages;

public class ByteArrayKey {
  private int code;
  
  private byte[] bytes;
  
  @Override
  public boolean equals(Object paramObject) {
    if (!(paramObject instanceof ByteArrayKey))
      return false; 
    ByteArrayKey byteArrayKey;
    if ((byteArrayKey = (ByteArrayKey)paramObject).code != this.code)
      return false; 
    return ByteArrays.arraysEqual(this.bytes, byteArrayKey.bytes);
  }
  
  // XORs characters from the end backwards, alternating between two keys
  public static String xorString(String paramString) {
    int unusedKey = 3 ^ 4 << 3,
      length = paramString.length(),
      alternateKey = (2 ^ 5) << 4 ^ 2 << 2 ^ 3,
      lastKey = 4 << 4 ^ 1 << 1;
    char[] arrayOfChar = new char[length];
    // Working from the end, the last character takes lastKey and earlier ones alternate. For
    // length 3, positions 2 and 0 use lastKey and position 1 uses alternateKey. Since XOR undoes
    // itself, applying the method twice returns the input.
    int index = length - 1;
    while (index >= 0) {
      arrayOfChar[index] = (char)(paramString.charAt(index) ^ lastKey);
      index--;
      if (index < 0)
        break; 
      arrayOfChar[index] = (char)(paramString.charAt(index) ^ alternateKey);
      index--;
    } 
    return new String(arrayOfChar);
  }
  
  public byte[] getBytes() {
    return this.bytes;
  }
  
  @Override
  public int hashCode() {
    return this.code ^ ByteArrays.hashArray(this.bytes);
  }
  
  public ByteArrayKey(byte[] paramArrayOfbyte, int paramInt) {
    this.bytes = paramArrayOfbyte;
    this.code = paramInt;
  }
  
  public int getCode() {
    return this.code;
  }
}
