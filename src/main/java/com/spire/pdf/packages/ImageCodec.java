/*
 * Wraps one javax.imageio reader and/or writer under a format Guid and a TypeCode kind, and
 * converts between ImageFrame objects and IIOImage. The static factories pick the codec:
 * openStream checks the stream header and then asks ImageIO, while forKind and writerForGuid try
 * the built-in reader and writer classes first and then ImageIO, matched by the MIME types in
 * lazily cached format tables. An instance is stateful: setInput must attach the stream before any
 * read or write, frameIndex steps through frames on read, and sequenceStarted gates the
 * appendFrame/endSequence multi-frame protocol. Static tables tie eight format Guids to kinds, but
 * newReader and newWriter build classes for only six of them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

/**
 * Instances come from the static factories, not from outside code. A read codec gets its reader
 * from openStream or forKind, and a write codec gets its writer from writerForGuid. dispose
 * releases whichever of the two is set.
 */
public class ImageCodec implements Disposable {
    /**
     * Set through setReader, which also derives typeCode from the reader provider's MIME types.
     */
    private ImageReader reader = null;
    private ImageWriter writer = null;
    /**
     * The same object goes to the reader as input and to the writer as output. readImage,
     * getMetadataAt and writeImage refuse to run while it is null.
     */
    private Object input = null;

    /**
     * IIOImage accepts only a BufferedImage as its main image, so any other Image type is
     * rejected. A null extraImages array leaves the thumbnail list null rather than empty.
     */
    private IIOImage buildIioImage(java.awt.Image image, java.awt.Image[] extraImages, IIOMetadata metadata) {
        IIOImage result;
        ArrayList thumbnails = null;
        if (extraImages != null) {
            thumbnails = new ArrayList(extraImages.length);
            for (int i = 0; i < extraImages.length; i++) {
                thumbnails.add(extraImages[i]);
            }
        }
        if (image instanceof BufferedImage) {
            result = new IIOImage((BufferedImage) image, thumbnails, metadata);
            return result;
        }
        throw new UnsupportedFeatureException(LabelCatalog.label(""));
    }

    /**
     * This is the last fallback for resolution, used when neither the image properties nor
     * ResolutionReader give a value. It looks up dpiTable by the kind's string form and multiplies
     * each dimension by the entry's scale. For example, an entry with width and height 96 and
     * scale 0.254 gives 24.384 on both axes. An unknown kind gives {0, 0}.
     */
    private float[] getResolution() {
        ImageDimensions dims;
        // A one-slot array acts as the out parameter that tryGetValue fills.
        ImageDimensions[] dimsHolder = new ImageDimensions[]{null};
        dpiTable.tryGetValue(getTypeCode().toString(), dimsHolder);
        dims = dimsHolder[0];
        if (dims == null) {
            return new float[]{0.0f, 0.0f};
        }
        float[] result = new float[2];
        result[0] = dims.width * dims.scale;
        result[1] = dims.height * dims.scale;
        return result;
    }

    /**
     * Starts at 0. readCurrentFrame reads this index and readNextImage advances it first. The
     * first readNextImage call therefore returns frame 1; call readCurrentFrame to get frame 0.
     */
    private int frameIndex;

    /**
     * Returns null once the index passes the last image, because readImage returns null there.
     */
    public ImageFrame readNextImage() {
        frameIndex++;
        return readCurrentFrame();
    }

    /**
     * Goes through guidForKind, so a null or unmapped kind becomes Guid.EMPTY. writerForGuid then
     * fails on it with UnsupportedFeatureException.
     */
    public static ImageCodec writerForKind(TypeCode kind) {
        return writerForGuid(guidForKind(kind).Clone());
    }

    /**
     * Returns null for guidTwo, guidThree and any unknown Guid. Callers such as newWriterCodec and
     * buildFormatInfo treat null as "no built-in writer" and fall back to ImageIO or skip the
     * format.
     */
    private static ImageWriter newWriter(Guid guid) {
        if (bmpGuid.equals(guid)) {
            return new BmpWriter(null);
        }
        if (pngGuid.equals(guid)) {
            return new PngWriter(null);
        }
        if (jpegGuid.equals(guid)) {
            return new PdfImageWriter(null);
        }
        if (gifGuid.equals(guid)) {
            return new GifWriter(null);
        }
        if (tiffGuid.equals(guid)) {
            return new TiffWriter(null);
        }
        if (icoGuid.equals(guid)) {
            return new IcoImageWriter(null);
        }
        return null;
    }

    /**
     * Passing true to getNumImages lets the reader scan the whole stream to count frames, which
     * can be slow on large multi-frame files. An index past the end gives false, so readImage
     * returns null.
     */
    private boolean hasImageAt(int i) {
        try {
            if (i < getReader().getNumImages(true)) {
                return true;
            }
            return false;
        } catch (IOException exc) {
            throw new FileOperationException(exc.getMessage(), exc);
        }
    }

    public ImageReader getReader() {
        return reader;
    }

