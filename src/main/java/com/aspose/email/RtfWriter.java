/*
 * Converts a tree of records, walked by the FormatOutput base class, into a brace-grouped markup
 * document written through an RtfOutputWriter. When the document is entered, canVisitW first walks
 * the whole tree with collectStyles to fill the style table and the ColorValue table. It then
 * writes the header and both tables before any content. After that, matched pairs of
 * canVisitX/visitStepX callbacks open and close paragraphs, numbered levels, width-laid-out frames
 * and their children, links and runs. The state they share (paragraphOpen, levelDepth with levels,
 * indentLevel, pendingIndents, listStates, lastListIndex) stays consistent only if every enter
 * callback is followed by its matching leave callback. charCount is a running count of emitted
 * characters that is handed to the link validator.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringComparers;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.ShortHelper;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.ObjectUtil;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.runtime.StructFactory;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.collections.ObjectStack;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;

/**
 * Implements StateMachine so a caller can check canEnterContent, finish with dispatchCurrent, or
 * reuse the writer after restart.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class RtfWriter extends FormatOutput implements StateMachine
{
	// All output passes through this writer, which receives the encoding chosen in canVisitW.
	private final RtfOutputWriter writer;
	// Added to every style slot index that is written or returned, so table numbers and references
	// stay in step.
	private int styleOffset;
	// Set to 1 in canVisitW, so ColorValue slot 0 is written as index 1, slot 1 as index 2, and so
	// on.
	private int listOffset;
	// When not null, canVisitW dumps the context to this stream before it writes anything.
	private final Stream sourceStream;
	// canEnterContent needs this to be true; dispatchCurrent and restart set it back to false.
	private boolean isOpen;
	// Optional; canVisitW notifies it with event code 1 and the chosen encoding.
	private EventSink listener;

	private static final String[] keywords = {};
	
	// Matched as endings of style names by stripKnownPrefix; a match makes writeStyleTable write
	// the name a second time without that ending.
	private static final String[] knownPrefixes = {
		StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  })
	};

	// True from openParagraph until enterNode, visitStepA or visitStepQ closes the paragraph; most
	// enter callbacks close an open paragraph first.
	boolean paragraphOpen;
	private int defaultStyle;
	// Maps a style name to its slot in styles; names are looked up before being added, so each
	// name has exactly one slot.
	private final Dictionary<String, Integer> styleIndexByName = new Dictionary<String, Integer>(StringComparers.getDefault());
	// Maps a ColorValue's getValue key to its slot in listEntries, so registerList stores each key
	// only once.
	private final Dictionary<Long, Integer> listIndexById = new Dictionary<Long, Integer>();
	private int listCount;
	// Fixed capacity of 100 slots; countStyleUsage ignores new names once styleCount reaches it.
	private final StyleEntry[] styles = (StyleEntry[]) Array.unboxing(Array.createInstance(TypeHelper.typeOf(StyleEntry.class), 100));
	private int styleCount;
	// Highest use count seen among non-reserved styles.
	private int maxStyleUse;
	// ColorValue table with a fixed capacity of 100; popEntry writes it in slot order.
	private final ColorValue[] listEntries = (ColorValue[]) Array.unboxing(Array.createInstance(TypeHelper.typeOf(ColorValue.class), 100));
	// Nesting depth of canVisitN/visitStepO pairs; 1 means the outermost frame.
	private int indentLevel;
	// Number of active entries in levels; canVisitI sets it to -1 when it is 0, and canVisitH and
	// visitStepJ turn -1 back into 0.
	private int levelDepth;
	// Set by canVisitF and cleared by visitStepG; while it is set, enterNode writes no closing
	// token but still counts and ends the line.
	private boolean skipParagraph;
	private int charCount;
	
	// Created lazily with 8 slots by canVisitH and doubled whenever it fills.
	private LevelState[] levels;
	private ImapValidationDelegate hyperlinkFilter;
	
	// The output writer is built here from out, options, isOpen and checksumOptions; tapTarget is
	// only stored and used later by canVisitW.
	RtfWriter(Stream out, OutputOptions options,
			boolean isOpen, EventSink eventSink, ConversionSettings checksumOptions,
			ImapValidationDelegate linkHandler, Stream tapTarget)
	{
		this.sourceStream = tapTarget;
		writer = new RtfOutputWriter(out, options, isOpen, checksumOptions);
		this.listener = eventSink;
		this.isOpen = isOpen;
		this.hyperlinkFilter = linkHandler;
	}

	// Adds a unit value to the ColorValue table once. Values that are not units, keys already
	// present and a full table are all skipped without error. Slots are handed out in call order;
	// the grey value registered in canVisitW takes slot 0 and is written as index 1.
	private void registerList(TypedValue listValue)
	{
		if (!listValue.isUnit())
			return;
		
		if (listIndexById.containsKey(listValue.toUnit().getValue()))
			return;

		if (listCount >= listEntries.length)
			return;

		listValue.toUnit().copyTo(listEntries[listCount]);
		listIndexById.addItem(listValue.toUnit().getValue(), listCount);
		++listCount;
	}
	
	// Gets a style name from a component value (its tag title) or from a complex value (the title
	// of the segment's first child). If there is no name, it returns. A new name gets the next
	// slot and is marked reserved when it matches a keyword. Every call, repeats included, adds
	// one to the slot's use count.
	private void countStyleUsage(TypedValue styleValue)
	{
		if (styleValue.isNil())
			return;

		if (styleCount >= styles.length)
			return;

		String name = null;
		if (styleValue.isComponent())
		{
			name = super.getContext().tagOf(styleValue.copy()).getTitle();
		}
		else if (styleValue.isComplex())
		{
			SegmentRef s = super.getContext().segmentOf(styleValue.copy()).duplicate();
			if (s.getChildCount() > 0)
			{
				name = s.getChildEntry(0).getTitle();
			}
		}

		if (name == null)
			return;

		int index;
		// A one-element array serves as the out parameter for tryGetValue; the same pattern is
		// used for every out parameter in this class.
		Integer[] outRef = { 0 };
		boolean newStyle = !styleIndexByName.tryGetValue(name, outRef);
		index = outRef[0];
		if (newStyle)
		{
			index = styleCount;
			styles[index].text = name;
			styleIndexByName.addItem(name, index);
			
			// Only the first matching keyword matters; the loop stops once the entry is marked
			// reserved.
			for (String keyword : keywords)
			{
				if (StringHelper.matches(name, keyword, (short)5))
				{
					styles[index].reserved = true;
					break;
				}
			}

			++styleCount;
		}

		++styles[index].uses;
		// Reserved styles are counted in uses but never raise maxStyleUse.
		if ((styles[index].uses > maxStyleUse) && !styles[index].reserved)
			maxStyleUse = styles[index].uses;
	}

	// Copies the record span's raw content to the output unchanged and lets the traversal
	// continue.
	@Override
	protected boolean onStart(RecordRef where, int depth)
	{
		writeRange(where.getStart(), where.getEnd());
		return true;
	}

	// Builds the plain text of a record span for width measurement and stops at the first run of
	// kind 8192, 16384 or 24576. Kind 32768 runs become non-breaking spaces and kind 40960 runs
	// are copied chunk by chunk. Runs of any other kind add no text but are still stepped over.
	private String pushEntry(RecordRef seg)
	{
		long start, end;
		start = seg.getStart();
		end = seg.getEnd();
		TextBuilder txt = new TextBuilder();
		while (start != end)
		{
			TextRope.Cursor cur = super.getContext().recordAt(start).copy();
			int runLen = cur.getLength();
			switch (cur.getKind())
			{
				default:
					break;

				case 8192:
				case 16384:
				case 24576:
					return txt.toString();

				case 32768:
					// Appends one non-breaking space per unit of run length, so a run of length 3
					// gives three.
					for (int i = 0; ; )
					{
						txt.append('\u00a0');
						if (++i == runLen)
							break;
					}

					break;

				case 40960:
				{
					for (int i = 0; ; )
					{
						char[] arr = null;
						int pos = 0;
						int len = 0;
						char[][] arrOut = { arr };
						int[] posOut = { pos };
						int[] lenOut = { len };
						// getChunk returns the array, offset and length through one-element
						// arrays; i moves forward by each chunk length until it reaches the run
						// length.
						cur.getChunk(i,
								arrOut, posOut, lenOut);
						arr = arrOut[0];
						pos = posOut[0];
						len = lenOut[0];
						txt.append(arr, pos, len);
						i += len;

						if (i == runLen)
							break;
					}

					break;
				}
			}

			// The position moves forward by the record's size, not its text length, so the next
			// cursor starts at the next record.
			start += (long)cur.getSize();
		}


		return txt.toString();
	}

	// Turns a sized value into a small integer by type code. Codes 10, 12 and 14 divide the raw
	// value by 8 and then by 10, so 1600 becomes 200 and then 20. Code 15 divides the looked-up
	// width by 10. Every other code gives 0. Because the division truncates, raw values below 80
	// also give 0, and writeRunProperties writes nothing for 0.
	private static int measureIndent(TypedValue v)
	{
		switch (v.getTypeCode())
		{
			case 9:
				return 0;

			case 10:
				return (v.getSpacing() / 8) / 10;

			case 11:
				return 0;

			case 12:
				return (v.getIntValue() / 8) / 10;

			case 13:
				return 0;

			case 14:
				return (v.getIntValue() / 8) / 10;

			case 15:
				return TypedValue.lookupWidth(v.getOrdinal()) / 10;

			case 16:
				return 0;
			default:
				return 0;
		}
	}

	// A leaf record opens a paragraph. If a paragraph is open and this record is its parent's last
	// child, the paragraph is closed again, so a lone last leaf opens and closes in the same call.
	@Override
	protected void visitStepB(RecordRef where, int depth)
	{
		if (where.getFirstChild().isNull())
			openParagraph(where.copy());

		if (paragraphOpen)
		{
			if (RecordRef.same(where, where.getParent().getLastChild()))
			{
				enterNode();
			}
		}
	}

	// Closes any open paragraph before the record's children start; it never stops the traversal.
	@Override
	protected boolean canVisitV(RecordRef where, int depth)
	{
		if (paragraphOpen)
		{
			enterNode();
		}

		return true;
	}

	// Runs once at the start of the document. It picks the encoding, creates the two built-in
	// styles and the grey ColorValue, and fills both tables from the whole tree. Only then does it
	// write the header, the style table, the ColorValue table, the optional name block and the
	// opening of the body. The tables have to be complete before they are written, so
	// collectStyles must stay ahead of writeStyleTable and popEntry.
	@Override
	protected boolean canVisitW(RecordRef where, int depth)
	{
		if (sourceStream != null)
			super.getContext().dump(sourceStream);

		// The checksum is available because begin enabled it. It is the key for both the encoding
		// lookup and the charset lookup; if no encoding is found, the platform default is used.
		int documentKey = super.getContext().getChecksum();
		EncodingProvider[] encOut = { null };
		boolean useDefault = !EncodingLookup.tryGet(documentKey,
			encOut);
		EncodingProvider  enc = encOut[0];
		if (useDefault)
			enc = CodePageUtils.getDefaultEncoding();

		writer.setEncoding(enc);
		if (listener != null)
			listener.onEvent(1, enc);

		int charSetCode = CharsetLookup.getCharset(documentKey);
		// The first built-in style takes the next slot; its index is saved in firstStyle and
		// written into the header.
		styles[styleCount].text = StringDecoder.decode(new byte[] {  });
		styleIndexByName.addItem(styles[styleCount].text, styleCount);
		int firstStyle = styleCount;
		++styleCount;
		// The second built-in style is reserved and becomes defaultStyle, which writeListNumber
		// refers to for unnumbered labels.
		styles[styleCount].text = StringDecoder.decode(new byte[] {  });
		styles[styleCount].reserved = true;
		styleIndexByName.addItem(styles[styleCount].text, styleCount);
		defaultStyle = styleCount;
		++styleCount;
		listOffset = 1;
		// Registered before the tree walk, so the grey value always has slot 0 and is written as
		// index 1 once listOffset is 1.
		registerList(new TypedValue(new ColorValue(192L, 192L, 192L)));
		collectStyles(where.copy());

		writeToken(StringDecoder.decode(new byte[] {  }), true);
		writeToken(StringDecoder.decode(new byte[] {  }), true);
		writeTextWidth(StringDecoder.decode(new byte[] {  }), documentKey);
		writeTextWidth(StringDecoder.decode(new byte[] {  }), firstStyle);

		// Written only when the base traversal reports level 0.
		if (super.getLevel() == 0)
		{
			writeToken(StringDecoder.decode(new byte[] {  }), true);
		}

		writeToken(StringDecoder.decode(new byte[] {  }), true);
		writeStyleTable(charSetCode);
		writeToken(StringDecoder.decode(new byte[] {  }), false);
		writer.endLine(0);
		
		writeToken(StringDecoder.decode(new byte[] {  }), false);
		popEntry();
		writeToken(StringDecoder.decode(new byte[] {  }), false);
		writer.endLine(0);
		
		writer.endLine(0);
		// The name block is written only when the base class has a name.
		if (super.getName() != null)
		{
			writeToken(StringDecoder.decode(new byte[] {  }), false);
			writeToken(super.getName(), false);
			writeToken(StringDecoder.decode(new byte[] {  }), false);
			writer.endLine(0);
		}

		writeToken(StringDecoder.decode(new byte[] {  }), false);
		writer.endLine(0);
		writeToken(StringDecoder.decode(new byte[] {  }), false);
		return true;
	}

	// Writes one delimited token when this record type is entered and lets the traversal continue.
	@Override
	protected boolean canVisitX(RecordRef where, int depth)
	{
		writeToken(StringDecoder.decode(new byte[] {  }), true);
		return true;
	}

	// Writes paragraph-level properties by type code. Code 23 sets alignment; 24 is a length with
	// no limit; 25 is a ColorValue index; 28, 29 and 31 are lengths below 10000. Code 30 is
	// written only for a record without a parent or one that is its parent's first child. If there
	// is no code 23, a default alignment token is written.
	private void writeParagraphProps(RecordRef where)
	{
		boolean hasAlignment = false;
		for (CellFormat pf : where.getProperties())
		{
			switch (pf.getType())
			{
				case 23:
					hasAlignment = true;
					writeJustification(pf.copy());
					break;

				case 24:
					writeValue(StringDecoder.decode(new byte[] {  }), pf.getValue().copy());
					break;

				case 25:
					writeTextWidth(StringDecoder.decode(new byte[] {  }), currentListOrdinal(pf.getValue().copy()));
					break;

				case 28:
					writeValueBelow(StringDecoder.decode(new byte[] {  }), pf.getValue().copy(), 10000);
					break;

				case 29:
					writeValueBelow(StringDecoder.decode(new byte[] {  }), pf.getValue().copy(), 10000);
					break;

				case 30:
					if (where.getParent().isNull() || RecordRef.same(where.getParent().getFirstChild(), where))
					{
						writeValueBelow(StringDecoder.decode(new byte[] {  }),
							pf.getValue().copy(),
							10000);
					}

					break;

				case 31:
					writeValueBelow(StringDecoder.decode(new byte[] {  }), pf.getValue().copy(), 10000);
					break;
			}
		}

		if (!hasAlignment)
			writeToken(StringDecoder.decode(new byte[] {  }), true);
	}

	private void writeValue(String name, TypedValue p)
	{
		writeValueBelow(name, p.copy(), Integer.MAX_VALUE);
	}

	// Writes the value only when it is length-like and its eighths value is below the ceiling;
	// with a ceiling of 10000, a value of 12000 writes nothing.
	private void writeValueBelow(String name, TypedValue p, int ceiling)
	{
		if (!p.isLengthLike())
			return;

		final int inTwips = p.getEighthsInt();
		if (inTwips >= ceiling)
			return;

		writeTextWidth(name, inTwips);
	}

	// Unsigned values 1, 2 and 3 each choose their own token; any other value, including 0, writes
	// the default token.
	private void writeJustification(CellFormat pf)
	{
		switch (pf.getValue().getUnsignedValue())
		{
			case 1:
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				return;

			case 2:
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				return;

			case 3:
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				return;
			default:
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				return;
		}
	}

	// Writes the cell-level properties of one child. It returns code 36 in indent[0] and code 37
	// in carry[0]; both are reset to the default first, so missing properties come back nil.
	// Lengths for codes 32 to 35 are written only below 4000, each followed by a token. If the
	// child has no code 25 of its own, the parent's value is used, or failing that the
	// grandparent's.
	private void applyRunProps(RecordRef seg,
			TypedValue[] indent, TypedValue[] carry)
	{
		boolean pictured = false;
		TypedValue.defaultValue.copyTo(indent[0]);
		TypedValue.defaultValue.copyTo(carry[0]);

		for (CellFormat pf : seg.getProperties())
		{
			switch (pf.getType())
			{
				case 25:
				{
					writeTextWidth(StringDecoder.decode(new byte[] {  }), currentListOrdinal(pf.getValue().copy()));
					pictured = true;
					break;
				}

				case 26:
				{
					if (pf.getValue().getUnsignedValue() == 2)
					{
						writeToken(StringDecoder.decode(new byte[] {  }), true);
					}

					break;
				}

				case 32:
				{
					TypedValue pv = pf.getValue();
					if ((pv.isLengthLike() && (pv.getEighthsInt() < 4000)))
					{
						writeTextWidth(StringDecoder.decode(new byte[] {  }),
							pv.getEighthsInt());
						writeToken(StringDecoder.decode(new byte[] {  }), true);
					}

					break;
				}

				case 33:
				case 34:
				{
					TypedValue pv = pf.getValue();
					if ((pv.isLengthLike() && (pv.getEighthsInt() < 4000)))
					{
						writeTextWidth(StringDecoder.decode(new byte[] {  }),
							pv.getEighthsInt());
						writeToken(StringDecoder.decode(new byte[] {  }), true);
					}

					break;
				}

				case 35:
				{
					TypedValue pv = pf.getValue();
					if ((pv.isLengthLike() && (pv.getEighthsInt() < 4000)))
					{
						writeTextWidth(StringDecoder.decode(new byte[] {  }),
							pv.getEighthsInt());
						writeToken(StringDecoder.decode(new byte[] {  }), true);
					}

					break;
				}

				case 36:
					pf.getValue().copyTo(indent[0]);
					break;

				case 37:
					pf.getValue().copyTo(carry[0]);
					break;
			}
		}

		// Only a code 25 on the child itself sets this flag, so the fallback below runs only
		// without one.
		if (pictured)
			return;

		// fall back to the parent and grandparent nodes
		RecordRef[] no = { seg.getParent(), seg.getParent().getParent() };
		// The parent is checked before the grandparent, and the loop stops at the first non-nil
		// value, so the nearer value wins.
		for (RecordRef h : no)
		{
			final TypedValue id = h.getProperty(25).copy();
			if (!id.isNil())
			{
				writeTextWidth(StringDecoder.decode(new byte[] {  })
					, currentListOrdinal(id.copy()));
				break;
			}
		}
	}

	// Writes the ColorValue table: three numbers for each registered slot, followed by a
	// semicolon. Masking with 4294967295L keeps only the low 32 bits before the cast to int.
	private void popEntry()
	{
		int count;

		count = listCount;
		for (int i = 0; i < count; ++i)
		{
			writeTextWidth(StringDecoder.decode(new byte[] {  })
				, (int)(listEntries[i].getFirstByte() & 4294967295L));
			writeTextWidth(StringDecoder.decode(new byte[] {  })
				, (int)(listEntries[i].getSecondByte() & 4294967295L));
			writeTextWidth(StringDecoder.decode(new byte[] {  })
				, (int)(listEntries[i].getThirdByte() & 4294967295L));
			writeToken(";", false);
		}
	}

	// Writes one entry per style slot: the slot index plus styleOffset, a token, then the charset
	// number (or 2 for reserved entries), then the name with each '&' replaced. When the name ends
	// with a known ending, the entry holds the full name and then a second copy shortened by that
	// ending's length; a 12-character name with a 4-character ending gives a second copy of 8
	// characters.
	private void writeStyleTable(int charset)
	{
		for (int index = 0; index < styleCount; ++index)
		{
			writeTextWidth(StringDecoder.decode(new byte[] {  }), index + styleOffset);
			writeToken(StringDecoder.decode(new byte[] {  }), true);
			if (!styles[index].reserved)
			{
				writeTextWidth(StringDecoder.decode(new byte[] {  }), charset);
			}
			else
			{
				writeTextWidth(StringDecoder.decode(new byte[] {  }), 2);
			}

			String s = styles[index].text;
			if (StringHelper.indexOf(s, '&') >= 0)
				s = StringHelper.replace(s, "&",
						StringDecoder.decode(new byte[] {  }));

			int len = 0;
			int[] lenOut = { len };
			boolean pictured = stripKnownPrefix(s, lenOut);
			len = lenOut[0];
			if (pictured)
			{
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeEscaped(s);
				writeToken(";}", false);
				writeEscapedRange(s, 0, len);
				writeToken(";}", false);
			}
			else
			{
				writeEscaped(s);
				writeToken(";}", false);
			}
		}
	}

	// Climbs from the record to the nearest kind-16 ancestor and notes whether any kind-6 record
	// on the way has a previous sibling. If that ancestor is first or last among its siblings, its
	// parent's code 30 or 31 spacing is written. It then writes an indent of levelDepth times 600,
	// so depth 2 gives 1200, and a label. Depth 1 with kind 2 gets a numbered label with a hanging
	// indent of -360; everything else gets a -240 label that uses the default style. When
	// hasPrevious is set, only two tokens are written instead of the label group.
	private void writeListNumber(RecordRef seg)
	{
		boolean hasPrevious = false;
		while (!seg.isNull() && (seg.getKind() != 16))
		{
			if ((seg.getKind() == 6) && !seg.getPreviousSibling().isNull())
				hasPrevious = true;

			// seg is overwritten in place as the walk climbs; openParagraph passes a copy, so its
			// own reference is unchanged.
			seg.getParent().copyTo(seg);
		}

		if (!seg.isNull())
		{
			boolean first = RecordRef.isSameAs(seg, seg.getParent().getFirstChild());
			boolean last = RecordRef.isSameAs(seg, seg.getParent().getLastChild());
			seg.getParent().copyTo(seg);
			if (!seg.isNull())
			{
				if (first)
					writeValue(StringDecoder.decode(new byte[] {  }), seg.getProperty(30).copy());

				if (last)
					writeValue(StringDecoder.decode(new byte[] {  }), seg.getProperty(31).copy());
			}
		}

		writeTextWidth(StringDecoder.decode(new byte[] {  }), levelDepth * 600);
		if ((levelDepth == 1) && (levels[levelDepth - 1].kind == 2))
		{
			writeTextWidth(StringDecoder.decode(new byte[] {  }), -360);
			if (hasPrevious)
			{
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
			}
			else
			{
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				String number = ShortHelper.format(levels[levelDepth - 1].counter);
				writeEscaped(number);
				writeToken(". ", false);
				// Single-digit numbers get an extra space, so "3. " and "12. " take up the same
				// number of characters.
				if (number.length() == 1)
					writeToken(" ", false);

				writeToken("}", false);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeTextWidth(StringDecoder.decode(new byte[] {  }), levels[levelDepth - 1].counter);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), false);
			}
		}
		else
		{
			writeTextWidth(StringDecoder.decode(new byte[] {  }), -240);
			if (hasPrevious)
			{
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
			}
			else
			{
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), false);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeTextWidth(StringDecoder.decode(new byte[] {  }), styleOffset + defaultStyle);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeToken(StringDecoder.decode(new byte[] {  }), false);
			}
		}
	}

	// Closes any open paragraph, counting 2 characters, then starts a new block with its fixed
	// tokens and adds 36 to charCount.
	@Override
	protected void visitStepA(RecordRef where, int depth)
	{
		if (paragraphOpen)
		{
			writeToken(StringDecoder.decode(new byte[] {  }), false);
			charCount += 2;
			writer.endLine(0);
			paragraphOpen = false;
		}

		advance();
		writeToken(StringDecoder.decode(new byte[] {  }), true);
		writeToken(StringDecoder.decode(new byte[] {  }), false);
		charCount += 36;
		writer.endLine(0);
	}

	// Writes the closing token and a line break, then flushes the writer, so output is complete
	// when this returns.
	@Override
	protected void visitStepC(RecordRef where, int depth)
	{
		writeToken(StringDecoder.decode(new byte[] {  }), false);
		writer.endLine(0);
		writer.flush();
	}

	// Closes an open paragraph the same way canVisitV does.
	@Override
	protected boolean canVisitD(RecordRef where, int depth)
	{
		canVisitV(where.copy(), depth);
		return true;
	}

	// Closes two groups at once.
	@Override
	protected void visitStepD(RecordRef where, int depth)
	{
		writeToken("}}", false);
	}

	// Handled exactly as visitStepB.
	@Override
	protected void visitStepE(RecordRef where, int depth)
	{
		visitStepB(where.copy(), depth);
	}

	// Closes what canVisitF opened. With code 46 it closes two groups and counts the title length
	// plus 2. With code 48, a title that differs from a fixed string is written escaped in its own
	// group. If the next sibling has kind 6, 15, 7 or 22, visitStepB may open or close a
	// paragraph. Finally it clears skipParagraph.
	@Override
	protected void visitStepG(RecordRef where, int depth)
	{
		final TypedValue id = where.getProperty(46).copy();
		if (!id.isNil())
		{
			writeToken("}}", false);
			String txt = super.getContext().tagOf(id.copy()).getTitle();
			charCount += txt.length() + 2;
		}

		where.getProperty(48).copyTo(id);
		if (!id.isNil())
		{
			String txt = super.getContext().tagOf(id.copy()).getTitle();
			if (!StringDecoder.decode(new byte[] {  }).equals(txt))
			{
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				writeEscaped(txt);
				writeToken("}}", false);
			}
		}

		RecordRef sibling = where.getNextSibling().copy();
		if (!sibling.isNull())
		{
			if ((sibling.getKind() == 6) || (sibling.getKind() == 15)
						|| (sibling.getKind() == 7) || (sibling.getKind() == 22))
				visitStepB(where.copy(), depth);
		}

		skipParagraph = false;
	}

	// Sets skipParagraph, then handles two optional properties. A code 48 title is written in a
	// group, with a fixed string in front unless its first character is special. A code 46 title
	// opens a paragraph if needed and starts a link whose target is quoted. The run properties of
	// the record follow.
	@Override
	protected boolean canVisitF(RecordRef where, int depth)
	{
		final TypedValue[] id = { TypedValue.defaultValue.copy() };
		skipParagraph = true;
		(id)[0] = where.getProperty(48).copy();
		if (!id[0].isNil())
		{
			String txt;
			txt = super.getContext().tagOf(id[0].copy()).getTitle();
			if (!StringDecoder.decode(new byte[] {  }).equals(txt))
			{
				writeToken(StringDecoder.decode(new byte[] {  }), true);
				if (!CharHelper.isSpecial(txt.charAt(0)))
				{
					writeEscaped(StringDecoder.decode(new byte[] {  }));
				}

				writeEscaped(txt);
				writeToken("}", false);
			}
		}

		where.getProperty(46).copyTo(id[0]);
		if (!id[0].isNil())
		{
			if (!paragraphOpen)
				openParagraph(where.copy());
			
			if (!where.getFirstChild().isNull() && (where.getFirstChild().getKind() == 6))
			{
				if (!where.getFirstChild().getFirstChild().isNull())
				{
					writeToken(StringDecoder.decode(new byte[] {  }), false);
				}
			}
			
			writeToken(StringDecoder.decode(new byte[] {  }), false);
			String txt;
			txt = super.getContext().tagOf(id[0].copy()).getTitle();
			boolean bookmark = false;
			// A title starting with '#' is treated as a bookmark. For "#top", the 't' is tested
			// with isSpecial: if it is not special, a fixed string is put in front of "top";
			// otherwise just "top" is used. A lone "#" becomes empty, and the bookmark branch
			// below writes its fixed token.
			if (txt.charAt(0) == '#')
			{
				writeToken(StringDecoder.decode(new byte[] {  }), false);
				if (txt.length() > 1)
				{
					if (!CharHelper.isSpecial(txt.charAt(1)))
					{
						txt = StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {  }),
								StringHelper.substring(txt, 1) });
					}
					else
					{
						txt = StringHelper.substring(txt, 1);
					}
				}
				else
				{
					txt = StringHelper.empty;
				}

				bookmark = true;
			}

			writeToken("\"", false);
			// For a link that is not a bookmark and whose first child has kind 7, an empty target
			// is written instead of the title.
			if (!bookmark && !where.getFirstChild().isNull()
						&& (where.getFirstChild().getKind() == 7))
			{
				writeToken(StringHelper.empty, false);
			}
			else if (txt.length() != 0)
			{
				String fixedName = StringHelper.replace(txt, StringDecoder.decode(new byte[] {  }),
						StringDecoder.decode(new byte[] {  }));
				writeText(fixedName);
			}
			else if (bookmark)
			{
				writeToken(StringDecoder.decode(new byte[] {  }), false);
			}
			else
			{
				writeToken(StringDecoder.decode(new byte[] {  }), false);
			}

			if (!where.getFirstChild().isNull() && (where.getFirstChild().getKind() != 7))
			{
				writeToken(StringDecoder.decode(new byte[] {  }), true);
			}

			writeRunProperties(where.copy());
		}

		return true;
	}

	// Closes an open paragraph, then makes room for one more level. The array starts at 8 slots,
	// and when levelDepth reaches its length it grows to twice the size (8 to 16), keeping the
	// first levelDepth entries. The new slot is reset to kind 1 and counter 1, then code 42
	// overrides the kind and code 43 the counter.
	@Override
	protected boolean canVisitH(RecordRef where, int depth)
	{
		if (paragraphOpen)
		{
			enterNode();
		}

		if (levels == null)
			levels = (LevelState[]) Array.unboxing(Array.createInstance(TypeHelper.typeOf(LevelState.class), 8));
		else if (levels.length == levelDepth)
		{
			LevelState[] copy = (LevelState[]) Array.unboxing(Array.createInstance(TypeHelper.typeOf(LevelState.class),
					Array.boxing(levels).getLength() * 2));
			Array.copy(Array.boxing(levels), 0, Array.boxing(copy), 0, levelDepth);
			levels = copy;
		}

		// -1 is what canVisitI leaves at depth 0; turning it back into 0 keeps the index below
		// from being -1.
		if (levelDepth == -1)
			levelDepth = 0;

		levels[levelDepth].reset();
		final TypedValue count = where.getProperty(42).copy();
		if (!count.isNil())
			levels[levelDepth].kind = (byte)count.getUnsignedValue();

		where.getProperty(43).copyTo(count);
		if (!count.isNil())
			levels[levelDepth].counter = (short)count.getCharCount();

		++levelDepth;
		return true;
	}

	// Closes an open paragraph; when no level is active, it marks levelDepth as -1.
	@Override
	protected boolean canVisitI(RecordRef where, int depth)
	{
		if (paragraphOpen)
		{
			enterNode();
		}

		if (levelDepth == 0)
			levelDepth = -1;

		return true;
	}

	// Removes one level from the count.
	@Override
	protected void visitStepI(RecordRef where, int depth)
	{
		--levelDepth;
	}

	// Like visitStepB, except that any open paragraph is always closed. It then adds one to the
	// innermost level's counter, so the next label shows the next number (1 becomes 2). At depth 0
	// or below, levelDepth is reset to 0.
	@Override
	protected void visitStepJ(RecordRef where, int depth)
	{
		if (where.getFirstChild().isNull())
			openParagraph(where.copy());

		if (paragraphOpen)
		{
			enterNode();
		}

		if (levelDepth > 0)
			++levels[levelDepth - 1].counter;
		else
			levelDepth = 0;
	}

	// Pushes a ListFrame carrying the record's own edge flags, closes an open paragraph and
	// deepens indentLevel; visitStepO undoes all of this.
	@Override
	protected boolean canVisitN(RecordRef where, int depth)
	{
		ListFrame frame = new ListFrame();
		frame.flags = countListFlags(where.copy());
		listStates.push(frame);
		if (paragraphOpen)
		{
			enterNode();
		}

		++indentLevel;
		return true;
	}

	// The closing token is written only when the outermost frame is left, that is while
	// indentLevel is still 1.
	@Override
	protected void visitStepO(RecordRef where, int depth)
	{
		listStates.pop();
		if (indentLevel < 2)
		{
			writeToken(StringDecoder.decode(new byte[] {  }), true);
		}

		--indentLevel;
	}

	// Closes an open paragraph the same way canVisitV does.
	@Override
	protected boolean canVisitO(RecordRef where, int depth)
	{
		canVisitV(where.copy(), depth);
		return true;
	}

	// Handled exactly as visitStepB.
	@Override
	protected void visitStepP(RecordRef where, int depth)
	{
		visitStepB(where.copy(), depth);
	}

	// Adds 5 to charCount and writes nothing.
	@Override
	protected boolean canVisitP(RecordRef where, int depth)
	{
		charCount += 5;
		return true;
	}

	// Pushes the width space and child widths for this record. In the outermost frame the item
	// definition is written here, before the content; nested frames write it in visitStepS after
	// the content.
	@Override
	protected boolean canVisitR(RecordRef where, int depth)
	{
		pushListState(where.copy());
		if (indentLevel == 1)
			writeListItem(where.copy(), depth);

		return true;
	}

	// Pops the width of the child that is ending, which pushListState left on top in reverse
	// order. If the child never opened a paragraph, a paragraph start and its properties are
	// written so the child is still output. The closing token depends on nesting, and
	// paragraphOpen is cleared either way.
	@Override
	protected void visitStepQ(RecordRef where, int depth)
	{
		pendingIndents.removeAt(pendingIndents.size() - 1);
		if (!paragraphOpen)
		{
			advance();
			writeParagraphProps(where.copy());
		}

		if (indentLevel > 1)
		{
			writeToken(StringDecoder.decode(new byte[] {  }), false);
		}
		else
		{
			writeToken(StringDecoder.decode(new byte[] {  }), true);
		}

		++charCount;
		paragraphOpen = false;
	}

	// Nested frames write their item definition after the content, between fixed tokens. The final
	// removal takes away the localGap pushed by pushListState, leaving pendingIndents as it was
	// before canVisitR.
	@Override
	protected void visitStepS(RecordRef where, int depth)
	{
		advance();
		if (indentLevel > 1)
		{
			writeToken(StringDecoder.decode(new byte[] {  })
				, true);
			writeListItem(where.copy(), depth);
			writeToken(StringDecoder.decode(new byte[] {  }), false);
			charCount += 2;
			writer.endLine(0);
		}
		else
		{
			writeToken(StringDecoder.decode(new byte[] {  }), false);
			charCount += 2;
			writer.endLine(0);
		}

		pendingIndents.removeAt(pendingIndents.size() - 1);
	}

	// Runs under a kind-4 parent are skipped here and in visitStepT, so braces stay balanced.
	// Other runs open a paragraph if needed and a group holding their run properties.
	@Override
	protected boolean canVisitS(RecordRef where, int depth)
	{
		if (where.getParent().getKind() == 4)
			return true;

		if (!paragraphOpen)
			openParagraph(where.copy());
		
		writeToken("{", false);
		writeRunProperties(where.copy());

		return true;
	}

	@Override
	protected void visitStepT(RecordRef where, int depth)
	{
		if (where.getParent().getKind() != 4)
		{
			writeToken("}", false);
		}
	}

	// Gathers codes 36 (left), 37 (right) and 49 (name). If the validator accepts the name at the
	// current charCount, a single token is written and 1 is counted. Otherwise only point or
	// eighth sizes are kept, and zero sizes become 1 at scale 8. A block using listOffset as its
	// index is written, with the name wrapped when present.
	@Override
	protected void visitStepBB(RecordRef where, int depth)
	{
		if (!paragraphOpen)
			openParagraph(where.copy());

		final TypedValue left = TypedValue.defaultValue.copy();
		final TypedValue right = TypedValue.defaultValue.copy();
		final TypedValue uid = TypedValue.defaultValue.copy();
		for (CellFormat pf : where.getProperties())
		{
			switch (pf.getType())
			{
				case 36:
					pf.getValue().copyTo(left);
					break;

				case 37:
					pf.getValue().copyTo(right);
					break;

				case 49:
					pf.getValue().copyTo(uid);
					break;
			}
		}

		String bookmarkName = null;
		if (!uid.isNil())
		{
			bookmarkName = super.getContext().tagOf(uid.copy()).getTitle();
		}

		boolean useHandler = false;
		if ((hyperlinkFilter != null) && (bookmarkName != null))
			useHandler = hyperlinkFilter.validate(bookmarkName, charCount);

		if (useHandler)
		{
			writeToken(StringDecoder.decode(new byte[] {  }), false);
			++charCount;
		}
		else
		{
			boolean valid;
			if (!left.isNil()
						&& (left.isPoints()
								|| left.isEighths()))
			{
				if (left.getEighthsInt() == 0)
					left.setScaled((short)8, 1.0F);
			}
			else
			{
				TypedValue.defaultValue.copyTo(left);
			}

			if (!right.isNil()
						&& (right.isPoints()
								|| right.isEighths()))
			{
				if (right.getEighthsInt() == 0)
					right.setScaled((short)8, 1.0F);
			}
			else
			{
				TypedValue.defaultValue.copyTo(right);
			}

			if (bookmarkName != null)
			{
				writeToken(StringDecoder.decode(new byte[] {  }), false);
				writeText(bookmarkName);
				writeToken(StringDecoder.decode(new byte[] {  }), true);
			}

			writeToken(StringDecoder.decode(new byte[] {  }), false);
			writeToken("}", false);
			
			writeToken(StringDecoder.decode(new byte[] {  }), true);
			
			writeTextWidth(StringDecoder.decode(new byte[] {  }), listOffset);
			
			writeToken(StringDecoder.decode(new byte[] {  }), true);
			
			writeTextWidth(StringDecoder.decode(new byte[] {  }), listOffset);
			
			writeToken(StringDecoder.decode(new byte[] {  }), true);
			writeTextWidth(StringDecoder.decode(new byte[] {  }), listOffset);
			writeToken(StringDecoder.decode(new byte[] {  }), true);
			writeTextWidth(StringDecoder.decode(new byte[] {  }), listOffset);
			if (!left.isNil())
				writeTextWidth(StringDecoder.decode(new byte[] {  }), left.getEighthsInt());

			if (!right.isNil())
				writeTextWidth(StringDecoder.decode(new byte[] {  }), right.getEighthsInt());

			writeToken(StringDecoder.decode(new byte[] {  }), false);
			writeText((bookmarkName == null) ? "" : bookmarkName);
			writeToken(StringDecoder.decode(new byte[] {  }), false);

			if (bookmarkName != null)
			{
				writeToken("}}", false);
			}

			// The name is counted only when each given size is at least 8 pixels; a left size of 6
			// pixels leaves charCount unchanged.
			valid = (right.isNil() || (right.getPixelsInt() >= 8)) && (left.isNil() || (left.getPixelsInt() >= 8));
			if ((bookmarkName != null) && valid)
				charCount += bookmarkName.length() + 2;
		}

		RecordRef sibling = where.getNextSibling().copy();
		if (!sibling.isNull())
		{
			if ((sibling.getKind() == 6) || (sibling.getKind() == 15)
						|| (sibling.getKind() == 7) || (sibling.getKind() == 22))
				visitStepB(where.copy(), depth);
		}
	}

	// True only while the writer is open and its writer still has pending output.
	@Override
	public final boolean canEnterContent()
	{
		return isOpen && writer.hasPending();
	}

	// Finishes the writer's output and marks this writer closed.
	@Override
	public final void dispatchCurrent()
	{
		writer.finish();
		isOpen = false;
	}

	// Resets the writer, then the base traversal, then the nesting counters, the paragraph flag
	// and the style and ColorValue dictionaries.
	@Override
	public final void restart()
	{
		writer.restart();
		super.restart();
		indentLevel = 0;
		levelDepth = 0;
		paragraphOpen = false;
		styleIndexByName.clear();
		listIndexById.clear();
		styleCount = 0;
		isOpen = false;
	}

	// Counts the record and all of its following siblings; a null start gives 0. The count is the
	// key into levelWidths.
	private int countSiblings(RecordRef seg)
	{
		int count = 0;

		while (!seg.isNull())
		{
			++count;
			seg.getNextSibling().copyTo(seg);
		}

		return count;
	}

	// Checks the ending list in order, using comparison mode 5. The first ending that is strictly
	// shorter than the text and matches its end sets len to the text length minus the ending's
	// length and returns true. If none matches, len stays at the full length and false is
	// returned. The outer loop runs only once.
	private static boolean stripKnownPrefix(String text, int[] len)
	{
		for (len[0] = text.length(); true; )
		{
			for (int i = 0; i < knownPrefixes.length; ++i)
			{
				if ((knownPrefixes[i].length() < text.length())
							&& StringHelper.endsWith(text, knownPrefixes[i], (short)5))
				{
					len[0] = text.length() - knownPrefixes[i].length();
					return true;
				}
			}

			return false;
		}
	}

	// Scans only the record's own properties; if the key occurs more than once, the last one wins.
	// A null list or no match gives the default value.
	private static TypedValue findOperand(RecordRef src, int key)
	{
		TypedValue pv = TypedValue.defaultValue.copy();
		if (src.getOwnProperties() == null)
			return pv;

		for (CellFormat p : src.getOwnProperties())
		{
			if (p.getType() == key)
				p.getValue().copyTo(pv);
		}

		return pv;
	}

	// Works out one width per sibling, starting at seg. A percent width is innerSpace times
	// getTwips/10000, over 100: 500000 gives 50, and 9170*50/100 gives 4585. Point or eighth
	// widths are used as they are and can grow to fit a text first child. Each width is capped by
	// the space that remains. The leftover space goes to zero-width entries, or to all entries if
	// none is zero.
	private List<Integer> computeWidths(RecordRef seg, int innerSpace)
	{
		List<Integer> unassigned = new List<Integer>();
		List<Integer> result = new List<Integer>();

		int remaining, total;
		remaining = innerSpace;
		while (!seg.isNull())
		{
			final TypedValue wv = findOperand(seg.copy(), 36)
				.copy();
			int w = 0;
			if (!wv.isNil())
			{
				if (wv.isPercent())
					w = innerSpace * (wv.getTwips() / 10000) / 100;
				else if (wv.isPoints() || wv.isEighths())
					w = wv.getEighthsInt();

				if (!seg.getFirstChild().isNull()
							&& seg.getFirstChild().isText())
				{
					int[] bonusOut = { w };
					adjustWidth(seg.getFirstChild().copy(), bonusOut);
					w = bonusOut[0];
				}
			}

			total = IntMath.min(w, remaining);
			remaining -= total;
			if (total == 0)
				unassigned.addItem(result.size());

			result.addItem(total);
			seg.getNextSibling().copyTo(seg);
		}

		// Returning early on an empty list keeps the divisor below from ever being zero.
		if (result.size() == 0)
			return result;

		boolean divideOutliers = unassigned.size() > 0;
		// For example, with innerSpace 9170 and widths [3000, none, none], 6170 is left; each of
		// the two empty entries gets 3085, giving [3000, 3085, 3085]. Any remainder from the
		// division is dropped.
		int slop = remaining / (divideOutliers ? unassigned.size() : result.size());
		for (int i = 0; i < result.size(); ++i)
		{
			if ((divideOutliers && (result.get_Item(i) == 0)) || !divideOutliers)
				result.set_Item(i, result.get_Item(i) + slop);
		}

		return result;
	}

	// Raises wLeft to at least the width of the record's text. The factor per character comes from
	// code 21: 15 when it is missing or of another kind, pixels/1.33 for eighths, or the looked-up
	// width divided by 16 for lines. Three characters with no wide ones measure 27, and 27 times
	// 15 is 405.
	private void adjustWidth(RecordRef list, int[] wLeft)
	{
		int fletch;
		final TypedValue spacing = findOperand(list.copy(), 21)
			.copy();
		if (spacing.isNil())
		{
			fletch = 15;
		}
		else if (spacing.isEighths())
		{
			fletch = TypeHelper.castToInt(Double.valueOf(spacing.getPixelsInt() / 1.33), 14);
		}
		else if (spacing.isLines())
		{
			fletch = TypedValue.lookupWidth(spacing.getOrdinal()) / 16;
		}
		else
		{
			fletch = 15;
		}

		int inset = measureText(pushEntry(list.copy())) * fletch;
		wLeft[0] = IntMath.max(wLeft[0], inset);
	}

	// Counts 18 for wide characters and 9 for every other character, so narrow and ordinary
	// characters weigh the same.
	private static int measureText(String t)
	{
		int width = 0;

		for (int i = 0; i < t.length(); ++i)
		{
			char c = t.charAt(i);
			if (CharHelper.isNarrow(c))
				width += 9;
			else if (CharHelper.isWide(c))
				width += 18;
			else
				width += 9;
		}

		return width;
	}

	// Takes the available width from the top of pendingIndents, or 9240 in the outermost frame,
	// and subtracts 70, so the outermost value is 9170. A percent width on the parent scales this
	// only when nested. localGap is pushed, the child widths are computed, and those widths are
	// pushed in reverse so the first child's width ends up on top.
	private void pushListState(RecordRef frame)
	{
		int baseIndent = (pendingIndents.size() > 0) ? pendingIndents.get_Item(pendingIndents.size() - 1).intValue()
			: 9240;
		int localGap = baseIndent - 70;
		for (CellFormat p : frame.getParent().getProperties())
		{
			if ((p.getType() == 36) && p.getValue().isPercent() && (pendingIndents.size() > 0))
			{
				localGap = TypeHelper.castToInt(Float.valueOf((localGap * p.getValue().getPercentFloat()) / 100.0F), 13);
			}
		}

		pendingIndents.addItem(localGap);
		List<Integer> e = computeWidths
				(frame.getFirstChild().copy(), localGap);
		ListFrame top = listStates.peek();
		// Widths are cached in the current frame by child count, so every later record with the
		// same count reuses the widths of the first one.
		if (!top.levelWidths.containsKey(e.size()))
		{
			top.levelWidths.set_Item(e.size(), e);
		}
		else
		{
			e = top.levelWidths.get_Item(e.size());
		}

		for (int i = e.size() - 1; i >= 0; --i)
		{
			pendingIndents.addItem(e.get_Item(i));
		}
	}

	// A stack of available widths shared by pushListState, visitStepQ and visitStepS; each
	// canVisitR push must be matched by their removals.
	private final List<Integer> pendingIndents = new List<Integer>();
	// Holds one ListFrame per active canVisitN; pushListState and writeListLevels read the top
	// frame.
	private final ObjectStack<ListFrame> listStates = new ObjectStack<ListFrame>();

	// levelWidths caches width lists by child count; flags holds the four edge bits from
	// countListFlags.
	private static class ListFrame
	{
		public final Dictionary<Integer, List<Integer>> levelWidths = new Dictionary<Integer, List<Integer>>();
		public int flags;
	}

	// Writes the opening token, then stops if the record has no children. Otherwise it writes the
	// parent's ColorValue index (25) and a flag (11), then the record's own index (25) and a point
	// or eighth length (37), and finally one definition per child.
	private void writeListItem(RecordRef seg, int mask)
	{
		writeToken(StringDecoder.decode(new byte[] {  }), true);
		if (seg.getFirstChild().isNull())
			return;

		for (CellFormat p : seg.getParent().getProperties())
		{
			switch (p.getType())
			{
				case 25:
					writeTextWidth(StringDecoder.decode(new byte[] {  }), currentListOrdinal(p.getValue().copy()));
					break;

				case 11:
					if (p.getValue().hasValue())
						writeToken(StringDecoder.decode(new byte[] {  }) ,
							true);

					break;
			}
		}

		for (CellFormat p : seg.getProperties())
		{
			switch (p.getType())
			{
				case 25:
					writeTextWidth(StringDecoder.decode(new byte[] {  }), currentListOrdinal(p.getValue().copy()));
					break;
				
				case 37:
					if (p.getValue().isPoints() || p.getValue().isEighths())
						writeTextWidth(StringDecoder.decode(new byte[] {  })
								, p.getValue().getEighthsInt());

					break;
			}
		}

		writeListLevels(seg.copy());
	}

	// Works through the children in order and adds each cached width to a running position, so
	// widths [3000, 3085, 3085] give positions 3000, 6085 and 9170. Each child's run properties
	// and edge flags are written before its position. The widths must already be cached for this
	// child count, which pushListState ensures.
	private void writeListLevels(RecordRef seg)
	{
		int count = countSiblings(seg.getFirstChild().copy());
		ListFrame frame = listStates.peek();
		List<Integer> widths = frame.levelWidths.get_Item(count);
		RecordRef sub = seg.getFirstChild().copy();
		int index = 0;
		int position = 0;
		while (!sub.isNull())
		{
			TypedValue operand = new TypedValue();
			TypedValue carried = new TypedValue();
			final TypedValue[] shear = { operand };
			final TypedValue[] indent = { carried };
			applyRunProps(sub.copy(), shear, indent);
			shear[0].copyTo(operand);
			indent[0].copyTo(carried);
			// This extra block applies only to a single child with a right value (code 37) and no
			// children of its own.
			if ((widths.size() == 1) && !carried.isNil()
						&& sub.getFirstChild().isNull())
			{
				writeTextWidth(StringDecoder.decode(new byte[] {  }), 4);
				if (carried.isEighths())
					writeTextWidth(StringDecoder.decode(new byte[] {  }),
							carried.getEighthsInt());
				else if (carried.isPoints())
					writeTextWidth(StringDecoder.decode(new byte[] {  }),
							carried.getLinesInt());
			}

			position += widths.get_Item(index);
			int flags = computeFlags(seg.copy(), frame, sub.copy());
			writeFlags(flags);

			writeTextWidth(StringDecoder.decode(new byte[] {  }), position);
			sub.getNextSibling().copyTo(sub);
			++index;
		}
	}

	// Starts from the child's own flags and adds the frame's flags only at the edges: bit 1 when
	// the record is first, 2 when it is last, 4 when the child is first and 8 when the child is
	// last. With frame flags 15, the first child of a middle record gains only bit 4.
	private int computeFlags(RecordRef parent, ListFrame top, RecordRef sub)
	{
		int flags;
		flags = countListFlags(sub.copy());
		if (parent.getPreviousSibling().isNull())
			flags |= top.flags & 1;

		if (parent.getNextSibling().isNull())
			flags |= top.flags & 2;

		if (sub.getPreviousSibling().isNull())
			flags |= top.flags & 4;

		if (sub.getNextSibling().isNull())
			flags |= top.flags & 8;

		return flags;
	}

	// Each set bit writes one token, tested in the order 1, 4, 2, 8.
	private void writeFlags(int flags)
	{
		String z;
		z = StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  }), "30",
				StringDecoder.decode(new byte[] {  }), "30", StringDecoder.decode(new byte[] {  }), "30",
				StringDecoder.decode(new byte[] {  }), "30" });
		if ((flags & 1) == 1)
		{
			writeToken(StringHelper.concat(new String[] {  }), true);
		}

		if ((flags & 4) == 4)
		{
			writeToken(StringHelper.concat(new String[] {  }), true);
		}

		if ((flags & 2) == 2)
		{
			writeToken(StringHelper.concat(new String[] {  }), true);
		}

		if ((flags & 8) == 8)
		{
			writeToken(StringHelper.concat(new String[] {  }), true);
		}
	}

	// Always writes a paragraph-start token. Inside a frame it adds a second token, and below the
	// outermost frame it also writes indentLevel as a number.
	private void advance()
	{
		writeToken(StringDecoder.decode(new byte[] {  }), true);
		if (indentLevel <= 0)
			return;

		writeToken(StringDecoder.decode(new byte[] {  }), true);
		if (indentLevel > 1)
		{
			writeTextWidth(StringDecoder.decode(new byte[] {  }), indentLevel);
		}
	}

	// Writes run properties by type code. Codes 2 to 7 and 11 each choose between two tokens using
	// hasValue. Code 17 writes a character count. Codes 18 and 20 write ColorValue indexes. Code
	// 21 writes a size from measureIndent, skipped when it is 0. Code 22 writes the style index,
	// and reserved styles write it twice with a token in between.
	private void writeRunProperties(RecordRef seg)
	{
		for (CellFormat pf : seg.getProperties())
		{
			switch (pf.getType())
			{
				case 2:
					writeToken(pf.getValue().hasValue()
									? StringDecoder.decode(new byte[] {  })
									: StringDecoder.decode(new byte[] {  }), true);
					break;

				case 3:
					writeToken(pf.getValue().hasValue() ? StringDecoder.decode(new byte[] {  })
									: StringDecoder.decode(new byte[] {  }), true);
					break;

				case 4:
					writeToken(pf.getValue().hasValue()
									? StringDecoder.decode(new byte[] {  })
									: StringDecoder.decode(new byte[] {  }), true);
					break;

				case 5:
					writeToken(pf.getValue().hasValue() ? StringDecoder.decode(new byte[] {  })
									: StringDecoder.decode(new byte[] {  }), true);
					break;

				case 6:
					writeToken(pf.getValue().hasValue() ? StringDecoder.decode(new byte[] {  })
									: StringDecoder.decode(new byte[] {  }), true);
					break;

				case 7:
					writeToken(pf.getValue().hasValue() ? StringDecoder.decode(new byte[] {  })
									: StringDecoder.decode(new byte[] {  }), true);
					break;

				case 11:
					writeToken(pf.getValue().hasValue() ? StringDecoder.decode(new byte[] {  })
									: StringDecoder.decode(new byte[] {  }), true);
					break;

				case 17:
					writeTextWidth(StringDecoder.decode(new byte[] {  }), pf.getValue().getCharCount());
					break;

				case 18:
				{
					int pos;
					// nextListOrdinal is called even for records that are not text, so
					// lastListIndex follows every code 18 value.
					pos = nextListOrdinal(pf.getValue().copy());
					if (seg.isText())
					{
						writeTextWidth(StringDecoder.decode(new byte[] {  }), pos);
					}

					break;
				}

				case 20:
					writeTextWidth(StringDecoder.decode(new byte[] {  }), currentListOrdinal(pf.getValue().copy()));
					break;

				case 21:
				{
					int indent = measureIndent(pf.getValue().copy());
					if (indent != 0)
					{
						writeTextWidth(StringDecoder.decode(new byte[] {  }),
							indent);
					}

					break;
				}

				case 22:
				{
					boolean[] resrvOut = { false };
					int idx = styleIndexOf(pf.getValue().copy(), resrvOut);
					boolean resrv = resrvOut[0];
					if (resrv)
					{
						writeTextWidth(StringDecoder.decode(new byte[] {  }), idx);
						writeToken(StringDecoder.decode(new byte[] {  }), true);
					}

					writeTextWidth(StringDecoder.decode(new byte[] {  }), idx);
					break;
				}
			}
		}
	}

	// Returns the table index (slot plus listOffset) only when it differs from the last index
	// handed out, so slot 2 gives 3 the first time and 0 if repeated straight away. Unknown or
	// non-unit values, or those where isTypeSeven is true, reset the last index and give 0.
	private int nextListOrdinal(TypedValue tags)
	{
		int id;
		Integer[] idOut = { 0 };
		boolean known = tags.isUnit() && !tags.toUnit().isTypeSeven()
					&& listIndexById.tryGetValue(tags.toUnit().getValue(), idOut);
		id = idOut[0];
		if (known)
		{
			if (lastListIndex == (id + listOffset))
				return 0;

			lastListIndex = id + listOffset;
			return lastListIndex;
		}

		lastListIndex = 0;
		return 0;
	}

	// Like nextListOrdinal, but a known value always returns its index; it still updates
	// lastListIndex, which affects the next nextListOrdinal call.
	private int currentListOrdinal(TypedValue tags)
	{
		int id;
		Integer[] idOut = { 0 };
		boolean known = tags.isUnit() && !tags.toUnit().isTypeSeven()
					&& listIndexById.tryGetValue(tags.toUnit().getValue(), idOut);
		id = idOut[0];
		if (known)
		{
			lastListIndex = id + listOffset;
			return lastListIndex;
		}

		lastListIndex = 0;
		return 0;
	}

	// Resolves the style name the same way countStyleUsage does, returns slot plus styleOffset and
	// reports the reserved flag through pRes. A nil value, no name or an unknown name gives 0 with
	// pRes false.
	private int styleIndexOf(TypedValue tags, boolean[] pRes)
	{
		pRes[0] = false;
		if (tags.isNil())
			return 0;

		String sname = null;
		if (tags.isComponent())
		{
			sname = super.getContext().tagOf(tags.copy()).getTitle();
		}
		else if (tags.isComplex())
		{
			SegmentRef segTxt = super.getContext().segmentOf(tags.copy()).duplicate();
			if (segTxt.getChildCount() > 0)
			{
				sname = segTxt.getChildEntry(0).getTitle();
			}
		}

		int idx;
		Integer[] idxOut = { 0 };
		boolean found = (sname != null) && styleIndexByName.tryGetValue(sname, idxOut);
		idx = idxOut[0];
		if (found)
		{
			pRes[0] = styles[idx].reserved;
			return idx + styleOffset;
		}

		return 0;
	}

	// Checksums are switched on here so the getChecksum call in canVisitW has a value.
	@Override
	void begin(TextRope context, int index, String name)
	{
		super.begin(context, index, name);
		context.enableChecksum();
	}

	// Shared by nextListOrdinal and currentListOrdinal; it holds the last ColorValue index either
	// returned, or 0.
	private int lastListIndex = 0;

	private void writeToken(String s, boolean delim)
	{
		writer.writeToken(s, delim);
	}

	final void writeText(String value)
	{
		writeTextRange(value, 0, value.length());
	}

	final void writeTextRange(String s, int from, int upTo)
	{
		writer.writeText(s, from, upTo);
	}

	// Writes the control name followed by the integer value.
	private void writeTextWidth(String s, int w)
	{
		writer.writeNumber(s, w);
	}

	// Titles found at positions 0 to 2 of this table make isVisibleProperty return false.
	private static final NameTable escapeTable =
		new NameTable(StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }));

	final void writeEscaped(String s)
	{
		writeEscapedRange(s, 0, s.length());
	}

	final void writeEscapedRange(String s, int from, int upTo)
	{
		writer.writeEscaped(s, from, upTo);
	}

	final void writeChars(char[] cs, int pos, int len)
	{
		writer.writeChars(cs, pos, len);
	}

	@Override
	boolean isRunning()
	{
		return writer.isActive();
	}

	// ORs bits 1, 2, 4 and 8 for visible own properties with codes 88 to 91. A visible code 38
	// returns 15 at once, whatever was found before it. A null property list gives 0.
	private int countListFlags(RecordRef seg)
	{
		int flags;
		flags = 0;
		if (seg.getOwnProperties() == null)
			return 0;

		for (CellFormat pf : seg.getOwnProperties())
		{
			if (!isVisibleProperty(pf.copy()))
				continue;

			switch (pf.getType())
			{
				case 88:
					flags |= 1;
					break;

				case 89:
					flags |= 2;
					break;

				case 90:
					flags |= 4;
					break;

				case 91:
					flags |= 8;
					break;

				case 38:
					return 15;
			}
		}

		return flags;
	}

	// False for an empty property, a value that is not a component, a null or empty title, or a
	// title found in escapeTable.
	private boolean isVisibleProperty(CellFormat pf)
	{
		if (pf.isEmpty() || !pf.getValue().isComponent())
			return false;

		String nameText = super.getContext().tagOf(pf.getValue().copy()).getTitle();
		if (StringHelper.isNullOrEmpty(nameText))
			return false;

		switch (escapeTable.indexOf(nameText))
		{
			case 0:
			case 1:
			case 2:
				return false;

			default:
				return true;
		}
	}

	// Depth-first recursion over the whole tree, counting the code 22 style and registering the
	// code 20, 18, 25 and 40 values; the call depth equals the tree depth.
	private void collectStyles(RecordRef seg)
	{
		countStyleUsage(seg.getProperty(22).copy());
		registerList(seg.getProperty(20).copy());
		registerList(seg.getProperty(18).copy());
		registerList(seg.getProperty(25).copy());
		registerList(seg.getProperty(40).copy());
		RecordRef sub = seg.getFirstChild().copy();
		while (!sub.isNull())
		{
			collectStyles(sub.copy());
			sub.getNextSibling().copyTo(sub);
		}
	}

	// Writes the records between at and upTo by kind. Kind 8192 writes plain tokens and ends the
	// line; 16384 writes delimited tokens; 24576 and 32768 write escaped spaces; 40960 copies
	// characters in chunks. Every written kind adds its run length to charCount, while other kinds
	// are skipped without counting.
	private void writeRange(long at, long upTo)
	{
		while (at != upTo)
		{
			TextRope.Cursor cur = super.getContext().recordAt(at).copy();
			int runLen = cur.getLength();
			switch (cur.getKind())
			{
				case 8192:
					charCount += runLen;
					for (int i = 0; ; )
					{
						writeToken(StringDecoder.decode(new byte[] {  }), false);
						if (++i == runLen)
							break;
					}

					writer.endLine(0);
					break;

				case 16384:
					charCount += runLen;
					for (int i = 0; ; )
					{
						writeToken(StringDecoder.decode(new byte[] {  }), true);
						if (++i == runLen)
							break;
					}

					break;

				case 24576:
					charCount += runLen;
					// A do-while writes at least one space, which is what a run length of 1 or
					// more produces.
					do
					{
						writeEscaped(" ");
						--runLen;
					}

					while (runLen != 0);

					break;

				case 32768:
					charCount += runLen;
					for (int i = 0; ; )
					{
						writeEscaped(" ");
						if (++i == runLen)
							break;
					}

					break;

				case 40960:
					charCount += runLen;
					for (int i = 0; ; )
					{
						char[] arr = null;
						int pos = 0;
						int len = 0;
						char[][] arrOut = { arr };
						int[] posOut = { pos };
						int[] lenOut = { len };
						cur.getChunk(i,
								arrOut, posOut, lenOut);
						arr = arrOut[0];
						pos = posOut[0];
						len = lenOut[0];
						writeChars(arr, pos, len);
						i += len;

						if (i == runLen)
							break;
					}

					break;

				default:
					break;
			}

			// Both parts are masked to 32 bits before adding, so the position moves forward as an
			// unsigned value and the loop ends only when it equals upTo exactly.
			at = (at & 4294967295L) + (cur.getSize() & 4294967295L);
		}
	}

	// Closes the open paragraph. The closing token is left out while skipParagraph is set, or when
	// the current entry is a kind-6 record with no children. The two counted characters and the
	// line break are always added.
	private void enterNode()
	{
		if (!skipParagraph)
			if (!((super.getCurrentEntry().ref.getKind() == 6)
						&& super.getCurrentEntry().ref.getLastChild()
							.isNull()))
				writeToken(StringDecoder.decode(new byte[] {  }) , false);
		charCount += 2;
		writer.endLine(0);
		paragraphOpen = false;
	}

	// Starts a paragraph, adds a numbered or plain label when levelDepth is not 0, and writes the
	// parent's paragraph properties unless the parent has kind 3. The parent's run properties
	// follow. When the parent has no style (code 22), a default style token is written.
	private void openParagraph(RecordRef seg)
	{
		advance();
		if (levelDepth != 0)
			writeListNumber(seg.copy());

		if (seg.getParent().getKind() != 3)
			writeParagraphProps(seg.getParent().copy());

		writeToken(StringDecoder.decode(new byte[] {  }), true);
		writeRunProperties(seg.getParent().copy());
		if (seg.getParent().getProperty(22).isNil())
			writeToken(StringDecoder.decode(new byte[] {  }), true);

		paragraphOpen = true;
	}

	// Value type registered with TypeHelper so Array.createInstance can fill the styles array; it
	// holds a name, a use count and the reserved flag.
	private static class StyleEntry extends Struct
	{
		static
		{
			TypeHelper.register(StyleEntry.class, new StructFactory()
			{
				public StyleEntry newInstance()
				{
					return new StyleEntry();
				}

				@Override
				public Object create()
				{
					return newInstance();
				}
			});
		}

		public StyleEntry()
		{
		}
		
		public void copyTo(StyleEntry dest)
		{
			dest.text = text;
			dest.uses = uses;
			dest.reserved = reserved;
		}

		public StyleEntry copy()
		{
			StyleEntry dest = new StyleEntry();
			copyTo(dest);
			return dest;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		String text;
		int uses;
		boolean reserved;

		/**
		 * Combines the same three fields that matches compares, so equal entries have equal
		 * hashes.
		 */
		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + uses;
			result = prime * result + ((text == null) ? 0 : text.hashCode());
			result = prime * result + (reserved ? 1231 : 1237);
			return result;
		}

		private boolean matches(StyleEntry other)
		{
			if (!ObjectUtil.areEqual(other.text, text))
				return false;

			if (other.uses != uses)
				return false;

			if (other.reserved != reserved)
				return false;

			return true;
		}

		@Override
		public boolean equals(Object obj)
		{
			// With assertions enabled, a null argument fails here before the null check below can
			// return false.
			assert obj != null;
			if (ObjectUtil.referenceEquals(null, obj))
				return false;

			if (ObjectUtil.referenceEquals(this, obj))
				return true;

			if (!(obj instanceof StyleEntry))
				return false;

			return matches((StyleEntry)obj);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object dest)
		{
			copyTo((StyleEntry)dest);
		}
	}

	// Per-level state registered with TypeHelper for Array.createInstance. kind 2 selects numbered
	// labels in writeListNumber, and counter is the next number shown.
	private static class LevelState extends Struct
	{
		static
		{
			TypeHelper.register(LevelState.class, new StructFactory()
			{
				public LevelState newInstance()
				{
					return new LevelState();
				}

				@Override
				public Object create()
				{
					return newInstance();
				}
			});
		}

		public LevelState()
		{
		}
		
		/**
		 * Every new level starts with kind 1 and counter 1 until codes 42 and 43 override them in
		 * canVisitH.
		 */
		final void reset()
		{
			kind = 1;
			counter = 1;
		}

		public void copyTo(LevelState dest)
		{
			dest.kind = kind;
			dest.counter = counter;
		}

		public LevelState copy()
		{
			LevelState dest = new LevelState();
			copyTo(dest);
			return dest;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		byte kind;
		/**
		 * Stored as a short and formatted with ShortHelper for the label text; visitStepJ adds one
		 * to it per item.
		 */
		short counter;

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + kind;
			result = prime * result + counter;
			return result;
		}

		private boolean matches(LevelState other)
		{
			if (other.kind != kind)
				return false;

			if (other.counter != counter)
				return false;

			return true;
		}

		@Override
		public boolean equals(Object obj)
		{
			assert obj != null;
			if (ObjectUtil.referenceEquals(null, obj))
				return false;

			if (ObjectUtil.referenceEquals(this, obj))
				return true;

			if (!(obj instanceof LevelState))
				return false;

			return matches((LevelState)obj);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object dest)
		{
			copyTo((LevelState)dest);
		}
	}
}
