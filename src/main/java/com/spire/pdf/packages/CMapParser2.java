package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;
import java.util.List;

/**
 * Reads a CMap from a stream and provides the mapping between char codes and unicode characters.
 */
public class CMapParser2 {
    /**
     * Key to read the /Writing Mode.
     */
    private static final String writingModeKey = "/WMode";
    /**
     * Key to read the /UseCMap
     */
    private static final String useCMapKey = "usecmap";
    /**
     * Beginning of the code map range.
     */
    private static final String beginCodespaceRangeKeyword = "begincodespacerange";
    /**
     * End of the code map range.
     */
    private static final String endCodespaceRangeKeyword = "endcodespacerange";
    /**
     * Beginning of the notdef range.
     */
    private static final String beginNotdefRangeKeyword = "beginnotdefrange";
    /**
     * Beginning of the range.
     */
    private static final String beginCidRangeKeyword = "begincidrange";
    /**
     * End of the range.
     */
    private static final String endCidRangeKeyword = "endcidrange";
    /**
     * Beginning of the map.
     */
    private static final String beginCidCharKeyword = "begincidchar";
    /**
     * End of the map.
     */
    private static final String endCidCharKeyword = "endcidchar";
    /**
     * Beginning of the map.
     */
    private static final String beginBfCharKeyword = "beginbfchar";
    /**
     * End of the map.
     */
    private static final String endBfCharKeyword = "endbfchar";
    /**
     * Beginning of the range.
     */
    private static final String beginBfRangeKeyword = "beginbfrange";
    /**
     * End of the range.
     */
    private static final String endBfRangeKeyword = "endbfrange";
    /**  
     * Start of a resource header.
     */
    private static final String resourceKeyword = "%%BeginResource:";
    /**
     * Maps char codes to their hex values.
     */
    public Dictionary<String, ArrayList> charMap;
    /**
     * Maps hex values back to their char codes.
     */
    private Dictionary<String, ArrayList> hexToCodes;
    /**
     * The code space ranges.
     */
    private CodeSpaceRangeList codeSpaceRanges;
    /**
     * The notdef ranges.
     */
    private CidRangeMap cidRanges;
    /**
     * the max length of char. 
     */
    private int maxCodeLength = 0;
    /**
     * The char code of the space character.
     */
    private String spaceCode;
    private CodePage2 encoding;
    /**
     * the name of cmap.    
     */
    private String cmapName;
    private boolean isHorizontal;
    private PdfStream reserved;
    private static String delimiters = "";
    private String registry;
    private String ordering;
    /**
     * Whether the max code length is updated while adding mappings.
     */
    private boolean updateMaxLength;
    /**
     * Whether 4-digit codes are cut to their last 2 digits.
     */
    private boolean typeEncoding;
    private boolean isToUnicode;
    private int codeWidth;
    /**
     * Set while a /UseCMap base CMap is loaded.
     */
    private boolean parsingUseCMap = false;
    private static final StringIndex keywords = new StringIndex(beginCodespaceRangeKeyword, beginNotdefRangeKeyword, beginBfCharKeyword, beginBfRangeKeyword, beginCidCharKeyword, beginCidRangeKeyword, useCMapKey, writingModeKey, resourceKeyword);

