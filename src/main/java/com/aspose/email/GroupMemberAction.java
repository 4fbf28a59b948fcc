/*
 * Array-element callback for a group's members. Each call reads one string into the shared holder
 * and adds it to the group's member list unless it is null or empty.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Action;

class GroupMemberAction extends Action {
   final String[] holder;
   final GroupInfoPredicate owner;

   GroupMemberAction(GroupInfoPredicate owner, String[] holder) {
      this.owner = owner;
      this.holder = holder;
   }

   public void apply(Integer index) {
      // holder[0] is overwritten on each call, so after the array it holds only the last string
      // read.
      this.owner.outer.readString(this.owner.reader, this.holder);
      if (!StringHelper.isNullOrEmpty(this.holder[0])) {
         this.owner.infos[0].getMembers().addItem(this.holder[0]);
      }

   }

   @Override
   public void invoke(Object index) {
      this.apply((Integer)index);
   }
}
