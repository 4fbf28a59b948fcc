package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.xps.schema.TableCell;

import java.util.Iterator;

public final class ResourceRegistry {

    public static void releaseEntry(ResourceHandle port, AddressedPayload target) {
    	Hashtable cache = m_cache;
		synchronized(cache)
		{
			Hashtable types = (Hashtable)m_cache.get_Item(target.getPayload());
			types.removeItem(VariantConverter.cloneIfCopyable(target.getPort()));
			if(types.size() == 0)
			{
				m_cache.removeItem(target.getPayload());
			}
			
			port.release();
		}
    }
	
	/** Prevents instantiation. */
    private ResourceRegistry() {
        return;
    }
	
	public static Hashtable m_cache = new Hashtable();
	
	
	public static ResourceHandle getOrCreate(String entry, int component, ResourceSource source, boolean verbose) {
		IpAddress fileName = null;
		if("".equals(entry)) {
			fileName = IpAddress.ZERO;
		}
		else {
			IpAddress[] out = new IpAddress[] {fileName};
			if(!IpAddress.tryParse(entry, out)) {
				fileName = out[0];
				try {
					FieldSpec descriptor = DnsResolver.getHostEntry(entry);
					if(descriptor != null) {
						fileName = descriptor.getElements()[0];
					}
					else {
						fileName = IpAddress.ZERO;
					}				
				}
				catch(RuntimeException e) {
					fileName = IpAddress.ZERO;
				}
			}
			else {
				fileName = out[0];
			}
		}
		
        Hashtable types = null;
        if (m_cache.containsKey(fileName)) {
            types = (Hashtable)m_cache.get_Item(fileName);
        }
        else {
        	types = new Hashtable();
            m_cache.set_Item(fileName, types);
        }

        ResourceHandle rsc = null;
        if(types.containsKey(VariantConverter.cloneIfCopyable(component))) {
        	rsc = (ResourceHandle)types.get_Item(VariantConverter.cloneIfCopyable(component));
        	return rsc;
        }
        else {
        	rsc = new ResourceHandle(fileName, component, verbose);
        	types.set_Item(VariantConverter.cloneIfCopyable(component), rsc);
        }

        return(rsc);
	}
	
	public static void registerAll(ResourceSource source){
		synchronized(m_cache) {
	        Iterator iterator = source.getNames().iterator();
	        while (iterator.hasNext()) {
	            register((String)iterator.next(), source);
	        }
		}
    }
	
	public static void register(String description, ResourceSource sheets) {
        ResourceName result = new ResourceName(description);
        // Names containing '%' or the reserved marker are skipped.
        if(StringHelper.indexOfChar(result.getText(), '%') != -1) {
            return;
        }
        if(StringHelper.indexOfWholeMode(result.getText(), TableCell.xorDecode(""), (short)4) != -1) {
            return;
        }
        getOrCreate(result.getNamespace(), result.getKind(), sheets, result.isShared()).attach(result, sheets);
    }
	
	/**
     * Removes a resource from the global resource registry.
     * 
     * @param description The resource name
     * @param sheets The resource owner instance to track
     */
    public static void unregister(String description, ResourceSource sheets) {
        ResourceName result = new ResourceName(description);
        // Names containing '%' or the reserved marker are rejected.
        if(StringHelper.indexOfChar(result.getText(), '%') != -1) {
            throw new BadRequestException(400, ErrorMessages26.getMessage(""));
        }
        if(StringHelper.indexOfWholeMode(result.getText(), TableCell.xorDecode(""), (short)4) != -1) {
            throw new BadRequestException(400, ErrorMessages26.getMessage(""));
        }
        getOrCreate(result.getNamespace(), result.getKind(), sheets, result.isShared()).detach(result, sheets);
    }
    
    /**
     * Registers one resource while holding the registry lock.
     * 
     * @param description The resource name
     * @param sheet The resource owner instance to track
     */
    public static void registerSynchronized(String description, ResourceSource sheet) {
		synchronized(m_cache) {
			register(description, sheet);
		}
	}
    /**
     * Unregisters one resource while holding the registry lock.
     * 
     * @param description The resource name
     * @param sheet The resource owner instance to track
     */
    public static void unregisterSynchronized(String description, ResourceSource sheet) {
		synchronized(m_cache) {
			unregister(description, sheet);
		}
	}
    
    /// <summary>
    /// Unregisters every name of the sheet under one lock; if that fails,
    /// the names already unregistered are registered again and the error is rethrown.
    /// </summary>
    public static void registerBatch(ResourceSource sheet) {
		ArrayList points = new ArrayList();
		try {		    
			synchronized(m_cache) {
		        Iterator iterator = sheet.getNames().iterator();
		        while (iterator.hasNext()) {
		            String entry = (String)iterator.next();
		            unregister(entry, sheet);
		            points.addItem(entry);
		        }
			}
			
		}
		catch(RuntimeException e) {
			Iterator iterator = points.iterator();
			while(iterator.hasNext()) {
				registerSynchronized((String)iterator.next(), sheet);
			}

			throw e;
		}
	}

}
