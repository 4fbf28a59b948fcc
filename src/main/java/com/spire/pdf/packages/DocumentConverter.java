/*
 * Loads a PDF file and writes an XML description of it, in two variants. Both methods bind the
 * loaded file to a Document2, then fill a DocumentInfo2 in a fixed order: settings, encoder,
 * creator and tag handler each run against that same Document2 before any XML is produced.
 * exportXml wraps the info in a NamedProperty under a declared root and saves the result.
 * importXml writes the tree from documentInfo.build() through an indented XmlEmitter.
 */
package com.spire.pdf.packages;

public class DocumentConverter {


    public static void exportXml(String docPath, String outPath) throws Exception {

        // The loaded file has to be bound to the Document2 before any DocumentInfo2 part runs
        // against it.
        PdfDocumentFile file = new PdfDocumentFile();
        file.load(docPath);
        Document2 document2 = new Document2();
        document2.bind(file);

        // Each part is attached to documentInfo before it runs on document2, so later parts run
        // against a documentInfo that already holds the earlier ones.
        DocumentInfo2 documentInfo = new DocumentInfo2();
        documentInfo.setSettings(new ListWriter());
        documentInfo.getSettings().build(document2);
        documentInfo.setEncoder(new HeaderWriter());
        documentInfo.getEncoderValue().initialize(document2);

        documentInfo.setCreator(new DocumentSerializer());
        documentInfo.getCreator().write(document2);

        documentInfo.setHandler(new PdfTagBuilder());
        documentInfo.getHandler().buildFromDocument(document2, null);

        XmlDocument xmlDocument = new XmlDocument();
        // The declaration is appended before the root element because an XML declaration must come
        // first in the document.
        XmlDeclaration declaration = xmlDocument.createXmlDeclaration("", null, null);
        declaration.setEncoding("");
        declaration.setStandalone("yes");

        xmlDocument.appendChild(declaration);
        xmlDocument.appendChild(xmlDocument.createElement(ArrayMessages.get(""),
                StringHelper.formatObjects(MessageLookup.get(""), ArrayMessages.get(""))));

        XmlTreeWriter xmlTreeWriter = new XmlTreeWriter();
        xmlTreeWriter.setDocument(xmlDocument);

        // The whole documentInfo is serialized as one named property under the root element
        // written above.
        xmlTreeWriter.writeElement(new NamedProperty(MessageLookup.get(""), documentInfo));
        xmlDocument.save(outPath);
    }


    public static void importXml(String docPath, String outPath) throws Exception {
        PdfDocumentFile file = new PdfDocumentFile();
        file.load(docPath);
        Document2 document2 = new Document2();
        document2.bind(file);

        DocumentInfo2 documentInfo = new DocumentInfo2();
        documentInfo.setSettings(new ListWriter());
        documentInfo.getSettings().build(document2);
        documentInfo.setEncoder(new HeaderWriter());
        documentInfo.getEncoderValue().initialize(document2);

        documentInfo.setCreator(new DocumentSerializer());
        documentInfo.getCreator().write(document2);

        documentInfo.setHandler(new PdfTagBuilder());
        documentInfo.getHandler().buildFromDocument(document2, null);

        XmlDocument xmlDocument = new XmlDocument();
        XmlTreeWriter xmlTreeWriter = new XmlTreeWriter();
        xmlTreeWriter.setPreserveWhitespace(true);
        xmlTreeWriter.setDocument(xmlDocument);
        xmlTreeWriter.writeElement(
                ElementNode.getNode(documentInfo.build()));
        // The emitter is closed on the failure path before the error is rethrown, and on the
        // normal path after writing, so the output file is released in both cases.
        XmlEmitter emitter = null;
        try {
            emitter = new XmlEmitter(outPath, CodePage2.getDefault());
            emitter.setIndentLevel(1);
            xmlDocument.write(emitter);
        } catch (Throwable throwable) {
            if (emitter != null) {
                emitter.close();
            }
            throw throwable;
        }
        if (emitter != null) {
            emitter.close();

        }

    }


}
