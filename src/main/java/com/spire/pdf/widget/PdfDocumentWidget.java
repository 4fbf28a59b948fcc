/*
 * Loads an existing PDF from a stream, byte array or file path and gives access to its
 * catalog-backed parts: the form and its fields, bookmarks, attachments, page labels, optional
 * content, conformance level and signatures. Every constructor except the no-argument one ends in
 * loadFrom, which parses the cross-reference data, authenticates with the password, builds the
 * catalog and detects the version. Except for very large streams, loadFrom is first given an
 * in-memory copy with trailing zero bytes removed. The form, bookmarks, attachments and optional
 * content are built lazily on first request and cached in fields. Saving goes through
 * saveToStream, which either appends to the original raw bytes or writes a full copy through a
 * temporary object table. releaseResources clears this cached state once, guarded by the disposed
 * flag.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfDocumentInformation;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageNumber;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfSectionCollection;
import com.spire.pdf.PdfVersion;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.BeforeSignEventArgs;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.ContentLayout;
import com.spire.pdf.packages.FileExistence;
import com.spire.pdf.packages.FileHandle;
import com.spire.pdf.packages.FileStream2;
import com.spire.pdf.packages.FileContext;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.OptionalContentManager;
import com.spire.pdf.packages.PageLabelList;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfCatalog;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfException;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNull;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PageRenderCache;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.PdfStreamWriter4;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfTokenReader;
import com.spire.pdf.packages.SignatureDictionaryVerifier;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.TrailerReader;
import com.spire.pdf.packages.XmlDocument;
import com.spire.pdf.packages.XmlNode2;

import java.util.Iterator;

public class PdfDocumentWidget extends PdfDocumentBase
{
	/**
	 * Set to true by checkNeedAppearances while the catalog is built at load time, or through the
	 * public setter.
	 */
	public boolean isNeedAppearances()
	{
		return needAppearances;
	}
	public void setNeedAppearances(boolean value)
	{
		needAppearances = value;
	}

	/**
	 * The password is stored before loadFrom because loadFrom authenticates with it. The caller's
	 * stream is disposed only after its bytes have been copied by trimTrailingZeros.
	 */
	public PdfDocumentWidget(StreamBase file, String filePassword, boolean isDisposedStream)
    //File could be disposed safely, because the data still will exist in ByteBuffer
	{
		if (file == null)
		{
			throw new NullPointerException("file");
		}
		// trimTrailingZeros reads the source from position 0, so the caller's stream position is
		// moved.
		final StreamBase trimmed = trimTrailingZeros(file);
		if( isDisposedStream)
			file.dispose();

		this.password = filePassword;
		loadFrom(trimmed);
	}

	@Override
	public ColorSpaceType getColorSpace()
	{
		// Anything other than RGB, CMYK or GRAY is reported as RGB, including the unset null that
		// colorSpace holds until setColorSpace is called.
		return (colorSpace == ColorSpaceType.RGB || colorSpace == ColorSpaceType.CMYK || colorSpace == ColorSpaceType.GRAY)? colorSpace : ColorSpaceType.RGB;
	}
	@Override
	public void setColorSpace(ColorSpaceType value)
	{
		colorSpace = (value == ColorSpaceType.RGB || value == ColorSpaceType.CMYK || value == ColorSpaceType.GRAY)? value : ColorSpaceType.RGB;
	}

	@Override
	public PdfDocumentInformation getDocumentInformation()
	{
		return super.getDocumentInformation();
	}

	/**
	 * Looks up the catalog's AcroForm dictionary, dereferencing an indirect entry. It falls back
	 * to the "Acroform" spelling when the primary entry has no Fields array or an empty one.
	 * Example: AcroForm with Fields [] and an Acroform key present returns the Acroform
	 * dictionary. With AcroForm missing and no Acroform key, the result is null.
	 */
	public PdfDictionary getAcroFormDictionary()
	{
		PdfCatalog catalog = getCatalog();
		final PdfDictionary acroForm = VariantConverter.castTo(PdfObjectUtil.dereference(catalog.get(("AcroForm"))), PdfDictionary.class);
		PdfArray fields = new PdfArray();
		if (acroForm != null && acroForm.hasKey(("Fields")))
			fields = VariantConverter.castTo(acroForm.get(("Fields")), PdfArray.class);
		if (catalog.hasKey(("Acroform")) && fields.size() == 0)
			return VariantConverter.castTo(PdfObjectUtil.dereference(catalog.get(("Acroform"))), PdfDictionary.class);
		return acroForm;
	}

	/**
	 * Reads the header from the start of the raw stream. A first token starting with "%" is
	 * followed by a version token, whose index in VERSION_TOKENS selects 1.0 through 1.7. The
	 * catalog's Version entry takes part in the lookup as well. With no header match the default
	 * of 1.5 is returned.
	 */
	private PdfVersion detectVersion(boolean read)
	{
		PdfVersion versionObj = PdfVersion.Version_1_5;
		// A fresh reader at position 0 is used because the header sits at the very start of the
		// file, whatever position the stream was left at.
		final PdfTokenReader reader = new PdfTokenReader(stream);
		reader.setPosition(0);
		String token = reader.readToken();
		String version = "";
		if (getCatalog() != null)
		{
			if (getCatalog().hasKey(("Version")))
			{
				// The Version value may be stored indirectly, so a reference is followed to its
				// target before it is read as a name.
				PdfObject2 obj = getCatalog().get(("Version"));

				if (obj instanceof PdfReference2)
				{
					PdfReference2 ref = VariantConverter.castTo(obj, PdfReference2.class);
					obj = ref.getTarget();

				}
				version = ContentLayout.decodeString("") + VariantConverter.castTo(obj, PdfName2.class).getText();
			}
		}
		if (token.startsWith(("%")))
		{
			token = reader.readToken();
			if (token != null)
			{

				// When version holds a value that the header token does not contain, that value
				// replaces the token before the table lookup.
				if (!StringHelper.sameOrEqual(version, ""))
					if (StringHelper.indexOfPlain(token, version) < 0)
						token = version;



				// An index outside 0 to 7, such as a token absent from the table, matches no case
				// and falls through to the default 1.5.
				final int index = VERSION_TOKENS.indexOf(token);
				switch (index)
				{
					case 0:
						return versionObj = PdfVersion.Version_1_0;
					case 1:
						return versionObj = PdfVersion.Version_1_1;

					case 2:
					{
						versionObj = PdfVersion.Version_1_2;
						// When called during load (read true), a 1.2 file has incremental update
						// switched off, so saveToStream later writes a full copy instead of
						// appending.
						if (read)
							getFileStructure().setIncrementalUpdate(false);
						break;
					}
					case 3:
						return versionObj = PdfVersion.Version_1_3;

					case 4:
						return versionObj = PdfVersion.Version_1_4;

					case 5:
						return versionObj = PdfVersion.Version_1_5;

					case 6:
						return versionObj = PdfVersion.Version_1_6;

					case 7:
					{
						versionObj = PdfVersion.Version_1_7;
						break;
					}


				}
			}
		}
		return versionObj;
	}

	// Header tokens; the index of a match selects versions 1.0 to 1.7
	private static final StringIndex VERSION_TOKENS = new StringIndex(ContentLayout.decodeString(""),
        StringDecoder.decodeString(""),
        ContentLayout.decodeString(""),
        StringDecoder.decodeString(""),
        ContentLayout.decodeString(""),
        StringDecoder.decodeString(""),
        ContentLayout.decodeString(""),
        StringDecoder.decodeString("")
	);


	/**
	 * Streams over 30,000,000 bytes are used directly, and isDisposedStream is ignored on that
	 * path because the caller's stream stays the document's source. ownsStream is left false here,
	 * so releaseResources will not close a caller's stream.
	 */
	public PdfDocumentWidget(StreamBase file, boolean isDisposedStream)
	//File could be disposed safely, because the data still will exist in ByteBuffer
	{
		if (file == null)
		{
			throw new NullPointerException("file");
		}
		if (file.getLength() > 30000000L) // very large streams are loaded without copying
		{
			// The stream must stay open afterwards, since readAt, writeRawBytes and detectVersion
			// read from it later.
			loadFrom(file);
		}
		else
		{
			final StreamBase trimmed = trimTrailingZeros(file);
			if (isDisposedStream)
				file.dispose();
			loadFrom(trimmed);
		}

	}

	public void setSavePath(String value)
	{
		savePath = value;
	}

	@Override
	public String getSourceFileName()
	{
		return filePath;
	}

	@Override
	public String getSourcePassword()
	{
		return password;
	}

	/**
	 * The trimmed copy replaces the argument and is marked as owned, so dispose closes that copy.
	 * The caller's stream is left undisposed, and no password is used during authentication.
	 */
	public PdfDocumentWidget(StreamBase file)
    {
		if (file == null)
		{
			throw new NullPointerException("file");
		}
		file = trimTrailingZeros(file);
		loadFrom(file);
		ownsStream = true;
	}

	/**
	 * Replaces any existing attachment collection with an empty one. It registers the collection
	 * in the catalog's Names dictionary, which ensureNamesDictionary provides if it is absent.
	 */
	public PdfAttachmentCollection createAttachments()
	{
		this.attachments = new PdfAttachmentCollection();
		getCatalog().ensureNamesDictionary();
		getCatalog().getNames().setAttachments(this.attachments);
		return this.attachments;
	}

	/**
	 * Any CloneNotSupportedException from clone is rethrown as an unchecked IllegalStateException.
	 */
	public Object copy()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Scans the fields in order. Because && binds tighter than ||, a field matches when either its
	 * dictionary string equals signName or its signature's name does. On the first match it
	 * returns the following field cast to a signature field, or the match itself when it is the
	 * last field. With no match it returns whatever the last field cast to.
	 */
	private  PdfSignatureFieldWidget findSignatureField(PdfFormWidget form, String signName)
	{
		PdfSignatureFieldWidget signField = null;
		for (int i = 0;i < form.getFieldsWidget().getCount(); i++)
		{
			signField = VariantConverter.castTo(form.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
			if (signField != null)
			{
				PdfDictionary signFieldDict = signField.getDictionary();
				if (signFieldDict != null && signFieldDict.get(("")) != null && StringHelper.sameOrEqual(VariantConverter.castTo(signFieldDict.get(("")),PdfString.class).getStringValue(), signName) || signField.getSignature() != null && signField.getSignature().getSignatureName().equals(signName))
					if (i == form.getFieldsWidget().getCount() - 1)
						return signField;
					else
						return VariantConverter.castTo(form.getFieldsWidget().get(i + 1), PdfSignatureFieldWidget.class);
			}
		}

		return signField;
	}
    /**
     * Source of the parsed document. detectVersion, readAt, writeRawBytes, coversDocument and
     * saveDocument read it, and it is set to null on release.
     */
    private StreamBase stream;
    /**
     * Makes getForm run the page-annotation scan in initFormFields at most once, even when that
     * scan finds no fields.
     */
    private boolean fieldsLoadAttempted;
	private ColorSpaceType colorSpace;

    /**
     * Only a readable, open stream is accepted; anything else throws IllegalArgumentException.
     * Order matters: the object table is installed before authentication, and the catalog exists
     * before updateVersion, which reads the catalog's Version entry.
     */
    private void loadFrom(StreamBase file)
    {
        if (file.canRead() && file.isOpen())
        {
			stream = file;
            setFileContext(new FileContext());
			sections = new PdfSectionCollection(this);
			PdfObjectUtil objs = new PdfObjectUtil(file, this);
			// When the cross-reference table has not gathered its objects, the trailer is parsed
			// separately and its entries are added to the table.
			if (!objs.getCrossRefTable().objectCollection)
			{
				final TrailerReader trailer = new TrailerReader(file, objs.getCrossRefTable());
				objs.getCrossRefTable().addAll(trailer.getDictionary(), objs);
			}
            setObjectUtil(objs);
			// The password is passed in a one-element array so authenticate can replace it, and
			// the result is copied back afterwards. An exception is printed and swallowed, leaving
			// encrypted at its default false.
			final String[] pass = new String[] {password};
			try
			{
				this.encrypted = getSecurity().authenticate(pass);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			this.password = pass[0];
            setCatalog(createCatalog());
			updateVersion();
            readMarkInfo();

			PdfObject2 nos;
			if (getCatalog().hasKey(ContentLayout.decodeString("")) &&
				(nos = getCatalog().get(StringDecoder.decodeString(""))) instanceof PdfBoolean && VariantConverter.castTo(nos, PdfBoolean.class).getValue())
					onLoadComplete();
        }
        else
        {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
    }

	private void onLoadComplete()
	{

	}

	/**
	 * ByteRange holds offset and length pairs. The lengths are summed, and each segment is copied
	 * from the stream in turn. Example: [0, 100, 300, 50] gives 150 bytes, file bytes 0 to 99
	 * followed by 300 to 349. An unpaired final entry is ignored because of the size()/2 bound.
	 */
	private byte[] concatByteRanges(PdfArray range)
	{
		int totalLen = 0;
		for (int i = 0; i < range.size()/2; i++)
		{
			totalLen += VariantConverter.castTo(range.get(2*i+1), PdfNumber.class).getValue();
		}
		final byte[] bytes = new byte[totalLen];
		totalLen = 0;
		for (int i = 0; i < range.size()/2; i++)
		{
			readAt(bytes, VariantConverter.castTo(range.get(2*i), PdfNumber.class).getValue(), totalLen, VariantConverter.castTo(range.get(2*i+1), PdfNumber.class).getValue());
			totalLen += VariantConverter.castTo(range.get(2*i+1), PdfNumber.class).getValue();
		}
		return bytes;
	}

	/**
	 * True only when the pairs are in ascending order without overlap, the first starts at 0, no
	 * length is negative and the last ends exactly at the stream's end. A gap between pairs is
	 * allowed. Example: for a 350-byte file, [0,100,300,50] passes, while [0,100,300,40] fails.
	 * Null, fewer than 2 entries or an odd count gives false.
	 */
	private boolean coversDocument(PdfArray range)
	{
		if (range == null || range.size() < 2 || range.size() % 2 != 0)
			return false;
		long end = 0;
		for (int i = 0; i < range.size() / 2; i++)
		{
			final long start = VariantConverter.castTo(range.get(2*i), PdfNumber.class).getValue();
			final long length = VariantConverter.castTo(range.get(2*i+1), PdfNumber.class).getValue();
			if (start < end || length < 0 || (i == 0 && start != 0))
				return false;
			end = start + length;
		}
		return end == stream.getLength();
	}
	/**
	 * The catalog wraps the trailer object and is stored in the object cache under that object, so
	 * later lookups of the same object get this catalog. Its AcroForm entries are then checked for
	 * appearance keys.
	 */
	public PdfCatalog createCatalog()
	{
        PdfCatalog catalog=new PdfCatalog(this, getObjectUtil().getTrailer());
		getObjectCache().put(getObjectUtil().getTrailer(), catalog);
        PdfDictionary dictionary;
		if( (dictionary = (PdfDictionary)VariantConverter.castTo(catalog, PdfDictionary.class))!=null)
			checkNeedAppearances(dictionary);
		return catalog;
	}

	/**
	 * Rebuilds the Nums array from scratch, which discards any existing labels. Each top-level kid
	 * of the root Pages node contributes its start index and its label. The start index advances
	 * by that kid's own Kids count. Example: kids with 3 and 2 pages give [0, label0, 3, label1].
	 * A null label is replaced by a default PdfPageNumber.
	 */
	public void updatePageLabels()
	{
		PdfDictionary pageLabelDictionary = VariantConverter.castTo(getCatalog().get(("PageLabels")), PdfDictionary.class);
		if (pageLabelDictionary == null)
		{
			pageLabelDictionary =new PdfDictionary();
			getCatalog().setPrimitive(("PageLabels"), pageLabelDictionary);
		}
		final PdfArray nums = new PdfArray();
		pageLabelDictionary.setPrimitive(("Nums"), nums);
		final PdfObject2 pages = getCatalog().get(("Pages"));
		final PdfDictionary pagesDict = VariantConverter.castTo(getObjectUtil().resolveObject(pages), PdfDictionary.class);
		final PdfArray kids = VariantConverter.castTo(pagesDict.get(("Kids")), PdfArray.class);
		int count = 0;

		for (int i = 0; i < kids.size(); i++)
		{
			PdfPageNumber pageNumber = VariantConverter.castTo(pageLabels.get(i), PdfPageNumber.class);
			if (pageNumber == null)
				pageNumber =new PdfPageNumber();
			nums.add(new PdfNumber(count));
			final PdfReference2 obj = VariantConverter.castTo(kids.get(i), PdfReference2.class);
			final PdfDictionary kidDic = VariantConverter.castTo(getObjectUtil().resolveObject(obj), PdfDictionary.class);
			final PdfArray nestedKids = VariantConverter.castTo(kidDic.get(("Kids")), PdfArray.class);
			count += nestedKids.size();
			nums.add(pageNumber.getElement());
		}
	}
	@Override
	public PdfPageNumber getPageLabel()
	{
		return pageLabel;
	}

	/**
	 * A null path or a path that is not an existing file throws NullArgumentException. Otherwise
	 * the file is opened through FileHandle with the given mode arguments.
	 */
	private static StreamBase openFile(String filename)
	{
		if (filename == null)
        {
            throw new NullArgumentException(ContentLayout.decodeString(""));
		}
		if( !FileExistence.isExistingFile(filename))
		{
			throw new NullArgumentException(StringDecoder.decodeString(""));
		}
		FileHandle resourceFileHandle = new FileHandle(filename);

       return resourceFileHandle.open(3, 1, 1);
	}

    private PdfPageNumber pageLabel;
    /**
     * The stream opened from the file is owned, so dispose closes it. filePath is kept for
     * saveDocument's full-save path.
     */
    public PdfDocumentWidget(String filename, String password)

    {
        this(openFile(filename), password);
		ownsStream = true;
		setSavePath(password);
		filePath=filename;
	}

    /**
     * The file structure is locked only while the detected version is stored, and a 1.2 file also
     * has incremental update turned off during that call.
     */
    private void updateVersion()
    {
		getFileStructure().setLocked(true);
		getFileStructure().setVersion(detectVersion(true));
		getFileStructure().setLocked(false);
	}

    /**
     * Passing true also disposes each page's render cache, which the no-argument constructor's
     * call skips.
     */
    @Override
    public void dispose()
	{
		releaseResources(true);
	}
    /**
     * The array is wrapped as a stream, then passed through the size-checked constructor with
     * disposal on. Arrays of 30,000,000 bytes or fewer are copied and trimmed, and larger ones are
     * used as they are.
     */
    public PdfDocumentWidget(byte[] file)
    {
        this(toStream(file),true);
		ownsStream = true;
	}

    /**
     * Writes the document back into its own source stream, which must be writable or a
     * PdfException is thrown. The incremental path applies when the encryption state equals
     * hasCustomPermissions, the security handler is unmodified for encrypted files, and
     * incremental update is on. Otherwise the output goes to tempStream, and the whole of stream
     * is written to filePath when one is set.
     */
    public void saveDocument()
	{
		stream.setPosition(0);
		if (!stream.canWrite())
		{
			throw new PdfException(ContentLayout.decodeString(""));
		}
		PdfStreamWriter4 writer = new PdfStreamWriter4(stream);
		try
		{
			if (this.encrypted == getSecurity().hasCustomPermissions() && (!this.encrypted || !getSecurity().getHandler().isModified()) && getFileStructure().getIncrementalUpdate() && stream.canWrite())
			{
				writer.setLength(0);
				saveToStream(stream);

			}
			else
			{

				saveToStream(tempStream);

				if (!StringHelper.isEmptyOrNull(filePath))
				{
					FileStream2 destStream = new FileStream2(filePath,3,2);
					try
					{
						// The copy uses a single buffer, so the stream's length must fit in an
						// int.
						int BufferLength =(int) stream.getLength();
						stream.setPosition(0);
						byte[] buffer = new byte[BufferLength];
						stream.readBytes(buffer, 0, BufferLength);
						destStream.writeBytes(buffer, 0, BufferLength);

						destStream.flush();
					}
					finally
					{
						if (destStream != null)
							destStream.close();
					}
				}
			}
		} finally
		{
			if (writer != null)
				writer.close();
		}
	}


	/**
	 * The disposed flag makes this run once, so later calls do nothing. Page render caches are
	 * disposed only when dispose is true. The stream is closed only when owned, but the reference
	 * is dropped either way, together with the cached form and bookmarks.
	 */
	private void releaseResources(boolean dispose)
    {

        if (!disposed)
		{
			disposed = true;

			if (dispose)
			{
				if (getPages().getCount() > 0)
				{
					for (int i = 0; i < getPages().getCount(); i++)
					{
						PdfPageBase p = getPages().get(i);
						PageRenderCache canvas = p.getCanvas2();
						if (canvas != null)
							canvas.dispose();
						p = null;
					}
				}
			}

			if (ownsStream && stream != null)
			{
				stream.close();
				stream.dispose();
			}

			stream = null;
			formWidget = null;
			bookmarks = null;
		}
	}
	public PdfDocumentWidget(byte[] file,String password)
	{
		this(toStream(file),password);
		setSavePath(password);
		ownsStream = true;
	}

	/**
	 * Created on first request and reused by later calls.
	 */
	public OptionalContentManager getOptionalContent()
	{
		if (optionalContent == null)
			optionalContent = new OptionalContentManager(this);
		return optionalContent;
	}

	/**
	 * Read by getForm. When it is true and the catalog has no AcroForm, an empty form is created
	 * and registered.
	 */
	public void setEncryptionFlag(boolean value)
	{
		encryptionFlag = value;
	}
	public boolean getEncryptionFlag()
	{
		return encryptionFlag;
	}

	/**
	 * Runs only when the static PdfPageWidget.annotationsFlattened flag, shared by all documents,
	 * is false. pdfForm is a scratch form used only to match each page's annotation dictionaries
	 * to fields. Every match is added to formWidget, which is created and registered on the
	 * catalog at the first match. With no match, formWidget stays null.
	 */
	private void initFormFields()
	{
		final PdfFormWidget pdfForm = new PdfFormWidget(getObjectUtil());
		PdfField field = null;
		if (!PdfPageWidget.annotationsFlattened)
		{
			for (int i = 0; i < getPages().getCount(); i++)
			{

				if (getPages().get(i) instanceof PdfPageWidget)
				{

					final Iterator iter =VariantConverter.castTo(getPages().get(i),PdfPageWidget.class).getAnnotationDictionaries().iterator();
					while (iter.hasNext())
					{
						final PdfDictionary next = (PdfDictionary) iter.next();
						if ((field = pdfForm.getFieldsWidget().findField(next)) != null)
						{
							if (formWidget == null)
							{
								formWidget = new PdfFormWidget(getObjectUtil());
								getCatalog().setFormWidget(formWidget);
							}
							formWidget.getAnnotationDictionaries().add(next);
							formWidget.getFieldsWidget().addFormField(field);
						}

					}
				}
			}
		}
	}

	@Override
	public void setConformance(PdfConformanceLevel value)
	{
		conformance = value;
	}

	/**
	 * Detection runs only while the stored level is None, so a found level is cached and a None
	 * result is recomputed on each call. OutputIntents dictionaries can yield PDF/A-1B or
	 * PDF/X-1a:2001. The X result also needs GTS_PDFXConformance in the info dictionary.
	 */
	@Override
	public PdfConformanceLevel getConformance()
	{
		if (conformance == PdfConformanceLevel.None)
		{
			PdfObject2 outputIntent = getCatalog().get(("OutputIntents"));
			// OutputIntents may be stored indirectly, and each array element may itself be a
			// reference; both are followed to their dictionaries.
			if (outputIntent instanceof PdfReference2)
				outputIntent = VariantConverter.castTo(outputIntent, PdfReference2.class).getTarget();
			final PdfArray pdfArray = VariantConverter.castTo(outputIntent, PdfArray.class);
			if (pdfArray != null)
			{
				for (int i = 0; i < pdfArray.size(); i++)
				{
					PdfDictionary dc = VariantConverter.castTo(pdfArray.get(i), PdfDictionary.class);
					if (dc == null && VariantConverter.isInstanceOf(pdfArray.get(i), PdfReference2.class))
						dc = VariantConverter.castTo(VariantConverter.castTo(pdfArray.get(i), PdfReference2.class).getTarget(), PdfDictionary.class);
					if (dc != null)
					{
						final PdfName2 name = (PdfName2) dc.get((""));
						if (name.getText().equals(("")))
						{
							conformance = PdfConformanceLevel.Pdf_A_1_B;
							break;
						} else if (name.getText().equals(("")) && getDocumentInformation().getDictionary().hasKey(("GTS_PDFXConformance")))
						{
							final PdfString value = (PdfString) getDocumentInformation().getDictionary().get(("GTS_PDFXConformance"));
							if ("PDF/X-1a:2001".equals(value.getStringValue()))
							{
								conformance = PdfConformanceLevel.Pdf_X_1_A_2001;
								break;
							}
						}
					}
				}
			}
			// The XMP metadata is consulted when there is no OutputIntents array or when A-1B was
			// chosen, so a PDF/X result is kept without this check. Both operands of | are
			// evaluated, with the same outcome as ||.
			if ((pdfArray == null | conformance == PdfConformanceLevel.Pdf_A_1_B) && getDocumentInformation() != null)
			{
				boolean isPdfA = false;
				String idPart = StringDecoder.decodeString("");
                String conformance0 = ContentLayout.decodeString("");
				final XmlDocument document = getDocumentInformation().ensureMetaData().getXmlData();
				// Only the children of the metadata's top-level nodes are examined. The break
				// inside ends the inner loop, and isPdfA then ends the outer one.
				for (XmlNode2 child : document.getChildNodes())
				{
					for (XmlNode2 xmlNode : child.getChildNodes())
					{
						 XmlNode2 parent = (XmlNode2) xmlNode;
						// pdfaid values are checked first as attributes on the node, then, at 655,
						// as child elements of a node whose inner XML mentions pdfaid.
						final XmlAttribute conformanceAttr = parent.getAttributes().getNamedItem(idPart);
						final XmlAttribute conformanceValueAttr = parent.getAttributes().getNamedItem(conformance0);
						if (conformanceAttr != null && conformanceValueAttr != null)
						{
							if (conformanceAttr.getValue().equals(("1")) && conformanceValueAttr.getValue().equals(("")))
							{
								isPdfA = true;
								this.conformance = PdfConformanceLevel.Pdf_A_1_B;
								break;
							}
						}
						if (parent.getInnerXml().contains("pdfaid"))
						{
							if (parent.get_Item(idPart) != null && parent.get_Item(idPart).getInnerText().equals(("1")) && parent.get_Item(conformance0) != null && parent.get_Item(conformance0).getInnerText().equals(("")))
							{
								isPdfA = true;
								this.conformance = PdfConformanceLevel.Pdf_A_1_B;
								break;
							}
							if (parent.get_Item(idPart) != null && parent.get_Item(idPart).getInnerText().equals(("1")) && parent.get_Item(conformance0) != null && parent.get_Item(conformance0).getInnerText().equals(("")))
							{
								isPdfA = true;
								this.conformance = PdfConformanceLevel.Pdf_A_1_A;
								break;
							}
							if (parent.get_Item(idPart) != null && parent.get_Item(idPart).getInnerText().equals(("2")) && parent.get_Item(conformance0) != null && parent.get_Item(conformance0).getInnerText().equals(("")))
							{
								isPdfA = true;
								this.conformance = PdfConformanceLevel.Pdf_A_2_A;
								break;
							}
						}
					}
					if (isPdfA)
					{
						break;
					}
				}
				// Without a metadata match the result is reset to None, which also drops an A-1B
				// found from output intents alone.
				if (!isPdfA)
				{
					conformance = PdfConformanceLevel.None;
				}
			}
		}
		return conformance;
	}
    private PdfDocumentInformation documentInformation;
	/**
	 * A null array throws NullArgumentException; otherwise the array is wrapped in a ByteBuffer2.
	 */
	private static StreamBase toStream(byte[] file)
	{
		if (file == null)
		{
			throw new NullArgumentException(("file"));
		}
		return new ByteBuffer2(file);
	}

    private boolean needAppearances = false;
	/**
	 * Checks AcroForm, whether stored as a reference or a direct dictionary, then Acroform only if
	 * the flag is still false. Only the presence of a key is tested, never its value, so
	 * NeedAppearances set to false still sets the flag to true. The referenced-AcroForm branch
	 * does not test the NeedAppearances key.
	 */
	private void checkNeedAppearances(PdfDictionary dictionary)
	{
		if (dictionary.hasKey(("AcroForm")))
		{
			if (dictionary.get(("AcroForm")) instanceof PdfReference2)
			{
				final PdfReference2 reference = VariantConverter.castTo(dictionary.get(("AcroForm")), PdfReference2.class);
				final PdfDictionary ref = VariantConverter.castTo(reference.getTarget(), PdfDictionary.class);
				if (ref != null && ref.hasKey(("")))
				{
					setNeedAppearances(true);
				}
			}
			else if (dictionary.get(("AcroForm")) instanceof PdfDictionary)
			{
				final PdfDictionary d = VariantConverter.castTo(dictionary.get(("AcroForm")), PdfDictionary.class);
				if (d.hasKey(("")))
					setNeedAppearances(true);
				else if (d.hasKey(("NeedAppearances")))
					setNeedAppearances(true);
			}
		}
		if (!isNeedAppearances())
		{
			if (dictionary.hasKey(("Acroform")))
				if (dictionary.get(("Acroform")) instanceof PdfReference2)
				{
					final PdfReference2 reference = VariantConverter.castTo(dictionary.get(("Acroform")), PdfReference2.class);
					final PdfDictionary ref = VariantConverter.castTo(reference.getTarget(), PdfDictionary.class);
					if (ref != null && ref.hasKey(("")))
						setNeedAppearances(true);
					else if (ref != null && ref.hasKey(("NeedAppearances")))
						setNeedAppearances(true);
				}
				else if (dictionary.get(("Acroform")) instanceof PdfDictionary)
				{
					final PdfDictionary d = VariantConverter.castTo(dictionary.get(("Acroform")), PdfDictionary.class);
					if (d.hasKey(("")))
						setNeedAppearances(true);
					else if (d.hasKey(("NeedAppearances")))
						setNeedAppearances(true);
				}
		}
	}
	/**
	 * Returns null when the named signature dictionary is not found, when its Contents is PdfNull,
	 * or when extraction throws; otherwise the verifier extracts the contents.
	 */
	public byte[] getSignatureBytes(String signName)
	{
		final PdfDictionary dict = getSignatureDictionary(signName);
		if (dict != null)
		{
			try
			{
				final PdfObject2 contents = dict.get("Contents");
				if (contents instanceof PdfNull)
					return null;
				return SignatureDictionaryVerifier.forDictionary(dict).getContents();
			} catch (Exception e)
			{
				return null;
			}
		}
		return null;
	}
	/** Whether a form may be made for a document that has none when fields are added. */
	private boolean allowCreateForm = true;

	public boolean getAllowCreateForm()
	{
		return this.allowCreateForm;
	}

	public void setAllowCreateForm(boolean value)
	{
		this.allowCreateForm = value;
	}

    /**
     * Creates an empty form only if getForm found none. The second getForm call then returns the
     * cached formWidget.
     */
    @Override
    public PdfForm _getForm()
	{
		final PdfFormWidget form = VariantConverter.castTo(getForm(), PdfFormWidget.class);
		if (form == null)
			createFormWidget();
		return getForm();

	}

	@Override
	public PdfPageBase importPage2(final PdfDocumentBase ldDoc, final PdfPageBase page, List<PdfArray> destinations)
	{
		return getPages().importPageWithDestinations(ldDoc, page, destinations);
	}
	/**
	 * A form is created only when there is at least one field, so an empty list changes nothing.
	 * getForm calls before that creation keep any loaded form.
	 */
	@Override
	public void importFormFields(final PdfDocumentBase ldDoc, final PdfPageBase newPage, List<PdfField> fields)
	{
		if (fields.size() > 0 && getForm() == null)
			createFormWidget();
		for (int i = 0, count = fields.size(); i < count; i++)
		{
			PdfField field = fields.get_Item(i);

			getForm().getFields().addToPage(field, newPage);
		}

	}
	/**
	 * Appends rather than replaces: the n-th call labels the n-th top-level kid in
	 * updatePageLabels. The dirty flag makes the next writeDocument rebuild PageLabels.
	 */
	@Override
	public void setPageLabel(PdfPageNumber value)
	{
		if (pageLabels == null)
			pageLabels =new List<PdfPageNumber>();
		pageLabelsDirty = true;
		pageLabels.add(value);
	}
	/**
	 * A form with no fields throws IllegalStateException. The method returns true on the first
	 * signature field whose Reference array contains a dictionary with the matching
	 * TransformMethod string. Otherwise it returns true when Perms holds the tested key, and false
	 * in every other case.
	 */
	public boolean hasCertifiedSignature()
	{
		final PdfFormWidget pdfForm = (PdfFormWidget) getForm();
		if (pdfForm != null && (pdfForm.getFieldsWidget() == null || pdfForm.getFieldsWidget().getCount() == 0))
		{
			throw new IllegalStateException(StringDecoder.decodeString(""));
		}
		PdfSignatureFieldWidget field = null;
		for (int i = 0; i < pdfForm.getFieldsWidget().getCount(); i++)
		{
			field = VariantConverter.castTo(pdfForm.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
			if (field != null)
			{
				final PdfDictionary dic = field.getDictionary();
				if (dic.hasKey(("Reference")))
				{
					final Iterator references = VariantConverter.castTo(PdfObjectUtil.dereference(dic.get(("Reference"))), PdfArray.class).iterator();
					while (references.hasNext())
					{
						final PdfDictionary current = (PdfDictionary) references.next();
						if (current.hasKey(("TransformMethod")) && ("").equals(VariantConverter.castTo(PdfObjectUtil.dereference(current.get(("TransformMethod"))), PdfString.class).getStringValue()))
							return true;
					}
				}

			}
		}

		final PdfDictionary perms = VariantConverter.castTo(PdfObjectUtil.dereference(getCatalog().get(("Perms"))), PdfDictionary.class);
		if (perms != null)
		{
			if (perms.hasKey(("")))
				return true;
		}
		return false;
	}
	/**
	 * Page labels are rebuilt only when setPageLabel marked them dirty. The BeforeSign event is
	 * raised only after the object table has written all objects to the writer.
	 */
	private void writeDocument(PdfStreamWriter4 writer)
	{
		writer.setDocument(this);
		if (pageLabelsDirty)
			updatePageLabels();
		getObjectUtil().writeDocument(writer);
		raiseBeforeSign(new BeforeSignEventArgs(writer));
	}
	@Override
	public Object cloneDocument()
	{
		return copy();
	}
	/**
	 * Output target for saveDocument's full-save path. It is created with the document and reused
	 * by every call.
	 */
	private ByteBuffer2 tempStream = new ByteBuffer2();
	/**
	 * Copies the whole stream from position 0 into a new buffer, dropping trailing zero bytes.
	 * Example: content ending "%%EOF" followed by three zero bytes loses those three bytes. The
	 * length is cast to int, so the stream must fit in an int-sized array.
	 */
	private StreamBase trimTrailingZeros(StreamBase file)
	{
		byte[] bytes = new byte[(int) file.getLength()];
		file.setPosition(0);
		file.readBytes(bytes, 0, bytes.length);
		int last = bytes.length - 1;
		while (bytes[last] == 0)
		{
			last--;
		}
		byte[] trimmed = new byte[last + 1];
		System.arraycopy(bytes, 0, trimmed, 0, last +1);

		bytes = null;
		ByteBuffer2 buffer = new ByteBuffer2();
		buffer.write(trimmed, 0, trimmed.length);
		trimmed = null;
		return buffer;
	}
    /**
     * The file stream is disposed after copying when it is 30,000,000 bytes or smaller, and kept
     * as the owned source when it is larger.
     */
    public PdfDocumentWidget(String filename) {
        this(openFile(filename), true);
        ownsStream = true;
        filePath=filename;
	}

    /**
     * A trial watermark is added first. The incremental path also requires the header version to
     * still equal the file structure's version, so a changed version forces a full write. That
     * path hands the original bytes to the writer and then appends the document's objects.
     */
    @Override
    public void saveToStream(StreamBase stream)
    {
        final PdfStreamWriter4 fileWriter = new PdfStreamWriter4(stream);
		try
		{
			addTrialWatermark();
			if (this.encrypted == getSecurity().hasCustomPermissions() && (!this.encrypted || !getSecurity().getHandler().isModified()) && getFileStructure().getIncrementalUpdate() && (detectVersion(false) == getFileStructure().getVersion()))
			{
				this.writeRawBytes(fileWriter);
				incrementalWritten= true;
				this.writeDocument(fileWriter);
			}
			else
			{
				final PdfObjectUtil oldObjectUtil = getObjectUtil();
				// The full write uses a new object table with the old cross-reference size and
				// encryption dictionary. Selected trailer entries are copied into it, and the old
				// table is restored in finally even on failure so the loaded document stays
				// usable.
				setObjectUtil(new PdfObjectUtil(oldObjectUtil.getXrefSize(), oldObjectUtil.getEncryptionDict()));
				getObjectUtil().setDocument(this);
				if (oldObjectUtil.getNewTrailer() != null)
				{
					for (final KeyValuePair<PdfName2, PdfObject2> next : oldObjectUtil.getNewTrailer().getEntries())
					{
						if (next.getKey() instanceof PdfName2 && VariantConverter.castTo(next.getKey(), PdfName2.class).getText().toLowerCase().equals(ContentLayout.decodeString("")))
							getObjectUtil().getNewTrailer().getEntries().addItem(next.getKey(), next.getValue());
					}
				}
				try
				{
					this.writeDocument(fileWriter);
				} finally
				{
					setObjectUtil(oldObjectUtil);
				}
			}
		}finally {
			if (fileWriter != null)
				fileWriter.close();
		}
    }
    /**
     * Replaces any existing bookmarks and points the catalog's Outlines entry at the new, empty
     * collection.
     */
    public PdfBookmarkCollection createBookmarks()
	{
		this.bookmarks = new PdfBookmarkCollection();
		this.getCatalog().setItem(("Outlines"), new PdfReference2(this.bookmarks));
		return this.bookmarks ;
	}
	/**
	 * Calling releaseResources(false) on a fresh object sets disposed, so a later dispose() does
	 * nothing.
	 */
	public PdfDocumentWidget()
	{
		releaseResources(false);
	}

	/**
	 * A form with no fields throws IllegalStateException. Signature fields whose Reference array
	 * contains the matching TransformMethod string are removed from the field list, and the tested
	 * key is then removed from Perms.
	 */
	public void removeSignatures()
	{
		final PdfFormWidget pdfForm = (PdfFormWidget) getForm();
		if (pdfForm != null && (pdfForm.getFieldsWidget() == null || pdfForm.getFieldsWidget().getCount() == 0))
		{
			throw new IllegalStateException(StringDecoder.decodeString(""));
		}
		PdfSignatureFieldWidget field = null;
		for (int i = 0; i < pdfForm.getFieldsWidget().getCount(); i++)
		{
			field = VariantConverter.castTo(pdfForm.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
			if (field != null)
			{
				final PdfDictionary dic = field.getDictionary();
				if (dic.hasKey(("Reference")))
				{
					final Iterator references = VariantConverter.castTo(PdfObjectUtil.dereference(dic.get(("Reference"))), PdfArray.class).iterator();
					while (references.hasNext())
					{
						final PdfDictionary current = (PdfDictionary) references.next();
						if (current.hasKey(("TransformMethod")) && ("").equals(VariantConverter.castTo(PdfObjectUtil.dereference(current.get(("TransformMethod"))), PdfString.class).getStringValue()))
							pdfForm.getFieldsWidget().remove(field);
					}
				}
			}
		}

		final PdfDictionary perms = VariantConverter.castTo(PdfObjectUtil.dereference(getCatalog().get(("Perms"))), PdfDictionary.class);
		if (perms.hasKey(("")))
			perms.remove((("")));
	}

	/**
	 * Reads the entire source stream from position 0 and hands those bytes to the writer, so an
	 * incremental save starts from the original file unchanged.
	 */
	private void writeRawBytes(PdfStreamWriter4 writer)
	{
		final long len = stream.getLength();
		final byte[] ret = new byte[(int)len];
		stream.setPosition(0);
		stream.readBytes(ret, 0,(int)len);
		writer.setData(ret);
	}
    /**
     * May be replaced by the value authenticate writes back during loadFrom.
     */
    private String password;
    private PdfBookmarkCollection bookmarks;

	/**
	 * Loads bookmarks from a dereferenced Outlines dictionary together with their children on
	 * first call. Without Outlines it creates an empty collection, which adds an Outlines entry to
	 * the catalog as a side effect.
	 */
	@Override
	public PdfBookmarkCollection getBookmarks()
	{
		if (getCatalog().hasKey(("Outlines")) && bookmarks == null)
		{
			final PdfDictionary outlines = VariantConverter.castTo(PdfObjectUtil.dereference(getCatalog().get(("Outlines"))), PdfDictionary.class);
			bookmarks = new PdfBookmarkCollection(outlines, getObjectUtil());
			bookmarks.loadChildren();
		}
		else if (bookmarks == null)
		{
			bookmarks = createBookmarks();
		}
		return bookmarks;
	}

	/**
	 * Built from the catalog's Names dictionary when present and registered on the catalog.
	 * Otherwise createAttachments makes an empty collection and adds a Names dictionary.
	 */
	@Override
	public PdfAttachmentCollection getAttachments()
	{
		if (attachments == null)
		{
			final PdfDictionary names = getNamesDictionary();
			if (names != null)
			{
				attachments = new PdfAttachmentCollection(names, getObjectUtil());
				if (attachments != null)
				{
					getCatalog().setAttachments(attachments);
				}
			} else
				createAttachments();
		}
		return attachments;
	}

	private PdfDictionary getNamesDictionary()
	{
		final PdfObject2 object = getCatalog().get(("Names"));
		return VariantConverter.castTo(PdfObjectUtil.dereference(object), PdfDictionary.class);
	}

	/**
	 * Holds the result of authentication at load, or false when authentication threw.
	 */
	@Override
	public boolean isEncrypted()
	{
		return encrypted;
	}
    private boolean disposed;

    /**
     * Returns the negation of verifySignature, whose exceptions pass through unchanged.
     */
    public boolean isSignatureInvalid(String signName)
    {
        if (!verifySignature(signName))
		{
            return true;
		}
        return false;
	}

    private PdfFormWidget formWidget;
    /**
     * Acts only when no form is cached. It sets both the catalog's AcroForm entry and its form
     * widget without reading an existing AcroForm dictionary. _getForm and importFormFields call
     * getForm first, so a loaded form is kept.
     */
    public void createFormWidget()
	{
		if(formWidget==null)
		{
			formWidget = new PdfFormWidget(getObjectUtil());
			this.getCatalog().setItem(("AcroForm"), new PdfReference2(formWidget));
			this.getCatalog().setFormWidget(formWidget);
		}

	}
	/**
	 * Flattens the form fields and the annotations of every page into the page content.
	 */
	public void flatten()
	{
		if (getForm() != null)
			getForm().isFlatten(true);
		for (int i = 0; i < getPages().getCount(); i++)
			getPages().get(i).flattenAnnotations();
	}
	/** Whether the document's form is set read-only, so its widgets stay as they are. */
	public boolean isReadOnly()
	{
		// Calling this loads the form through getForm if it has not been loaded yet.
		return getForm() != null && getForm().getReadOnly();
	}

	/** Reads the document's pages, which its bookmarks' destinations point at, ahead of reading the bookmarks. */
	public void initialize()
	{
		for (int i = 0; i < getPages().getCount(); i++)
			getPages().get(i);
	}

	/**
	 * On first use this tries the AcroForm dictionary, then an empty form when encryptionFlag is
	 * set, then a single page-annotation scan. The result, which may be null, is cached. Only a
	 * form built from a dictionary gets applyAppearances, with NeedAppearances' boolean value, or
	 * false when the key is absent or not a boolean.
	 */
	public PdfForm getForm()
	{
		if (formWidget == null)
		{


			final PdfDictionary acroForm = getAcroFormDictionary();
			if (acroForm != null)
			{
				formWidget = new PdfFormWidget(acroForm, getObjectUtil());
				if (formWidget != null)
				{
					getCatalog().setFormWidget(formWidget);
				}
			} else
			{

				if (getEncryptionFlag())
				{
					formWidget = new PdfFormWidget(getObjectUtil());
					getCatalog().setItem(("AcroForm"), new PdfReference2(formWidget));
					getCatalog().setFormWidget(formWidget);
				}
			}
			if (formWidget == null && !fieldsLoadAttempted)
			{
				fieldsLoadAttempted = true;
				initFormFields();
			}
			if (acroForm != null && formWidget != null)
			{
				if (acroForm.hasKey(("NeedAppearances")))
				{

					if (acroForm.get(("NeedAppearances")) instanceof PdfBoolean)
						formWidget.applyAppearances(VariantConverter.castTo(acroForm.get(("NeedAppearances")), PdfBoolean.class).getValue());
					else
						formWidget.applyAppearances(false);
				} else
					formWidget.applyAppearances(false);
			}
		}
		return formWidget;
	}

	/**
	 * Unlike the other constructors, a null password throws here. The caller's stream is neither
	 * disposed nor owned unless a delegating constructor sets ownsStream afterwards.
	 */
	public PdfDocumentWidget(StreamBase file, String password)
	{
		if (file == null)
		{
			throw new NullPointerException("file");
		}
		if (password == null)
		{
			throw new NullPointerException(ContentLayout.decodeString(""));
		}
		this.password = password;
		loadFrom(trimTrailingZeros(file));
	}

    /**
     * Sections are cleared before the base reset runs, and dispose then releases the stream and
     * cached state.
     */
    @Override
    public void resetDocument(boolean completing)
    {
		sections = null;
		super.resetDocument(completing);
		dispose();
	}
	/** The encoding of the certificate that made the named signature; null when there is none. */
	public byte[] getCertificateBytes(String signName)
	{
		final PdfDictionary dict = getSignatureDictionary(signName);
		if (dict != null)
		{
			try
			{
				// Any exception while reading the certificate gives null rather than propagating.
				return SignatureDictionaryVerifier.forDictionary(dict).getSignerCertificate();
			} catch (Exception e)
			{
				return null;
			}
		}
		return null;
	}
	/**
	 * Unlike getSignatureBytes, a failure here throws IllegalArgumentException naming the
	 * signature. The Contents string's raw bytes are returned as stored, and null is returned when
	 * no dictionary matches.
	 */
	public byte[] getSignatureContents(String signName)
	{
		final PdfDictionary dict = getSignatureDictionary(signName);
		if (dict != null)
		{
			try
			{
				final PdfString contents = VariantConverter.castTo(dict.get(("Contents")), PdfString.class);
				return contents.getRawBytes();
			} catch (Exception e)
			{
				throw new IllegalArgumentException(StringHelper.formatObjects(StringDecoder.decodeString(""), signName));
			}
		}
		return null;
	}
	/**
	 * Set by setPageLabel so that writeDocument rebuilds the PageLabels tree.
	 */
	private boolean pageLabelsDirty = false;
	/**
	 * Labels in call order, one per top-level page-tree kid. It stays null until the first
	 * setPageLabel call.
	 */
	private List<PdfPageNumber> pageLabels;
	/**
	 * Returns the first signature field whose signature name equals signName, checked before its
	 * dictionary string. With no match it returns whatever the last field cast to, and
	 * verifySignature uses that result as found.
	 */
	private PdfSignatureFieldWidget findSignatureWidget(PdfFormWidget form, String signName)
	{
		PdfSignatureFieldWidget signWidget = null;
		for (int i = 0; i < form.getFieldsWidget().getCount(); i++)
		{
			signWidget = VariantConverter.castTo(form.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
			if (signWidget != null)
			{

				final PdfDictionary widgetDict = signWidget.getDictionary();
				if (signWidget.getSignature() != null && signWidget.getSignature().getSignatureName().equals(signName))
					return signWidget;
				else if (widgetDict != null && widgetDict.get(("")) != null && StringHelper.sameOrEqual(VariantConverter.castTo(widgetDict.get(("")), PdfString.class).getStringValue(), signName))
					return signWidget;
			}
		}

		return signWidget;
	}

	/**
	 * Set to true only by saveToStream's incremental path.
	 */
	public boolean incrementalWritten=false;
	/**
	 * A null or empty name throws IllegalArgumentException, and a form with no fields throws
	 * IllegalStateException. The first signature field whose dictionary string equals the name
	 * supplies its signature value, dereferenced when it is a reference. No match returns null.
	 * Unlike findSignatureWidget, the signature name is not compared.
	 */
	public PdfDictionary getSignatureDictionary(String name)
	{
		if(name==null||("").equals(name))
		{throw new IllegalArgumentException(ContentLayout.decodeString(""));
		}
		final PdfFormWidget pdfForm = (PdfFormWidget) getForm();
		if (pdfForm != null && (pdfForm.getFieldsWidget() == null || pdfForm.getFieldsWidget().getCount() == 0))
		{
			throw new IllegalStateException(StringDecoder.decodeString(""));
		}
		for(int i=0;i<pdfForm.getFieldsWidget().getCount();i++)
		{
			final PdfSignatureFieldWidget field = VariantConverter.castTo(pdfForm.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
			if (field != null)
			{
				final PdfDictionary dic = field.getDictionary();
				if (dic != null && dic.get(("")) != null &&
					StringHelper.sameOrEqual(VariantConverter.castTo(dic.get(("")), PdfString.class).getStringValue(),name))
				{
					final PdfDictionary sigDict = dic.get((("")))instanceof PdfReference2?
						VariantConverter.castTo(VariantConverter.castTo(dic.get((""))
							,PdfReference2.class).getTarget(),PdfDictionary.class):
						VariantConverter.castTo(dic.get(("")),PdfDictionary.class);

						return sigDict;

				}
			}
		}
		return null;
	}

	/**
	 * Steps: find the widget, get its signature dictionary (false if missing), join its ByteRange
	 * bytes, and verify them cryptographically. A verified signature still fails unless its ranges
	 * cover the file to the last byte. Example: ranges ending at 350 in a 400-byte file return
	 * false. Any exception is rethrown as IllegalArgumentException.
	 */
	@Override
	public boolean verifySignature(String signName)
	{
		if (signName == null || "".equals(signName))
        {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
		}
		final PdfFormWidget pdfForm = (PdfFormWidget) getForm();
		if (pdfForm != null && (pdfForm.getFieldsWidget() == null || pdfForm.getFieldsWidget().getCount() == 0))
		{
			throw new IllegalStateException(ContentLayout.decodeString(""));
		}
		PdfSignatureFieldWidget signField = null;
		if ((signField = findSignatureWidget(pdfForm, signName)) != null)
		{
			final PdfDictionary signFieldDict = signField.getDictionary();
			try
			{
				final PdfDictionary sigDict = signFieldDict.get(("")) instanceof PdfReference2? VariantConverter.castTo(VariantConverter.castTo(signFieldDict.get(("")), PdfReference2.class).getTarget(), PdfDictionary.class) : VariantConverter.castTo(signFieldDict.get(("")), PdfDictionary.class);
				if (sigDict == null)
				{
					return false;
				}
				boolean verify;
				final PdfArray byteRange = VariantConverter.castTo(sigDict.get(("ByteRange")), PdfArray.class);
				final byte[] signatureBytes = concatByteRanges(byteRange);
				if ((verify = SignatureDictionaryVerifier.forDictionary(sigDict).verify(signatureBytes)))
				{
					if (!coversDocument(byteRange))
					{
						return (boolean)(verify = false);
					}
				}
				return verify;
			}
			catch (Exception e)
			{
				throw new IllegalArgumentException(StringHelper.formatObjects(StringDecoder.decodeString(""), signName));
			}
		}
		throw new IllegalStateException(StringHelper.formatObjects(ContentLayout.decodeString(""), signName));
	}
	/**
	 * Seeks to the absolute offset, reads, then restores the previous position so callers see the
	 * stream where they left it. concatByteRanges ignores the returned count.
	 */
	private int readAt(byte[] buffer, int offset, int index, int count)
	{
		final long currentPos = stream.getPosition();
		stream.seek(offset, 0);
		final int readCount = stream.readBytes(buffer, index, count);
		stream.seek(currentPos,0);
		return readCount;
	}

	private String savePath;
	public String getSavePath()
	{
		return savePath;
	}
	private boolean encryptionFlag = false;
	private boolean encrypted;
	private String filePath;
	/**
	 * MarkInfo is read from the trailer object the catalog wraps. A Marked entry sets the
	 * tagged-PDF flag to its boolean value.
	 */
	private void readMarkInfo()
	{
        PdfDictionary markInfo;
		if( (markInfo = VariantConverter.castTo(this.getObjectUtil().getTrailer().get((("MarkInfo"))), PdfDictionary.class))!=null)
		{
			if(markInfo.hasKey("Marked"))
			{
				PdfBoolean pdfMarked = VariantConverter.castTo(markInfo.get(("Marked")), PdfBoolean.class);
				getFileStructure().setTaggedPdf(pdfMarked.getValue());
			}

		}

	}
	private OptionalContentManager optionalContent;
	/**
	 * True when the document created its stream, from a file, a byte array or the copy in the
	 * single-argument constructor. releaseResources closes only owned streams.
	 */
	private boolean ownsStream;
    /**
     * None also means not yet detected, which is why getConformance keeps recomputing while this
     * holds None.
     */
    private PdfConformanceLevel conformance = PdfConformanceLevel.None;
	private PdfAttachmentCollection attachments = null;
}
