/*
 * Reduces rows of interleaved 8-bit samples (up to 4 components) to one palette index per pixel,
 * using an evenly spaced color map. The constructor checks component and color limits, chooses a
 * level count per component, builds the palette and per-component lookup tables, and allocates
 * error rows for error diffusion. setEnabled hands the palette and color count to the reader and
 * picks a row routine into state, which copyBlocks then dispatches to. The ordered-dither routines
 * keep ditherPhase across calls and error diffusion keeps errorRows and reverseRow, so rows must
 * arrive in image order after setEnabled.
 */
package com.spire.pdf.packages;

public class ColorQuantizer implements BlockTransform
{
/**
 * Distinct 8-bit sample values; also the color cap, so every palette index fits in an unsigned
 * byte.
 */
private static final int COLOR_LEVELS = 256;
private static final int MAX_COMPONENTS = 4;
/**
 * Order in which chooseColorCounts offers extra levels when the color space is BGR: component 1,
 * then 0, then 2.
 */
private static int[] CHANNEL_ORDER = {1,0,2};

/**
 * Ordered dither for any component count: each component adds the lookup entry at sample + offset
 * + distance-table value at (row phase, column). The column wraps every 16 pixels and the phase
 * advances per row and is kept in ditherPhase, so the pattern continues across calls. Dither
 * values can push the index below 0 or above 255, which the padded tables built for DITHERED mode
 * absorb.
 */
private void quantizeOrderedRows(byte[][] input_buf, int in_row, byte[][] output_buf, int out_row, int num_rows)
{
	byte[][] lookup = colorLookup;
	int numComponents = cinfo.getNumComponents();
	int rowWidth = cinfo.getRowWidth();
	int[] componentOffsets = colorOffset;
	int[][][] distances = distanceTables;
	for (int r = 0; r < num_rows; ++r)
	{
		// Components accumulate with +=, so the row must start at zero.
		ArrayUtil.clearBytes(output_buf[out_row + r], 0, rowWidth);
		byte[]p;
		int phase = ditherPhase;
		for (int c = 0; c < numComponents; ++c)
		{
			p = lookup[c];
			byte[] inData = input_buf[in_row+r];
			byte[] outData = output_buf[out_row+r];
			int[][] dithermap = distances[c];
			int inIndex = c;
			int dither = 0;
			int outIndex = 0;
			int mapIndex = componentOffsets[c];
			for(int i = rowWidth; i > 0; --i)
			{
				int data = (inData[inIndex]&0xff)+mapIndex+dithermap[phase][dither];
				outData[outIndex] += (p[data]&0xff);
				inIndex+=numComponents;
				++outIndex;
				dither = (dither + 1) & DITHER_MASK;
			}
		}
		phase = (phase + 1) & DITHER_MASK;
		ditherPhase = phase;
	}
}
private int ditherPhase;

/**
 * For ncolors levels, each matrix byte m (0..255) becomes (255 - 2m) * 255 / (2 * 256 * (ncolors -
 * 1)), rounded toward zero, so offsets span about half a level step either way. Example: ncolors 6
 * gives divisor 2560, m 0 gives 65025 / 2560 = 25 and m 255 gives -25.
 */
private static int[][] buildDistanceTable(int ncolors)
{
	int [][] distanceTable = new int[DITHER_SIZE][];
	for(int i = 0; i < DITHER_SIZE; ++i){
		distanceTable[i] = new int[DITHER_SIZE];
	}
	int divisor= 2*COLOR_LEVELS*(ncolors-1);
	for(int j = 0; j < DITHER_SIZE; ++j){
		for(int k = 0; k < DITHER_SIZE; ++k){
		int num = ((255-(DITHER_MATRIX[j][k]&0xff)*2)*255);	
		distanceTable[j][k] = (num < 0) ? -((-num)/divisor) : num/divisor;
		}
	}
	return distanceTable;
}

private static final int DITHER_SIZE = 16; /* size of a dither matrix */
private static byte[][] DITHER_MATRIX = {};

/**
 * Row routine chosen by setEnabled; null until then.
 */
private QuantizerState state;
private int totalColors;
/**
 * Scan direction for the next error-diffusion row; flipped after every row.
 */
private boolean reverseRow;
/**
 * True when colorLookup was built with the 255-entry padding on each side.
 */
private boolean ditherEnabled;
private int[][][] distanceTables = new int[MAX_COMPONENTS][][];
private static final int DITHER_MASK = 15;
private byte[][] colorLookup; /* input value to color code mapping */
private byte[][] palette ;/* RGB map after quantization */
private int[] componentSizes = new int[MAX_COMPONENTS]; /* actual number of values in each component */
/**
 * Per component, rowWidth + 2 entries: column x reads slot x + 1, leaving a spare slot past each
 * edge.
 */
private short[][] errorRows = new short[MAX_COMPONENTS][];/* row of quantization errors */
/**
 * Base index into each lookup row: 255 in padded tables, otherwise 0.
 */
private int[] colorOffset;

/**
 * Components with equal level counts share one table; with sizes {7,6,6}, component 2 reuses
 * component 1's.
 */
private void buildDistanceTables()
{
	for (int component = 0; component < cinfo.getNumComponents(); ++component)
	{
		/* reuse the table of an earlier component with the same number of levels */
		int deferred = -1;
		int  componentSize = componentSizes[component];
		for (int c = 0; c < component; ++c)
			if (componentSize == componentSizes[c]){
				deferred = c;
				break;
			}
		if (deferred < 0)
			distanceTables[component] = buildDistanceTable(componentSize);
		else
			distanceTables[component] = distanceTables[deferred];
	}
}

/**
 * Undithered path for exactly three interleaved samples per pixel; the index is the sum of three
 * lookup entries.
 */
private void quantizeRgbNoDither(byte[][] input_buf, int in_row, byte[][] output_buf, 
		int out_row, int num_rows)
{
	int r,g,b;
	int[] offset = colorOffset;
	byte[] clp = colorLookup[0];
	byte[] clp1= colorLookup[1];
	byte[] clp2= colorLookup[2];
	int width = cinfo.getRowWidth();
	for(int i = 0; i < num_rows; i++)
	{
		int xrow = 0;
		byte[] inputrow = input_buf[in_row+i];
		byte[] outrow = output_buf[out_row+i];
		int xloc = 0;
		for( int xx = width; xx>0 ; -- xx)
		{
			r = inputrow[xrow]&0xff;
			xrow++;
			g = inputrow[xrow]&0xff;
			xrow++;
			b = inputrow[xrow]&0xff;
			xrow++;
			outrow[xloc] = (byte)((clp[r+offset[0]]&0xff)+(clp1[g+offset[1]]&0xff)
				+(clp2[b+offset[2]]&0xff));
			xloc++;
		}
	}
}

@Override
public void reset()
{ 
}

/**
 * Changing the color map is not supported.
 */
@Override
public void clear()
{ 
	cinfo.failWith(DecodeError.COLOR_MAP_CHANGE);
}

/**
 * Null first slots mark the error rows and distance tables as not built; setEnabled builds them on
 * demand. initColorMap must run before fillLookupTables, which divides totalColors by the chosen
 * component sizes.
 */
public ColorQuantizer(InputReader cinfo)
{
	this.cinfo = cinfo;
	errorRows[0] = null;
	distanceTables[0] = null;
	if (cinfo.getNumComponents() > MAX_COMPONENTS)
		cinfo.reportError(DecodeError.TOO_MANY_COMPONENTS.getCode(), MAX_COMPONENTS);

	if (cinfo.getMaxColors() > COLOR_LEVELS)
		cinfo.reportError(DecodeError.TOO_MANY_COLORS.getCode(), COLOR_LEVELS);
	initColorMap();
	fillLookupTables();
	if (cinfo.getColorQuantMode() == ColorQuantMode.ERROR_DIFFUSION)
		allocateErrorRows();
}

/**
 * Reduce the color count to fit limit.
 * Determine the required number of levels for each component.
 * Return the resulting total number of colors.
 */
private int chooseColorCounts(int[] Ncolors)
{
	int n;
	int nc = cinfo.getNumComponents();
	int maxcolors = cinfo.getMaxColors();

	/* largest equal count per component that fits */
	n = 1;
	// Finds the largest n with n^nc <= maxcolors; product is (n + 1)^nc, so n overshoots by one
	// and is stepped back. Example: nc 3, maxcolors 256: products 8, 27, 64, 125, 216, 343 stop
	// the loop, giving n 6.
	long product = 0;
	do
	{
		product = n + 1;
		for (int i = 1; i < nc; ++i)
			product *= (n + 1);
		++n;
	} while (product <= maxcolors);

	n--;
	if (n < 2)
		cinfo.reportError(DecodeError.COLOR_COUNT_TOO_LARGE.getCode(), (int)product);
	int total = 1;

	for (int i = 0; i < nc; ++i)
	{
		Ncolors[i] = n;
		total *= n;
	}

	// Offers one more level to each component in turn, stopping a pass at the first that would
	// exceed maxcolors. Example: {6,6,6} at 216: component 0 grows to 7 (216 / 6 * 7 = 252),
	// component 1 would reach 294 so the pass stops; the next pass adds nothing, giving {7,6,6}
	// and 252.
	for (;;)
	{
		boolean changed = false;
		/* add one level to each component in turn while it still fits */
		for (int i = 0; i < nc; ++i)
		{
			int c = cinfo.getColorSpace() == ColorSpace5.BGR ? CHANNEL_ORDER[i] : i;

			product = (long)(total / Ncolors[c]) * (Ncolors[c] + 1);

			if (product > maxcolors)
				break;
			++Ncolors[c];
			total = (int)product;
			changed = true;
		}

		if (!changed)
			break;
	}

	return total;
}

@Override
public void copyBlocks(byte[][] input_buf, int in_row, byte[][] output_buf, int out_row, int num_rows)
{
	// A Java switch on a null enum throws NullPointerException, so setEnabled must be called
	// first.
	switch(state)
	{
		case ERROR_DITHER:
			ditherErrorRows(input_buf, in_row, output_buf, out_row, num_rows);
			break;
		case SUM_NO_DITHER:
			quantizeSumRows(input_buf, in_row, output_buf, out_row, num_rows);
			break;
		case ORDERED_DITHER:
			quantizeOrderedRows(input_buf, in_row, output_buf, out_row, num_rows);
			break;
		case RGB_NO_DITHER:
			quantizeRgbNoDither(input_buf, in_row, output_buf, out_row, num_rows);
			break;
		case RGB_DITHER:
			quantizeRgb(input_buf, in_row, output_buf, out_row, num_rows);
			break;
		default:
			cinfo.failWith (DecodeError.BAD_OUTPUT_MODE);
			break;
	}
}

/**
 * Each lookup entry is the level times the component's stride, so the sum is a palette index below
 * totalColors (at most 256) and fits the byte cast.
 */
private void quantizeSumRows(byte[][] input_buf, int in_row, byte[][] output_buf,
		int out_row, int num_rows) 
{
	int c;
	byte[][] lookup = colorLookup;
	int numComponents = cinfo.getNumComponents();
	for (int r = 0; r < num_rows; ++r)
	{
		int sum = 0;
		int inRow = in_row+r;
		byte[] outrow = output_buf[out_row+r];
		int xo = 0;
		int xi = 0;
		for( int xR = cinfo.getRowWidth(); xR > 0; -- xR)
		{
			sum = 0;
			for (c = 0; c < numComponents; ++c)
			{
				sum += (lookup[c][(input_buf[inRow][xi]&0xff)+colorOffset[c]]&0xff);
				++xi;
			}
			outrow[xo] = (byte) sum;
			++xo;
		}
	}
}

/**
 * Floyd-Steinberg error diffusion per component, scanning rows alternately left to right and right
 * to left. Errors for the next row live in errorRows; e0 carries 7/16 of the last error to the
 * next pixel of the same row, while e1 and e2 collect the below shares.
 */
private void ditherErrorRows(byte[][] input_buf, int in_row, byte[][] output_buf, int out_row, int num_rows)
{
	int colorOff[] = colorOffset;
	int down;
	int lookupNum;
	int inloc,xwid,col;
	int v0;
	int dir,dir3,errIndex;
	short[] verr0;
	int start;
	byte[] red;
	int numComponents = cinfo.getNumComponents();
	int rowWidth = cinfo.getRowWidth();
	int e0,e1,e2;
	byte errorLimit[] = cinfo.getErrorLimitTable();
	int errorOffset = cinfo.getErrorTableOffset();
	for( int ydown = 0; ydown < num_rows; ydown ++)
	{
		byte[] outrow = output_buf[out_row + ydown];
		ArrayUtil.clearBytes(outrow, 0, rowWidth);
		for(int argic=0; argic< numComponents; argic++)
		{
			inloc = in_row + ydown;
			col = argic;
			dir3 = 0;
			/* every other row is scanned right to left */
			if(reverseRow)
			{
				col = col + (rowWidth - 1) * numComponents;
				dir3 = rowWidth -1;
				down = -1;
				errIndex = rowWidth + 1;
			}
			else
			{
				down = 1;
				errIndex = 0;
			}
			xwid = down * numComponents;
			red = colorLookup[argic];
			lookupNum = colorOff[argic];
			verr0 = errorRows[argic];
			e0 = 0;
			e1 = 0;
			e2 = 0;
			for( start = rowWidth; start > 0 ; --start)
			{
				// Errors are kept in sixteenths; 8 is added before the 4-bit shift so the result
				// rounds.
				dir = (e0 + verr0[errIndex+down]+8);
				dir = BitOps.shiftRight(dir, 4);
				dir +=(input_buf[inloc][col]&0xff);
				col += xwid;
				// The corrected value is passed through the reader's error-limit table at its
				// offset before lookup.
				dir = (errorLimit[errorOffset+dir]&0xff );
				outrow[dir3] = (byte)((outrow[dir3]&0xff)+(red[dir+lookupNum]&0xff));
				v0 = (red[dir+lookupNum]&0xff);
				// v0 is level * stride with the other components at level 0, so palette[argic][v0]
				// is this component's output value and e0 is requested minus delivered.
				e0 = dir-(palette[argic][v0]&0xff);
				// This slot ends up with 3/16 of the error from the pixel ahead, 5/16 from the
				// pixel above and 1/16 from the pixel behind.
				verr0[errIndex]=(short)(e1+e0*3);
				e1 = e2+e0*5;
				e2 = e0;
				e0 = e0*7;
				dir3 += down;
				errIndex += down;
			}
			// Stores the remaining 5/16 + 1/16 shares of the last pixels into the spare edge slot.
			verr0[errIndex]=(short)(e1);
		}
		reverseRow = !reverseRow;
	}
}

/**
 * Ordered-dither path for three interleaved samples, adding each component's distance-table value
 * before lookup.
 */
private void quantizeRgb(byte[][] input_buf, int in_row, byte[][] output_buf, int out_row, int num_rows)
{
	byte[][] clp = colorLookup;
	int xi0,xl,xz,phase,d0;
	int rowWidth = cinfo.getRowWidth();
	int dir;
	dir = 0;			
	for( int down = 0; down < num_rows; down ++)
	{			
		phase = ditherPhase;				
		xi0 = 0;				
		xz = out_row+down;
		xl = 0;				
		for( int argic = rowWidth; argic>0 ; -- argic)				
		{					
			d0 = (clp[0][(input_buf[in_row+down][xi0]&0xff)+colorOffset[0]+
				(distanceTables[0][phase][xl])]&0xff);
			xi0++;
			
			d0 += (clp[1][(input_buf[in_row+down][xi0]&0xff)+colorOffset[1]+
				(distanceTables[1][phase][xl])]&0xff);
			xi0++;
			
			d0 += (clp[2][(input_buf[in_row+down][xi0]&0xff)+colorOffset[2]+
				(distanceTables[2][phase][xl])]&0xff);
			xi0++;
			
			output_buf[xz][dir] = (byte)d0;				
			dir++;
			xl = (xl + 1) & DITHER_MASK;
		}
		phase = (phase + 1) & DITHER_MASK;				
		ditherPhase = phase;			
		dir = 0;
	}
}

/**
 * Selects the row routine for the current quantization mode.
 */
@Override
public void setEnabled(boolean enable)
{
	// Ignores enable; each call resets dither phase or error state for the selected mode.
	cinfo.setColorMap(palette);
	cinfo.setColorCount(totalColors);
	switch(cinfo.getColorQuantMode())
	{
		case ONE_PASS:
			if( cinfo.getNumComponents() == 3)
				state = QuantizerState.RGB_NO_DITHER;
			else
				state = QuantizerState.SUM_NO_DITHER;
			break;
		case DITHERED:
			if( cinfo.getNumComponents() == 3)
				state = QuantizerState.RGB_DITHER;
			else
				state = QuantizerState.ORDERED_DITHER;
			ditherPhase = 0;
			// Dithered lookup needs the padded tables; rebuilding also sets ditherEnabled.
			if (!ditherEnabled)
				fillLookupTables();
			if (distanceTables[0] == null){
				buildDistanceTables();
			}
			break;
		case ERROR_DIFFUSION:
			state = QuantizerState.ERROR_DITHER;
			reverseRow = false;
			if (errorRows[0] == null)
				allocateErrorRows();
			// Clears all rowWidth + 2 slots so the first row starts with no carried error.
			int fsErrorCount = cinfo.getRowWidth()+2; 
			//Clear
			for (int indx = 0; indx < cinfo.getNumComponents(); ++indx)
				ArrayUtil.clearShorts(errorRows[indx], 0, fsErrorCount);
			break;
		default:
			cinfo.failWith(DecodeError.BAD_QUANT_MODE);
			break;
	}
}

/**
 * Create the color map
 */
private void initColorMap()
{ 
	// Palette entry index = sum of level * stride. With sizes {7,6,6} and 252 entries, component 0
	// repeats each level 36 times, component 1 writes blocks of 6 copied every 36, component 2
	// changes every entry.
	int mapEntries = chooseColorCounts(componentSizes);
	if(cinfo.getNumComponents() == 3)
		cinfo.setupColorComponents(1,  DecodeError.COLOR_MAP_RGB.getCode(), mapEntries, componentSizes[0],
			componentSizes[1], componentSizes[2]);
	else
		cinfo.setupColorComponents( 1,  DecodeError.COLOR_MAP_GRAY.getCode(), mapEntries);
	byte[][] colormap = ArrayCast.toByteMatrix(ArrayAllocator.allocate(mapEntries, cinfo.getNumComponents()));
	int colorCount = mapEntries;
	for (int component = 0; component < cinfo.getNumComponents(); ++component)
	{
		byte[] cm_bc = colormap[component];
		int commonReps = colorCount / componentSizes[component];
		for (int i = 0; i < componentSizes[component]; ++i)
		{
			int j = scaleLevel(i, componentSizes[component] - 1);
			int start = i * commonReps;
			for (int k = 0; k < commonReps; ++k)
				cm_bc[start + k] = (byte)j;
			// Repeats the pattern for this level in every later group of colorCount entries.
			while (start + colorCount < mapEntries) //Copy
			{
				for (int k = 0; k < commonReps; ++k)
					cm_bc[start+colorCount+k] = cm_bc[start+k];
				start += colorCount;
			}
		}
		colorCount = commonReps;
	}
	palette = colormap;
	totalColors = mapEntries;
}

/**
 * Level j of maxj + 1 mapped to 0..255, rounded; maxj 6, j 1 gives (255 + 3) / 6 = 43.
 */
private static int scaleLevel(int j, int maxj)
{
	return ((j * 0xff + maxj / 2) / maxj);
}

/**
 * Midpoint between output values of levels j and j + 1; maxj 6, j 0 gives (255 + 6) / 12 = 21.
 */
private static int scaleLevelCentered(int j, int maxj)
{
	return (((j * 2 + 1) * 0xff + maxj) / (2 * maxj));
}

/**
 * Create the recovered-color-to-color-code lookup table
 */
private void fillLookupTables() 
{ 
	// Each lookup row maps a sample to level * stride for its component, with samples above a
	// midpoint moving to the next level. DITHERED mode adds 255 entries on each side, filled with
	// the level for 0 and for 255.
	ditherEnabled = (cinfo.getColorQuantMode() == ColorQuantMode.DITHERED);
	int prefix = ditherEnabled ? 2 * (COLOR_LEVELS - 1) : 0;
	colorLookup = ArrayCast.toByteMatrix(ArrayAllocator.allocate(COLOR_LEVELS+ prefix, cinfo.getNumComponents()));
	colorOffset = new int[cinfo.getNumComponents()];
	int componentBlocks = totalColors;
	for (int component = 0; component < cinfo.getNumComponents(); ++component)
	{
		// Stride of this component in the palette index: with {7,6,6} and 252 colors, strides are
		// 36, 6 and 1.
		componentBlocks /= componentSizes[component];
		if(prefix != 0)
			colorOffset[component]+=255;
		int bc = 0;
		int bcj = scaleLevelCentered(0, componentSizes[component] - 1);
		
		for (int i = 0; i <= 255; ++i)
		{
			// Samples 0..21 map to level 0 for maxj 6; the next bound is (765 + 6) / 12 = 64.
			while (i > bcj)
				bcj = scaleLevelCentered(++bc, componentSizes[component] - 1);

			colorLookup[component][colorOffset[component]+i] = (byte) (bc * componentBlocks);
		}
		if (prefix != 0)
		{
			// Fills indices 0..254 and 511..765 of the 766-entry row.
			for (int i = 1; i <= 255; ++i)
			{
				colorLookup[component][colorOffset[component]+(-i) ]= colorLookup[component][colorOffset[component]];
				colorLookup[component][colorOffset[component]+255+ i ] = colorLookup[component][colorOffset[component]+255];
			}
		}
	}
}

private void allocateErrorRows()
{
	for (int indx = 0; indx < cinfo.getNumComponents(); ++indx)
		errorRows[indx] = new short[cinfo.getRowWidth() + 2];
}

/** Reference to InputReader */
private InputReader cinfo;
}
