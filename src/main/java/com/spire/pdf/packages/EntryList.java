package com.spire.pdf.packages;

public class EntryList extends TagStore {
	// set when the stream data changes so getItems() parses it again
	private boolean dirty = true;
	/**
	 * Cached result of the last parse. It stays null until getItems runs with stream data present,
	 * and getItems hands out this same array on every later call.
	 */
	private TiffEntry [] items;
	/**
	 * Passed as the second argument to TiffEntryParser.parse in getItems. setEnabled does not mark
	 * the cache stale, so changing it after a parse affects nothing until setStreamData is called
	 * again.
	 */
	private boolean enabled;
	// the one slot setEncoding and setStreamFormat share (no tag of its own)
	private int rawInt;

	/**
	 * Only assigns the field. No tag entry is created, so this value never reaches the inherited
	 * store or the grouped entry arrays.
	 */
	private void setRawInt(int value)
	{
	    rawInt = value;
	}
	public void setTransform(Fraction value)
	{
	    putFraction(37380, value,-1);
	}

	public void setPrev(long value)
	{
	    putValue(40962,value,-1);
	}

	public void setColumnCount (int value)
	{
	    putInt(41990,value,-1);
	}

	public void setSize(long value)
	{
	    // The argument passes through toUnsignedShortAsInt and then toUnsignedLong before it is
	    // stored, so the long that getSize reads back with getLong can differ from the argument.
	    putLong(34869,VariantConverter.toUnsignedLong(VariantConverter.toUnsignedShortAsInt(value,10),8),-1);
	}

	public void setRoot(PdfNumber2 value)
	{
	    putObject(24,value,-1);
	}

	public int getFlags()
	{
	    // Returns the stored int without the VariantConverter.toInt step that most int getters
	    // apply.
	    return getInt(30,0);
	}

	public String getName()
	{
	    return getString(29);
	}

	public int getWidth()
	{
	    // Like most int getters, the stored int passes through VariantConverter.toInt(…, 8).
	    // setWidth writes the argument unchanged with putInt.
	    return VariantConverter.toInt(getInt(37385,0),8);
	}

	public PdfNumber2 getParent()
	{
	    return getObject(41487);
	}

	public int getHeight()
	{
	    return VariantConverter.toInt(getInt(41996,0),8);
	}

	public int getColumns()
	{
	    return VariantConverter.toInt(getInt(41990,0),8);
	}

	public void setOffset(long value)
	{
	    putLong(34866,VariantConverter.toUnsignedLong(VariantConverter.toUnsignedShortAsInt(value,10),8),-1);
	}

	public String getTitle()
	{
	    return getString(34852);
	}

	public String getAuthor()
	{
	    return getString(10);
	}

	public void setLeft(int value)
	{
	    putInt(37383,value,-1);
	}

	public PdfNumber2 getAnchor()
	{
	    return getObject(37386);
	}

	public void setData(byte[] value)
	{
	    putBytes(41484,value,-1);
	}

	public String getKind()
	{
	    return getString(1);
	}

	public void setMarker(byte value)
	{
	    // The single byte is wrapped in a one-element array. getMarker returns element 0 of that
	    // array.
	    putBytes(41729,new byte[]{value},-1);
	}

	public TiffEntry[] getItems()
	{
		// Parsing needs both a stale cache and non-null stream data. If the data is null, the old
		// items are returned (null before the first parse) and dirty stays set.
		if (dirty && getStreamData()!= null)
		{
			items = TiffEntryParser.parse(getStreamData(),getEnabled());
		    // This is cleared only after parse returns. If parse throws, dirty stays true and the
		    // next call tries again.
		    dirty = false;
		}
		return items;
	}

	public long getTotal()
	{
	    return getLong(34855,0);
	}

	public String getDescription()
	{
	    return getString(15);
	}

	public long getPrev()
	{
		// Goes through readLong because setPrev writes through putValue, which can store either an
		// int-array or a long-array entry.
		return readLong(40962);
	}

	public void setDescription(String value)
	{
	    putString(15,value,-1);
	}

	public void setProducer(String value)
	{
	    putString(16,value,-1);
	}

	public String getSubject()
	{
	    return getString(42032);
	}

	public void setFractionCount(int value)
	{
	    // Writes the tag that getRows reads.
	    putInt(41985,value,-1);
	}

