/*
 * Holds a date and time as six shorts. toString joins them as year/month/day hour:minute:second,
 * with each part rendered by Base64Encoder3.toString, and write emits them to a FileStream2.
 */
package com.spire.pdf.packages;

public class PdfDateTime {
   public short hour;
   public short minute;
   public short second;
   public short month;
   public short day;
   /**
    * Twelve bytes is six Java shorts of two bytes each, one for each field that write emits.
    */
   public static int SIZE = 12;
   public short year;

   @Override
   public String toString() {
      return new StringBuilder()
            .insert(0, Base64Encoder3.toString(Short.valueOf(this.year)))
            .append("/").append(Base64Encoder3.toString(Short.valueOf(this.month)))
            .append("/").append(Base64Encoder3.toString(Short.valueOf(this.day)))
            .append(" ").append(Base64Encoder3.toString(Short.valueOf(this.hour)))
            .append(":").append(Base64Encoder3.toString(Short.valueOf(this.minute)))
            .append(":").append(Base64Encoder3.toString(Short.valueOf(this.second))).toString();
   }

   public PdfDateTime(short year, short month, short day, short hour, short minute, short second) {
      this.year = year;
      this.month = month;
      this.day = day;
      this.hour = hour;
      this.minute = minute;
      this.second = second;
   }

   /**
    * Each field goes through a new PdfWriter2 on the same stream, in the order year, month, day,
    * hour, minute, second. That order is the byte layout of the record, so any reader must follow
    * it.
    */
   public void write(FileStream2 raf) throws Exception {
      (new PdfWriter2(raf)).writeShort(this.year);
      (new PdfWriter2(raf)).writeShort(this.month);
      (new PdfWriter2(raf)).writeShort(this.day);
      (new PdfWriter2(raf)).writeShort(this.hour);
      (new PdfWriter2(raf)).writeShort(this.minute);
      (new PdfWriter2(raf)).writeShort(this.second);
   }
}
