/*
 * Holds string-keyed LineInfoBase pairs and can hand out an iterable over just the values.
 * getValueEnumerator returns one object that is both the iterable and its iterator, driven by an
 * int state. The first iterator() call reuses that object, and later calls create fresh ones.
 * hasNext advances over a copy of the owner's enumerator and caches the value that next returns.
 * next never advances, so callers must call hasNext before each next.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;

import java.util.concurrent.atomic.AtomicInteger;

public class PdfValueList extends List<KeyValuePair<String, LineInfoBase>>
{
   
    public IGenericEnumerable<LineInfoBase> getValueEnumerator()
    {
        // Local class, visible only through the returned interfaces.
        class ValueEnumerator implements IGenericEnumerable<LineInfoBase>, IGenericEnumerator<LineInfoBase>
        {
        	public PdfValueList owner;
            public List.Enumerator<KeyValuePair<String, LineInfoBase>> enumerator = new Enumerator<KeyValuePair<String, LineInfoBase>>();
            public KeyValuePair<String, LineInfoBase> currentPair =  new KeyValuePair<String, LineInfoBase>();
            public LineInfoBase currentValue;
            // -2: not yet handed out, 0: ready to start, 1: positioned on a value, -1: finished
            public int state;

            @Override
            public void remove()
            {
                throw new UnsupportedFeatureException();           
            }

            @Override
            public LineInfoBase next()
            {
                return currentValue;          
            }

            @Override
            public boolean hasNext()
            {
                // The state drops to -1 first, so an exception or an exhausted source leaves the
                // iterator finished, and later calls return false.
                int previousState = state;
                state = -1;
                switch (previousState)
                {
                    // Only states 0 and 1 continue. The initial -2 also returns false, so hasNext
                    // before iterator() yields nothing.
                    case 0:
                        // The first step copies the owner's enumerator in, so the pass starts from
                        // the list as it is now.
                        owner.iterator().CloneTo(enumerator);
                        break;

                    case 1:
                        break;

                    default:
                        return false;
                }
                boolean found = false;
                try
                {
                    if (enumerator.hasNext())
                    {
                        currentPair = enumerator.next();
                        currentValue = currentPair.getValue();
                        state = 1;
                        found = true;
                    }
                }
                catch (Throwable e)
                {
                    enumerator.dispose();
                    throw e;
                }
                enumerator.dispose();
                return found;
            }

            @Override
			public void dispose() {
				int temp = state;
	            state = -1;
	            // The underlying enumerator is released only when positioned on a value; every
	            // other state just becomes finished.
	            switch (temp)
	            {
	                case 1:
	                    enumerator.dispose();
	                    break;
	            }
			}

			@Override
			public void reset() {
				throw new UnsupportedFeatureException();       
			}

			@Override
            public IGenericEnumerator<LineInfoBase> iterator()
            {
                ValueEnumerator instance = this;
                AtomicInteger tempState = new AtomicInteger(state);
                // The object is claimed only if it was never handed out, moving state -2 to 0.
                // Otherwise a new instance with the same owner is returned. Its state defaults to
                // 0, so each extra iterator() call starts its own pass.
                if (tempState.compareAndSet(-2, 0))
                {
                	state = tempState.intValue();
                }
                else
                {
                    instance = new ValueEnumerator();
                    instance.owner = owner;
                }
                return instance;
            }

            ValueEnumerator() { }
           

        }
        ValueEnumerator result = new ValueEnumerator();
        result.owner = this;
        // State -2 marks the object as not yet handed out, so the first iterator() call returns it
        // rather than a copy.
        result.state = -2;
        return result;
    }

}
