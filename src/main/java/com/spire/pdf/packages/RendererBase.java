package com.spire.pdf.packages;

/**
 * Walks the records of an EMF metafile for a renderer that plays them with a player of its own. The
 * subclass makes its player (initRenderer), plays each record after the header with the record at
 * hand and the reader placed just after the record's type and size fields (playRecord), and gives the
 * drawing (getCanvas). The walk ends at the end-of-file record or at the end of the data.
 */
public abstract class RendererBase
{
	/**
	 * The header record is skipped and the end-of-file record stops the walk.
	 */
	private static final int EMR_HEADER = 1;
	private static final int EMR_EOF = 14;
	/**
	 * Each record starts with a 4-byte type and a 4-byte size, and the size counts these eight
	 * bytes too.
	 */
	private static final int RECORD_HEADER_SIZE = 8;

	private final PdfImage2 metafileInfo;
	private final OptionalContentProperties context;
	private FloatSize size;
	private boolean stopOnFormattingLoss;

	/** The record being played. */
	protected MetafileRecord record;

	/** The reader of the metafile, placed at the data of the record being played. */
	protected BinaryDataReader text;

	public RendererBase(PdfImage2 metafileInfo, OptionalContentProperties context)
	{
		this.metafileInfo = metafileInfo;
		this.context = context;
	}

	/** Makes the player the records are played with. */
	public abstract void initRenderer();

	/** The drawing the player made. */
	public abstract LayoutNode getCanvas();

	/** Plays the current record. */
	public abstract void playRecord();

	/** The metafile played. */
	public PdfImage2 getMetafileInfo()
	{
		return this.metafileInfo;
	}

	/** The size the drawing is scaled to. */
	public FloatSize getPlaybackContext()
	{
		return this.size;
	}

	/** The playback context: its error sink, the formatting-loss flag, the text replacements. */
	public OptionalContentProperties getFontResources()
	{
		return this.context;
	}

	/** Whether the player stops a record's data at a formatting loss the context reports. */
	public boolean getRecordText()
	{
		return this.stopOnFormattingLoss;
	}

	/**
	 * Plays the metafile and gives its drawing as a canvas scaled to the size; with stopOnFormattingLoss
	 * set, the player stops reading a record's data once the context reports a formatting loss.
	 */
	public LayoutNode render(FloatSize size, boolean stopOnFormattingLoss)
	{
		this.size = size;
		this.stopOnFormattingLoss = stopOnFormattingLoss;
		StreamBase stream = this.metafileInfo.getStream();
		// Reading starts from the first byte, so a second render plays the whole file again.
		stream.setPosition(0);
		initRenderer();
		this.text = new BinaryDataReader(stream);
		long length = stream.getLength();
		// The walk stops once fewer than eight bytes remain, too few for a record header.
		while (length - stream.getPosition() >= RECORD_HEADER_SIZE)
		{
			long start = stream.getPosition();
			int recordType = this.text.readInt();
			long recordSize = this.text.readUnsignedInt();
			// A size under eight could not move the walk forward, and one past the end would read
			// outside the data; either ends the walk.
			if (recordSize < RECORD_HEADER_SIZE || start + recordSize > length || recordType == EMR_EOF)
			{
				break;
			}
			if (recordType != EMR_HEADER)
			{
				this.record = new MetafileRecord(recordType);
				playRecord();
			}
			// The next record is found from the stated size, whatever the player read: a record at
			// 100 with size 20 puts the next one at 120.
			stream.setPosition(start + recordSize);
		}
		return getCanvas();
	}

	/** A record of the metafile: its type. */
	public static class MetafileRecord
	{
		private final int recordType;

		public MetafileRecord(int recordType)
		{
			this.recordType = recordType;
		}

		public int getRecordType()
		{
			return this.recordType;
		}
	}
}
