/*
 * Reads an archive into in-memory parts, gives each part a content type, and writes the parts back
 * out as entries. Loading runs in a fixed order: each entry is copied into a part, one designated
 * part is parsed for override and default type entries, the resulting map is applied to every
 * part, and loadRelationships runs last. The static token table turns element and attribute local
 * names into small indexes that drive the parsing switches.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.graphics.PdfStringLayoutResult;

import java.io.InputStream;
import java.util.Iterator;

public class OpcPackage extends PackageBase {
	private static final StringIndex tokenTable;

	static {
		// indexOf gives a name's position in this table: positions 0 and 1 select child elements
		// and 2 to 4 select attributes, matching the switch cases below.
		tokenTable = new StringIndex(
				"",
				RelationshipParser.newTextField(""),
				PdfStringLayoutResult.normalizeEntryName(""),
				RelationshipParser.newTextField(""),
				PdfStringLayoutResult.normalizeEntryName("")
		);
	}

	// ------------------------------------------------------------------------
	// Construction
	// ------------------------------------------------------------------------

	/**
	 * Default constructor, creates a new empty package instance.
	 */
	public OpcPackage() {

	}

	/**
	 * Creates an Open Packaging Convention package from the given file
	 */
	public OpcPackage(String filename) throws Exception {
		StreamBase stream = new FileStream2(filename, 3, 1);
		try {
			// Loading copies every entry into part streams, so the file stream is no longer needed
			// and the finally block closes it whether or not loading succeeds.
			loadPackage(stream);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	/**
	 * Creates a new Open Packaging Convention package from the given stream
	 */
	public OpcPackage(InputStream in) throws Exception {
		// The caller's InputStream is not closed here.
		loadPackage(StreamBase.fromInputStream(in));
	}

	// ------------------------------------------------------------------------
	// Methods
	// ------------------------------------------------------------------------

	private void loadPackage(StreamBase stream) throws Exception {
		// Content types are read from a part, so parts must be loaded first, and the types are
		// then applied to those loaded parts.
		loadParts(stream);
		Hashtable contentTypes = readContentTypes();
		applyContentTypes(contentTypes);
		loadRelationships();
	}

	private void loadParts(StreamBase stream) throws Exception {
		ZipArchiveReader reader =  new ZipArchiveReader(stream);
		while (reader.hasMoreEntries()) {
			PackagePart part = new PackagePart(stripSeparator(reader.nextEntryName()), "");
			getParts().addPart(part);
			reader.readEntryInto(part.getStream());
			// Rewinding after the copy lets later readers, such as the content-type parser, start
			// at the beginning of the part.
			part.getStream().setPosition(0L);
		}
	}

	private Hashtable readContentTypes() throws Exception {
		Hashtable contentTypes = new Hashtable();
		PackagePart contentTypePart = getPart(RelationshipParser.newTextField(""));
		TokenReader3 reader = new TokenReader3(contentTypePart.getStream());
		while (reader.readToNextChild(PdfStringLayoutResult.normalizeEntryName(""))) {
			// Entries at index 0 key a type by part name, entries at index 1 key it by extension,
			// and any other child is skipped whole.
			switch (tokenTable.indexOf(reader.getLocalName())) {
				case 0:
					readOverrideType(reader, contentTypes);
					break;
				case 1:
					readDefaultType(reader, contentTypes);
					break;
				default:
					reader.skip();
			}
		}
		return contentTypes;
	}

	private static void readOverrideType(TokenReader3 reader, Hashtable contentTypes) {
		String partName = null;
		String contentType = null;
		while (reader.moveToNextAttribute()) {
			switch (tokenTable.indexOf(reader.getLocalName())) {
				case 2:
					partName = reader.getValue();
					break;
				case 3:
					contentType = reader.getValue();
					break;
			}
		}
		// Attributes may come in any order and a repeated one keeps its last value; the entry is
		// stored only when both values are non-empty.
		if (StringUtils2.isNotEmpty(contentType) && StringUtils2.isNotEmpty(partName)) {
			contentTypes.put(partName, contentType);
		}
	}

	private static void readDefaultType(TokenReader3 reader, Hashtable contentTypes) {
		String extension = null;
		String contentType = null;
		while (reader.moveToNextAttribute()) {
			switch (tokenTable.indexOf(reader.getLocalName())) {
				case 3:
					contentType = reader.getValue();
					break;
				case 4:
					extension = reader.getValue();
					break;
			}
		}
		if (StringUtils2.isNotEmpty(contentType) && StringUtils2.isNotEmpty(extension)) {
			contentTypes.put(extension, contentType);
		}
	}

	private void applyContentTypes(Hashtable contentTypes) throws Exception {
		for (Iterator i = getParts().iterator(); i.hasNext();) {
			PackagePart part = (PackagePart) i.next();
			String contentType = (String) contentTypes.get(part.getPartName());
			// A part-name entry takes precedence, and the extension entry is used only when the
			// name lookup gives no non-empty type.
			if (!StringUtils2.isNotEmpty(contentType)) {
				contentType = (String) contentTypes.get(part.getExtension());
			}
			part.setContentType(contentType);
		}
	}

	public void save(StreamBase stream) {
		ErrorMessages21 writer = null;
		try {
			writer = new ErrorMessages21(stream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (Iterator i = getParts().iterator(); i.hasNext();) {
			PackagePart part = (PackagePart) i.next();
			StreamBase partStream = part.getStream();
			// Rewinding makes each part be written in full regardless of earlier reads; a failure
			// on one entry is printed and the loop moves on to the next part.
			partStream.setPosition(0L);
			try {
				writer.writeEntry(toEntryName(part.getPartName()), partStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String stripSeparator(String zipName) {
		// String.replace removes every occurrence of the token, not only a leading one.
		return "" + zipName.replace(PdfStringLayoutResult.normalizeEntryName(""), "");
	}

	private static String toEntryName(String partName) {
		return StringHelper.stripLeading(partName, '/');
	}
}
