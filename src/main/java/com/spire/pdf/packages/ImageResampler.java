/*
 * Maps incoming pixel blocks to a palette using error diffusion and forwards the result to a
 * LayoutOptions sink. accept copies each complete source row into one of two padded row buffers.
 * Once two rows are held, it diffuses the error of the upper row into the lower row, passes the
 * finished upper row to processRow, and then moves the lower row up. processRow either stacks rows
 * in the pixels buffer, which flushWindow sends as one rectangle when it is full, or sends each
 * row at once in pieces. The row buffers, passes and rowIndex persist across accept calls.
 */
package com.spire.pdf.packages;

public class ImageResampler extends ImageFilter
{
	private final int[] pixels;
	private final LayoutOptions sink;
	private Rect window = new Rect();
	private final int[] colorTable;
	/**
	 * Counts the rows currently stacked in pixels. It is reset only by flushWindow.
	 */
	private int rowIndex;
	private final int[] currentRow;
	/**
	 * Holds the row below currentRow, which receives the diffused error, despite its name.
	 */
	private final int[] previousRow;
	/**
	 * Counts the completed rows loaded so far. It is never reset, so only the very first row goes
	 * into currentRow.
	 */
	private int passes;
	/**
	 * Padding value written into the two border slots of each row buffer, and into an entire
	 * buffer when the rows run out.
	 */
	private final int fillValue;

	private void flushWindow()
	{
		// Sends only when the stacked rows fill the window, so a partly filled buffer waits for
		// the next call.
		if (this.rowIndex >= this.window.getHeight())
		{
			Rect mask = new Rect(this.workingState.getX(), this.window.getY(), this.window.getWidth(), this.window.getHeight());
			this.sink.accept(mask.Clone(), this.pixels, mask.getRegion().Clone(), new BlockOptions(this.window.getWidth(), this.window.getHeight()));
			// Moves the window down by the number of rows just sent, which equals the window
			// height here.
			this.window.translateBy(0, this.rowIndex);
			if (this.window.getHeight() > this.workingState.getHeight())
			{
				Rect.create(this.window.getWidth(), this.window.getY(), this.window.getWidth(), this.workingState.getHeight()).CloneTo(this.window);
			}
			this.rowIndex = 0;
		}
	}

	private int clampByte(int value)
	{
		return MathExtensions.max(0, MathExtensions.min(255, value));
	}

	private void processRow(int sourceRow)
	{
		Rect targetRect = new Rect(0, sourceRow, this.getOffset(), 1);
		Rect mask;
		// Rows outside workingState are dropped without being counted or sent.
		if ((mask = Rect.intersect(this.workingState.Clone(), targetRect.Clone()).Clone()).getWidth() > 0 && mask.getHeight() > 0)
		{
			if (this.window.getWidth() == this.workingState.getWidth())
			{
				this.flushWindow();
				int destOffset = this.rowIndex * this.window.getWidth();
				// The +1 skips the left padding slot of the row buffer. ArrayUtil offsets and
				// lengths are in bytes, so every int count is shifted left by 2.
				int sourceOffset = this.workingState.getX() + 1;
				int copySize = this.window.getWidth();
				ArrayUtil.copy(ArrayUtil.wrap(this.currentRow), sourceOffset << 2, ArrayUtil.wrap(this.pixels), destOffset << 2, copySize << 2);
				++this.rowIndex;
			}
			else
			{
				// When the output width differs, the row is sent straight away in pieces of at
				// most window width. For example, a 250-pixel row through a 100-wide window goes
				// out as pieces of 100, 100 and 50, each reusing the start of pixels.
				int x = this.workingState.getX();
				int width = this.workingState.getRight();
				int channels = this.window.getWidth();
				int pixelCount = MathExtensions.min(width - x, channels);
				int remaining = pixelCount;
				while (pixelCount > 0)
				{
					ArrayUtil.copy(ArrayUtil.wrap(this.currentRow), x + 1 << 2, ArrayUtil.wrap(this.pixels), 0, remaining << 2);
					Rect chunk = new Rect(x, this.window.getY(), remaining, 1);
					this.sink.accept(chunk.Clone(), this.pixels, chunk.getRegion().Clone(), new BlockOptions(chunk.getWidth(), chunk.getHeight()));
					x += remaining;
					pixelCount = MathExtensions.min(width - x, channels);
					remaining = pixelCount;
				}
				// Only one row was sent, so the window moves down by one.
				this.window.translateBy(0, 1);
			}
		}
	}

