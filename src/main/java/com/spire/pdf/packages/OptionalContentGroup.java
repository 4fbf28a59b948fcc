/*
 * Keeps a PDF dictionary in step with three fields: refresh reads member dictionaries, a
 * visibility policy and a usage wrapper out of it, and update writes them back. update runs from
 * getElement and from the dictionary's beginSaveEvent handler, so the dictionary is rewritten from
 * the fields before it is handed out or saved. Member entries are read into memberList, while
 * writeMembers takes its count from members and its items from memberList. References are resolved
 * and created through the shared PdfObjectUtil.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.layer.IPdfVisibilityGroup;
import com.spire.pdf.graphics.layer.PdfVisibility;
import com.spire.pdf.interfacess.IPdfWrapper;

public class OptionalContentGroup implements IPdfVisibilityGroup, IPdfWrapper {

   private List members;
   private PdfObjectUtil crossReference;
   private VisibilityPolicy policy;
   private List memberList = new List();
   private CrossTableWrapper usage;
   private PdfDictionary dictionary;

   private void readPolicy(PdfDictionary dictOptionalContentMembership) {
      // An absent key or a name that matches none of the four leaves the policy at DEFAULT.
      this.policy = VisibilityPolicy.DEFAULT;
      if(dictOptionalContentMembership.hasKey("")) {
         PdfName2 policyName = VariantConverter.castTo(this.crossReference.resolveObject(dictOptionalContentMembership.get("")), PdfName2.class);
         if("AnyOn".equals(policyName.getValue())) {
            this.policy = VisibilityPolicy.ANY_ON;
         }

         if("AllOn".equals(policyName.getValue())) {
            this.policy = VisibilityPolicy.ALL_ON;
         }

         if("AnyOff".equals(policyName.getValue())) {
            this.policy = VisibilityPolicy.ANY_OFF;
         }

         if("AllOff".equals(policyName.getValue())) {
            this.policy = VisibilityPolicy.ALL_OFF;
         }
      }

   }

   private void onChanged(Object sender, SaveEventArgs args) {
      this.update();
   }

   private void writeUsage(PdfDictionary dictOptionalContentMembership) {
      // The key is removed first, so a null usage leaves no entry behind.
      dictOptionalContentMembership.remove("");
      if(null != this.usage) {
         IPdfWrapper pdfWrapper = VariantConverter.castTo(this.usage, IPdfWrapper.class);
         dictOptionalContentMembership.setPrimitive("", pdfWrapper.getElement());
      }

   }

   private void writePolicy(PdfDictionary dictOptionalContentMembership) {
      // DEFAULT matches none of the four branches, so it leads to no policy entry at all.
      dictOptionalContentMembership.remove("");
      if(VisibilityPolicy.ANY_ON == this.policy) {
         dictOptionalContentMembership.setPrimitive("", new PdfName2("AnyOn"));
      }

      if(VisibilityPolicy.ALL_ON == this.policy) {
         dictOptionalContentMembership.setPrimitive("", new PdfName2("AllOn"));
      }

      if(VisibilityPolicy.ANY_OFF == this.policy) {
         dictOptionalContentMembership.setPrimitive("", new PdfName2("AnyOff"));
      }

      if(VisibilityPolicy.ALL_OFF == this.policy) {
         dictOptionalContentMembership.setPrimitive("", new PdfName2("AllOff"));
      }

   }

   public void refresh() {
      this.readMembers(this.dictionary);
      this.readPolicy(this.dictionary);
      this.readUsage(this.dictionary);
   }

   private void readUsage(PdfDictionary dictOptionalContentMembership) {
      // Cleared first, so a dictionary without the key leaves usage null, and writeUsage later
      // drops the entry.
      this.usage = null;
      if(dictOptionalContentMembership.hasKey("")) {
         PdfArray array = VariantConverter.castTo(this.crossReference.resolveObject(dictOptionalContentMembership.get("")), PdfArray.class);
         this.usage = new CrossTableWrapper(array, this.crossReference);
      }

   }

   public void update() {
      this.writeMembers(this.dictionary);
      this.writePolicy(this.dictionary);
      this.writeUsage(this.dictionary);
   }

   @Override
   public PdfVisibility getVisibility() {
      throw new UnsupportedOperationException();
   }

   public OptionalContentGroup(PdfDictionary dictOptionalContentMembership, List members, PdfObjectUtil crossTable) {
      this.members = new List();
      this.crossReference = crossTable;
      this.dictionary = dictOptionalContentMembership;
      // refresh runs while members is still the fresh empty list, so readMembers clears that list
      // and not the caller's list, which is assigned on the next line.
      this.refresh();
      this.members = members;
      // Each save of the dictionary calls update through handleChanged, which writes the current
      // fields into it first.
      this.dictionary.beginSaveEvent.add(new EventHandler2() {
         @Override
         public void invoke(Object sender, SaveEventArgs args) {
            OptionalContentGroup.handleChanged(OptionalContentGroup.this, sender, args);
         }
      });
   }

   private void readMembers(PdfDictionary dictOptionalContentMembership) {
      // Only members is cleared here, while entries are appended to memberList, so each later
      // refresh adds to memberList again.
      this.members.clear();
      if(dictOptionalContentMembership.hasKey("")) {
         PdfObject2 element = this.crossReference.resolveObject(dictOptionalContentMembership.get(""));
         // The entry holds either a single dictionary or an array of them.
         PdfDictionary dict = VariantConverter.castTo(element, PdfDictionary.class);
         if(null != dict) {
            this.memberList.add(dict);
         }

         // For an array, each item is resolved in turn and the resulting dictionary appended.
         PdfArray array = VariantConverter.castTo(element, PdfArray.class);
         if(null != array) {
            int i = 0;

            while(i < array.size()) {
               dict = VariantConverter.castTo(this.crossReference.resolveObject(array.get(i++)), PdfDictionary.class);
               this.memberList.add(dict);
            }
         }
      }

   }

   private void writeMembers(PdfDictionary dictOptionalContentMembership) {
      dictOptionalContentMembership.remove("");
      // One member is written as a single reference, several as an array of references, and none
      // leaves the key removed; memberList must hold at least members.size() entries, because
      // items are read from it by index.
      if(this.members.size() == 1) {
         dictOptionalContentMembership.setPrimitive("", this.crossReference.getReference((PdfObject2)this.memberList.get_Item(0)));
      }

      if(this.members.size() > 1) {
         PdfArray array = new PdfArray();
         dictOptionalContentMembership.setPrimitive("", array);
         int i = 0;

         while(i < this.members.size()) {
            array.add(this.crossReference.getReference((PdfObject2)this.memberList.get_Item(i++)));
         }
      }

   }

   public OptionalContentGroup(List members, PdfObjectUtil crossTable) {
      this.members = new List();
      this.crossReference = crossTable;
      this.dictionary = new PdfDictionary();
      // A new dictionary has nothing to read, so refresh is skipped and the policy starts at
      // ANY_ON.
      this.policy = VisibilityPolicy.ANY_ON;
      this.members = members;
      this.dictionary.beginSaveEvent.add(new EventHandler2() {
         @Override
         public void invoke(Object sender, SaveEventArgs args) {
            OptionalContentGroup.handleChanged(OptionalContentGroup.this, sender, args);
         }
      });
   }

   @Override
   public PdfObject2 getElement() {
      // Writes the fields into the dictionary before returning it, so callers get its current
      // members, policy and usage.
      this.update();
      return this.dictionary;
   }

   public static void handleChanged(OptionalContentGroup group, Object sender, SaveEventArgs args) {
      group.onChanged(sender, args);
   }
}
