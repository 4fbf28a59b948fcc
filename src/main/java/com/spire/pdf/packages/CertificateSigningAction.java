package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

public class CertificateSigningAction extends CipherStateBase {

    public CertificateSigningAction(PdfSecurityContext ctx, byte[] data1) {
        super(ctx, (byte) 16, data1);
    }

    @Override
    public void processAsSsl3() {
        Object obj = null;
        SignerState state = (SignerState) getContext();
        AsymmetricAlgorithm key = state.getCertificateHandler().resolvePublicKey(new X509Certificate(state.getServerSettings().getCertificates().get_Item(0).getRawData()), null);
        if (key == null) {
            throw new ProtocolAlertException((byte) 90, ResourceStrings.decode(""));
        } else {
            byte[] digest = computeDigest(VariantConverter.toInt(getDefaultData(), 11));
            AsymmetricSigner signed = new AsymmetricSigner(key);
            byte[] signature = signed.sign(digest);
            getContext().getRecordLayer().getOutput().write(signature);
            getContext().getRecordLayer().getOutput().endMessage();
            getContext().getRecordLayer().getOutput().clear();
            return;
        }
    }

    @Override
    public void processAsTls1() {
        Object obj = null;
        SignerState state = (SignerState) getContext();
        AsymmetricAlgorithm key = state.getCertificateHandler().resolvePublicKey(new X509Certificate(state.getServerSettings().getCertificates().get_Item(0).getRawData()), null);
        if (key == null) throw new ProtocolAlertException((byte) 90, MessageDecoder.decode(""));
        byte[] digest = computeDigest(getDocumentData());
        AsymmetricSigner signed = new AsymmetricSigner(key);
        byte[] signature = signed.sign(digest);
        getContext().getRecordLayer().getOutput().write(signature);
        getContext().getRecordLayer().getOutput().endMessage();
        getContext().getRecordLayer().getOutput().clear();
    }
}
