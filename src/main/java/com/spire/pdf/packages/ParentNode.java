/*
 * Forms a tree of nodes in which dispatch passes the same arguments and error info to every child,
 * recursively and depth first. submitDispatch runs that dispatch through TaskRunner.beginInvoke
 * with a callback and state object, and attach completes the call through TaskRunner.endInvoke
 * with the returned AsyncResult.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @描述 Base Parent Node
 */
public class ParentNode extends BaseTask
{
    
    /**
     * @描述 public Constructor
     */
    public ParentNode()
    {
    	super();
    }

    /**
     * @描述 Remove Child
     */
    public final void removeChild(ParentNode child)
    {
    	children.remove(child);
    }

    /**
     * @描述 Attach Status
     */
    public final void attach(AsyncResult status)
    {
    	TaskRunner.endInvoke(this, status);
    }

    /**
     * @描述 Check if Has Children
     */
    public boolean hasChildren()
    {
    	 
    	    if ((children.size()>0))
    	    return true;
        return false;
    }

    /**
     * @描述 Dispatch Args
     */
    public void dispatch(Object args, ErrorInfo2 _errorInfo)
    {
        // A leaf has an empty list, so the recursion stops there; children are visited in the
        // order they were added.
        for (ParentNode child : children)
        {
            child.dispatch(args, _errorInfo);
        }
    }

    public final AsyncResult submitDispatch(final Object arg, final ErrorInfo2 errorInfo, AsyncCallback2 callback, Object asyncState)
    {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, asyncState)
		{
			@Override
			public void run() {
		    ParentNode.this.dispatch(arg, errorInfo);		
			}		    
        });
    }

    /**
     * @描述 Add child
     */
    public final void addChild(ParentNode child)
    {
    	children.add(child);
    }

    /**
     * @描述 Children
     */
    public final List<ParentNode> children = new ArrayList<>();

}
