package com.aspose.email;

class SingleResultCommand extends ResultCommandBase {
	
	/// <summary>
	/// The result.
	/// </summary>
	protected volatile EncodedValue result;
	
	/// <summary>
	/// Initializes a new instance of the <see cref="SingleResultCommand"/> class.
	/// </summary>
	/// <param name="command">The command.</param>
	/// <param name="initiator">The initiator.</param>
	public SingleResultCommand(String command, CompletableRequest initiator)
			 {
		super(command, true, initiator);
	}
	
	/// <summary>
	/// Initializes a new instance of the <see cref="SingleResultCommand"/> class.
	/// </summary>
	/// <param name="command">The command.</param>
	/// <param name="initiator">The initiator.</param>
	/// <param name="parameters">The parameters.</param>
	public SingleResultCommand(String command, CompletableRequest initiator,
		String parameters) {
		super(command, true, initiator, parameters);
	}
	
	/// <summary>
	/// Gets the result.
	/// </summary>
	/// <value>The result.</value>
	public final EncodedValue getResult() {
		return result;
	}
	
	/// <summary>
	/// Loads the result.
	/// </summary>
	@Override
	public void loadResult() {
		result = (getResponses() != null) && (getResponses().length > 0) ? getResponses()[0] : new EncodedValue();
	}
}
