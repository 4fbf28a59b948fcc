/*
 * Holds per-instance font metrics (character spacing, ascent, descent and leading) alongside a map
 * from font name to a nested table. Each new instance seeds that map with an empty table for every
 * name in the shared static default list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class FontSettings {

	public Hashtable fontMap = new Hashtable();
	public float charSpacing;
	public float ascent;
	public float descent;
	public float leading;
	
	/**
	 * Shared by every instance and read on each constructor call, so a change to this list affects
	 * only objects built afterwards.
	 */
	public static ArrayList defaultFonts = ArrayList.fromJava(msArrayList.ctor(new String[]{"Arial", ResourceStrings.decodeString(""), "Courier"}));

	public FontSettings() {
		Iterator iterator = defaultFonts.iterator();
		while (iterator.hasNext()) {
			String fontName = (String) iterator.next();
			fontMap.addItem(fontName, new Hashtable());
		}

	}
}
