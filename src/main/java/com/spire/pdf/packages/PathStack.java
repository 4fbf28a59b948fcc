/*
 * Keeps LayerPath objects last in, first out in a Stack made once in the constructor. peek and pop
 * give null instead of failing when the stack is empty, and iteration is handed to the same Stack.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.Stack;

public class PathStack implements IEnumerable
{
    private Stack paths;
    
    public LayerPath peek() {
        // push does not check for null, so a null result means empty only if no null was pushed.
        if (this.paths.size() == 0) {
            return null;
        }
        return (LayerPath)this.paths.peek();
    }
    
    public int getCount() {
        return this.paths.size();
    }
    
    public void clear() {
        this.paths.clear();
    }
    
    public LayerPath pop() {
        if (this.paths.size() == 0) {
            return null;
        }
        return (LayerPath)this.paths.pop();
    }
    
    public PathStack() {
        this.paths = new Stack();
    }
    
    @Override
	public IEnumerator iterator() {
        return this.paths.iterator();
    }
    
    public void push(final LayerPath path) {
        this.paths.push(path);
    }
}
