/*
 * Registers two kinds, 0 and 1, with EnumRegistry when the class is first loaded; the private
 * constructor leaves only its constants and that registration in use.
 */
package com.spire.pdf.packages;

public final class KindRegistry extends EnumRegistry {
	
	public final static int KIND_FIRST = 0;
	
	public final static int KIND_SECOND = 1;

	private KindRegistry()
	{
	}
	static{
		EnumRegistration kindRegistration = new EnumRegistration(KindRegistry.class,Integer.class){
			{
				this.addEntry(IdentityKeyA.forName(""), KIND_FIRST);
				this.addEntry(ContentStreamProcessor.unscrambleText(""), KIND_SECOND);
			}
		};
		
		EnumRegistry.register(kindRegistration);
	}	
}
