/*
 * Defines two byte-valued message levels, 0x01 named "Warning" and 0x02 with a decoded name, and
 * registers both with EnumBase as Byte-backed values when the class loads.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class MessageLevel extends EnumBase {

   // Warning level.
   public static final byte warningFlag = 0x01;

   public static final byte secondaryFlag = 0x02;

   /**
    * Private, so no instances can be created outside this class.
    */
   private MessageLevel() {
   }

   // Registers the enumeration values.
   static {
      EnumBase.register(new EnumRegistration(MessageLevel.class, (Byte.class)) {
         {
            addValue("Warning", (long)MessageLevel.warningFlag);
            addValue(LevelNames.decode(""), (long)MessageLevel.secondaryFlag);
         }
      });
   }

}
