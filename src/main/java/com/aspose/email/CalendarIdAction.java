/*
 * Writes one calendar id as an escaped string, taken from the query's calendar list at the shared
 * index slot. CalendarListAction advances that slot between calls, so each call sees the current
 * position.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class CalendarIdAction extends Action {
   final int[] index;
   final CalendarListAction listAction;

   CalendarIdAction(CalendarListAction listAction, int[] index) {
      this.listAction = listAction;
      this.index = index;
   }

   public void apply(Integer indent) {
      this.listAction.queryBody.writer.writeEscapedString(this.listAction.queryBody.builder, indent, false, "", (String)this.listAction.queryBody.query.getCalendars().get_Item(this.index[0]));
   }

   @Override
   public void invoke(Object indent) {
      this.apply((Integer)indent);
   }
}
