/*
 * Holds the four side borders of a page plus three page-border settings, which the constructor
 * sets to their DEFAULT values. readBorder takes one property, looks up its key from the sprm code
 * and stores a new Border for the matching side. The sides stay null until they are read or set
 * through a setter. getLabels exposes the four sides by name, and getSegments exposes the three
 * settings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class PageBorders implements ItemSource2 {
   private Border topBorder;
   private Border bottomBorder;
   private Border leftBorder;
   private PageBorderOffset entryIterator;
   private PageBorderApplyTo cellStyle;
   private PageBorderDepth sideKind;
   private Border rightBorder;

   public boolean readBorder(CharacterRun prl) throws Exception {
      boolean handled = true;
      Keys key = Keys.fromCode(prl.getSprm().getCode());
      // each side can arrive under either of two property codes
      switch(key) {
      case TOP_A:
      case TOP_B:
         do {
            if((2 & 2) != 0) {
               this.topBorder = new Border(prl);
               return handled;
            }
         } while((4 & 2) != 0);
      case LEFT_A:
      case LEFT_B:
         // A later property for the same side replaces the earlier Border, so the last one read
         // wins.
         this.leftBorder = new Border(prl);
         return handled;
      case BOTTOM_A:
      case BOTTOM_B:
         this.bottomBorder = new Border(prl);
         return handled;
      case RIGHT_A:
      case RIGHT_B:
         this.rightBorder = new Border(prl);
         return handled;
      // Returns false for any other key, so the caller can tell the property was not taken; the
      // border fields are then left untouched.
      default:
         return false;
      }
   }

   public PageBorders() {
      this.cellStyle = PageBorderApplyTo.DEFAULT;
      this.sideKind = PageBorderDepth.DEFAULT;
      this.entryIterator = PageBorderOffset.DEFAULT;
   }

   @Override
   public NamedProperty[] getLabels() {
      ArrayList list = new ArrayList();
      Class type = NamedProperty.class;
      // Sides are listed in the fixed order top, left, bottom, right. A side that was never set is
      // still listed, with a null value.
      msArrayList.add(list, new NamedProperty("top", this.topBorder));
      msArrayList.add(list, new NamedProperty("left", this.leftBorder));
      msArrayList.add(list, new NamedProperty("bottom", this.bottomBorder));
      msArrayList.add(list, new NamedProperty("right", this.rightBorder));
      return (NamedProperty[])msArrayList.toArray(list, type);
   }

   public Border getRightBorder() {
      return this.rightBorder;
   }

   @Override
   public Attribute2[] getSegments() {
      ArrayList list = new ArrayList();
      Class type = Attribute2.class;
      // The three settings are listed in the order cellStyle, sideKind, entryIterator, each under
      // a name from a message lookup.
      msArrayList.add(list, new Attribute2(CapType.decodeString(""), this.cellStyle));
      msArrayList.add(list, new Attribute2(MessageResources.getMessage(""), this.sideKind));
      msArrayList.add(list, new Attribute2(CapType.decodeString(""), this.entryIterator));
      return (Attribute2[])msArrayList.toArray(list, type);
   }

   public void setRightBorder(Border value) {
      this.rightBorder = value;
   }

   public void applyPage(ElementNode parent, CommonAttributes common, String page) {
      if(page != null && page.length() != 0) {
         ;
      } else {
         page = MessageResources.getMessage("");
      }

   }

   public void setEntryIterator(PageBorderOffset value) {
      this.entryIterator = value;
   }

   public void setLeftBorder(Border value) {
      this.leftBorder = value;
   }

   public void setBottomBorder(Border value) {
      this.bottomBorder = value;
   }

   public Border getTopBorder() {
      return this.topBorder;
   }

   public void setTopBorder(Border value) {
      this.topBorder = value;
   }

   public Border getBottomBorder() {
      return this.bottomBorder;
   }

   public Border getLeftBorder() {
      return this.leftBorder;
   }

   public PageBorderOffset getEntryIterator() {
      return this.entryIterator;
   }
}
