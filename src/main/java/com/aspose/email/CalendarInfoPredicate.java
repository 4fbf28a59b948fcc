/*
 * Key handler for one calendar object in a free/busy response. Each key first creates the
 * FreebusyCalendarInfo in the shared one-slot array if it is still empty. The key's position in
 * FreebusyResponseReader.keyIndex then picks how its value is read.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class CalendarInfoPredicate extends Predicate {
   final FreebusyCalendarInfo[] infos;
   final StreamReader reader;
   final FreebusyResponseReader outer;

   CalendarInfoPredicate(FreebusyResponseReader outer, FreebusyCalendarInfo[] infos, StreamReader reader) {
      this.outer = outer;
      this.infos = infos;
      this.reader = reader;
   }

   /**
    * Position 2 reads an array of errors and position 4 an array of ranges. Nothing is read here
    * for any other key, and true is returned in every case, so parsing goes on.
    */
   public boolean handleCalendarKey(String key) {
      if (this.infos[0] == null) {
         this.infos[0] = new FreebusyCalendarInfo();
      }

      // The key is lowercased invariantly before the lookup, so matching here ignores case, unlike
      // the group, range and response handlers.
      switch (FreebusyResponseReader.keyIndex.indexOf(StringHelper.toLowerInvariant(key))) {
         case 2:
            this.outer.readArray(this.reader, new CalendarErrorAction(this));
            break;
         case 4:
            this.outer.readArray(this.reader, new CalendarRangeAction(this));
         default:
            return true;
      }

      return true;
   }

   @Override
   public boolean invoke(Object key) {
      return this.handleCalendarKey((String)key);
   }
}
