/*
 * Property spanning begin to end that carries a name and an array of child properties; the array
 * is stored and returned as given.
 */
package com.aspose.email;

class NamedPropertyNode extends Property {
   private final String name;
   private final Property[] children;

   public final Property[] getChildren() {
      return this.children;
   }

   public final String getName() {
      return this.name;
   }

   public NamedPropertyNode(int begin, int end, String name, Property[] children) {
      super(begin, end);
      this.name = name;
      this.children = children;
   }
}
