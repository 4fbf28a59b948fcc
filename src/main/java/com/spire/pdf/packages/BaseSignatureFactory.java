package com.spire.pdf.packages;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSignatureFactory {
    protected final SecureRandom random;
    protected final List providers = new ArrayList();
    protected DictionaryMapper handlerFactory;

    public BaseSignatureFactory() {
        this(new SecureRandom());
    }

    public BaseSignatureFactory(SecureRandom random) {
        this.random = random;
    }

    public void add(CertificateEntry certificate) {
        RecipientEncryptor recipient = new RecipientEncryptor();
        recipient.initFrom(certificate);
        providers.add(recipient);
    }

    public abstract SignatureResultEnveloped signWithSeconds(PdfValueHolder source, String algorithmId, int seconds);

    public abstract SignatureResultEnveloped signDefault(PdfValueHolder source, String algorithmId);
}
