/*
 * Builds progress events for archive operations, each tagged with an integer kind that goes to the
 * ArchiveBase constructor: 11 from openArchive, 8 from createArchive, 9 or 10 before or after an
 * entry, and 16 for byte progress.
 */
package com.spire.pdf.packages;

public class ArchiveProgressEvent extends ArchiveBase {
	private int entriesSaved;

	public static ArchiveProgressEvent openArchive(String archiveName) {
		return new ArchiveProgressEvent(archiveName, 11);
	}

	public ArchiveProgressEvent() {
	}

	public ArchiveProgressEvent(String archiveName, int flags) {
		super(archiveName, flags);
	}

	public ArchiveProgressEvent(String archiveName, boolean before, int entriesTotal, int entryNumber, ArchiveEntry2 entry) {
		super(archiveName, before ? 9 : 10);
		this.setEntriesTotal(entriesTotal);
		this.setEntry(entry);
		// The entry number is kept as the value getEntriesSaved returns. Every other constructor
		// leaves it at zero.
		this.entriesSaved = entryNumber;
	}

	public static ArchiveProgressEvent forProgress(String archiveName, ArchiveEntry2 entry, long bytesXferred,
			long totalBytes) {
		ArchiveProgressEvent a = new ArchiveProgressEvent(archiveName, 16);
		a.setArchiveName(archiveName);
		a.setEntry(entry);
		a.setBytesTransferred(bytesXferred);
		a.setTotalBytes(totalBytes);
		return a;
	}

	public int getEntriesSaved() {
		return this.entriesSaved;
	}

	public static ArchiveProgressEvent createArchive(String path) {
		return new ArchiveProgressEvent(path, 8);
	}
}
