package com.spire.pdf.packages;

final public class IntegerTypeMap extends TypeRegistry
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

    public static final int ZERO = 0;

    public static final int ONE = 1;

    public static final int TWO = 2;

    public static final int THREE = 3;

    static  {
        EnumRegistry.register(new EnumRegistration(IntegerTypeMap.class, Integer.class) {
            {
                this.put(Messages4.descramble(""), ((long)0l));
                this.put(DocumentContent.descramble(""), ((long)1l));
                this.put(Messages4.descramble(""), ((long)2l));
                this.put(DocumentContent.descramble(""), ((long)3l));
            }
        })
        ;
    }
  }
