/*
 * Holds a document's text as runs of characters, each stored in a stream either as single-byte
 * code page 1252 or as UTF-16, with one entry per run in several parallel lists. writeContent
 * seeks the footer stream to the cross-reference table's clxOffset, reads a piece table there, and
 * fills the run lists and the text by reading each run's bytes from the primary stream. appendText
 * and insertText change the text and shift run offsets, and readContent writes every run back to
 * the body stream, rebuilds the piece table and hands it to the controller. toDisplayPosition and
 * fromDisplayPosition use the same lists to convert between character positions and stream byte
 * positions.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class EncodedTextRuns
{

	/**
	 * Distinct non-font piece bodies; charIndexes points into this list, and indexOfObject keeps
	 * equal bodies from being stored twice.
	 */
	private ArrayList objectRefs;

	/**
	 * PlcSource objects whose position lists insertText shifts by the inserted length; nothing in
	 * this class adds to it, so callers fill it through getListeners.
	 */
	private ArrayList listeners;

	/**
	 * Groups taken from the table entries read by writeContent, written back as entries by
	 * readContent.
	 */
	private ArrayList encodedSpans;

	/**
	 * Character start of each run plus one final entry for the end of the text, so it holds one
	 * more element than the per-run lists; the binary searches rely on ascending order.
	 */
	public ArrayList offsets;

	/**
	 * Per run, an index into objectRefs, or -1 when the run has no such body.
	 */
	private ArrayList charIndexes;

	/**
	 * Per run, true for one byte per character in code page 1252, false for two-byte UTF-16.
	 */
	private ArrayList compressedFlags;

	/**
	 * Distinct PackedCodeWord bodies, shared by index between runs whose bodies are equal.
	 */
	private ArrayList fonts;

	/**
	 * Per run, an index into fonts, or -1; writeContent never sets both this and charIndexes for
	 * the same run.
	 */
	private ArrayList fontIndexes;

	public String text;

	/**
	 * Per run, the byte position in the stream where that run's text starts.
	 */
	private ArrayList displayPositions;

	/**
	 * While true, the next appendText replaces the text and sets the last offset instead of adding
	 * to them.
	 */
	public boolean initialized = true;

	/**
	 * Returns the final entry of offsets, which is the end of the text, or 0 before any run
	 * exists.
	 */
	public long lastOffset()
	{
		if (offsets.size() == 0)
		{
			return 0;
		}
		return (Long) offsets.get(offsets.size() - 1);
	}

	/**
	 * Grows only the last run: the final offset moves by the appended length, so offsets [0, 10]
	 * with "abc" appended becomes [0, 13]. At least one entry must exist in offsets, since the
	 * element at size minus one is set.
	 */
	public void appendText(String str2Append)
	{
		if (initialized)
		{
			text = str2Append;
			offsets.set(offsets.size() - 1, (long) str2Append.length());
			initialized = false;
		}
		else
		{
			text = StringHelper.concat(text, str2Append);
			offsets.set(offsets.size() - 1, (Long) offsets.get(offsets.size() - 1) + str2Append.length());
		}
	}

	/** Appends text written by the converter at the end of the document's text. */
	public void write(String str)
	{
		appendText(str);
	}

	/** The character position after the last text written: where the next run starts. */
	public long getPosition()
	{
		return lastOffset();
	}

	/** The length of the text written so far: the position after its last character. */
	public long getLength()
	{
		return lastOffset();
	}

	/** The number of characters of the text. */
	public long size()
	{
		return lastOffset();
	}

	/**
	 * Clears the run lists and rebuilds them from the controller; text itself is not cleared here,
	 * so each run's characters are concatenated onto whatever text already holds.
	 */
	public void writeContent(PdfDocumentFile controller) throws Exception
	{
		reset();
		controller.getFooterReader().getBaseStream().seek(controller.getCrossRefTable().clxOffset, 0);
		ComplexTable xref = new ComplexTable();
		xref.readWith(controller.getFooterReader());
		// Keep each entry's group so readContent can write the same entries back.
		Iterator itr = xref.entries.iterator();
		while (itr.hasNext())
		{
			PropertyRecord entry = (PropertyRecord) itr.next();
			msArrayList.add(encodedSpans, entry.getGroup());
		}

		PieceTable seg = xref.table.getPieceTable();
		// The positions list has one more element than there are pieces; stopping one short lets
		// positions i and i+1 bound piece i.
		for (int i = 0; i < seg.getPositions().size() - 1; i++)
		{
			msArrayList.add(offsets, seg.getPositions().get(i));
			Section sge = (Section) seg.getPieces().get(i);
			msArrayList.add(compressedFlags, sge.getHeader().isCompressed());
			PackedCodeWord font;
			int fontIndx;
			int objIndx;
			// A body of exactly the PackedCodeWord class is stored as a font, any other body is
			// cast to AltBodyHandler, and a missing body leaves both indexes at -1.
			if (sge.getBody() != null)
			{
				if (sge.getBody().getClass().equals(PackedCodeWord.class))
				{
					font = (PackedCodeWord) sge.getBody();
					if ((fontIndx = indexOfFont(font)) == -1)
					{
						fontIndx = msArrayList.add(fonts, sge.getBody());
					}
					msArrayList.add(fontIndexes, fontIndx);
					msArrayList.add(charIndexes, -1);
				}
				else
				{
					AltBodyHandler obj = (AltBodyHandler) sge.getBody();
					if ((objIndx = indexOfObject(obj)) == -1)
					{
						objIndx = msArrayList.add(objectRefs, sge.getBody());
					}
					msArrayList.add(charIndexes, objIndx);
					msArrayList.add(fontIndexes, -1);
				}
			}
			else
			{
				msArrayList.add(fontIndexes, -1);
				msArrayList.add(charIndexes, -1);
			}
			// The length is in characters and UTF-16 takes two bytes each, so the limit is halved
			// to keep len * 2 within int range when cast below; a negative length or stream
			// position is rejected.
			long len = (Long) seg.getPositions().get(i + 1) - (Long) seg.getPositions().get(i);
			long maxLen = sge.getHeader().isCompressed() ? Integer.MAX_VALUE : Integer.MAX_VALUE / 2;
			if (len < 0 || len > maxLen || sge.getHeader().getValue() < 0)
			{
				throw new IllegalArgumentException();
			}

			String tempStr;
			byte[] bs;
			if (sge.getHeader().isCompressed())
			{
				// compressed runs store one byte per character at half the recorded offset
				controller.getPrimaryReader().getBaseStream().setPosition(sge.getHeader().getValue() / 2L);
				msArrayList.add(displayPositions, controller.getPrimaryReader().getBaseStream().getPosition());
				// While the controller's offset is still 0 it takes this run's stream position, so
				// it normally records where the first run starts.
				if (controller.getOffset() == 0)
				{
					controller.setOffset(controller.getPrimaryReader().getBaseStream().getPosition());
				}
				bs = controller.getPrimaryReader().readBytes((int) len);
				tempStr = new String(CodePage2.forCodePage(1252).decode(bs));
				text = StringHelper.concat(text, tempStr);
			}
			else
			{
				controller.getPrimaryReader().getBaseStream().setPosition(sge.getHeader().getValue());
				msArrayList.add(displayPositions, controller.getPrimaryReader().getBaseStream().getPosition());
				if (controller.getOffset() == 0)
				{
					controller.setOffset(controller.getPrimaryReader().getBaseStream().getPosition());
				}
				bs = controller.getPrimaryReader().readBytes((int) len * 2);
				tempStr = new String(CodePage2.getUtf16Encoding().decode(bs));
				text = StringHelper.concat(text, tempStr);
			}
		}
		// Close the list with the end position of the last piece.
		msArrayList.add(offsets, seg.getPositions().get(seg.getPositions().size() - 1));
	}

	/**
	 * A position exactly at a run start returns that run's stored byte position. Otherwise the
	 * complement of a negative search result is the insertion point, and one less is the run
	 * containing the position; the character offset within it is doubled for UTF-16. E.g. offsets
	 * [0, 10, 30], display positions [1024, 2048], flags [true, false]: position 15 falls in run 1
	 * at offset 5, i.e. 10 bytes, giving 2058. The end position 30 matches the final offset, which
	 * has no display entry, so it goes to the else path: 2048 + 40 = 2088.
	 */
	public long toDisplayPosition(long internalPosition)
	{
		int idx;
		if ((idx = offsets.binarySearch(internalPosition)) >= 0 && idx != displayPositions.size())
		{
			return (Long) displayPositions.get(idx);
		}
		else
		{
			if (idx < 0)
			{
				idx = ~idx;
			}
			idx--;
			long offset = internalPosition - (Long) offsets.get(idx);
			if (!(Boolean) compressedFlags.get(idx))
			{
				offset *= 2;
			}
			return (Long) displayPositions.get(idx) + offset;
		}
	}

	/**
	 * Clears only the per-run lists; text, listeners and initialized keep their values.
	 */
	private void reset()
	{
		displayPositions.clear();
		offsets.clear();
		compressedFlags.clear();
		encodedSpans.clear();
		fonts.clear();
		fontIndexes.clear();
		objectRefs.clear();
		charIndexes.clear();
	}

	/**
	 * Linear search by equals; returns -1 when the body is not stored yet.
	 */
	private int indexOfObject(AltBodyHandler object)
	{
		for (int i = 0; i < objectRefs.size(); i++)
		{
			if (objectRefs.get(i).equals(object))
			{
				return i;
			}
		}
		return -1;
	}

	public ArrayList getListeners()
	{
		return listeners;
	}

	/**
	 * The inverse of toDisplayPosition: find the run starting at or before displayPos, halve the
	 * byte offset for UTF-16 runs and add the run's character start. With the example above, 2058
	 * lands in run 1 with 10 bytes, i.e. 5 characters, giving 15. A byte position below the first
	 * run start makes idx -1, so the list lookup throws.
	 */
	public long fromDisplayPosition(long displayPos)
	{
		int idx;
		if ((idx = displayPositions.binarySearch(displayPos)) < 0)
		{
			idx = ~idx - 1;
			long offset = displayPos - (Long) displayPositions.get(idx);
			if (!(Boolean) compressedFlags.get(idx))
			{
				offset /= 2;
			}
			if (offset > (Long) offsets.get(idx + 1))
			{
				throw new IllegalArgumentException();
			}
			return (Long) offsets.get(idx) + offset;
		}
		else
		{
			return (Long) offsets.get(idx);
		}
	}

	public EncodedTextRuns()
	{

		displayPositions = new ArrayList();
		offsets = new ArrayList();
		compressedFlags = new ArrayList();
		encodedSpans = new ArrayList();
		fonts = new ArrayList();
		fontIndexes = new ArrayList();
		objectRefs = new ArrayList();
		charIndexes = new ArrayList();
		listeners = new ArrayList();
	}

	/**
	 * Inserts str into text and moves the run boundaries after position. If the run at position
	 * has the same compression, later offsets grow by the inserted length: with offsets [0, 10,
	 * 30], inserting 3 characters at 5 gives [0, 13, 33], while inserting at 12 changes only the
	 * final entry, to 33. If the compression differs, a new boundary at position is inserted after
	 * the run and later offsets move. Every listener's position list is shifted too.
	 */
	public void insertText(long position, String str, boolean compressed)
	{
		text = StringHelper.insert(text, (int) position, str);
		int idx;
		if ((idx = offsets.binarySearch(position)) < 0)
		{
			// A position inside a run maps to that run's index; an exact hit keeps the run that
			// starts there.
			idx = ~idx - 1;
		}
		if ((Boolean) compressedFlags.get(idx) == compressed)
		{
			if (idx + 1 >= offsets.size() - 1)
			{
				offsets.set(idx + 1, (Long) offsets.get(idx + 1) + str.length());
			}
			else
			{
				for (int i = idx + 1; i < offsets.size(); i++)
				{
					offsets.set(i, (Long) offsets.get(i) + str.length());
				}
			}
		}
		else
		{
			if (idx + 1 < offsets.size() - 1)
			{
				if ((Integer) fontIndexes.get(idx) != -1)
				{
					// Duplicate the run's font or object index so both parts of the split run keep
					// it.
					fontIndexes.add(idx, fontIndexes.get(idx));
				}
				if ((Integer) charIndexes.get(idx) != -1)
				{
					charIndexes.add(idx, charIndexes.get(idx));
				}
				offsets.add(idx + 1, position);
				// The flags differ in this branch, so this always stores false and the new part is
				// UTF-16.
				compressedFlags.add(idx + 1, (Boolean) compressedFlags.get(idx) ? compressed : false);
				for (int i = idx + 2; i < offsets.size(); i++)
				{
					offsets.set(i, (Long) offsets.get(i) + str.length());
				}
			}
			else
			{
				msArrayList.add(offsets, (Long) offsets.get(idx + 1) + str.length());
			}
		}
		PlcSource listener;
		Iterator itr = listeners.iterator();
		while (itr.hasNext())
		{
			listener = (PlcSource) itr.next();
			shiftOffsets(listener.getPositions(), position, str.length());
		}
	}

	/**
	 * Writes the runs back to the body stream, starting at the first run's old byte position, and
	 * records the rebuilt piece table with the controller. displayPositions needs at least one
	 * entry, as writeContent provides.
	 */
	public void readContent(PdfDocumentFile controller)
			throws Exception
	{
		// If any code unit exceeds 255, every run is switched to UTF-16 before writing.
		if (!isSingleByteText())
		{
			for (int i = 0; i < compressedFlags.size(); i++)
			{
				compressedFlags.set(i, false);
			}
		}
		String tmp;
		PieceTable seg = new PieceTable(0L);
		long runDisplayPos;
		controller.getBodyStream().getBaseStream().setPosition((Long) displayPositions.get(0));
		displayPositions.clear();
		for (int i = 0; i < offsets.size() - 1; i++)
		{
			msArrayList.add(seg.getPositions(), offsets.get(i));
			// Runs are written back to back, so each new byte position is wherever the previous
			// run ended.
			msArrayList.add(displayPositions, controller.getBodyStream().getBaseStream().getPosition());
			long offset = (Long) offsets.get(i);
			long length = (Long) offsets.get(i + 1) - offset;
			tmp = text.substring((int) offset, (int) offset + (int) length);
			if ((Boolean) compressedFlags.get(i))
			{
				controller.getBodyStream().write(CodePage2.forCodePage(1252).encode(tmp));
			}
			else
			{
				controller.getBodyStream().write(CodePage2.getUtf16Encoding().encode(tmp));
			}
			FileOffset offs = new FileOffset();
			offs.setCompressed((Boolean) compressedFlags.get(i));
			runDisplayPos = (Long) displayPositions.get(i);
			offs.setValue(runDisplayPos);
			if (offs.isCompressed())
			{
				// Compressed runs store twice their byte position, the inverse of the halving in
				// writeContent.
				runDisplayPos = offs.getValue() * 2;
				offs.setValue(runDisplayPos);
			}
			Section pde = new Section();
			boolean special = false;
			pde.setActive(special);
			pde.setHeader(offs);
			// A font index takes precedence; an object body is used only when there is no font
			// index, and either one marks the section active.
			if ((Integer) fontIndexes.get(i) != -1)
			{
				pde.setActive(true);
				pde.setBody((PackedCodeWord) fonts.get((Integer) fontIndexes.get(i)));
			}
			else
			{
				if ((Integer) charIndexes.get(i) != -1)
				{
					pde.setActive(true);
					pde.setBody((AltBodyHandler) objectRefs.get((Integer) charIndexes.get(i)));
				}
			}
			msArrayList.add(seg.getPieces(), pde);
		}

		// pad the written text up to the next 512-byte boundary
		if (controller.getBodyStream().getBaseStream().getPosition() % 512 != 0)
		{
			// E.g. at position 1300: 1300 >> 9 is 2, and 3 << 9 is 1536, so 236 zero bytes are
			// written.
			int nearest512 = (int) (controller.getBodyStream().getBaseStream().getPosition() >> 9);

			short bytesToAdd = (short) ((nearest512 + 1 << 9) - controller.getBodyStream().getBaseStream().getPosition());

			byte[] data = new byte[bytesToAdd];

			controller.getBodyStream().write(data);
		}
		msArrayList.add(seg.getPositions(), offsets.get(offsets.size() - 1));
		ComplexTable xref = new ComplexTable();
		PieceTableBlock table = new PieceTableBlock();
		table.setPieceTable(seg);
		table.setSize(seg.getSize());
		xref.table = table;
		CharacterRunList se;
		Iterator itr = encodedSpans.iterator();
		while (itr.hasNext())
		{
			se = (CharacterRunList) itr.next();
			PropertyRecord enc = new PropertyRecord();
			enc.setGroup(se);
			msArrayList.add(xref.entries, enc);
		}

		controller.recordObjectSpan(xref);
		// String.length counts UTF-16 code units, so the stored text length is in characters, not
		// bytes.
		controller.getCrossRefTable().textLength = text.length();
	}

	// true when every UTF-16 code unit of the text fits into a single byte
	private boolean isSingleByteText()
	{
		// Each pair of encoded bytes is read with the first byte as the low half, the index
		// stepping twice per pair; an empty text gives true.
		CodePage2 e = CodePage2.getUtf16Encoding();
		byte[] encoded = e.encode(text);
		for (int i = 0; i < encoded.length; i++)
		{
			int st = encoded[i++] & 0xFF;
			int nd = encoded[i] & 0xFF;
			int val = (nd << 8) | st;
			if (val > 255)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Applies the same shift as insertText does when compression matches, but to the given list;
	 * the parameter hides the field of the same name, so only the listener's positions change.
	 * Entries after the one holding pivotPos grow by shiftSize, or just the last entry when it is
	 * the only one after.
	 */
	private void shiftOffsets(ArrayList offsets, long pivotPos, long shiftSize)
	{
		int idx;
		if ((idx = offsets.binarySearch(pivotPos)) < 0)
		{
			idx = ~idx - 1;
		}
		if (idx + 1 < offsets.size() - 1)
		{
			for (int i = idx + 1; i < offsets.size(); i++)
			{
				offsets.set(i, (Long) offsets.get(i) + shiftSize);
			}
		}
		else
		{
			offsets.set(idx + 1, (Long) offsets.get(idx + 1) + shiftSize);
		}
	}

	public String getText()
	{
		return text;
	}

	/**
	 * Linear search by equals, so equal fonts across runs share one index.
	 */
	private int indexOfFont(PackedCodeWord font)
	{
		for (int i = 0; i < fonts.size(); i++)
		{
			if (fonts.get(i).equals(font))
			{
				return i;
			}
		}
		return -1;
	}
}
