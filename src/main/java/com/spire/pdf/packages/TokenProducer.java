/*
 * Produces an EmbeddedFile, a type label plus encoded bytes, from a wrapped source object. asSelf
 * passes the stored source to buildToken. That method returns an existing EmbeddedFile, or another
 * source's own result, as is. For other sources it picks a label and encoded bytes by the source's
 * type. When a BlockEncryptor was supplied, the bytes are encrypted and two header pairs are
 * attached, one carrying the cipher name and its IV in the form produced by toHex.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TokenProducer implements EmbeddedFileSource {
    private final Object source;
    private final BlockEncryptor cipher;
    /**
     * These are the two DSA algorithm identifiers; a payload using either one is written out as
     * DSA key parameters.
     */
    private static final AlgorithmId[] supportedAlgorithms;
    private static final byte[] hexDigits;
    
    static {
        // Lookup table indexed by a nibble value from 0 to 15 in toHex.
        hexDigits = new byte[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };
        supportedAlgorithms=new AlgorithmId[]{
                AlgorithmIds.ID_DSA,
                AlgorithmIds.DSA_WITH_SHA1_OIW
        };
    }
    
    public TokenProducer(final Object source) {
        super();
        this.source = source;
        this.cipher = null;
    }
    
    /**
     * The type checks run in order and the first match wins, which matters for a source of several
     * of these types. A source of none of them throws PdfIOException.
     */
    private EmbeddedFile buildToken(final Object source) throws IOException {
        final TokenProducer tokenProducer = this;
        String signatureAlgorithm;
        byte[] sharedInfo;
        if (source instanceof EmbeddedFile) {
            return (EmbeddedFile)source;
        }
        if (source instanceof EmbeddedFileSource) {
            return ((EmbeddedFileSource)source).asSelf();
        }
        if (source instanceof CertificateHolder) {
            signatureAlgorithm = ThemeColors.unscrambleName("");
            sharedInfo = ((CertificateHolder)source).getEncoded();
        }
        else if (source instanceof CertificateStore2) {
            signatureAlgorithm = ErrorStrings.decode("");
            sharedInfo = ((CertificateStore2)source).getEncoded();
        }
        else if (source instanceof Payload) {
            final Payload payload = (Payload)source;
            final AlgorithmId algorithm = payload.getAuthSafe().getAlgorithm();
            // RSA and EC payloads both take the encoding of the private key's primitive form.
            if (algorithm.equals(AlgorithmIds.RSA_ENCRYPTION)) {
                signatureAlgorithm = ThemeColors.unscrambleName("");
                sharedInfo = payload.getPrivateKey().toPrimitive().getEncoded();
            }
            else if (algorithm.equals(TokenProducer.supportedAlgorithms[0]) || algorithm.equals(TokenProducer.supportedAlgorithms[1])) {
                signatureAlgorithm = ErrorStrings.decode("");
                final DsaParameters2 dsa = DsaParameters2.getInstance(payload.getAuthSafe().getParameters());
                // The sequence holds, in order: version 0, p, q, g, the public value y, and the
                // private value x. With g = 2, x = 3 and p = 11, y = 8 mod 11 = 8.
                final ElementList derOctetString = new ElementList();
                derOctetString.add(new Asn1Integer(0L));
                derOctetString.add(new Asn1Integer(dsa.getP()));
                derOctetString.add(new Asn1Integer(dsa.getQ()));
                derOctetString.add(new Asn1Integer(dsa.getG()));
                final BigInteger x = Asn1Integer.getInstance(payload.getPrivateKey()).getValue();
                // public value y = g^x mod p
                final BigInteger y = dsa.getG().modPow(x, dsa.getP());
                derOctetString.add(new Asn1Integer(y));
                derOctetString.add(new Asn1Integer(x));
                sharedInfo = new EncodedArray(derOctetString).getEncoded();
            }
            else {
                // A payload with any other algorithm throws IOException.
                if (!algorithm.equals(AlgorithmIds.ID_EC_PUBLIC_KEY)) {
                    throw new IOException(ErrorStrings.decode(""));
                }
                signatureAlgorithm = ThemeColors.unscrambleName("");
                sharedInfo = payload.getPrivateKey().toPrimitive().getEncoded();
            }
        }
        else if (source instanceof DerSequencePair) {
            signatureAlgorithm = ThemeColors.unscrambleName("");
            sharedInfo = ((DerSequencePair)source).getEncoded();
        }
        else if (source instanceof CertificateData) {
            signatureAlgorithm = ErrorStrings.decode("");
            sharedInfo = ((CertificateData)source).getEncoded();
        }
        else if (source instanceof SchemaWrapper) {
            signatureAlgorithm = ThemeColors.unscrambleName("");
            sharedInfo = ((SchemaWrapper)source).getEncoded();
        }
        else {
            if (!(source instanceof ContentEnvelope)) {
                throw new PdfIOException(ThemeColors.unscrambleName(""));
            }
            signatureAlgorithm = ErrorStrings.decode("");
            sharedInfo = ((ContentEnvelope)source).getEncoded();
        }
        if (tokenProducer.cipher != null) {
            // The cipher name is upper-cased, and one specific name is swapped for another label.
            // The IV is read before encryption replaces the bytes.
            String cipherName = Utf8Codec.toUpperAscii(tokenProducer.cipher.getAlgorithm());
            if (cipherName.equals(ErrorStrings.decode(""))) {
                cipherName = ThemeColors.unscrambleName("");
            }
            final byte[] publicInfo = tokenProducer.cipher.getIv();
            sharedInfo = tokenProducer.cipher.encrypt(sharedInfo);
            final List otherInfo = new ArrayList(2);
            otherInfo.add(new StringPair(ErrorStrings.decode(""), ThemeColors.unscrambleName("")));
            // The second pair's value is the cipher name, an empty string, then the IV in hex.
            otherInfo.add(new StringPair(ErrorStrings.decode(""), new StringBuilder().insert(0, cipherName).append("").append(tokenProducer.toHex(publicInfo)).toString()));
            return new EmbeddedFile(signatureAlgorithm, otherInfo, sharedInfo);
        }
        return new EmbeddedFile(signatureAlgorithm, sharedInfo);
    }
    
    /**
     * A null cipher behaves like the one-argument constructor, and the output is left unencrypted.
     */
    public TokenProducer(final Object source, final BlockEncryptor cipher) {
        super();
        this.source = source;
        this.cipher = cipher;
    }
    
    /**
     * Each byte becomes two characters, the high nibble first, so the output has twice as many
     * characters as there are bytes. Masking with 0xFF keeps negative bytes in the range 0–255;
     * for example, byte -1 gives 255 and table indexes 15 and 15. An empty array gives an empty
     * string.
     */
    private String toHex(final byte[] array) throws IOException {
        final char[] result = new char[array.length * 2];
        int offset = 0;
        int i = 0;
        while (i != array.length) {
            final int nibble = array[i] & 0xFF;
            result[2 * i] = (char)TokenProducer.hexDigits[nibble >>> 4];
            result[2 * i + 1] = (char)TokenProducer.hexDigits[nibble & 0xF];
            ++offset;
            i = offset;
        }
        return new String(result);
    }
    
    @Override
    public EmbeddedFile asSelf() throws PdfIOException {
        try {
            return this.buildToken(this.source);
        }
        catch (IOException e) {
            throw new PdfIOException(new StringBuilder().insert(0, ThemeColors.unscrambleName("")).append(e.getMessage()).toString(), e);
        }
    }
}
