package com.spire.pdf.packages;

/**  
 *<p>UrlSafeAlphabet Base64 alphabet with '-' and '_' as its last two characters and '.' as padding.</p>
 */
public class UrlSafeAlphabet extends Base64Codec2
{
	/**
	* Creates a new UrlSafeAlphabet instance.
	*/
	public UrlSafeAlphabet()
	{
	    this.encodeTable[this.encodeTable.length - 2] = VariantConverter.toByteChecked('-', 4);
	    this.encodeTable[this.encodeTable.length - 1] = VariantConverter.toByteChecked('_', 4);
	    this.padding = VariantConverter.toByteChecked('.', 4);
	    this.initDecodeTable();
	}
}
