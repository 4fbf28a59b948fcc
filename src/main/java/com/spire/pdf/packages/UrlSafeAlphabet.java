package com.spire.pdf.packages;

/**  
 *<p>UrlSafeAlphabet Base64 alphabet with '-' and '_' as its last two characters and '.' as padding.</p>
 */
public class UrlSafeAlphabet extends Base64Codec
{
	/**
	* Creates a new UrlSafeAlphabet instance.
	*/
	public UrlSafeAlphabet()
	{
	    this.alphabet[this.alphabet.length - 2] = VariantConverter.toByteChecked('-', 4);
	    this.alphabet[this.alphabet.length - 1] = VariantConverter.toByteChecked('_', 4);
	    this.padByte = VariantConverter.toByteChecked('.', 4);
	    this.initDecodeTable();
	}
}
