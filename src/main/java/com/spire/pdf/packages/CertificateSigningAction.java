/*
 * Signs digest data taken from the message with the private key that matches the signer's first
 * certificate, then drives key setup. Both protocol variants get the key through the context's
 * owner. When no key is found they throw ProtocolAlertException with code 90. Otherwise they sign
 * the bytes they read and pass the signature to the key in signature slot A, which runs
 * computeMasterSecret, computeKeys and initializeCipher in that order. The two variants differ
 * only in how they find the length of the digest data.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

public class CertificateSigningAction extends CipherStateBase {

    public CertificateSigningAction(PdfSecurityContext ctx, byte[] data1) {
        // Passes the fixed code 16 and the raw message bytes to the base state.
        super(ctx, (byte) 16, data1);
    }

    @Override
    public void processAsSsl3() {
        Object obj = null;
        CertificateChain state = (CertificateChain) getContext();
        // Only the first certificate in the signer's chain is matched against the owner's private
        // keys, and the second lookup argument is null.
        AsymmetricAlgorithm key = state.getOwner().getPrivateKey(new X509Certificate(state.getSigner().getCertificates().get_Item(0).getRawData()), null);
        if (key == null) {
            throw new ProtocolAlertException((byte) 90, ResourceStrings.decode(""));
        } else {
            // The SSL3 form reads no length prefix. The byte count comes from size(), converted by
            // VariantConverter.toInt.
            byte[] digest = readBytes(VariantConverter.toInt(size(), 11));
            AsymmetricSigner signed = new AsymmetricSigner(key);
            byte[] signature = signed.sign(digest);
            getContext().getSignatureSlotA().getKey().computeMasterSecret(signature);
            getContext().getSignatureSlotA().getKey().computeKeys();
            getContext().getSignatureSlotA().getKey().initializeCipher();
            return;
        }
    }

    @Override
    public void processAsTls1() {
        Object obj = null;
        CertificateChain state = (CertificateChain) getContext();
        AsymmetricAlgorithm key = state.getOwner().getPrivateKey(new X509Certificate(state.getSigner().getCertificates().get_Item(0).getRawData()), null);
        if (key == null) throw new ProtocolAlertException((byte) 90, MessageDecoder.decode(""));
        // The TLS form reads a short length prefix before the digest bytes.
        byte[] digest = readBytes(readShort());
        AsymmetricSigner signed = new AsymmetricSigner(key);
        byte[] signature = signed.sign(digest);
        getContext().getSignatureSlotA().getKey().computeMasterSecret(signature);
        getContext().getSignatureSlotA().getKey().computeKeys();
        getContext().getSignatureSlotA().getKey().initializeCipher();
    }
}
