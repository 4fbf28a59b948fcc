/*
 * Array-element callback for busy periods. Each call reads one range through the outer reader's
 * readRange and adds it to the owning predicate's calendar info, skipping a null result.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class CalendarRangeAction extends Action {
   final CalendarInfoPredicate owner;

   CalendarRangeAction(CalendarInfoPredicate owner) {
      this.owner = owner;
   }

   public void apply(Integer index) {
      Range[] ranges = new Range[]{null};
      this.owner.outer.readRange(this.owner.reader, ranges);
      if (ranges[0] != null) {
         this.owner.infos[0].getRanges().addItem(ranges[0]);
      }

   }

   @Override
   public void invoke(Object index) {
      this.apply((Integer)index);
   }
}
