/*
 * Registers three integer constants, 0, 1 and 2, each under its own label, with EnumBase in a
 * static initializer; the private constructor keeps the type from being instantiated.
 */
package com.spire.pdf.packages;

final public class IntegerTypeMap extends EnumBase
  {

    final public static int ZERO_VALUE = 0;

    final public static int TWO_VALUE = 2;

    final public static int ONE_VALUE = 1;

    private IntegerTypeMap( )
      {
      }

    static
      {
        register( new EnumRegistration( IntegerTypeMap.class , Integer.class )
          {
              {
                addEntry( LabelDecoder.decode( "" ) , 0L );
                addEntry( KeyDecoder.decode( "" ) , 1L );
                addEntry( LabelDecoder.decode( "" ) , 2L );
              }
          }
        );
      }
  }
