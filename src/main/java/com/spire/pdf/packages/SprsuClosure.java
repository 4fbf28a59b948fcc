package com.spire.pdf.packages;

public class SprsuClosure extends ContextInitializer {
    @Override
    public void configure(PdfDocumentContext context)
    {
        context.register(RegistryKeyA.decodeName(""), "com.spire.pdf.packages.spreT");
        context.register(ProviderKeys.decodeText(""), "com.spire.pdf.packages.sprKt");
    }
}
