/*
 * Sets up a tile encoder from coding parameters and then writes one tile's sample planes through a
 * pluggable block writer. The constructor copies the tile rectangle and calls configure. configure
 * uses the mode and progression to choose the band layout, the list of code blocks, the context
 * and quantisation tables and the writer, and it derives padded sizes. The caller fills the
 * per-component sample arrays and then calls encode. For each code block, encode calls
 * prepareBands to lay out bands, build the transform set and flush pending tables. It then cuts
 * the samples into block rows, quantises them with the tile walker and hands them to the writer.
 * The tile, walker and writer are shared state that these steps reset and reuse in that order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class TileEncoder {
	/**
	 * One sample array per component, indexed by the component numbers that code blocks list. Each
	 * row of a component is getBlockColumns() * BLOCK_SIZE samples long, as the copy offsets in
	 * buildLevelBlocks and assembleBlock assume.
	 */
	private short[][] samples;
	
	 /**
	  * Tile rectangle. configure reads only its width and height, so it must be filled before
	  * configure runs.
	  */
	 private Rect settings = new Rect();
	
	 /**
	  * Parameters passed to configure; their mode and progression choose every later layout, and
	  * their delay feeds the context tables.
	  */
	 private CodingParams source;
	/**
	 * Rebuilt by prepareBands for each code block from that block's bands; assembleBlock picks a
	 * transform from it by band table index.
	 */
	private BandSet subbands;
	private TileData tile;
	private TileWalker tileWalker;
	/**
	 * Either JpegHuffmanEncoder or RawLayerWriter, depending on progression; encode and
	 * prepareTargets drive it through the same begin, write and flush calls.
	 */
	private BlockWriter blockWriter;
	/**
	 * Despite its name, this holds the number of block-row groups down the tile height, and encode
	 * uses it as the scan limit for multi-component code blocks.
	 */
	private int paddedWidth;
	/**
	 * When true, prepareBands runs a full statistics pass through prepareTargets before each code
	 * block is written, and stores the code definitions that pass returns.
	 */
	private boolean lossy;
	
	 public short[][] getSamples()
     {
         return samples;
     }
	 /**
	  * Returns the live rectangle, not a copy, so changes made through it are seen by any later
	  * configure.
	  */
	 public Rect getSettings()
     {
         return settings;
     }
	 
	 private void doNothing() {
		 
	 }
	 /**
	  * Three bands numbered 0 to 2 with identical remaining parameters; modes 4 uses them for both
	  * progressions.
	  */
	 private static Band[] createDefaultBands()
     {
         Band[] bands = new Band[] {
			 new Band((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0),
			 new Band((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0),
			 new Band((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0)
         };
         return bands;
     }
	 	
	public void setTile(TileData value)
	{
	    tile = value;
	}
	
	/**
	 * Replaces the tile, walker and writer on every call, so any earlier tile state is dropped.
	 * Bands must be in the header before the size loop at the end runs, because stride and offset
	 * come from them.
	 */
	public void configure(CodingParams settings)
	{
	    String message;

	    source = settings;
	    setTile(new TileData());
	    tile.configure(source);
	    tileWalker = new TileWalker(getTile());
	    
	    // Mode 0 supports only progression 0. Modes 1 to 4 take progression 0 or 1, and any other
	    // mode or progression throws ArgumentOutOfRangeException2.
	    switch (settings.getMode())
	    {
	        case 0:
					initContextStates();
					lossy = false;
                    switch (source.getProgression())
                    {
                        case 0:
                            blockWriter = new JpegHuffmanEncoder(getTile());
                            // Mode 0 uses a single-entry band array, so only component 0 exists,
                            // and the one code block below points at it.
                            tile.setHeader(new ShapeRecord((byte) -64, new Band[1]));
                            lossy = false;
                            tile.getHeader().getEntries()[0] = new Band((byte)1,
                                                            (byte)2,
                                                            (byte)2,
                                                            (byte)0,
                                                            (byte)0,
                                                            (byte)0);
                            // A single code block with one component makes encode take the
                            // per-component path through buildLevelBlocks.
                            tile.setCodeBlocks(new List<>());
                            tile.getCodeBlocks().addItem(new CodeBlock());
                            ((CodeBlock) tile.getCodeBlocks().get_Item(0)).blockIndices = new int[] {0};
                            initQuantTables();
                            break;
                        case 1:
                            // Progression 1 is rejected in mode 0 with NotSupportedException2
                            // rather than the range exception.
                            throw new NotSupportedException2();
                        default:
                            message = ResourceStrings.get("");
                            throw new ArgumentOutOfRangeException2(message);
                    }
                    break;
	        case 1:
					initContextStates();
					lossy = false;
	                switch (source.getProgression())
	                {
	                    case 0:
	                        blockWriter = new JpegHuffmanEncoder(getTile());
	                        tile.setHeader(new ShapeRecord((byte) -64, createWaveletBands()));
	                        lossy = false;
	                        
	                        // One code block covering components 0, 1 and 2, so encode interleaves
	                        // all three through assembleBlock.
	                        tile.setCodeBlocks(buildInterleavedBlockList());
	                        
	                        initQuantTables();
	                        break;
	                    case 1:
	                        blockWriter = new RawLayerWriter(getTile());
	                        tile.setHeader(new ShapeRecord((byte) -62, createWaveletBands()));
	                        // Ten ordered code blocks for the layered writer. This is the only
	                        // mode 1 branch that turns on the statistics pass.
	                        tile.setCodeBlocks(new List<>(ArrayUtil.asList(buildSpecialBlocks())));
	                        lossy = true;
	                        break;
	                    default:
	                        message = ErrorStrings.get("");
	                        throw new ArgumentOutOfRangeException2(message);
	                }
	                break;
	        case 2:
				initSecondaryContexts();
	            lossy = true;
                switch (source.getProgression())
                {
                    case 0:
                        blockWriter = new JpegHuffmanEncoder(getTile());
                        tile.setHeader(new ShapeRecord((byte) -64, getSamplesHeader()));
                        tile.setCodeBlocks(getSingleBlockList());
                        break;
                    case 1:
                        blockWriter = new RawLayerWriter(tile);
                        tile.setHeader(new ShapeRecord((byte) -62, getSamplesHeader()));
                        tile.setCodeBlocks(collectCodeBlocks());
                        break;
                    default:
                        message = ResourceStrings.get("");
                        throw new ArgumentOutOfRangeException2(message);
                }
                break;
	        case 3:
	        	// Mode 3 is the only mode that checks extra inputs, and it throws
	        	// ArgumentException2 when either the profile or the fallback target is missing.
	        	if (settings.getProfile() == null || settings.getFallbackTarget() == null)
                {
                    message = ResourceStrings.get("");
                    throw new ArgumentException2(message);
                }
                initMagnitudeContexts();
	            lossy = true;
	            switch (source.getProgression())
	            {
	                case 0:
	                    blockWriter = new JpegHuffmanEncoder(getTile());
	                    tile.setHeader(new ShapeRecord((byte) -64, getSamplesHeader()));
	                    tile.setCodeBlocks(getSingleBlockList());
	                    break;
	                case 1:
	                    blockWriter = new RawLayerWriter(tile);
	                    tile.setHeader(new ShapeRecord((byte) -62, getSamplesHeader()));
	                    tile.setCodeBlocks(collectCodeBlocks());
	                    break;
	                default:
	                    message = ErrorStrings.get("");
	                    throw new ArgumentOutOfRangeException2(message);
	            }
	            break;
	        case 4:
				initPrimaryContexts();
	            lossy = true;
                switch (source.getProgression())
                {
                    case 0:
                        blockWriter = new JpegHuffmanEncoder(tile);
                        tile.setHeader(new ShapeRecord((byte) -64, createDefaultBands()));
                        // Like mode 1 progression 0, a single interleaved code block over
                        // components 0 to 2.
                        tile.setCodeBlocks(buildAllBandsBlockList());
                        break;
                    case 1:
                        blockWriter = new RawLayerWriter(tile);
                        tile.setHeader(new ShapeRecord((byte) -62, createDefaultBands()));
                        // Eighteen single-component code blocks, made of six parameter groups
                        // applied to components 0, 1 and 2 in turn.
                        tile.setCodeBlocks(buildSmallBlocks());
                        break;
                    default:
                        message = ErrorStrings.get("");
                        throw new ArgumentOutOfRangeException2(message);
                }
	            break;
	        default:
	            message = ResourceStrings.get("");
	            throw new ArgumentOutOfRangeException2(message);
	    }

	    // Width and height are stored masked to 16 bits, and every later read masks them the same
	    // way, so values of 65536 or more wrap.
	    tile.getHeader().setWidth(getSettings().getWidth() & 0xFFFF);
	    tile.getHeader().setHeight(getSettings().getHeight() & 0xFFFF);
	    // The header keeps the largest sampling factors of all bands.
	    for (Band band : tile.getHeader().getEntries())
	    {
	        tile.getHeader().setStride(Math.max(tile.getHeader().getStride(),
	        		(band.getHorizontal() & 0xFF)));
	        tile.getHeader().setOffset(Math.max(tile.getHeader().getOffset(),
	        		(band.getVertical() & 0xFF)));
	    }
	    // Uses the count of vertical block groups, each offset * BLOCK_SIZE rows tall. Writing the
	    // block size as B, a height of 5B+1 with offset 2 gives ceilDiv(5B+1, 2B) = 3.
	    paddedWidth = IntMath.ceilDiv(tile.getHeader().getHeight() & 0xFFFF,
	    		tile.getHeader().getOffset() * CodecConstants.BLOCK_SIZE);
	    
	    // Rounds each dimension up to a whole group of largest-factor blocks. With the same
	    // numbers, a height of 5B+1 rounds to 6B, so the padded height below becomes 6 blocks.
	    int heightUnits = IntMath.roundUpToMultiple(tile.getHeader().getHeight() & 0xFFFF,
	    		tile.getHeader().getOffset() * CodecConstants.BLOCK_SIZE);
	    int widthUnits = IntMath.roundUpToMultiple(tile.getHeader().getWidth() & 0xFFFF,
	    		tile.getHeader().getStride() * CodecConstants.BLOCK_SIZE);
	    
	    tile.setPaddedHeight(IntMath.ceilDiv(heightUnits, CodecConstants.BLOCK_SIZE));
	    tile.setPaddedWidth(IntMath.ceilDiv(widthUnits, CodecConstants.BLOCK_SIZE));
	}
	
	/**
	 * Fresh band and magnitude dictionaries plus context table 0 only. Mode 4 relies on this and
	 * never gets a table 1.
	 */
	private void initPrimaryContexts()
	{
	    getTile().setBandContexts(new Dictionary<>());
	    getTile().setMagnitudeContexts(new Dictionary<>());
	    getTile().getContextTables().set_Item(
	    		(byte) 0,
	         QuantTable.create((byte) 0,
	                                        ContextConstants.PRIMARY,
	                                         source.getDelay(),
	                                                         true));
	}
	/**
	 * Resets both context dictionaries and installs context tables 0 and 1, using the primary and
	 * secondary constants and the source delay.
	 */
	private void initContextStates() {
		getTile().setBandContexts(new Dictionary<>());
	    getTile().setMagnitudeContexts(new Dictionary<>());
	    
	    getTile().getContextTables().set_Item(
	    		(byte) 0,
          QuantTable.create((byte) 0,
                                         ContextConstants.PRIMARY,
                                          source.getDelay(),
                                                          true));
	    getTile().getContextTables().set_Item(
	    		(byte) 1,
          QuantTable.create((byte) 1,
                                         ContextConstants.SECONDARY,
                                          source.getDelay(),
                                                          true));
	}
	
	/**
	 * Overwrites header entry 1 and replaces the code block list with six blocks, all pointing at
	 * component 1, so the header must already have at least two entries.
	 */
	private void createFourBands()
	{
	    tile.getHeader().getEntries()[1] = new Band((byte) 1,
	    		(byte) 1, (byte) 1, 
	    		(byte) 0, (byte) 0, (byte) 0);
	    tile.setCodeBlocks(new List<>());
	    CodeBlock blockSpec = new CodeBlock((byte) 0, (byte) 0, 1, 0, 1);
	    blockSpec.blockIndices = new int[] { 1 };
	    tile.getCodeBlocks().addItem(blockSpec);
	    
	    CodeBlock block1 = new CodeBlock((byte) 1, (byte) 5, 0, 0, 1);
	    block1.blockIndices = new int[] { 1 };
	    tile.getCodeBlocks().addItem(block1);
	    
	    CodeBlock block2 = new CodeBlock((byte) 6, (byte) 63, 0, 0, 1);
	    block2.blockIndices = new int[] { 1 };
	    tile.getCodeBlocks().addItem(block2);
	    
	    CodeBlock block3 = new CodeBlock((byte) 1, (byte) 63, 0, 2, 1);
	    block3.blockIndices = new int[] { 1 };
	    tile.getCodeBlocks().addItem(block3);
	    
	    CodeBlock block4 = new CodeBlock((byte) 0, (byte) 0, 1, 1, 1);
	    block4.blockIndices = new int[] { 1 };
	    tile.getCodeBlocks().addItem(block4);
	    
	    CodeBlock block5 = new CodeBlock((byte) 1, (byte) 63, 0, 1, 1);
	    block5.blockIndices = new int[] { 1 };
	    tile.getCodeBlocks().addItem(block5);
	}
	
	/**
	 * Replaces the code block list with one default block that covers only component 1.
	 */
	private void resetBlockList()
	{
	    tile.setCodeBlocks(new List<>());
	    CodeBlock blockSpec;
	    blockSpec = new CodeBlock();
	    blockSpec.blockIndices = new int[] { 1 };
	    tile.getCodeBlocks().addItem(blockSpec);
	}
	
	/**
	 * Same table setup as initContextStates; it is used by mode 2.
	 */
	private void initSecondaryContexts() {
		 getTile().setBandContexts(new Dictionary<>());
	    getTile().setMagnitudeContexts(new Dictionary<>());
	    getTile().getContextTables().set_Item(
	    		(byte) 0,
          QuantTable.create((byte) 0,
                                         ContextConstants.PRIMARY,
                                          source.getDelay(),
                                                          true));
	    getTile().getContextTables().set_Item(
	    		(byte) 1,
          QuantTable.create((byte) 1,
                                         ContextConstants.SECONDARY,
                                          source.getDelay(),
                                                          true));
	}
	
	/**
	 * Same table setup as initContextStates; it is used by mode 3 after its argument check.
	 */
	private void initMagnitudeContexts()
	{
	    getTile().setBandContexts(new Dictionary<>());
	    getTile().setMagnitudeContexts(new Dictionary<>());
 
	    getTile().getContextTables().set_Item(
	    		(byte) 0,
          QuantTable.create((byte) 0,
                                         ContextConstants.PRIMARY,
                                          source.getDelay(),
                                                          true));
	    getTile().getContextTables().set_Item(
	    		(byte) 1,
          QuantTable.create((byte) 1,
                                         ContextConstants.SECONDARY,
                                          source.getDelay(),
                                                          true));
	   
	}
	
	public void setSamples(short[][] values)
	{
	    samples = values;
	}
	
	/**
	 * Each map key is 16 times the second constructor argument plus the first, so the pairs (0,0),
	 * (1,0), (0,1) and (1,1) land on keys 0, 1, 16 and 17. prepareBands later writes every entry
	 * here that reports not ready.
	 */
	private void initQuantTables() {
		getTile().getQuantTables().set_Item((byte) 0, 
				new CodeDef((byte) 0,
                        (byte) 0,
                        ContextConstants.Q0,
                        ContextConstants.Q1));
		getTile().getQuantTables().set_Item((byte) 1, 
				new CodeDef((byte) 1,
                        (byte) 0,
                        ContextConstants.Q2,
                        ContextConstants.Q3));
		getTile().getQuantTables().set_Item((byte) 16, 
				new CodeDef((byte) 0,
                        (byte) 1,
                        ContextConstants.Q4,
                        ContextConstants.Q5));
		getTile().getQuantTables().set_Item((byte) 17, 
				new CodeDef((byte) 1,
                        (byte) 1,
                        ContextConstants.Q6,
                        ContextConstants.Q7));
	}
	
	/**
	 * Three bands. The first differs from the other two in its second and third arguments, so the
	 * stride and offset maxima in configure come from it.
	 */
	private static Band[] createWaveletBands()
	{
	    Band[] bands = new Band[3];
	    bands[0] = new Band((byte) 1,
	                             (byte) 2,
	                             (byte) 2,
	                             (byte) 0,
	                             (byte) 0,
	                             (byte) 0);
	    bands[1] = new Band((byte) 2,
	                             (byte) 1,
	                             (byte) 1,
	                             (byte) 1,
	                             (byte) 1,
	                             (byte) 1);
	    bands[2] = new Band((byte) 3,
	                             (byte) 1,
	                             (byte) 1,
	                             (byte) 1,
	                             (byte) 1,
	                             (byte) 1);
	    return bands;
	}

	/**
	 * Four bands, one per component 0 to 3, used by modes 2 and 3.
	 */
	private static Band[] getSamplesHeader()
	{
	    Band[] bands = new Band[4];
	    bands[0] = new Band((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
	    bands[1] = new Band((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
	    bands[2] = new Band((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
	    bands[3] = new Band((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
	    return bands;
	}
	
	/**
	 * Four default code blocks, one per component, each taking the single-component path in
	 * encode.
	 */
	private List<CodeBlock> getSingleBlockList() {
		List<CodeBlock> ls = new List<>();
		for (int i = 0; i < 4; i ++) {
			CodeBlock cb = new CodeBlock();
			cb.blockIndices = new int[] {i};
			ls.addItem(cb);
		}
		return ls;
	}
	
	/**
	 * Builds six groups of three blocks, each group sharing its constructor arguments and covering
	 * components 0, 1 and 2 in that order. The list order is the order encode writes them in.
	 */
	private List<CodeBlock> buildSmallBlocks()
	{
	    List<CodeBlock> cdf = new List<>(); 
	    
	    for (int index = 0; index < 3; index++)
	    {
	    	CodeBlock cb = new CodeBlock(
  		                                    (byte) 0,
  		                                    (byte) 0,
  		                                    0,
  		                                    1,
  		                                    1);
	        cb.blockIndices = new int[] {index};
  	       cdf.addItem(cb);
	    }
	 
	    for (int index = 0; index < 3; index++)
	    {
	         CodeBlock cb = new CodeBlock(
	                                    (byte) 1,
	                                    (byte) 5,
	                                    0,
	                                    2,
	                                    1);
	      cb.blockIndices = new int[] {index};
	      cdf.addItem(cb);

	    }
	    for (int index = 0; index < 3; index++)
	    {
	    	CodeBlock cb = new CodeBlock(
	                                    (byte) 6,
	                                    (byte) 63,
	                                    0,
	                                    2,
	                                    1);
	    	
	    	  cb.blockIndices = new int[] {index};
	        cdf.addItem(cb);
	    }
	    
	    for (int index = 0; index < 3; index++)
	    {
	    	CodeBlock cb = new CodeBlock(
	                                    (byte) 1,
	                                    (byte) 63,
	                                    2,
	                                    1,
	                                    1);
	    	cb.blockIndices = new int[] {index};
	       cdf.addItem(cb);
	    }
		   
	    for (int index = 0; index < 3; index++)
	    {
	    	CodeBlock cb = new CodeBlock(
	                                    (byte) 0,
	                                    (byte) 0,
	                                    1,
	                                    0,
	                                    1);
	     
	         cb.blockIndices = new int[] {index};
	         cdf.addItem(cb);
	    }
	    for (int index = 0; index < 3; index++)
	    {
	    	 CodeBlock cb = new CodeBlock(
	                                    (byte) 1,
	                                    (byte) 63,
	                                    1,
	                                    0,
	                                    1);
	      cb.blockIndices = new int[] {index};
	      cdf.addItem(cb);
	    }
	    return cdf;
	}
	
	/**
	 * The fixed order of these ten entries is the write order. The first and seventh entries cover
	 * all three components, so encode interleaves them, while the rest each cover one component.
	 */
	private CodeBlock[] buildSpecialBlocks()
	{
		List<CodeBlock> ls = new List<>(10);
		ls.addItem(new CodeBlock((byte) 0, (byte) 0, 0, 1, new int[] {0, 1, 2}));
		ls.addItem(new CodeBlock((byte) 1, (byte) 5, 0, 2, new int[] {0}));
		ls.addItem(new CodeBlock((byte) 1, (byte) 63, 0, 1, new int[] {2}));
		ls.addItem(new CodeBlock((byte) 1, (byte) 63, 0, 1, new int[] {1}));
		ls.addItem(new CodeBlock((byte) 6, (byte) 63, 0, 2, new int[] {0}));
		ls.addItem(new CodeBlock((byte) 1, (byte) 63, 2, 1, new int[] {0}));
		ls.addItem(new CodeBlock((byte) 0, (byte) 0, 1, 0, new int[] {0, 1, 2}));
		ls.addItem(new CodeBlock((byte) 1, (byte) 63, 1, 0, new int[] {2}));
		ls.addItem(new CodeBlock((byte) 1, (byte) 63, 1, 0, new int[] {1}));
		ls.addItem(new CodeBlock((byte) 1, (byte) 63, 1, 0, new int[] {0}));
		return ls.toArray(new CodeBlock[0]);
	}
	
	/**
	 * Same six parameter groups as buildSmallBlocks, each repeated for four components, giving 24
	 * code blocks.
	 */
	private List<CodeBlock> collectCodeBlocks()
	{
	    int index = 0;
	
	    List<CodeBlock> ls = new List<>();
	    
	  for (index = 0; index < 4; index ++) {
		  CodeBlock block0 = new CodeBlock(
	                                (byte) 0,
	                                (byte) 0,
	                                0,
	                                1,
	                                1);
		  block0.blockIndices = new int[] {index};
		  ls.addItem(block0);
	  }
	  for (index = 0; index < 4; index ++) {
		  CodeBlock block0 = new CodeBlock(
		     							(byte) 1,
	                                    (byte) 5,
	                                    0,
	                                    2,
	                                    1);
		  block0.blockIndices = new int[] {index};
		  ls.addItem(block0);
	  }
	  for (index = 0; index < 4; index ++) {
		  CodeBlock block0 = new CodeBlock(
		     								(byte) 6,
	                                        (byte) 63,
	                                        0,
	                                        2,
	                                        1);
		  block0.blockIndices = new int[] {index};
		  ls.addItem(block0);
	  }
	  
	  for (index = 0; index < 4; index ++) {
		  CodeBlock block0 = new CodeBlock(
		     								(byte) 1,
	                                        (byte) 63,
	                                        2,
	                                        1,
	                                        1);
		  block0.blockIndices = new int[] {index};
		  ls.addItem(block0);
	  }
	  for (index = 0; index < 4; index ++) {
		  CodeBlock block0 = new CodeBlock(
		  		                                     (byte) 0,
	                                        (byte) 0,
	                                        1,
	                                        0,
	                                        1);
		  block0.blockIndices = new int[] {index};
		  ls.addItem(block0);
		  
	  }
	  for (index = 0; index < 4; index ++) {
		  CodeBlock block0 = new CodeBlock(  
				  									 (byte) 1,
                                                     (byte) 63,
                                                     1,
                                                     0,
                                                     1);
		  block0.blockIndices = new int[] {index};
		  ls.addItem(block0);
	  }
	    return ls;
	}
	
	/**
	 * Copies BLOCK_SIZE sample rows of one component into a single block. The row band is picked
	 * by line and the block column by subbandIndex. The data array must hold at least BLOCK_SIZE *
	 * BLOCK_SIZE values, or the copies overflow it.
	 */
	private PlaneSet buildLevelBlocks(int subbandIndex, int line)
	{
	    PlaneSet row;
	    short[] data;
	    int index1;
	    int index3;
	    int component;
	
	    // Single-component blocks list exactly one component, so only index 0 is read.
	    component = ((CodeBlock) tile.getCodeBlocks().get_Item(tile.currentIndex)).blockIndices[0];
	    
	    index1 = 0;
	    row = new PlaneSet(1);
	    data = new short[CodecConstants.BLOCK_SIZE_SMALL];
	    
	    // Copy the data from the source samples to a single array.
	    
	    for (index3 = (line * CodecConstants.BLOCK_SIZE);
	         index3 < (line + 1) * CodecConstants.BLOCK_SIZE;
	         index3++)
	    {
	        System.arraycopy(samples[component],
	        		(index3 * tile.getBlockColumns() + subbandIndex) * CodecConstants.BLOCK_SIZE,
	        		data, index1, CodecConstants.BLOCK_SIZE);
	        index1 += CodecConstants.BLOCK_SIZE;
	    }
	    row.getItems()[0] = new BlockPlane();
	    row.getItems()[0].setData(data);
	
	    return row;
	}
	
	/**
	 * One code block over components 0, 1 and 2; configure uses it for mode 1 progression 0.
	 */
	private List<CodeBlock> buildInterleavedBlockList()
	{
		List<CodeBlock> ls = new List<>();
	    CodeBlock blockSpec;
	
	    blockSpec = new CodeBlock();
	    blockSpec.blockIndices = new int[] {0, 1, 2};
	
	    ls.addItem(blockSpec);
	
	    return ls;
	}
	
	/**
	 * Same single interleaved block as buildInterleavedBlockList; it is used by mode 4 progression
	 * 0.
	 */
	private List<CodeBlock> buildAllBandsBlockList()
	{
		List<CodeBlock> ls = new List<>();
	    CodeBlock blockSpec;
	
	    blockSpec = new CodeBlock();
	    blockSpec.blockIndices = new int[] {0, 1, 2};
	
	    ls.addItem(blockSpec);
	
	    return ls;
	}
	
	/**
	 * Builds one interleaved block row for a multi-component code block. It gathers a region from
	 * every listed component, runs it through that band's transform, and cuts the result into
	 * BLOCK_SIZE squares in component order.
	 */
	private PlaneSet assembleBlock(int subbandIndex, int line)
	{
	    CodeBlock blockSpec;
	    PlaneSet row;
	    short[][] scans;
	    int index1;
	    int index2;
	    int index3;
	    int index4;
	
	    blockSpec = (CodeBlock) tile.getCodeBlocks().get_Item(tile.currentIndex);
	    // The plane count comes from getLevelCount(), which prepareBands sets to the sum of the
	    // block counts of the listed bands, so it must run first for the same code block.
	    row = new PlaneSet(tile.getLevelCount());
	    scans = new short[CodecConstants.PLANES][];
	    index1 = 0;
	    
	    // Create the temporary buffers.
	    for (int i1 = 0;
	         i1 < blockSpec.blockIndices.length; i1++)
	    {
	        index2 = blockSpec.blockIndices[i1];
	        
	        if (scans[index2] == null)
	        {
	            scans[index2] = new short[blockSpec.getWidthBlocks() * blockSpec.getHeightBlocks() * CodecConstants.BLOCK_SIZE_SMALL];
	        }
	    }
	    
	    // Copy the data from the source samples to a single array.
	    for (index3 = (line * CodecConstants.BLOCK_SIZE * blockSpec.getWidthBlocks());
	         index3 < (line + 1) * CodecConstants.BLOCK_SIZE * blockSpec.getWidthBlocks();
	         index3++)
	    {
	        for (int i2 = 0;
	             i2 < blockSpec.blockIndices.length; i2++)
	        {
	            index4 = blockSpec.blockIndices[i2];
	            // Source rows advance with index3, and the horizontal offset is subbandIndex *
	            // getHeightBlocks() blocks. Each copy takes getHeightBlocks() blocks' worth of
	            // samples, and the scan buffer grows by that much per row.
	            System.arraycopy(samples[index4],
	            		(index3 * tile.getBlockColumns() + subbandIndex * blockSpec.getHeightBlocks()) * CodecConstants.BLOCK_SIZE,
	            		scans[blockSpec.blockIndices[i2]], index1,
	            		CodecConstants.BLOCK_SIZE * blockSpec.getHeightBlocks());
	        }
	        
	        index1 += CodecConstants.BLOCK_SIZE * blockSpec.getHeightBlocks();
	    }
	    
	    index1 = 0;
	    short[][] q;
	    short[][] transformed;
	    Band band;
	 
	    for (int i3 = 0;
	         i3 < blockSpec.blockIndices.length; i3++)
	    {
	        index2 = blockSpec.blockIndices[i3];
	        band = tile.getHeader().getEntries()[blockSpec.blockIndices[i3]];
	 
	        // The scan buffer is reshaped into getWidthBlocks() * BLOCK_SIZE rows of
	        // getHeightBlocks() * BLOCK_SIZE samples, which is the form the band's transform
	        // takes.
	        q = new short[blockSpec.getWidthBlocks() * CodecConstants.BLOCK_SIZE][];
	        
	        for (int i4 = 0; i4 < blockSpec.getWidthBlocks() * CodecConstants.BLOCK_SIZE;
	             i4++)
	        {
	            q[i4] = new short[blockSpec.getHeightBlocks() * CodecConstants.BLOCK_SIZE];
	            System.arraycopy(scans[index2 & 0xFF], i4 * blockSpec.getWidthBlocks() * CodecConstants.BLOCK_SIZE, q[i4], 0, blockSpec.getHeightBlocks() * CodecConstants.BLOCK_SIZE);
	        }
	        // The band's table index selects which entry of the per-code-block transform set is
	        // applied.
	        transformed = subbands.get(band.getTableIndex() & 0xFF).transform(q);
	        
	        // Split the transformed rows into square blocks.
	        for (int i5 = 0; i5 < band.getBlockRows(); i5++)
	        {
	            for (int i6 = 0; i6 < band.getBlockCols(); i6++)
	            {
	            	// index1 keeps counting across components, so planes appear component by
	            	// component, each in row-major block order, matching the index array
	            	// prepareBands built.
	            	row.getItems()[index1] = new BlockPlane();
	                index3 = 0;
	                
	                for (int i7 = 0; i7 < CodecConstants.BLOCK_SIZE; i7++)
	                {
	                    for (int i8 = 0; i8 < CodecConstants.BLOCK_SIZE; i8++, index3++)
	                    {
	                    	row.getItems()[index1].getData()[index3] = transformed[i5 * CodecConstants.BLOCK_SIZE + i7][i6 * CodecConstants.BLOCK_SIZE + i8];
	                    }
	                }
	                
	                index1++;
	            }
	        }
	    }
	    return row;
	}
	
	/**
	 * A full dry pass over the current code block that feeds the writer's statistics method
	 * instead of its output method. It resets the walker and statistics first, so it can run
	 * before the real pass in encode without leaving state behind.
	 */
	private CodeDef[] prepareTargets()
	{
	    boolean flag;
	    BlockPlane[] pss;
	    int index1;
	
	    // Reset the tile walker.
	    tileWalker.reset();
	
	    blockWriter.resetStatistics();
	
	    // Determine if the encoding is level based.
	    flag = tile.getCurrentBlock().blockIndices.length != 1;
	
	    // Determine the height boundary.
	    index1 = flag ? paddedWidth : IntMath.ceilDiv(tile.getHeader().getHeight() & 0xFFFF, 
	    		CodecConstants.BLOCK_SIZE);
	    
	    // The outer loop walks block rows, with the same limit encode uses. The inner loop walks
	    // the header's flag count, which prepareBands set to the number of block columns.
	    for (int i1 = 0; i1 < index1; i1++)
	    {
	        for (int i2 = 0; i2 < tile.getHeader().getFlags(); i2++)
	        {
	            // Quantize the current block and get the quantized data.
	            pss = tileWalker.quantize(flag ?
	                  assembleBlock(
	                                     i2,
	                                     i1) :
	                  buildLevelBlocks(
	                                   i2,
	                                   i1));
	
	            // writeBlocks, not writeBlock, so this pass only gathers statistics; the
	            // definitions it yields are returned below.
	            blockWriter.writeBlocks(pss);
	        }
	    }
	
	    // Get the code definitions gathered by the block writer.
	    return blockWriter.getItems();
	}
	
	/**
	 * Writes every code block in list order. prepareBands must precede the header write, because
	 * it fills the index array and level counts that CodeBlock.write and assembleBlock read. An
	 * empty code block list writes nothing.
	 */
	public void encode(ShortBinaryWriter writer)
	{
	    boolean flag;
	    
	    tile.currentIndex = 0;
	    while (tile.currentIndex < tile.getCodeBlocks().size()) {
	        // Initialize the bands for the current code block.
	        prepareBands();
	    
			// Needed even after prepareTargets reset it, because the statistics pass has advanced
			// the walker state.
			tileWalker.reset();
		    blockWriter.beginBlock();
		    
	        flag = tile.getCurrentBlock().blockIndices.length != 1;
		    
		    CodeBlock.write(writer, getTile().getHeader(), (CodeBlock) getTile().getCodeBlocks().get_Item(tile.currentIndex));
		    
			// Interleaved blocks walk the grouped row count. Single-component blocks walk
			// ceilDiv(height, BLOCK_SIZE) plain block rows.
			int limit = flag ? paddedWidth : IntMath.ceilDiv((tile.getHeader().getHeight() & 0xFFFF), CodecConstants.BLOCK_SIZE );
		    
			for (int scan = 0; scan < limit; scan++) {
				BlockPlane[] pass;
				for (int level = 0; level < tile.getHeader().getFlags(); level++) {
					// Quantize the current block and get the quantized data.
					pass = tileWalker.quantize(flag ? 
							assembleBlock(level, scan) :
							buildLevelBlocks(level, scan));
					    
					blockWriter.writeBlock(pass);
				}
			}
		    // Closes the current code block before currentIndex advances to the next one.
		    blockWriter.flushBlock();
			
	        tile.currentIndex ++;
	    }
	    
	    doNothing();
	}
	
	/**
	 * Lays out the current code block's bands and index array, builds the transform set, and in
	 * lossy mode gathers statistics. It then writes the pending quantisation tables to the rate
	 * limiter stream before encode writes the block.
	 */
	private void prepareBands()
	{
	    int index1;
	    int index2;
	    int index3;
	
	    // Initialize the header and band data for the current block.
	
	    CodeBlock blockSpec = (CodeBlock) tile.getCodeBlocks().get_Item(tile.currentIndex);
	    
	    // A single component is treated as one 1x1 block per position, with one block column per
	    // BLOCK_SIZE of width.
	    if (blockSpec.blockIndices.length == 1)
	    {
	        tile.getHeader().setFlags(
	        		IntMath.ceilDiv(tile.getHeader().getWidth() & 0xFFFF,
	                                        CodecConstants.BLOCK_SIZE));
	        
	        // For a single component, the tile level is that band's vertical factor; the
	        // multi-component branch sets it to the number of row groups instead.
	        tile.setLevel(tile.getHeader().getEntries()[blockSpec.blockIndices[0]].getVertical() & 0xFF);
	
	        tile.getHeader().getEntries()[blockSpec.blockIndices[0]].setBlockCols(1);
	        tile.getHeader().getEntries()[blockSpec.blockIndices[0]].setBlockRows(1);
	        tile.getHeader().getEntries()[blockSpec.blockIndices[0]].setBlockWidth(1);
	        tile.getHeader().getEntries()[blockSpec.blockIndices[0]].setBlockHeight(1);
	        blockSpec.setIndexArray(new int[1]);
	        blockSpec.getIndexArray()[0] = blockSpec.blockIndices[0];
	        tile.setLevelCount(1);
	        blockSpec.setLevelCount2(1);
	        blockSpec.setLevelCount3(1);
	    
	    }
	    else
	    {
	    	// Multi-component columns are counted in groups of stride * BLOCK_SIZE. For example, a
	    	// width of 3B with stride 2 gives ceilDiv(3B, 2B) = 2 groups.
	    	tile.getHeader().setFlags(
	                                     IntMath.ceilDiv(tile.getHeader().getWidth() & 0xFFFF, 
	                                                           (tile.getHeader().getStride() * CodecConstants.BLOCK_SIZE)));
	        
	        tile.setLevel(
	        		IntMath.ceilDiv(tile.getHeader().getHeight() & 0xFFFF, 
	        (tile.getHeader().getOffset() * CodecConstants.BLOCK_SIZE)));
	
	        tile.setLevelCount(0);
	        blockSpec.setLevelCount2(0);
	        blockSpec.setLevelCount3(0);
	        index3 = 0;
	        
	        while (index3 < blockSpec.blockIndices.length)
	        {
	            Band band = tile.getHeader().getEntries()[blockSpec.blockIndices[index3]];
	            
	            // Each band contributes horizontal-by-vertical blocks per group. The code block's
	            // two maxima track the largest factors among its bands, and assembleBlock uses
	            // them as its region size.
	            band.setBlockCols(band.getHorizontal() & 0xFF);
	            band.setBlockRows(band.getVertical() & 0xFF);
	            blockSpec.setLevelCount2(Math.max(blockSpec.getHeightBlocks(), (band.getHorizontal() & 0xFF)));
	            blockSpec.setLevelCount3(Math.max(blockSpec.getWidthBlocks(), (band.getVertical() & 0xFF)));
	       
	            band.setBlockCount(band.getBlockRows() * band.getBlockCols());
	            // pitch and padded height are the band's extent in blocks, scaled by its factor
	            // relative to the largest one. With width 3B, factor 1 and stride 2, pitch is
	            // ceilDiv(3B, 2B) = 2.
	            band.pitch =
	            		IntMath.ceilDiv((tile.getHeader().getWidth() & 0xFFFF) * (band.getHorizontal() & 0xFF), 
	            			(tile.getHeader().getStride() * CodecConstants.BLOCK_SIZE));
	           band.setPaddedHeight(         
	        		   IntMath.ceilDiv((tile.getHeader().getHeight() & 0xFFFF) * (band.getVertical() & 0xFF), 
	        			   (tile.getHeader().getOffset() * CodecConstants.BLOCK_SIZE)));
	            
	            // Block width and height hold the size of the last, possibly partial, group. For
	            // example, pitch 5 with 2 columns gives 1, and pitch 4 gives 2, because a zero
	            // remainder means a full group.
	            index1 = band.pitch % band.getBlockCols();
	            if (index1 == 0)
				 { index1 = band.getBlockCols(); }
	            band.setBlockWidth(index1);
	            index2 = band.getPaddedHeight() % band.getBlockRows();
	            if (index2 == 0) {
				   index2 = band.getBlockRows(); }
	            band.setBlockHeight(index2);
				
	            // Appends the component number once per block of this band, without resizing the
	            // index array. For bands of 2x2, 1x1 and 1x1 over components 0, 1 and 2, the array
	            // becomes 0,0,0,0,1,2 and the level count becomes 6.
	            for (int i3 = band.getBlockCount();
	                 i3 > 0; i3--)
	            {
	                index1 = tile.getLevelCount();
	                tile.setLevelCount(index1 + 1);
	                blockSpec.getIndexArray()[index1] = blockSpec.blockIndices[index3];
	            }
	            
	            index3++;
	        }
	    }

	    // The bands follow the code block's component order, so the transform set lines up with
	    // the components assembleBlock handles.
	    Band[] bands = new Band[tile.getCurrentBlock().blockIndices.length];
	    
	    for (int i4 = 0; i4 < tile.getCurrentBlock().blockIndices.length; i4++)
	    {
	        bands[i4] = tile.getHeader().getEntries()[tile.getCurrentBlock().blockIndices[i4]];
	    }
	    
	    subbands = new BandSet(  bands,
	                                     tile.getHeader().getStride(),
	                                     tile.getHeader().getOffset());
	
	    // The statistics pass must run after the transform set above exists, because assembleBlock
	    // uses it.
	    if (lossy)
	    {
	        CodeDef[] cds = prepareTargets();
	        // Definitions are stored under their own keys, replacing any table already at that
	        // key, so the loop below writes the fresh ones.
	        for (CodeDef cb : cds) {
	        	tile.getQuantTables().set_Item(cb.key, cb);
	        }
	    }
	 
	    // Write every table that has not been written yet.
	    Iterator iterator = tile.getQuantTables().getValues().iterator();
	    while (iterator.hasNext())
	    { 
	        CodeDef cd = (CodeDef) iterator.next();
	        // Each pending table is written on its own as a one-element array.
	        if (!cd.isReady())
	        {
	            CodeDef.writeDefinitions(tile.getRateLimiter().getStream(), new CodeDef[] { cd });
	        }
	    }
	}
	/**
	 * Clones the rectangle before delegating, then attaches a rate limiter over the given stream
	 * to the tile the delegate built. prepareBands writes tables to that limiter's stream.
	 */
	public TileEncoder(Rect colorSpace, CodingParams settings,
            ShortBinaryWriter dataStream,
            DataType dataType)
  {
  this(colorSpace.Clone(), settings, dataType);
      tile.setRateLimiter(new RateLimiter( dataStream));
  }
	
	/**
	 * Configures first and then allocates one sample array per entry of the data model's size
	 * count.
	 */
	public TileEncoder(Rect components,
            CodingParams properties,
            DataType dataModel)
	  {
			  String message;
			  int index;
			  
				// The copy must happen before configure, because configure reads the width and
				// height from settings.
				components.CloneTo(settings);
			
			  // Apply the coding parameters and initialize the coder.
			  configure(properties);
			  
			  // Create the sample buffers.
			  setSamples(new short[dataModel.getSizeCount()][]);
			  
			  try
			  {
			      for (index = 0;
			           index < dataModel.getSizeCount(); index++)
			      {
			          // Each array has block rows times block columns blocks of BLOCK_SIZE_SMALL
			          // samples. The tile only exists after configure, so this allocation cannot
			          // move above it.
			          getSamples()[index] = new short[getTile().getBlockRows() * getTile().getBlockColumns() * CodecConstants.BLOCK_SIZE_SMALL];
			      }
			  }
			  catch (OutOfMemoryError ex)
			  {
			      // Running out of memory while allocating is rethrown as ProgramMemoryError, with
			      // the original error attached as its cause.
			      message = ErrorStrings.get("");
			      throw new ProgramMemoryError(message, ex);
			  }
	  }
	/**
	 * Copies into the existing rectangle and does not rerun configure, so the header sizes and
	 * padded counts stay as they were computed.
	 */
	public void setSettings(Rect settings)
	{
	    settings.CloneTo(this.settings);
	}
	public TileData getTile() {
		
		return tile;
	}
}
