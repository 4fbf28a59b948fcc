package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.Stack;

public class spriNa implements IEnumerable
{
    private Stack spr_________________________________6;
    
    public LayerPath spr_________________________________13() {
        if (this.spr_________________________________6.size() == 0) {
            return null;
        }
        return (LayerPath)this.spr_________________________________6.peek();
    }
    
    public int spr_________________3() {
        return this.spr_________________________________6.size();
    }
    
    public void spr_________________8() {
        this.spr_________________________________6.clear();
    }
    
    public LayerPath spr_________________17() {
        if (this.spr_________________________________6.size() == 0) {
            return null;
        }
        return (LayerPath)this.spr_________________________________6.pop();
    }
    
    public spriNa() {
        this.spr_________________________________6 = new Stack();
    }
    
    @Override
	public IEnumerator iterator() {
        return this.spr_________________________________6.iterator();
    }
    
    public void spr_________________18(final LayerPath path) {
        this.spr_________________________________6.push(path);
    }
}
