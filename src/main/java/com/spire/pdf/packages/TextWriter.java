/*
 * Writes a text run into a document's text stream and then records one character-property block
 * for it in the format table. The block is keyed by the stream position after the write. writeText
 * builds the block from the run: spacing, then either a fixed set of modifiers for special runs or
 * font index, doubled size, style flags and color. It then calls finish before handing the block
 * over. writeTextWithSpacing follows the same steps for a text piece but takes its spacing from a
 * parameter.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class TextWriter {
	/**
	 * Appends the run's text, then builds and registers its formatting. Word spacing, when
	 * present, is spread into the character spacing value that gets emitted.
	 */
	public void writeText(TextRun2 text, DocumentProcessor serializer) throws Exception {
		float spaceHeight = text.getCharSpacing();
		// Spacing above 1.0 is dropped to 0, and smaller values, including negatives, are kept.
		// For example, 1.5 gives 0 and 0.4 stays 0.4.
		float mark = (spaceHeight > 1.0f) ? 0.0f : spaceHeight;
		if (text.getWordSpacing() != 0) {
			int spaceCount = 0;
			String str = text.getText();
            int flag = 0;
            int j = 0;
            // counts the changes between space and non-space characters
            for (int i = j = 0; j < str.length();i = j) {
            	// Starting from the non-space state, entering and leaving each run of spaces
            	// counts one change each. For example, "a b" gives 2, while a trailing run of
            	// spaces adds only 1.
            	int flag2 = (str.charAt(j) == ' ') ? 1 : 0;
            	if (flag2 != flag) {
            		spaceCount++;
            	}
            	j++;
            	flag = flag2;
            }
            // Averages the spacing over the text length, treating every two changes as one space
            // run worth the word spacing. For example, "a b" with mark 0.4 and word spacing 3
            // gives (1.2 + 3) / 3 = 1.4. An empty text makes this 0/0, which is NaN.
            mark = (mark * str.length() + (spaceCount * text.getWordSpacing()) / 2.0f) / str.length();
		}
		 // The text is written before the block is built, so the position read at the end lies
		 // just past this run's text.
		 serializer.getDocument().getTextStream().write(text.getText());
		 CharacterProperties stream = new CharacterProperties();
		 // The original character spacing is tested, not mark, so word spacing alone never adds a
		 // spacing modifier. A run with a null font, or one with a null or empty font name, gets
		 // no spacing modifier either.
		 if (text.getCharSpacing() != 0.0f && text.getFont() != null
                 && text.getFont().getFontName() != null
                 && !text.getFont().getFontName().isEmpty()) {
			 // Scales mark by 20 and by 72/96, truncating toward zero. For example, mark 1.4 gives
			 // 1.4 * 20 * 72 / 96 = 21, and a NaN mark from empty text casts to 0.
			 stream.getModifiers().
			 add(PropertyOperation.ofInt(Keys.CHARACTER_SPACING,
					 (int) ((mark * 20.0f * 72.0f) / 96.0f)));
		 }
		 // Special runs get a fixed block: both default flags, both special flags, font index 2 in
		 // all three font slots and size 14 in both size slots. The color uses the raw channels
		 // with no alpha blending, and no style flags or regular flag are added.
		 if (text.isSpecial()) {   
			 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.DEFAULT_FLAG, new byte[] { }));
			 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.DEFAULT_FLAG_SECONDARY, new byte[] { }));
			 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.SPECIAL_FLAG, new byte[] { }));
			 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.SPECIAL_FLAG_SECONDARY, new byte[] { }));
			 msArrayList.add(stream.getModifiers(), PropertyOperation.ofInt(Keys.FONT_PRIMARY, 2));
			 msArrayList.add(stream.getModifiers(), PropertyOperation.ofInt(Keys.FONT_SECONDARY, 2));
			 msArrayList.add(stream.getModifiers(), PropertyOperation.ofInt(Keys.FONT_OTHER, 2));
		     msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_SIZE, (short)14));
		     msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_SIZE_COMPLEX, (short)14));
		     msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.COLOR, new byte[] { text.getColor().getRed(), text.getColor().getGreen(), text.getColor().getBlue(), (byte)0 }));
			 }
		 else {
			 int fontIndex;
			 if (text.getFont() != null) {
                 // Uses the format table's index for the run's font, or looks one up by the
                 // fallback font's name and the run's text when the run has no font.
                 fontIndex = serializer.getDocument().getFormatTable().getFontIndex(text.getFont());
             }
			 else {
                 fontIndex = serializer.getDocument().getFormatTable().getFontIndexByName(text.getFallbackFont().getFontName(), text.getText());
             }
			 // The same font index goes into the primary, secondary and other slots, each cast to
			 // short.
			 msArrayList.add(stream.getModifiers(),
					 PropertyOperation.ofShort(Keys.FONT_PRIMARY,
							 (short) fontIndex));
				 msArrayList.add(stream.getModifiers(),
						 PropertyOperation.ofShort(Keys.FONT_SECONDARY,
								 (short) fontIndex));
				 msArrayList.add(stream.getModifiers(),
						 PropertyOperation.ofShort(Keys.FONT_OTHER,
								 (short) fontIndex));
				 msArrayList.add(stream.getModifiers(),
						 PropertyOperation.ofBytes(Keys.DEFAULT_FLAG, new byte[] {}));
				 msArrayList.add(stream.getModifiers(),
						 PropertyOperation.ofBytes(Keys.DEFAULT_FLAG_SECONDARY, new byte[] {}));
				 // Complex-script runs add the marker, a second FONT_OTHER entry with the same
				 // index, and FONT_COMPLEX.
				 if (text.isComplexScript()) {
                     msArrayList.add(stream.getModifiers(),
                             PropertyOperation.ofBytes(Keys.COMPLEX_SCRIPT, new byte[] {}));
                     msArrayList.add(stream.getModifiers(),
                             PropertyOperation.ofShort(Keys.FONT_OTHER,
                                    (short) fontIndex));
                     msArrayList.add(stream.getModifiers(),
                             PropertyOperation.ofShort(Keys.FONT_COMPLEX,
                                     (short) fontIndex));
                 }
                 // The size is doubled and truncated to a short. For example, 10.5 becomes 21 and
                 // 10.25 becomes 20.
                 msArrayList.add(
                		 stream.getModifiers(),
                		 PropertyOperation.ofShort(
                				 Keys.FONT_SIZE,
                				 (short) ((text.getFont() != null) ? (text.getFont().getSize() * 2.0f)
                				 : (text.getFallbackFont().getSize() * 2.0f))));
                 msArrayList.add(stream.getModifiers(),
                		 PropertyOperation.ofShort(Keys.FONT_SIZE_COMPLEX,
                				 (short) ((text.getFont() != null) ? (text.getFont().getSize() * 2.0f)
                				 : (text.getFallbackFont().getSize() * 2.0f))));
                 // Style bits map as follows: 1 to bold, 2 to italic, 8 to strikeout and 4 to
                 // underline. Each set bit adds its flag independently.
                 if (text.getFont() != null) {
                     if ((text.getFont().getStyle() & 1) != 0) {
                         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.BOLD, new byte[] { }));
                     }
                     if ((text.getFont().getStyle() & 2) != 0) {
                         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.ITALIC, new byte[] { }));
                     }
                     if ((text.getFont().getStyle() & 8) != 0) {
                         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.STRIKEOUT, new byte[] { }));
                     }
                     if ((text.getFont().getStyle() & 4) != 0) {
                         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.UNDERLINE, new byte[] { }));
                     }
                 }
                 else {
                     // Without a font, only bold and italic are taken from the fallback font.
                     // Strikeout and underline are never set on this path.
                     if (text.getFallbackFont().isBold2Style()) {
                         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.BOLD, new byte[] { }));
                     }
                     if (text.getFallbackFont().isItalic2()) {
                         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.ITALIC, new byte[] { }));
                     }
                 }
                 // Every non-special run carries this flag after its font, size and style entries.
                 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.REGULAR_FLAG, new byte[] { }));
                 // An alpha of 255 counts as opaque, and the red, green and blue bytes are copied
                 // unchanged, followed by a zero byte.
                 if ((text.getColor().getAlpha() & 0xFF) == 0xFF) {
                     msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.COLOR, new byte[] { text.getColor().getRed(), text.getColor().getGreen(), text.getColor().getBlue(), (byte)0 }));
                 }
                 else {
                     // blend the color with white by its alpha
                     final float alpha = (text.getColor().getAlpha() & 0xFF) / 255.0f;
                     // Each channel moves toward 255 as alpha drops. For example, alpha 128 gives
                     // about 0.502, so red 0 becomes 127 and red 255 stays 255. The casts
                     // truncate, and the byte value keeps the same bits when it is stored again as
                     // a byte.
                     final int fr = (byte) (int) ((1.0f - alpha) * 255.0f + alpha * (text.getColor().getRed() & 0xFF));
                     final int fg = (byte) (int) ((1.0f - alpha) * 255.0f + alpha * (text.getColor().getGreen() & 0xFF));
                     final int fb = (byte) (int) ((1.0f - alpha) * 255.0f + alpha * (text.getColor().getBlue() & 0xFF));
                     msArrayList.add(stream.getModifiers(),
                    		 PropertyOperation.ofBytes(Keys.COLOR,
                                     new byte[] {(byte) fr, (byte) fg, (byte)fb, (byte)0 }));
                 }
		 }
		 // The block is finished before the format table receives it.
		 stream.finish();
		 // Ties the finished block to the current stream position, which is after the text
		 // appended above.
		 serializer.getDocument().getFormatTable().addCharacterProperties(stream, serializer.getDocument().getTextStream().getPosition());
	}
	
	
	/**
	 * Writes the given text, but takes every format choice from orignText. Because the spacing
	 * arrives ready-made in charWordSpace, no word-spacing averaging is done here.
	 */
	private void writeTextWithSpacing(String text, TextRun2 orignText, DocumentProcessor serializer, float charWordSpace) throws Exception{
		int fontIndex;
		serializer.getDocument().getTextStream().write(text);
		CharacterProperties stream = new CharacterProperties();
		// Needs only a non-null font, with no font-name check, and scales by the font size instead
		// of 72/96. For example, 0.1 with size 12 gives 0.1 * 20 * 12 = 24.
		if ((double)charWordSpace != 0d && orignText.getFont() != null) {
			 stream.getModifiers().add(PropertyOperation.ofInt(Keys.CHARACTER_SPACING,
					 	(int) (charWordSpace * 20.0f * orignText.getFont().getSize())));
		}
		// Special runs get the same fixed block as in writeText: font index 2, size 14 and raw
		// color.
		if (orignText.isSpecial()) {
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.DEFAULT_FLAG, new byte[] { }));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.DEFAULT_FLAG_SECONDARY, new byte[] { }));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.SPECIAL_FLAG, new byte[] { }));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.SPECIAL_FLAG_SECONDARY, new byte[] { }));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofInt(Keys.FONT_PRIMARY, 2));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofInt(Keys.FONT_SECONDARY, 2));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofInt(Keys.FONT_OTHER, 2));
		    msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_SIZE, (short)14));
		    msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_SIZE_COMPLEX, (short)14));
		    msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.COLOR, new byte[] { orignText.getColor().getRed(), orignText.getColor().getGreen(), orignText.getColor().getBlue(), (byte)0 }));
		}
		else {
			// The fallback lookup passes the whole original run's text, not the piece being
			// written.
			if (orignText.getFont() != null)
                fontIndex = serializer.getDocument().getFormatTable().getFontIndex(orignText.getFont());
            else
                fontIndex = serializer.getDocument().getFormatTable().getFontIndexByName(orignText.getFallbackFont().getFontName(), orignText.getText());
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_PRIMARY, (short)fontIndex));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_SECONDARY, (short)fontIndex));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_OTHER, (short)fontIndex));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.DEFAULT_FLAG, new byte[] { }));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.DEFAULT_FLAG_SECONDARY, new byte[] { }));
			// Complex-script runs add the marker, a second FONT_OTHER entry and FONT_COMPLEX, as
			// in writeText.
			if (orignText.isComplexScript()) {
				msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.COMPLEX_SCRIPT, new byte[] { }));
				msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_OTHER, (short)fontIndex));
				msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_COMPLEX, (short)fontIndex));
			}
			// Doubles the font or fallback size and casts it to short for both size slots.
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_SIZE, (short)((orignText.getFont() != null) ? (orignText.getFont().getSize() * 2) : (orignText.getFallbackFont().getSize() * 2))));
			msArrayList.add(stream.getModifiers(), PropertyOperation.ofShort(Keys.FONT_SIZE_COMPLEX, (short)((orignText.getFont() != null) ? (orignText.getFont().getSize() * 2) : (orignText.getFallbackFont().getSize() * 2))));
			// Uses the same style-bit mapping as writeText. The fallback path covers only bold and
			// italic.
			if (orignText.getFont() != null) {
				     if ((orignText.getFont().getStyle() & 1) != 0) {
				         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.BOLD, new byte[] { }));
				     }
				     if ((orignText.getFont().getStyle() & 2) != 0) {
				         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.ITALIC, new byte[] { }));
				     }
				     if ((orignText.getFont().getStyle() & 8) != 0) {
				         msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.STRIKEOUT, new byte[] { }));
				     }
				     if ((orignText.getFont().getStyle() & 4) != 0) {
				    	 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.UNDERLINE, new byte[] { }));
				     }
				 }
				 else {
				     if (orignText.getFallbackFont().isBold2Style()) {
				    	 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.BOLD, new byte[] { }));
				     }
				     if (orignText.getFallbackFont().isItalic2()) {
				    	 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.ITALIC, new byte[] { }));
				     }
			}       
				 msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.REGULAR_FLAG, new byte[] { }));
				 // Opaque colors are copied as is, and others are blended toward white exactly as
				 // in writeText.
				 if ((orignText.getColor().getAlpha() & 0xFF) == 0xFF) {
				     msArrayList.add(stream.getModifiers(), PropertyOperation.ofBytes(Keys.COLOR, new byte[] { orignText.getColor().getRed(), orignText.getColor().getGreen(), orignText.getColor().getBlue(), (byte)0 }));
				 }
				 else {
				     // blend the color with white by its alpha
				     final float alpha = (orignText.getColor().getAlpha() & 0xFF) / 255.0f;
				     // With alpha 0, every channel becomes 255 whatever the source color.
				     final int red = (byte) (int) ((1.0f - alpha) * 255.0f + alpha * (orignText.getColor().getRed() & 0xFF));
				     final int green = (byte) (int) ((1.0f - alpha) * 255.0f + alpha * (orignText.getColor().getGreen() & 0xFF));
				     final int blue = (byte) (int) ((1.0f - alpha) * 255.0f + alpha * (orignText.getColor().getBlue() & 0xFF));
				     msArrayList.add(stream.getModifiers(),
				         PropertyOperation.ofBytes(Keys.COLOR,
				                 new byte[] {(byte) red, (byte) green, (byte) blue, (byte)0 }));
				 }
		}
		// The block is finished and then registered at the position just past the written text.
		stream.finish();
		serializer.getDocument().getFormatTable().addCharacterProperties(stream, serializer.getDocument().getTextStream().getPosition());
	}
	
	private void noop() {
        return;
    }
}
