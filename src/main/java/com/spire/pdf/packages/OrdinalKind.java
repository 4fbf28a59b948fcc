/*
 * Integer codes for ordinal positions: NONE is 0, UNKNOWN is -1, and FIRST to FOURTH are 1 to 4.
 */
package com.spire.pdf.packages;

public final class OrdinalKind extends Object
{
  public static final int NONE = 0;
  public static final int UNKNOWN = -1;
  public static final int FIRST = 1;
  public static final int THIRD = 3;
  public static final int FOURTH = 4;
  public static final int SECOND = 2;
    static {
        // Registers a name for each value as a long. The six entries cover all six constants
        // above, so every code has a registered name.
        EnumBase.register(new EnumRegistration(OrdinalKind.class,Integer.class) {

       {
           put("", 0L);
           put(ResourceStrings.lookup(""), 4L);
           put(AltTextDecoder.lookup(""), 2L);
           put(ResourceStrings.lookup(""), 1L);
           put(AltTextDecoder.lookup(""), -1L);
           put(ResourceStrings.lookup(""), 3L);
    }});
}
     }