    /**
     * Checks the same eight kinds that guidForKind maps. Only KindFifteen (gifGuid) gives
     * alternate and only KindTwo (icoGuid) gives other; every other kind, a null kind and an
     * unmatched kind give none.
     */
    private CompressionType2 compressionType() {
        if (getTypeCode() == null) {
            return CompressionType2.none();
        }
        if (getTypeCode().getValue().equals(TypeCode.getKindSecond().getValue().Clone())) {
            return CompressionType2.none();
        }
        if (getTypeCode().getValue().equals(TypeCode.getKindTwelve().getValue().Clone())) {
            return CompressionType2.none();
        }
        if (getTypeCode().getValue().equals(TypeCode.getKindFifteen().getValue().Clone())) {
            return CompressionType2.alternate();
        }
        if (getTypeCode().getValue().equals(TypeCode.getKindEleven().getValue().Clone())) {
            return CompressionType2.none();
        }
        if (getTypeCode().getValue().equals(TypeCode.getDefaultKind().getValue().Clone())) {
            return CompressionType2.none();
        }
        if (getTypeCode().getValue().equals(TypeCode.getQuaternaryKind().getValue().Clone())) {
            return CompressionType2.none();
        }
        if (getTypeCode().getValue().equals(TypeCode.getSecondaryKind().getValue().Clone())) {
            return CompressionType2.none();
        }
        if (getTypeCode().getValue().equals(TypeCode.getKindTwo().getValue().Clone())) {
            return CompressionType2.other();
        }
        return CompressionType2.none();
    }

    /**
     * Static, built on first use and never rebuilt, so formats registered with ImageIO after the
     * first call are not picked up.
     */
    private static HashMap writerFormatCache = null;

    /**
     * Built-in formats go in first, keyed by Guid from guidByName through buildFormatInfo with
     * isForReader false. An entry whose alternate name stays null is dropped. ImageWriterScanner's
     * registry then adds only the Guids not yet present, so a built-in entry always wins over an
     * ImageIO one with the same Guid.
     */
    public static HashMap writerFormats() {
        if (writerFormatCache == null) {
            HashMap formats = new HashMap(10);
            for (KeyValuePair kv : guidByName) {
                Guid guid;
                ResourceEntry pair;
                if ((pair = buildFormatInfo((Guid) (guid = (Guid) kv.getValue()), (String) kv.getKey(), false)) != null && pair.getAlternateName() != null) {
                    formats.put(guid.Clone(), pair);
                }
            }
            HashMap formatsExt;
            for (Object guid : (formatsExt = new ImageWriterScanner().buildRegistry()).keySet()) {
                Guid guid2 = (Guid) guid;
                if (!formats.containsKey(guid2.clone())) {
                    formats.put(guid2.Clone(), formatsExt.get(guid2));
                }
            }
            writerFormatCache = formats;
        }
        return writerFormatCache;
    }

