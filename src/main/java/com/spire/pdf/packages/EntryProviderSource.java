package com.spire.pdf.packages;

/// <summary>
/// 为指定的 EntryProvider 提供 StreamFilter 的实现。
/// </summary>
public class EntryProviderSource implements StreamFilter
{
	public final EntryProvider owner;
	/// <summary>
	/// 为指定的 EntryProvider 实例创建一个新的对象
	/// </summary>
	/// <param name="_owner">所属的 EntryProvider 实例</param>
	public EntryProviderSource(EntryProvider _owner)
	{
		owner = _owner;
	}
	@Override
	public ArrayDecoder createDecoder()
	{
		// Each call goes back to EntryProvider.createEntries with the owner.
		return EntryProvider.createEntries(owner);
	}
}
