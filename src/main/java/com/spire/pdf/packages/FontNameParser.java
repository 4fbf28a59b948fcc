/*
 * Reads a TrueType font's name table and builds a FontDefinition holding family names and full
 * names keyed by language ID. parse stores the stream and calls readNameTable, which walks the
 * table directory to the "name" entry and passes each family-name or full-name record to
 * readNameRecord. readNameRecord seeks to the string, decodes it and seeks back so the record loop
 * can go on. Any exception except FontFormatException comes out as FontException, with a tolerated
 * end-of-data case in STRICT state.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.PdfConvertOptions;

import java.io.EOFException;
import java.util.Iterator;

public class FontNameParser
        implements
            FontParser
{
    /**
     * Set by parse before each read; readNameTable and the FontFileSource built at the end both
     * use it.
     */
    private FontStreamSource fontStream;
    private FontDefinition nameTable;

    private void readNameTable() throws Exception
    {
        DataReader ttfReader = new DataReader(fontStream);

        try
        {
            FontTableSet tableSet = FontTableSet.create();
            ttfReader.seek(fontStream.getTableOffset());

            // The header is a 32-bit value followed by four 16-bit values, read in that order;
            // getCount then gives the number of directory entries to scan.
            tableSet.setGaspTable(new TrueTypeReader.Header(ttfReader.readUInt32(),
                    ttfReader.readUnsignedShort(), ttfReader
                            .readUnsignedShort(), ttfReader
                            .readUnsignedShort(), ttfReader
                            .readUnsignedShort()));

            com.spire.ms.System.Collections.Hashtable familyNames = (new com.spire.ms.System.Collections.Hashtable());
            com.spire.ms.System.Collections.Hashtable fullNames = (new com.spire.ms.System.Collections.Hashtable());

            for (int i = 0; i < (tableSet.getGaspTable().getCount() & 0xffff); i++)
            {
                // Each directory entry is a 4-byte tag followed by three 32-bit values; only the
                // second, the table's offset, is kept, and the others are read just to move past
                // them.
                String tag = ttfReader.readCharString(4);
                ttfReader.readUInt32();
                long offset = ttfReader.readUInt32();
                ttfReader.readUInt32();

                // The tag is lowercased and trimmed, so padding spaces in the tag do not stop the
                // match.
                if ("name".equals(StringHelper.trimWhitespace(tag
                        .toLowerCase())))
                {
                    ttfReader.seek(offset & 0xffffffffL);

                    // Name table header: a skipped format field, the record count, and the offset
                    // of string storage from the table start.
                    ttfReader.readUnsignedShort();
                    int count = ttfReader.readUnsignedShort();
                    int mainOffset = ttfReader.readUnsignedShort();

                    for (int j = 0; j < (count & 0xffff); j++)
                    {
                        int platformID = ttfReader.readUnsignedShort();
                        int platformSpecificID = ttfReader
                                .readUnsignedShort();
                        int languageID = ttfReader
                                .readUnsignedShort();
                        int nameID = ttfReader.readUnsignedShort();
                        int len = ttfReader.readUnsignedShort() & 0xffff;
                        int nameOffset = ttfReader.readUnsignedShort() & 0xffff;
                        if (nameID == NameIdKind.FAMILY_NAME.getId())
                        {
                            String name = readNameRecord(ttfReader, offset, platformID,
                                    languageID, platformSpecificID, mainOffset, nameOffset, len);
                            // readNameRecord returns "" for records on other platforms, so those
                            // never take a language slot; only the first non-empty family name per
                            // language ID is kept.
                            if (!StringHelper.sameOrEqual(name, "")
                                    && !familyNames
                                            .containsKey(languageID))
                            {
                                familyNames.addItem(languageID, name);
                            }
                        }
                        else if (nameID == NameIdKind.FULL_NAME.getId())
                        {
                            String name = readNameRecord(ttfReader, offset, platformID,
                                    languageID, platformSpecificID, mainOffset, nameOffset, len);
                            if (!StringHelper.sameOrEqual(name, ""))
                            {
                                if (!fullNames.containsKey(languageID))
                                {
                                    fullNames.addItem(languageID, name);
                                }
                            }
                        }
                    }

                    // only the first name table is read
                    break;
                }
            }

            ResourceDict newFamily = new ResourceDict();
            ResourceDict fullNamesDict = new ResourceDict();
            // Each stored name is added with its language ID wrapped as a 16-bit value, in the
            // Hashtable's key order.
            for (Iterator e = (familyNames.keySet().iterator()); e
                    .hasNext();)
            {
                Integer currentKey = (Integer) e.next();
                newFamily.add((String) familyNames
                        .get(currentKey), IdWrapper.wrap(currentKey.intValue() & 0xffff));
            }

            for (Iterator e = (fullNames.keySet().iterator()); e
                    .hasNext();)
            {
                Integer key = (Integer) e.next();
                fullNamesDict.add((String) fullNames
                        .get(key), IdWrapper.wrap(key.intValue() & 0xffff));
            }

            nameTable = new FontDefinition(newFamily,
                    fullNamesDict, ConfigHolder2.getOptions(),
                    new FontFileSource(this.fontStream));
        }
        finally
        {
            if (ttfReader != null)
            {
                ttfReader.closeStream();
            }
        }
    }

    private void reset()
    {
    }

    @Override
    public FontDefinition parse(
            FontStreamSource fontStreamSource)
    {
        FontDefinition names;
        try
        {
            this.fontStream = fontStreamSource;
            reset();
            readNameTable();
            names = nameTable;
        }
        catch (EOFException e)
        {
            // In STRICT state an early end of data is tolerated and parse returns whatever
            // nameTable already holds, which is null if it was never assigned; any other state
            // turns it into a FontException.
            if (ConfigHolder
                    .getInstance().getState() != FontEnvironmentKind.STRICT)
            {
                throw new FontException("Font parsing exception",
                        e);
            }
            names = nameTable;
        }
        catch (FontFormatException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new FontException("Font parsing exception",
                    e);
        }

        return names;
    }

    /**
     * Returns "" without moving the reader unless the platform ID equals ConfigHolder's getVersion
     * value; otherwise it picks an encoding, reads len bytes and restores the position.
     */
    private String readNameRecord(DataReader ttfReader,
            long offset, int platformID, int languageID, int platformSpecificID,
            int mainOffset, int nameOffset, int len) throws Exception
    {
        String result = "";

        if ((platformID & 0xffff) == ConfigHolder.getInstance().getVersion())
        {
            // Saved because the caller is partway through the record list and reads the next
            // record as soon as this returns.
            long mainPos = ttfReader.getPosition();
            String encoding = "ISO-8859-1"; 
            // The encoding depends on the platform and, for Windows, on the platform-specific ID;
            // Macintosh and unmatched Windows IDs keep ISO-8859-1.
            if ((platformID & 0xffff) == PlatformIdKind.UNICODE.getId())
            {
                encoding = StyleDefaults.xorDecode("");
                
            }
            else if ((platformID & 0xffff) == PlatformIdKind.MACINTOSH.getId())
            { 
                // keeps the default encoding
               
            }
            else if ((platformID & 0xffff) == PlatformIdKind.ISO.getId())
            { 
                encoding = PdfConvertOptions.decodeText("");
                
            }
            else if ((platformID & 0xffff) == PlatformIdKind.WINDOWS.getId())
            {
                if ((platformSpecificID & 0xffff) == 0)
                { 
                    encoding = StyleDefaults.xorDecode("");
                    
                }
                else if ((platformSpecificID & 0xffff) == 1)
                { 
                    encoding = PdfConvertOptions.decodeText("");
                    
                }
                else if ((platformSpecificID & 0xffff) == 2)
                { 
                    // to iso 8859 1
                    encoding = "ISO-8859-1";
                    
                }
            }

            // The string lies at table offset plus storage offset plus record offset; a table at
            // 1000 with storage offset 78 and record offset 12 puts the reader at 1090.
            ttfReader.seek(((long) offset
                    & 0xFFFFFFFFL) + (mainOffset & 0xffff)
                    + nameOffset);
            
           
            result = ttfReader.readStringOptional(len, encoding, true);
            
           
            ttfReader.seek(mainPos);
        }

        return result;
    }
}
