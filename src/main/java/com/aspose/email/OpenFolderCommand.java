/*
 * Selects an IMAP folder by running an ImapFolderInfoCommand as a child of this request, then
 * stores that folder information and a read-only mode in the connection's ImapClientContext and
 * returns the information as the result.
 */
package com.aspose.email;

/**
 * Selects a folder on the IMAP connection and keeps the folder's information in the connection.
 */
class OpenFolderCommand extends CompletableRequest {
	private final String folderName;

	private final Boolean readOnly;

	public OpenFolderCommand(EmailClient client, String folderName, Boolean readOnly) {
		super("SelectFolder", client);
		this.folderName = folderName;
		this.readOnly = readOnly;
	}

	public OpenFolderCommand(IConnection connection, String folderName, Boolean readOnly) {
		super("SelectFolder", connection);
		this.folderName = folderName;
		this.readOnly = readOnly;
	}

	public OpenFolderCommand(ManagedConnection connection, String folderName, Boolean readOnly) {
		super("SelectFolder", connection);
		this.folderName = folderName;
		this.readOnly = readOnly;
	}

	public OpenFolderCommand(CompletableRequest parent, String folderName, Boolean readOnly) {
		super("SelectFolder", parent);
		this.folderName = folderName;
		this.readOnly = readOnly;
	}

	/**
	 * Defaults readOnly to false rather than null, so the context's current mode is not carried
	 * over.
	 */
	public OpenFolderCommand(CompletableRequest parent, String folderName) {
		this(parent, folderName, false);
	}

	@Override
	void run() {
		ImapFolderInfoCommand command = new ImapFolderInfoCommand(this, folderName);
		command.execute();

		ImapClientContext context = (ImapClientContext) getConnection();
		context.setFolderInfo(command.getFolderInfo());
		// A null readOnly passes the context's current setting back unchanged; otherwise the given
		// flag is applied.
		context.applyReadOnly(readOnly == null ? context.isReadOnly() : readOnly);
		setResult(command.getFolderInfo());
	}
}
