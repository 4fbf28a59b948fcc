/*
 * Groups several PdfImageEncoder elements into one surface: a head element supplies size,
 * resolution and sample input and output, while clip, pixel, tolerance, flush and similar settings
 * go to every element. An element joins only when it has no owner or is already owned by this
 * composite. The head must already be owned here, so each constructor adds elements before it
 * picks the head. The removal methods refuse to take out the head or the last remaining element.
 * writeTo rewinds the target, writes a header and then encodes the elements in list order, marking
 * the last one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Composes a series of elements as one continuous stream.
 */
public final class CompositeElement extends BitmapSurface {
    /**
     * Element that size, resolution and sample calls delegate to; while it is null, getHead
     * throws.
     */
    private PdfImageEncoder head;
    private final List<PdfImageEncoder> items;
    /**
     * Passed to DecoderFactory.create in writeTo. Each constructor replaces the initial number
     * with the byte order from the first element's context.
     */
    private int resolution;

    public void validateRange(int index, int count) {
        ensureOpen();
        for (PdfImageEncoder current : this.items) {
        }
    }

    /**
     * Fills a fresh array, so loops over the result keep working if elements are added or removed
     * meanwhile.
     */
    public PdfImageEncoder[] getItems() {
        ensureOpen();
        PdfImageEncoder[] output = new PdfImageEncoder[this.items.size()];
        this.items.copyToTArray(output, 0);
        return output;
    }

    public CompositeElement(PdfImageEncoder[] imageElements) {
        this.items = new List<PdfImageEncoder>();
        this.resolution = 18761;
        if (imageElements == null) {
            throw new NullArgumentException(MessageDecoder.decode(""));
        }
        // With an empty array nothing is added and no head is set, so later getHead calls throw.
        if (imageElements.length > 0) {
            addRange(imageElements);
            // Runs after addRange because setHead accepts only an element whose owner is already
            // this composite.
            setHead(imageElements[0]);
            this.resolution = getHead().getContext().getByteOrder();
        }
        // The sink sends each call to the head element and passes a clone of each rectangle rather
        // than the caller's instance.
        setSink(new SampleSink() {
            @Override
            public boolean isReady() {
                return CompositeElement.headOf(CompositeElement.this).isReady();
            }

            @Override
            public void writeSamples(Rect structure, TextState info, CipherHandler cipher) {
                CompositeElement.ensureActive(CompositeElement.this);
                CompositeElement.headOf(CompositeElement.this).writeSamples(structure.Clone(), info, cipher);
            }

            @Override
            public TextState createInfo() {
                return CompositeElement.headOf(CompositeElement.this).createInfo();
            }

            @Override
            public void readInto(Rect bounds, LayoutOptions sink) {
                CompositeElement.ensureActiveOf(CompositeElement.this);
                CompositeElement.this.getHead().readInto(bounds.Clone(), sink);
            }
        });
    }

    public static PdfImageEncoder headOf(CompositeElement obj) {
        return obj.head;
    }

    @Override
    public final boolean isReady() {
        // Works on a snapshot and stops at the first element that is not ready, and an empty
        // composite counts as ready. For example, with results true, false, true the loop stops at
        // the second element and returns false.
        PdfImageEncoder[] elements = getItems();
        boolean result = true;
        int index = 0;
        while (index < elements.length) {
            result = elements[index].isReady();
            if (!result) {
                break;
            }
            index++;
        }
        return result;
    }

    /**
     * Unlike setMode, which reaches only the head, this sets the mode on every element.
     */
    public void applyFlags(int value) {
        for (PdfImageEncoder item : getItems()) {
            item.setMode(value);
        }
    }

    @Override
    public int getHeight() {
        ensureOpen();
        return getHead().getHeight();
    }

    public static void ensureActive(CompositeElement obj) {
        obj.ensureOpen();
    }

    @Override
    public final void flush() {
        for (PdfImageEncoder result : getItems()) {
            result.flush();
        }
    }

    public void addElement(PdfImageEncoder itemToAdd) {
        ensureOpen();
        // An element owned by another composite is refused. An accepted element has its owner set
        // to this composite before it is listed.
        if (itemToAdd.getOwner() == null || itemToAdd.getOwner() == this) {
            itemToAdd.setOwner(this);
            this.items.addItem(itemToAdd);
            return;
        }
        throw new InvalidStateException(ExceptionMessages.getMessage(""));
    }

