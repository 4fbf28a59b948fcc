/*
 * Reads a record header at the stream position, steps back to it, and uses the record type to
 * choose one of nine record classes. readTypedObject returns a default instance for a known type,
 * or else an AttributeMatcher with every field set to -1. applyType installs a new instance as the
 * delegate; readWith fills that delegate from the stream and writeWith writes it back. isKnownType
 * peeks at the header the same way without consuming it.
 */
package com.spire.pdf.packages;

/**
 * Creates typed records according to the record type read from a stream
 */
public class PdfTypedObjectReader extends TypedReaderBase
{
	/**
     * Factory method that creates and initializes a typed object instance based on the record type
     */
    public static AttributeMatcher readTypedObject(ByteStreamReader reader) throws Exception
    {
        RecordHeader a = new RecordHeader();
        a.read(reader);
        // Steps back the 8 bytes just read, so the reader's position is the same as on entry and
        // the record can later read its own header.
        reader.getSource().setPosition(reader.getSource().getPosition() - 8L);        
        
        switch (a.getIndex())
        {
            case 61447: return PictureBlip.createDefault();
            case 61466: return ExtensionBase.createDefault();
            case 61467: return VersionedProtocol.createDefaults();
            case 61468: return QualifierExtension.createDefault();
            case 61469: return VersionedEntry.createDescriptor();
            case 61470: return DescriptorBase.createDescriptor();
            case 61471: return KeyValidator.createDescriptor();
            case 61481: return AccessPolicy.createDescriptor();
            // Types 61469 and 61482 both yield a VersionedEntry descriptor.
            case 61482: return VersionedEntry.createDescriptor();
            default:
                {
                    AttributeMatcher matcher = new AttributeMatcher();
                    // A type outside the nine listed gets a matcher with every field set to -1, so
                    // callers receive an object rather than null.
                    matcher.setPrimaryShort((short)-1);
                    matcher.setLongValue(-1);
                    matcher.setIntValue(-1);
                    matcher.setSecondaryShort((short)-1);
                    return matcher;
                }
        }
    }
    
    @Override
    public void applyType(int type) {
        // These are the same nine type values as in readTypedObject and isKnownType; a type added
        // to one of the three must be added to the others.
        switch(type)
        {
            case 61447:
                setDelegate(new PictureBlip()); 
                break;
            case 61466: 
                setDelegate(new ExtensionBase()); 
                break;
            case 61467:
                setDelegate(new VersionedProtocol()); 
                break;
            case 61468: 
                setDelegate(new QualifierExtension()); 
                break;
            case 61469: 
                setDelegate(new VersionedEntry()); 
                break;
            case 61470: 
                setDelegate(new DescriptorBase()); 
                break;
            case 61471: 
                setDelegate(new KeyValidator()); 
                break;
            case 61481: 
                setDelegate(new AccessPolicy()); 
                break;
            case 61482: 
                setDelegate(new VersionedEntry()); 
                break;
            default: 
                {
                    try {
                        // For an unknown type the exception is caught at once and only its stack
                        // trace is printed, so the delegate is not replaced and the caller sees no
                        // error.
                        throw new Exception(ResourceStrings.decode(""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    
    /**
     * Reads the record at the reader's position: the record type in its header picks the record
     * (applyType), which then reads itself.
     */
    public void readWith(ByteStreamReader reader)
    {
        RecordHeader header = new RecordHeader();
        header.read(reader);
        reader.getSource().setPosition(reader.getSource().getPosition() - 8L);
        // The stream must point at a record header on entry; after the rewind, readContent starts
        // from that header.
        applyType(header.getIndex());
        // A delegate that is neither a PictureBlip nor a BlipRecord reads nothing, and the
        // position stays at the header.
        if (getValue() instanceof PictureBlip)
        {
            ((PictureBlip) getValue()).readContent(reader);
        }
        else if (getValue() instanceof BlipRecord)
        {
            ((BlipRecord) getValue()).readContent(reader);
        }
    }

    /**
     * Writes the record held, as readWith reads it.
     */
    public void writeWith(PdfWriter2 writer)
    {
        // Delegates of any other class write nothing.
        if (getValue() instanceof PictureBlip)
        {
            ((PictureBlip) getValue()).writeContent(writer);
        }
        else if (getValue() instanceof BlipRecord)
        {
            ((BlipRecord) getValue()).writeContent(writer);
        }
    }

    /**
     * Checks if the next record in the stream represents a known object type
     */
    public static boolean isKnownType(ByteStreamReader reader) throws Exception
    {
        RecordHeader header = new RecordHeader();
        header.read(reader);
        
        boolean isKnown = header.getIndex() == 61447 || header.getIndex() == 61466 || 
               		header.getIndex() == 61467 || header.getIndex() == 61468 ||
                   	header.getIndex() == 61469 || header.getIndex() == 61470 || 
                   	header.getIndex() == 61471 || header.getIndex() == 61481 ||
                   	header.getIndex() == 61482;
                
        // The rewind makes this a peek, so readTypedObject or readWith can be called right after
        // it on the same header.
        reader.getSource().setPosition(reader.getSource().getPosition() - 8L);
        return isKnown;
    }
    
}