	// Floyd-Steinberg style error diffusion between the current and the next row
	private void diffuseError(int[] current, int[] next)
	{
		int x = 1;
		// x runs over the padded indices 1 to getOffset(), so x-1 and x+1 always stay inside the
		// width+2 buffers.
		for (int xLimit = x; xLimit < this.getOffset() + 1; xLimit = ++x)
		{
			int p1 = current[x];
			int pxd = current[x + 1];
			int d1 = next[x - 1];
			int d2 = next[x];
			int d3 = next[x + 1];
			// While isEncrypting is set, a pixel is left untouched if it or any of its four
			// neighbours equals lastInput.
			if (this.isEncrypting && (p1 == this.lastInput || pxd == this.lastInput || d1 == this.lastInput || d2 == this.lastInput || d3 == this.lastInput))
			{
				continue;
			}
			int paletteEntry;
			int pc = substituteInput(paletteEntry = this.colorTable[this.cipherMode.getIndex(p1)]);
			int pr = pc >> 16 & 0xFF;
			int pg = pc >> 8 & 0xFF;
			int pb = pc & 0xFF;
			int cr = p1 >> 16 & 0xFF;
			int cg = p1 >> 8 & 0xFF;
			int cb = p1 & 0xFF;
			// Each channel error is split in sixteenths. With red 200 mapped to 184, ER is 1.0, so
			// the right neighbour gains 7, below-left 3, below 5 and below-right 1.
			double ER = (double)(cr - pr) / 16.0;
			double EG = (double)(cg - pg) / 16.0;
			double EB = (double)(cb - pb) / 16.0;
			// The pixel takes the palette colour, and each neighbour is rebuilt opaque with its
			// channels clamped to 0..255.
			current[x] = pc;
			current[x + 1] = substituteInput(-16777216 | this.clampByte(VariantConverter.toInt((double)(pxd >> 16 & 0xFF) + 7.0 * ER, 14)) << 16 | this.clampByte(VariantConverter.toInt((double)(pxd >> 8 & 0xFF) + 7.0 * EG, 14)) << 8 | this.clampByte(VariantConverter.toInt((double)(pxd & 0xFF) + 7.0 * EB, 14)));
			next[x - 1] = substituteInput(-16777216 | this.clampByte(VariantConverter.toInt((double)(d1 >> 16 & 0xFF) + 3.0 * ER, 14)) << 16 | this.clampByte(VariantConverter.toInt((double)(d1 >> 8 & 0xFF) + 3.0 * EG, 14)) << 8 | this.clampByte(VariantConverter.toInt((double)(d1 & 0xFF) + 3.0 * EB, 14)));
			next[x] = substituteInput(-16777216 | this.clampByte(VariantConverter.toInt((double)(d2 >> 16 & 0xFF) + 5.0 * ER, 14)) << 16 | this.clampByte(VariantConverter.toInt((double)(d2 >> 8 & 0xFF) + 5.0 * EG, 14)) << 8 | this.clampByte(VariantConverter.toInt((double)(d2 & 0xFF) + 5.0 * EB, 14)));
			next[x + 1] = substituteInput(-16777216 | this.clampByte(VariantConverter.toInt((double)(d3 >> 16 & 0xFF) + ER, 14)) << 16 | this.clampByte(VariantConverter.toInt((double)(d3 >> 8 & 0xFF) + EG, 14)) << 8 | this.clampByte(VariantConverter.toInt((double)(d3 & 0xFF) + EB, 14)));
		}
	}

