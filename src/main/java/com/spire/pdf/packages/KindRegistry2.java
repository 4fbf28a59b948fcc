/*
 * Declares nine integer kinds, 2 through 10, and registers a name for each with EnumBase at class
 * initialization; Messages3.create switches on six of them to pick a formatter.
 */
package com.spire.pdf.packages;

@ModeSet
public final class KindRegistry2 
		extends EnumBase {

	public static final int KIND_3 = 3;
	
	public static final int KIND_4 = 4;
	
	public static final int KIND_5 = 5;
	
	public static final int KIND_6 = 6;
	
	public static final int KIND_8 = 8;
	
	public static final int KIND_7 = 7;
	
	public static final int KIND_9 = 9;

	public static final int KIND_2 = 2;
	
	public static final int KIND_10 = 10;

	private KindRegistry2() {
		
	}

	static {
		// Registration order differs from declaration order, but each of the nine constants is put
		// exactly once.
		EnumBase.register(new EnumRegistration(KindRegistry2.class, Integer.class) {
			{
				put(KindNameText.decode(""), KIND_3);
				put(KindAliasText.decode(""), KIND_2);
				put(KindNameText.decode(""), KIND_4);
				put(KindAliasText.decode(""), KIND_7);
				put(KindNameText.decode(""), KIND_6);
				put(KindAliasText.decode(""), KIND_5);
				put(KindNameText.decode(""), KIND_8);
				put(KindAliasText.decode(""), KIND_9);
				put(KindNameText.decode(""), KIND_10);
			}
		});
	}
}
