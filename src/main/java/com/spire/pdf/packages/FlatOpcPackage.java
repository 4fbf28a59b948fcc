/*
 * Loads and writes a package whose parts live as child elements of one XML document. On load, each
 * matching child becomes a PackagePart holding either inline XML text or base64-decoded bytes, and
 * it is added to getParts(). Once every part is read, postProcess runs. readFromStream goes the
 * other way: it serializes every part to the given stream, writing XML content types as text and
 * all others as streamed data.
 */
package com.spire.pdf.packages;

import java.io.InputStream;
import java.util.Iterator;

public class FlatOpcPackage extends OpcPackage {

    private static final StringIndex rootName = new StringIndex(Names.lookup(""), CertificateHolder.decodeLabel(""));

    public FlatOpcPackage() {
    }

    public FlatOpcPackage(StreamBase input) {
        load(input);
    }

    public FlatOpcPackage(String filename) {
        StreamBase file = new FileStream2(filename, 3, 1);
        // The file stream is closed in the finally block even when load throws.
        try {
            load(file);
        }
        finally {
            if (file != null) {
                file.close();
            }
        }
    }

    private void load(StreamBase input) {
        readParts(input);
        // postProcess runs only after every part has been added, so it sees the complete part set.
        postProcess();
    }

    private void readParts(StreamBase input) {
        TokenReader3 reader = new TokenReader3(input);
        TokenReader3 source = reader;
        while (reader.readToNextChild(CertificateHolder.decodeLabel(""))) {
            // Children whose local name does not match are skipped along with their content, and
            // only matching children become parts.
            if (!"".equals(source.getLocalName())) {
            	reader=source;
	            reader.skip();
	        } 
            else {
            	reader=source;
                PackagePart part = readPart(reader);
                getParts().addPart(part);
            }
        }
    }

    private static PackagePart readPart(TokenReader3 reader) {
        String name = reader.getAttribute("", "");
        String contentType = reader.getAttribute("", "");
        // The result of this third attribute read is discarded.
        reader.getAttribute(Names.lookup(""), CertificateHolder.decodeLabel(""));
        PackagePart part = new PackagePart(name, contentType);
        // The reader moves to the part's first child, and that child's local name, looked up in
        // rootName, picks the encoding. Index 0 is inline XML copied as text, index 1 is base64
        // text decoded to bytes, and any other name leaves the part stream empty.
        reader.readToNextChild("");
        PackagePart hc;
        switch (rootName.indexOf(reader.getLocalName())) {
            case 0:
            	hc=part;
                StreamBase byteOutputStream = hc.getStream();
                BufferedTextWriter writer = new BufferedTextWriter(byteOutputStream);
                // The reader advances into the element before readOuterXml, so the inner element's
                // markup is what gets stored.
                reader.readToNextChild(Names.lookup(""));
                writer.writeString(reader.readOuterXml());
                writer.noOp();
                break;
            case 1:
            	hc=part;
	            String encoded = reader.readElementText();
	            byte[] bytes = Base64Encoder3.base64Decode(encoded);
	            hc.getStream().writeBytes(bytes, 0, bytes.length);
                break;
            default:
        }
        hc=part;
        // The stream is rewound so that later readers of the part start at byte 0 rather than at
        // the end of what was just written.
        hc.getStream().setPosition(0L);
        return part;
    }


    public void readFromStream(InputStream stream) {
        StreamBase byteInputStream = StreamBase.fromInputStream(stream);
        XmlWriter2 xmlWrite = null;
        XmlWriter2 writer = xmlWrite;
        try {
        	xmlWrite = new XmlWriter2(byteInputStream, true);
        	writer = xmlWrite;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Auto-flush pushes output to the underlying stream as it is written.
        writer.getWriter().setAutoFlush(true);
        writer.getWriter().writeNamespace(CertificateHolder.decodeLabel(""), Names.lookup(""));
        writer.startElement(CertificateHolder.decodeLabel(""));
        writer.writeAttribute(Names.lookup(""), CertificateHolder.decodeLabel(""));
        for (Iterator iterator = getParts().iterator(); iterator.hasNext(); ) {
            PackagePart part = (PackagePart) iterator.next();
            // Each part is rewound before copying, since earlier reads may have left its position
            // at the end.
            part.getStream().setPosition(0L);
            writer.startElement(Names.lookup(""));
            writer.writeAttribute(CertificateHolder.decodeLabel(""), part.getName());
            writer.writeAttribute(Names.lookup(""), part.getContentType());
            // Only content types ending in "xml" go through the text path with the replace step.
            // Everything else is copied raw with an extra attribute.
            if (part.getContentType().endsWith("xml")) {
                String tt = new LineReader(part.getStream()).readAll();
                tt = new FontDirectory(Names.lookup("")).replace(tt, "");
                writer.startElement(CertificateHolder.decodeLabel(""));
                writer.writeText(tt);
                writer.endElement();
            } 
            else {
            	writer.writeAttribute(CertificateHolder.decodeLabel(""), Names.lookup(""));
                writer.startElement(CertificateHolder.decodeLabel(""));
                try {
                    writer.writeStream(part.getStream());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                writer.endElement();
            }
            writer.endElement();
        }
        // This final flush follows the close of every part element.
        writer.flush();
    }
    
}
