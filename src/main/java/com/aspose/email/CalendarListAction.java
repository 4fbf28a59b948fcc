/*
 * Writes the query's calendar list as a sequence of objects, one per calendar. Each object is
 * filled by a CalendarIdAction that shares this loop's index array.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class CalendarListAction extends Action {
   final QueryBodyAction queryBody;

   CalendarListAction(QueryBodyAction queryBody) {
      this.queryBody = queryBody;
   }

   public void apply(Integer indent) {
      int[] index = new int[]{0};

      while(index[0] < this.queryBody.query.getCalendars().size()) {
         // index[0] > 0 passes true for every element after the first. With no calendars, the loop
         // writes nothing.
         this.queryBody.writer.writeObject(this.queryBody.builder, indent, index[0] > 0, "{", "}", new CalendarIdAction(this, index));
         ++index[0];
      }

   }

   @Override
   public void invoke(Object indent) {
      this.apply((Integer)indent);
   }
}
