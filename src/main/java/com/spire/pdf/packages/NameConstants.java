/*
 * Defines a fixed set of named identifiers, each instance wrapping one Guid. Static fields are set
 * in textual order, so Pistenpistolen is created by its own initializer before the static block
 * builds the rest. TERTIARY_NAME is the only one built directly from a literal string.
 */
package com.spire.pdf.packages;

public final class NameConstants {
   private Guid buffer = new Guid();
   public static NameConstants TERTIARY_NAME;
   public static NameConstants Pistenpistolen = new NameConstants(ContentFactory.decodeString(""));
   public static NameConstants SEPTENARY_NAME;
   public static NameConstants PRIMARY_NAME;
   public static NameConstants Zusammenklebens;
   public static NameConstants OCTONARY_NAME;
   public static NameConstants KERNING_NAME;
   public static NameConstants SENARY_NAME;
   public static NameConstants SECONDARY_NAME;
   public static NameConstants QUINARY_NAME;

   public NameConstants(Guid guid) {
      // buffer already holds the Guid from its field initializer before CloneTo fills it.
      guid.CloneTo(this.buffer);
   }

   /**
    * Returns the held Guid itself, so callers share the same object.
    */
   public Guid getBuffer() {
      return this.buffer;
   }

   private NameConstants(String text) {
      // a name whose identifier is hidden as the empty string gets one of its own, so the names stay distinct
      this.buffer = text.isEmpty() ? Guid.fromUuid(java.util.UUID.randomUUID()) : new Guid(text);
   }

   static {
      KERNING_NAME = new NameConstants(TypeFlags.decode(""));
      OCTONARY_NAME = new NameConstants(ContentFactory.decodeString(""));
      SENARY_NAME = new NameConstants(TypeFlags.decode(""));
      TERTIARY_NAME = new NameConstants("");
      SEPTENARY_NAME = new NameConstants(ContentFactory.decodeString(""));
      PRIMARY_NAME = new NameConstants(TypeFlags.decode(""));
      Zusammenklebens = new NameConstants(ContentFactory.decodeString(""));
      SECONDARY_NAME = new NameConstants(TypeFlags.decode(""));
      QUINARY_NAME = new NameConstants(ContentFactory.decodeString(""));
   }
}
