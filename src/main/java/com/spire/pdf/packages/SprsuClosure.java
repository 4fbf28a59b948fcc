package com.spire.pdf.packages;

public class SprsuClosure extends ContextInitializer {
    @Override
    public void configure(PdfDocumentContext context)
    {
        context.setDefault(RegistryKeyA.decodeName(""), "com.spire.pdf.packages.spreT");
        context.setDefault(ProviderKeys.decodeText(""), "com.spire.pdf.packages.sprKt");
    }
}
