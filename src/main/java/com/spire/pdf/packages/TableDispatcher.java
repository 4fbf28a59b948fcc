/*
 * Maps a table type number to a rule and passes it to dispatch: 61458 gives a connector rule,
 * 61463 a callout rule and 61460 an arc rule.
 */
package com.spire.pdf.packages;

public class TableDispatcher extends RecordDispatcher {

	@Override
	public void readTableByType(int type) {
		switch (type) {
		case 61458:
			dispatch(new ConnectorRule());
			return;
		case 61463:
			dispatch(new CalloutRule());
			return;
		case 61460:
			dispatch(new ArcRule());
			return;
		default:
			// Unknown types only print a stack trace, and nothing reaches the caller.
			try {
				throw new Exception(ErrorReporter3.decode(
						""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
