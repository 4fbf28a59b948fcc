/*
 * Models a GIF-style image as a header, a global palette and an ordered list of chunks (frames,
 * header chunks, terminators), with one chunk tracked as the current frame. Most size changes are
 * pushed to each frame first and then recorded as width and height in the header. Palette edits
 * are applied frame by frame, to a frame's own palette if it has one and otherwise to the shared
 * global palette. Chunks that are ChildLinks get their owner set to this image on entry and
 * cleared on removal. Serialization writes the header, the global palette, the children in list
 * order and an optional trailer byte.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public final class CompositeImage extends BitmapSurface {
    /**
     * Holds width, height, packed palette flags, background index, color resolution, sort flag and
     * pixel aspect ratio; the size setters below rewrite it after changing the frames.
     */
    private final GifHeader header;
    /**
     * List order is the order writeTo emits; ChildLink entries here have this image as owner,
     * except after clear, which empties the list without resetting owners.
     */
    private final List<Chunk> children = new List<>();
    /**
     * When true, writeTo appends one byte after the last child.
     */
    private boolean trailing;
    /**
     * The current frame that the sink, stride, interlace, smoothing and writeRow delegate to; it
     * becomes null after clear, dispose4, or removeChild of this chunk.
     */
    private ImageFrame frame;

    @Override
    public int getSelectedColor() {
        // Uses the header's background index as a palette position; it returns 0 when there is no
        // palette or the index is not below the palette size (for example index 5 with a 4-entry
        // palette).
        return
           (this.getPalette() != null && VariantConverter.toInt((this.header.getBackgroundIndex()), 6) < this.getPalette().getSize() ? this.getPalette().getColor(VariantConverter.toInt((this.header.getBackgroundIndex()), 6)) : 0);


    }

    @Override
    public void setPalette(Palette oldPalette, Palette newPalette)
    {
        // The header flag and size are updated before the base call so the header describes the
        // same global palette that writeTo will emit; a null palette clears the flag but leaves
        // the stored size.
        this.header.setGlobalColorTableFlag(newPalette != null);
        if (newPalette != null)
        {
            this.header.setGlobalColorTableSize(newPalette.getSize());
        }
        super.setPalette(oldPalette, newPalette);
    }

    @Override
    public final void flush() {
        // Only BitmapRenderer children are flushed; other chunk kinds are skipped.
        for (Chunk child : getChildren())
        {
            if (VariantConverter.isInstanceOf(child, BitmapRenderer.class))
            {
				VariantConverter.castTo(child, BitmapRenderer.class).flush();
            }
        }
    }

    @Override
    public final boolean isValid() {
        // Starts true so an image with no BitmapRenderer children counts as valid.
        boolean result = true;

        for (Chunk child : getChildren())
        {
            // The assignment inside the condition stores each renderer's result and ends the loop
            // at the first invalid one, which then becomes the return value.
            if ((VariantConverter.isInstanceOf(child, BitmapRenderer.class))&&!(result = VariantConverter.castTo(child, BitmapRenderer.class).isValid()))
				break;

        }

        return result;

    }

    // Drops header chunks that repeat before the same frame or terminator, keeping the first one.
    public void pruneChildren() {
        // Trace for [H, H, H, F]: at i = 0 the scan collects indices 1 and 2, meets the frame at 3
        // and marks them; i then moves past the frame. A header run with no later frame or
        // terminator stops the scan and is left in place.
        this.ensureOpen();

        List prunable = new List<>();
        int i = 0;
        while (i < this.children.size())
        {
            Chunk child;
			if (VariantConverter.isInstanceOf((child = (this.children.get_Item(i))), ImageHeaderChunk.class))
            {
                List triviallyLinked = new List<>();
                int j = i + 1;
				while (j < this.children.size())
				{
					Chunk descendant;
					if (VariantConverter.isInstanceOf((descendant = (this.children.get_Item(j))), ImageHeaderChunk.class))triviallyLinked.addItem(j);
					else if (VariantConverter.isInstanceOf(descendant, ImageFrame.class) || VariantConverter.isInstanceOf(descendant, Terminator.class))
					{
						prunable.addRange(triviallyLinked);
						break;
					}
					j++;
				}
				// Reaching the end means no frame or terminator followed, so the collected indices
				// are not marked and no later header can start a new run.
				if (j == this.children.size())
				{
					break;
				}
				i = j;
            }
			i++;
        }
        // Indices are removed from highest to lowest so each removal leaves the smaller stored
        // indices still pointing at the right chunks.
        for (i = prunable.size() - 1; i >= 0; i--)
        {
            int index = (Integer) prunable.get_Item(i);
            ChildLink link;
            if ((link = VariantConverter.castTo(this.children.get_Item(index), ChildLink.class)) != null)
            {
                // A removed ChildLink is released from this image so it can be added to another
                // one.
                link.setOwner(null);
            }
            this.children.removeAt(index);
        }
    }

    /**
     * Reads the field at call time, so the sink always reaches whatever frame is current,
     * including one set later by setFrame.
     */
    public static ImageFrame frameOf(CompositeImage image)
    {
		return image.frame;
    }

    public CompositeImage(GifHeader header, Chunk[] children, Palette palette, boolean trailing, ImageFrame frame)  {
        super(palette);
        this.header = header;
        // Every ChildLink among the given chunks is claimed before the list is filled; other chunk
        // kinds are added unchanged.
        for (Chunk child : children)
        {
            ChildLink link;
			if ((link = VariantConverter.castTo(child, ChildLink.class)) != null)
            {
                link.setOwner(this);
            }
        }
        this.children.addRange(ArrayUtil.asList(children));
        this.trailing = trailing;
        this.frame = frame;
        // Each sink call forwards to the frame that is current at call time; only readInto first
        // rejects a missing frame with InvalidStateException.
        this.setSink(new SampleSink() {
            {
                outer = CompositeImage.this;
            }

            @Override
            public void readInto(Rect x, LayoutOptions s) {
                if (CompositeImage.frameOf(outer) == null)
                {
                    throw new InvalidStateException(ResourceText.get(""));
                }
                CompositeImage.frameOf(outer).readInto(x.Clone(), s);
            }

            @Override
            public TextState createInfo() {
                return CompositeImage.frameOf(outer).createInfo();
            }

            @Override
            public void writeSamples(Rect x, TextState s, CipherHandler h) {
                CompositeImage.frameOf(outer).writeSamples(x.Clone(), s, h);
            }

            @Override
            public boolean isReady() {
                return CompositeImage.frameOf(outer).isReady();
            }

			private final CompositeImage outer;
        });
    }

    public GifHeader getHeader() {
        return this.header;
    }

    /**
     * Applies the value to every frame, then copies the current frame's columns and row stride
     * into the header, so the current frame must not be null.
     */
    public void setGlobalAlpha(int alpha) {
        this.ensureOpen();

        for (Chunk child : this.children)
        {
            if (VariantConverter.isInstanceOf(child, ImageFrame.class))
            {
				VariantConverter.castTo(child, ImageFrame.class).setPriority(alpha);
            }
        }

        // The header size follows the current frame, not the largest frame.
        this.header.setWidth(VariantConverter.toUnsignedShortAsInt(this.frame.getColumns(), 9));
        this.header.setHeight(VariantConverter.toUnsignedShortAsInt(this.frame.getRowStride(), 9));

    }

    public boolean isTrailing() {
        return this.trailing;
    }

    /**
     * Returns the raw background index that setDepth and setPaletteIndex write.
     */
    public byte getSelectedIndex() {
        return this.header.getBackgroundIndex();
    }

    @Override
    public void setPixel(int w, int h, int alpha) {
        this.ensureOpen();

        // Both sizes are checked before any frame is touched, so a zero or negative size leaves
        // the image unchanged.
        if (w <= 0)
        {
            throw new ArgumentOutOfRangeException2(ErrorText.get(""), Messages.text(""));
        }

        if (h <= 0)
        {
            throw new ArgumentOutOfRangeException2(ErrorText.get(""), Messages.text(""));
        }

        // Every frame gets the same size, and the header then records that size.
        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                frame.setPixel(w, h, alpha);
            }
        }

        this.header.setWidth(VariantConverter.toUnsignedShortAsInt(w, 9));
        this.header.setHeight(VariantConverter.toUnsignedShortAsInt(h, 9));
    }

    public ImageFrame getFrame() {
        return this.frame;
    }

    /**
     * Requires a current frame; getStride2 is the variant that tolerates a missing one.
     */
    @Override
    public int getStride() {
        return this.frame.getStride();
    }

    /**
     * Reads the sort flag that setDithering and setDithering2 write.
     */
    public boolean isReady2() {
        return this.header.hasSortFlag();
    }

    public void setFrame(ImageFrame value) {
        // Accepts null or a frame whose owner is already this image, so a frame must first come in
        // through a constructor, addChild or insertChild.
        if (value != null && (value.getOwner() == null || value.getOwner() != this))
        {
            throw new InvalidStateException(ErrorText.get(""));
        }
		this.frame = value;
    }

    @Override
    public void clearState() {
        this.ensureOpen();

        // Counts frames processed so far; on failure it is the position of the failing frame among
        // the frame chunks and goes into the ProcessingError message.
        int imageNumber = 0;
        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                try
                {
                    int[] colors;
                    // A frame's own palette is edited when present; otherwise the global palette
                    // is edited, which fails if the image has none.
                    if (frame.getPalette() != null)
                    {
                        colors = frame.getPalette().getColors();
                    }
                    else
                    {
                        colors = this.getPalette().getColors();
                    }

                    // The threshold comes from the whole palette, then each entry is binarized
                    // against it.
                    byte level = PixelOps.computeOtsuThreshold(colors);
                    for (int i = 0; i < colors.length; i++)
                    {
                        int color = colors[i];
                        int alpha = (color >> 24) & 0xff;
                        // Luminance uses the weights 0.2126, 0.7152 and 0.0722 for red, green and
                        // blue; despite its name this variable holds that luminance.
                        byte red = VariantConverter.toByteChecked(0.2126 *((color >> 16) & 0xff) + 0.7152 * ((color >> 8) & 0xff) + 0.0722 * (color & 0xff), 14);
                        // Strictly above the threshold gives white; equal or below gives black,
                        // e.g. luminance 128 against threshold 128 gives 0.
                        byte index = (VariantConverter.toInt(red, 6) > VariantConverter.toInt(level, 6) ? (byte)  255 : (byte)  0);
						// The original alpha is kept and the one gray level is written into all
						// three color channels.
						colors[i] = alpha << 24 | VariantConverter.toInt(index, 6) << 16 | VariantConverter.toInt(index, 6) << 8 | VariantConverter.toInt(index, 6);
                    }
                    if (frame.getPalette() != null)
                    {
                        frame.setPalette(new IntColors(colors));
                    }
                    else
                    {
                        this.setPalette(new IntColors(colors));
                    }
                    imageNumber++;
                }
                catch (RuntimeException ex)
                {
                    throw new ProcessingError(StringHelper.concatAll(Messages.text(""), IntegerHelper.toString(imageNumber)), ex);
                }
            }
        }
    }

    @Override
    public void setPriority(int value) {
        this.ensureOpen();

        // Unlike setGlobalAlpha, only the current frame is changed, but the header is still
        // resized from it.
        this.frame.setPriority(value);

        this.header.setWidth(VariantConverter.toUnsignedShortAsInt(this.frame.getColumns(), 9));
        this.header.setHeight(VariantConverter.toUnsignedShortAsInt(this.frame.getRowStride(), 9));

    }

    @Override
    public boolean isInterlaced() {
        return this.frame.isInterlaced();
    }

    @Override
    public void writeRow(Rect clip, int[] pixels) {
        // Writes go to the current frame only, and fail when there is none.
        if (this.frame == null)
        {
            throw new InvalidStateException(ErrorText.get(""));
        }

        this.frame.storeSamples(clip.Clone(), pixels);
    }

    public void setTrailing(boolean flag) {
		this.trailing = flag;
    }

    public CompositeImage(ImageFrame frame, Palette globalPalette, boolean dithering, byte index, byte depth, byte mode, boolean trailing)
    {
        // A null frame or one already owned by any image is rejected before any state is set.
        if (frame == null)
        {
            throw new NullArgumentException(Messages.text(""));
        }

        if (frame.getOwner() != null)
        {
            throw new ArgumentException2(ErrorText.get(""), Messages.text(""));
        }

        int paletteSize = 0;
        byte paletteFlags;

        final Palette framePalette = frame.getPalette();

        // With an explicit global palette, the flags carry its size and the given dithering and
        // index values.
        if (globalPalette != null)
        {
            paletteFlags = GifHeader.packFlags(paletteSize = globalPalette.getSize(), true, dithering, index);
        }
        else if (framePalette == null)
        {
            // With no palette anywhere, a default global palette is used so the frame still has
            // colors.
            globalPalette = Palettes.defaultPalette();
            paletteFlags = GifHeader.packFlags(paletteSize =  globalPalette.getSize(), true, false, (byte) 0);
        }
        else
        {
            // The frame's own palette suffices, so the header advertises no global table and
            // paletteSize stays 0.
            paletteFlags = GifHeader.packFlags(0, false, false, (byte) 0);
        }

        GifHeader header = new GifHeader(VariantConverter.toUnsignedShortAsInt(frame.getColumns(), 9), VariantConverter.toUnsignedShortAsInt(frame.getRowStride(), 9), paletteFlags, depth, mode);
        // When a global table is requested, the size decoded back from the packed flags must equal
        // the palette size, so a size the flags cannot reproduce is rejected.
        if (header.getGlobalColorTableSize() != paletteSize && paletteSize > 0)
        {
            throw new InvalidStateException(ErrorText.get(""));
        }

        this.header = header;
        // The frame becomes the only child and the current frame, and is owned by this image.
        this.children.addItem(frame);
        frame.setOwner(this);
        this.frame = frame;
        this.trailing = trailing;
        this.setPalette(globalPalette);
        this.setSink(new SampleSink() {

            {
                outer = CompositeImage.this;
            }

            @Override
            public void readInto(Rect x, LayoutOptions s) {
                if (CompositeImage.frameOf(outer) == null)
                {
                    throw new InvalidStateException(ResourceText.get(""));
                }
                CompositeImage.frameOf(outer).readInto(x.Clone(), s);
            }

            @Override
            public TextState createInfo() {
                return CompositeImage.frameOf(outer).createInfo();
            }

            @Override
            public void writeSamples(Rect x, TextState s, CipherHandler h) {
                CompositeImage.frameOf(outer).writeSamples(x.Clone(), s, h);
            }

            @Override
            public boolean isReady() { return CompositeImage.frameOf(outer).isReady(); }
            private final CompositeImage outer;
        });
    }

    public void setIndex(byte value) {
        // getMode reads this value back as the color resolution.
        this.header.setColorResolution(value);
    }

    public void clear() {
        this.ensureOpen();

        // Owners of ChildLink children are not reset here, unlike removeChild and pruneChildren.
        this.children.clear();
		this.frame = null;
    }

    @Override
    public void setSmooth(boolean depth) {
		// Requires a current frame.
		this.frame.setSmooth(depth);
    }

    public byte getMode() {
        return this.header.getColorResolution();
    }

    @Override
    public void setMode(int factor) {
        this.ensureOpen();

        // Set after the global palette is first replaced, so frames that share it brighten it once
        // rather than once per frame.
        boolean assigned = false;
        int imageNumber = 0;
        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                try
                {
                    int[] colors;

                    if (frame.getPalette() != null)
                    {
                        colors = frame.getPalette().getColors();
                    }
                    else
                    {
                        colors = this.getPalette().getColors();
                    }

                    // Brightness is applied to palette entries only; pixel indices stay as they
                    // are.
                    PixelOps.applyBrightness(colors, factor);

                    if (frame.getPalette() != null)
                    {
                        frame.setPalette(new IntColors(colors));
                    }
                    else if (!assigned)
                    {
                        this.setPalette(new IntColors(colors));
						assigned = true;
                    }
                    imageNumber++;
                }
                catch (RuntimeException ex)
                {
                    throw new ProcessingError(StringHelper.concatAll(Messages.text(""), IntegerHelper.toString(imageNumber)), ex);
                }
            }
        }
    }

    public void insertChild(int index, Chunk child) {
        this.ensureOpen();

        if (child == null)
        {
            throw new NullArgumentException("");
        }

        ChildLink existing;
		// Only a ChildLink owned by a different image is rejected; an unowned one or one already
		// owned here is accepted.
		if ((existing = VariantConverter.castTo(child, ChildLink.class)) != null && existing.getOwner() != null && existing.getOwner() != this)
        {
            throw new ArgumentOutOfRangeException2("", (ErrorText.get("")));
        }

        // The owner is set only after the insert succeeds, so a failed insert leaves the child's
        // owner unchanged.
        this.children.insertItem(index, child);

        if (existing != null)
        {
            existing.setOwner(this);
        }
    }

    @Override
    public void dispose4() {
        // Every Disposable child is disposed before the list is cleared, then base cleanup runs
        // last.
        for (Chunk child : this.children)
        {
            Disposable disposable;
			if ((disposable = VariantConverter.castTo(child, Disposable.class)) != null)
            {
                disposable.dispose();
            }
        }

        this.children.clear();
		this.frame = null;
        super.dispose4();
    }

    public void scaleTo(int width, int height, int alpha) {
        this.ensureOpen();

        // Scale factors compare the requested size with the header size, e.g. 200 to 100 wide
        // gives 0.5.
        double wf = VariantConverter.toDouble(width, 9) / this.getWidth();
        double hf = VariantConverter.toDouble(height, 9) / this.getHeight();

        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                // Each frame keeps its share of the image: with factor 0.5 a 60-column frame is
                // asked for 30.5 before conversion, the added 0.5 moving the value toward the
                // nearest whole number.
                frame.setPixel(VariantConverter.toInt((wf * frame.getColumns() + 0.5), 14), VariantConverter.toInt((hf * frame.getRowStride() + 0.5), 14), alpha);
            }
        }

        this.header.setWidth(VariantConverter.toUnsignedShortAsInt(width, 9));
        this.header.setHeight(VariantConverter.toUnsignedShortAsInt(height, 9));
    }

    @Override
    public void writeTo(SeekableStream output) {
        this.ensureOpen();

        // The header and palette go through the offset wrapper, and it is disposed in the finally
        // block even when a write fails.
        OffsetStream stream = new OffsetStream(output);
        try
        {
			this.header.writeTo(stream);
			// The global palette follows the header directly; with no palette nothing is written
			// here.
			if (this.getPalette() != null)
			{
				ByteUtils2.writeColors(stream, this.getPalette());
            }
			for (Chunk child : this.children)
			{
				// Children write to the wrapped stream, in list order.
				child.writeTo(stream.getStream());
            }
			if (this.trailing)
			{
				// trailer byte
				stream.writeByte((byte)  59);
            }
			stream.setPosition(stream.getPosition());
        }
        finally {
            if (stream != null) stream.dispose();
        }
    }

    @Override
    public int getWidth() {
        return VariantConverter.toInt(this.header.getWidth(), 8);
    }

    public void setDepth(byte index) {
        this.header.setBackgroundIndex(index);
    }

    public Chunk[] getChildren() {
        // flush and isValid iterate over this array rather than the list itself.
        return this.children.toArray(new Chunk[]{});
    }

    @Override
    public void setPaletteChecked(Palette oldPalette, Palette newPalette) {
        // Accepts null or a power of two from 2 to 256; any other size, such as 3 or 512, is
        // rejected before the base call.
        if (newPalette != null && newPalette.getSize() != 2 && newPalette.getSize() != 4 && newPalette.getSize() != 8 && newPalette.getSize() != 16 && newPalette.getSize() != 32 && newPalette.getSize() != 64 && newPalette.getSize() != 128 && newPalette.getSize() != 256)
        {
            throw new InvalidStateException(Messages.text(""));
        }
        super.setPaletteChecked(oldPalette, newPalette);
    }

    /**
     * Same ownership rules as insertChild; the child is placed last, so it is written after the
     * existing children.
     */
    public void addChild(Chunk child) {
        this.ensureOpen();

        if (child == null)
        {
            throw new NullArgumentException("");
        }

        ChildLink existing;
		if ((existing = VariantConverter.castTo(child, ChildLink.class)) != null && existing.getOwner() != null && existing.getOwner() != this)
        {
            throw new ArgumentOutOfRangeException2("", (ErrorText.get("")));
        }

        this.children.addItem(child);
        if (existing != null)
        {
            existing.setOwner(this);
        }
    }

    @Override
    public void setClip(Rect value) {
        this.ensureOpen();

        // An empty rectangle, or one with a negative origin or size, is rejected.
        if (value.isEmpty() || value.getX() < 0 || value.getY() < 0 || value.getWidth() < 0 || value.getHeight() < 0)
        {
            throw new ArgumentException2(Messages.text(""), ErrorText.get(""));
        }

        // The clip must lie inside the image bounds.
        if (!getBounds().containsRect(value.Clone()))
        {
            throw new ArgumentException2(Messages.text(""), ErrorText.get(""));
        }

        int frameNumber = 0;
        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                try
                {
                    // Frames clipped before a failure stay clipped; frameNumber tells which frame
                    // failed.
                    frame.setClip(value.Clone());
                    frameNumber++;
                }
                catch (RuntimeException ex)
                {
                    throw new ProcessingError(StringHelper.concatAll(Messages.text(""), IntegerHelper.toString(frameNumber)), ex);
                }
            }
        }

        // The header takes the clip's size; the clip's origin is not recorded there.
        this.header.setWidth(VariantConverter.toUnsignedShortAsInt(value.getWidth(), 9));
        this.header.setHeight(VariantConverter.toUnsignedShortAsInt(value.getHeight(), 9));
    }

    @Override
    public void setPaletteIndex(int value) {
        // Stores the palette position of the given color as the background index; with no palette
        // nothing changes.
        if (this.getPalette() != null)
        {
            this.header.setBackgroundIndex(VariantConverter.toByteChecked(this.getPalette().getIndex(value), 9));
        }
    }

    public void setDithering(boolean value) {
        this.header.setSortFlag(value);
    }

    public void setMode(byte value) {
        this.header.setPixelAspectRatio(value);
    }

    @Override
    public void reset() {
        this.ensureOpen();

        // Converts each palette to gray, using the same selection of the frame's palette or the
        // global one as clearState.
        int imageNumber = 0;
        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                try
                {
                    int[] colors;

                    if (frame.getPalette() != null)
                    {
                        colors = frame.getPalette().getColors();
                    }
                    else
                    {
                        colors = this.getPalette().getColors();
                    }

                    for (int i = 0; i < colors.length; i++)
                    {
                        int pixel = colors[i];
                        // Example: 0xFF0000FF weighs only blue, 0.0722 × 255 ≈ 18.4, and the
                        // converted value goes into each channel.
                        byte luma = VariantConverter.toByteChecked(0.2126 * ((pixel >> 16) & 0xff) + 0.7152 * ((pixel >> 8) & 0xff) + 0.0722 * (pixel & 0xff), 14);
						// Masking with 0xff000000 keeps the alpha byte, and the three color bytes
						// are replaced.
						colors[i] = pixel & 0xff000000 | VariantConverter.toInt(luma, 6) << 16 | VariantConverter.toInt(luma, 6) << 8 | VariantConverter.toInt(luma, 6);
                    }

                    if (frame.getPalette() != null)
                    {
                        frame.setPalette(new IntColors(colors));
                    }
                    else
                    {
                        this.setPalette(new IntColors(colors));
                    }
                    imageNumber++;
                }
                catch (RuntimeException ex)
                {
                    throw new ProcessingError(StringHelper.concatAll(ErrorText.get(""), IntegerHelper.toString(imageNumber)), ex);
                }
            }
        }
    }

    @Override
    public int getHeight() {
        return VariantConverter.toInt(this.header.getHeight(), 8);
    }

    @Override
    public int getStride2() {
        // Returns 0 when there is no current frame instead of failing.
        int result = 0;
        if (this.frame != null)
        {
            result = this.frame.getStride2();
        }
        return result;
    }

    // Looks up each pixel's index in the old palette and takes the color at that index in the new one.
    private int[] remapColors(Palette oldPalette, Palette newPalette, int[] colors) {
        // Each input color first becomes its position in the old palette and then the color at
        // that position in the new one, so both palettes must share size and order, as the
        // contrast and gamma edits below give.
        byte[] indices = new byte[colors.length];
        int[] newColors = new int[colors.length];

        int index = -1;
        PaletteColorMapper mapper = new PaletteColorMapper(oldPalette);
        for (int color : colors)
        {
            indices[++index] = VariantConverter.toByteChecked(mapper.mapColor(color), 9);
        }

		for (index = 0; index < colors.length; index++)
        {
            newColors[index] = newPalette.getColors()[VariantConverter.toInt(indices[index], 6)];
        }

        return newColors;
    }

    @Override
    public void setSpacing(float amount) {
        this.ensureOpen();

        // As in setMode, the global palette and its pixels are replaced only for the first frame
        // that uses it.
        boolean assigned = false;
        int imageNumber = 0;
        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                try
                {
                    int[] colors;

                    Palette originalPalette;

                    // The rectangle spans the whole image size, not the frame's own size.
                    Rect clip = new Rect(0, 0, this.getWidth(), this.getHeight());
					// Pixels are read before the palette changes, so remapColors can find them in
					// the old palette.
					int[] pixels = frame.readAllSamples(clip.Clone());

                    if (frame.getPalette() != null)
                    {
                        originalPalette = frame.getPalette();
                    }
                    else
                    {
                        originalPalette = this.getPalette();
                    }

                    // Contrast changes palette entry values in place but keeps their order, which
                    // the remap relies on.
                    PixelOps.applyContrast(colors = originalPalette.getColors(), amount);

                    IntColors newPalette = new IntColors(colors);

                    if (frame.getPalette() != null)
                    {
                        frame.setPalette(newPalette);
                        int[] newPixels = remapColors(originalPalette, newPalette, pixels);
                        frame.storeSamples(clip.Clone(), newPixels);
                    }
                    else if (!assigned)
                    {
                        this.setPalette(newPalette);
						int[] newPixels = remapColors(originalPalette, newPalette, pixels);
						// For the global palette the remapped pixels are stored through the image
						// rather than the frame.
						storeSamples(clip.Clone(), newPixels);
						assigned = true;
                    }
                    imageNumber++;
                }
                catch (RuntimeException ex)
                {
                    throw new ProcessingError(StringHelper.concatAll(Messages.text(""), IntegerHelper.toString(imageNumber)), ex);
                }
            }
        }
    }

    public void setDithering2(boolean value) {
        this.header.setSortFlag(value);
    }

    public CompositeImage(ImageFrame frame, Palette globalPalette) {
        // Defaults: no dithering, zero index, depth and mode, and a trailer byte on write.
        this(frame, globalPalette, false, (byte) 0, (byte) 0, (byte) 0, true);
    }

    @Override
    public void setColorMatrix(float x, float s, float y) {
        this.ensureOpen();

        // Same flow as setSpacing, with a per-channel gamma in place of contrast.
        boolean assigned = false;
        int imageNumber = 0;
        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                try
                {
                    int[] colors;

                    Palette originalPalette;

                    Rect clip = new Rect(0, 0, this.getWidth(), this.getHeight());
					int[] pixels = frame.readAllSamples(clip.Clone());

                    if (frame.getPalette() != null)
                    {
                        originalPalette = frame.getPalette();
                    }
                    else
                    {
                        originalPalette = this.getPalette();
                    }

                    // The three arguments are passed in order to the gamma routine, one value per
                    // channel.
                    PixelOps.applyChannelGamma(colors = originalPalette.getColors(), x, s, y);

                    IntColors newPalette = new IntColors(colors);

                    if (frame.getPalette() != null)
                    {
                        frame.setPalette(newPalette);
                        int[] newPixels = remapColors(originalPalette, newPalette, pixels);
                        frame.storeSamples(clip.Clone(), newPixels);
                    }
                    else if (!assigned)
                    {
                        this.setPalette(newPalette);
						int[] newPixels = remapColors(originalPalette, newPalette, pixels);
						storeSamples(clip.Clone(), newPixels);
						assigned = true;
                    }
                    imageNumber++;
                }
                catch (RuntimeException ex)
                {
                    throw new ProcessingError(StringHelper.concatAll(ErrorText.get(""), IntegerHelper.toString(imageNumber)), ex);
                }
            }
        }
    }

    public CompositeImage(ImageFrame frame)  {
        // A null global palette makes the main constructor fall back to the default palette when
        // the frame has none of its own.
        this(frame, null);
    }

    public void removeChild(Chunk child) {
        this.ensureOpen();

        if (child == null)
        {
            throw new NullArgumentException("");
        }

        ChildLink childLink;
		// A ChildLink must be owned by this image, so an unowned one is rejected too; other chunk
		// kinds are removed without a check.
		if ((childLink = VariantConverter.castTo(child, ChildLink.class)) != null && childLink.getOwner() != this)
        {
            throw new ArgumentOutOfRangeException2("", (Messages.text("")));
        }

        this.children.removeItem(child);

        if (childLink != null)
        {
            childLink.setOwner(null);
        }

        // Removing the current frame leaves none, so calls that delegate to it need a new setFrame
        // first.
        if (this.frame == child)
        {
			this.frame = null;
        }
    }

    @Override
    public boolean hasSelectedColor() {
        // A palette entry whose value is 0 reads the same as no selected color.
        return this.getSelectedColor() != 0;
    }

    public byte getDepth2() {
        return this.header.getPixelAspectRatio();
    }

    @Override
    public void setByteValue(byte level) {
        this.ensureOpen();

        // Like clearState but with a caller-given threshold instead of one computed from the
        // palette.
        int imageNumber = 0;
        for (Chunk child : this.children)
        {
            ImageFrame frame;
			if ((frame = VariantConverter.castTo(child, ImageFrame.class)) != null)
            {
                try
                {
                    int[] colors;

                    if (frame.getPalette() != null)
                    {
                        colors = frame.getPalette().getColors();
                    }
                    else
                    {
                        colors = this.getPalette().getColors();
                    }

                    for (int i = 0; i < colors.length; i++)
                    {
                        int pixel = colors[i];
                        byte luma = VariantConverter.toByteChecked(0.2126 * ((pixel >> 16) & 0xff) + 0.7152 * ((pixel >> 8) & 0xff) + 0.0722 * (pixel & 0xff), 14);
                        // Example: luminance 128 with level 127 gives 255, and with level 128
                        // gives 0.
                        byte value = (VariantConverter.toInt(luma, 6) > VariantConverter.toInt(level, 6) ? (byte)  255 : (byte)  0);
						colors[i] = pixel & 0xff000000 | VariantConverter.toInt(value, 6) << 16 | VariantConverter.toInt(value, 6) << 8 | VariantConverter.toInt(value, 6);
                    }

                    if (frame.getPalette() != null)
                    {
                        frame.setPalette(new IntColors(colors));
                    }
                    else
                    {
                        this.setPalette(new IntColors(colors));
                    }
                    imageNumber++;
                }
                catch (RuntimeException ex)
                {
                    throw new ProcessingError(StringHelper.concatAll(ErrorText.get(""), IntegerHelper.toString(imageNumber)), ex);
                }
            }
        }
    }

    @Override
    public void setOpacity(float value) {
		// One value drives all three gamma channels equally.
		setColorMatrix(value, value, value);
    }
}
