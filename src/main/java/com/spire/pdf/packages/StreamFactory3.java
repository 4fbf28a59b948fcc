/*
 * Keeps one StreamState, a fresh one from the constructor until setState replaces it, and
 * getSource wraps that state's current value in a new FixedLineSpacing on each call.
 */
package com.spire.pdf.packages;

public class StreamFactory3 extends ResourceProvider {
	 private StreamState state ;
	 public StreamFactory3()
	 {
		 state = new StreamState();
	 }

        @Override
        public ValueTransform getSource() {
            return new FixedLineSpacing(state.getValue());
        }
	public void setState(StreamState value)
	{
		state = value;
	}

        public StreamState getState() {
            return state;
        }
}
