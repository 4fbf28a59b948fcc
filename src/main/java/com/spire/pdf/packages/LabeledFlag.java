/*
 * A plain mutable holder of a label, a description and an enabled flag. It does no checking, so
 * either string may be null, as each is until its setter runs.
 */
package com.spire.pdf.packages;

public class LabeledFlag {
   private String description;
   private String label;
   private boolean enabled;

   public String getLabel() {
      return this.label;
   }

   public void setLabel(String value) {
      this.label = value;
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean value) {
      this.enabled = value;
   }

   public void setDescription(String value) {
      this.description = value;
   }

   public String getDescription() {
      return this.description;
   }
}