	public ImageResampler(int width, int height, Rect input, int value, Palette colorMap, LayoutOptions sink, boolean isForeground, int isAntialialias, int colorTable)
	{
		super(width, height, value, input.Clone(), sink, isForeground, isAntialialias, colorTable, colorMap);
		this.sink = sink;
		// Two extra slots hold the left and right padding pixels.
		this.currentRow = new int[width + 2];
		this.previousRow = new int[width + 2];
		this.fillValue = colorTable;
		CloneableBuffer buffer;
		// An empty buffer in either dimension is rejected with ProcessException.
		if ((buffer = BufferFactory.createBuffer(input.Clone())).getBuffer().getHeight() >= 1 && buffer.getBuffer().getWidth() >= 1)
		{
			this.pixels = buffer.getValues();
			buffer.getBuffer().CloneTo(this.window);
			this.colorTable = new int[this.cipherMode.getSize()];
			// Takes a private copy of the palette colours, whose length is the palette size in
			// bytes.
			ArrayUtil.copy(ArrayUtil.wrap(this.cipherMode.getColors()), 0, ArrayUtil.wrap(this.colorTable), 0, this.cipherMode.getSize() << 2);
		}
		else
		{
			throw new ProcessException(SrpClient.decodeText(""));
		}
	}

	@Override
	public void accept(Rect targetWindow, int[] sourceData, BlockOptions sourceRect, BlockOptions targetRect)
	{
		boolean endOfImage = false;
		int sourceOffset = 0;
		int pixelCount;
		int srcWidth = (pixelCount = targetWindow.getWidth()) * targetWindow.getHeight();
		int startRow = targetWindow.getY();
		int startColumn = targetWindow.getX();
		// The source row counts as complete only when the block reaches the right edge. Narrower
		// blocks only fill part of the buffer.
		int endOfRow = targetWindow.getRight() == this.getOffset() ? 1 : 0;
		ImageResampler resampler;
		while (true)
		{
			if (sourceOffset < srcWidth || endOfImage)
			{
				int copySize = MathExtensions.min(this.getOffset(), pixelCount);
				// Every row after the first goes into previousRow, because the older row has
				// already been moved into currentRow.
				int[] offset = this.previousRow;
				if (this.passes == 0)
				{
					offset = this.currentRow;
				}
				// After the next-to-last block row, one padding row is synthesized so that the
				// last real row still has a row below it to diffuse into.
				if (endOfImage)
				{
					int i = 0;
					while (i < offset.length)
					{
						offset[i++] = this.fillValue;
					}
				}
				else
				{
					offset[0] = this.fillValue;
					offset[this.getOffset() + 1] = this.fillValue;
					ArrayUtil.copy(ArrayUtil.wrap(sourceData), sourceOffset << 2, ArrayUtil.wrap(offset), startColumn + 1 << 2, copySize << 2);
				}
				int copySize2 = copySize;
				sourceOffset += copySize2;
				if (endOfRow == 0)
				{
					continue;
				}
				// The first complete row is only stored, since diffusion needs a row below it.
				++this.passes;
				if (this.passes < 2)
				{
					continue;
				}
				this.diffuseError(this.currentRow, this.previousRow);
				// The row just finished is the one above the most recently loaded row. With
				// startRow 0 and width 10, loading row 1 gives sourceOffset 20, so 20/10-2 = 0.
				int sourceRow = sourceOffset / pixelCount - 2 + startRow;
				this.processRow(sourceRow);
				if (sourceRow != this.workingState.getHeight() - 1)
				{
					// The last block row has been emitted, so loading stops.
					if (sourceRow == this.getBlockSize() - 1)
					{
						resampler = this;
						break;
					}
					// Moves the lower row up so that it becomes the next row to finish.
					// previousRow is then refilled with the row after it.
					ArrayUtil.copyInto(ArrayUtil.wrap(this.previousRow), ArrayUtil.wrap(this.currentRow), this.currentRow.length);
					endOfImage = sourceRow == this.getBlockSize() - 2;
					continue;
				}
			}
			// Reached when the block is used up or the last workingState row has been emitted. Any
			// full window is then sent.
			resampler = this;
			break;
		}
		resampler.flushWindow();
	}

	public LayoutOptions getSink()
	{
		return this.sink;
	}
}
