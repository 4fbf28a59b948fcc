/*
 * Unwraps one recipient's encrypted content key. The constructor passes the form's content type up
 * and stores octets from the form as the inherited recipientId. createRecipientResult unwraps the
 * form's content octets with a wrapper chosen by the key-encryption algorithm identifier, then
 * builds the result from key parameters for the content algorithm.
 */
package com.spire.pdf.packages;

public class CipherDataProcessor extends AbstractCipherStream {
    private SignedData source;

    public CipherDataProcessor(SignedData form, CipherParameters2 cipherParameters2) {
        super(form.getContentType(), cipherParameters2);
        this.source = form;
        this.recipientId = new ByteAccumulator();
        DistributionPointInfo f = form.getDigestAlgorithms();
        // The identifier octets come from the distribution point inside the value returned by
        // getDigestAlgorithms.
        this.recipientId.setData(f.getDistributionPoint().getOctets());
    }

    @Override
    public CipherResult createRecipientResult(CipherParameters key) {
        try {
            byte[] array = this.source.getContent().getOctets();
            BlockCipher6 blockCipher = CipherRegistry3.createWrapper(this.keyEncryptionAlgorithm.getAlgorithmId().getIdentifier());
            // The wrapper is initialised with false before unwrap is called on the whole content
            // array.
            blockCipher.init(false, key);
            byte[] bytes = blockCipher.unwrap(array, 0, array.length);
            return createResultFromKey(KeyParameterFactory.createParameters(getContentAlgorithm(), bytes));
        } catch (CipherInitException e) {
            throw new CryptoWrapException(ErrorMessages8.unscramble(""), e);
        } catch (CryptoException3 e2) {
            throw new CryptoWrapException(ResourceStrings.decode(""), e2);
        } catch (CryptoException e3) {
            throw new CryptoWrapperException(e3.getMessage());
        }
    }
}
