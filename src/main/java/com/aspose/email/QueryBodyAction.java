/*
 * Writes the fields of a free/busy query object: the time window, the optional expansion limits
 * and the calendar list. With a time zone set, the start and end are resolved through that zone
 * and an offset string is derived. Without one, start and end are converted to universal time and
 * formatted. The calendar array is written last through CalendarListAction.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

class QueryBodyAction extends Action {
   final FreebusyQuery query;
   final TextBuilder builder;
   final FreebusyQueryWriter writer;

   QueryBodyAction(FreebusyQueryWriter writer, FreebusyQuery query, TextBuilder builder) {
      this.writer = writer;
      this.query = query;
      this.builder = builder;
   }

   public void apply(Integer indent) {
      if (!StringHelper.isNullOrEmpty(this.query.getTimeZone())) {
         // findZone is tried first, and getZone is used only when it returns null.
         DateTimeConverter zone = DefaultTimeZone.findZone(this.query.getTimeZone());
         if (zone == null) {
            zone = DefaultTimeZone.getZone(this.query.getTimeZone());
         }

         // For a start of kind 1, the value itself is the local start and the zone converts it to
         // UTC. Any other kind is relabelled as kind 2 and converted from UTC into zone time.
         DateTime localStart = this.query.getStartTime().getKind() == 1L ? this.query.getStartTime() : zone.fromUtc(DateTime.specifyKind(this.query.getStartTime().Clone(), 2L).Clone()).Clone();
         DateTime utcStart = this.query.getStartTime().getKind() == 1L ? zone.toUtc(this.query.getStartTime().Clone()) : DateTime.specifyKind(this.query.getStartTime().Clone(), 2L).Clone();
         DateTime utcEnd = this.query.getEndTime().getKind() == 1L ? zone.toUtc(this.query.getEndTime().Clone()) : DateTime.specifyKind(this.query.getEndTime().Clone(), 2L).Clone();
         // offset = utcStart - localStart. For example, UTC 12:00 against local 10:00 gives
         // 02:00:00.
         TimeSpan offset = DateTime.op_Subtraction(utcStart, localStart).Clone();
         // A positive offset gets a "+" and the first five characters, so "02:00:00" becomes
         // "+02:00". Otherwise six characters are kept, so "-05:00:00" becomes "-05:00".
         String offsetText = offset.getTotalMilliseconds() > 0.0D ? StringHelper.concat(new String[]{"+", StringHelper.substring(offset.toString(), 0, 5)}) : StringHelper.substring(offset.toString(), 0, 6);
         this.writer.writeEscapedString(this.builder, indent, false, MessageDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{}));
         this.writer.writeString(this.builder, indent, MessageDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{}));
         this.writer.writeString(this.builder, indent, MessageDecoder.decode(new byte[]{}), this.query.getTimeZone());
      } else {
         // toUniversalTime is applied whatever the kind of the stored start and end.
         this.writer.writeEscapedString(this.builder, indent, false, MessageDecoder.decode(new byte[]{}), this.query.getStartTime().toUniversalTime().toString(MessageDecoder.decode(new byte[]{})));
         this.writer.writeString(this.builder, indent, MessageDecoder.decode(new byte[]{}), this.query.getEndTime().toUniversalTime().toString(MessageDecoder.decode(new byte[]{})));
      }

      // Each limit is written only when it is non-null; a null leaves its key out.
      if (this.query.getGroupExpansionMax() != null) {
         this.writer.writeInt(this.builder, indent, MessageDecoder.decode(new byte[]{}), this.query.getGroupExpansionMax());
      }

      if (this.query.getCalendarExpansionMax() != null) {
         this.writer.writeInt(this.builder, indent, MessageDecoder.decode(new byte[]{}), this.query.getCalendarExpansionMax());
      }

      // The array is always written, with no elements when the query has no calendars.
      this.writer.writeArray(this.builder, indent, MessageDecoder.decode(new byte[]{}), "]", new CalendarListAction(this));
   }

   @Override
   public void invoke(Object indent) {
      this.apply((Integer)indent);
   }
}
