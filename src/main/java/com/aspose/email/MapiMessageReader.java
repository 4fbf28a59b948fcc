/*
 * Reads a message stored as a compound file, opened from a path or stream, by walking the entries
 * of its root storage. readMessage and readAttachments sort root entries into sub-storages and
 * streams, then hand each to a parser chosen by entry name. A parser fills a MapiMessage, either
 * through MapiPropertyLoader.dispatch or its own writeProperty. setPropertyStore supplies the
 * record given to each new message, so it must be called before a read to have effect. saveToFile
 * removes some root entries and writes the compound file back out.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/// 
/// Provides read access to a <see cref="MapiMessage"/> and loads all its data.
///
final public class MapiMessageReader implements IDisposable {
	/**
	 * Root storage of compoundFile; both read methods walk its keys and pass it to the parsers.
	 */
	private final PropertyDictionary storage;
	private final CompoundFile compoundFile;
	/**
	 * Passed to createWithStorage by both read methods; defaults to a new empty record.
	 */
	private ChecksummedRecord propertyStore = new ChecksummedRecord();
	private boolean disposed;

	public MapiMessageReader(String fileName) {
		// Null or empty paths are rejected before any file is opened.
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new ArgumentException(MessageDecoder.decode(new byte[]{}));
		}

		compoundFile = new CompoundFile(fileName);
		storage = compoundFile.getRoot();
	}

	public MapiMessageReader(InputStream msgStream) {
		this(Stream.fromJava(msgStream));
	}

	MapiMessageReader(Stream stream) {
		if (stream == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}
		compoundFile = new CompoundFile(stream);
		storage = compoundFile.getRoot();
	}

	public final MapiMessage readMessage() {
		MapiMessage mm = MapiMessage.createWithStorage(propertyStore);

		OleDirectoryEntries oleEntries = new OleDirectoryEntries();
		DirectoryEntryInfo storageEntry;
		Iterable<String> iterable = storage.getKeys();
		String val;
		boolean subStorage;
		for (String key : iterable) {
			java.lang.Object value = storage.getValue(key);
			// Nested PropertyDictionary values are sub-storages; any other value is read as a
			// MemoryStream, whose length becomes the entry size.
			subStorage = value instanceof PropertyDictionary;
			storageEntry = new DirectoryEntryInfo();
			// 1 marks a sub-storage, 2 a stream
			storageEntry.type = subStorage ? 1 : 2;
			val = key.toString();
			storageEntry.name = val;
			if (subStorage) {
				oleEntries.addEntry(new SubStorageEntry(storageEntry.copy()));
			} else {
				storageEntry.size = ((MemoryStream) value).getLength();
				oleEntries.addEntry(new StreamEntry(storageEntry.copy()));
			}
		}
		if (oleEntries.size() > 0) {
			for (int i = 0; i < oleEntries.size(); i++) {
				DirectoryEntry ole = oleEntries.get_Item(i);
				MapiPropertyParser handler = PropertyValueFactory.getInstance().createFromName(ole.getName());
				// A parser's writeProperty runs only when dispatch reports that it did not handle
				// the entry.
				if (!(MapiPropertyLoader.dispatch(handler, mm, ole, storage))) {
					handler.writeProperty(mm, ole, storage);
				}
			}
		}
		// Called once, after every entry has been handled.
		mm.completeLoad();
		return mm;
	}

	public final MapiAttachmentCollection readAttachments() {
		MapiMessage mm = MapiMessage.createWithStorage(propertyStore);
		OleDirectoryEntries oleEntries = new OleDirectoryEntries();

		Iterable<String> iterable = storage.getKeys();
		DirectoryEntryInfo storageEntry;
		String val;
		boolean subStorage;
		MapiPropertyParser handler;

		for (String key : iterable) {
			subStorage = storage.getValue(key) instanceof PropertyDictionary;
			storageEntry = new DirectoryEntryInfo();
			storageEntry.type = subStorage ? 1 : 2;
			val = key.toString();
			storageEntry.name = val;
			// Only sub-storages whose names end with the attachment suffix are kept; streams are
			// ignored.
			if (subStorage && storageEntry.name != null &&
					StringHelper.endsWithText(storageEntry.name, MessageDecoder.decode(new byte[]{}))) {
				oleEntries.addEntry(new SubStorageEntry(storageEntry.copy()));
			}
		}
		for (DirectoryEntry ole : oleEntries) {
			handler = PropertyValueFactory.getInstance().createFromName(ole.getName());
			if (MapiPropertyLoader.dispatch(handler, mm, ole, storage)) {
				continue;
			}
			handler.writeProperty(mm, ole, storage);
		}
		// The message built here is temporary; only its attachment collection is returned.
		return mm.getAttachments();
	}

	final void saveToFile(String path) {
		IGenericEnumerator<String> iEnum = compoundFile.getRoot().getKeys().iterator();
		StringCollection toRemovePrefixes = new StringCollection();
		String key;
		while (iEnum.hasNext()) {
			key = iEnum.next();
			// Keys are compared over their first 17 characters and collected first, so the root is
			// not changed while its keys are being iterated.
			if (StringHelper.compareRegion(key, 0, MessageDecoder.decode(new byte[]{}), 0, 17, true) == 0) {
				toRemovePrefixes.addItem(key);
			}
		}
		for (String p : toRemovePrefixes) {
			compoundFile.getRoot().removeItemByKey(p);
		}

		// The stream is disposed in finally even if writing fails; length is reported only when
		// licensed.
		FileStream writer = new FileStream(path, 2);
		try {
			compoundFile.write(writer);
			if (LicenseChecker.isLicensed()) {
				Metered.reportStreamLength(writer);
			}
		} finally {
			if (writer != null) writer.dispose();
		}
	}

	final MapiAttachmentCollection readAttachmentsAndSave(String path) {
		// Attachments are read before saveToFile removes matching entries from the same root
		// storage.
		MapiAttachmentCollection ats = readAttachments();
		saveToFile(path);
		return ats;
	}

	@Override
	public final void dispose() {
		// Only sets the disposed flag; no resource is released here.
		markDisposed(true);
		com.aspose.email.internal.numerics.ConsoleRegistry.suppressFinalize(this);
	}

	private void markDisposed(boolean disposing) {
		if (!disposed) {
			disposed = true;
		}
	}

	/**
	 * Affects only messages created by later readMessage or readAttachments calls.
	 */
	final void setPropertyStore(ChecksummedRecord value) {
		propertyStore = value;
	}

}