    // Picks the built-in format from the stream's leading magic bytes
    private static ImageCodec detectByHeader(ImageInputStream stream) {
        try {
            Guid guid;
            byte[] b = new byte[8];
            // Mark and reset put the stream back at its start, so the chosen reader later sees the
            // header bytes too.
            stream.mark();
            // A stream shorter than eight bytes makes readFully throw. That is caught below, null
            // is returned, and openStream falls back to ImageIO's own reader lookup.
            stream.readFully(b);
            stream.reset();
            if (b[0] == 66 && b[1] == 77) {
                guid = bmpGuid.Clone();
            } else if (b[0] == -119 && b[1] == 80 && b[2] == 78 && b[3] == 71 && b[4] == 13 && b[5] == 10 && b[6] == 26 && b[7] == 10) {
                guid = pngGuid.Clone();
            } else if (b[0] == -1 && b[1] == -40) {
                guid = jpegGuid.Clone();
            } else if (b[0] == 71 && b[1] == 73 && b[2] == 70 && b[3] == 56 && (b[4] == 55 || b[4] == 57) && b[5] == 97) {
                guid = gifGuid.Clone();
            } else if (b[0] == 73 && b[1] == 73 && b[2] == 42 && b[3] == 0 || b[0] == 77 && b[1] == 77 && b[2] == 0 && b[3] == 42) {
                guid = tiffGuid.Clone();
            } else if (b[0] == 0 && b[1] == 0 && b[3] == 0 && (b[2] == 1 || b[2] == 2) && b[4] > 0) {
                guid = icoGuid.Clone();
            } else {
                // No known signature matched. Returning null sends openStream on to ImageIO.
                return null;
            }
            return readerForGuid(guid);
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Tries a built-in writer first. Next it asks ImageIO for a writer by the MIME types of
     * writerInfo, which falls back to the png entry for a Guid not in the table. Any exception in
     * that lookup is swallowed. Only when both attempts give nothing does it throw
     * UnsupportedFeatureException, naming the kind, or the raw Guid when the Guid maps to no kind.
     */
    public static ImageCodec writerForGuid(Guid guid) {
        ImageCodec result;
        if ((result = newWriterCodec(guid)) == null) {
            try {
                ResourceEntry info;
                result = writerFromIterator(ImageIO.getImageWritersByMIMEType((info = writerInfo(guid.Clone())).getMimeTypes()));
            } catch (Exception e) {
            }
            if (result == null) {
                TypeCode kind;
                String kindName;
                if ((kind = kindForGuid(guid.Clone())) != null) {
                    kindName = kind.toString();
                } else {
                    kindName = guid.toString();
                }
                String strMessage = TextCatalog.text("");
                throw new UnsupportedFeatureException(StringHelper.format(strMessage, kindName));
            }
        }
        return result;
    }

    /**
     * The order matters: setReader first derives typeCode from the provider's MIME types, and the
     * following assignment overwrites it with the kind tied directly to the Guid. Swapping the two
     * lines would let the MIME lookup decide.
     */
    private static ImageCodec readerForGuid(Guid guid) {
        ImageReader reader;
        if ((reader = newReader(guid)) != null) {
            ImageCodec codec = new ImageCodec();
            codec.setReader(reader);
            codec.typeCode = kindForGuid(guid);
            return codec;
        }
        return null;
    }

    /**
     * A null argument only clears the stored input; the reader and writer keep whatever they were
     * last given. Both the reader and the writer receive the same object, so a codec that holds
     * both reads from and writes to it.
     */
    public void setInput(Object o) {
        input = o;
        if (o == null) {
            return;
        }
        if (getReader() != null) {
            getReader().setInput(o);
        }
        if (getWriter() != null) {
            getWriter().setOutput(o);
        }
    }

    /**
     * Takes only the first writer the iterator yields and ignores the rest. An empty iterator
     * gives null, so the caller chooses the error.
     */
    private static ImageCodec writerFromIterator(Iterator i) {
        if (!i.hasNext()) {
            return null;
        }
        ImageCodec wrapper = new ImageCodec();
        wrapper.setWriter((ImageWriter) i.next());
        return wrapper;
    }

    /**
     * Null until a reader, writer or factory sets it. compressionType treats null as none.
     */
    private TypeCode typeCode = null;

    /** Writes the frame with the writer's default parameters. */
    public void writeFrame(ImageFrame frame) {
        writeFrame(frame, null);
    }

    /**
     * With a null p, the writer's default write path is used. Otherwise p controls the write; see
     * writeImage.
     */
    public void writeFrame(ImageFrame frame, ImageWriteParam p) {
        try {
            IIOImage iioImage = toIioImage(frame);
            writeImage(iioImage, p);
            return;
        } catch (IOException ex) {
            throw new FileOperationException(ex.getMessage(), ex);
        }
    }

    public ImageWriter getWriter() {
        return writer;
    }

    /**
     * When the writer supports sequences, all frames are written in order inside one prepare/end
     * pair. Otherwise only the first frame is written and the rest are dropped. An empty list
     * would fail at get(0), which is why writeSequence checks for emptiness before calling this.
     */
    private void writeAll(IndexedList imgs) {
        try {
            if (getWriter().canWriteSequence()) {
                getWriter().prepareWriteSequence(null);
                for (int i = 0; i < imgs.size(); i++) {
                    IIOImage img = toIioImage(imgs.get(i));
                    getWriter().writeToSequence(img, null);
                }
                getWriter().endWriteSequence();
                return;
            }
            writeSingle(imgs.get(0));
            return;
        } catch (IOException ex) {
            throw new FileOperationException(ex.getMessage(), ex);
        }
    }

    /**
     * Requires setInput first. The index is not range-checked here, so an index past the end
     * surfaces as whatever the reader throws, wrapped in FileOperationException when it is an
     * IOException.
     */
    private IIOMetadata getMetadataAt(int index) {
        if (getInput() == null) {
            throw new RuntimeException(LabelCatalog.label(""));
        }
        try {
            IIOMetadata result = getReader().getImageMetadata(index);
            return result;
        } catch (IOException exc) {
            throw new FileOperationException(exc.getMessage(), exc);
        }
    }

    /**
     * Set by the caller through setSequenceStarted before writeSequence. appendFrame and
     * endSequence require it. endSequence clears it, and so does writeSequence when the writer
     * cannot write sequences.
     */
    private boolean sequenceStarted = false;

    public void setSequenceStarted(boolean sequenceStarted) {
        this.sequenceStarted = sequenceStarted;
    }

    /**
     * Both fields are nulled after disposal, so a second dispose call does nothing. The stored
     * input is not cleared.
     */
    @Override
    public void dispose() {
        if (getReader() != null) {
            getReader().dispose();
            setReader(null);
        }
        if (getWriter() != null) {
            getWriter().dispose();
            setWriter(null);
        }
    }

    /**
     * Only valid between writeSequence (with the flag set) and endSequence. Without the flag it
     * throws InvalidStateException even when the writer is ready.
     */
    public void appendFrame(ImageFrame frame) {
        if (frame == null) {
            throw new NullArgumentException(TextCatalog.text(""));
        }
        if (sequenceStarted) {
            try {
                IIOImage img = toIioImage(frame);
                getWriter().writeToSequence(img, null);
                return;
            } catch (IOException ex) {
                throw new FileOperationException(ex.getMessage(), ex);
            }
        }
        throw new InvalidStateException(LabelCatalog.label(""));
    }

    /**
     * kindForMimeTypes consults readerFormats, so the first call here also builds the reader
     * format cache. A provider whose MIME types match no table entry leaves typeCode null.
     */
    public void setReader(ImageReader reader) {
        this.reader = reader;
        if (reader == null) {
            return;
        }
        if (reader.getOriginatingProvider() != null) {
            typeCode = kindForMimeTypes(reader.getOriginatingProvider().getMIMETypes());
        }
    }

    /**
     * Prepares the writer for a sequence but does not set sequenceStarted, so appendFrame and
     * endSequence still reject calls until setSequenceStarted(true).
     */
    public void prepareSequence() {
        try {
            getWriter().prepareWriteSequence(null);
            return;
        } catch (IOException ex) {
            throw new FileOperationException(ex.getMessage(), ex);
        }
    }

    /**
     * Assumes the frame's image is a BufferedImage whenever it carries properties. The copy shares
     * the original's raster and color model and only attaches the property table, so no pixels are
     * copied.
     */
    private IIOImage toIioImage(ImageFrame frame) {
        java.awt.Image[] images = frame.getFrames();
        java.awt.Image im = frame.getImage();
        if (frame.getProperties().size() > 0) {
            im = new BufferedImage(((BufferedImage) im).getColorModel(), ((BufferedImage) im).getRaster(), ((BufferedImage) im).isAlphaPremultiplied(), frame.getProperties());
        }
        return buildIioImage(im, images, frame.getMetadata());
    }

    /**
     * The inverse of kindForGuid over the same eight pairs. Kinds are compared by getValue(), not
     * by identity, and null or unmatched kinds give Guid.EMPTY.
     */
    public static Guid guidForKind(TypeCode kind) {
        if (kind == null) {
            return Guid.EMPTY;
        }
        if (kind.getValue().equals(TypeCode.getKindSecond().getValue().Clone())) {
            return bmpGuid;
        }
        if (kind.getValue().equals(TypeCode.getKindTwelve().getValue().Clone())) {
            return jpegGuid;
        }
        if (kind.getValue().equals(TypeCode.getKindFifteen().getValue().Clone())) {
            return gifGuid;
        }
        if (kind.getValue().equals(TypeCode.getKindEleven().getValue().Clone())) {
            return guidTwo;
        }
        if (kind.getValue().equals(TypeCode.getDefaultKind().getValue().Clone())) {
            return guidThree;
        }
        if (kind.getValue().equals(TypeCode.getQuaternaryKind().getValue().Clone())) {
            return tiffGuid;
        }
        if (kind.getValue().equals(TypeCode.getSecondaryKind().getValue().Clone())) {
            return pngGuid;
        }
        if (kind.getValue().equals(TypeCode.getKindTwo().getValue().Clone())) {
            return icoGuid;
        }
        return Guid.EMPTY;
    }

    public Object getInput() {
        return input;
    }

    /**
     * Builds one format table entry, but only for Guids where newReader or newWriter can build a
     * class. For any other Guid it returns null and the entry is left out. The reader or writer it
     * creates serves only as that test and is not kept.
     */
    private static ResourceEntry buildFormatInfo(Guid guid, String keyValue, boolean isForReader) {
        ResourceEntry info = new ResourceEntry();
        info.setGuid(guid.Clone());
        info.setMatrix(kindForGuid(guid.Clone()).getValue().Clone());
        info.setKey(keyValue);
        ImageReader r = null;
        ImageWriter w = null;
        if (isForReader) {
            r = newReader(guid.Clone());
        } else {
            w = newWriter(guid.Clone());
        }
        if (r != null || w != null) {
            // kindInfo has data for exactly the six Guids newReader and newWriter handle, so
            // reaching this branch means the lookup finds an entry.
            StringArrayGroup data = kindInfo.get(guid.Clone());
            // names[0] is the name for reader entries and names[1] for writer entries.
            info.setName(isForReader ? data.names[0] : data.names[1]);
            String[] strArr = data.aliases;
            int length = strArr.length;
            // Aliases are joined into one alternate name. The first alias gets a leading label;
            // each later alias is appended after a separator text. With aliases a and b this gives
            // label+a, then label+a+separator+b. With no aliases the name stays null, and the
            // format caches drop the entry.
            for (int i = 0; i < length; i++) {
                String alnm = strArr[i];
                if (info.getAlternateName() != null) {
                    info.setAltName((info.getAlternateName() + TextCatalog.text("")) + alnm);
                } else {
                    info.setAltName(LabelCatalog.label("") + alnm);
                }
            }
            // The base flags are then ORed with 2 for reader entries or 1 for writer entries. A
            // reader entry ends at 65542 and a writer entry at 65541.
            info.setFlags(65540);
            if (r != null) {
                info.setFlags(info.getFlags() | 2);
            } else {
                info.setFlags(info.getFlags() | 1);
            }
            // Both holders start with null values. selectSlots overwrites them for every kind
            // except null, which leaves them null.
            ByteArrayHolder2 h0 = new ByteArrayHolder2<>(null);
            ByteArrayHolder2 h1 = new ByteArrayHolder2<>(null);
            selectSlots(kindForGuid(guid), h0, h1);
            info.setBytesA((byte[][]) h0.value);
            info.setBytesB((byte[][]) h1.value);
            info.setValues(StringHelper.join("", data.values));
            info.setCount(data.count);
            return info;
        }
        return null;
    }

    /**
     * An unknown Guid falls back to the png writer entry instead of failing. writerForGuid relies
     * on this to still find an ImageIO writer.
     */
    public static ResourceEntry writerInfo(Guid fmt) {
        ResourceEntry result;
        if ((result = (ResourceEntry) writerFormats().get(fmt.Clone())) == null) {
            result = (ResourceEntry) writerFormats().get(pngGuid.Clone());
        }
        return result;
    }

    /**
     * Same lifetime as writerFormatCache: built once on first use. setReader and setWriter both
     * use it through kindForMimeTypes.
     */
    private static HashMap readerFormatCache = null;

    /**
     * Same build as writerFormats but with reader entries: built-ins from guidByName first, then
     * ImageReaderScanner entries only for Guids not yet present.
     */
    public static HashMap readerFormats() {
        if (readerFormatCache == null) {
            HashMap formats = new HashMap(10);
            for (KeyValuePair kv : guidByName) {
                Guid guid;
                ResourceEntry pair;
                if ((pair = buildFormatInfo((Guid) (guid = (Guid) kv.getValue()), (String) kv.getKey(), true)) != null && pair.getAlternateName() != null) {
                    formats.put(guid.Clone(), pair);
                }
            }
            HashMap formatsExt;
            for (Object guid : (formatsExt = new ImageReaderScanner().buildRegistry()).keySet()) {
                Guid guid2 = (Guid) guid;
                if (!formats.containsKey(guid2.clone())) {
                    formats.put(guid2.clone(), formatsExt.get(guid2));
                }
            }
            readerFormatCache = formats;
        }
        return readerFormatCache;
    }

    /**
     * Maps a format key string to its Guid. It is filled in the static block only after the Guid
     * fields exist.
     */
    private static final Dictionary<String, Guid> guidByName;

    public static Dictionary guidByNameTable() {
        return guidByName;
    }

    public TypeCode getTypeCode() {
        return typeCode;
    }

    /**
     * Takes the first reader ImageIO offers and discards the rest. An empty iterator gives null,
     * which openStream passes on to its caller.
     */
    private static ImageCodec readerFromIterator(Iterator i) {
        if (!i.hasNext()) {
            return null;
        }
        ImageCodec wrapper = new ImageCodec();
        wrapper.setReader((ImageReader) i.next());
        return wrapper;
    }

    /**
     * Tries a built-in reader first, then an ImageIO reader through newReaderCodec. Unlike
     * openStream, it throws UnsupportedFeatureException rather than returning null when neither is
     * found. Like all factories, it leaves the input unset.
     */
    public static ImageCodec forKind(TypeCode kind) {
        ImageCodec result;
        Guid guid;
        if ((result = readerForGuid(guid = guidForKind(kind).Clone())) == null) {
            result = newReaderCodec(guid);
        }
        return result;
    }

    /**
     * Same as writeFrame with a null param, using the writer's defaults.
     */
    public void writeSingle(ImageFrame frame) {
        try {
            IIOImage image = toIioImage(frame);
            writeImage(image, null);
            return;
        } catch (IOException ex) {
            throw new FileOperationException(ex.getMessage(), ex);
        }
    }

    /**
     * The kind is looked up in the reader format table, not the writer one, so a writer whose MIME
     * types appear only among writer formats leaves typeCode null.
     */
    public void setWriter(ImageWriter writer) {
        this.writer = writer;
        if (writer == null) {
            return;
        }
        if (writer.getOriginatingProvider() != null) {
            typeCode = kindForMimeTypes(writer.getOriginatingProvider().getMIMETypes());
        }
    }

    /**
     * Returns null rather than throwing when the index is past the last image. That null is what
     * ends reading in readCurrentFrame and readNextImage.
     */
    private java.awt.Image readImage(int index) {
        if (getInput() == null) {
            throw new RuntimeException(TextCatalog.text(""));
        }
        if (!hasImageAt(index)) {
            return null;
        }
        try {
            java.awt.Image bumpPool = getReader().read(index);
            return bumpPool;
        } catch (IOException exc) {
            throw new FileOperationException(exc.getMessage(), exc);
        }
    }

    /**
     * As in readerForGuid, typeCode is assigned after setWriter so the Guid's own kind overrides
     * the MIME-derived one.
     */
    private static ImageCodec newWriterCodec(Guid guid) {
        ImageWriter writer2;
        if ((writer2 = newWriter(guid)) != null) {
            ImageCodec codec = new ImageCodec();
            codec.setWriter(writer2);
            codec.typeCode = kindForGuid(guid);
            return codec;
        }
        return null;
    }

    /**
     * With a param, the three-argument write is used, and the image's own metadata is passed as
     * its first argument.
     */
    private void writeImage(IIOImage image, ImageWriteParam par) throws IOException {
        if (getInput() == null) {
            throw new RuntimeException(LabelCatalog.label(""));
        }
        if (par == null) {
            getWriter().write(image);
            return;
        }
        getWriter().write(image.getMetadata(), image, par);
    }

    /**
     * The flag is true only when the list is non-null and non-empty; a null or empty list writes
     * nothing and raises no error.
     */
    public void writeSequence(IndexedList imgs) {
        boolean zeroImages = imgs != null && imgs.size() != 0;
        if (zeroImages) {
            // In started mode, only the first frame is written here after preparing the sequence.
            // Later frames go through appendFrame, and endSequence closes the sequence.
            if (sequenceStarted) {
                if (getWriter().canWriteSequence()) {
                    try {
                        getWriter().prepareWriteSequence(null);
                        IIOImage img = toIioImage(imgs.get(0));
                        getWriter().writeToSequence(img, null);
                        return;
                    } catch (IOException ex) {
                        throw new FileOperationException(ex.getMessage(), ex);
                    }
                }
                // The writer cannot write sequences, so the flag is cleared and only the first
                // frame is written. A following appendFrame then throws InvalidStateException.
                setSequenceStarted(false);
                writeSingle(imgs.get(0));
                return;
            }
            writeAll(imgs);
        }
    }

    /**
     * Builds a frame from the image at frameIndex, with best-effort metadata and resolution.
     * Thumbnails are always null.
     */
    public ImageFrame readCurrentFrame() {
        java.awt.Image image;
        if ((image = readImage(frameIndex)) == null) {
            return null;
        }
        java.awt.Image[] thumbnails = null;
        IIOMetadata metadata = null;
        // A metadata failure that arrives as a RuntimeException is ignored, leaving the frame's
        // metadata null instead of losing the image.
        try {
            metadata = getMetadataAt(frameIndex);
        } catch (RuntimeException ex) {
        }
        float[] res;
        // Resolution comes first from the two image properties. If those are absent,
        // ResolutionReader reads the input, which must then be an ImageInputStream. If that gives
        // an empty array, dpiTable is used through getResolution.
        Object resXObj = ((BufferedImage) image).getProperty(TextCatalog.text(""));
        if (!resXObj.equals(java.awt.Image.UndefinedProperty)) {
            float resX = ((Float) resXObj).floatValue();
            float resY = ((Float) ((BufferedImage) image).getProperty(LabelCatalog.label(""))).floatValue();
            res = new float[]{resX, resY};
        } else {
            res = ResolutionReader.readResolution((ImageInputStream) getInput());
            if (res.length == 0) {
                res = getResolution();
            }
        }
        ImageFrame frame = new ImageFrame(image, thumbnails, getTypeCode(), res[0], res[1], compressionType());
        frame.setMetadata(metadata);
        Object bpp = ((BufferedImage) image).getProperty(TextCatalog.text(""));
        if (!bpp.equals(java.awt.Image.UndefinedProperty)) {
            int bppInt = ((Integer) bpp).intValue();
            // Only depths above 32 are recorded. A depth of 48 stores 2498570, and any other
            // larger depth, such as 64, stores 3424269. A depth of 32 or less adds no property.
            if (bppInt > 32) {
                bppInt = bppInt == 48 ? 2498570 : 3424269;
                frame.putProperty(LabelCatalog.label(""), bppInt);
            }
        }
        return frame;
    }

    /**
     * The finally block clears the flag even when endWriteSequence fails, so after any call in
     * started mode the codec is out of sequence mode. Calling it when not started throws
     * InvalidStateException.
     */
    public void endSequence() {
        if (sequenceStarted) {
            try {
                getWriter().endWriteSequence();
                return;
            } catch (IOException ex) {
                throw new FileOperationException(ex.getMessage(), ex);
            } finally {
                sequenceStarted = false;
            }
        }
        throw new InvalidStateException(LabelCatalog.label(""));
    }

    /**
     * Unlike writerInfo, an unknown Guid is not replaced by png. It throws
     * UnsupportedFeatureException naming the kind, or the raw Guid when no kind matches.
     */
    public static ResourceEntry readerInfo(Guid fmt) {
        ResourceEntry result;
        if ((result = (ResourceEntry) readerFormats().get(fmt.Clone())) == null) {
            TypeCode kind;
            String kindName;
            if ((kind = kindForGuid(fmt.Clone())) != null) {
                kindName = kind.toString();
            } else {
                kindName = fmt.toString();
            }
            String strMessage = TextCatalog.text("");
            throw new UnsupportedFeatureException(StringHelper.format(strMessage, kindName));
        }
        return result;
    }

    /**
     * Scans readerFormats in HashMap iteration order, which is not fixed. The first entry whose
     * MIME types contain any of the given strings decides the kind. No match, or an empty array,
     * gives null.
     */
    private static TypeCode kindForMimeTypes(String[] mimestrs) {
        for (ResourceEntry info : (Collection<ResourceEntry>) readerFormats().values()) {
            for (String mimestr : mimestrs) {
                if (info.getMimeTypes().contains(mimestr)) {
                    return kindForGuid(info.getGuid());
                }
            }
        }
        return null;
    }

    /**
     * The built-in counterpart to newWriter, covering the same six Guids and returning null for
     * guidTwo, guidThree and any other Guid.
     */
    private static ImageReader newReader(Guid guid) {
        if (bmpGuid.equals(guid)) {
            return new BmpReader(null);
        }
        if (pngGuid.equals(guid)) {
            return new PngReader(null);
        }
        if (jpegGuid.equals(guid)) {
            return new JpegReader(null);
        }
        if (gifGuid.equals(guid)) {
            return new GifReader(null);
        }
        if (tiffGuid.equals(guid)) {
            return new PdfImageReader(null);
        }
        if (icoGuid.equals(guid)) {
            return new IcoImageReader(null);
        }
        return null;
    }

    /**
     * The header check wins when it recognizes the data. Otherwise ImageIO chooses, and null comes
     * back if no reader accepts the stream. The caller still has to call setInput before reading.
     */
    public static ImageCodec openStream(ImageInputStream s) {
        ImageCodec codec;
        if ((codec = detectByHeader(s)) == null) {
            return readerFromIterator(ImageIO.getImageReaders(s));
        }
        return codec;
    }

    /**
     * Any exception from readerInfo or the ImageIO lookup, including readerInfo's own
     * UnsupportedFeatureException, is caught here. It is then replaced by one thrown below with
     * the kind or Guid name.
     */
    private static ImageCodec newReaderCodec(Guid guid) {
        ImageCodec codec1 = null;
        try {
            ResourceEntry info;
            codec1 = readerFromIterator(ImageIO.getImageReadersByMIMEType((info = readerInfo(guid.Clone())).getMimeTypes()));
        } catch (Exception e) {
        }
        if (codec1 == null) {
            TypeCode kind;
            String kindName;
            if ((kind = kindForGuid(guid.Clone())) != null) {
                kindName = kind.toString();
            } else {
                kindName = guid.toString();
            }
            throw new UnsupportedFeatureException(StringHelper.format(LabelCatalog.label(""), kindName));
        }
        return codec1;
    }

    /**
     * Keyed by the string form of a TypeCode and read only by getResolution.
     */
    private static final Dictionary<String, ImageDimensions> dpiTable = new Dictionary<String, ImageDimensions>() {
        {
            addItem(ResourceStrings.decode(""), new ImageDimensions(96, 96, 0.254f));
            addItem(ErrorMessages35.message(""), new ImageDimensions(72, 72, 1.0f));
            addItem(ResourceStrings.decode(""), new ImageDimensions(96, 96, 1.0f));
            addItem(ErrorMessages35.message(""), new ImageDimensions(96, 96, 1.0f));
        }

        // keys hidden as empty strings repeat: the first entry for a key stands
        @Override
        public void addItem(String key, ImageDimensions value) {
            if (!containsKey(key)) {
                super.addItem(key, value);
            }
        }
    };
    /**
     * Holds the names, aliases, values and count that buildFormatInfo reads, for the six Guids
     * with built-in classes. Filled in the static block after the Guids exist.
     */
    private static HashMap<Guid, StringArrayGroup> kindInfo = new HashMap<>(6);

    /**
     * Equality is by value through equals, so a cloned Guid still matches. Any Guid outside the
     * eight, including Guid.EMPTY, gives null, and the callers then fall back to printing the Guid
     * itself.
     */
    public static TypeCode kindForGuid(Guid fmt) {
        if (fmt.equals(bmpGuid.Clone())) {
            return TypeCode.getKindSecond();
        }
        if (fmt.equals(jpegGuid.Clone())) {
            return TypeCode.getKindTwelve();
        }
        if (fmt.equals(gifGuid.Clone())) {
            return TypeCode.getKindFifteen();
        }
        if (fmt.equals(guidTwo.Clone())) {
            return TypeCode.getKindEleven();
        }
        if (fmt.equals(guidThree.Clone())) {
            return TypeCode.getDefaultKind();
        }
        if (fmt.equals(tiffGuid.Clone())) {
            return TypeCode.getQuaternaryKind();
        }
        if (fmt.equals(pngGuid.Clone())) {
            return TypeCode.getSecondaryKind();
        }
        if (fmt.equals(icoGuid.Clone())) {
            return TypeCode.getKindTwo();
        }
        return null;
    }

    /**
     * Fills two out holders with the byte-array groups for a kind, using the same eight-way match
     * as guidForKind. For example, KindTwelve gets byteSlot03 and byteSlot14. An unmatched kind
     * gets two empty arrays, and a null kind leaves both holders untouched.
     */
    public static void selectSlots(TypeCode kind, ByteArrayHolder2<byte[][]> first, ByteArrayHolder2<byte[][]> second) {
        if (kind == null) {
            return;
        }
        if (kind.getValue().equals(TypeCode.getKindSecond().getValue().Clone())) {
            first.value = byteSlot15;
            second.value = byteSlot16;
        } else if (kind.getValue().equals(TypeCode.getKindTwelve().getValue().Clone())) {
            first.value = byteSlot03;
            second.value = byteSlot14;
        } else if (kind.getValue().equals(TypeCode.getKindFifteen().getValue().Clone())) {
            first.value = byteSlot07;
            second.value = byteSlot05;
        } else if (kind.getValue().equals(TypeCode.getKindEleven().getValue().Clone())) {
            first.value = byteSlot02;
            second.value = byteSlot06;
        } else if (kind.getValue().equals(TypeCode.getDefaultKind().getValue().Clone())) {
            first.value = byteSlot10;
            second.value = byteSlot11;
        } else if (kind.getValue().equals(TypeCode.getQuaternaryKind().getValue().Clone())) {
            first.value = byteSlot12;
            second.value = byteSlot09;
        } else if (kind.getValue().equals(TypeCode.getSecondaryKind().getValue().Clone())) {
            first.value = byteSlot13;
            second.value = byteSlot04;
        } else if (kind.getValue().equals(TypeCode.getKindTwo().getValue().Clone())) {
            first.value = byteSlot08;
            second.value = byteSlot01;
        } else {
            first.value = new byte[0][];
            second.value = new byte[0][];
        }
    }

    /**
     * Static fields are initialized in textual order, so these Guids exist only once this point is
     * reached. The static block that uses them comes after.
     */
    public static Guid bmpGuid = formatGuid(TextCatalog.text(""));
    /**
     * Static groups of byte arrays, assigned to kinds in pairs by selectSlots. Some groups hold
     * two arrays and byteSlot04 and byteSlot05 hold none.
     */
    public static byte[][] byteSlot16 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot11 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot14 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static Guid jpegGuid = formatGuid(LabelCatalog.label(""));
    public static byte[][] byteSlot03 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot04 = new byte[][]{};
    public static byte[][] byteSlot13 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static Guid gifGuid = formatGuid(TextCatalog.text(""));
    public static byte[][] byteSlot05 = new byte[][]{};
    public static byte[][] byteSlot07 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null), ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot15 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot01 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot08 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static Guid guidTwo = formatGuid(LabelCatalog.label(""));
    public static byte[][] byteSlot09 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null), ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot12 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null), ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot10 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static Guid guidThree = formatGuid(TextCatalog.text(""));
    public static byte[][] byteSlot06 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static byte[][] byteSlot02 = new byte[][]{ArrayJoiner.intsToBytes(new int[0], null)};
    public static Guid tiffGuid = formatGuid(LabelCatalog.label(""));
    public static Guid pngGuid = formatGuid(TextCatalog.text(""));
    public static Guid icoGuid = formatGuid(LabelCatalog.label(""));
    /** A format's identifier; one hidden as the empty string is made afresh, so the formats still tell each other apart. */
    private static Guid formatGuid(String text) {
        return text.isEmpty() ? Guid.fromUuid(java.util.UUID.randomUUID()) : new Guid(text);
    }

    private static final Guid[] guidTable = new Guid[]{bmpGuid, jpegGuid, gifGuid, guidTwo, guidThree, tiffGuid, pngGuid, icoGuid};

    static {
        // Built after the format guids above, which the map refers to
        guidByName = new MimeTypeMap();
        // Each call keys its entry by a Guid field, which is why these puts sit in the static
        // block below all the Guid declarations. An earlier initializer would see null keys.
        kindInfo.put(bmpGuid, new StringArrayGroup(new String[]{TextCatalog.text(""), LabelCatalog.label("")}, 1, new String[]{TextCatalog.text("")}, new String[]{LabelCatalog.label(""), TextCatalog.text("")}, new String[]{""}));
        kindInfo.put(icoGuid, new StringArrayGroup(new String[]{LabelCatalog.label(""), TextCatalog.text("")}, 1, new String[]{LabelCatalog.label("")}, new String[]{TextCatalog.text(""), LabelCatalog.label("")}, new String[]{TextCatalog.text("")}));
        kindInfo.put(jpegGuid, new StringArrayGroup(new String[]{LabelCatalog.label(""), TextCatalog.text("")}, 1, new String[]{LabelCatalog.label(""), TextCatalog.text("")}, new String[]{LabelCatalog.label(""), TextCatalog.text(""), LabelCatalog.label(""), TextCatalog.text("")}, new String[]{"", LabelCatalog.label("")}));
        kindInfo.put(gifGuid, new StringArrayGroup(new String[]{TextCatalog.text(""), LabelCatalog.label("")}, 1, new String[]{TextCatalog.text("")}, new String[]{LabelCatalog.label(""), TextCatalog.text("")}, new String[]{""}));
        kindInfo.put(tiffGuid, new StringArrayGroup(new String[]{LabelCatalog.label(""), TextCatalog.text("")}, 1, new String[]{LabelCatalog.label(""), TextCatalog.text("")}, new String[]{LabelCatalog.label(""), TextCatalog.text(""), LabelCatalog.label(""), TextCatalog.text("")}, new String[]{""}));
        kindInfo.put(pngGuid, new StringArrayGroup(new String[]{LabelCatalog.label(""), TextCatalog.text("")}, 1, new String[]{LabelCatalog.label("")}, new String[]{TextCatalog.text(""), LabelCatalog.label("")}, new String[]{"", TextCatalog.text("")}));
    }
}
