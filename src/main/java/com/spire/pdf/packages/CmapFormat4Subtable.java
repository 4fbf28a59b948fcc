/*
 * Converts between a stream of code-range groups and a code-to-glyph map. read seeks to the
 * encoding record's offset, expands each group into one entry per code, and tags the result with
 * the record's platform and encoding ids. write emits every stored entry back as its own one-code
 * group.
 */
package com.spire.pdf.packages;

public class CmapFormat4Subtable extends NameRecord {
	
	private int language;
	
	public static CmapFormat4Subtable read(BigEndianReader bigEndianReader, EncodingRecord encodingRecord) {
        bigEndianReader.getStream().seek(encodingRecord.getOffset());
        int format = bigEndianReader.readShort() & 0xffff;
        // The next two header fields are not used
        bigEndianReader.readShort();
        bigEndianReader.readInt();
        int language = bigEndianReader.readInt();
        int groupCount = bigEndianReader.readInt();
        UsedCharSet glyphSet = new UsedCharSet();
        // Codes in a group map to consecutive glyph ids: start 65, end 67 and glyph 10 give 65 to
        // 10, 66 to 11 and 67 to 12.
        for (int group = 0; group < groupCount; group++) {
            int startCode = bigEndianReader.readInt();
            int endCode = bigEndianReader.readInt();
            int glyphId = bigEndianReader.readInt();
            // A single bad group aborts the whole read: start above end, a negative start or
            // glyph, or an end past the Unicode range.
            if ((startCode <= endCode) && (startCode >= 0) && (endCode <= Character.MAX_CODE_POINT) && (glyphId >= 0)) {
                for (int code = startCode; code <= endCode; code++) {
                    glyphSet.put(code, glyphId);
                    glyphId++;
                }
            } else {
                throw new IllegalStateException(ErrorMessages8.text(""));
            }
        }
        glyphSet.put(65535, 0);
        return new CmapFormat4Subtable(encodingRecord.getPlatformId(), encodingRecord.getEncodingId(), glyphSet, language);
    }
	
	@Override
	public void write(BigEndianWriter out)
	{
		try
		{
			out.writeShort(12);
			out.writeShort(0);
			// The length is the 16-byte header plus 12 bytes per entry, so 3 entries give 52.
			out.writeInt(16 + getContent().size() * 12);
			out.writeInt(language);
			out.writeInt(getContent().size());
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		// Exceptions here are only printed, so a failed entry does not stop the loop.
		for (int i = 0; i < getContent().size(); ++i)
		{
			int c = getContent().keyAt(i);
			int gid = (Integer) getContent().valueAt(i);
			
			try
			{
				out.writeInt(c);
				out.writeInt(c);
				out.writeInt(gid);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public int getLanguage() {
        return language;
    }

	public CmapFormat4Subtable(int platEncID, int encodingID, UsedCharSet content, int language) {
		super(platEncID, encodingID, content);
		this.language = language;
	}

}
