/*
 * When visited, it sets two class names as defaults on the document context under keys returned by
 * RegistryKeyA and ProviderKeys.
 */
package com.spire.pdf.packages;

public class SprsuClosure extends PdfVisitor {
    @Override
    public void visit(PdfDocumentContext context)
    {
        context.setDefault(RegistryKeyA.decodeName(""), "com.spire.pdf.packages.spreT");
        context.setDefault(ProviderKeys.decodeText(""), "com.spire.pdf.packages.sprKt");
    }
}
