/*
 * Groups AlgorithmAndParams entries by their AlgorithmId in a Hashtable. Each key holds one entry
 * on its own, or a Vector once a second entry arrives under the same key. The constructors fill
 * the table through addEntry, and the readers unwrap both shapes. withEntry and without return a
 * new map built on a new Hashtable that holds the same value objects.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class EntryMap
  {
    /**
     * Each value is either a single AlgorithmAndParams or a Vector of them in the order they were
     * added.
     */
    private Hashtable entries = new Hashtable();

    public EntryMap(Hashtable entries)
    {
      this.entries = copyTable(entries);
    }

    public EntryMap(AlgorithmAndParams aid)
    {
      addEntry(aid.getAlgorithm(),aid);
    }

    public EntryMap(ArrayDecoder s1)
    {
      for (int i = 0; i != s1.size(); i++)
      {
        AlgorithmAndParams aid = AlgorithmAndParams.getInstance(s1.getElement(i));
        addEntry(aid.getAlgorithm(), aid);
      }
    }

    public EntryMap(SignerAttributes seq)
    {
      this(ArrayDecoder.fromObject(seq.getEntries()));
    }

    public EntryMap(ElementList s2)
    {
      for (int i = 0; i != s2.size(); i++)
      {
        AlgorithmAndParams aid = AlgorithmAndParams.getInstance(s2.get(i));
        addEntry(aid.getAlgorithm(), aid);
      }
    }

    private void addEntry(AlgorithmId oid, AlgorithmAndParams aid)
    {
      // For example, adding a, b and c under one key stores a, then the Vector [a, b], then [a, b,
      // c].
      Object obj = entries.get(oid);

      if (obj == null)
      {
        entries.put(oid, aid);
      }
      else if (obj instanceof AlgorithmAndParams)
      {
        Vector v = new Vector();

        v.addElement(obj);
        v.addElement(aid);

        entries.put(oid, v);
      }
      else
      {
        Vector v = (Vector)obj;

        v.addElement(aid);
      }
    }

    public int count()
    {
      // A Vector adds its size and a single entry adds one, so {x: a, y: [b, c]} counts 3.
      int c = 0;
      Enumeration es = entries.elements();

      while (es.hasMoreElements())
      {
        Object o = es.nextElement();
        if (o instanceof Vector)
        {
          c += ((Vector)o).size();
        }
        else
        {
          c++;
        }
      }

      return c;
    }

    public AlgorithmAndParams getFirst(AlgorithmId oid)
    {
      // An absent key casts null and returns null. When a key holds several entries, the first one
      // added is returned.
      Object o = entries.get(oid);

      if (o instanceof Vector)
      {
        return (AlgorithmAndParams)((Vector)o).elementAt(0);
      }

      return (AlgorithmAndParams)o;
    }

    public ElementList getAll(AlgorithmId oid)
    {
      // An absent key gives an empty list.
      ElementList s = new ElementList();
      Object o = entries.get(oid);

      if (o instanceof Vector)
      {
        Enumeration e = ((Vector)o).elements();

        while (e.hasMoreElements())
        {
          s.add((AlgorithmAndParams)e.nextElement());
        }
      }
      else if (o != null)
      {
        s.add((AlgorithmAndParams)o);
      }

      return s;
    }

    public EntryMap withEntry(AlgorithmId oid, PropertyHolder2 params)
    {
      EntryMap d = new EntryMap(entries);

      d.addEntry(oid, new AlgorithmAndParams(oid, new ItemSequence2(params)));

      return d;
    }

    public EntryMap without(AlgorithmId oid)
    {
      // Removes every entry stored under the key, not just one.
      EntryMap d = new EntryMap(entries);

      d.entries.remove(oid);

      return d;
    }

    public ElementList valuesList()
    {
      ElementList s = new ElementList();
      // Keys come out in Hashtable enumeration order, not insertion order. Entries under a single
      // key stay in the order they were added.
      Enumeration e = entries.elements();

      while (e.hasMoreElements())
      {
        Object o = e.nextElement();
        if (o instanceof Vector)
        {
          Enumeration es = ((Vector)o).elements();
          while (es.hasMoreElements())
          {
            s.add(AlgorithmAndParams.getInstance(es.nextElement()));
          }
        }
        else
        {
          s.add(AlgorithmAndParams.getInstance(o));
        }
      }

      return s;
    }
    
    public SignerAttributes toSequence()
    {
      return new SignerAttributes(valuesList());
    }
    
    private Hashtable copyTable(Hashtable in)
    {
      // Only the table is new: the Vectors and entries are the same objects as in the source.
      Hashtable out = new Hashtable();
      Enumeration e = in.keys();

      while (e.hasMoreElements())
      {
        Object  key = e.nextElement();
        out.put(key, in.get(key));
      }

      return out;
    }
    public Hashtable getEntries()
    {
      return copyTable(entries);
    }
    // Decodes text from the end, XOR-ing characters with two alternating keys.
    public static String decodeString(String data){
    	int j=5<<4^1,k=data.length(),l=4<<4^(2<<2^1);
    	char c[]=new char[k];
    	// Indexing starts at the last character and moves toward the front. The break ends the
    	// loop when an odd-length input runs out after a single character.
    	k--;
    	for(int i=1<<3^1;k>=0;i=(1<<3^1)){
    		c[k]=(char)(data.charAt(k)^i);
    		k--;
    		if(k<0){
    			break;
    		}
    		c[k]=(char)(data.charAt(k)^l);
    		k--;
    	}
    	return new String(c);
    }
  }
