package com.spire.pdf.packages;

import java.awt.Dimension;

/**
 * Plays the records of an EMF metafile (such as a page exported as a metafile) into the layout
 * tree. Each record after the header is handed to a {@link MetafileRecordPlayer}, with the reader
 * placed just after the record's type and size fields; the player draws it on its layout canvas.
 * The walk ends at the end-of-file record or at the end of the data.
 */
public class PageRenderer4
{
	private static final int EMR_HEADER = 1;
	private static final int EMR_EOF = 14;
	private static final int RECORD_HEADER_SIZE = 8;

	private final PdfImage2 metafileInfo;
	private final OptionalContentProperties context;

	public PageRenderer4(PdfImage2 metafileInfo, OptionalContentProperties context)
	{
		this.metafileInfo = metafileInfo;
		this.context = context;
	}

	/**
	 * Plays the metafile and gives its drawing as a canvas scaled to the size. When playEof is set
	 * the end-of-file record is handed to the player as well.
	 */
	public LayoutNode render(FloatSize size, boolean playEof)
	{
		StreamBase stream = metafileInfo.getStream();
		// Rewinds the stream, so a second render replays the metafile from its start.
		stream.setPosition(0);
		BinaryDataReader reader = new BinaryDataReader(stream);
		MetafileRecordPlayer player = new MetafileRecordPlayer(metafileInfo, size, reader, context.getResource(), context);
		long length = stream.getLength();
		// Stops once fewer than the 8 bytes of a type and size remain.
		while (length - stream.getPosition() >= RECORD_HEADER_SIZE)
		{
			long start = stream.getPosition();
			int recordType = reader.readInt();
			long recordSize = reader.readUnsignedInt();
			// A size below 8 would not move past the record's own header, and a size running past
			// the end overruns the data; either one ends the walk.
			if (recordSize < RECORD_HEADER_SIZE || start + recordSize > length)
			{
				break;
			}
			if (recordType == EMR_EOF)
			{
				if (playEof)
				{
					player.dispatchRecord(recordType);
				}
				break;
			}
			// The header record is skipped and never drawn.
			if (recordType != EMR_HEADER)
			{
				player.dispatchRecord(recordType);
			}
			// Seeks by the record's size, so a player that reads less or more than the record
			// holds does not throw the walk off.
			stream.setPosition(start + recordSize);
		}
		return player.getRecordList();
	}

	/** As {@link #render(FloatSize, boolean)}, for a size in whole units. */
	public LayoutNode render(Dimension size, boolean playEof)
	{
		return render(new FloatSize((float) size.getWidth(), (float) size.getHeight()), playEof);
	}

	/** Releases the metafile's data. */
	public void close()
	{
		metafileInfo.close();
	}
}
