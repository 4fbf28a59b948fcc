package com.spire.pdf.packages;

/**
 * 描述 Base length source 
 */
public class LengthSource implements LengthProvider
{
    /**
     * 描述 Check if the header has entries
     */
    public boolean hasEntries()
    {
    	 
        return  source.getFontProgram().getHeader().
        		getBytes(3,0).length>0;
	
    }

    /**
     * 描述  Constructor
     */
    public LengthSource(CustomFontSource source) {
		this.source = source;
	}

				/**
				 * 描述 Get length 
				 */
    @Override
    public long getLength()
    {
    	 if(source.getFontProgram().getTable()==null)
    	        return 0;
    	     
    	 return source.getFontProgram().getTable().getLength();
    }

    /**
     * 描述 Base font program source
     */
    private CustomFontSource source;

}
