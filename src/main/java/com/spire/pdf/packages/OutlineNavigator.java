/*
 * Tracks a position inside a repeated schema element during document navigation, using the index
 * kept by DocumentNode. isActive accepts an index from the item's effective minimum up to its min
 * value. collectChildren adds a copy of the item whose occurrence bounds are reduced by the
 * current index. createChild matches a name and namespace against the item and then its children,
 * and moveTo advances the index and updates the owner.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class OutlineNavigator extends DocumentNode implements Cloneable {
    public SchemaElement item;


    public OutlineNavigator(SchemaElement item, NavigationContext container) {
        super(container);
        this.item = item;
    }

    @Override
    public boolean isValid() {
        return isActive();
    }


    private String getItemName() {
        return item.getDescriptor().getLocalPart();
    }


    private String getItemUri() {
        return item.getDescriptor().getNamespaceUri();
    }

    public Object copy() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            // A CloneNotSupportedException is rethrown unchecked, so callers of copy need no
            // throws clause.
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void collectChildren(ArrayList children) {

        SchemaElement child;
        child = (SchemaElement) item.duplicate();
        FixedDecimal fc = FixedDecimal.subtract(item.getEffectiveMinValue(), FixedDecimal.fromInt32(getIndex()));
         	// Example: an effective minimum of 2 at index 3 gives 2 - 3 = -1, which is clamped to
         	// 0 so the copy never gets a negative minimum.
         	child.setMinOccursValue(FixedDecimal.isGreaterThan(fc, FixedDecimal.fromInt32(0)) ? fc : FixedDecimal.fromInt32(0));

        // 结束位置为最大值时设置文本，否则按当前下标偏移结束位置
         if (FixedDecimal.isEqual(item.getMinValue(), FixedDecimal.MAX_VALUE))
        	 child.setMaxOccurs(LabelTable.decode(""));
        else
        	 child.setMaxOccursValue(FixedDecimal.subtract(item.getMinValue(), FixedDecimal.fromInt32(getIndex())));

        // Example: a min value of 5 at index 3 gives the copy a maximum of 5 - 3 = 2.
        children.addItem(child);

    }


    @Override
    public boolean isActive() {
        // The index must lie in the closed range from the effective minimum to the min value; for
        // example, with 2 and 5, indices 2 to 5 are active.
        if (FixedDecimal.isLessOrEqual(item.getEffectiveMinValue(), FixedDecimal.fromInt32(getIndex())) && FixedDecimal.isGreaterOrEqual(item.getMinValue(),
                FixedDecimal.fromInt32(getIndex()))) {
            return true;
        }
        return false;
    }


    private DocumentNode moveTo(SchemaElement target) {
        // The index becomes position + 1 before the bounds test, so the comparisons below use the
        // advanced count.
        setIndex(getPosition() + 1);
        getOwner().owner = target;

        // Example with a min value of 5: position 5 gives index 6 and the default node, position 4
        // gives index 5 and the owner with an empty particle, and position 3 gives index 4 and
        // returns this node.
        if (FixedDecimal.isGreaterThan(FixedDecimal.fromInt32(getIndex()), item.getMinValue())) return DocumentNode.getDefaultInstance();
        else if (FixedDecimal.isEqual(FixedDecimal.fromInt32(getIndex()), item.getMinValue())) return getOwner().withParticle(Particle.getEmptyParticle());
        else return this;
    }

    @Override
    public DocumentNode createChild(String itemName, String itemUri) {
        // The item itself is tried first, but only when it is not abstract; otherwise its direct
        // children are searched in order and the first match wins.
        if (StringHelper.areEqual(getItemName(), itemName) && StringHelper.areEqual(getItemUri(), itemUri) && !this.item.isAbstract())
            return moveTo(this.item);
        for (int i = 0; i < this.item.getChildren().size(); i++) {
            SchemaElement child = (SchemaElement) this.item.getChildren().get_Item(i);
            if (StringHelper.areEqual(child.getDescriptor().getLocalPart(), itemName) &&
                    StringHelper.areEqual(child.getDescriptor().getNamespaceUri(), itemUri)) {
                return moveTo(child);
            }
        }
        // No match in the item or its children gives the default node.
        return DocumentNode.getDefaultInstance();
    }
}
