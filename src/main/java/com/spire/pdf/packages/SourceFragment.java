/*
 * Represents a piece of source text together with its position and the entity that contains it.
 * Its kind is always Fragment, the path goes to NamedEntity, and describe reports getName.
 */
package com.spire.pdf.packages;

public class SourceFragment extends NamedEntity {
   private SourcePosition position;
   private String content;
   private NamedEntity parent;

   public SourcePosition getPosition() {
      return this.position;
   }

   @Override
   public String getContent() {
      return this.content;
   }

   public NamedEntity getParent() {
      return this.parent;
   }

   @Override
   public SourceKind getKind() {
      return SourceKind.Fragment;
   }

   /**
    * parent has to be non-null before createView is called, because the view comes entirely from
    * it.
    */
   public SourceFragment(String path, NamedEntity parent, SourcePosition tokenPosition, String content) {
      super(path);
      this.position = tokenPosition;
      this.content = content;
      this.parent = parent;
   }

   @Override
   public String describe() {
      return getName();
   }

   /** A fragment is seen through the source it was cut from. */
   @Override
   public EntityView createView() {
      return this.parent.createView();
   }
}
