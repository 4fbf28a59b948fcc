package com.spire.pdf.packages;

/**
 * <summary>
 *             Short values registered by name.
 *         </summary>
 */
public final class BlockTypeTable extends EnumBase
{
    /**
    * <summary>
    *             Value 1, registered as "AddressBook".
    *         </summary>
    */
    public static final short KIND_1 = 1;
    /**
    * <summary>
    *             Value 2.
    *         </summary>
    */
    public static final short KIND_2 = 2;
    /**
    * <summary>
    *             Value 3.
    *         </summary>
    */
    public static final short KIND_3 = 3;
    /**
    * <summary>
    *             Value 4, registered as "Disallowed".
    *         </summary>
    */
    public static final short KIND_4 = 4;
    /**
    * <summary>
    *             Value 5.
    *         </summary>
    */
    public static final short KIND_5 = 5;
    /**
    * <summary>
    *             Value 6, registered as "Root".
    *         </summary>
    */
    public static final short KIND_6 = 6;
    /**
    * <summary>
    *             Value 7.
    *         </summary>
    */
    public static final short KIND_7 = 7;
    /**
    * <summary>
    *             Value 8.
    *         </summary>
    */
    public static final short KIND_8 = 8;
    /**
    * <summary>
    *             Registers all values.
    *         </summary>
    */
    static
    {
        register(new EnumRegistration(BlockTypeTable.class, Short.class)
        {
            {
                addEntry("AddressBook", KIND_1);
                addEntry(GlyphEncoding.decodeString(""), KIND_2);
                addEntry(ParseMessages.message(""), KIND_3);
                addEntry("Disallowed", KIND_4);
                addEntry("", KIND_5);
                addEntry("Root", KIND_6);
                addEntry(GlyphEncoding.decodeString(""), KIND_7);
                addEntry(ParseMessages.message(""), KIND_8);
            }
        });
    }

    private BlockTypeTable()
    {

    }
}
