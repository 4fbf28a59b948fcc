package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.Specialized.NameValueCollection;

/**
* Name/value collection that falls back to a parent collection on lookup
*/
public class Pipeline extends NameValueCollection {
	
	/**
	* extract first column
	*
	* @param pinfo
	*            rows whose first entries are taken.
	*/
	public static String[] firstColumn(String[][] pinfo) {
		if (pinfo == null)
			return null;
		String[] a = new String[pinfo.length];
		for (int k = pinfo.length - 1; k >= 0; --k)
			a[k] = pinfo[k][0];
		return a;
	}
	/**
	* Checks for invalid keys
	*
	* @param prefixes
	*            prefixes of keys that are not checked
	* @param keys
	*            a list of valid keys
	*/
	public void validateKeys(char[] prefixes, String[] keys) {
		boolean valid;
		IEnumerator e=this.getKeys().iterator();
		String sprefixes=new String(prefixes);
		while (e.hasNext()) {
			String key=(String)e.next();
			if (key.length()<=0) {
				continue;
			}
			if(!(sprefixes.indexOf(key.charAt(0))==-1)) {
				continue;
			}
			//check for match
			 valid=false;
			if(keys!=null) {
				
				for (int k=keys.length-1;k>=0;k--) {
					if (key.equals(keys[k])) {
						valid=true;
						break;
					}
				}
					
			}
			//throw a exception if invalid key found
			if (!valid)
				throw new RuntimeException(LabelText.label("")+key+ScrambledText.xorScramble("")+LabelText.label(""));					
		}
	}
	/**
	* Retrieve integer value for the given key
	*
	* @param key
	* @return integer value for the given key
	*/
	public int getInt(String key) {
		String s = lookup(key);
		if (s == null)
			throw new RuntimeException(ScrambledText.xorScramble("")+key);
		try {
			return Integer.parseInt(s);
		} catch (Exception exception) {
			throw new RuntimeException(LabelText.label("")+key+ScrambledText.xorScramble("")+exception.getMessage());
		}
	}
	/**
	* Retrieve boolean value for the given key
	*
	* @return boolean value for the given key
	*/
	public boolean getBoolean(String key) {
		String s=this.lookup(key);
		if(s==null)
			throw new RuntimeException(LabelText.label("") + key);
		if(s.equals(ScrambledText.xorScramble("")))
			return true; 
		if(s.equals(LabelText.label("")))
			return false; 
		
		try {
			throw new ParameterException(""+ScrambledText.xorScramble("")+key+LabelText.label("")+s);
		} catch (ParameterException e) {
			e.printStackTrace();
		} 
		return false; 
	}
	
	/**
	* Retrieve float value for the given key
	*
	* @param key
	* @return float value for the given key
	* @throws RuntimeException
	*/
	public float getFloat(String key)  {
		String s = this.lookup(key);
		if (s == null)
			throw new RuntimeException(ScrambledText.xorScramble("") + key);
		try {
			return Float.parseFloat(s);
		} catch (Exception exception) {
			throw new RuntimeException(LabelText.label("") + key + ScrambledText.xorScramble("")
					+ exception.getMessage());
		}
	}
	
	/**
	* Look up key.
	*
	* @param key
	* @return Value of key.
	*/
	public String lookup(String key) {
		String s = this.get(key);
		if ((s == null) && (parent != null)) {
			s = parent.get(key);
		}
		return s;
	}
	/**
	* Check keys with the given prefix
	*
	* @param prefix
	*            prefix of the keys to check
	* @param keys
	*            a list of valid keys
	* @throws RuntimeException
	*/
	public void validateKeysWithPrefix(char prefix, String[] keys) {
		boolean valid;
		IEnumerator e = this.getKeys().iterator();
		while (e.hasNext()) {
			String sKey = (String) e.next();
			if (sKey.length() <= 0) {
				continue;
			}
			if (sKey.charAt(0) != prefix) {
				continue;
			}
			// check for match
			valid = false;
			if (keys != null) {
				for (int k = keys.length - 1; k >= 0; --k) {
					if (sKey.equals(keys[k])) {
						valid = true;
						break;
					}
				}
			}
			// throw an exception if invalid key found
			if (!valid)
				throw new RuntimeException(LabelText.label("")+sKey+ScrambledText.xorScramble("")+LabelText.label(""));
		}
	}
	/**
	* Set properties
	*
	* @param args
	*            initial values
	* @throws Exception
	*/
	public void parseArgs(String[] args) throws Exception {
		String key = "";
		int ix = -1;
		// take the next nonblank argument to be the key
		do {
			++ix;
			if (ix >= args.length)
				return;
		} while (args[ix].length() <= 0);
		int chkey = args[ix].charAt(0);
		if (chkey != 45 && chkey != 43)
			throw new ParameterException(""+LabelText.label("")+args[ix]);
		if (args[ix].length() >= 2 && Character.isDigit(args[ix].charAt(1)))
			throw new ParameterException(""+ScrambledText.xorScramble("")+args[ix]);
		StringBuilder value = new StringBuilder();
		if (ix < args.length) {
			if (args[ix].length() <= 1)
				throw new ParameterException(""+LabelText.label("")+args[ix]+ScrambledText.xorScramble(""));
			chkey = args[ix].charAt(0);
			key = args[ix++];
			value.setLength(0);
			if (ix >= args.length) {
				ArgumentBuilder.appendNonNull(value,chkey==45?LabelText.label(""):ScrambledText.xorScramble(""));
			} else {
				int valkey = args[ix].charAt(0);
				if (valkey == 45 || valkey == 43) {
					if (args[ix].length() <= 1)
						throw new ParameterException(""+LabelText.label("")+args[ix]+ScrambledText.xorScramble(""));
					if (!Character.isDigit(args[ix].charAt(1)))
						ArgumentBuilder.appendNonNull(value,chkey==45?LabelText.label(""):ScrambledText.xorScramble(""));
				}
				if (value.length() == 0) {
					if (chkey == 43)
						throw new ParameterException(""+LabelText.label("")+key+ScrambledText.xorScramble(""));
					ArgumentBuilder.appendNonNull(value,args[ix++]);
					while (ix < args.length) {
						if(args[ix].length()==0) {
							ix++;
							continue;
						}
						valkey = args[ix].charAt(0);
						if (valkey == 45 || valkey == 43) {
							if (args[ix].length() <= 1)
								throw new ParameterException(""+LabelText.label("")+args[ix]+ScrambledText.xorScramble(""));
							if (!Character.isDigit(args[ix].charAt(1)))
								break;
						}
						value.append(' ');
						ArgumentBuilder.appendNonNull(value,args[ix++]);
					}
				}
			}
			throw new ParameterException(""+LabelText.label("")+key+ScrambledText.xorScramble(""));
		}
		// now put the key and value into the collection
		this.set(key.substring(1), value.toString());
	}
	/** The parent collection */
	private Pipeline parent;

	/** Constructor */
	public Pipeline() {
		super();
	}

	/**
	* Construct parent for search.
	*
	* @param parent
	*/
	public Pipeline(Pipeline parent) {
		this.parent = parent;
	}
	/**
	* Get the parent.
	*
	* @return Returns the parent.
	*/
	public Pipeline getParent() {
		return parent;
	}
}
