/*
 * Parses a marker-driven compressed image stream into per-band grids of cached blocks, and later
 * copies those blocks into byte planes. execute reads markers one at a time. A shape marker runs
 * initialize, which picks the output writer, sizes every band and builds the index stack. A scan
 * marker stores the scan header, and applyTileOp rewrites the index stack and builds the writer's
 * tables. The next loop pass then decodes the data through resetBlock and either fillTile or
 * decodeTileSet, which hand block buffers to outputWriter.decodeScan. All of these methods read
 * and change the shared DecodeContext, so initialize must run before any scan is decoded.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

public class TileDecoder3 {
	private DecodeContext context;
	private PatternIndex indexStack;
	private int tileIndex;
	/**
	 * Block grids indexed as [band position][block row][block column]. A band's grid is allocated
	 * on the first scan that touches it and kept afterwards, so later scans of that band receive
	 * the blocks left by earlier ones.
	 */
	private BlockPlane[][][] tileCells;
	private BaseDecoder outputWriter;
	private TileRenderer tileRenderer;
	private TextState bitmapSink;
	private long bitPosition;
	/**
	 * Built on the first call to getLookupTable and then shared by every instance.
	 */
	private static LookupTable4 lookupTable;

	/**
	 * Tables from the context's tile definitions are registered before any marker is read. Both
	 * maps are keyed by the low byte of the key or id, so a table read later from the stream with
	 * the same key replaces the predefined one.
	 */
	public void execute(BufferedByteReader input, Rect colorSpace)
	{
		// process tile info
		if (context.getTileDefinitions() != null) {
			// register pre-defined code definitions
			if (context.getTileDefinitions().getPrimaryEntries() != null) {
				for (CodeDef def : context.getTileDefinitions().getPrimaryEntries())
					context.getCodeDefMap().set_Item(def.key & 0xff, def);
			}

			// register pre-defined context factories
			if (context.getTileDefinitions().getSecondaryEntries() != null) {
				for (QuantTable factory : context.getTileDefinitions().getSecondaryEntries())
					context.getContextFactoryMap().set_Item(factory.id & 0xff, factory);
			}
		}

		boolean endOfImage = false;
		boolean dataStarted = false;

		// dataStarted is set only by a scan marker. It makes the next pass decode that scan's data
		// instead of reading another marker, and then it is cleared.
		while (!endOfImage) {
			if (dataStarted) {
				resetBlock();
				// decode tile data
				if (context.getIndexStack().indices.length == 1) {
					// base band
					fillTile();
				}
				else {
					// Reached when the scan lists more than one band. Those blocks are decoded
					// together, one tile at a time.
					decodeTileSet();
				}
				dataStarted = false;
				continue;
			}

			// Only one byte is read per pass, and a byte that matches none of the cases is treated
			// as the start of a length-prefixed segment.
			byte marker = context.getReader().readByte();
			switch (marker) {
			case -64:
			case -63:
				context.setShape(ShapeRecord.read(context.getReader(), (byte) -64));
				context.setSpecial(false);
				initialize(context);
				break;
			case -62:
				context.setShape(ShapeRecord.read(context.getReader(), (byte) -62));
				// Marker -62 stores the shape just as -64 and -63 do, but with the special flag
				// set. setLastTile reads that flag.
				context.setSpecial(true);
				initialize(context);
				break;
			case -60:
				for (CodeDef def : CodeDef.read(context.getReader())) {
					context.getCodeDefMap().set_Item(def.key & 0xff, def);
				}
				break;
			case -38:
				context.setCodeBlock(CodeBlock.read(context.getReader(), context.getShape()));
				// The scan counts as the last tile when it lists fewer bands than the shape has,
				// or when the image is in special mode.
				getContext().setLastTile(getContext().getIndexStack().indices.length < getContext().getShape().getBands().length ||
						getContext().isSpecial());
				applyTileOp();
				dataStarted = true;
				break;
			case -37:
				for (QuantTable contextFactory : QuantTable.read(context.getReader()))
					context.getContextFactoryMap().set_Item(contextFactory.id & 0xff, contextFactory);
				break;
			case -35:
				WordReader wr1 = WordReader.read(context.getReader());
				// Only the low 16 bits of the value are kept, so the restart interval stays in
				// 0..65535.
				context.setRestartInterval(wr1.getValue() & 0xFFFF);
				break;
			case -39:
				endOfImage = true;
				break;
			case -40:
				// ignore
				break;
			case -36:
				throw new UnsupportedFeatureException(Messages3.getMessage(""));
			default:
				// skip segment: the length includes its own two bytes
				int[] marker10 = new int[1];
				marker10[0] = 0;
				// readShort returns its value through the one-element array.
				context.getReader().readShort(marker10);
				int count = marker10[0];
				count -= 2;
				context.getReader().skip(count);
				break;
			}
		}
	}

	/**
	 * Decodes all blocks of the single band selected in the index stack.
	 */
	private void fillTile() {
		// After applyTileOp, the single entry is already the band's array position rather than its
		// id, so it is used here without a lookup.
		int bandIndex = context.getIndexStack().getIndices()[0];
		Band band = context.getShape().getBands()[bandIndex];

		// assemble and decode block
		if (tileCells[bandIndex] == null) {
			// The grid holds tilesWide times the horizontal factor by tilesHigh times the vertical
			// factor. applyTileOp has reset both factors to 1 for a single-band scan.
			tileCells[bandIndex] = ArrayUtils2.newObjectGrid(
					context.getTilesWide() * (band.getHorizontalFactor() & 0xff),
					context.getTilesHigh() * (band.getVerticalFactor() & 0xff));
		}

		for (int x = 0; x < band.getRowCount(); x++) {
			for (int y = 0; y < band.pitch; y++) {
				// check for cached block
				BlockPlaneBuffer buffer = new BlockPlaneBuffer(1);
				// A missing cell gets a fresh BlockPlane. Whatever object decodeScan leaves in the
				// buffer is stored back, replacing the cached one.
				BlockPlane blockPlane = tileCells[bandIndex][x][y] == null ? new BlockPlane() : tileCells[bandIndex][x][y];
				buffer.getItems()[0] = blockPlane;

				// write data
				outputWriter.decodeScan(buffer);

				// cache block
				tileCells[bandIndex][x][y] = buffer.getItems()[0];
			}
		}
	}

	public void setBitmapSink(TextState value) {
		bitmapSink = value;
	}

	/**
	 * Scans a standalone byte stream and collects every table from its -37 segments. It stops at
	 * -39 or when the data runs out.
	 */
	public static QuantTable[] readTileDefs(ShortBinaryWriter stream) {
		BufferedByteReader reader = new BufferedByteReader(stream);
		List<QuantTable> result = new List<QuantTable>();

		while (reader.hasBytes()) {
			int [] marker = new int[1];
			marker[0] = 0;
			reader.readShort(marker);
			// Only the low byte of the two-byte marker is compared, so any value ending in that
			// byte selects the case.
			switch ((byte)marker[0]) {
			case -37:
				result.addRange(ArrayUtil.asList(QuantTable.read(reader)));
				break;
			case -39:
				return result.toArray(new QuantTable[0]);
			case -40:
				//ignore
				break;
			default:
				int[] marker2 = new int[1];
				marker2[0] = 0;
				reader.readShort(marker2);
				int count1 = marker2[0];
				count1 -= 2;
				reader.skip(count1);
				break;
			}
		}

		return result.toArray(new QuantTable[0]);
	}

	public DecodeContext getContext() {
		return context;
	}

	public int getMode() {
		// Keeps only the low four bits of the shape type, so the result is always in 0..15.
		return context.getShape().getType() & 0x0F;
	}

	public void setOutputWriter(BaseDecoder value) {
		outputWriter = value;

	}

	public long getBitPosition() {
		return bitPosition;
	}

	public void applyTileOp()
	{
		// Example of the multi-band branch: ids {1,2}, where band 1 has 2x2 factors and 4 repeats
		// and band 2 has 1 repeat. The index stack becomes positions {0,0,0,0,1}, its count
		// becomes 5, and band 1's tile count becomes 4.
		if (getContext().getIndexStack().indices.length == 1)
		{
			// single band tile
			int band = findTileIndex(getContext().getIndexStack().indices[0]);

			// modify shape record to fit single tile
			Band tile = getContext().getShape().getBands()[band];
			tile.setVerticalFactor(1);
			tile.setHorizontalFactor(1);
			tile.setTileCount(1);

			// In a single-band scan, the number of tiles across equals the band's own block pitch.
			context.setTilesWide(tile.pitch);

			getContext().getIndexStack().setIndices(new int[]{band});
			getContext().getIndexStack().setCount(1);
		}
		else
		{
			// setup buffer sizes and expand band indices by their repeat counts
			context.setTilesWide(IntMath.ceilDiv(context.getShape().getWidth() & 0xFFFF, context.getShape().getStride() * CodecConstants.BYTES_PER_SAMPLE));

			// Entries are rewritten from index 0 as each band's repeats are appended, and the
			// count ends as the total number of repeats.
			getContext().getIndexStack().setCount(0);

			for (int j = 0; j < getContext().getIndexStack().indices.length; j++) {
				{
					int band = findTileIndex(getContext().getIndexStack().indices[j]);
					{
						Band tile = getContext().getShape().getBands()[band];
						tile.setTileCount((tile.getVerticalFactor() & 0xFF) * (tile.getHorizontalFactor() & 0xFF));
						tile.setVerticalFactor(tile.getVerticalFactor() & 0xff);
						tile.setHorizontalFactor(tile.getHorizontalFactor() & 0xff);
						for (int i = tile.getRepeats(); i-- > 0;)
						{
							int ccc = getContext().getIndexStack().getCount();
							getContext().getIndexStack().setCount(ccc + 1);
							getContext().getIndexStack().getIndices()[ccc] = band;
						}
					}
				}
			}
		}

		// Runs after the index stack is final, so the tables are built for the scan's band layout.
		getOutputWriter().buildHuffmanTables();
	}

	/**
	 * Finds the index of the band with the given id.
	 */
	private int findTileIndex(int j)
	{
		// Compares only the low byte of each band id. Throws when no band matches, so the returned
		// value is always a valid position in the band array.
		boolean found = false;
		int i = 0;
		while (i < getContext().getShape().getBands().length)
		{
			if ((getContext().getShape().getBands()[i].getId() & 0xff) == j)
			{
				found = true;
				break;
			}
			i++;
		}

		if (!found)
			throw new ProcessException(ProcessErrorType.NOT_FOUND, new InvalidArgumentException(ErrorText3.describe("")));

		return i;
	}

	public void setContext(DecodeContext value) {
		context = value;
	}

	public void renderTiles(byte[][][] output, int tile, boolean isDrawing)
	{
		// Called per tile, so a new renderer is made on each call.
		tileRenderer = new TileRenderer(getContext());
		int stride = CodecConstants.BYTES_PER_SAMPLE * context.getShape().getStride();
		// Each output row is the image width rounded up to a whole multiple of the block stride,
		// which keeps the last partial block inside the row.
		int width = IntMath.roundUpToMultiple(context.getShape().getWidth() & 0xffff, stride);

		{
			Band builder;
			int n;
			for (n = 0; n < getContext().getShape().getBands().length; n++)
			{
				builder = getContext().getShape().getBands()[n];
				Band band = builder;
				int bandIndex = n;

				// write band
				int renderX = isDrawing ? band.getRenderRows() : band.getHorizontalFactor() & 0xff;

				for (int x = 0; x < renderX; x++)
				{
					for (int y = 0; y < band.pitch; y++)
					{
						// Row index example: with tile 3, horizontal factor 2 and x 1, the block
						// row is 7. originY below uses the same row number.
						BlockPlane tb = tileCells[bandIndex][tile * (band.getHorizontalFactor() & 0xff) + x][y];

						byte[][] temp = ArrayUtils2.toSquareGrid(tileRenderer.render(tb.getData(), band.getId() & 0xff));

						int originX = CodecConstants.BYTES_PER_SAMPLE * y;
						int originY = CodecConstants.BYTES_PER_SAMPLE * (x + tile * (band.getHorizontalFactor() & 0xff));

						int b1 = 0;
						for (b1 = 0; b1 < temp.length; b1++) {
							// Each rendered row is copied to the output at (originY + row) * width
							// + originX, so the blocks are tiled row by row into the band's plane.
							ArrayUtil.copy(temp[b1], 0, output[0][bandIndex], (originY + b1) * width + originX, temp[b1].length);
						}
					}
				}
			}

		}
	}

	public void setBitPosition(long value)
	{
		bitPosition = value;
	}

	public PatternIndex getIndexStack() {
		return indexStack;
	}

	/**
	 * Works like readTileDefs, but collects the tables from -60 segments.
	 */
	public static CodeDef[] readCodeDefs(ShortBinaryWriter input)
	{
		BufferedByteReader reader = new BufferedByteReader(input);
		List<CodeDef> result = new List<CodeDef>();

		while (reader.hasBytes())
		{
			int [] marker = new int[1];
			marker[0] = 0;
			reader.readShort(marker);
			switch ((byte)marker[0])
			{
			case -60:
				result.addRange(ArrayUtil.asList(CodeDef.read(reader)));
				break;
			case -39:
				return result.toArray(new CodeDef[0]);

			case -40:
				//ignore
				break;
			default:
				int [] marker2 = new int[1];
				marker2[0] = 0;
				reader.readShort(marker2);
				int count1 = marker2[0];
				count1 -= 2;
				reader.skip(count1);
				break;
			}
		}

		return result.toArray(new CodeDef[0]);
	}

	/**
	 * Decode the given tile set.
	 */
	private void decodeTileSet()
	{
		// allocate working dataset
		int[] setTileIndex = new int[getContext().getIndexStack().indices.length];
		// Resolves each listed band id to its array position once, so the tile loops below can
		// reuse those positions.
		for (int i = 0; i < getContext().getIndexStack().indices.length; i++)
		{
			int index = findTileIndex(getContext().getIndexStack().indices[i]);

			setTileIndex[i] = index;
			Band band = context.getShape().getBands()[index];

			if (tileCells[index] == null) {
				tileCells[index] = ArrayUtils2.newObjectGrid(context.getTilesWide() * (band.getHorizontalFactor() & 0xff),
						context.getTilesHigh() * (band.getVerticalFactor() & 0xff));
			}
		}

		for (int x = 0; x < context.getTilesWide(); x++)
		{
			for (int y = 0; y < context.getTilesHigh(); y++)
			{
				// The buffer is sized from the index stack count, and it is filled with each
				// band's tileRows x tileCols blocks in the same order the stack lists the bands.
				BlockPlaneBuffer buffer = new BlockPlaneBuffer(context.getIndexStack().getCount());
				int pos = 0;

				// gather cached blocks, creating empty ones where missing
				for (int a = 0; a < setTileIndex.length; a++)
				{
					int index = setTileIndex[a];
					Band band = context.getShape().getBands()[index];

					for (int b = 0; b < band.getTileRows(); b++)
					{
						for (int c = 0; c < band.getTileCols(); c++)
						{
							// The row offset scales with the tile stride, which resetBlock sets to
							// 1 for multi-band scans.
							BlockPlane blockPlane = tileCells[index][b + x * context.getTileStride() * band.getTileRows()][c + y * band.getTileCols()] == null ? new BlockPlane() : tileCells[index][b + x * context.getTileStride() * band.getTileRows()][c + y * band.getTileCols()];
							buffer.getItems()[pos++] = blockPlane;
						}
					}
				}

				// Blocks are written back only when decodeScan returns true, and they go back in
				// the same order they were gathered.
				if (outputWriter.decodeScan(buffer))
				{
					pos = 0;
					for (int a = 0; a < setTileIndex.length; a++)
					{
						int index = setTileIndex[a];
						Band band = context.getShape().getBands()[index];

						for (int b = 0; b < band.getTileRows(); b++)
						{
							for (int c = 0; c < band.getTileCols(); c++)
							{
								tileCells[index][b + x * context.getTileStride() * band.getTileRows()][c + y * band.getTileCols()] = buffer.getItems()[pos++];
							}
						}
					}
				}
				else
				{
					// A false result ends the whole scan, and any tiles not yet visited keep their
					// earlier contents.
					return;
				}
			}
		}
	}

	public void setTileIndex(int value)
	{
		tileIndex = value;
	}

	public static LookupTable4 getLookupTable() {
		return lookupTable == null ? lookupTable = buildLookupTable() : lookupTable;
	}

	public void setIndexStack(PatternIndex value) { indexStack = value; }

	private static LookupTable4 buildLookupTable()
	{
		LookupTable4 pl = new LookupTable4();

		// Entry base+v gives v for 0..255, 0xFF for 256..639 and 0 for 640..1023. Entries below
		// the base keep the array's default 0, so negative v maps to 0. Example: v = 300 reads
		// stream[556], which is 0xFF.
		byte[] stream = new byte[384 + 256 + 768];
		int offset = 256;
		int i = 0;
		pl.setBase(offset);

		// identity mapping for 0..255
		for (i = 0; i <= 255; i++)
			stream[offset + i] = (byte)i;

		// values above 255 saturate to 0xFF
		offset += 128;
		// Here offset is 384, so this fills stream[512..895], which are inputs 256..639.
		for (i = 128; i < 512; i++)
			stream[offset + i] = -1;

		// Zeroes inputs 640..1023, at stream[896..1279].
		ArrayUtils.clearByteRange(stream, offset + 512, 384);
		pl.setTable(stream);
		return pl;
	}

	public int getTileIndex() {
		return tileIndex;
	}

	public BaseDecoder getOutputWriter() {
		return outputWriter;
	}

	public TextState getBitmapSink() {
		return bitmapSink;
	}

	public void resetBlock()
	{
		// Rows of tiles equal the height divided by the offset times BYTES_PER_SAMPLE, rounded up.
		getContext().setTilesHigh(IntMath.ceilDiv(getContext().getShape().getHeight() & 0xFFFF, getContext().getShape().getOffset() * CodecConstants.BYTES_PER_SAMPLE));

		if (context.getIndexStack().indices.length > 1)
		{
			context.setTileStride(1);
		}
		else
		{
			int index = context.getIndexStack().getIndices()[0];
			Band band = context.getShape().getBands()[index];
			// For a single-band scan, each tile row holds a number of block rows equal to the
			// band's horizontal factor.
			context.setTileStride(band.getHorizontalFactor() & 0xff);
		}
	}

	public void initialize(DecodeContext context)
	{
		setContext(context);

		// setup context
		if (getContext().getShape().isSpecialType())
		{
			// Special-type shapes get a ByteOutputWriter. All other shapes get a JpegScanDecoder.
			setOutputWriter(new ByteOutputWriter(getContext()));
		}
		else
		{
			{
				setOutputWriter(new JpegScanDecoder(getContext()));
			}
		}

		// update band values with stride/offset
		Band[] bands = getContext().getShape().getBands();
		for (Band i : bands)
		{
			// The loop only raises these values, so stride ends as the largest vertical factor and
			// offset as the largest horizontal factor, unless their starting value was larger.
			getContext().getShape().setStride(MathExtensions.max(i.getVerticalFactor() & 0xff, getContext().getShape().getStride()));
			getContext().getShape().setOffset(MathExtensions.max(i.getHorizontalFactor() & 0xff, getContext().getShape().getOffset()));
		}

		// setup tile sizes
		for (Band td : context.getShape().getBands())
		{
			Band tile = td;
			// pitch is the band's width in blocks. It is the image width scaled by this band's
			// vertical factor over the stride, rounded up.
			tile.pitch = IntMath.ceilDiv((getContext().getShape().getWidth() & 0xFFFF) * (tile.getVerticalFactor() & 0xff), getContext().getShape().getStride() * CodecConstants.BYTES_PER_SAMPLE);
			tile.setPaddedHeight(IntMath.ceilDiv((getContext().getShape().getHeight() & 0xFFFF) * (tile.getHorizontalFactor() & 0xff), getContext().getShape().getOffset() * CodecConstants.BYTES_PER_SAMPLE));
			// The block width is the remainder of the pitch in the last group, or a full group
			// when it divides evenly. Example: pitch 13 and factor 2 give 1, and pitch 12 gives 2.
			int blockWidth = tile.pitch % (tile.getHorizontalFactor() & 0xff);
			if (blockWidth == 0)
				blockWidth = tile.getHorizontalFactor() & 0xff;
			tile.setBlockWidth(blockWidth);
			int blockHeight = tile.getRowCount() % (tile.getHorizontalFactor() & 0xff);
			if (blockHeight == 0)
				blockHeight = tile.getHorizontalFactor() & 0xff;
			tile.setBlockHeight(blockHeight);
		}

		context.setLookupTable(getLookupTable());
		// Replaces every cached grid, so blocks from any earlier image are dropped.
		tileCells = new BlockPlane[CodecConstants.PLANE_COUNT][][];
		// The index stack is built from the bands after their sizes are set, and the stride and
		// offset are final by this point.
		setIndexStack(new PatternIndex(getContext().getShape().getBands(), getContext().getShape().getStride(), context.getShape().getOffset()));
	}

}
