package com.aspose.email;

class DefaultSessionTask extends SingleResultCommand {
	
	/// <summary>
	/// Initializes a new instance of the <see cref="DefaultSessionTask"/> class.
	/// </summary>
	/// <param name="initiator">The initiator.</param>
	public DefaultSessionTask(CompletableRequest initiator)
			 {
		super("", initiator);
	}
	
	/// <summary>
	/// Initializes the command.
	/// </summary>
	@Override
	public void initialize() {
		setRunning(true);
	}
}
