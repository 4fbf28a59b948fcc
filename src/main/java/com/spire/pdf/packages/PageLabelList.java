/*
 * Wraps a match result and its list of group names as an indexed collection of MatchGroup objects.
 * The constructor keeps the group table taken from the match result; getCount is one more than
 * that table's highest index. The group list is built lazily on the first getGroup call and reused
 * afterwards. getGroupByName turns a name into an index through the table owner's name map and
 * then goes through getGroup.
 */
package com.spire.pdf.packages;

public class PageLabelList
{

	private GroupTable groupTable;

	private com.spire.ms.System.Collections.Generic.List<String> groupNames;

	private MatchResult matchResult;

	private com.spire.ms.System.Collections.Generic.List<MatchGroup> groups;

	public PageLabelList(MatchResult matchResult, com.spire.ms.System.Collections.Generic.List<String> list)
	{
		this.matchResult = matchResult;
		this.groupNames = list;
		this.groupTable = MatchResult.getGroupTable(this.matchResult);
	}

	/**
	 * The first call fills the cache through buildGroups; later calls return the same list.
	 */
	private com.spire.ms.System.Collections.Generic.List<MatchGroup> getGroups() 
	{
		if (this.groups == null) {
			buildGroups();
		}
		return this.groups;
	}

	// Walks the string from its end, XOR-ing characters with two alternating keys.
	public static String xorReverse(String param){
		int spareKey = 5 << 4 ^ 3 << 1;
		int length = param.length();
		char[] chars = new char[length];
		int keyHigh = 3 ^ 5;
		int keyLow = 5 ^ 2;
		int oddKey = keyHigh << 4 ^ keyLow;
		int evenKey = (3 ^ 5) << 4 ^ 2 << 1;
		int index = length - 1;
		while (index >= 0) {
			int current = index - 0;
			chars[current] = (char) (param.charAt(current) ^ evenKey);
			index = current - 1;
			if (index < 0) {
				break;
			}
			int next = index - 0;
			chars[next] = (char) (param.charAt(next) ^ oddKey);
			index = next - 1;
		}
		return new String(chars);
	}

	/**
	 * Out-of-range indexes, negative or at least getCount, give MatchGroup.EMPTY instead of
	 * throwing.
	 */
	public MatchGroup getGroup(int i) {
		if (i >= getCount() || i < 0) {
			return MatchGroup.EMPTY;
		}
		return getGroups().get(i);
	}

	public int getCount() {
		return this.groupTable.getMaxIndex() + 1;
	}

	public MatchGroup getGroupByName(String str) 
	{
		// The mapped number is one below the group index: a name mapped to 0 returns group 1.
		return getGroup(((Integer) this.groupTable.getOwner().getNameMap().get(str)).intValue() + 1);
	}

	/**
	 * Adds exactly getCount entries in index order. For example, a max index of 2 gives groups 0,
	 * 1 and 2.
	 */
	private void buildGroups() {
		int count = getCount();
		this.groups = new com.spire.ms.System.Collections.Generic.List<>(count);
		int next = 0;
		while (true) {
			int index = next;
			if (index >= count) {
				return;
			}
			String str = null;
			// A failed match leaves the text null, so every entry becomes MatchGroup.EMPTY.
			if (this.matchResult.isSuccess()) {
				str = this.groupTable.getText(index);
			}
			if (str == null) {
				this.groups.add(MatchGroup.EMPTY);
				next = index + 1;
			} else if (index >= this.groupNames.size()) {
				this.groups.add(new MatchGroup(str, "", true));
				next = index + 1;
			} else {
				// Named groups also carry group 0's text and their own index.
				String str2 = this.groupTable.getText(0);
				String str3 = this.groupNames.get(index);
				com.spire.ms.System.Collections.Generic.List<MatchGroup> list = this.groups;
				MatchGroup matchGroup = new MatchGroup(str, str2, str3, true, index);
				list.add(matchGroup);
				next = index + 1;
			}
		}
	}
}
