package com.spire.pdf.packages;

/**
 * Loads and saves a document stored as named entries of a container file. The header,
 * the main content and the auxiliary content are written to separate streams.
 */
public class PdfDocumentFile
{
    // Input and output stream references
    private PdfWriter2 bodyStream;
    private PdfWriter2 mainStream;
    private DocumentTable reader;       // Container holding the named entries
    public PdfTextValue pageTree = null;
	private ObjectRecord crossRefTable;
	private PdfWriter2 auxStream;
    private long offset;
    private ByteStreamReader footerReader;
    private ByteStreamReader primaryReader;
    private ByteStreamReader fallbackReader;
    private long startPosition;  // Position in the primary stream right after the header
    
    public void setPrimaryReader(ByteStreamReader value) {
        this.primaryReader = value;
    }
	public void writeDocument(StreamBase stream) throws Exception
    {
        // Rewrite the header at the start of the body stream
        getBodyStream().getStream().setPosition(0);
        crossRefTable.writeHeader(getBodyStream());

        // Replace the body entry
        reader.getTable().removeItem(ModeNameB.getName(""));
        reader.getTable().putEntry(PdfStringUtil.unscrambleString(""), (ByteBuffer2)getBodyStream().getStream());

        // Replace the main content entry
        String key = crossRefTable.isFlagSet() ? ModeNameB.getName("") : PdfStringUtil.unscrambleString("");
        reader.getTable().removeItem(key);
        reader.getTable().putEntry(key, (ByteBuffer2)getMainStream().getStream());

        // Set the marker bit in the footer stream
        writeFooterMarker(getFooterReader().getSource());

        // Replace the auxiliary entry
        reader.getTable().removeItem("");
        reader.getTable().putEntry("", (ByteBuffer2)getAuxStream().getStream());

        // Write complete document to output target
        reader.writeTo(stream);
    }
    
    /**
     * Gets the stored offset.
     *
     * @return the stored offset.
     */
    public long getOffset() {
    	return offset;
    }
    
    public void setFallbackReader(ByteStreamReader value) {
        this.fallbackReader = value;
    }
   
    /**
     * Loads and parses an existing document from the source stream
     */
    public void readDocument(StreamBase source) throws Exception
    {
        // Initialize reader
        reader = new DocumentTable(source);
            
        // Open the primary entry
        primaryReader = new ByteStreamReader(reader.getTable().readEntry(ModeNameB.getName("")));

        // Read the header from the start
        getPrimaryReader().getSource().setPosition(0);

        crossRefTable = new ObjectRecord();
        crossRefTable.initFrom(getPrimaryReader());

        // Position right after the header
        startPosition = getPrimaryReader().getSource().getPosition();
        // Load document footer
        footerReader = new ByteStreamReader(reader.getTable().readEntry(crossRefTable.isFlagSet() ? PdfStringUtil.unscrambleString("") : 
        	ModeNameB.getName("")));
        
        try {
            // Load the auxiliary entry
            fallbackReader = new ByteStreamReader(reader.getTable().readEntry(""));
        } catch (Exception ex) {
            if (ex instanceof IllegalStateException) {
                // IllegalStateException is ignored
            }
            else throw ex;
        }
    }    
    
    /**
     * Writes an item to the main stream and records its offset and length in the header
     */
    public void recordObjectSpan(ContentCodec item) throws Exception
    {
        long start = getMainStream().getStream().getPosition();

        item.writeWith(getMainStream());

        long diff = getMainStream().getStream().getPosition() - start;

        // Update header based on section type
        if (item instanceof PlcList2) {
            crossRefTable.plcListOffset = start;
            crossRefTable.plcListLength = diff;
        }
        else if (item instanceof PlcListHandler) {
            crossRefTable.plcHandlerOffset = start;
            crossRefTable.plcHandlerLength = diff;
        }
        else if (item instanceof PdfXrefSection) {
            crossRefTable.xrefSectionOffset = start;
        }
        else if (item instanceof SectionRecord) {
            crossRefTable.sectionOffset = start;
            crossRefTable.sectionLength = diff;
        }
        else if (item instanceof FontEntryList) {
            crossRefTable.fontEntryOffset = start;
            crossRefTable.fontEntryLength = diff;
        }
        else if (item instanceof IndexHolder) {
            crossRefTable.spanOffset = start;
            crossRefTable.spanLength = diff;
        }
        else if (item instanceof CrlExtensionSection) {
            crossRefTable.chunkOffset = start;
            crossRefTable.chunkLength = diff;
        }
        else if (item instanceof NameTable5) {
            crossRefTable.summaryOffset = start;
            crossRefTable.summaryLength = diff;
        }
        else if (item instanceof FontCollection) {
            crossRefTable.trailerOffset = start;
            crossRefTable.trailerLength = diff;
        }
        else if (item instanceof ComplexTable) {
            crossRefTable.clxOffset = start;
            crossRefTable.clxLength = diff;
        }
    }
    
