/*
 * Groups media type name constants under Application, Image and Text and maps a file name to one
 * of them by its extension. parseName takes the text after the last dot, lower-cases it, looks up
 * its index in extensionTypes and turns that index into a constant. An index with no case falls
 * back to Application.OCTET.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;

/** Specifies names for common media types in MIME format. */
public class MediaTypeNames
{
	/** Specifies names for common document media types in MIME format. */
    public static final class Application
    {
    	/**
    	 * Private constructors keep these constant holders from being instantiated.
    	 */
    	private Application(){}
        public static final String OCTET = StringDecoder.decode(new byte[] {});
        public static final String PDF = StringDecoder.decode(new byte[] {});
        public static final String RTF = StringDecoder.decode(new byte[] {});
        public static final String SOAP = StringDecoder.decode(new byte[] {});
        public static final String ZIP = StringDecoder.decode(new byte[] {});
    }
    
    /** Specifies names for common image media types in MIME format. */
    public static final class Image
    {
    	private Image(){}
        public static final String GIF = StringDecoder.decode(new byte[] {});
        public static final String JPEG = StringDecoder.decode(new byte[] {});
        public static final String TIFF = StringDecoder.decode(new byte[] {});
        public static final String PNG = StringDecoder.decode(new byte[] {});
        public static final String BMP = StringDecoder.decode(new byte[] {});
        public static final String WMF = StringDecoder.decode(new byte[] {});
    }
    
    /** Specifies names for common text media types in MIME format. */    
    public static final class Text
    {
    	private Text(){}
        public static final String HTML = StringDecoder.decode(new byte[] {});
        public static final String PLAIN = StringDecoder.decode(new byte[] {});
        public static final String RICH_TEXT = StringDecoder.decode(new byte[] {});
        public static final String XML = StringDecoder.decode(new byte[] {});
    }
    
    /** Parses media type from file name.
    @param name The name
    @return Returns parsed media type. */
    public static String parseName(String name)
    {
        // Null or empty names give the generic octet type rather than failing.
        if (StringHelper.isNullOrEmpty(name))
        {
            return Application.OCTET;
        }
        // Trimming comes before the split, so surrounding spaces stay out of the extension; a name
        // without a dot yields one piece, the whole name, which is then looked up as is.
        String[] strArray = StringHelper.split(StringHelper.trim(name), '.');
        String str = strArray[strArray.length - 1];
        // the index of the lower-cased extension in extensionTypes selects the media type
        switch (extensionTypes.get(StringHelper.toLowerCase(str)))
        {
        	case 0: return Image.GIF;
            case 1: return Image.BMP;
            // Several table positions share a constant: indexes 2 and 3 give JPEG, 11 and 12 give
            // HTML, and 13 to 15 give plain text.
            case 2: 
            case 3: return Image.JPEG;
            case 4: return Image.PNG;
            case 5: return Image.TIFF;
            case 6: return Image.WMF;
            case 7: return Application.PDF;
            case 8: return Application.RTF;
            case 9: return Application.SOAP;
            case 10: return Application.ZIP;
            case 11: 
            case 12: return Text.HTML;
            case 13: 
            case 14: 
            case 15: return Text.PLAIN;
            case 16: return Text.XML;            
            // Any index outside 0 to 16 gives the octet type.
            default: return Application.OCTET;
        }
    }
    /**
     * Entry order matters: an entry's position is the index that the switch in parseName maps, so
     * inserting or reordering entries changes results; the 17 entries match cases 0 to 16.
     */
    private static final NameTable extensionTypes = new NameTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), 
    		StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), 
    		StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), 
    		StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), 
    		StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), 
    		StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));

}
