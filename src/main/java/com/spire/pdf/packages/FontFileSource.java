/*
 * Describes where a font's bytes come from: a stream source plus an optional file name, extension
 * and starting offset. Every constructor funnels into the four-argument one, which stores the
 * values.
 */
package com.spire.pdf.packages;

public class FontFileSource {
    private String fileExtension;
       private String fileName;
       private long offset;
       private FontStreamSource streamSource;
       /**
        * Constructors that take no name or extension pass null for them, and those that take no
        * offset pass 0.
        */
       public FontFileSource(String fileExtension, FontStreamSource streamSource, long offset)
       {
           this(null, fileExtension, streamSource, offset);
       }

       public FontFileSource(String fileName, String fileExtension, FontStreamSource streamSource)
       {
           this(fileName, fileExtension, streamSource, 0L);
       }

       public FontFileSource(String fileExtension, FontStreamSource streamSource)
       {
           this(null, fileExtension, streamSource, 0L);
       }

       public FontFileSource(FontStreamSource streamSource)
       {
           this(null, null, streamSource, 0L);
       }

       public FontFileSource(FontFile fontFile) throws Exception {
                   // Uses the display name as the file name, drops a leading '.' from the
                   // extension, and reads from the font's file path.
                   this(fontFile.getDisplayName(), StringHelper.stripLeading(fontFile.getExtension(), '.'), new FileSource(fontFile.getFilePath()), 0L);
       }

       public FontFileSource(String fileName, String fileExtension, FontStreamSource streamSource, long offset)
       {
           this.offset = offset;
           // A null name or extension stays null; otherwise the value is lower-cased, so "TTF" is
           // stored as "ttf".
           this.fileName = fileName != null ? fileName.toLowerCase() : fileName;
           this.fileExtension = fileExtension != null ? fileExtension.toLowerCase() : null;
           this.streamSource = streamSource;
       }

       public FontStreamSource getStreamSource()
       {
           return streamSource;
       }

       public String getFileExtension()
       {
           return fileExtension;
       }

       public long getOffset()
       {
           return offset;
       }

       public String getFileName()
       {
           return fileName;
       }


}
