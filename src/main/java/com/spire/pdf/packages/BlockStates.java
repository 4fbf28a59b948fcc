package com.spire.pdf.packages;

public final class BlockStates {

	/**
	 *	Block is free as of now.
	 */
	public static final int STATE_CLEAR = 0;
	
	/**
	 *	Block is currently in active use.
	 */
	public static final int STATE_ACTIVE = 1;
	
	/**
	 *	Block data has been changed but was not merged.
	 */
	public static final int STATE_PARTIAL = 2;
	
	/**
	 *	Block data streams are in sync.
	 */
	public static final int STATE_FULL = 3;

	/**
	 *	Block is in an error state.
	 */
	public static final int STATE_ERROR = 4;

	/**
	 * Disable default constructor.
	 */
	
	private BlockStates() {
		super();
	}

	/**
	 * Return a list of all the valid states for a block
	 * 
	 * @return list of states suitable for input to {@link #stateName(int)}()
	 */
	
	public static int[] allStates() {
		return new int[]{STATE_CLEAR, STATE_ACTIVE, STATE_PARTIAL, STATE_FULL};
	}
	
	/**
	 * Get the internal name string for a block state
	 * 
	 * @param blockState The state for which the name is required
	 * 
	 * @return The block state name
	 */

	public static String stateName(int blockState) {
		switch(blockState) {
			case STATE_ACTIVE:
				return IoErrorText.decode("");

			case STATE_CLEAR:
				return StateErrorText.decode("");

			case STATE_FULL:
				return IoErrorText.decode("");

			case STATE_PARTIAL:
				return StateErrorText.decode("");

			default:
			case STATE_ERROR:
				return StateErrorText.decode("");
		}
	}
	
	/**
	 * Return the block state value given by a block state name
	 * 
	 * @param blockStateName The state for which the value is required
	 * 
	 * @return The block state as a value
	 */
	public static int fromName(String blockStateName)
	{
		if (IoErrorText.decode("").equals(blockStateName)) {
			return STATE_CLEAR;
		}

		if (StateErrorText.decode("").equals(blockStateName)) {
			return STATE_ACTIVE;
		}

		if (IoErrorText.decode("").equals(blockStateName)) {
			return STATE_PARTIAL;
		}

		if (StateErrorText.decode("").equals(blockStateName)) {
			return STATE_FULL;
		}

		throw new IllegalArgumentException(IoErrorText.decode(""));
	}

	/**
	 * Get the external label for a block state
	 * 
	 * @param blockState The state for which the name is required
	 * 
	 * @return The block state name
	 */

	public static String stateLabel(int blockState) {
		switch(blockState) {
			case STATE_ACTIVE:
				return IoErrorText.decode("");

			case STATE_CLEAR:
				return StateErrorText.decode("");

			case STATE_FULL:
				return IoErrorText.decode("");

			case STATE_PARTIAL:
				return StateErrorText.decode("");

		}
		
		return StateErrorText.decode("");
	}
	
}
