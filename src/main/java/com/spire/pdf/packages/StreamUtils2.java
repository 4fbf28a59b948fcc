/*
 * Static helpers that walk ElementSource collections into lists, wrap lists in ElementList-backed
 * decoders, chain or tee streams through collections of items, convert char arrays to bytes and
 * parse a ContentEnvelope. Most list walkers turn a ClassCastException into CmsException, and
 * parseInput does the same for IOException and IllegalArgumentException, so callers handle one
 * checked type.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.util.io.TeeInputStream;

public class StreamUtils2 {
    /**
     * Rejects a pair only when its first item equals ID_RI_OCSP_RESPONSE and its second, read
     * through EncoderSpec, has a status other than 0; other pairs pass without reading the second
     * item.
     */
    private static void checkNotEncrypted(ValuePair pair) {
        if (AlgorithmIds.ID_RI_OCSP_RESPONSE.equals(pair.getFirst()) &&
                (EncoderSpec.getInstance(pair.getSecond()).getStatus().getValue().intValue()) != 0) {
            throw new IllegalArgumentException(ErrorCatalog.format(""));
        }
    }

    /**
     * A bufferSize of 0 selects the unbuffered stream; any other value allocates that many bytes,
     * and a negative one fails with NegativeArraySizeException.
     */
    public static OutputStream createOutputStream(OutputStream out, int chunkSize, boolean closeSource,
                                                    int bufferSize) throws IOException {
        final BufferedOutput s = new BufferedOutput(out, chunkSize, closeSource);

        if (bufferSize != 0) {
            return s.withBuffer(new byte[bufferSize]);
        } else {
            return s.direct();
        }
    }

    /**
     * Pairs every collected object with the same key, checks it and wraps it as a PdfPrimitive
     * with tag 1; a non-PropertyHolder2 element escapes here as a plain ClassCastException.
     */
    public static Collection wrapObjects(AlgorithmId key, ElementSource reader) {
        List result = new ArrayList();

        for (final Iterator i = reader.collect(null).iterator(); i.hasNext(); ) {
            final PropertyHolder2 object = (PropertyHolder2) i.next();

            final ValuePair pair = new ValuePair(key, object);

            checkNotEncrypted(pair);

            result.add(new PdfPrimitive(false, 1, pair));
        }

        return result;
    }

    /**
     * Copies the items into an ElementList in order and wraps it in AesSecurityHandler; createList
     * does the same with ItemSequence2.
     */
    public static ArrayDecoder createTable(List items) {
        final ElementList t = new ElementList();

        for (final Iterator i = items.iterator(); i.hasNext(); ) {
            t.add((PropertyHolder2) i.next());
        }

        return new AesSecurityHandler(t);
    }


    /**
     * Format 0 truncates each char to its low 8 bits, so 0x0141 becomes 0x41; any other format
     * goes through Utf8Codec. Both paths return an empty array for null.
     */
    public static byte[] toBytes(int format, char[] src) {
        if (format == 0) {
            return toLatin1Bytes(src);
        } else {
            return encodeChars(src);
        }
    }

    /**
     * Each element must be a ValueHolder whose value is a PropertyHolder2; that value is wrapped
     * with tag 2.
     */
    public static List unwrapList(ElementSource readerObject) throws CmsException {
        try {
            List result = new ArrayList();

            for (final Iterator i = readerObject.collect(null).iterator(); i.hasNext(); ) {
                final ValueHolder pr = (ValueHolder) i.next();

                result.add(new PdfPrimitive(false, 2, (PropertyHolder2) pr.getValue()));
            }

            return result;
        } catch (final ClassCastException e) {
            throw new CmsException(ErrorStrings.format(""), e);
        }
    }

    public static ContentEnvelope parseBytes(byte[] bytes) throws CmsException {
        return parseInput(new ContentStream(bytes));
    }

    public static byte[] readAll(InputStream in) throws IOException {
        return StreamReader2.readAll(in);
    }

    /**
     * For items A and B the result is joinOutputs(joinOutputs(source, A), B); null streams drop
     * out, and an empty collection returns source unchanged.
     */
    public static OutputStream chainOutputs(Collection families, OutputStream source) {
        OutputStream out = source;

        for (Iterator i = families.iterator(); i.hasNext(); ) {
            final LinkItem b = (LinkItem) i.next();

            out = StreamUtils2.joinOutputs(out, b.openStream());
        }

        return out;
    }

    public static OutputStream nullSafeOutput(OutputStream out) {
        return out == null ? new NullOutputStream() : out;
    }

    public static List extractValues(ElementSource reader) throws CmsException {
        try {
            List result = new ArrayList();

            for (final Iterator i = reader.collect(null).iterator(); i.hasNext(); ) {
                final CertificateHolder o = (CertificateHolder) i.next();

                result.add(o.getRawData());
            }

            return result;
        } catch (final ClassCastException e) {
            throw new CmsException(ErrorCatalog.format(""), e);
        }
    }

    public static ArrayDecoder createList(List items) {
        final ElementList t = new ElementList();

        for (final Iterator i = items.iterator(); i.hasNext(); ) {
            t.add((PropertyHolder2) i.next());
        }

        return new ItemSequence2(t);
    }

    /**
     * When either side is null the other is returned, or a NullOutputStream if both are null, so
     * the result is never null.
     */
    public static OutputStream joinOutputs(OutputStream left, OutputStream right) {
        if (left == null) {
            return nullSafeOutput(right);
        }

        if (right == null) {
            return nullSafeOutput(left);
        }

        return new JoinedOutputStream(left, right);
    }

    private static byte[] encodeChars(char[] data) {
        if (data != null) {
            return Utf8Codec.charsToLatin1Bytes(data);
        } else {
            return new byte[0];
        }
    }

    public static ContentEnvelope parseStream(InputStream in) throws CmsException {
        return parseInput(new ContentStream(in));
    }

    public static byte[] readBytes(InputStream in, int len) throws IOException {
        return StreamReader2.readBytes(in, len);
    }

    /**
     * Types are tested in this order and elements of any other type are skipped silently;
     * ValuePairs get the same check and tag 1 as in wrapObjects.
     */
    public static List collectItems(ElementSource readerObject) throws CmsException {
        try {
            ArrayList result = new ArrayList();

            for (Iterator it = readerObject.collect(null).iterator(); it.hasNext(); ) {

                final Object wh;

                if ((wh = it.next()) instanceof CertificateStore2) {
                    result.add(((CertificateStore2) wh).getKeyStore());
                } else if (wh instanceof ValuePair) {
                    final ValuePair pair = ValuePair.getInstance(wh);

                    checkNotEncrypted(pair);

                    result.add(new PdfPrimitive(false, 1, pair));
                } else if (wh instanceof PdfValueBase) {
                    result.add(wh);
                }
            }

            return result;
        } catch (ClassCastException e) {
            throw new CmsException(ErrorStrings.format(""), e);
        }
    }

    /**
     * Reads exactly one object from the stream and converts it; the three caught failures all
     * surface as CmsException with the original as cause.
     */
    private static ContentEnvelope parseInput(ContentStream bi) throws CmsException {
        final ContentEnvelope profile;

        try {
            profile = ContentEnvelope.getInstance(bi.readObject());
        } catch (final IOException e) {
            throw new CmsException(ErrorCatalog.format(""), e);
        } catch (final ClassCastException e) {
            throw new CmsException(ErrorStrings.format(""), e);
        } catch (final IllegalArgumentException e) {
            throw new CmsException(ErrorCatalog.format(""), e);
        }

        return profile;
    }


    private static byte[] toLatin1Bytes(char[] array) {
        if (array != null) {
            byte[] result = new byte[array.length];

            for (int i = 0; i != result.length; i++) {
                result[i] = (byte) array[i];
            }

            return result;
        } else {
            return new byte[0];
        }
    }

    /**
     * Each KeyStore item's stream becomes a tee target, so reading the returned stream also copies
     * every byte into all item streams.
     */
    public static InputStream chainInputs(Collection families, InputStream source) {
        InputStream in = source;

        for (final Iterator i = families.iterator(); i.hasNext(); ) {
            final KeyStore meta = (KeyStore) i.next();

            in = new TeeInputStream(in, meta.openStream());
        }

        return in;
    }
}
