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
	public void handleEvent(OutputSink dstStream) {
		if(getFont().isCollection()) {
            TrueTypeFontSubsetter ttfSubsetter = new TrueTypeFontSubsetter();
            try {
               ttfSubsetter.copyFont(getFont(), dstStream);
            } catch (Exception e) {
               e.printStackTrace();
            }
            
         } else {
        	 
        	 OutputSink srcStream = this.getFont().getSource().getStream();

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

   private void addGlyphMappings() {
      Iterator glyphInfos = this.getFont().getGlyphInfos().getList().iterator();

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
	public void addListener(OutputSink dstStream) {
        throw new com.spire.pdf.packages.NotSupportedException2();
	}

	@Override
	public Hashtable getTable() {
		throw new IllegalStateException(ErrorTexts.text(""));
	}

}
