/*
 * Derives key material block by block. Each block hashes the secret, a 4-byte little-endian
 * counter starting at 1, and sharedInfo, and the digest outputs are copied one after another into
 * the output. init must run first with KdfParametersSecret, because it is the only thing that sets
 * secret and sharedInfo. The digest object persists between calls and is reset at the end of
 * generateBytes.
 */
package com.spire.pdf.packages;

public class KdfGenerator implements PdfBaseInterface {
    private Digest digest;

    private byte[] secret;

    private byte[] sharedInfo;

    public Digest getDigest () {
        return digest;
    }

    public KdfGenerator(Digest digest) {
        this.digest = digest;
    }

    @Override
    public int generateBytes (byte[] output, int outOff, int length) throws DataLengthException, IllegalArgumentException {
        // Rejects requests where outOff + length would pass the end of output.
        if ((output.length - length) < outOff) {
            throw new DataLengthException(ParameterErrors.message(""));
        }

        // Requested length in bits.
        long oBytes = length * 8;

        // The cap is 29 digest blocks in bits; a 32-byte digest allows 7424 bits, which is 928
        // bytes.
        long max = ((long) digest.getDigestSize() * 8) * 29;

        if (oBytes > max) {
            throw new IllegalArgumentException(ErrorMessages.decode(""));
        }

        int counter = 1;

        // Ceiling division gives the block count; length 40 with a 32-byte digest needs 2 blocks.
        int cThreshold = (length + digest.getDigestSize() - 1) / digest.getDigestSize();

        byte[] dig = null;

        dig = new byte[digest.getDigestSize()];

        for (int i = 1; i <= cThreshold; i++) {
            digest.update(secret, 0, secret.length);
            digest.update((byte) (counter & 0xff));
            digest.update((byte) ((counter >> 8) & 0xff));
            digest.update((byte) ((counter >> 16) & 0xff));
            digest.update((byte) ((counter >> 24) & 0xff));
            digest.update(sharedInfo, 0, sharedInfo.length);
            digest.doFinal(dig, 0);
            // While more than one block remains, a whole digest is copied and outOff advances;
            // otherwise the remaining length - outOff bytes are copied. Trace with length 40 and
            // outOff 0: block 1 copies 32 bytes, and block 2 copies 8.
            if ((length - outOff) > dig.length) {
                System.arraycopy(dig, 0, output, outOff, dig.length);
                outOff += dig.length;
            } else {
                System.arraycopy(dig, 0, output, outOff, length - outOff);
            }
            counter++;
        }
        digest.reset();
        return length;
    }

    @Override
    public void init(CipherParameters params) {
        if (!(params instanceof KdfParametersSecret)) {
            throw new IllegalArgumentException(ParameterErrors.message(""));
        }

        KdfParametersSecret arg = (KdfParametersSecret) params;

        this.secret = arg.getSecret();
        this.sharedInfo = arg.getSharedInfo();
    }

}
