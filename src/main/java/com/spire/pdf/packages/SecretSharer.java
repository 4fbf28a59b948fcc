/*
 * Builds a layered set of seeded key shares over a digest, shaped by a TreeConfig of per-level
 * arrays. setParameters, which applySecurity and configure also reach, fixes the level count and
 * fills one random key per level. getSecurityPolicy calls buildCodec, which falls back to
 * initDefaults when nothing was set. buildCodec walks the levels from last to first, chaining each
 * level's right shares to the next level's last share. It then builds left shares for levels one
 * onward and packs everything into a SecurityPolicy made of a BinaryBlob and a CipherSpec.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;
import java.util.Vector;

public class SecretSharer implements SecurityAware {
   private CipherFactory5 factory;
   private int levels;
   /**
    * Holds the seed inputs of levels 1 onward, copied in by buildCodec; it has levels - 1 rows.
    */
   private byte[][] sharesMatrix;
   private byte[][] randomKeys;
   /**
    * Keys derived while chaining a level to the next one; reallocated on every buildCodec call.
    */
   private byte[][] shareMatrix;
   public static final String EMPTY_STRING = "";
   private SharingParameters parameters;
   private BlockCodec encoder;
   private int[] degrees;
   private int[] thresholds;
   private int[] limits;
   /**
    * Digest output length; every key and share row has this length, so the constructor must set it
    * before setParameters allocates the arrays.
    */
   private int blockSize;
   private Digest context;
   private boolean initialized = false;
   private TreeConfig config;

   /**
    * Fills a share set for one level with 2^degree shares, each built from a fresh seed the
    * encoder draws from input. At k = 3, 6, 12 and so on it also records an indexed value, at most
    * degree - threshold times. With degree 10 and threshold 3 that gives 1024 shares and indexed
    * values at k = 3, 6, 12, 24, 48, 96 and 192. When the set fails its validity check, a message
    * is printed and null is returned.
    */
   private ShareSet buildLeftShares(Vector shares, byte[] input, int level) {
      byte[] lastShare = new byte[this.levels];
      ShareSet result = new ShareSet(this.degrees[level], this.thresholds[level], this.factory);
      result.initialize(shares);
      int nextAdd = 3;
      int pos = 0;

      for(int k = 0; k < 1 << this.degrees[level]; ++k) {
         if (k == nextAdd && pos < this.degrees[level] - this.thresholds[level]) {
            result.setIndexedValue(input, pos);
            ++pos;
            nextAdd *= 2;
         }

         byte[] sStart = this.encoder.nextSeed(input);
         CipherKeyState newStart = new CipherKeyState(sStart, this.factory.getDigest(), this.limits[level]);
         result.addShare(newStart.getBytes());
      }

      if (result.isValid()) {
         return result;
      } else {
         System.err.println(PlatformDetector.decodeString(""));
         return null;
      }
   }

   /**
    * Uses the same scheme as buildLeftShares except for share zero. On the last level that share
    * is a plain seeded one. On any other level a key is derived from prevShare, the next level's
    * last share, and stored in shareMatrix, and the transformed prevShare becomes share zero. The
    * loop then starts at k = 1, so the total stays 2^degree.
    */
   private ShareSet buildRightShares(byte[] prevShare, Vector shares, byte[] input, int level) {
      byte[] currentCipherStart = new byte[this.blockSize];
      byte[] lastCipherStart = new byte[this.blockSize];
      byte[] sStart = this.encoder.nextSeed(input);
      ShareSet result = new ShareSet(this.degrees[level], this.thresholds[level], this.factory);
      result.initialize(shares);
      CipherKeyState newStart;
      if (level == this.levels - 1) {
         newStart = new CipherKeyState(sStart, this.factory.getDigest(), this.limits[level]);
         result.addShare(newStart.getBytes());
      } else {
         newStart = new CipherKeyState(sStart, this.factory.getDigest(), this.limits[level]);
         this.shareMatrix[level] = newStart.deriveKey(prevShare);
         OneTimeSignatureVerifier tcipher = new OneTimeSignatureVerifier(this.factory.getDigest(), this.limits[level]);
         currentCipherStart = tcipher.transform(prevShare, this.shareMatrix[level]);
         result.addShare(currentCipherStart);
      }

      int nextAdd = 3;
      int pos = 0;

      for(int k = 1; k < 1 << this.degrees[level]; ++k) {
         if (k == nextAdd && pos < this.degrees[level] - this.thresholds[level]) {
            result.setIndexedValue(input, pos);
            ++pos;
            nextAdd *= 2;
         }

         sStart = this.encoder.nextSeed(input);
         CipherKeyState newStart2 = new CipherKeyState(sStart, this.factory.getDigest(), this.limits[level]);
         result.addShare(newStart2.getBytes());
      }

      if (result.isValid()) {
         return result;
      } else {
         System.err.println(StringUnscrambler1.unscramble(""));
         return null;
      }
   }

   private SecurityPolicy buildCodec() {
      if (!this.initialized) {
         this.initDefaults();
      }

      // The transformed, CTR, right-share and newShares arrays get levels - 1 slots because only
      // levels after the first get left shares.
      byte[][][] cipherStartsMatrix = new byte[this.levels][][];
      byte[][][] cipherStartsMatrixTransformed = new byte[this.levels - 1][][];
      BlockCounterState[][] initCountersMatrix = new BlockCounterState[this.levels][];
      BlockCounterState[][] initCountersMatrixCTR = new BlockCounterState[this.levels - 1][];
      Vector[] leftShares = new Vector[this.levels];
      Vector[] rightShares = new Vector[this.levels - 1];
      Vector[][] shares = new Vector[this.levels][];
      Vector[][] newShares = new Vector[this.levels - 1][];

      int i;
      for(i = 0; i < this.levels; ++i) {
         cipherStartsMatrix[i] = new byte[this.degrees[i]][this.blockSize];
         initCountersMatrix[i] = new BlockCounterState[this.degrees[i] - this.thresholds[i]];
         if (i > 0) {
            cipherStartsMatrixTransformed[i - 1] = new byte[this.degrees[i]][this.blockSize];
            initCountersMatrixCTR[i - 1] = new BlockCounterState[this.degrees[i] - this.thresholds[i]];
         }

         leftShares[i] = new Vector();
         if (i > 0) {
            rightShares[i - 1] = new Vector();
         }
      }

      byte[][] lastBytes = new byte[this.levels][this.blockSize];
      byte[][] lastBytesLeft = new byte[this.levels - 1][this.blockSize];
      byte[][] rightSecretsInput = new byte[this.levels][this.blockSize];

      for(i = 0; i < this.levels; ++i) {
         System.arraycopy(this.randomKeys[i], 0, rightSecretsInput[i], 0, this.blockSize);
      }

      this.shareMatrix = new byte[this.levels - 1][this.blockSize];

      ShareSet result;
      // Runs from the last level down, because each level's share zero needs lastBytes[i + 1] from
      // the level after it.
      for(i = this.levels - 1; i >= 0; --i) {
         result = new ShareSet(this.degrees[i], this.thresholds[i], this.factory);

         try {
            if (i == this.levels - 1) {
               result = this.buildRightShares(null, leftShares[i], rightSecretsInput[i], i);
            } else {
               result = this.buildRightShares(lastBytes[i + 1], leftShares[i], rightSecretsInput[i], i);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         for(int j = 0; j < this.degrees[i]; ++j) {
            System.arraycopy(result.getShareMatrix()[j], 0, cipherStartsMatrix[i][j], 0, this.blockSize);
         }

         shares[i] = result.getShares();
         initCountersMatrix[i] = result.getBlockCounters();
         System.arraycopy(result.getLastShare(), 0, lastBytes[i], 0, this.blockSize);
      }

      // Left shares exist only for levels 1 to levels - 1; with a single level this loop does not
      // run.
      for(i = this.levels - 2; i >= 0; --i) {
         result = this.buildLeftShares(rightShares[i], rightSecretsInput[i + 1], i + 1);

         for(int j = 0; j < this.degrees[i + 1]; ++j) {
            System.arraycopy(result.getShareMatrix()[j], 0, cipherStartsMatrixTransformed[i][j], 0, this.blockSize);
         }

         newShares[i] = result.getShares();
         initCountersMatrixCTR[i] = result.getBlockCounters();
         System.arraycopy(result.getLastShare(), 0, lastBytesLeft[i], 0, this.blockSize);
         // Keeps the seed input of level i + 1 in sharesMatrix so that it goes into the
         // CipherSpec.
         System.arraycopy(rightSecretsInput[i + 1], 0, this.sharesMatrix[i], 0, this.blockSize);
      }

      // The blob carries level 0's last share, the end of the chain.
      BinaryBlob blob = new BinaryBlob(lastBytes[0], this.config);
      CipherSpec key = new CipherSpec(this.randomKeys, this.sharesMatrix, cipherStartsMatrix, cipherStartsMatrixTransformed, initCountersMatrix, initCountersMatrixCTR, leftShares, rightShares, shares, newShares, lastBytesLeft, this.shareMatrix, this.config, this.factory);
      return new SecurityPolicy(blob, key);
   }

   @Override
   public void applySecurity(SecurityParameters params) {
      this.setParameters(params);
   }

   public void setParameters(SecurityParameters params) {
      // Throws ClassCastException for any other parameter type. levels must be at least one, or
      // the levels - 1 arrays get a negative size.
      this.parameters = (SharingParameters)params;
      this.config = new TreeConfig(this.parameters.getConfig().getLength(), this.parameters.getConfig().getDegrees(), this.parameters.getConfig().getLimits(), this.parameters.getConfig().getThresholds());
      this.levels = this.config.getLength();
      this.degrees = this.config.getDegrees();
      this.limits = this.config.getLimits();
      this.thresholds = this.config.getThresholds();
      this.randomKeys = new byte[this.levels][this.blockSize];
      this.sharesMatrix = new byte[this.levels - 1][this.blockSize];
      SecureRandom rand = new SecureRandom();

      // Each level's key is filled from the SecureRandom created above.
      for(int i = 0; i < this.levels; ++i) {
         rand.nextBytes(this.randomKeys[i]);
         this.encoder.nextSeed(this.randomKeys[i]);
      }

      this.initialized = true;
   }

   private void initDefaults() {
      // Four levels of degree 10, used when getSecurityPolicy runs before any parameters were set.
      int[] degrees = new int[]{10, 10, 10, 10};
      int[] thresholds = new int[]{3, 3, 3, 3};
      int[] limits = new int[]{2, 2, 2, 2};
      this.setParameters(new SharingParameters(new SecureRandom(), new TreeConfig(degrees.length, degrees, thresholds, limits)));
   }

   public SecretSharer(CipherFactory5 factory) {
      this.factory = factory;
      this.context = factory.getDigest();
      // Rows follow the digest's output length; a digest with 32-byte output gives 32-byte keys
      // and shares.
      this.blockSize = this.context.getDigestSize();
      this.encoder = new BlockCodec(this.context);
   }

   /**
    * Picks the layout by share count: up to 10 gives one level, 11 to 20 gives two, and anything
    * larger gives four, all with degree 10. For example, 15 selects degrees {10, 10} with
    * threshold values {5, 4}.
    */
   public void configure(int numShares, SecureRandom rng) {
      SharingParameters params;
      if (numShares <= 10) {
         int[] degrees = new int[]{10};
         int[] thresholds = new int[]{3};
         int[] limits = new int[]{2};
         params = new SharingParameters(rng, new TreeConfig(degrees.length, degrees, thresholds, limits));
         this.setParameters(params);
      } else if (numShares <= 20) {
         int[] degrees = new int[]{10, 10};
         int[] thresholds = new int[]{5, 4};
         int[] limits = new int[]{2, 2};
         params = new SharingParameters(rng, new TreeConfig(degrees.length, degrees, thresholds, limits));
         this.setParameters(params);
      } else {
         int[] degrees = new int[]{10, 10, 10, 10};
         int[] thresholds = new int[0];
         int[] limits = new int[]{2, 2, 2, 2};
         params = new SharingParameters(rng, new TreeConfig(degrees.length, degrees, thresholds, limits));
         this.setParameters(params);
      }

   }

   @Override
   public SecurityPolicy getSecurityPolicy() {
      return this.buildCodec();
   }
}
