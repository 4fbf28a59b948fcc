/*
 * Steps through a SettingsPage by index. hasNext advances the cursor and reports whether it is
 * still in range, and next returns the element at the cursor without moving it, so each next must
 * follow a true hasNext.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public final class SequenceEnumerator implements IEnumerator{
     private SettingsPage list;
    private int index;

    // 构造函数
    public SequenceEnumerator(SettingsPage list)
    {
        this.list = list;
        index = -1;
    }

    @Override
    public void reset() {index = -1;}

    @Override
    public boolean hasNext()
    {
        if ((++index) < list.size())
            return true;
        else
            index = list.size()-1;
        return false;
    }

    @Override
    public ObjectIdentifier next()
    {
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException2();
        }
        return list.get(index);
    }

    @Override
    public void remove()
    {
        // 不支持此操作
        throw new UnsupportedOperationException();
    }
}
