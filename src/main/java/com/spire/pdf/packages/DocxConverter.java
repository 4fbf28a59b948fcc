/*
 * Turns a document read from one stream into a DOCX package written to another. convert reads a
 * PdfDocumentFile, binds it into a Document2 and passes that to writeDocument. writeDocument sets
 * the shared namespace variant, then fills an OpcPackage through a DocxWriter in a fixed order:
 * main document, numbering, styles and font table come first, followed by the remaining parts,
 * relationships, extended properties and content types, then completion, finalizing and saving.
 */
package com.spire.pdf.packages;

public class DocxConverter
{
   public static void convert(StreamBase docStream, StreamBase docxStream) throws Exception
   {
      PdfDocumentFile pdfModel = new PdfDocumentFile();
      pdfModel.readDocument(docStream);
      Document2 doc = new Document2();
      doc.bind(pdfModel);
      writeDocument(doc, docxStream);
   }

   public static void writeDocument(Document2 document, StreamBase docxStream) throws Exception
   {
      // NamespaceHolder is reached through getInstance, so this variant setting is shared state
      // and also applies to any other code that uses the same holder afterwards.
      NamespaceHolder.getInstance().setVariant(SettingKeys.WORDPROCESSING_ML);
      OpcPackage opcPackage = new OpcPackage();
      DocxWriter docxWriter = new DocxWriter(opcPackage);
      DocxWriter docxPackage = docxWriter;
      docxPackage.setProperties(document.getProperties());
      XmlDocumentPart docPart = new XmlDocumentPart();
      // The compact setting is applied to the container before writeXml runs, so it is in force
      // when the document XML is produced.
      docPart.getContainer().setCompact(true);
      docPart.writeXml(document, docxPackage);
      docxPackage.writeDocument(docPart);
      ListWriter listPart = new ListWriter();
      listPart.build(document);
      docxPackage.writeNumbering(listPart);
      HeaderWriter headerPart = new HeaderWriter();
      headerPart.build(document);
      docxPackage.writeStyles(headerPart);
      DocumentSerializer writer = new DocumentSerializer();
      writer.writeWith(document, docxPackage);
      docxPackage.writeFontTable(writer);
      // Relationships, extended properties and content types are written only after every
      // individual part-writing call has run.
      docxPackage.writeDocumentParts();
      docxPackage.writeRelationships();
      docxPackage.writeExtendedProperties(document.getExporter());
      docxPackage.writeContentTypes();
      docxPackage.complete();
      // PackageFinalizer runs on the completed package just before save, so the stream receives
      // the package in its finalized state.
      PackageFinalizer.apply(opcPackage, false);
      opcPackage.save(docxStream);
   }

   /**
    * Walks the input from its last character to its first and XORs each one with one of two fixed
    * keys. The keys alternate, starting with key1 on the last character, and the result has the
    * same length as the input.
    */
   public static String decodeStrings(String cryptic)
   {
      int key1 = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
      int key2 = 5 << 3 ^ (3 ^ 5);
      int cyphterLen = cryptic.length();
      char[] uncyphert = new char[cyphterLen];
      for (int counter = cyphterLen - 1; counter >= 0; )
      {
         uncyphert[counter] = (char) (cryptic.charAt(counter--) ^ key1);
         // With an odd length, the first character gets key1 and the loop stops here, so the
         // second read never goes below index 0.
         if (counter < 0)
         {
            break;
         }
         uncyphert[counter] = (char) (cryptic.charAt(counter--) ^ key2);
      }
      return new String(uncyphert);
   }

   public DocxConverter()
   {
   }
}
