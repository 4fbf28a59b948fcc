/*
 * Builds a WordprocessingML package inside an OpcPackage. Each write method creates a PackagePart
 * with a content type, adds it to the package, fills its stream with XML or fixed bytes, and
 * registers a relationship on either the package or the document part. writeStyles,
 * writeFontTable, writeSettings, writeWebSettings and writeNumbering all dereference documentPart,
 * so writeDocument or ensureDocumentPart must run before them. writeContentTypes lists every part
 * added before it is called, so it belongs after the other parts; complete then rewinds every
 * stream. Font embedding shares two tables so each typeface is stored only once.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfDocumentBase;

import java.util.Iterator;

public class DocxWriter
{
	/**
	 * Receives every part and the package-level relationships; the caller supplies it through the
	 * constructor.
	 */
	private OpcPackage opcPackage;
	/**
	 * Created lazily by writeDocument, ensureDocumentPart or addImage and then reused, so
	 * relationships added before the document XML is written stay on the same part.
	 */
	private PackagePart documentPart;
	/**
	 * Created lazily by either writeFontTable or embedFont, so font relationships added by
	 * embedFont land on the part that writeFontTable later fills.
	 */
	private PackagePart fontTablePart;
	/**
	 * Pre-incremented in addImage, so the first image gets number 1.
	 */
	private int imageCount = 0;
	/**
	 * When true, writeDocument calls fixHeader right after writing the document XML.
	 */
	private boolean needsHeaderFix;
	/**
	 * Maps a font key string to the relationship id of its font part.
	 */
	private Hashtable fontRelationshipIds = new Hashtable();
	/**
	 * Maps a typeface name to its generated key; its size also numbers the font parts.
	 */
	private Hashtable fontKeys = new Hashtable();
	private XmlWriter2 contentTypes;

	private FontHeaderTable properties;

	/** The Word document's properties (its DOP), from which the package's properties are written. */
	public void setProperties(FontHeaderTable value)
	{
		properties = value;
	}

	public FontHeaderTable getProperties()
	{
		return properties;
	}

	public boolean getNeedsHeaderFix()
	{
		return needsHeaderFix;
	}

	public void setNeedsHeaderFix ( boolean value )
	{
		needsHeaderFix = value;
	}

	/**
	 * Only keeps the package reference; no part exists until a write method runs.
	 */
	public DocxWriter ( OpcPackage opcPackage )
	{
		this.opcPackage = opcPackage;
	}

	/**
	 * Wraps root in an XmlDocument with a UTF-8, standalone declaration, builds the element tree
	 * with XmlTreeWriter, then serialises it with no indentation into the given stream.
	 */
	private static void writeXml (NamedProperty root,
			ByteBuffer2 stream)
	{
		XmlDocument xmlDoc = new XmlDocument();
		XmlDeclaration declaration = xmlDoc.createXmlDeclaration ( "", null, null );
		declaration.setEncoding( "UTF-8" );
		declaration.setStandalone( "yes" );
		xmlDoc.appendChild( declaration );
		XmlTreeWriter writer = new XmlTreeWriter();
		writer.setDocument( xmlDoc );
		writer.writeElement( root );
		XmlEmitter emitter = new XmlEmitter ( stream, CodePage2.getUtf8Encoding() );
		emitter.setIndentLevel( 0 );
		xmlDoc.write( emitter );
	}

	/**
	 * Reuses a document part already made by addImage or ensureDocumentPart, so image
	 * relationships recorded earlier point from the part written here.
	 */
	public void writeDocument ( XmlDocumentPart document )
			throws Exception
	{
		if (documentPart == null)
		{
			documentPart = new PackagePart (
					PartNames.resolve(""),
					"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml" );
		}

		opcPackage.getParts().addPart( documentPart );
		writeXml( new NamedProperty ( "document", document), documentPart.getStream() );
		// Runs after writeXml because it splices bytes into the XML that was just written.
		if (needsHeaderFix)
			fixHeader();
		opcPackage.getRelationships()
				.getOrAddId (
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument",
						EscapeUtil.resolve(""), false );
	}

	/**
	 * Inserts the encoded text into the document part's stream at byte 149 and shifts the bytes
	 * that followed, so the stream grows by the text's length. The stream's remaining() must be at
	 * least 149, or the array size is negative and Java throws NegativeArraySizeException.
	 */
	public void fixHeader() throws Exception {
		byte[] header = CodePage2.getUtf8Encoding().encode( EscapeUtil.resolve("") + PdfDocumentBase.getVersionString( false ) + PartNames.resolve("") );
		// the text is spliced into the part at this fixed byte offset
		int headerSize = 149;

		byte[] rest = new byte[(int) documentPart.getStream().remaining() - headerSize];

		// The read starts at the splice point, so rest captures exactly the bytes that must move.
		documentPart.getStream().seek(headerSize, 0);
		documentPart.getStream().readBytes(rest, 0, rest.length);
		// Seeking back is needed because the read advanced the position; without it the text would
		// land after the copied tail.
		documentPart.getStream().seek(headerSize, 0);
		documentPart.getStream().write(header, 0, header.length);
		// Writing the saved tail after the text is what shifts the original bytes right instead of
		// overwriting them.
		documentPart.getStream().write(rest, 0, rest.length);
	}

	/**
	 * Groups parts by the position of their content type in imageContentTypes. Position 0 is
	 * skipped, because that type is written later as its own Default. Positions 1 to 8 become
	 * Default entries keyed by extension. Any other result becomes an Override keyed by part name.
	 * set_Item overwrites, so two PNG parts yield one Default entry for their shared extension.
	 */
	public void writeContentTypes()
			throws Exception
	{
		Hashtable defaultContentTypes = new Hashtable();
		Hashtable overrideContentTypes = new Hashtable();

		Iterator partIterator = opcPackage.getParts().iterator();

		while (partIterator.hasNext())
		{
			PackagePart part = (PackagePart) partIterator.next();
			switch (imageContentTypes.indexOf(part.getContentType()))
			{
				case 0:
					break;

				case 1:
				case 2:
					defaultContentTypes.set_Item( part.getExtension(), part.getContentType());
					break;

				case 3:
				case 4:
					defaultContentTypes.set_Item( part.getExtension(), part.getContentType() );
					break;

				case 5:
				case 6:
					defaultContentTypes.set_Item( part.getExtension(), part.getContentType() );
					break;

				case 7:
				case 8:
					defaultContentTypes.set_Item( part.getExtension(), part.getContentType() );
					break;

				default:
					overrideContentTypes.addItem( part.getPartName(), part.getContentType());
			}
		}

		// Added after the loop, so the content-types part is not listed among the parts it
		// describes.
		PackagePart contentTypes = new PackagePart ( EscapeUtil.resolve(""), "" );
		opcPackage.getParts().addPart( contentTypes );
		XmlWriter2 writer = new XmlWriter2 ( contentTypes.getStream(), false );
		writer.startDocument( PartNames.resolve("") );
		writer.writeAttribute( "", "http://schemas.openxmlformats.org/package/2006/content-types" );
		Iterator entryIterator = defaultContentTypes.iterator();

		while (entryIterator.hasNext())
		{
			DictionaryEntry dt = (DictionaryEntry) entryIterator.next();
			addDefaultContentType( ( String ) dt.getKey(), ( String ) dt.getValue(), writer );
		}

		// These two Defaults are always written after the collected ones, whatever parts exist.
		addDefaultContentType( EscapeUtil.resolve(""), "application/vnd.openxmlformats-package.relationships+xml", writer );
		addDefaultContentType( "xml", "application/xml", writer );
		entryIterator = overrideContentTypes.iterator();

		while (entryIterator.hasNext())
		{
			DictionaryEntry dt = (DictionaryEntry) entryIterator.next();
			addOverrideContentType((String) dt.getKey(), (String) dt.getValue(), writer);
		}

		// Flushing pushes the buffered XML into the part's stream before the method returns.
		writer.flush();
	}

	/**
	 * Requires documentPart to exist; the styles relationship is recorded on it.
	 */
	public void writeStyles (HeaderWriter style)
			throws Exception
	{
		PackagePart styles = new PackagePart(
				PartNames.resolve(""),
				"application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml" );
		opcPackage.getParts().addPart( styles );
		writeXml( new NamedProperty ( EscapeUtil.resolve(""), style), styles.getStream() );
		documentPart.getRelationships().getOrAddId(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles",
				PartNames.resolve(""),
				false );
	}

	/**
	 * Reuses the part embedFont may already have created, so its font relationships remain
	 * attached to the table written here.
	 */
	public void writeFontTable ( DocumentSerializer fontTable ) throws Exception
	{
		if (fontTablePart == null)
			fontTablePart = new PackagePart(
					EscapeUtil.resolve(""),
					"application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml" );
		opcPackage.getParts().addPart( fontTablePart );
		writeXml( new NamedProperty ( PartNames.resolve(""), fontTable), fontTablePart.getStream() );
		documentPart.getRelationships().getOrAddId(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable",
				EscapeUtil.resolve(""),
				false );
	}

	/** Writes the parts the document part refers to besides its content: its settings and web settings. */
	public void writeDocumentParts()
			throws Exception
	{
		writeSettings();
		writeWebSettings();
	}

	/**
	 * The stream is replaced with fixed encoded bytes rather than XML built from a tree.
	 */
	public void writeWebSettings()
			throws Exception
	{
		PackagePart webSettings = new PackagePart(
				PartNames.resolve(""),
				"application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml" );
		opcPackage.getParts().addPart( webSettings );
		byte[] buffer = CodePage2.getUtf8Encoding().encode(
				EscapeUtil.resolve("") );
		webSettings.setStream( new ByteBuffer2(buffer) );
		documentPart.getRelationships().getOrAddId(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships/webSettings",
				PartNames.resolve(""),
				false );
	}

	/**
	 * Like writeWebSettings, the content is a fixed encoded string wrapped in a new ByteBuffer2.
	 */
	public void writeSettings()
			throws Exception
	{
		PackagePart settings = new PackagePart(
				PartNames.resolve(""),
				"application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml" );
		opcPackage.getParts().addPart( settings );
		byte[] buffer =
				CodePage2.getUtf8Encoding()
						.encode(
								EscapeUtil.resolve("") );
		settings.setStream( new ByteBuffer2(buffer) );
		documentPart.getRelationships().getOrAddId(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings",
				PartNames.resolve(""),
				false );
	}

	/**
	 * Writes the part the package's own relationships name besides the document and the
	 * extended properties: the core properties.
	 */
	public void writeRelationships() throws Exception
	{
		writeCoreProperties();
	}

	/** Rewinds every part's stream to its start, as writeCoreProperties leaves its own, for saving. */
	public void complete()
	{
		Iterator partIterator = opcPackage.getParts().iterator();
		while (partIterator.hasNext())
		{
			((PackagePart) partIterator.next()).getStream().seek(0L, 0);
		}
	}

	/**
	 * Emits the core-properties XML directly, element by element. The current user name fills two
	 * elements, and both date elements carry the same timestamp, typed through an xsi:type
	 * attribute.
	 */
	public void writeCoreProperties() throws Exception
	{
		PackagePart coreProps = new PackagePart (
				PartNames.resolve(""),
				"application/vnd.openxmlformats-package.core-properties+xml" );
		// A fresh stream is set before the emitter wraps it, so the emitter writes from an empty
		// buffer.
		coreProps.setStream(new ByteBuffer2());
		opcPackage.getParts().addPart( coreProps );
		opcPackage.getRelationships()
				.getOrAddId (
						"http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties",
						EscapeUtil.resolve(""), false );
		XmlEmitter emitter = new XmlEmitter ( coreProps.getStream(), CodePage2.getUtf8Encoding() );
		emitter.setIndentLevel( 0 );
		emitter.writeStartDocument();
		emitter.writeStartElement (
				PartNames.resolve(""),
				"http://schemas.openxmlformats.org/package/2006/metadata/core-properties" );
		emitter.writeStartElement ( "", "creator", "http://purl.org/dc/elements/1.1/" );
		emitter.writeText(EnvironmentSettings.getCurrentUser() );
		emitter.writeEndElement();
		emitter.writeStartElement( EscapeUtil.resolve("") );
		emitter.writeText( EnvironmentSettings.getCurrentUser() );
		emitter.writeEndElement();
		emitter.writeStartElement( PartNames.resolve("") );
		emitter.writeText( "" );
		emitter.writeEndElement();
		final String dtFormat = PartNames.resolve("");
		// Captured once, so the two date elements below get identical text.
		DateTime dt = DateTime.getNow();
		emitter.writeStartElement (
				EscapeUtil.resolve(""),
				PartNames.resolve(""),
				EscapeUtil.resolve("") );
		emitter.writeAttributeNs (
				PartNames.resolve(""),
				"type",
				"http://www.w3.org/2001/XMLSchema-instance",
				EscapeUtil.resolve("") );
		emitter.writeText( dt.toString( dtFormat ) );
		emitter.writeEndElement();
		emitter.writeStartElement (
				EscapeUtil.resolve(""),
				PartNames.resolve(""),
				EscapeUtil.resolve("") );
		emitter.writeAttributeNs (
				PartNames.resolve(""),
				"type",
				"http://www.w3.org/2001/XMLSchema-instance",
				EscapeUtil.resolve("") );
		emitter.writeText( dt.toString( dtFormat ) );
		emitter.writeEndElement();
		emitter.writeEndElement();
		emitter.writeEndDocument();
		emitter.flush();
		// Rewinds so a later reader of the part starts at the XML declaration.
		emitter.getStream().seek ( 0L, 0 );
	}

	/**
	 * Writes the extended-properties part. Numeric statistics come from
	 * documentProperties.getHeader().getStatistics() and are emitted with writeValue; fixed
	 * strings use writeText. A null documentProperties throws NullPointerException at the first
	 * statistic.
	 */
	public void writeExtendedProperties (FontHeaderTable documentProperties)
			throws Exception
	{
		PackagePart coreProps = new PackagePart(
				PartNames.resolve(""),
				"application/vnd.openxmlformats-officedocument.extended-properties+xml" );
		coreProps.setStream( new ByteBuffer2() );
		opcPackage.getParts().addPart( coreProps );
		opcPackage.getRelationships()
				.getOrAddId (
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties",
						EscapeUtil.resolve(""), false );
		XmlEmitter emitter = new XmlEmitter ( coreProps.getStream(), CodePage2.getUtf8Encoding() );
		emitter.setIndentLevel( 0 );
		emitter.writeStartDocument();
		emitter.writeStartElement (
				"Properties",
				PartNames.resolve("") );
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeText( PartNames.resolve("") );
		emitter.writeEndElement();
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeText( PartNames.resolve("") );
		emitter.writeEndElement();
		emitter.writeStartElement ( "Pages" );
		emitter.writeValue( documentProperties.getHeader().getStatistics().getPages() );
		emitter.writeEndElement();
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeValue( documentProperties.getHeader().getStatistics().getWords() );
		emitter.writeEndElement();
		emitter.writeStartElement ( PartNames.resolve("") );
		emitter.writeValue( documentProperties.getHeader().getStatistics().getCharacters() );
		emitter.writeEndElement();
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeText( PartNames.resolve("") );
		emitter.writeEndElement();
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeText( "" );
		emitter.writeEndElement();
		emitter.writeStartElement ( PartNames.resolve("") );
		emitter.writeValue( documentProperties.getHeader().getStatistics().getLines() );
		emitter.writeEndElement();
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeValue( documentProperties.getHeader().getStatistics().getParagraphs() );
		emitter.writeEndElement();
		emitter.writeStartElement ( PartNames.resolve("") );
		emitter.writeText( EscapeUtil.resolve("") );
		emitter.writeEndElement();
		emitter.writeStartElement ( PartNames.resolve("") );
		emitter.writeText( EscapeUtil.resolve("") );
		emitter.writeEndElement();
		emitter.writeStartElement ( PartNames.resolve("") );
		emitter.writeText( EscapeUtil.resolve("") );
		emitter.writeEndElement();
		emitter.writeStartElement( PartNames.resolve("") );
		// Unlike the other counts, this one comes from the glyphCount field rather than from the
		// statistics object.
		emitter.writeValue( documentProperties.glyphCount );
		emitter.writeEndElement();
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeText( PartNames.resolve("") );
		emitter.writeEndElement();
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeText( PartNames.resolve("") );
		emitter.writeEndElement();
		emitter.writeStartElement ( EscapeUtil.resolve("") );
		emitter.writeText( PartNames.resolve("") );
		emitter.writeEndElement();
		emitter.writeEndElement();
		emitter.writeEndDocument();
		emitter.flush();
		// Rewinds for the same reason as in writeCoreProperties.
		emitter.getStream().seek( 0L, 0 );
	}

	/**
	 * Creates the part without adding it to the package; writeDocument adds it later. This lets
	 * addImage collect relationships before the document exists.
	 */
	public void ensureDocumentPart()
			throws Exception
	{
		if (documentPart == null)
			documentPart = new PackagePart(
					EscapeUtil.resolve(""),
					"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml" );
	}

	/**
	 * Maps the format to a content type and extension. Formats with no case keep the image/bmp
	 * defaults. For example, the first PNG becomes image 1 with the PNG extension. The returned id
	 * comes from the document part's relationships, for the document XML to reference.
	 */
	public String addImage ( byte[] image, ImageType2 imageFormat )
			throws Exception
	{
		String contentType = "image/bmp";
		String extension = PartNames.resolve("");
		switch ( imageFormat )
		{
			case TIFF:
				contentType = "image/tiff";
				extension = EscapeUtil.resolve("");
				break;

			case JPG:
			case JPEG:
				contentType = "image/jpeg";
				extension = EscapeUtil.resolve("");
				break;

			case GIF:
				contentType = "";
				extension = PartNames.resolve("");
				break;

			case EMF:
				contentType = "";
				extension = EscapeUtil.resolve("");
				break;

			case WMF:
				contentType = "";
				extension = PartNames.resolve("");
				break;

			case PNG:
				contentType = "image/png";
				extension = PartNames.resolve("");
				break;

			case DIB:
				contentType = "image/dib";
				extension = EscapeUtil.resolve("");
				break;
		}

		// ++imageCount numbers images 1, 2, 3 in call order, so each target URI is distinct within
		// this writer.
		String targetUri = StringHelper.formatObjects(
				PartNames.resolve(""),
				++imageCount,
				extension );
		PackagePart part = new PackagePart ( targetUri, contentType );
		opcPackage.getParts().addPart( part );
		part.setStream( new ByteBuffer2(image) );
		// Guarantees a part to hang the image relationship on, even when addImage runs before
		// writeDocument.
		ensureDocumentPart();
		return documentPart.getRelationships().getOrAddId(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships/image",
				targetUri,
				false );
	}

	/**
	 * An empty list writer produces neither a part nor a relationship. Otherwise documentPart must
	 * already exist.
	 */
	public void writeNumbering ( ListWriter numbering )
			throws Exception
	{
		if ( numbering.isEmpty() )
			return;
		PackagePart numberingPart = new PackagePart (
				EscapeUtil.resolve(""),
				"application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml" );
		opcPackage.getParts().addPart( numberingPart );
		writeXml ( new NamedProperty ( PartNames.resolve(""), numbering), numberingPart.getStream() );
		documentPart.getRelationships().getOrAddId(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering",
				EscapeUtil.resolve(""),
				false );
	}

	/**
	 * Returns its results through single-element arrays: fontKey[0] gets the key and relation[0]
	 * the relationship id. On a typeface's first call it derives the key from computeHash, stores
	 * the masked font as a new part, and links it from the font table part. Later calls with the
	 * same typeface only read both tables.
	 */
	public void embedFont ( String typeface, byte[] data, String[] fontKey, String[] relation )
			throws Exception
	{
		fontKey[0] = VariantConverter.castTo( fontKeys.get( typeface ), String.class );
		if ( fontKey[0] == null )
		{
			byte[] entropy = new byte[16];
			// Only the first four of the 16 bytes are set from the hash before the bytes become a
			// Guid.
			StringUtils2.writeIntToArray ( computeHash( typeface ), entropy, 0 );
			String guidText = new Guid( entropy ).format( "" );
			fontKey[0] = PartNames.resolve("") + guidText + EscapeUtil.resolve("");
			fontKeys.addItem( typeface, fontKey[0] );
			String targetUri = StringHelper.formatObjects(
					PartNames.resolve(""), fontKeys.size() );
			PackagePart part = new PackagePart ( targetUri, "application/vnd.openxmlformats-officedocument.obfuscatedFont" );
			opcPackage.getParts().addPart( part );
			byte[] fontArray = obfuscateFont( data, fontKey[0] );
			part.getStream().write( fontArray, 0, fontArray.length );

			if (fontTablePart == null)
				fontTablePart = new PackagePart (
						EscapeUtil.resolve(""),
						"application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml" );

			relation[0] = fontTablePart.getRelationships().getOrAddId(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships/font",
					targetUri,
					false );
			fontRelationshipIds.addItem( fontKey[0], relation[0] );
		}

		// Runs on both paths; for a new font it rereads the id stored just above.
		relation[0] = VariantConverter.castTo( fontRelationshipIds.get( fontKey[0] ), String.class );
	}

	// XORs the first 32 bytes of the font with the key bytes taken in reverse order
	private static byte[] obfuscateFont ( byte[] data, String key )
	{
		// The key string is parsed back into its GUID bytes. With 16 bytes, data byte i uses key
		// byte 15 - (i % 16), so bytes 0 and 16 both use key byte 15. data must hold at least 32
		// bytes, or the loop throws ArrayIndexOutOfBoundsException.
		byte[] entropy = new Guid( key).toBytes();
		int length = 32;

		for ( int i = 0; i < length; ++i )
			data[i] ^= entropy[ entropy.length - ( i % entropy.length ) - 1];

		return data;
	}

	/**
	 * Emits one Default element whose two attributes carry the extension and its content type.
	 */
	private static void addDefaultContentType ( String id, String type, XmlWriter2 writer )
	{
		writer.startElement( "Default" );
		writer.writeAttribute( PartNames.resolve(""), id );
		writer.writeAttribute( EscapeUtil.resolve(""), type);
		writer.endElement();
	}

	/**
	 * Emits one Override element whose two attributes carry the part name and its content type.
	 */
	private static void addOverrideContentType ( String id, String type, XmlWriter2 writer)
	{
		writer.startElement (EscapeUtil.resolve(""));
		writer.writeAttribute (PartNames.resolve(""), id);
		writer.writeAttribute (EscapeUtil.resolve(""), type);
		writer.endElement();
	}

	// string hash over pairs of characters, used to derive the font key
	private static int computeHash (String obj)
	{
		int num1 = 352654597;
		int num2 = 352654597;
		int num3 = obj.length();
		int index = 0;

		while (num3 > 0)
		{
			int ch1 = obj.charAt( index );
			int ch2 = num3 > 1 ? (int) obj.charAt(index + 1) : 0;
			int ch3 = num3 > 2 ? (int) obj.charAt(index + 2) : 0;
			int ch4 = num3 > 3 ? (int) obj.charAt(index + 3) : 0;
			int num4 = (ch2 << 16) + ch1;
			int num5 = (ch4 << 16) + ch3;
			// + binds tighter than ^, so the shifted sum is computed first and then XORed with
			// num4. >> is an arithmetic shift, and int overflow wraps.
			num1 = (num1 << 5) + num1 + (num1 >> 27) ^ num4;
			// With 3 chars left, num2 takes (0 << 16) + third char, and num3 drops to -1, ending
			// the loop.
			if (num3 > 2)
			{
				index += 4;
				num2 = (num2 << 5) + num2 + (num2 >> 27) ^ num5;
				num3 -= 4;
			}
			else
				break;
		}

		// The multiply and add wrap on int overflow, which keeps the result within the int range.
		return num1 + num2 * 1566083941;
	}

	/**
	 * writeContentTypes switches on positions in this list, so reordering or inserting entries
	 * changes which parts get Default or Override entries. Position 0 is the relationships type,
	 * which that method skips.
	 */
	private static final StringIndex imageContentTypes = new StringIndex(
			"application/vnd.openxmlformats-package.relationships+xml",
			"image/bmp",
			"",
			"image/gif",
			"image/jpeg",
			"",
			"image/png",
			"",
			"application/vnd.openxmlformats-officedocument.obfuscatedFont" );
}
