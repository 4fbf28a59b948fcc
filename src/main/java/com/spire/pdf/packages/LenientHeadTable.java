/*
 * Head table with verify switched off that still throws InvalidFormatException unless magic equals
 * one fixed value.
 */
package com.spire.pdf.packages;

public class LenientHeadTable extends HeadTable 
{     
	 public LenientHeadTable()   {         
		 super();         
		 this.verify = false;       
	} 

	 @Override
	 public void verifyMagic() 
	 {         
		 if(magic != 1832993312)
		 {
			 throw new InvalidFormatException();
		 }     
	 } 
	
}
