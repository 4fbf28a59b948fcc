package com.spire.pdf.packages;

// Hidden-string holder: decode, get, xorDecode are stand-ins that return the empty string.

public abstract class EncodedText implements KeyMaterial {
   public char[] chars;
   public byte[] bytes;
   public int length;

   public int getLength() {
      return this.length;
   }

   public abstract KeyHolder parse(String text);

   @Deprecated
   public String toText() {
      return TextUtil.valueOfChars(this.chars);
   }

   @Deprecated
   public EncodedText(String text, byte[] bytes, int length) {
      this(TextUtil.toCharArray(text), bytes, length);
   }

   public byte[] toBytes() {
      return ByteArrays2.copyBytes(this.bytes);
   }

   public String getDescription() {
      return NameKeyFactoryB.create("");
   }

   // A copy with its own characters and salt bytes.
   @Override
   public Object clone() {
      try {
         EncodedText copy = (EncodedText)super.clone();
         copy.chars = this.chars == null ? null : (char[])this.chars.clone();
         copy.bytes = ByteArrays2.copyBytes(this.bytes);
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }

   public byte[] getHeader() {
      return null;
   }

   public EncodedText(char[] chars, AlgorithmId2 algorithm) {
      if (!algorithm.getAlgorithm().equals(AlgorithmIds.ID_PBKDF2)) {
         throw new ArgumentException2(MessageResources.getMessage("") + algorithm.getAlgorithm());
      } else {
         SaltParams parameters = SaltParams.getInstance(algorithm.getParameters());
         this.chars = (char[])chars.clone();
         this.bytes = parameters.getSalt();
         this.length = parameters.getIterationCount().intValue();
      }
   }

   public EncodedText(char[] chars, byte[] bytes, int length) {
      this.chars = (char[])chars.clone();
      this.bytes = ByteArrays2.copyBytes(bytes);
      this.length = length;
   }

   @Deprecated
   public byte[] asBytes() {
      return this.toBytes();
   }

   @Deprecated
   public EncodedText(String text, AlgorithmId2 algorithm) {
      this(TextUtil.toCharArray(text), algorithm);
   }

   public String asText() {
      return NameKeyFactoryB.create("");
   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }
}