    /**
     * Checks whether a predefined CMap with the given name exists.
     * @param predifinedCMap
     * @return
     */
    public static boolean isPredefinedCMap(String predifinedCMap) {
        StreamBase cmapStream = openPredefinedStream(predifinedCMap);
        boolean isExist = cmapStream != null;            
        if (cmapStream != null) {                                             
            cmapStream.close();
        }
        return isExist;
    }
    /**
     * open Predefined Stream
     * @param predifinedCMap
     * @return
     */
    public static StreamBase openPredefinedStream(String predifinedCMap) {
        String path = GraphicsState7.unscramble("");
        CMapCollection collection = null;
        ArchiveEntry2 entry= null;
        StreamBase stream = ResourceLocator.getLocator().openStream(path);
        try {
            collection = new CMapCollection();
            collection.load(stream, false);
            entry = collection.getCMaps().get_Item(HashingInputStream.decodeString("") + predifinedCMap);
        } finally {         
            if (stream != null) {
                stream.close();
            }
        }   
        if(entry != null)
        {          
            return entry.getDataStream();
        }
        return null;
    }
    /**
     * Load charMap from stream. 
     * @param cmap
     */
    public void reload(StreamBase cmap) {
        charMap.clear();       
        parseStream(cmap);
    }
    /**
     * Loads the predefined base CMap and then parses the given stream.
     * @param cmapData
     * @param baseCMap
     */
    public CMapParser2(StreamBase cmapData, String baseCMap)
    {
        this(baseCMap);
        parseStream(cmapData);
    }
    /*
    [JP]ToUnicode CMap から取得したデータをパースします。
    [EN]The data obtained from the ToUnicode CMap are parsed.
    */
    private void parseStream(StreamBase stream) throws com.spire.ms.System.Exception {        
        LineReader reader=new LineReader(stream);
        try {
            String token;
            String previous = "";

            while (!isEndOfReader(reader)) {
                int length=0;
                token = readToken(reader);      //parse key word             
                switch (keywords.indexOf(token)) {
                    case 0:
                        if (previous.startsWith(GraphicsState7.unscramble(""))) {
                            previous = previous.substring(3);
                        }
                        length = Integer.parseInt(previous); //the char code counts
                        readCharEntries(reader, length, endCodespaceRangeKeyword);
                        break;
                    case 1:
                        length = Integer.parseInt(previous);
                        break;
                    case 2:
                        length = Integer.parseInt(previous);
                        readBfChar(reader, length, endBfCharKeyword);
                        break;
                    case 4:
                        length = Integer.parseInt(previous);
                        readCharEntries(reader, length, endCidCharKeyword);
                        break;
                    case 3:
                        length = Integer.parseInt(previous);
                        readBfRangeEntries(reader, length, endBfRangeKeyword);
                        break;
                    case 5:
                        length = Integer.parseInt(previous);
                        readCidRangeEntries(reader, length, endCidRangeKeyword);
                        break;
                    case 6:
                        parsingUseCMap = true;
                        try {
                            String cmapName = StringHelper.trimWhitespace(previous);
                            loadPredefined(StringHelper.stripLeading(cmapName,'/'));
                        } finally {
                            parsingUseCMap = false;
                        }
                        break;
                    case 8:
                        String cmap = readToken(reader);                        
                        if ("CMap".equals(cmap)) {
                            if (!this.isToUnicode) {
                                cmapName = StringHelper.trimChars(readToken(reader), '(', ')');
                                if (cmapName.contains("Identity")) {
                                    this.maxCodeLength = 2;
                                }
                            }
                        }
                        break;
                    case 7:
                        String mode;
                        if ((mode = readToken(reader)) != null && !StringHelper.sameOrEqual(mode, "") && !parsingUseCMap) {
                            isHorizontal = Integer.parseInt(mode) == 0;
                        }
                        break;
                }
                previous = token;
            }
        } catch (Exception ex) {
            if (isEndOfReader(reader))
                throw new com.spire.ms.System.Exception(HashingInputStream.decodeString(""), ex);
        }
        finally {
            if (reader != null)
                reader.close();            
        }
        selectEncoding();
        if (charMap.containsKey("20"))
            spaceCode = "20";
    }
    /**
     * read the mapping data from the bfChar section line by line.
     * @param reader
     * @param count
     * @param endKeyword
     */
    private void readBfChar(LineReader reader, int count, String endKeyword) {
        String dstString = "";

        for (int i = 0; i < count; i++) {
            //parse the source code
            String srcCode = readDelimited(reader, '<', '>');

            skipSpaces(reader);

            //parse the destination
            String dstStringHex = "";
            removeMapping(srcCode);
            if (reader.peek() != '<') {
                dstStringHex = readToken(reader);
                // the destination is a plain token, turn it to a padded string
                dstStringHex = IntegerHelper.toStringPadded(Integer.parseInt(String.valueOf(IntParser.parseHex(dstStringHex))), "");
                addMapping(srcCode, dstStringHex, true);
            } else {
                String dstString16bit = readDelimited(reader, '<', '>');

                boolean firstEntry = true;
                for (int j = 0; j < dstString16bit.length(); j += 4) {
                    int length = Math.min(4, dstString16bit.length() - j);
                    dstString = dstString16bit.substring(j, (j) + (length));
                    addMapping(srcCode, dstString, firstEntry);
                    firstEntry = false;
                }
            }
        }

        //eat 'endbfchar'
        String text;
        do {
            text = readToken(reader);
        } while (!StringHelper.sameOrEqual(text, endKeyword) && !isEndOfReader(reader));
    }
    /**
     * Gets the maximum code length.
     * @return
     */
    public int getCodespaceMaxLength() {
        int max = maxCodeLength;
        if (codeSpaceRanges != null) {
            max = codeSpaceRanges.getCodeLength();
            if(max <= 0)
                max =  maxCodeLength;
        }
        return max;
    }
    /**
     * Gets the name of CMap.     
     * @return
     */
    public String getCmapName() {
        return cmapName;
    }
    /**
     * Reads the notdef range entries.
     * @param reader
     * @param count
     * @param endKeyword
     */
    private void readNotdefRanges(LineReader reader, int count, String endKeyword) throws com.spire.ms.System.Exception {
        //parsing notdefrange
        for (int i = 0; i < count; i++) {            
            //parse start range & end range
            String low = readDelimited(reader, '<', '>');
            String high = readDelimited(reader, '<', '>');
            skipSpaces(reader);
            //parse the destination
            int destination = Integer.parseInt(readToken(reader));
            cidRanges.addCidRange(low, high, (char) destination);
        }

        //eat 'endnotdefrange'
        String text;
        do {
            text = readToken(reader);
        } while (!StringHelper.sameOrEqual(text, endKeyword) && !isEndOfReader(reader));
    }
    /**
     * return the unicode which is decoded by charMap
     * @param text
     * @param textHexs receives the matched codes, may be null
     * @return
     */
    public String decodeText(String text, List textHexs) {
        String output = "";
        int chars_index = 0;
        String char_mapping = "";
        while (chars_index < text.length()) {
            int next = text.charAt(chars_index);
            char_mapping += CidCMapHolder.keyOf((char) next);

            //converts the raw string to a unicode string and write it back to the stream writer.
            if (charMap.containsKey(char_mapping)) {
                if (textHexs != null) {
                    textHexs.add(char_mapping);
                }
                chars_index += 1;
                output = StringHelper.concat(output, lookupUnicode(char_mapping));
                char_mapping = "";
            } else if (codeSpaceRanges.containsCode(char_mapping)) {
                if (textHexs != null) {
                    textHexs.add(char_mapping);
                }
                int code = IntParser.parseIntMode(char_mapping, 0x0203);
                chars_index += 1;
                output = StringHelper.appendChar(output, (char) code);
                char_mapping = "";
            } else
                chars_index += 1;

            if(char_mapping.length() > 4)
                throw new com.spire.ms.System.Exception(GraphicsState7.unscramble(""));
        }

        return output;
    }
    /**
     * Parses the CMap stream of a font to determine a font's char mapping.
     * @param cmapDataStream
     * @param isTypeEncoding
     * @param forToUnicode
     */
    public CMapParser2(StreamBase cmapDataStream, boolean isTypeEncoding, boolean forToUnicode) {
        typeEncoding = false;
        isToUnicode = false;
        updateMaxLength = true;
        spaceCode = "0020";
        charMap = new Dictionary<String,ArrayList>();
        hexToCodes = new Dictionary<String,ArrayList>();
        codeSpaceRanges = new CodeSpaceRangeList();
        cidRanges = new CidRangeMap();
        encoding = null;
        try{
            typeEncoding = isTypeEncoding;
            isToUnicode = forToUnicode;
            parseStream(cmapDataStream);
        } catch (com.spire.ms.System.Exception ex) { 
            // parse errors are ignored
        }
    }
    /**
     * Parses the ToUnicode CMap stream of a font to determine a font's char mapping.
     * @param cmapDataStream
     */
    public CMapParser2(StreamBase cmapDataStream) {
        typeEncoding = false;
        isToUnicode = false;
        updateMaxLength = true;
        spaceCode = "0020";
        charMap = new Dictionary<String,ArrayList>();
        hexToCodes = new Dictionary<String,ArrayList>();
        codeSpaceRanges = new CodeSpaceRangeList();
        cidRanges = new CidRangeMap();
        encoding = null;

        try{
          parseStream(cmapDataStream);
        } catch (CMapParseException ex) { 
            // parse errors are ignored
        }

    }
    /**
     * Creates an empty horizontal CMap.
     */
    public CMapParser2() {
        typeEncoding = false;
        isToUnicode = false;
        updateMaxLength = true;
        spaceCode = "0020";
        charMap = new Dictionary<String,ArrayList>();
        hexToCodes = new Dictionary<String,ArrayList>();
        codeSpaceRanges = new CodeSpaceRangeList();
        cidRanges = new CidRangeMap();
        encoding = null;
        cmapName = "";
        isHorizontal = true;
        registry = "Adobe";
        ordering = "";
        codeWidth = 0;
    }
    /**
     * Creates a CMap from the predefined CMap with the given name.
     * @param baseCMap
     */
    public CMapParser2(String baseCMap) {
        typeEncoding = false;
        isToUnicode = false;
        updateMaxLength = true;
        spaceCode = "0020";
        charMap = new Dictionary<String,ArrayList>();
        hexToCodes = new Dictionary<String,ArrayList>();
        codeSpaceRanges = new CodeSpaceRangeList();
        cidRanges = new CidRangeMap();
        encoding = null;
        loadPredefined(baseCMap);
    }
    /**
     * Loads the requested predefined CMap (specified by it`s name) from the resources folder.
     * @param predifinedCMap
     */
    private void loadPredefined(String predifinedCMap) {
        StreamBase cmapStream = openPredefinedStream(predifinedCMap);
        try {
            if (cmapStream != null) {
                parseStream(cmapStream);
            }
            else
                throw new IllegalArgumentException(StringHelper.formatObjects(HashingInputStream.decodeString(""), predifinedCMap));
        } finally {                        
            if (cmapStream != null) {
                cmapStream.close();
            }
        }       
    }
    /**
     * Parses the CMap stream with a fixed code length.
     * @param cmapData
     * @param encodingLength
     */
    public CMapParser2(StreamBase cmapData, int encodingLength) {
        this(cmapData);
        maxCodeLength = encodingLength;
        updateMaxLength = false;
    }
    /**
     * Creates an empty CMap with the given properties.
     * @param name
     * @param isHorizontal
     * @param registry
     * @param ordering
     * @param codeWidth
     */
    public CMapParser2(String name, boolean isHorizontal, String registry, String ordering, int codeWidth) {
        typeEncoding = false;
        isToUnicode = false;
        updateMaxLength = true;
        spaceCode = "0020";
        charMap = new Dictionary<String, ArrayList>();
        hexToCodes = new Dictionary<String, ArrayList>();
        codeSpaceRanges = new CodeSpaceRangeList();
        cidRanges = new CidRangeMap();
        encoding = null;
        this.cmapName = name;
        this.isHorizontal = isHorizontal;
        this.registry = registry;
        this.ordering = ordering;
        this.codeWidth = codeWidth;
    }
    /**
     * Determines if this cmap is used for horizontal writing
     * @return
     */
    public boolean isHorizontal() {
        return isHorizontal;
    }
    /**
     * Adds single or multi-byte sequence of char codes to glyph mapping.
     * @param code
     * @param srcCode 
     * @param hexCode
     * @param isToUnicode whether the entry is put first
     */
    public void addMappingEntry(String code, String srcCode, String hexCode, boolean isToUnicode) {
        if (typeEncoding && code.length() == 4)
            code = code.substring(2);

        int length = 0;
        if (srcCode == null || srcCode == "")
            length = hexCode.length() / 2;
        else
            length = srcCode.length() / 2;

        if (updateMaxLength && length > maxCodeLength)
            maxCodeLength = length;

        hexCode = hexCode.toUpperCase();
        code = code.toUpperCase();
        if (!charMap.containsKey(code)) {
            charMap.set_Item(code, new ArrayList());
        }

        if (!isToUnicode) {
            msArrayList.add(charMap.get_Item(code) ,hexCode);
        } else {
            charMap.get_Item(code).add(0, hexCode);
        }
        
        if (!hexToCodes.containsKey(hexCode)) {
            hexToCodes.set_Item(hexCode, new ArrayList());
        }

        if (!isToUnicode){
            msArrayList.add(hexToCodes.get_Item(hexCode) ,code);
        }else{
            hexToCodes.get_Item(hexCode).add(0, code);
        }
    }
    /**
     * Decodes all mapped values of the code, or the code itself if it has no mapping.
     * @param hexCode
     * @return
     */
    public String decodeHex(String hexCode) {
        String output_text = "";
        
        if (charMap.containsKey(hexCode)) {
            Iterator<String> glyphs = charMap.get_Item(hexCode).iterator();
            while (glyphs.hasNext()) {
                String glyph = glyphs.next();
                int next = IntParser.parseIntMode(glyph, 0x0203);
                output_text = StringHelper.appendChar(output_text, (char) next);
            }
        }
        else {
            //if no mapping exists map it directly
            int next = IntParser.parseIntMode(hexCode, 0x0203);
            output_text = StringHelper.appendChar(output_text, (char) next);
        }

        return output_text;
    }       
    /**
     * Decodes the mapped values of the code; only the first one unless isAll is set.
     * @param hexCode
     * @param isAll
     * @return
     */
    public String decodeCode(String hexCode, boolean isAll) {
        String output_text = "";
        if (charMap.containsKey(hexCode)) {
            Iterator<String> glyphs = charMap.get_Item(hexCode).iterator();
            while (glyphs.hasNext()) {
                String glyph = glyphs.next();
                int next = IntParser.parseIntMode(glyph, 0x0203);
                output_text = StringHelper.appendChar(output_text, (char) next);
                if (!isAll) {
                    return output_text;
                }
            }
        }
        return output_text;
    }
    /**
     * Decodes a single char code.
     * @param ch
     * @return
     */
    public String decodeChar(char ch) {
        String output_text = "";
        //Testing 1 and 2 byte-length codes.     
        if (ch < 256) {
            String code = CidCMapHolder.hexOf(ch, 2);
            if (charMap.containsKey(code)) {
                output_text = decodeCode(code, false);
            } else {
                code = CidCMapHolder.hexOf(ch, 4);
                if (charMap.containsKey(code))
                    output_text = decodeCode(code, false);
            }
        }
        else
        {
            String code = CidCMapHolder.hexOf(ch, 4);
            if (charMap.containsKey(code))
                output_text = decodeCode(code, false);
        }
        return output_text;
    }

