/*
 * Encoding built on MappedEncoding that looks characters up in one static table keyed by Unicode
 * code point, with single-byte codes as values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class Cp1252Encoding extends MappedEncoding
{


	public Cp1252Encoding()
	{
	    // Every instance passes the same shared table to the base class.
	    super(unicodeToCp1252);
	}

	/**
	 * The table holds 27 entries whose values all lie from 128 to 159; codes 129, 141, 143, 144
	 * and 157 have no entry.
	 */
	private static Hashtable unicodeToCp1252 = new Hashtable();
	
	static {
		unicodeToCp1252.addItem(8364, 128);
		unicodeToCp1252.addItem(8218, 130);
		unicodeToCp1252.addItem(402, 131);
		unicodeToCp1252.addItem(8222, 132);
		unicodeToCp1252.addItem(8230, 133);
		unicodeToCp1252.addItem(8224, 134);
		unicodeToCp1252.addItem(8225, 135);
		unicodeToCp1252.addItem(710, 136);
		unicodeToCp1252.addItem(8240, 137);
		unicodeToCp1252.addItem(352, 138);
		unicodeToCp1252.addItem(8249, 139);
		unicodeToCp1252.addItem(338, 140);
		unicodeToCp1252.addItem(381, 142);
		unicodeToCp1252.addItem(8216, 145);
		unicodeToCp1252.addItem(8217, 146);
		unicodeToCp1252.addItem(8220, 147);
		unicodeToCp1252.addItem(8221, 148);
		unicodeToCp1252.addItem(8226, 149);
		unicodeToCp1252.addItem(8211, 150);
		unicodeToCp1252.addItem(8212, 151);
		unicodeToCp1252.addItem(732, 152);
		unicodeToCp1252.addItem(8482, 153);
		unicodeToCp1252.addItem(353, 154);
		unicodeToCp1252.addItem(8250, 155);
		unicodeToCp1252.addItem(339, 156);
		unicodeToCp1252.addItem(382, 158);
		unicodeToCp1252.addItem(376, 159);
	}
	
}