    public EntryList getLayoutResult() {
        return this.head.getListener();
    }

    public void positionItems(int xOffset, int yOffset, int flags) {
        // Offsets are turned into fractions of the head's size. For example, an xOffset of 50 on a
        // width of 200 gives 0.25. The division is done in floating point, so a zero size yields
        // infinity or NaN rather than an exception.
        double xDiff = VariantConverter.toDouble(xOffset, 9) / ((double) getWidth());
        double yDiff = VariantConverter.toDouble(yOffset, 9) / ((double) getHeight());
        for (PdfImageEncoder item : this.items) {
            PdfImageEncoder pdfImageEncoder = item;
            // Scales the fraction by each element's own size and adds 0.5 before conversion. For
            // example, an element width of 100 gives 100 × 0.25 + 0.5 = 25.5.
            int xPos = VariantConverter.toInt((((double) pdfImageEncoder.getWidth()) * xDiff) + 0.5d, 14);
            item.setPixel(xPos, VariantConverter.toInt((((double) pdfImageEncoder.getHeight()) * yDiff) + 0.5d, 14), flags);
        }
    }

    public void setLayoutResult(EntryList value) {
        this.head.setListener(value);
    }

    @Override
    public void setClipInsets(int parentWidth, int parentHeight, int originX, int originY) {
        ensureOpen();
        int index = 0;
        // On a failure the remaining elements are skipped and the error names the failing index,
        // while elements before it keep the new insets.
        while (index < this.items.size()) {
            try {
                this.items.get_Item(index).setClipInsets(parentWidth, parentHeight, originX, originY);
                index++;
            } catch (RuntimeException ex) {
                throw new InvalidStateException(StringHelper.concatAll(MessageDecoder.decode(""), IntParser.toString(index)), ex);
            }
        }
    }

    public static void ensureActiveOf(CompositeElement obj) {
        obj.ensureOpen();
    }

    public void appendItems(CompositeElement other) {
        // The size is read once, so appending a composite to itself copies only the elements
        // present at the start. Null entries are skipped, and each copy goes through addElement's
        // owner check.
        int size = other.items.size();
        int index = 0;
        while (true) {
            int index2 = index;
            if (index2 >= size) {
                return;
            }
            PdfImageEncoder element = other.items.get_Item(index2);
            if (element != null) {
                addElement(PdfImageEncoder.copy(element));
            }
            index = index2 + 1;
        }
    }

    @Override
    public int getWidth() {
        ensureOpen();
        return getHead().getWidth();
    }

    public void validateItems(int startIndex, int length) {
        ensureOpen();
        for (PdfImageEncoder current : this.items) {
        }
    }

    public PdfImageEncoder removeElementAt(int index) {
        ensureOpen();
        // The index must be between 0 and size minus one.
        if (index < 0 || index >= this.items.size()) {
            throw new ArgumentException2(ExceptionMessages.getMessage(""));
        }
        PdfImageEncoder element = this.items.get_Item(index);
        // The head can't be removed, and neither can the only remaining element.
        if (getHead() == element) {
            throw new InvalidStateException(ExceptionMessages.getMessage(""));
        } else if (this.items.size() > 1) {
            this.items.removeAt(index);
            return element;
        } else {
            throw new InvalidStateException(MessageDecoder.decode(""));
        }
    }

    @Override
    public void writeRow(Rect structure, int[] samples) {
        ensureOpen();
        getHead().storeSamples(structure.Clone(), samples);
    }

    public CompositeElement(PdfImageEncoder element) {
        this.items = new List<PdfImageEncoder>();
        this.resolution = 18761;
        if (element == null) {
            throw new NullArgumentException(MessageDecoder.decode(""));
        }
        // Added before setHead because setHead needs the owner to be this composite already.
        addElement(element);
        this.resolution = element.getContext().getByteOrder();
        setHead(element);
        setSink(new SampleSink() {
            @Override
            public boolean isReady() {
                return CompositeElement.headOf(CompositeElement.this).isReady();
            }

            @Override
            public void writeSamples(Rect structure, TextState info, CipherHandler cipher) {
                CompositeElement.ensureActive(CompositeElement.this);
                CompositeElement.headOf(CompositeElement.this).writeSamples(structure.Clone(), info, cipher);
            }

            @Override
            public TextState createInfo() {
                return CompositeElement.headOf(CompositeElement.this).createInfo();
            }

            @Override
            public void readInto(Rect bounds, LayoutOptions sink) {
                CompositeElement.ensureActiveOf(CompositeElement.this);
                CompositeElement.this.getHead().readInto(bounds.Clone(), sink);
            }
        });
    }

