/*
 * Array-element callback for a group's error list. Each call parses one error-details object from
 * the owner's reader and appends it to the group info being built, skipping a null result.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class GroupErrorAction extends Action {
   final GroupInfoPredicate owner;

   GroupErrorAction(GroupInfoPredicate owner) {
      this.owner = owner;
   }

   public void apply(Integer index) {
      ErrorDetails[] details = new ErrorDetails[]{null};
      (new ResponseParser()).readErrorDetails(this.owner.reader, details);
      if (details[0] != null) {
         this.owner.infos[0].getErrors().addItem(details[0]);
      }

   }

   @Override
   public void invoke(Object index) {
      this.apply((Integer)index);
   }
}
