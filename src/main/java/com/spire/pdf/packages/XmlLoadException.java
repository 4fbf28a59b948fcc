/*
 * Signals an XML or schema load error and builds its message from a resource prefix, the given
 * text and optional position details. Every constructor ends in composeMessage, either directly or
 * through formatMessageWithLocation. The position fields are set only by constructors that receive
 * a location, explicit line values or line info; otherwise they stay at zero and null.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.LinkTargets;

@AnnotationMarker
public class XmlLoadException extends com.spire.ms.System.Exception
{
   //#region Fields

   private int lineNumber;

   private int linePosition;

   private SchemaItem location;

   private String sourceUri;

   //#endregion

   //#region Properties

   public int getLinePosition()
   {
      return this.linePosition;
   }

   public int getLineNumber()
   {
      return this.lineNumber;
   }

   public SchemaItem getLocation()
   {
       return this.location;
   }

   public String getSourceUri()
   {
      return this.sourceUri;
   }

   @Override
   public String getMessage()
   {
      return super.getMessage();
   }

   //#endregion

   //#region Constructors

   public XmlLoadException()
   {
       // The no-argument and message-only constructors end in the message-and-inner constructor,
       // so they carry no position and leave every field at its default.
       this(LinkTargets.getText(""));
   }

   public XmlLoadException(String message)
   {
      this(message, null);
   }

   public XmlLoadException(String message, com.spire.ms.System.Exception inner)
   {
      super(composeMessage(message, null, 0, 0, null), inner);
   }

   public XmlLoadException(String message, com.spire.ms.System.Exception inner, int lineNumber, int linePosition)
   {
      // Delegates to the full constructor with no location and no source URI, so only the line and
      // position are stored and shown.
      this(message, lineNumber, linePosition, null, null, inner);
   }

   public XmlLoadException(String message, SchemaItem location, com.spire.ms.System.Exception inner)
   {
      // A line of 0 is passed here, so the message gets only the location's own position text;
      // location must be non-null, since the next lines read from it.
      super(composeMessage(message, null, 0, 0, location), inner);

      this.lineNumber = location.getLineNumber();
      this.linePosition = location.getLinePosition();

      this.location = location;
      this.sourceUri = location.getSourceUri();
   }

   public XmlLoadException(String message, int lineNumber, int linePosition, SchemaItem location,
      String sourceUri, com.spire.ms.System.Exception inner)
   {
      super(composeMessage(message, sourceUri, lineNumber, linePosition, location), inner);

      this.lineNumber = lineNumber;
      this.linePosition = linePosition;

      this.location = location;
      this.sourceUri = sourceUri;
   }

   public XmlLoadException(String message, Object lineInfo, String sourceUri, SchemaItem location, com.spire.ms.System.Exception inner)
   {
      super(formatMessageWithLocation(message, sourceUri,lineInfo, location), inner);

      // The line fields stay 0 unless lineInfo is a LineInfo2 that reports having line info; the
      // message takes its numbers from any LineInfo2, whatever hasLineInfo returns.
      LineInfo2 li = lineInfo instanceof LineInfo2? (LineInfo2)lineInfo: null;

      if (li != null && li.hasLineInfo())
      {
         this.lineNumber = li.getLineNumber();
         this.linePosition = li.getLinePosition();
      }

      // sourceUri is not stored here
      this.location = location;
   }

   //#endregion

   //#region Helpers

   private static String composeMessage(String message, String sourceUri, int lineNumber, int linePosition, SchemaItem location)
   {
      String messageEx = ResourceStrings.getString("");

      String result = StringHelper.concatAll(messageEx, message);

      if (lineNumber > 0)
      {
         result = StringHelper.concatStrings(result,
             StringHelper.formatWith(
               ContextHolder.getCachedInvariant(),
               LinkTargets.getText(""),
               ((sourceUri != null) && !"".equals(sourceUri))
                   ? StringHelper.concatAll(ResourceStrings.getString(""), sourceUri, LinkTargets.getText(""))
                   : "",
               lineNumber,
               linePosition));
      }

      // A location adds its own URI, line and position independently of the line check, so both
      // parts can appear in one message.
      if (location != null)
      {
         result = StringHelper.concatStrings(result,
            StringHelper.formatWith(
               ContextHolder.getCachedInvariant(),
               ResourceStrings.getString(""),
               location.getSourceUri(),
               location.getLineNumber(),
               location.getLinePosition()));
      }

      return result;
   }

   private static String formatMessageWithLocation(String message, String sourceUri,Object lineInfo, SchemaItem location)
   {
      String result;

      LineInfo2 li = lineInfo instanceof LineInfo2? (LineInfo2)lineInfo: null;

      if (li == null)
      {
         result = composeMessage(message, sourceUri, 0, 0, location);
      }
      else
      {
         result = composeMessage(message, sourceUri, li.getLineNumber(), li.getLinePosition(), location);
      }
      return result;
   }

   //#endregion

}