	public PdfNumber2 [] getKids()
	{
	    return getObjects(7);
	}

	public void setStart(long value)
	{
	    putLong(34865,VariantConverter.toUnsignedLong(VariantConverter.toUnsignedShortAsInt(value,10),8),-1);
	}

	public void setComment(String value)
	{
	    putString(42016,value,-1);
	}

	public PdfNumber2 getTarget()
	{
	    return getObject(17);
	}

	public int getDepth()
	{
	    return VariantConverter.toInt(getInt(41992,0),8);
	}

	public void setHeader(byte[] value)
	{
	    putBytes(36864,value,-1);
	}

	public String getNote()
	{
	    return getString(18);
	}

	public void setGroups(PdfNumber2 [] value)
	{
	    putObjects(20,value,-1);
	}

	public void setFlags(int value)
	{
	    putInt(30,value,-1);
	}

	public long getLength()
	{
	    return getLong(34868,0);
	}

	public PdfNumber2 [] getAnnotations()
	{
	    return getObjects(22);
	}

	public void setResources(PdfNumber2 value)
	{
	    putObject(33434,value,-1);
	}

	public void setAuthor(String value)
	{
	    putString(10,value,-1);
	}

	public PdfNumber2 getContents()
	{
	    return getObject(37378);
	}

	public String getProducer()
	{
	    return getString(16);
	}

	public String getKeywords()
	{
	    return getString(36868);
	}

	public void setTotal(long value)
	{
	    putLong(34855,VariantConverter.toUnsignedLong(VariantConverter.toUnsignedShortAsInt(value,10),8),-1);
	}

	public void setCreator(String value)
	{
	    putString(42033,value,-1);
	}

	public PdfNumber2 getCatalog()
	{
	    return getObject(37122);
	}

	public void setFonts(PdfNumber2 [] value)
	{
	    putObjects(4,value,-1);
	}

	public PdfNumber2 [] getChildren()
	{
	    return getObjects(318);
	}

	public void setSubtitle(String value)
	{
	    putString(12,value,-1);
	}

