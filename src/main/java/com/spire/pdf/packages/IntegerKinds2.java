/*
 * Enum-like class with three int constants, 0, 1 and 4, registered with EnumBase at class load
 * under names from ResourceStrings and StringTable.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public  final class IntegerKinds2 extends EnumBase 
{
	
	static
    {
        EnumBase.register(new EnumRegistration(IntegerKinds2.class, Integer.class)
        {
           
				{
				addConstant(ResourceStrings.get(""), 0L);
				addConstant(StringTable.get(""), 1L);
				addConstant(ResourceStrings.get(""), 4L);
            }
        });
    }
	
	public static final int KIND_ZERO = 0;
	public static final int KIND_ONE = 1;

    public static final int KIND_FOUR = 4;

    /**
     * Private, so the class is used only through its constants.
     */
    private IntegerKinds2()
    {
    }
}
