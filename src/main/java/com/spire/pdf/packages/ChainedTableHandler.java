/*
 * Applies one list level's settings from a list definition, then passes the same call down a
 * linked chain of handlers. dispatch looks up the definition stored under the fallback table's
 * value and applies level lvl's children to the parent node. It then recurses into the chained
 * handler, so each handler acts in turn from this one outward. getLabels and getSegments expose
 * the fallback table, the chained handler and the primary table as named properties.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ChainedTableHandler implements ItemSource2 {
   private ChainedTableHandler chainedHandler;
   private ByteProperty primaryTable;
   private ByteProperty fallbackTable;

   public void dispatch(ElementNode parent, CommonAttributes common, int lvl) {
      // When there is no fallback table, or no definition is found under its value, nothing is
      // applied, but the rest of the chain still runs.
      if (this.getFallbackTable() != null) {
         ListDefinition fallbackStyle = (ListDefinition)common.getListDefs().get(this.getFallbackTable().getValue());
         if (fallbackStyle != null) {
            ((ListLevelSettings)fallbackStyle.getItems().get(lvl)).applyChildren(parent, common);
         }
      }

      if (this.chainedHandler != null) {
         this.chainedHandler.dispatch(parent, common, lvl);
      }

   }

   @Override
   public NamedProperty[] getLabels() {
      ArrayList props = new ArrayList<>();
      msArrayList.add(props, new NamedProperty(ColorStop.create(""), this.fallbackTable));
      msArrayList.add(props, new NamedProperty(EffectRenderer2.descramble(""), this.chainedHandler));
      return (NamedProperty[])msArrayList.toArray(props, NamedProperty.class);
   }

   @Override
   public Attribute2[] getSegments() {
      return new Attribute2[]{new Attribute2(ColorStop.create(""), this.primaryTable)};
   }

   public void setPrimaryTable(ByteProperty value) {
      this.primaryTable = value;
   }

   public ChainedTableHandler getChainedHandler() {
      return this.chainedHandler;
   }

   public ByteProperty getPrimaryTable() {
      return this.primaryTable;
   }

   public void setChainedHandler(ChainedTableHandler value) {
      this.chainedHandler = value;
   }

   public ByteProperty getFallbackTable() {
      return this.fallbackTable;
   }

   public void setFallbackTable(ByteProperty value) {
      this.fallbackTable = value;
   }
}
