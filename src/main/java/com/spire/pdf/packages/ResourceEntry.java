/*
 * Describes one entry of ImageCodec's reader or writer formats as a set of plain fields:
 * identifiers, names, a format version, flags, a MIME type, a format description and two
 * byte-pattern tables. Many accessors are aliases over the same field. For instance, setPatterns,
 * setBytesA and setPrimarySignatures all write patterns, and getGuid and getClsid both read guid.
 * The two static methods build arrays from ImageCodec's tables, one by cloning entries and one by
 * copying fields.
 */
package com.spire.pdf.packages;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class ResourceEntry implements Cloneable	
{

    public Guid getGuid()	
    {
        return guid;
    }

     /**
      * Writes appVendor, which getName and getCodecName both return.
      */
     public void setName(String value)
     {
    	 appVendor = value;
     }


     public void setMatrix(Guid value)	
     {
         // Passes the existing matrix object to value.CloneTo instead of replacing the field, so
         // the field keeps the same Guid instance.
         value.CloneTo(matrix);
     }
     public Guid getMatrix()	
     {
         return matrix;
     }


    public static ResourceEntry[] cloneAll()	
    {
        HashMap codecs = ImageCodec.readerFormats();

        // One slot per map value, so an empty map gives an empty array; a value that is not a
        // ResourceEntry fails the cast.
        ResourceEntry [] entries =
            new ResourceEntry[codecs.size()];

        int i = 0;
        for (ResourceEntry codec : (Collection<ResourceEntry>)codecs.values())
        {
            try
            {
                entries[i++] = (ResourceEntry) codec.clone();
            }
            catch (CloneNotSupportedException e)
            {
                // clone() declares this checked exception, so it is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        return entries;
    }


     public void setTitle(String value)	
     {
         title = value;
     }


     public String getCategory()	
     {
         return Category;
     }
     public void setDescription(String value)
     {
         Description = value;
     }

     public String getAlternateName()	
     {
         return AltName;
     }

     public byte[][] getPatterns()	
     {
         return patterns;
     }
     
     public byte[][] getSamples()	
     {
         return samples;
     }

     public String getTitle()	
     {
         return title;
     }

    public void setGuid(Guid value)	
    {
        // As with setMatrix, the value goes into the existing guid object rather than replacing
        // it.
        value.CloneTo(guid);
    }

    public int getFlags()	
    {
        return flags;
    }

    public static ResourceEntry[] copyAll()	
    {
        HashMap codecs = ImageCodec.writerFormats();

        ResourceEntry[] entries =
            new ResourceEntry[codecs.size()];

        int i = 0;
        for (Iterator iter = codecs.values().iterator(); iter.hasNext();)
        {
            ResourceEntry codec = (ResourceEntry)iter.next();
            // The new entry's own Guid objects are replaced below by the registered entry's, so
            // guid, matrix and the pattern arrays are shared, not duplicated. setGuid or setMatrix
            // on a copy then writes into Guid objects that the registered entry also holds.
            entries[i] = new ResourceEntry();

            entries[i].guid = codec.guid;
            entries[i].matrix = codec.matrix;
            entries[i].Description = codec.Description;
            entries[i].Category = codec.Category;
            entries[i].formatVersion = codec.formatVersion;
            entries[i].AltName = codec.AltName;
            entries[i].appVendor = codec.appVendor;
            entries[i].title = codec.title;
            entries[i].samples = codec.samples;
            // The index advances here, so the remaining assignments reach the same entry through i
            // - 1.
            entries[i++].patterns = codec.patterns;
            entries[i - 1].flags = codec.flags;
            entries[i - 1].mimeType = codec.mimeType;
            entries[i - 1].formatDescription = codec.formatDescription;
        }
        return entries;
    }

     public void setFlags(int value)	
     {
         flags = value;
     }



     public void setPatterns(byte[][] value)	
     {
         patterns = value;
     }


     public void setCategory(String value)	
     {
         Category = value;
     }         


    public String getDescription()	
    {
        return Description;
    }  

    public void setSamples(byte[][] value)	
    {
        samples = value;
    }

    public String getName()	
    {
        return appVendor;
    }

    public void setVersion(int value)
    {
        formatVersion = value;
    }
    public int getVersion()	
    {
        return formatVersion;
    }

    public void setAltName(String value)	
    {
        AltName = value;
    }
    public Guid getClsid()	
    {
        return guid;
    }

    public Guid getCodecGuid()	
    {
        return matrix;
    }

    public String getCodecName()	
    {
        return appVendor;
    }

    /**
     * Alias of setVersion: both write formatVersion, which getVersion reads.
     */
    public void setCount(int value)
    {
        formatVersion = value;
    }

    /**
     * Alias of setMimeType; getMimeType and getMimeTypes both read the value.
     */
    public void setKey(String value)	
    {
        mimeType = value;
    }

    public void setMimeType(String value)	
    {
        mimeType = value;
    }

    public String getMimeType()	
    {
        return mimeType;
    }

    public String getMimeTypes()	
    {
        return mimeType;
    }

    /**
     * Alias of setFormatNames; both write formatDescription.
     */
    public void setValues(String value)	
    {
        formatDescription = value;
    }

    public void setFormatNames(String value)	
    {
        formatDescription = value;
    }

    public String getFormatDescription()	
    {
        return formatDescription;
    }

    public void setBytesA(byte[][] value)	
    {
        patterns = value;
    }

    public void setPrimarySignatures(byte[][] value)	
    {
        patterns = value;
    }

    public void setBytesB(byte[][] value)	
    {
        samples = value;
    }

    public void setSecondarySignatures(byte[][] value)	
    {
        samples = value;
    }
    private String mimeType;
    private String formatDescription;
    private String appVendor;
    private int formatVersion;
    private String Description;
    private byte[][] samples;
    private byte[][] patterns;
    /**
     * guid and matrix start as fresh Guid objects, with matrix created in the constructor, which
     * gives setGuid and setMatrix a target to copy into.
     */
    private Guid guid = new Guid(); 
    private Guid matrix;    
    private String title;
    private String Category;
    private String AltName;
    private int flags;
    public ResourceEntry()	
    {
        matrix = new Guid();
    }
}
