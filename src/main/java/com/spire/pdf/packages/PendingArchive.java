/*
 * Pairs an archive file with its cross-reference entry, both held in public fields.
 */
package com.spire.pdf.packages;

public class PendingArchive
{
	public ArchiveFile archive;
	public XrefEntry2 reference;

	public PendingArchive(XrefEntry2 reference, ArchiveFile archive)
	{
		this.reference = reference;
		this.archive = archive;
	}
}
