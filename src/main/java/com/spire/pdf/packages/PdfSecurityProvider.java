/*
 * Registers itself as a JCA Provider, and while it is being constructed it loads a fixed list of
 * classes by name; each loaded class is handed the provider through PdfVisitor.visit. Key handlers
 * are kept in one static map keyed by algorithm identifier. setDefaultParameter fills that map,
 * and the static generatePrivateKey and generatePublicKey look up the handler matching their
 * input's algorithm, returning null when none is registered. setDefault writes a property only
 * once.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AccessController;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

public class PdfSecurityProvider extends Provider implements
		PdfDocumentContext {

    public static String providerName = "";
    public static final ProviderLock lock = null;

	private static String providerInfo = "";

	private static final String emptyInfo = "";

	/**
	 * The map is static, so handlers registered through any instance are seen by every instance
	 * and by the static key factories.
	 */
	private static final Map keyHandlers = new HashMap();

    public static PrivateKey generatePrivateKey(Payload payload) throws IOException{
        KeyHandler handler;
        // The handler is chosen by the algorithm of the payload's auth-safe; with no matching
        // handler the result is null, not an exception.
        return (handler = (KeyHandler)keyHandlers.get(payload.getAuthSafe().getAlgorithm())) == null ? null : handler.createPrivateKey(payload);
    }

    @Override
    public boolean isDefaultSet(String serviceType, String algorithm) {
        // Checks the key in two forms: the type and algorithm joined directly, and the same join
        // preceded by a second string.
        return this.containsKey(serviceType + "" + algorithm) || this.containsKey(GraphicsState3.unscrambleString("") + serviceType + "" + algorithm);
    }

	public PdfSecurityProvider() {
		super(providerName, 1.5D, providerInfo);
		// Runs the loading inside doPrivileged, so the class loading and instantiation run with
		// this code's own permissions rather than those of its callers.
		AccessController.doPrivileged(new PrivilegedAction() {
			@Override
			public Object run() {
                loadProvidersFor(PdfSecurityProvider.this);
				return null;
			}
		});
	}

    @Override
    public void setThreadLocalValue(String name, Object value) {
        // only waits for the shared lock, nothing is changed
        synchronized (lock) {}
    }

    @Override
    public void setDefaultParameter(AlgorithmId name, KeyHandler handler) {
        keyHandlers.put(name, handler);
    }

    private void loadClasses(String packagePrefix, String[] classNames) {
        int index;
        for (index = 0; index != classNames.length; ++index) {
            Class loadedClass = null;

            try {
                ClassLoader loader;
                // Uses this class's own loader when it has one; a null loader means the bootstrap
                // loader, so Class.forName is used instead.
                if ((loader = this.getClass().getClassLoader()) != null) {
                    loadedClass = loader.loadClass(packagePrefix + classNames[index] + FormatMessages.getMessage(""));
                } else {
                    loadedClass = Class.forName(packagePrefix + classNames[index] + GraphicsState3.unscrambleString(""));
                }

            } catch (ClassNotFoundException e) {
            }

            // A class that is not found is skipped silently, but one that is found and then fails
            // to instantiate or visit aborts with an InternalError that names it.
            if (loadedClass != null) {
                try {
                    ((PdfVisitor) loadedClass.newInstance()).visit(this);
                } catch (Exception e) {
                    throw new InternalError(FormatMessages.getMessage("") + packagePrefix + classNames[index] + GraphicsState3.unscrambleString("") + e);
                }
            }
        }
    }

    public static PublicKey generatePublicKey(DerSequencePair documentType) throws IOException{
        KeyHandler keyHandler;
        return (keyHandler = (KeyHandler)keyHandlers.get(documentType.getAlgorithm().getAlgorithm())) == null ? null : keyHandler.createPublicKey(documentType);
    }

	private void loadAllProviders() {
        loadClasses("", initClassNames);
	}

    public static void loadProvidersFor(PdfSecurityProvider pdfSecurityProvider) {
        pdfSecurityProvider.loadAllProviders();
    }

    @Override
    public void setDefault(String key, String val) {
        // Each key is written once; a second setDefault for the same key throws
        // IllegalStateException naming the key.
        if(this.containsKey(key)) {
            String message = FormatMessages.getMessage("") + key + GraphicsState3.unscrambleString("");
            throw new IllegalStateException(message);
        } else {
            this.put(key, val);
        }

    }
    
    /**
     * This is static, so it is initialised when the class is, before the constructor reads it
     * through loadAllProviders.
     */
    private static final String[] initClassNames = new String[] {
    		FormatMessages.getMessage(""),
    		GraphicsState3.unscrambleString("")
    };
    
}
