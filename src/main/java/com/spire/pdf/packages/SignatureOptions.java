/*
 * Holds signing settings: two SettingsPage objects, a certificate collection, range-checked scope,
 * fill mode and margin, a ReferenceType and a timestamp. The constructor allocates the options and
 * timestamp objects once and then calls reset. Setters for those two copy into the existing
 * objects with CloneTo instead of replacing them, so references already returned by the getters
 * see later changes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

public final class SignatureOptions {
   private SettingsPage secondary;
   private SettingsPage primary;
   private X509Certificate2Collection certificates;
   private int margin;
   private int scope;
   private int fillMode;
   private ReferenceType options;
   private DateTime timestamp;

   public SettingsPage getPrimary() {
      return this.primary;
   }

   public SettingsPage getSecondary() {
      return this.secondary;
   }

   public void setScope(int value) {
      // Only 0, 1 and 2 are accepted.
      if(value < 0 || value > 2) {
         throw new ArgumentException2(ErrorMessages22.lookup(""));
      } else {
         this.scope = value;
      }
   }

   public void reset() {
      this.secondary = new SettingsPage();
      this.primary = new SettingsPage();
      this.certificates = new X509Certificate2Collection();
      this.scope = 2;
      this.fillMode = 1;
      // CloneTo writes into options and timestamp, so both must already exist; the constructor
      // creates them before calling reset.
      ReferenceType.Zero.CloneTo(this.options);
      this.margin = 0;
      DateTime.getNow().CloneTo(this.timestamp);
   }

   public int getMargin() {
      return this.margin;
   }

   public int getScope() {
      return this.scope;
   }

   public int getFillMode() {
      return this.fillMode;
   }

   public void setFillMode(int value) {
      if(value < 0 || value > 2) {
         throw new ArgumentException2(ArgumentMessages3.lookup(""));
      } else {
         this.fillMode = value;
      }
   }

   public DateTime getTimestamp() {
      return this.timestamp;
   }

   public void setOptions(ReferenceType value) {
      value.CloneTo(this.options);
   }

   public void setTimestamp(DateTime value) {
      value.CloneTo(this.timestamp);
   }

   public ReferenceType getOptions() {
      return this.options;
   }

   public X509Certificate2Collection getCertificates() {
      return this.certificates;
   }

   public void setMargin(int value) {
      // Rejects any bit above the low 12, so 0 to 4095 pass while 4096 and negative values throw.
      if((value | 4095) != 4095) {
         throw new ArgumentException2(ErrorMessages22.lookup(""));
      } else {
         this.margin = value;
      }
   }

   public SignatureOptions() {
      this.options = new ReferenceType();
      this.timestamp = new DateTime();
      this.reset();
   }
}
