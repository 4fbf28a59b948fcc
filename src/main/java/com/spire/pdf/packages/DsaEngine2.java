/*
 * Signs and verifies over an elliptic curve with one key set by init. For signing, that key is a
 * PublicKey2 holding the private scalar d; for verifying, it is a PrivateKey2 holding the point Q.
 * The message bytes are read as an unsigned integer e. Signing returns r and s, and verification
 * rebuilds the ephemeral point and checks that it recovers e.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DsaEngine2 implements DsaEngine
{

  @Override
  public void init(boolean forSigning, CipherParameters params) {
    this.forSigning = forSigning;
    KeyHolder k;
    if (forSigning) {
        // A ParametersWithRandom supplies its own random source and wraps the key; otherwise a new
        // SecureRandom is used.
        if (params instanceof ParametersWithRandom) {
            ParametersWithRandom rParam = (ParametersWithRandom)params;
            this.random = rParam.getRandom();
            k = (PublicKey2)rParam.getSource();
        } else {
            this.random = new SecureRandom();
            k = (PublicKey2)params;
        }
    } else {
        k = (PrivateKey2)params;
    }

    this.key = k;
}

  @Override
public BigInteger[] generateSignature(byte[] message) {
    if (!this.forSigning) {
        throw new IllegalStateException(MessageDecoder.decode(""));
    } else {
        BigInteger n = ((PublicKey2)this.key).getParameters().getN();
        int nBitLength = n.bitLength();
        BigInteger e = new BigInteger(1, message);
        int eBitLength = e.bitLength();
        PublicKey2 k = (PublicKey2)this.key;
        // e must fit within the bit length of the group order n; a longer message is refused
        // rather than truncated.
        if (eBitLength > nBitLength) {
            throw new CryptoException(MessageDecoder.decode(""));
        } else {
            BigInteger p2 = null;
            BigInteger r = null;
            SecurityPolicy pv = null;

            // generate ephemeral key pairs until r is non-zero
            do {
                // Each attempt computes r = (x1 + e) mod n, where x1 is the x coordinate of a
                // freshly generated ephemeral public point.
                EcKeyPairGenerator pu = new EcKeyPairGenerator();
                pu.applySecurity(new SecureKeyGenerator(k.getParameters(), this.random));
                pv = pu.getSecurityPolicy();
                PrivateKey2 pua = (PrivateKey2)pv.getPublic();
                p2 = pua.getQ().getXCoord().toBigInteger();
                BigInteger pub = p2.add(e);
                r = pub.mod(n);
            } while(r.equals(CurveConstants.ZERO));

            BigInteger da = k.getD();
            BigInteger ephemeralD = ((PublicKey2)pv.getPrivate()).getD();
            // s = (k - r·d) mod n, with k the ephemeral private scalar; BigInteger.mod keeps s in
            // 0..n-1 even when k - r·d is negative.
            BigInteger ka = ephemeralD.subtract(r.multiply(da));
            BigInteger s = ka.mod(n);
            BigInteger[] resultV = new BigInteger[]{r, s};
            return resultV;
        }
    }
}

  @Override
public boolean verifySignature(byte[] message, BigInteger r, BigInteger s)
  {
    if (this.forSigning)
    {
      throw new IllegalStateException(MessageDecoder.decode(""));
    }
    else
    {
      PrivateKey2 pu = (PrivateKey2) this.key;
      BigInteger n = pu.getParameters().getN();
      int nBitLength = n.bitLength();
      BigInteger e = new BigInteger(1, message);

      int eBitLength = e.bitLength();
      if (eBitLength > nBitLength)
      {
        throw new CryptoException(MessageDecoder.decode(""));
      }

      // r must lie in 1..n-1 and s in 0..n-1, the same ranges that signing produces.
      if (r.compareTo(CurveConstants.ONE) >= 0 && r.compareTo(n) < 0)
      {
        if (s.compareTo(CurveConstants.ZERO) >= 0 && s.compareTo(n) < 0)
        {
          // s·G + r·Q = (k - r·d)·G + r·d·G = k·G, the signer's ephemeral point, so a valid
          // signature gives (r - x1) mod n = e.
          CurvePointData p = CurveTypes.multiplyAdd(pu.getParameters().getG(), s, pu.getQ(), r).normalize();
          if (p.isInfinity())
          {
            return false;
          }
          else
          {
            BigInteger pr = p.getXCoord().toBigInteger();
            return r.subtract(pr).mod(n).equals(e);
          }
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
    }
  }

  private boolean forSigning;

  private KeyHolder key;

  private SecureRandom random;
}
