/*
 * Gathers rows from the image's row source into per-component buffers eight rows at a time, and
 * counts a group as done once the validator accepts it. startPass must run first to reset the
 * phase, group index and pending flag. processInput may then be called again and again as input
 * arrives, resuming from the stored phase until totalRows groups are done.
 */
package com.spire.pdf.packages;

/**
 * Collects input rows into eight-row groups per component and hands each
 * complete group on.
 */
public class MainController
{
    public void processInput(byte[][] input_buf, int[] in_row_ctr, int in_rows_avail)
    {
        while(rowIndex < info.totalRows)
        {
            if(phase < 8)
            {
        		// The phase travels in a one-element array so that fillRows can report how many of
        		// the eight rows it has filled so far.
        		int[] phase_ref = new int[] { phase };
            	info.rowSource.fillRows(input_buf, in_row_ctr, in_rows_avail, this.bufferedRows, phase_ref, 8);
            	
            	phase = phase_ref[0];
            }
            
            if(phase == 8)
            {
        		if(info.validator.isValid(this.bufferedRows))
        		{
        			if(eofPending)
        			{
                        in_row_ctr[0]++;
                        
                        eofPending = false;
                    }
        			
        			phase = 0;
        			rowIndex++;
        		}
        		else
        		{
                    if(!eofPending)
                    {
                        // A rejected group steps the caller's input counter back once and
                        // remembers it, so the next accepted group adds the one back instead of
                        // counting twice.
                        in_row_ctr[0]--;
                        
                        eofPending = true;
                    }
                    
                    return;
        		}
            }
            else
            {
            	// fillRows stopped short of eight rows, so the input ran out; the phase is kept
            	// for the next call.
            	break;
            }
        }
    }

    public void startPass(PassMode pass_mode)
    {
    	if(info.finished)
    	{
        	return;
    	}
    	
    	rowIndex = 0;
    	phase = 0;
        eofPending = false;
        
        if(pass_mode != PassMode.MAIN)
        {
            info.setState(Constants.STATE_START_PASS);
        }
    }

    public MainController(JpegImageState cinfo)
    {
    	info = cinfo;
    	
        for (int ci = 0; ci < cinfo.componentCount; ci++)
        {
        	this.bufferedRows[ci] = 
        		ArrayJoiner.unboxByteMatrix(
        				AbstractLogger.createByteGrid(
        						cinfo.getComponents()[ci].getWidthInBlocks() * 8, 
        						cinfo.getComponents()[ci].getHeightInBlocks() * 8)
        				);
        }
    }

    /**
     * Ten slots, so the constructor holds at most ten components.
     */
    private byte[][][] bufferedRows = new byte[10][][];
    private JpegImageState info;
    private int phase, rowIndex;
    private boolean eofPending;
}
