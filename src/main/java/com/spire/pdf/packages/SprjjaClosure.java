package com.spire.pdf.packages;

public class SprjjaClosure
{
	public ArchiveFile archive;
	public XrefEntry2 reference;

	public SprjjaClosure(XrefEntry2 reference, ArchiveFile archive)
	{
		this.reference = reference;
		this.archive = archive;
	}
}