    //Readers

    /**
     * Adds single or multi-byte sequence of char codes to glyph mapping.
     * @param srcCode
     * @param dstCode
     * @param isAll
     */
    public void addMapping(String srcCode, String dstCode, boolean isAll) {
        addMappingEntry(srcCode, "", dstCode, isAll);
    }
    /**
     * Reads the bfrange entries.
     * @param reader
     * @param count
     * @param endKeyword
     */
    private void readBfRangeEntries(LineReader reader, int count, String endKeyword) {
        for (int i = 0; i < count; i++) {
            // parse starting hex string
            String from = readDelimited(reader, '<', '>');

            // parse ending hex string
            String to = readDelimited(reader, '<', '>');

            // convert the hex to int for performing calculations
            int from_c = IntParser.parseIntMode(from, 0x0203);
            int to_c = rangeEnd(from, IntParser.parseIntMode(to, 0x0203));

            skipSpaces(reader);

            if (reader.peek() == '[') {
                reader.advance();

                for (int j = from_c; j <= to_c; j++) {

                    // parse a hex string
                    String unicodehex = readDelimited(reader, '<', '>');

                    //add mapping
                    String mapping = IntegerHelper.toStringPadded(j, String.valueOf(from.length()));
                    boolean firstEntry = true; //make sure that we map from the 1st element of list
                    removeMapping(mapping);
                    for (int k = 0; k < unicodehex.length(); k += 4) {
                        int length = Math.min(4, unicodehex.length() - k);
                        String mapping_merge = unicodehex.substring(k, k + length);
                        addMapping(mapping, mapping_merge, firstEntry);
                        firstEntry = false;
                    }
                }

            } else if (reader.peek() == '<') {

                //parse the hex string
                String unicode_hex_start = "";
                String unicode_hex_start_prefix = "";
                String unicode_hex_start_value;

                unicode_hex_start = readDelimited(reader, '<', '>');

                // all but the lowest 4 hex digits are kept as a fixed prefix
                if (unicode_hex_start.length() > 4) {
                    unicode_hex_start_prefix = unicode_hex_start.substring(0, (0) + (unicode_hex_start.length() - 4));
                    unicode_hex_start_value = unicode_hex_start.substring(unicode_hex_start.length() - 4);
                } else {
                    unicode_hex_start_value = unicode_hex_start;
                }

                //convert the hex to int for performing calculations and add mappings
                int unicode_start_c;
                unicode_start_c = IntParser.parseIntMode(unicode_hex_start_value, 0x0203);

                for (int j = from_c; j <= to_c; j++) {
                    //map the values and increase start value after every pass
                    String mapping;
                    mapping = IntegerHelper.toStringPadded(j, String.valueOf(from.length()));

                    boolean firstEntry = true;

                    removeMapping(mapping);
                    for (int k = 0; k < unicode_hex_start_prefix.length(); k += 4) {
                        int length = Math.min(4, unicode_hex_start.length() - k);
                        String prefix_part = unicode_hex_start_prefix.substring(k, k + length);
                        addMapping(mapping, prefix_part, firstEntry);
                        firstEntry = false;
                    }

                    String nextUnicode_hex = IntegerHelper.toStringPadded(unicode_start_c + (j - from_c), StringHelper.formatObjects(HashingInputStream.decodeString(""), unicode_hex_start_value.length()));
                    addMapping(mapping, nextUnicode_hex, firstEntry);
                }

            } else {
                // the destination is a plain number
                String next1 = readToken(reader);
                int unicode_mode40_start = Integer.parseInt(next1);

                for (int j = from_c; j <= to_c; j++) // iterate the *source ranges*
                {
                    //map the values and increase start value after every pass
                    String nextUnicode_hex;
                    nextUnicode_hex = IntegerHelper.toStringPadded(j - from_c + unicode_mode40_start, GraphicsState7.unscramble(""));

                    String mapping;
                    mapping = IntegerHelper.toStringPadded(j, String.valueOf(from.length()));

                    removeMapping(mapping);
                    addMapping(mapping, nextUnicode_hex, true);
                }
            }
        }

        //eat 'endbfrange'
        String text;
        do {
            text = readToken(reader);
        } while (!StringHelper.sameOrEqual(text, endKeyword) && !isEndOfReader(reader));

    }
    /**
     * Reads the cidrange entries.
     * @param reader
     * @param count
     * @param endKeyword
     */
    private void readCidRangeEntries(LineReader reader, int count, String endKeyword) {
        for (int i = 0; i < count; i++) {
            // parse starting hex string
            String from = readDelimited(reader, '<', '>');

            // parse ending hex string
            String to = readDelimited(reader, '<', '>');

            int from_c = IntParser.parseIntMode(from, 0x0203);
            int to_c = rangeEnd(from, IntParser.parseIntMode(to, 0x0203));

            skipSpaces(reader);

            if (reader.peek() == '[') {
                reader.advance();

                for (int j = from_c; j <= to_c; j++) {
                    String cidHex = readDelimited(reader, '<', '>');
                    String mapping = IntegerHelper.toStringPadded(j, String.valueOf(from.length()));
                    removeMapping(mapping);
                    addMapping(mapping, cidHex, true);
                }
            } else if (reader.peek() == '<') {
                String dstHex = readDelimited(reader, '<', '>');
                int dstLength = dstHex.length();
                if (dstLength <= 8) {
                    int dst_c = IntParser.parseIntMode(dstHex, 0x0203);
                    for (int j = from_c; j <= to_c; j++) {
                        String nextHex = IntegerHelper.toStringPadded(dst_c + (j - from_c), StringHelper.formatObjects(GraphicsState7.unscramble(""), dstLength));
                        String mapping = IntegerHelper.toStringPadded(j, String.valueOf(from.length()));
                        removeMapping(mapping);
                        addMapping(mapping, nextHex, true);
                    }
                } else {
                    // longer destinations are only supported for a single code
                    if (from_c != to_c) {
                        throw new UnsupportedOperationException(HashingInputStream.decodeString(""));
                    }
                    removeMapping(from);
                    addMapping(from, dstHex, true);
                }
            } else {
                // the destination is a plain number
                String startToken = readToken(reader);
                int start = Integer.parseInt(startToken);
                for (int j = from_c; j <= to_c; j++) {
                    String mapping = IntegerHelper.toStringPadded(j, String.valueOf(from.length()));
                    IntegerHelper.toStringPadded(j - from_c + start, String.valueOf(startToken.length()));
                    String nextHex = IntegerHelper.toStringPadded(j - from_c + start, GraphicsState7.unscramble(""));
                    removeMapping(mapping);
                    addMapping(mapping, nextHex, true);
                }
            }
        }

        //eat 'endcidrange'
        String text;
        do {
            text = readToken(reader);
        } while (!StringHelper.sameOrEqual(text, endKeyword) && !isEndOfReader(reader));
    }
    /**
     * Limits the end of a range to the largest code that has as many hex digits as its start.
     * @param from
     * @param to_c
     * @return
     */
    private static int rangeEnd(String from, int to_c) {
        int digits = from.length();
        if (digits < 8) {
            int max = (1 << (4 * digits)) - 1;
            if (to_c > max) {
                to_c = max;
            }
        }
        if (to_c == Integer.MAX_VALUE) {
            to_c = Integer.MAX_VALUE - 1;
        }
        return to_c;
    }
    /**
     * Gets the maximum code length.
     * @return
     */
    public int getMaxCodeLength() {
        return maxCodeLength;
    }
    /**
     * Gets the ordering.
     * @return
     */
    public String getOrdering() {
        return ordering;
    }
    /**
     * Gets the registry.
     * @return
     */
    public String getRegistry() {
        return registry;
    }
    /**
     * Gets the char code width.
     * @return
     */
    public int getCodeWidth() {
        return codeWidth;
    }
    /**
     * Loads the default CMap collection from the resources.
     * @return
     */
    public CMapCollection loadDefaultCMap() {
        String path = HashingInputStream.decodeString("");
        CMapCollection collection = null;
        StreamBase stream = ResourceLocator.getLocator().openStream(path);
        try {
            collection = new CMapCollection();
            collection.load(stream, false);
        } finally {                        
            if (stream != null) {
                stream.close();
            }
        }
        return collection;
    }
    /**
     * Reads the text between the start and close tags, without spaces.
     * @param reader
     * @param startTag
     * @param closeTag
     * @return
     */
    private String readDelimited(LineReader reader, char startTag, char closeTag) {
        while (reader.peek() != startTag && !isEndOfReader(reader)) {
            reader.advance();
        }

        reader.advance();
        skipSpaces(reader);

        StringBuilder sb = new StringBuilder();
        while (!isEndOfReader(reader) && !isDelimiter(reader) && reader.peek() != closeTag) {
            sb.append((char) reader.advance());
        }

        if (!isEndOfReader(reader)) {
            skipSpaces(reader);
            //eat char
            if (!isEndOfReader(reader))
                reader.advance();
        }

        String text = sb.toString();
        return text.replace(" ", "");
    }
    /**
     * 
     * @param reader
     */
    private void skipSpaces(LineReader reader) {
        while (!isEndOfReader(reader) && isDelimiter(reader)) {
            reader.advance();
        }
    }
    /**
     * 
     * @param reader
     * @return
     */
    private boolean isDelimiter(LineReader reader) {
        return containsString(delimiters, StringHelper.repeatChar((char) reader.peek(), 1));
    }
    /**
     * 
     * @param reader
     * @return
     */
    public static boolean isEndOfReader(LineReader reader) {
        return reader.isEof();
    }
    /**
     * Selects the encoding from the name of the CMap.
     */
    private void selectEncoding() {
        if (GraphicsState7.unscramble("").equals(getCmapName()) ||
                HashingInputStream.decodeString("").equals(getCmapName()) ||
                GraphicsState7.unscramble("").equals(getCmapName()))
            encoding = CodePage2.forName(HashingInputStream.decodeString(""));
        else if (GraphicsState7.unscramble("").equals(getCmapName()) ||
                HashingInputStream.decodeString("").equals(getCmapName())) {
            encoding = CodePage2.forCodePage(932);
        }
    }
    /**
     * 
     * @param code
     * @return
     */
    public boolean containsCode(String code) {
        return charMap.containsKey(code);
    }
    /**
     * 
     * @return
     */
    public int[] getCodes() {
        List keys = new ArrayList();
        int i = -1;
        for (Dictionary.Enumerator it = charMap.iterator(); it.hasNext(); i++) {
            keys.add(it.next().getKey());
        }
        
        int[] ckeys = new int[keys.size()];
        for (int k = 0; k < keys.size(); k++) {
            ckeys[k] = (IntParser.parseHex((String) keys.get(k)));
        }
        return ckeys;
    }
    /**
     * 
     * @param reader
     * @return
     */
    private String readToken(LineReader reader) {
        StringBuilder sb = new StringBuilder();
        boolean field = true;

        while (!isEndOfReader(reader) && !isDelimiter(reader) && (field || (!field && !isOperandStart(reader)))) {
            sb.append((char) reader.advance());

            String text;
            if (field && ((sb.length() == 3) || (sb.length() == 5))) {
                if ((text = sb.toString()).equalsIgnoreCase(GraphicsState7.unscramble("")) || (text).equalsIgnoreCase("end"))
                    field = false;

            }
        }

        if (!isEndOfReader(reader) && !isOperandStart(reader))
            reader.advance();

        return StringHelper.trimWhitespace(sb.toString());
    }
    /**
     * 
     * @param currentChar
     * @return
     */
    public boolean hasMapping(char currentChar) {
        boolean hasMap = false;
        if (currentChar < 256) {
            String code = CidCMapHolder.hexOf(currentChar, 2);
            hasMap = charMap.containsKey(code);
            if (hasMap == false) {
                code = CidCMapHolder.hexOf(currentChar, 4);
                hasMap = charMap.containsKey(code);
            }
        }
        else
        {
            String code = CidCMapHolder.hexOf(currentChar, 4);
            hasMap = charMap.containsKey(code);
        }
        return hasMap;
    }
    /**
     * 
     * @param reader
     * @return
     */
    private boolean isOperandStart(LineReader reader) throws com.spire.ms.System.Exception {
        int next;
        return (((next = (char) reader.peek()) >= '0') && (next <= '9')) ||
                (next == '<');
    }
    /**
     * 
     * @param text
     * @param startSequence
     * @return
     */
    public static boolean containsString(String text, String startSequence) {
        if (StringHelper.isEmptyOrNull(startSequence))
            return false;

        if (StringHelper.isEmptyOrNull(text))
            return false;

        int index = text.indexOf(startSequence);
        if (index >= 0) {
            return true;
        }
        return false;
    }
    /**
     * 
     * @param toBeRemoved
     */
    private void removeMapping(String toBeRemoved) {
        if (isToUnicode && charMap != null)
            charMap.removeItemByKey(toBeRemoved);
    }
    /**
     * Reads the codespacerange or cidchar entries.
     * @param reader
     * @param count
     * @param endKeyword
     */
    private void readCharEntries(LineReader reader, int count, String endKeyword) throws com.spire.ms.System.Exception {
        for (int i = 0; i < count; i++) {
            //parse the source
            String from = readDelimited(reader, '<', '>');

            skipSpaces(reader);

            //parse the destination
            String to = "";
            if (reader.peek() != '<') {
                to = readToken(reader);
                // this is not hex encoded, turn it to a padded string
                to = IntegerHelper.toStringPadded(Integer.parseInt(to), "");
            } else {
                to = readDelimited(reader, '<', '>');
            }
            if(!endKeyword.equals(endCodespaceRangeKeyword))
            {
                removeMapping(from);
                addMappingEntry(from, from, to, true);
            }
            else
                codeSpaceRanges.addHexRange(from, to);
        }

        //eat 'end*'
        String text;
        do {
            text = readToken(reader);
        } while (!StringHelper.sameOrEqual(text, endKeyword) && !isEndOfReader(reader));
    }
    /**
     * Returns for each decoded code whether it is the space code.
     * @param text
     * @return
     */
    public List getSpaceFlags(String text) {
        List flags = new java.util.ArrayList<>();
        int chars_index = 0;
        String char_mapping = "";
        while (chars_index < text.length()) {
            int next = text.charAt(chars_index);
            char_mapping += CidCMapHolder.keyOf((char) next);

            if (charMap.containsKey(char_mapping)) {
                if (char_mapping.equals(spaceCode)) {
                    flags.add(Boolean.valueOf(true));
                } else {
                    flags.add(Boolean.valueOf(false));
                }
                chars_index += 1;
                char_mapping = "";
            } else if (codeSpaceRanges.containsCode(char_mapping)) {
                if (char_mapping.equals(spaceCode)) {
                    flags.add(Boolean.valueOf(true));
                } else {
                    flags.add(Boolean.valueOf(false));
                }
                chars_index += 1;
                char_mapping = "";
            } else
                chars_index += 1;

            if(char_mapping.length() > 4)
                throw new com.spire.ms.System.Exception(HashingInputStream.decodeString(""));
        }
        return flags;
    }
    /**
     * 
     * @param text
     * @return
     */
    public String decodeToUnicode(String text) {
        String output = "";
        String char_mapping = "";
        int chars_index = 0;
        while (chars_index < text.length()) {
            int next = text.charAt(chars_index);
            char_mapping += CidCMapHolder.keyOf((char) next);

            //converts the raw string to a unicode string and write it back to the stream writer.
            if (charMap.containsKey(char_mapping)) {
                for (Iterator<String> it = charMap.get_Item(char_mapping).iterator(); it.hasNext();) {
                    String mapping = it.next();
                    int currentValue = IntParser.parseIntMode(mapping, 0x0203);

                    output = StringHelper.appendChar(output, (char) currentValue);

                    break;
                }
                chars_index += 1;
                char_mapping = "";
            } else if (codeSpaceRanges.containsCode(char_mapping)) {
                int code = IntParser.parseIntMode(char_mapping, 0x0203);
                chars_index += 1;
                output = StringHelper.appendChar(output, (char) code);
                char_mapping = "";
            } else
                chars_index += 1;

            if(char_mapping.length() > 4)
                throw new com.spire.ms.System.Exception(GraphicsState7.unscramble(""));
        }
        return output;
    }
    /**
     * Looks up the unicode of a char code through its first mapped hex value.
     * @param unicodeHex
     * @return
     */
    private String lookupUnicode(String unicodeHex) {
        String unicode = "";
        if (charMap.containsKey(unicodeHex)) {
            ArrayList mapping = charMap.get_Item(unicodeHex);
            for (int i = 0; i < mapping.size(); i++) {
                ArrayList unicodeList = hexToCodes.get_Item(mapping.get(i).toString());
                if (unicodeList != null) {
                    String u2 = "";
                    if (unicodeList.size() > 1 && unicodeList.get(1).toString().length() < unicodeList.get(0).toString().length()) {
                        u2 = unicodeList.get(1).toString();
                    } else {
                        u2 = unicodeList.get(0).toString();
                    }
                    unicode = StringHelper.appendChar(unicode, (char) IntParser.parseIntMode(u2, 0x0203));
                    break;
                }
            }
        }
        return unicode;
    }
    /**
     * 
     * @return
     */
    public int[] encodeToCodes(int code) {
        String unicode_hex = Integer.toString(code, 16).toUpperCase();
        return toCodesFromHex(unicode_hex);
    }
    /**
     * 
     * @param unicode_hex
     * @return
     */
    public int[] toCodesFromHex(String unicode_hex) {
        unicode_hex = unicode_hex.toUpperCase();
        ArrayList codesList = null;
        ArrayList[] _uninitCodesList0= new ArrayList[]{codesList};
        boolean tempBool = hexToCodes.tryGetValue(unicode_hex, _uninitCodesList0);
        codesList = _uninitCodesList0[0];

        if (tempBool) {
            return (int[]) ArrayUtil.toIntArray(codesList.toArray(new Integer[0]));
        }
        else {
            return new int[] { 0 };
        }
    }	
}
