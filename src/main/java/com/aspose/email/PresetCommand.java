package com.aspose.email;

class PresetCommand extends SingleResultCommand {
	
	/// <summary>
	/// Initializes a new instance of the <see cref="PresetCommand"/> class.
	/// </summary>
	/// <param name="initiator">The initiator.</param>
	public PresetCommand(CompletableRequest initiator) {
		super(StringDecoder.decode(new byte[]{}), initiator);
	}
}
