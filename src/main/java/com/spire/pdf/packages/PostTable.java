/*
 * Reads and edits a TrueType 'post' table held in a TableBuffer. Header fields are read at fixed
 * offsets. For version 2.0 (raw fixed value 131072), the constructor walks the length-prefixed
 * name strings that follow the glyph name index array and records where each one starts;
 * readNameBytes, readName and indexOfName use those offsets. getGlyphName turns a glyph id into a
 * name index, which points either into the 258 standard Macintosh names or into the custom
 * strings, and lookupGlyph scans ids through it. getEditor copies everything into a cached
 * in-memory editor, and its build() serializes a new buffer wrapped in a fresh PostTable.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class PostTable extends TableBase
{
	/**
	 * Buffer offset of each custom name's length byte, in table order. It stays null and nameCount
	 * stays 0 unless the version is 2.0 and the table is at least 34 bytes long.
	 */
	public long[] nameOffsets = null;
	public long nameCount;

	/**
	 * Returns the length byte followed by that many characters, so element 0 is the length. For
	 * example, "abc" starting at offset 300 has byte 3 at 300, and bytes 300 through 303 are
	 * copied.
	 */
	public byte[] readNameBytes(long nIndex)
	{
		if ((getVersion().toLong() & 0xFFFFFFFFl) != 131072) throw new IllegalStateException();
		long length = buf.readUnsignedByte(nameOffsets[(int)nIndex]) & 0xFF;
		byte[] bytes = new byte[(int)((length & 0xFFFFFFFFl) + 1)];
		System.arraycopy(buf.getData(), (int)(nameOffsets[(int)nIndex] & 0xFFFFFFFFl), bytes, 0, (int)(length & 0xFFFFFFFFl) + 1);
		return bytes;
	}
	public long getMinMemType1()
	{
		return buf.readUInt32(24);
	}

	public long getMaxMemType42()
	{
		return buf.readUInt32(20);
	}

	/**
	 * Header layout used by the getters: version at 0, italic angle at 4, underline position at 8,
	 * thickness at 10, the getIsFixedPitch field at 12, the four memory fields at 16, 20, 24 and
	 * 28, and the version 2.0 glyph count at 32.
	 */
	public FixedPoint getVersion()
	{
		return buf.readRecord(0);
	}

	public long getMinMemType42()
	{
		return buf.readUInt32(16);
	}

	public PostTable(TableTag tag, TableBuffer buf)
	{
		super(tag, buf);
		// At least 34 bytes are needed so that the 16-bit glyph count at offset 32 exists before
		// any names are parsed.
		if ((getVersion().toLong() & 0xFFFFFFFFl)== 131072 && (super.getLength() & 0xFFFFFFFFl)>= 34)
		{
			nameCount = 0;
			// Custom names start after the count and one 2-byte index per glyph. With 10 glyphs
			// that is 34 + 20 = 54.
			long offset = 34 + (getNumGlyphs() & 0xFFFF) * 2;
			long length = 0;
			// count the Pascal strings that follow the glyph name index array
			while ((offset & 0xFFFFFFFFl) < (super.getLength() & 0xFFFFFFFFl))
			{
				length = buf.readUnsignedByte(offset) & 0xFF;
				// Counting stops at the first string that would run past the table length or the
				// buffer, so a truncated trailing string is not counted.
				if ((offset & 0xFFFFFFFFl) + (length & 0xFFFFFFFFl) + 1 > (super.getLength() & 0xFFFFFFFFl)
						|| (offset & 0xFFFFFFFFl) + (length & 0xFFFFFFFFl) + 1 > buf.getData().length) break;
				nameCount++;
				offset = (offset & 0xFFFFFFFFl) + (length & 0xFFFFFFFFl) + 1;
			}
			nameOffsets = new long[(int)nameCount];
			// The second pass starts from the same place and walks exactly nameCount strings, all
			// of which the first pass found to fit.
			offset = 34 + (getNumGlyphs() & 0xFFFF) * 2;
			for (long i = 0; (i & 0xFFFFFFFFL) < (nameCount & 0xFFFFFFFFL); i++){

				nameOffsets[(int)i] = offset;
				length = buf.readUnsignedByte(offset) & 0xFF;
				offset = (offset & 0xFFFFFFFFl) + (length & 0xFFFFFFFFl) + 1;

			}
		}
	}
	/**
	 * Linear scan over the custom names only. The result is a position in that list, not a glyph
	 * id, and 0 comes back when nothing matches.
	 */
	public int indexOfName(String sName)
	{
		for (long i = 0; (i & 0xFFFFFFFFL) < (getNameCount() & 0xFFFFFFFFL); i++){

			if (StringHelper.sameOrEqual(readName(i), sName)) return (int)((i& 0xFFFFFFFFL));

		}
		return 0;
	}
	public long getMaxMemType1()
	{
		return buf.readUInt32(28);
	}

	public long getNameCount()
	{
		return nameCount;
	}

	public long getIsFixedPitch()
	{
		return buf.readUInt32(12);
	}

	public String readName(long nIndex)
	{

		if ((getVersion().toLong() & 0xFFFFFFFFl) != 131072) throw new IllegalStateException();
		String sName = "";
		byte[] bytes = readNameBytes(nIndex);
		// Bytes 1 through the length byte are mapped one by one to chars 0 to 255, so each byte
		// becomes one character.
		for (int i = 1; i <= (bytes[0] & 0xFF); i++){

			sName += (char)(bytes[i] & 0xFF);

		}
		return sName;
	}

	public short getUnderlinePosition()
	{
		return buf.readUInt16(8);
	}

	public short getUnderlineThickness()
	{
		return buf.readUInt16(10);
	}

	public FixedPoint getItalicAngle()
	{
		return buf.readRecord(4);
	}

	public int getNumGlyphs()
	{
		if ((getVersion().toLong() & 0xFFFFFFFFl) != 131072) throw new IllegalStateException();
		return buf.readUInt16OrZero(32L);
	}

	@Override
	public TableEditor getEditor()
	{
		// Built on first call and kept in the inherited field, so the editor's snapshot reflects
		// the table at that first call and later calls return the same object.
		if (editor == null)
		{
			editor = new TableEditor()
			{
				public FixedPoint version;

				public FixedPoint italicAngle;

				public short underlinePosition;

				public short underlineThickness;

				public long isFixedPitch;

				public long minMemType42;

				public long maxMemType42;

				public long minMemType1;

				public long maxMemType1;

				public int numGlyphs;
				public ArrayList nameIndexes;
				public ArrayList glyphNames;
				public char[] scratch;
				{
					version = PostTable.this.getVersion();
					italicAngle = PostTable.this.getItalicAngle();
					underlinePosition = PostTable.this.getUnderlinePosition();
					underlineThickness = PostTable.this.getUnderlineThickness();
					isFixedPitch = PostTable.this.getIsFixedPitch();
					minMemType42 = PostTable.this.getMinMemType42();
					maxMemType42 = PostTable.this.getMaxMemType42();
					minMemType1 = PostTable.this.getMinMemType1();
					maxMemType1 = PostTable.this.getMaxMemType1();
					// Name lists are filled only for version 2.0. For other versions, nameIndexes
					// and glyphNames stay null and the name operations below are not reachable
					// without an exception.
					if ((version.toLong() & 0xFFFFFFFFl) == 131072)
					{
						numGlyphs = PostTable.this.getNumGlyphs();
						nameIndexes = new ArrayList(numGlyphs& 0xFFFF);
						for (int i = 0; (i & 0xFFFF) < (numGlyphs & 0xFFFF); i++){

							msArrayList.add(nameIndexes, Integer.valueOf(PostTable.this.getGlyphNameIndex(i)));

						}
						glyphNames = new ArrayList((int)(PostTable.this.getNameCount() & 0xFFFFFFFFL));
						for (long i = 0; (i & 0xFFFFFFFFL) < (PostTable.this.getNameCount() & 0xFFFFFFFFL); i++){

							msArrayList.add(glyphNames, PostTable.this.readName(i));

						}
					}
				}
				public void setVersion(FixedPoint value)
				{
					version = value;
					dirty = true;
				}

				public FixedPoint getVersion()
				{
					return version;
				}

				public void setItalicAngle(FixedPoint value)
				{
					italicAngle = value;
					dirty = true;
				}

				public FixedPoint getItalicAngle()
				{
					return italicAngle;
				}

				public void setUnderlinePosition(short value)
				{
					underlinePosition = value;
					dirty = true;
				}

				public short getUnderlinePosition()
				{
					return underlinePosition;
				}

				public void setUnderlineThickness(short value)
				{
					underlineThickness = value;
					dirty = true;
				}

				public short getUnderlineThickness()
				{
					return underlineThickness;
				}

				public void setIsFixedPitch(long value)
				{
					isFixedPitch = value;
					dirty = true;
				}

				public long getIsFixedPitch()
				{
					return isFixedPitch;
				}

				public void setMinMemType42(long value)
				{
					minMemType42 = value;
					dirty = true;
				}

				public long getMinMemType42()
				{
					return minMemType42;
				}

				public void setMaxMemType42(long value)
				{
					maxMemType42 = value;
					dirty = true;
				}

				public long getMaxMemType42()
				{
					return maxMemType42;
				}

				public void setMinMemType1(long value)
				{
					minMemType1 = value;
					dirty = true;
				}

				public long getMinMemType1()
				{
					return minMemType1;
				}

				public void setMaxMemType1(long value)
				{
					maxMemType1 = value;
					dirty = true;
				}

				public long getMaxMemType1()
				{
					return maxMemType1;
				}

				public boolean addGlyphName(int nGlyphIndex, String sNameOfGlyph)
				{
					boolean result = false;
					if ((version.toLong() & 0xFFFFFFFFl) != 131072) throw new IllegalStateException();
					// Acts only when the glyph's current index is above 257, meaning it already
					// has a custom name. The new name is appended, and its list position is
					// inserted into nameIndexes at position nGlyphIndex - 258. Otherwise it
					// returns false and changes nothing.
					if (((Integer)nameIndexes.get(nGlyphIndex & 0xFFFF)).intValue() > (256 + 1))
					{
						msArrayList.add(glyphNames, sNameOfGlyph);
						nameIndexes.add((nGlyphIndex & 0xFFFF) - 258, Integer.valueOf(glyphNames.size() - 1));
						numGlyphs = (numGlyphs & 0xFFFF) + 1;
						dirty = true;
						result = true;
					}
					return result;
				}

				public boolean setGlyphName(int nGlyphIndex, String sNameOfGlyph)
				{
					boolean result = false;
					if ((version.toLong() & 0xFFFFFFFFl) != 131072) throw new IllegalStateException();
					// Indexes from 258 up refer to custom names. Custom name k is stored at index
					// 258 + k, so the list slot is index - 258.
					if (((Integer)nameIndexes.get(nGlyphIndex & 0xFFFF)).intValue() > (256 + 1))
					{
						glyphNames.set(((Integer)nameIndexes.get(nGlyphIndex & 0xFFFF)).intValue() - (256 + 2), sNameOfGlyph);
						dirty = true;
						result = true;
					}
					return result;
				}

				public boolean removeGlyph(int nGlyphIndex)
				{
					boolean result = false;
					if ((version.toLong() & 0xFFFFFFFFl) != 131072) throw new IllegalStateException();
					// Glyphs with a standard name (index 257 or less) are left untouched and false
					// is returned.
					if (((Integer)nameIndexes.get(nGlyphIndex & 0xFFFF)).intValue() <= (256 + 1)) return result;
					int nRemovedIndex = ((Integer)nameIndexes.get(nGlyphIndex & 0xFFFF)).intValue();
					glyphNames.remove(nRemovedIndex - (256 + 2));
					nameIndexes.remove(nGlyphIndex & 0xFFFF);
					numGlyphs = (numGlyphs & 0xFFFF) - 1;
					// After the string leaves the list, each later custom index is shifted down by
					// one so that every glyph still points at the same string. For example, if
					// glyph 5 held 260, then 261 becomes 260 and 262 becomes 261.
					for (int i = 0; i < (numGlyphs & 0xFFFF); i++){

						if (((Integer)nameIndexes.get(i)).intValue() > nRemovedIndex) nameIndexes.set(i, ((Integer)nameIndexes.get(i)).intValue() - 1);


					}
					dirty = true;
					return true;
				}

				public int getNumGlyphs()
				{
					if ((version.toLong() & 0xFFFFFFFFl) != 131072) throw new IllegalStateException();
					return numGlyphs;
				}

				@Override
				public TableBase build()
				{
					// Each name takes one length byte plus its characters. With 3 glyphs and names
					// "ab" and "c", the names take 3 + 2 = 5 bytes, the extra length is 2 + 6 + 5
					// = 13, and the buffer is 45 bytes. Non-2.0 versions get the 32-byte header
					// only.
					long nameLength = 0;
					long length = 0;
					if ((version.toLong() & 0xFFFFFFFFl) == 131072)
					{
						for (int i = 0; i < glyphNames.size(); i++){

							length = ((String) glyphNames.get(i)).length() + 1;
							nameLength = (nameLength & 0xFFFFFFFFl) + (length & 0xFFFFFFFFl);

						}
						length = 2 + (numGlyphs & 0xFFFF) * 2 + (nameLength & 0xFFFFFFFFl);
					}
					TableBuffer stream = new TableBuffer(32 + (length & 0xFFFFFFFFl));
					stream.writeRecord(version, 0);
					stream.writeRecord(italicAngle, 4);
					stream.writeShort(underlinePosition, 8);
					stream.writeShort(underlineThickness, 10);
					stream.writeShort(underlinePosition, 8);
					stream.writeUInt32(isFixedPitch, 12);
					stream.writeUInt32(minMemType42, 16);
					stream.writeUInt32(maxMemType42, 20);
					stream.writeUInt32(minMemType1, 24);
					stream.writeUInt32(maxMemType1, 28);
					long offset;
					if ((version.toLong() & 0xFFFFFFFFl) == 131072)
					{
						stream.writeUInt16(numGlyphs, 32);
						offset = 34;
						for (int i = 0; i < (numGlyphs & 0xFFFF); i++){

							stream.writeUInt16(((Integer)nameIndexes.get(i)).intValue(), offset);
							offset = (offset & 0xFFFFFFFFl) + 2;

						}
						for (int i = 0; i < glyphNames.size(); i++){

							String sName = (String)glyphNames.get(i);
							// Both the length and each character are cast to byte, so only their
							// low 8 bits are written.
							stream.setByte((byte)(sName.length()), offset);
							offset+=1;
							for (int j = 0; j < sName.length(); j++){

								stream.setByte((byte)(sName.charAt(j)), offset);
								offset+=1;

							}

						}
					}
					// The result is a fresh table over the new buf. The constructor re-parses
					// the name offsets from it.
					return new PostTable(TableTag.fromString("post"), stream);
				}

			};
		}
		return editor;
	}

	/**
	 * An id is masked to 16 bits before the range check, so -1 becomes 65535 and always throws.
	 * Otherwise the entry is read at 34 + 2 × id, for example offset 40 for id 3.
	 */
	public int getGlyphNameIndex(int nGlyphID)
	{
		if ((getVersion().toLong() & 0xFFFFFFFFl) != 131072) throw new IllegalStateException();
		if ((nGlyphID & 0xFFFF) >= (getNumGlyphs() & 0xFFFF)) throw new IllegalArgumentException();
		int offset = 34 + (nGlyphID & 0xFFFF) * 2;
		return buf.readUInt16OrZero(offset);
	}

	/**
	 * The 258 glyph names of the standard Macintosh glyph order, which name indexes below 258
	 * stand for (TrueType 'post' table, version 2.0).
	 */
	private static final String[] MAC_GLYPH_NAMES = {
		".notdef", ".null", "nonmarkingreturn", "space", "exclam", "quotedbl", "numbersign", "dollar",
		"percent", "ampersand", "quotesingle", "parenleft", "parenright", "asterisk", "plus", "comma",
		"hyphen", "period", "slash", "zero", "one", "two", "three", "four", "five", "six", "seven",
		"eight", "nine", "colon", "semicolon", "less", "equal", "greater", "question", "at", "A", "B",
		"C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
		"V", "W", "X", "Y", "Z", "bracketleft", "backslash", "bracketright", "asciicircum",
		"underscore", "grave", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
		"o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "braceleft", "bar", "braceright",
		"asciitilde", "Adieresis", "Aring", "Ccedilla", "Eacute", "Ntilde", "Odieresis", "Udieresis",
		"aacute", "agrave", "acircumflex", "adieresis", "atilde", "aring", "ccedilla", "eacute",
		"egrave", "ecircumflex", "edieresis", "iacute", "igrave", "icircumflex", "idieresis",
		"ntilde", "oacute", "ograve", "ocircumflex", "odieresis", "otilde", "uacute", "ugrave",
		"ucircumflex", "udieresis", "dagger", "degree", "cent", "sterling", "section", "bullet",
		"paragraph", "germandbls", "registered", "copyright", "trademark", "acute", "dieresis",
		"notequal", "AE", "Oslash", "infinity", "plusminus", "lessequal", "greaterequal", "yen", "mu",
		"partialdiff", "summation", "product", "pi", "integral", "ordfeminine", "ordmasculine",
		"Omega", "ae", "oslash", "questiondown", "exclamdown", "logicalnot", "radical", "florin",
		"approxequal", "Delta", "guillemotleft", "guillemotright", "ellipsis", "nonbreakingspace",
		"Agrave", "Atilde", "Otilde", "OE", "oe", "endash", "emdash", "quotedblleft", "quotedblright",
		"quoteleft", "quoteright", "divide", "lozenge", "ydieresis", "Ydieresis", "fraction",
		"currency", "guilsinglleft", "guilsinglright", "fi", "fl", "daggerdbl", "periodcentered",
		"quotesinglbase", "quotedblbase", "perthousand", "Acircumflex", "Ecircumflex", "Aacute",
		"Edieresis", "Egrave", "Iacute", "Icircumflex", "Idieresis", "Igrave", "Oacute",
		"Ocircumflex", "apple", "Ograve", "Uacute", "Ucircumflex", "Ugrave", "dotlessi", "circumflex",
		"tilde", "macron", "breve", "dotaccent", "ring", "cedilla", "hungarumlaut", "ogonek", "caron",
		"Lslash", "lslash", "Scaron", "scaron", "Zcaron", "zcaron", "brokenbar", "Eth", "eth",
		"Yacute", "yacute", "Thorn", "thorn", "minus", "multiply", "onesuperior", "twosuperior",
		"threesuperior", "onehalf", "onequarter", "threequarters", "franc", "Gbreve", "gbreve",
		"Idotaccent", "Scedilla", "scedilla", "Cacute", "cacute", "Ccaron", "ccaron", "dcroat"
	};

	/**
	 * The name of the glyph: for version 1.0 its standard Macintosh name, for version 2.0 the name
	 * its name index gives; null when the table names no glyphs or the id is out of range.
	 */
	public String getGlyphName(int glyphId)
	{
		long version = getVersion().toLong() & 0xFFFFFFFFl;
		if (version == 65536)
		{
			return glyphId >= 0 && glyphId < MAC_GLYPH_NAMES.length ? MAC_GLYPH_NAMES[glyphId] : null;
		}
		// For version 2.0, ids outside 0 to getNumGlyphs() - 1 return null instead of reaching the
		// exception in getGlyphNameIndex.
		if (version != 131072 || glyphId < 0 || glyphId >= getNumGlyphs())
		{
			return null;
		}
		int index = getGlyphNameIndex(glyphId);
		if (index < MAC_GLYPH_NAMES.length)
		{
			return MAC_GLYPH_NAMES[index];
		}
		// Indexes from 258 up select custom names: 260 becomes custom name 2. An index beyond the
		// parsed strings gives null.
		index -= MAC_GLYPH_NAMES.length;
		return index < nameCount ? readName(index) : null;
	}

	/**
	 * The first glyph the table gives the name to; not valid when none has it.
	 */
	public GlyphLookupResult lookupGlyph(String glyphName)
	{
		if (glyphName != null)
		{
			long version = getVersion().toLong() & 0xFFFFFFFFl;
			// Version 1.0 scans the 258 standard ids and version 2.0 scans each glyph. Any other
			// version scans nothing, so the result has id -1, as it does for a null name.
			int count = version == 131072 ? getNumGlyphs() : version == 65536 ? MAC_GLYPH_NAMES.length : 0;
			for (int glyphId = 0; glyphId < count; glyphId++)
			{
				if (glyphName.equals(getGlyphName(glyphId)))
				{
					return new GlyphLookupResult(glyphId);
				}
			}
		}
		return new GlyphLookupResult(-1);
	}
}
