package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class OutlineNavigator extends DocumentNode implements Cloneable {
    public Frame item;


    public OutlineNavigator(Frame item, NavigationContext container) {
        super(container);
        this.item = item;
    }

    @Override
    public boolean isValid() {
        return isActive();
    }


    private String getItemName() {
        return item.getDescriptor().getName();
    }


    private String getItemUri() {
        return item.getDescriptor().getUri();
    }

    public Object copy() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void collectChildren(ArrayList children) {

        Frame child;
        child = (Frame) copy();
        FixedDecimal fc = FixedDecimal.subtract(item.getStart(), FixedDecimal.fromInt32(getIndex()));
         	child.setStart(FixedDecimal.isGreaterThan(fc, FixedDecimal.fromInt32(0)) ? fc : FixedDecimal.fromInt32(0));

        // 结束位置为最大值时设置文本，否则按当前下标偏移结束位置
         if (FixedDecimal.isEqual(item.getEnd(), FixedDecimal.MAX_VALUE))
        	 child.setEndText(LabelTable.decode(""));
        else
        	 child.setEnd(FixedDecimal.subtract(item.getEnd(), FixedDecimal.fromInt32(getIndex())));

        children.addItem(child);

    }


    @Override
    public boolean isActive() {
        if (FixedDecimal.isLessOrEqual(item.getStart(), FixedDecimal.fromInt32(getIndex())) && FixedDecimal.isGreaterOrEqual(item.getEnd(),
                FixedDecimal.fromInt32(getIndex()))) {
            return true;
        }
        return false;
    }


    private DocumentNode moveTo(Frame target) {
        setIndex(getPosition() + 1);
        getOwner().owner = target;

        if (FixedDecimal.isGreaterThan(FixedDecimal.fromInt32(getIndex()), item.getEnd())) return DocumentNode.getDefaultInstance();
        else if (FixedDecimal.isEqual(FixedDecimal.fromInt32(getIndex()), item.getEnd())) return getOwner().withParticle(Particle.getEmptyParticle());
        else return this;
    }

    @Override
    public DocumentNode createChild(String itemName, String itemUri) {
        if (StringHelper.areEqual(getItemName(), itemName) && StringHelper.areEqual(getItemUri(), itemUri) && !this.item.isGroup())
            return moveTo(this.item);
        for (int i = 0; i < this.item.getChildren().size(); i++) {
            Frame child = (Frame) this.item.getChildren().get_Item(i);
            if (StringHelper.areEqual(child.getDescriptor().getName(), itemName) &&
                    StringHelper.areEqual(child.getDescriptor().getUri(), itemUri)) {
                return moveTo(child);
            }
        }
        return DocumentNode.getDefaultInstance();
    }
}
