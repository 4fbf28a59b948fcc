/*
 * Integer constants for dictionary key kinds, registered once at class load with one name per
 * value. The values are 0, 1, 2 and 4, so 3 has no entry, and the private constructor blocks
 * instances.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class DictionaryKeys
  extends EnumBase
{
  public static final int CLAUSE = 0;
  
  public static final int FILTER = 1;
  
  public static final int ARRAY = 2;
  
  public static final int BYTES = 4;
  
  private DictionaryKeys() {}
  
  static
  {
    register(new EnumRegistration(DictionaryKeys.class, Integer.class)
        {
          {
            addEntry("Clause", Long.valueOf(0L));
            addEntry("Filter", Long.valueOf(1L));
            addEntry(EncodedStrings.decodeString(""), Long.valueOf(2L));
            addEntry(ByteHolder.unscramble(""), Long.valueOf(4L));
          }
        });
  }
}
