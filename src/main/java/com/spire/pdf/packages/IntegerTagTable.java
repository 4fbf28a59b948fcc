package com.spire.pdf.packages;

  /**
  * <summary>
  *             Integer tag values registered by name.
  *         </summary>
  */
public final class IntegerTagTable extends EnumBase
{
    /**
    * <summary>
    *             Tag value 0.
    *         </summary>
    */
    public static final int TAG_0 = 0;
    /**
    * <summary>
    *             Tag value 1.
    *         </summary>
    */
    public static final int TAG_1 = 1;
    /**
    * <summary>
    *             Tag value 2.
    *         </summary>
    */
    public static final int TAG_2 = 2;
    /**
    * <summary>
    *             Tag value 3.
    *         </summary>
    */
    public static final int TAG_3 = 3;
    /**
    * <summary>
    *             Tag value 4.
    *         </summary>
    */
    public static final int TAG_4 = 4;
    /**
    * <summary>
    *             Tag value 5.
    *         </summary>
    */
    public static final int TAG_5 = 5;
    /**
    * <summary>
    *             Tag value 6.
    *         </summary>
    */
    public static final int TAG_6 = 6;
    /**
    * <summary>
    *             Tag value 7.
    *         </summary>
    */
    public static final int TAG_7 = 7;
    /**
    * <summary>
    *             Tag value 8.
    *         </summary>
    */
    public static final int TAG_8 = 8;
    /**
    * <summary>
    *             Tag value 9.
    *         </summary>
    */
    public static final int TAG_9 = 9;
    /**
    * <summary>
    *             Tag value 10.
    *         </summary>
    */
    public static final int TAG_10 = 10;
    /**
    * <summary>
    *             Tag value 11.
    *         </summary>
    */
    public static final int TAG_11 = 11;
    
    /**
    * <summary>
    *             Tag value 12.
    *         </summary>
    */
    public static final int TAG_12 = 12;
    /**
    * <summary>
    *             Registers all tag values.
    *         </summary>
    */
    static
    {
        register(new EnumRegistration(IntegerTagTable.class, Integer.class)
        {
            {
                addEntry(EncodedStrings.decode(""), TAG_0);
                addEntry(ObjectFactory.create(""), TAG_1);
                addEntry(EncodedStrings.decode(""), TAG_2);
                addEntry(ObjectFactory.create(""), TAG_3);
                addEntry(EncodedStrings.decode(""), TAG_4);
                addEntry(ObjectFactory.create(""), TAG_5);
                addEntry(EncodedStrings.decode(""), TAG_6);
                addEntry(ObjectFactory.create(""), TAG_7);
                addEntry(EncodedStrings.decode(""), TAG_8);
                addEntry("", TAG_9);
                addEntry(ObjectFactory.create(""), TAG_10);
                addEntry(EncodedStrings.decode(""), TAG_11);
                addEntry(ObjectFactory.create(""), TAG_12);
            }
        });
    }

    private IntegerTagTable()
    {

    }
}
