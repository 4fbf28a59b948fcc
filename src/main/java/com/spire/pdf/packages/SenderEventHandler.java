/*
 * A filter that runs four scanners over a shared FilterContext. As each scanner completes,
 * onChildCompleted records its findings in the DefinitionHolder target. Line-break matches add
 * their state directly. Marker matches add MARKER entries keyed by the start or end marker string.
 * The target starts null, and reset or setTarget supplies the holder that onChildCompleted writes
 * to.
 */
package com.spire.pdf.packages;

public class SenderEventHandler extends StreamFilter2
{
	private DefinitionHolder target;
	@Override
	public void advance(int length)
	{
		super.advance(length);
	}

	public void setTarget(DefinitionHolder value)
	{
		target = value;
	}

	public DefinitionHolder getTarget()
	{
		return target;
	}
	public void setBuffer(byte[] value)
	{
		buffer = value;
	}

	/**
	 * One-element arrays act as out-parameters for matchStart and scan.
	 */
	public void advanceCursor()
	{
		int remaining = 0;
		int skipCount = 0;
		byte[] events = null;
		byte[][] eventsRef = new byte[][] { events };
		int[] skipCountRef = new int[] { skipCount };
		// scan runs only when matchStart returns true, starting from the skip count it reported.
		boolean found = matchStart(0, eventsRef, skipCountRef);
		events = eventsRef[0];
		skipCount = skipCountRef[0];
		if (found)
		{
			final int[] remainingRef = new int[] { remaining };
			super.scan(skipCount, remainingRef);
			remaining = remainingRef[0];
		}
	}

	private byte[] buffer;
	public byte[] getBuffer()
	{
		return buffer;
	}

	@Override
	public void onChildCompleted(Object sender)
	{
		LineBreakTokenizer boundaryMatch;
		StartMarkerScanner startMatch;
		EndMarkerScanner endMatch;
		PairMarkerScanner markerMatch;
		// Branches are tried in this order and at most one runs. A pair match adds two entries,
		// start then end.
		if ((boundaryMatch = VariantConverter.castTo(sender, LineBreakTokenizer.class)) != null)
		{
			this.getTarget().getDefinitions().add(boundaryMatch.getState());
		}
		else if ((startMatch = VariantConverter.castTo(sender, StartMarkerScanner.class)) != null)
		{
			DictEntry entry = new DictEntry();
			entry.setKey(StringDecoderC.decode(""));
			entry.setValue(startMatch.getStartValue());
			entry.setType(EntryType.MARKER);
			this.getTarget().getDefinitions().add(entry);
		}
		else if ((endMatch = VariantConverter.castTo(sender, EndMarkerScanner.class)) != null)
		{
			DictEntry entry = new DictEntry();
			entry.setKey(StringDecoderD.decode(""));
			entry.setValue(endMatch.getEndValue());
			entry.setType(EntryType.MARKER);
			this.getTarget().getDefinitions().add(entry);
		}
		else if ((markerMatch = VariantConverter.castTo(sender, PairMarkerScanner.class)) != null)
		{
			DictEntry entry = new DictEntry();
			entry.setKey(StringDecoderC.decode(""));
			entry.setValue(markerMatch.getStartValue());
			entry.setType(EntryType.MARKER);
			this.getTarget().getDefinitions().add(entry);
			entry = new DictEntry();
			entry.setKey(StringDecoderD.decode(""));
			entry.setValue(markerMatch.getEndValue());
			entry.setType(EntryType.MARKER);
			this.getTarget().getDefinitions().add(entry);
		}
		// The base handler runs last, for every sender, including ones no branch matched.
		super.onChildCompleted(sender);
	}

	public SenderEventHandler(FilterContext buffer)
	{
		super(buffer, null);
		// Scanners are registered in the order start, pair, end, line-break. Each receives this
		// handler.
		super.setScanners(new MarkerScanner[] { new StartMarkerScanner(buffer, this), new PairMarkerScanner(buffer, this), new EndMarkerScanner(buffer, this), new LineBreakTokenizer(buffer, this) });
		// The marker bytes come from the same strings used as DictEntry keys, encoded with the
		// default CharsetDecoder2.
		this.startMarkers = new byte[][] { CharsetDecoder2.getDefault().getBytes(StringDecoderC.decode("")) };
		this.endMarkers = new byte[][] { CharsetDecoder2.getDefault().getBytes(StringDecoderD.decode("")) };
	}

	@Override
	public void reset()
	{
		// A new holder on each reset keeps earlier definitions from carrying over. The buffer is
		// cleared before the base reset runs.
		this.setTarget(new DefinitionHolder());
		this.setBuffer(null);
		super.reset();
	}
}
