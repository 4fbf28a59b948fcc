/*
 * Keeps two separate two-level caches keyed by a pair of LookupKey values, one for PairLookup
 * objects and one for ChainedLookup objects, so repeated calls with the same pair return the same
 * instance. The first key selects an inner Hashtable and the second key selects the object inside
 * it. Both levels are created on first use, and each created object receives the shared owner and
 * both keys.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * 属性表管理器
 * 功能描述：
 * 类充当属性操作的工厂/缓存，可以基于两个 LookupKey 键获取或创建对应的属性集
 */
public class PairedLookupCache {

    /**
     * Maps first keys to inner tables of PairLookup objects; only getOrCreateFirst uses it.
     */
    private Hashtable firstKeyCache = new Hashtable();
    
    // 为每个一级键缓存一个 Hashtable
    private Hashtable secondKeyCache = new Hashtable();

    private LookupContext owner;

    /**
     * 创建缓存管理器
     *
     * @param owner 创建缓存对象时传入的所属上下文
     */
    public PairedLookupCache(LookupContext owner) {
       this.owner = owner;
    }

    /**
     * 获取或创建两个键对应的属性列表
     * 功能描述：
     *   根据提供的两个键作为组合的情况下，从缓存中检索或创建对应的属性列表，
     *   如果不存在则新建并添加到缓存中返回。
     *
     * @param sebNameKey 第一个键，用于在缓存中定位一级缓存
     * @param seObjectKey 第二个键，用于在一级缓存中定位二级缓存
     * @return 对应的PairLookup属性列表，如果不存在则创建新的
     */
    public PairLookup getOrCreateFirst(LookupKey sebNameKey, LookupKey seObjectKey) {
        // A missing entry gets a fresh inner table, stored before the second lookup, so later
        // calls with the same first key reuse it.
        Object item = firstKeyCache.get_Item(sebNameKey);
        Hashtable table = item instanceof Hashtable ? (Hashtable) item : null;
        if (table == null) {
            table = new Hashtable();
            firstKeyCache.set_Item(sebNameKey, table);
        }
        Object item1 = table.get_Item(seObjectKey);
        PairLookup list = item1 instanceof PairLookup ? (PairLookup) item1 : null;
        if (list == null) {
            list = new PairLookup(owner, sebNameKey, seObjectKey);
            table.set_Item(seObjectKey, list);
        }
        return list;
    }

    /**
     * 获取或创建两个键对应的属性列表
     * 功能描述：
     *   根据提供的两个键作为组合的情况下，从缓存中检索或创建对应的属性列表，
     *   如果不存在则新建并添加到缓存中返回。
     *
     * @param sebNameKey 第一个键，用于在缓存中定位一级缓存
     * @param seObjectKey 第二个键，用于在一级缓存中定位二级缓存
     * @return 对应的ChainedLookup属性列表，如果不存在则创建新的
     */
    public ChainedLookup getOrCreateSecond(LookupKey sebNameKey, LookupKey seObjectKey) {
        // The same key pair can hold both a PairLookup and a ChainedLookup, since the two caches
        // never share tables.
        Object item = secondKeyCache.get_Item(sebNameKey);
        Hashtable table = item instanceof Hashtable ? (Hashtable) item : null;
        if (table == null) {
            table = new Hashtable();
            secondKeyCache.set_Item(sebNameKey, table);
        }

        Object item1 = table.get_Item(seObjectKey);
        ChainedLookup list = item1 instanceof ChainedLookup ? (ChainedLookup) item1 : null;
        if (list == null) {
            list = new ChainedLookup(owner, sebNameKey, seObjectKey);
            table.set_Item(seObjectKey, list);
        }
        return list;
    }
}
