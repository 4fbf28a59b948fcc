/*
 * Defines three int mode constants, 0 to 2, and at class load registers them with EnumBase: one
 * under the literal name Normal, two under names looked up from tables.
 */
package com.spire.pdf.packages;

public final class ModeEnum extends EnumBase {
	
	private ModeEnum() {
		
	}
	
	public static final int NORMAL = 0;
	
	public static final int ALT_ONE = 1;

	
	public static final int ALT_TWO = 2;

	
	static {
		 EnumBase.register( new EnumRegistration(ModeEnum.class, Integer.class)
         {{
             addMember("Normal", (long)NORMAL);
             addMember(NameTable.getName(""), (long)ALT_ONE);
             addMember(StringTableDash.getString(""), (long)ALT_TWO);
         }}
			);
	}
}
