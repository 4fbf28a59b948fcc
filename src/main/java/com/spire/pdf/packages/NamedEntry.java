/*
 * Read-only holder of eight values that are set once by the constructor and read back through
 * getters.
 */
package com.spire.pdf.packages;

public class NamedEntry extends BaseEntry {
   public int getIndex() {
      return this.index;
   }

   public String getCategory() {
      return this.category;
   }

   public int getLevel() {
      return this.level;
   }

   public String getSuffix() {
      return this.suffix;
   }

   public int getSize() {
      return this.size;
   }

   public String getTitle() {
      return this.title;
   }

   public NamedEntry(int level, int number, String category, String data, String suffix, int byteSize, Object data2, String name) {
      // The parameter names differ from the fields: number fills index, data fills title, byteSize
      // fills size and data2 fills payload.
      this.level = level;
      this.index = number;
      this.category = category;
      this.title = data;
      this.suffix = suffix;
      this.size = byteSize;
      this.payload = data2;
      this.name = name;
   }

   public Object getPayload() {
      return this.payload;
   }

   private int level;
   private int index;
   private String category;
   private String title;
   private String suffix;
   private int size;
   private Object payload;
   private String name;

   public String getName() {
      return this.name;
   }
}
