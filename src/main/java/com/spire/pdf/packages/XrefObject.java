package com.spire.pdf.packages;

public class XrefObject
{
	public XrefEntryType type;
	public int objectNumber;
	private long generation;
	private long offset;
	private ArchiveFile archive;
	private PdfObjectUtil xrefTable;

	public long getGeneration()
	{
		// Lazily taken from the reference of the containing archive
		if (generation == 0 && archive != null)
		{
			generation = xrefTable.getReference(archive).objectNumber;
		}

		return generation;
	}

	public long getOffset()
	{
		if (archive != null)
		{
			return archive.getObjectOffset(offset);
		}
		else
		{
			return offset;
		}
	}

	public XrefObject(long offset, XrefEntry2 reference)
	{
		if (reference == null)
		{
			throw new NullPointerException(Angle.resolveText(""));
		}

		// the writers read objectNumber as the entry's generation field and getGeneration as its
		// object number (a compressed entry's: that of the object stream holding it)
		this.offset = offset;
		this.objectNumber = (int) reference.generation;
		this.generation = reference.objectNumber;
		this.type = XrefEntryType.IN_USE;
	}

	public XrefObject(long offset, XrefEntry2 reference, boolean deleted)
	{
		this(offset, reference);

		if (reference != null)
		{
			this.type = deleted ? XrefEntryType.FREE : XrefEntryType.IN_USE;
		}
		else
		{
			throw new NullPointerException(ErrorMessages18.getMessage(""));
		}
	}

	public XrefObject(PdfObjectUtil xrefTable, ArchiveFile file, XrefEntry2 reference)
	{
		this.xrefTable = xrefTable;
		this.archive = file;
		this.offset = reference.objectNumber;
		this.type = XrefEntryType.COMPRESSED;
	}
}