    @Override
    public void setRatio(double value) {
        if (getHead().getContext().getXResolution() == null) {
            setOffset(super.getResolution(), value);
        } else {
            setOffset(getHead().getContext().getXResolution().doubleValue(), value);
        }
    }

    @Override
    public ImageEncodingSettings getLegacyBuffer() {
        return this.head.getLegacyBuffer();
    }

    /**
     * Null clears the head, after which getHead throws. A non-null element must already be owned
     * by this composite, for example by having been added through addElement.
     */
    public void setHead(PdfImageEncoder itemToSet) {
        ensureOpen();
        if (itemToSet == null) {
            this.head = itemToSet;
            return;
        }
        if (itemToSet.getOwner() == this) {
            this.head = itemToSet;
            return;
        }
        throw new InvalidStateException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void setMode(int value) {
        // Only the head gets the mode; applyFlags reaches all elements.
        getHead().setMode(value);
    }

    public void removeElement(PdfImageEncoder itemToRemove) {
        ensureOpen();
        if (itemToRemove == null) {
            throw new NullArgumentException(MessageDecoder.decode(""));
        }
        // An element owned elsewhere is rejected as out of range. For an owned one, the head and
        // last-element rules of removeElementAt apply.
        if (itemToRemove.getOwner() == this) {
            if (getHead() == itemToRemove) {
                throw new InvalidStateException(ExceptionMessages.getMessage(""));
            } else if (this.items.size() > 1) {
                this.items.removeItem(itemToRemove);
            } else {
                throw new InvalidStateException(MessageDecoder.decode(""));
            }
        } else {
            throw new ArgumentOutOfRangeException2(ExceptionMessages.getMessage(""), MessageDecoder.decode(""));
        }
    }

    @Override
    public int getBytesPerPixel() {
        ensureOpen();
        return getHead().getBytesPerPixel();
    }

    @Override
    public void setClip(Rect rect) {
        ensureOpen();
        // The rectangle must be non-empty with no negative origin or size. Each element then gets
        // its own clone, and a failure reports the index reached.
        if ((!rect.isEmpty()) && rect.getX() >= 0 && rect.getY() >= 0 && rect.getWidth() >= 0 && rect.getHeight() >= 0) {
            int i = 0;
            while (i < this.items.size()) {
                try {
                    this.items.get_Item(i).setClip(rect.Clone());
                    i++;
                } catch (RuntimeException ex) {
                    throw new InvalidStateException(StringHelper.concatAll(ExceptionMessages.getMessage(""), IntParser.toString(i)), ex);
                }
            }
            return;
        }
        throw new ArgumentException2(ExceptionMessages.getMessage(""), MessageDecoder.decode(""));
    }

    @Override
    public void writeTo(SeekableStream output) {
        ensureOpen();
        // The stream is built from the output and the current resolution, which setResolution can
        // change beforehand.
        doLayout(DecoderFactory.create(output, this.resolution));
    }

    @Override
    public void setPixel(int xOffset, int yOffset, int value) {
        ensureOpen();
        // The same offsets go to every element unscaled, whereas positionItems scales them per
        // element.
        for (PdfImageEncoder current : this.items) {
            current.setPixel(xOffset, yOffset, value);
        }
    }

    public void setResolution(int value) {
        ensureOpen();
        this.resolution = value;
    }

    private void doLayout(BinaryDataStream stream) {
        ensureOpen();
        // Rewinds to the start so the header is written at offset zero even if the output was used
        // before.
        stream.getStream().seek(0L, 0);
        NameKeyFactory.writeHeader(stream);
        int index = 0;
        while (true) {
            int index2 = index;
            if (index2 < this.items.size()) {
                PdfImageEncoder element = this.items.get_Item(index2);
                PdfImageEncoder current = this.items.get_Item(index2);
                // The third argument is true only for the last element; with three elements, only
                // index 2 gets true. element and current are the same entry.
                PdfImageEncoder.encodeImage(element, stream, index2 == this.items.size() - 1, current.getContext(), current.getListener());
                index = index2 + 1;
            } else {
                return;
            }
        }
    }

    public void insertElement(int index, PdfImageEncoder itemToInsert) {
        ensureOpen();
        if (itemToInsert == null) {
            throw new NullArgumentException(MessageDecoder.decode(""));
        }
        if (itemToInsert.getOwner() == this || itemToInsert.getOwner() == null) {
            // Valid indexes run from 0 to size minus one, so inserting at the end is refused and
            // addElement has to be used for that.
            if (this.items.size() <= index || index < 0) {
                throw new ArgumentException2(MessageDecoder.decode(""));
            }
            this.items.insertItem(index, itemToInsert);
            return;
        }
        throw new ArgumentException2(ExceptionMessages.getMessage(""));
    }

    @Override
    public void setLegacyBuffer(ImageEncodingSettings value) {
        int index = 0;
        while (true) {
            int index2 = index;
            if (index2 < this.items.size()) {
                this.items.get_Item(index2).setLegacyBuffer(value);
                index = index2 + 1;
            } else {
                return;
            }
        }
    }

    public int getResolution3() {
        ensureOpen();
        return this.resolution;
    }

    @Override
    public void setTolerance(float distance, boolean correction, int heap) {
        for (PdfImageEncoder item : getItems()) {
            item.setTolerance(distance, correction, heap);
        }
    }

    @Override
    public double getDpi() {
        // Reads the head's vertical resolution and falls back to the base value when the head's
        // context has none. getResolution does the same for the horizontal one.
        if (getHead().getContext().getYResolution() == null) {
            return super.getDpi();
        }
        return getHead().getContext().getYResolution().doubleValue();
    }

    public PdfImageEncoder getHead() {
        ensureOpen();
        if (this.head == null) {
            throw new InvalidStateException(ExceptionMessages.getMessage(""));
        }
        return this.head;
    }

    @Override
    public void setOffset(double value, double absolute) {
        // Writes value as the head's horizontal resolution and absolute as its vertical one.
        getHead().getContext().setXResolution(new PdfNumber2(Base64Codec.doubleToLong(Double.valueOf(value))));
        getHead().getContext().setYResolution(new PdfNumber2(Base64Codec.doubleToLong(Double.valueOf(absolute))));
    }

    @Override
    public void setAngle(double value) {
        // Mirror of setRatio: value becomes the horizontal resolution, and the vertical one is
        // kept or taken from the base class.
        if (getHead().getContext().getYResolution() == null) {
            setOffset(value, super.getDpi());
        } else {
            setOffset(value, getHead().getContext().getYResolution().doubleValue());
        }
    }

    @Override
    public void dispose4() {
        // Disposes each element, then empties the list and clears the head before the base
        // cleanup, so no element stays reachable through this composite.
        ensureOpen();
        for (PdfImageEncoder current : this.items) {
            current.dispose();
        }
        this.items.clear();
        this.head = null;
        super.dispose4();
    }

    @Override
    public double getResolution() {
        if (getHead().getContext().getXResolution() == null) {
            return super.getResolution();
        }
        return getHead().getContext().getXResolution().doubleValue();
    }

    public void addRange(PdfImageEncoder[] imageElements) {
        ensureOpen();
        if (imageElements == null) {
            throw new NullArgumentException(MessageDecoder.decode(""));
        }
        int index = 0;
        // Checks every entry before changing any owner, so a null or foreign-owned entry makes the
        // call fail with nothing added.
        while (index < imageElements.length) {
            if (imageElements[index] == null) {
                throw new NullArgumentException(ExceptionMessages.getMessage(""));
            } else if (imageElements[index].getOwner() == this || imageElements[index].getOwner() == null) {
                index++;
            } else {
                throw new ArgumentException2(MessageDecoder.decode(""));
            }
        }
        for (PdfImageEncoder current : imageElements) {
            current.setOwner(this);
        }
        this.items.addRange(ArrayUtil.toList(imageElements));
    }
}
