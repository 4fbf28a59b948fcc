/*
 * Maps characters to a font's glyph indices without renumbering: the constructor fills the cache
 * from the owner's glyph list, computeIndex returns its input, and handleEvent writes the font to
 * a stream, copying a font collection through TrueTypeFontSubsetter and any other font stream to
 * stream.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class GlyphMapping extends CharIndexMapper {
	 
	
    public GlyphMapping(Font2 font) {
        super(font);
        this.refreshCache();
        this.addGlyphMappings();
    }

	@Override
	public boolean isLoaded() {
		return true;
	}

	@Override
	public void handleEvent(StreamBase dstStream) {
		if(getOwner().isCollection()) {
            TrueTypeFontSubsetter ttfSubsetter = new TrueTypeFontSubsetter();
            try {
               // Any exception from copyFont is printed and not rethrown.
               ttfSubsetter.copyFont(getOwner(), dstStream);
            } catch (Exception e) {
               e.printStackTrace();
            }
            
         } else {
        	 
        	 StreamBase srcStream = this.getOwner().getFontData().openStream();

             // The source stream is closed on both the success and failure paths, and a failure is
             // rethrown after closing.
             try {
                StringUtils2.copyStream(srcStream, dstStream);
             } catch (Throwable e) {
                if(srcStream != null) {
                   srcStream.close();
                }
                throw e;
             }
             if(srcStream != null) {
                srcStream.close();
             }
         }

	}

   /**
    * Keys each glyph's character code to its old glyph index in the cache.
    */
   private void addGlyphMappings() {
      Iterator glyphInfos = this.getOwner().getGlyphInfos().getList().iterator();

      while(glyphInfos.hasNext()) {
         GlyphMetric glyphInfo = (GlyphMetric)glyphInfos.next();
         this.getCache().put(glyphInfo.getCharCode(), glyphInfo.getOldGlyphIndex());
      }

   }

	@Override
	public int computeIndex(int glyphIndexInFont) {
		return glyphIndexInFont;
	}

	@Override
	public void addListener(StreamBase dstStream) {
        throw new com.spire.pdf.packages.NotSupportedException2();
	}

	@Override
	public Hashtable getGlyphTable() {
		throw new IllegalStateException(ErrorTexts.text(""));
	}

}
