/*
 * Holds seven float text metrics, each starting at 0. Each is read and written through a plain
 * getter and setter with no checks and no links between fields. A static routine that needs no
 * instance XORs each character of a string with one of two keys.
 */
package com.spire.pdf.packages;

/*
 *  Maintains state on the text pointer in PDF file.
 *  
 */

public final class TextState2
{
	 private float wordSpacing;
	 
	 private float lineGap;
	 
	 private float fontSize;
	 
	 private float ascent;
	 
	 private float descent;
	 
	 private float leading;
	 
	 private float rise;
	 
	 
	 
	/**
	 * Reverses a simple XOR scrambling; characters are taken from the end,
	 * alternately with two different keys.
	 */
	public static String unscrambleText(String text) {
		int tripledKey = (3 ^ 5) << 4 ^ 3 << 1;
		int strLength = text.length();
		char[] cha = new char[strLength];
		int key = 3 ^ 5;
		int lastKey = (2 ^ 5) << 4 ^ 5;
		// Each pass handles up to two positions, moving from the end, so the even offsets from the
		// last index get lastKey and the odd offsets get key. For length 3, indexes 2 and 0 use
		// lastKey and index 1 uses key. An empty string returns empty, and null throws
		// NullPointerException at length(). Since XOR reverses itself, running the result through
		// again restores the input.
		for (int idx = strLength - 1; idx >= 0; idx--) {
			cha[idx] = (char) (text.charAt(idx) ^ lastKey);
			idx--;
			if (idx < 0) {
				break;
			}			
			cha[idx] = (char) (text.charAt(idx) ^ key);			
		}
		return new String(cha);
	}

	 public float getWordSpacing()
	 {
		 return this.wordSpacing;
	 }
	 
	 public void setWordSpacing(float value)
	 {
		 this.wordSpacing = value;
	 }
	 
	 public float getLineGap()
	 {
		 return this.lineGap;
	 }
	 
	 public void setLineGap(float value)
	 {
		 this.lineGap = value;
	 }
	 
	 public float getFontSize()
	 {
		 return this.fontSize;
	 }
	 
	 public void setFontSize(float value)
	 {
		 this.fontSize = value;
	 }
	 
	 public float getAscent()
	 {
		 return this.ascent;
	 }
	 
	 public void setAscent(float value)
	 {
		 this.ascent = value;
	 }
	 
	 public float getDescent()
	 {
		 return this.descent;
	 }
	 
	 public void setDescent(float value)
	 {
		 this.descent = value;
	 }
	 
	 public float getLeading()
	 {
		 return this.leading;
	 }
	
	 public void setLeading(float value)
	 {
		 this.leading = value;
	 }
	 
	 public float getRise()
	 {
		 return this.rise;
	 }
	 
	 public void setRise(float value)
	 {
		 this.rise = value;
	 }
	 
}
