/*
 * Streams a signed-data structure. buildStream writes the outer SIGNED_DATA element, a version,
 * one encoded sequence of digest identifiers taken from items and links, and the content type,
 * then returns an OutputStream that takes the content. The caller must close that stream, because
 * only close writes the entries and widgets tables and the signer values, and finishes the nested
 * writers. The version comes from selectVersion, which reads the entries, widgets, items and links
 * collections that the class shares with ObjectCollector.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public class SignedDocumentWriter extends ObjectCollector{
	/**
	 * Passed to StreamUtils2.createOutputStream when content is embedded. It is read inside
	 * buildStream, so set it before creating a stream.
	 */
	private int compressionLevel;
    public OutputStream createStream(AlgorithmId pdfName, OutputStream outputStream, boolean flag)
        throws IOException
    {
        return buildStream(pdfName, outputStream, flag, null);
    }

    /**
     * Returns true when any signer in list has a SignedBlock version of 3, or any link in list1
     * reports version 3. Both lists must hold exactly those types, or the casts fail.
     */
    private boolean needsExtendedVersion(List list, List list1)
    {
        for(Iterator i = list.iterator(); i.hasNext();)
        {
            SignerInfo3 label = (SignerInfo3)i.next();
            SignedBlock algorithmlookup = SignedBlock.getInstance(label.getSignerValues());
            if(algorithmlookup.getVersion().getValue().intValue() == 3)
                return true;
        }

        Iterator iterator;
        for(iterator = list1.iterator(); iterator.hasNext();)
        {
            LinkItem formatMessages2 = (LinkItem)iterator.next();
            if(formatMessages2.getVersion() == 3)
                return true;
        }

        return false;
    }

    /**
     * Always uses the DATA content type, and joins outputStream1 to the content target as an extra
     * output.
     */
    public OutputStream createStreamWithAux(OutputStream outputStream, boolean flag, OutputStream outputStream1)
        throws IOException
    {
        return buildStream(AlgorithmIds.DATA, outputStream, flag, outputStream1);
    }
    /**
     * 创建流
     */
    public OutputStream buildStream(AlgorithmId pdfname, OutputStream outputStreams, boolean flag, OutputStream outputStream1)
        throws IOException
    {
    	//定义document的开始
        final PclWriter pclWriter = new PclWriter(outputStreams);
        pclWriter.writeElement(AlgorithmIds.SIGNED_DATA);
        // Body writer for the signed data. It stays open, with pclWriter and pclWriter2, until the
        // returned stream is closed.
        final PclWriter pclWriter1 = new PclWriter(pclWriter.getWrappedStream(), 0, true);
        pclWriter1.writeElement(selectVersion(pdfname));
        Asn1EncodableVector vector = new Asn1EncodableVector();//定义对象向量
        // Adds each signer's digest identifier, wrapped by CmsSignedHelper, and then each link's
        // element, in that order.
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            SignerInfo3 label = (SignerInfo3)iterator.next();
            vector.add(CmsSignedHelper.DEFAULT.wrapProperties(label.getDigest()));
        }

        Iterator iterator1 = links.iterator();
        do
        {
            if(!iterator1.hasNext())
                break;
            LinkItem formatMessages2 = (LinkItem)iterator1.next();
            vector.add(formatMessages2.getElement());
        } while(true);
        pclWriter1.getWrappedStream().write((new ItemSequence2(vector)).getEncoded());
        
        // Content-info writer. The content type is written first, and the content itself follows
        // through the returned stream.
        final PclWriter pclWriter2 = new PclWriter(pclWriter1.getWrappedStream());//获取输出流
        pclWriter2.writeElement(pdfname);
        // With flag false no embedded content stream is built, so written bytes reach only
        // outputStream1. With flag true they also go into the content element, using
        // compressionLevel.
        final OutputStream outputStream2 = StreamUtils2.joinOutputs(outputStream1, flag ? StreamUtils2.createOutputStream(pclWriter2.getWrappedStream(), 0, true, compressionLevel) : null);
        // chainOutputs combines the links with that target, and every write on the returned stream
        // is forwarded to this result.
        final OutputStream outputStream = StreamUtils2.chainOutputs(links, outputStream2);
        return new OutputStream()
        {

            @Override
            public void close()
                throws IOException
            {
                // The content chain is closed first so that pclWriter2 can end the content element
                // before the trailing parts are written.
                outputStream.close();
                pclWriter2.finish();
                // Rebuilt on each close from the links below, keyed by algorithm identifier, so
                // links that share an identifier keep only the last bytes.
                entryMap.clear();
                // Each table is written only when it is non-empty: entries go under tag 0 and
                // widgets under tag 1.
                if(entries.size() != 0)
                {
                    ArrayDecoder entrycollection = StreamUtils2.createTable(entries);
                    pclWriter1.getWrappedStream().write((new TaggedObject(false, 0, entrycollection)).encode());
                }
                if(widgets.size() != 0)
                {
                    ArrayDecoder entrycollection1 = StreamUtils2.createTable(widgets);
                    pclWriter1.getWrappedStream().write((new TaggedObject(false, 1, entrycollection1)).encode());
                }
                Asn1EncodableVector asn1encodablevector = new Asn1EncodableVector();
                // Signer values are added for the links first and then for the items. Any
                // EncodingException from a link aborts the close as a PdfIOException.
                for(Iterator iterator3 = links.iterator(); iterator3.hasNext();)
                {
                    LinkItem formatMessages22 = (LinkItem)iterator3.next();
                    try
                    {
                        asn1encodablevector.add(formatMessages22.toElement(pdfname));
                        byte abyte0[] = formatMessages22.getBytes();
                        entryMap.put(formatMessages22.getElement().getAlgorithm().getIdentifier(), abyte0);
                    }
                    catch(EncodingException parserconfigurationexception)
                    {
                        throw new PdfIOException((new StringBuilder()).append(ExpressionParser3.xorDecode("")).append(parserconfigurationexception.getMessage()).toString(), parserconfigurationexception);
                    }
                }

                for(Iterator iterator2 = items.iterator(); iterator2.hasNext();)
                {
                    SignerInfo3 label1 = (SignerInfo3)iterator2.next();
                    asn1encodablevector.add(label1.getSignerValues());
                }

                pclWriter1.getWrappedStream().write((new ItemSequence2(asn1encodablevector)).getEncoded());
                // Writers are finished innermost first, so each element closes inside its parent.
                pclWriter1.finish();
                pclWriter.finish();
            }

            @Override
            public void write(byte abyte1[], int i, int j)
                throws IOException
            {
                outputStream.write(abyte1, i, j);
            }

            @Override
            public void write(int i)
                throws IOException
            {
                outputStream.write(i);
            }

            @Override
            public void write(byte abyte1[])
                throws IOException
            {
                outputStream.write(abyte1);
            }
        };
    }

    /**
     * Uses the DATA content type and no extra output stream.
     */
    public OutputStream createStreamFor(OutputStream outputStreams, boolean flag)
        throws IOException
    {
        return createStream(AlgorithmIds.DATA, outputStreams, flag);
    }

    /**
     * Same as createStreamFor with flag false, so no content is embedded.
     */
    public OutputStream createStreamDefault(OutputStream outputStreams)
        throws IOException
    {
        return createStreamFor(outputStreams, false);
    }
    
    public void setCompressionLevel(int level) {
        this.compressionLevel = level;
    }
    /**
     * 获取版本
     */
    private Asn1Integer selectVersion(AlgorithmId algorithm) {
        
        boolean hasTwos = false;
        boolean hasThrees = false;
        boolean hasSign = false;
        boolean hasWidgets = false;

        // A null entries collection is skipped. For each PdfValueBase entry, sizes 1, 2 and 3 set
        // their own flag; other objects and sizes are ignored.
        if (entries != null) {
            final Iterator iterator1 = entries.iterator();
            while (iterator1.hasNext()) {
                final Object object = iterator1.next();
                if (object instanceof PdfValueBase) {
                    final PdfValueBase asn1TaggedObject = (PdfValueBase) object;
                    if (asn1TaggedObject.size() == 1) {
                        hasSign = true;
                    } else if (asn1TaggedObject.size() == 2) {
                        hasWidgets = true;
                    } else if (asn1TaggedObject.size() == 3) {
                        hasThrees = true;
                    }
                }
            }
        }

        // Order of precedence: a size-3 entry or any PdfValueBase widget gives 5, a size-2 entry
        // gives 4, a size-1 entry gives 3, and needsExtendedVersion then gives 3. For example,
        // entries of sizes 1 and 2 with no PdfValueBase widget give 4.
        if (hasThrees) {
            return new Asn1Integer(5L);
        }

        if (widgets != null) {
            final Iterator iterator2 = widgets.iterator();
            while (iterator2.hasNext()) {
                final Object object2 = iterator2.next();
                if (object2 instanceof PdfValueBase) {
                    hasTwos = true;
                }
            }
        }

        if (hasTwos) {
            return new Asn1Integer(5L);
        }

        if (hasWidgets) {
            return new Asn1Integer(4L);
        }

        if (hasSign) {
            return new Asn1Integer(3L);
        }

        if (needsExtendedVersion(this.items, this.links)) {
            return new Asn1Integer(3L);
        }

        // Reached only when no earlier rule applied. DATA content gives version 1, and any other
        // content type gives 3.
        if (AlgorithmIds.DATA.equals(algorithm)) {
            return new Asn1Integer(1L);
        } else {
            return new Asn1Integer(3L);
        }
        
    }

	
}
