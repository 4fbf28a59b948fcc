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
	    this.alphabet[this.alphabet.length - 2] = ObjectCast.toByteChecked('-', 4);
	    this.alphabet[this.alphabet.length - 1] = ObjectCast.toByteChecked('_', 4);
	    this.padByte = ObjectCast.toByteChecked('.', 4);
	    this.initDecodeTable();
	}
}