	public void setHeaderText(String value)
	{
	    putString(37520,value,-1);
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setLimit(long value)
	{
	    putLong(34867,VariantConverter.toUnsignedLong(VariantConverter.toUnsignedShortAsInt(value,10),8),-1);
	}

	public int getGeneration()
	{
	    return VariantConverter.toInt(getInt(41495,0),8);
	}

	public int getRevision()
	{
	    return VariantConverter.toInt(getInt(41991,0),8);
	}

	public void setBody(byte[] value)
	{
	    putBytes(41995,value,-1);
	}

	public void setFirst(PdfNumber2 value)
	{
	    putObject(6,value,-1);
	}

	/**
	 * Stores the whole array under group -1 through setAllItems. getAllItems reads it back.
	 */
	public EntryList (TiffEntry [] value)
	{
		setAllItems(value);
	}

	public String getTag()
	{
	    return getString(8);
	}

	public byte getMode()
	{
	    // An absent or empty byte entry leaves b at 0. Otherwise element 0 goes through toInt(…,
	    // 6), and the cast back to byte keeps only its low 8 bits.
	    byte [] value = getBytes(41728);
	    int b = 0;
	    if (value != null && value.length > 0)
	    b = VariantConverter.toInt(value[0],6); 
	    return (byte)b;
	}

	public long readLong(int tag)
	{
	    TiffEntry entry = getEntry(tag);
	    long r = 0;
	    // An int-array entry returns early with element 0 passed through toUnsignedLong(…, 8). The
	    // long-array check runs only when this branch did not return.
	    if (VariantConverter.isInstanceOf(entry,IntArrayValue.class))
	    {
	        if (VariantConverter.castTo(entry,IntArrayValue.class).getValues().length>0){
	            return VariantConverter.toUnsignedLong(((IntArrayValue)entry).getValues()[0],8);
	        }
	    }
	    if (VariantConverter.isInstanceOf(entry,LongArrayValue.class))
	    {
	        if (VariantConverter.castTo(entry,LongArrayValue.class).getValues().length> 0)
	        {
	            // Only element 0 is used, unconverted. Any further values are ignored.
	            r = ((LongArrayValue)entry).getValues()[0];
	        }
	    }
	    // Gives 0 when the entry has an empty array or is of another type.
	    return r;
	}

	public void setParent(PdfNumber2 value)
	{
	    putObject(41487,value,-1);
	}

	public void setLast(PdfNumber2 value)
	{
	    putObject(41483,value,-1);
	}

	public void setMode(byte value)
	{
	    putBytes(41728,new byte[]{value},-1);
	}

	public PdfNumber2 [] getSections()
	{
	    return getObjects(2);
	}

	public void setSignature(byte[] value)
	{
	    putBytes(37121,value,-1);
	}

	public byte getMarker()
	{
	    byte [] value = getBytes(41729);
	    byte b = 0;
	    if (value!= null && value.length > 0)
	    b = value[0];
	    return b;
	}

	public void setIndexes(int [] value)
	{
	    putInts(41492,value,-1);
	}

	public String getVersion()
	{
	    return getString(3);
	}

	public void setNote(String value)
	{
	    putString(18,value,-1);
	}

	public int getScale()
	{
	    return VariantConverter.toInt(getInt(41993,0),8);
	}

	public void setDescriptionText(String value)
	{
	    // Writes the tag that getVersion reads.
	    putString(3,value,-1);
	}

	public long getSize()
	{
	    return getLong(34869,0);
	}

	public EntryList()
	{
	}

	public void setTrailer(String value)
	{
	    putString(36867,value,-1);
	}

	public void setPreview(PdfNumber2 value)
	{
	    putObject(42240,value,-1);
	}

	public void setInlineData(byte[] value)
	{
	    putBytes(27,value,-1);
	}

	public void setSubjectText(String value)
	{
	    // Writes the tag that getSubject reads.
	    putString(42032,value,-1);
	}

	public void setTitle(String value)
	{
	    putString(34852,value,-1);
	}

	public PdfNumber2 getResources()
	{
	    return getObject(33434);
	}

	public int getLevel()
	{
	    return VariantConverter.toInt(getInt(41488,0),8);
	}

	public void setCount(int value)
	{
	    putInt(34850,value,-1);
	}

	public String getFilter()
	{
	    return getString(21);
	}

	public void setInfo(byte[] value)
	{
	    putBytes(40960,value,-1);
	}

	public String getXref()
	{
	    return getString(40964);
	}

	public void setBookmarks(PdfNumber2 [] value)
	{
	    // Writes the tag that getAnnotations reads. getBookmarks reads the tag written by
	    // setBookmarkList.
	    putObjects(22,value,-1);
	}

	public PdfNumber2 getChild()
	{
	    return getObject(11);
	}

	public void setHeaderBytes(byte[] value)
	{
	    // Uses putRawBytes rather than putBytes. getRaw reads it back with getRawBytes(0).
	    putRawBytes(0,value,-1);
	}

	public void setMetadata(byte[] value)
	{
	    putBytes(34856,value,-1);
	}

	public void setPath(String value)
	{
	    // Writes the tag that getLabelText reads.
	    putString(9,value,-1);
	}

	public String getLabel()
	{
	    return getString(42037);
	}

	public PdfNumber2 [] getFonts()
	{
	    return getObjects(4);
	}

	public void setFooter(String value)
	{
	    putString(37521,value,-1);
	}

	public String getSource()
	{
	    return getString(25);
	}

	public String getRemark()
	{
	    return getString(42035);
	}

	public PdfNumber2 [] getBookmarks()
	{
	    return getObjects(42034);
	}

	public void setPageIndex(int value)
	{
	    putInt(41989,value,-1);
	}

	public PdfNumber2 getOutline()
	{
	    return getObject(37381);
	}

	public String getDecodedText()
	{
	    TiffEntry entry = getEntry(37510);
	    String r = null;
	    // Text comes back only when the entry is a ByteTable. Any other entry, or no match,
	    // returns null.
	    if (VariantConverter.isInstanceOf(entry,ByteTable.class))
	    {
	        byte [] b = ((ByteTable)entry).getBuffer();
	        // Decodes the whole buffer with CodePage2's default encoding, the same encoding
	        // setText uses to write it.
	        r = CodePage2.getDefaultEncoding().decodeToString(b,0,b.length);
	    }
	    return r;
	}

	public void setFormat(String value)
	{
	    putString(14,value,-1);
	}

	public int getLeft()
	{
	    return VariantConverter.toInt(getInt(37383,0),8);
	}

	public void setChildren(PdfNumber2 [] value)
	{
	    putObjects(318,value,-1);
	}

	public int getTop()
	{
	    return VariantConverter.toInt(getInt(37384,0),8);
	}

	public void setDepth(int value)
	{
	    putInt(41992,value,-1);
	}

	public long getLimitValue()
	{
	    return getLong(34867,0);
	}

	public int getSlot()
	{
	    return VariantConverter.toInt(getInt(41987,0),8);
	}

	public int getIndex()
	{
	    return VariantConverter.toInt(getInt(41986,0),8);
	}

	public void setKeywords(String value)
	{
	    putString(36868,value,-1);
	}

	public PdfNumber2 getPreview()
	{
	    return getObject(42240);
	}

	public byte [] getMetadata()
	{
	    return getBytes(34856);
	}

	public String getPassword()
	{
	    return getString(23);
	}

	public void setSpan(byte value)
	{
	    // Stored with putRawBytes as a one-element array. getSpan reads element 0 back through
	    // getRawBytes(5).
	    putRawBytes(5,new byte[]{value},-1);
	}

	public String getTrailer()
	{
	    return getString(36867);
	}

	public void setClipPath(Fraction value)
	{
	    putFraction(37379,value,-1);
	}

	public byte [] getHeader()
	{
	    return getBytes(36864);
	}

	public EntryList(TiffEntry [] items1,TiffEntry [] body,TiffEntry [] tail)
	{
	    // Each array goes to its own group: 0 for head, 1 for body, 2 for tail. getHeadItems,
	    // getBodyItems and getTailItems read them back.
	    setHeadItems(items1);
	    setBodyItems(body);
	    setTailItems(tail);
	}

	public Fraction getClipPath()
	{
	    return getFraction(37379);
	}

	public TiffEntry [] getTailItems()
	{
	    return getAllEntries(2);
	}

	public int [] getOrder()
	{
	    return getInts(37396);
	}

	public String getCreator()
	{
	    return getString(42033);
	}

	public void setAllItems(TiffEntry [] value)
	{
	    putAll(-1,value);
	}

	public void setXref(String value)
	{
	    putString(40964,value,-1);
	}

	public int getRotation()
	{
	    return getInt(34864,0);
	}

	public void setBookmarkList(PdfNumber2 [] value)
	{
	    // Writes the tag that getBookmarks reads.
	    putObjects(42034,value,-1);
	}

	public void setEncoding(int value)
	{
	    // Shares rawInt with setStreamFormat, so whichever of the two is called last wins.
	    setRawInt(value);
	}

	public byte getSpan()
	{
	    byte [] x = getRawBytes(5);
	    byte r = 0;
	    if (x != null && x.length > 0)
	    r = x[0];
	    // A missing or empty entry gives 0. Otherwise element 0 goes through toByteChecked(…, 6)
	    // before it is returned.
	    return VariantConverter.toByteChecked(r,6);
	}

	public PdfNumber2 getLast()
	{
	    return getObject(41483);
	}

	public void setSlot(int value)
	{
	    putInt(41987,value,-1);
	}

	public byte [] getInfo()
	{
	    return getBytes(40960);
	}

	public byte [] getSignature()
	{
	    return getBytes(37121);
	}

	public void setSections(PdfNumber2 [] value)
	{
	    putObjects(2,value,-1);
	}

	public void setHeight(int value)
	{
	    putInt(41996,value,-1);
	}

	public void setSecondary(PdfNumber2 value)
	{
	    putObject(26,value,-1);
	}

	public void setRotation(int value)
	{
	    putInt(34864,value,-1);
	}

	public void setLength(long value)
	{
	    putLong(34868,VariantConverter.toUnsignedLong(VariantConverter.toUnsignedShortAsInt(value,10),8),-1);
	}

	public void setNotes(String value)
	{
	    putString(42036,value,-1);
	}

	public void setBodyItems(TiffEntry [] value)
	{
	    putAll(1,value);
	}

	public void setPassword(String value)
	{
	    putString(23,value,-1);
	}

	public void setHeadItems(TiffEntry [] value)
	{
	    putAll(0,value);
	}

	public int getRows()
	{
	    return VariantConverter.toInt(getInt(41985,0),8);
	}

	public void setCover(PdfNumber2 value)
	{
	    putObject(41493,value,-1);
	}

	public PdfNumber2 getRoot()
	{
	    return getObject(24);
	}

	public PdfNumber2 getNext()
	{
	    return getObject(37382);
	}

	public void setAlias(String value)
	{
	    // Writes the tag that getLabel reads.
	    putString(42037,value,-1);
	}

	public int getLineCount()
	{
	    return getInt(41994,0);
	}

	public void setFillPaint(Fraction value)
	{
	    putFraction(37377, value,-1);
	}

	public TiffEntry [] getAllItems()
	{
	    return getAllEntries(-1);
	}

	public String getFormat()
	{
	    return getString(14);
	}

	public int getCompression()
	{
	    // Passes 1 as the second getInt argument, where the other int getters pass 0.
	    return VariantConverter.toInt(getInt(40961,1),8);
	}

	public PdfNumber2 getBackground()
	{
	    return getObject(13);
	}

	public void setContents(PdfNumber2 value)
	{
	    putObject(37378,value,-1);
	}

	public void setNextRef(PdfNumber2 value)
	{
	    // Writes the tag that getTarget reads.
	    putObject(17,value,-1);
	}

	public String getSubtitle()
	{
	    return getString(12);
	}

	public void setIndex(int value)
	{
	    putInt(41986,value,-1);
	}

	public void setDestination(PdfNumber2 value)
	{
	    putObject(41486,value,-1);
	}

	public byte [] getInline()
	{
	    return getBytes(27);
	}

	public void setOutline(PdfNumber2 value)
	{
	    putObject(37381,value,-1);
	}

	public byte [] getRaw()
	{
	    return getRawBytes(0);
	}

	public void setKind(String value)
	{
	    putString(1, value, -1);
	}

	public void setXrefStart(long value)
	{
	    putValue(40963, value, -1);
	}

	public void setName(String value)
	{
	    putString(29,value,-1);
	}

	public void setBlob(byte[] value)
	{
	    putBytes(41730,value,-1);
	}

	public PdfNumber2 getTail()
	{
	    return getObject(41988);
	}

	public void setFooterText(String value)
	{
	    putString(37522,value,-1);
	}

	public String getNotes()
	{
	    return getString(42036);
	}

	public String getComment()
	{
	    return getString(42016);
	}

	public String getFooter()
	{
	    return getString(37521);
	}

	public long getXrefStart()
	{
		// Uses readLong because setXrefStart writes through putValue and the entry may be
		// int-array or long-array.
		return readLong(40963);
	}

	public int getPageIndex()
	{
	    return getInt(41989,0);
	}

	public void setStreamData(byte[] value)
	{
	    // The bytes are stored before dirty is set. The next getItems then parses these new bytes
	    // rather than returning the old cache.
	    putBytes(37500,value,-1);
	    dirty = true;
	}

	public void setStreamFormat(int value)
	{
	    setRawInt(value);
	}

	public void setCategory(String value)
	{
	    // Writes the tag that getTag reads.
	    putString(8,value,-1);
	}

	public PdfNumber2 getCover()
	{
	    return getObject(41493);
	}

	public Fraction getFillPaint()
	{
	    return getFraction(37377);
	}

	public void setLevel(int value)
	{
	    putInt(41488,value,-1);
	}

	public void setTail(PdfNumber2 value)
	{
	    putObject(41988,value,-1);
	}

	public int getCount()
	{
	    return VariantConverter.toInt(getInt(34850,0),8);
	}

	public String getLabelText()
	{
	    return getString(9);
	}

	public String getUri()
	{
	    return getString(19);
	}

	public void setEnabled(boolean value) {
		// Leaves dirty untouched. Call this before the first getItems, or before setStreamData,
		// for the flag to reach the parser.
		enabled = value;
	}

	public void setBackground(PdfNumber2 value)
	{
	    putObject(13,value,-1);
	}

	public PdfNumber2 getDestination()
	{
	    return getObject(41486);
	}

	public void setRevision(int value)
	{
	    putInt(41991,value,-1);
	}

	public PdfNumber2 [] getGroups()
	{
	    return getObjects(20);
	}

	public void setTailItems(TiffEntry [] value)
	{
	    putAll(2,value);
	}

	public void setPreviousRef(PdfNumber2 value)
	{
	    // Writes the tag that getChild reads.
	    putObject(11,value,-1);
	}

	// values that fit the int range are stored as an int entry, larger ones as a long entry
	public void putValue(int id, long value, int index)
	{
		TiffEntry v;
		// Both sides of the comparison go through VariantConverter. When the left side is not
		// larger, an int-array entry holds toUnsignedShortAsInt(value, 10). Otherwise a long-array
		// entry holds the value unchanged.
		if (VariantConverter.toUnsignedLong(value,10)  <= VariantConverter.toUnsignedShortAsInt(65535,8))
	    {
	        IntArrayValue v2 = new IntArrayValue(id);
	        v2.setValues(new int [] {VariantConverter.toUnsignedShortAsInt(value,10)});
	        v = v2;
	    }
	    else
	    {
	        LongArrayValue v3 = new LongArrayValue(id);
	        v3.setValues(new long [] {value});
	        v = v3;
	    }
	    // Each branch builds a one-element entry, and it is stored at the caller's index. setPrev
	    // and setXrefStart pass -1.
	    putEntry(v,index);
	}

	public byte [] getData()
	{
	    return getBytes(41484);
	}

	public void setScaleValue(int value)
	{
	    // Writes the tag that getTop reads. getScale reads the tag that setScale writes.
	    putInt(37384,value,-1);
	}

	public void setScale(int value)
	{
	    putInt(41993,value,-1);
	}

	public void setCaption(String value)
	{
	    // Writes the tag that getSource reads.
	    putString(25,value,-1);
	}

	public long getStart()
	{
	    return getLong(34865,0);
	}

	public TiffEntry [] getBodyItems()
	{
	    return getAllEntries(1);
	}

	public void setChecksum(byte[] value)
	{
	    putBytes(28,value,-1);
	}

	public void setLineCount(int value)
	{
	    putInt(41994,value,-1);
	}

	public Fraction getTransform()
	{
	    return getFraction(37380);
	}

	public byte [] getBlob()
	{
	    return getBytes(41730);
	}

	public String getFooterText()
	{
	    return getString(37522);
	}

	public byte [] getStreamData()
	{
	    return getBytes(37500);
	}

	public int [] getIndexes()
	{
	    return getInts(41492);
	}

	public PdfNumber2 getMirror()
	{
	    return getObject(33437);
	}

	public void setText(String value)
	{
	    // The null check comes before encoding, because value.length() and toCharArray would
	    // otherwise be called on null.
	    if (value == null) {
			throw new NullArgumentException("value");
	    }
	    // Encodes the characters from index 0 through value.length(), which is the whole string.
	    // getDecodedText reads them back only while the stored entry is a ByteTable.
	    putBytes(37510, CodePage2.getDefaultEncoding().encodeRange(StringHelper.toCharArray(value),0, value.length()), -1);
	}

	public void setCompressionValue(int value)
	{
	    // Writes the tag that getCompression reads.
	    putInt(40961,value,-1);
	}

	public void setFilter(String value)
	{
	    putString(21,value,-1);
	}

	public void setAnchor(PdfNumber2 value)
	{
	    putObject(37386,value,-1);
	}

	public void setOrder(int [] value)
	{
	    putInts(37396,value,-1);
	}

	public void setCatalog(PdfNumber2 value)
	{
	    putObject(37122,value,-1);
	}

	public PdfNumber2 getSecondary()
	{
	    return getObject(26);
	}

	public byte [] getBody()
	{
	    return getBytes(41995);
	}

	public void setKids(PdfNumber2 [] value)
	{
	    putObjects(7,value,-1);
	}

	public void setHint(String value)
	{
	    // Writes the tag that getUri reads.
	    putString(19,value,-1);
	}

	public void setMirror(PdfNumber2 value)
	{
	    putObject(33437,value,-1);
	}

	public long getOffset()
	{
	    return getLong(34866,0);
	}

	public void setRemark(String value)
	{
	    putString(42035,value,-1);
	}

	public PdfNumber2 getFirst()
	{
	    return getObject(6);
	}

	public byte [] getChecksum()
	{
	    return getBytes(28);
	}

	public void setWidth(int value)
	{
	    putInt(37385,value,-1);
	}

	public TiffEntry [] getHeadItems()
	{
	    return getAllEntries(0);
	}

	public void setGeneration(int value)
	{
	    putInt(41495,value,-1);
	}

	public String getHeaderText()
	{
	    return getString(37520);
	}

	public void setNext2(PdfNumber2 value)
	{
	    // Writes the tag that getNext reads.
	    putObject(37382,value,-1);
	}
}