    /**
     * Loads a document from a file path.
     *
     * @param fileName The file path of the document to load.
     * @throws Exception if an I/O error occurs during the load operation.
     */
    public void load(String fileName) throws Exception {
    	FileStream2 sr = new FileStream2(fileName, 3);
    	try {
    		readDocument(sr);
		} finally {
			if (sr != null) sr.close();
		}
    }
    
    /**
     * Gets the main output stream.
     *
     * @return the main output stream.
     */
    public PdfWriter2 getMainStream() {
        return mainStream;
    }    
    
    /**
     * Writes the document to a specified file path.
     *
     * @param fileName The file path where the document will be saved.
     * @throws Exception if an I/O error occurs during the save operation.
     */
    public void save(String fileName) throws Exception {
    	FileStream2 fs = new FileStream2(fileName, 2, 2);
    	try {
    		writeDocument(fs);
			fs.flush();
			fs.close();
		} finally {
			if (fs != null) fs.close();
		}
   }
    
   public void setOffset(long value) {
       offset = value;
   }
   
   /**
    * Gets the body output stream, which starts with the header.
    *
    * @return the body output stream.
    */
    public PdfWriter2 getBodyStream() {
    	return bodyStream;
    }
    
    /**
     * Gets the header record of the document.
     *
     * @return the header record.
     */
    public ObjectRecord getCrossRefTable() {
    	return crossRefTable;
    }
    
    public void setMainStream(PdfWriter2 value) {
        this.mainStream = value;
    }
    
    /**
     * Gets the reader of the footer entry.
     *
     * @return the footer reader.
     */
    public ByteStreamReader getFooterReader() {
        return footerReader;
    }
    
    /**
     * Gets the auxiliary output stream.
     *
     * @return the auxiliary output stream.
     */
    public PdfWriter2 getAuxStream() {
        return auxStream;
    }
    
    public void setFooterReader(ByteStreamReader value) {
        this.footerReader = value;
    }
    
    /**
     * Gets the reader of the auxiliary entry.
     *
     * @return the auxiliary reader, or null if the entry was not loaded.
     */
    public ByteStreamReader getFallbackReader() {
    	return fallbackReader;
    }
    
    /**
     * Gets the reader of the primary entry.
     *
     * @return the primary reader.
     */
    public ByteStreamReader getPrimaryReader() {
    	return primaryReader;
    }    
    
    /**
     * Copies the footer content to the main stream, then writes the header and the
     * primary content that follows it to the body stream.
     *
     * @throws Exception If an I/O error occurs during the write operation.
     */
	public void writeTrailer() throws Exception
    {
        // Copy the footer content to the main stream
        getFooterReader().getSource().setPosition(0);

        getMainStream().write(getFooterReader().readBytes((int)getFooterReader().getSource().remaining()));
        
        int headerLen = (int)getOffset() - (int)startPosition;

        crossRefTable.writeHeader(getBodyStream());

        // Copy the primary content after the header to the body stream
        getPrimaryReader().getSource().setPosition(startPosition);
        getBodyStream().write(getPrimaryReader().readBytes(headerLen));
    }    
    
    /**
     * Closes the readers and the main and body streams.
     *
     * @throws Exception If an I/O error occurs during the close operation.
     */
    public void closeAllStreams() throws Exception { 
        getFooterReader().close();
        getPrimaryReader().close(); 
        getMainStream().close();
        getBodyStream().close();
    }
    
    /**
     * Constructs a PdfDocumentFile instance, initializing three PdfWriter2 objects
     * for the main content, the body content and the auxiliary content.
     *
     * @throws Exception if an I/O error occurs during initialization.
     */
    public PdfDocumentFile() throws Exception {
        mainStream = new PdfWriter2(new ByteBuffer2());
        bodyStream = new PdfWriter2(new ByteBuffer2());
        auxStream = new PdfWriter2(new ByteBuffer2());
    }
    
    /**
     * Sets the high bit of the 16-bit value found at the header length plus 6,
     * leaving the stream position unchanged.
     */
    private void writeFooterMarker(StreamBase stream) throws Exception
    {
        long savedPos = stream.getPosition();         	// get current stream position, to restore when done

        int markerPos = (int)crossRefTable.headerLength + 6;

        byte[] temp = new byte[2];
        stream.setPosition(markerPos);
        stream.readBytes(temp, 0, 2);  					// read the 16-bit value

        int abObj = ByteConverter2.readUnsignedShort(temp, 0) & 0xFFFF;
        abObj = abObj | 0x8000;							// set the high bit

        byte[] dbuf = ByteConverter2.getBytes(abObj);
        stream.setPosition(markerPos);
        stream.writeBytes(dbuf, 0, 2);

        stream.setPosition(savedPos);
    }
}
