package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.HybridDictionary;

public class ConnectionManager {
   public static final int MAJOR_VERSION = 2;
   public static boolean chunked;
   public static int chunkSize;
   public static int chunkCount;
   public static final int MAX_TRIES = 4;
   private static final String SECTION_NAME = "system.net/connectionManagement";
   private static HybridDictionary cache = new HybridDictionary();
   private static int defaultConnectionLimit = 2;
   private static int dnsRefreshInterval = 100000;
   private static int queueLimit = 0;
   private static PropertyTable2 credentials;
   public static SignatureTask authenticator;
   private static boolean enabled = false;
   private static PropertyTable2 credentialProvider;
   private static int connectionLifetime = 240;
   public static boolean keepAlive = false;
   public static boolean useSystemProxy;
   public static CaseInsensitiveSettings uriParser = new CaseInsensitiveSettings(null);
   private static CertificateValidator2 proxy = new CertificateVerifier();

   static {
      if(uriParser != null) {
         defaultConnectionLimit = VariantConverter.toInt(uriParser.getLong(""), 10);
      }
   }

   private ConnectionManager() {
   }

   public static void setChunking(boolean chunked_0, int chunkSize_0, int chunkCount_0) {
      if(chunked_0) {
         if(chunkSize_0 <= 0) {
            throw new ArgumentOutOfRangeException2(ResourceLookup.getString(""), RSPropertyString.decodeName(""));
         }

         if(chunkCount_0 <= 0) {
            throw new ArgumentOutOfRangeException2(ResourceLookup.getString(""), RSPropertyString.decodeName(""));
         }
      }

      chunked = chunked_0;
      chunkSize = chunkSize_0;
      chunkCount = chunkCount_0;
   }

   public static int unsupportedCount() {
      throw notSupported();
   }

   public static boolean unsupportedGetter() {
      throw notSupported();
   }

   public static void unsupportedIntSetter(int i) {
      throw notSupported();
   }

   public static void unsupportedBooleanSetter(boolean b) {
      throw notSupported();
   }

   public static com.spire.ms.System.Exception notSupported() {
      return new NotSupportedException2();
   }

   @Deprecated
   public static void setProxy(CertificateValidator2 vProxy) {
      proxy = vProxy;
   }

   @Deprecated
   public static CertificateValidator2 getProxy() {
      return proxy;
   }

   public static void setUseSystemProxy(boolean vUseSystemProxy) {
      useSystemProxy = vUseSystemProxy;
   }

   public static boolean isUseSystemProxy() {
      return useSystemProxy;
   }

   public static void setAuthenticator(SignatureTask vAuthenticator) {
      authenticator = vAuthenticator;
   }

   public static SignatureTask getAuthenticator() {
      return authenticator;
   }

   public static void setDefaultConnectionLimit(int limit) {
      if(limit <= 0) {
         throw new ArgumentOutOfRangeException2("value");
      } else {
         defaultConnectionLimit = limit;
         if(uriParser != null) {
            uriParser.setInt("", defaultConnectionLimit);
         }
      }
   }

   public static int getDefaultConnectionLimit() {
      return defaultConnectionLimit;
   }

   public static void setQueueLimit(int limit) {
      if(limit < 0) {
         throw new ArgumentException2("value");
      } else {
         queueLimit = limit;
      }
   }

   public static int getQueueLimit() {
      return queueLimit;
   }

   public static void setDnsRefreshInterval(int interval) {
      if(interval >= -2 && interval <= Integer.MAX_VALUE) {
         dnsRefreshInterval = interval;
      } else {
         throw new ArgumentOutOfRangeException2("value");
      }
   }

   public static int getDnsRefreshInterval() {
      return dnsRefreshInterval;
   }

   public static void setCredentials(PropertyTable2 credentials_0) {
      credentials = credentials_0;
   }

   public static PropertyTable2 getCredentials() {
      return credentials;
   }

   public static void setCredentialProvider(PropertyTable2 credentialProvider_0) {
      credentialProvider = credentialProvider_0;
   }

   public static PropertyTable2 getCredentialProvider() {
      return credentialProvider;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   // The argument is ignored; the flag always stays off.
   public static void disable(boolean enabled_0) {
      enabled = false;
   }

   public static CertificateSessionCache getConnection(String uri, UriMapper options) {
      return getOrCreateConnection(new Uri(uri), options);
   }

   public static CertificateSessionCache getConnection(Uri uri) {
      return getOrCreateConnection(uri, ConnectionPolicy.getDefault());
   }

   public static boolean isKeepAlive() {
      return keepAlive;
   }

   public static void setKeepAlive(boolean keepAlive_0) {
      keepAlive = keepAlive_0;
   }

   public static int getConnectionLifetime() {
      return connectionLifetime;
   }

   public static void setConnectionLifetime(int time) {
      connectionLifetime = time;
   }

   public static CertificateSessionCache getOrCreateConnection(Uri uri, UriMapper options) {
      if(uri == null) {
         throw new NullArgumentException(RSPropertyString.decodeName(""));
      } else {
         final Uri key = new Uri(StringHelper.concatAll(uri.getScheme(), "", uri.getPort()));
         boolean fallBack = false;
         Uri attributedUri = uri;
         boolean isUri = false;
         if(options != null && !options.accepts(uri)) {
            fallBack = true;
            boolean isHttps = "https".equals(uri.getScheme());
            attributedUri = options.transform(uri);
            if(!"http".equals(attributedUri.getScheme()) && !isHttps) {
               throw new UnsupportedFeatureException(ResourceLookup.getString(""));
            }

            // an https address that was redirected to plain http
            if(isHttps && "http".equals(attributedUri.getScheme())) {
               isUri = true;
            }
         }

         attributedUri = new Uri(StringHelper.concatAll(attributedUri.getScheme(), "", attributedUri.getPort()));
         Uri attributedUri1 = fallBack?attributedUri:null;
         final boolean attributedUri2 = isUri;
         final Uri proxyUri = attributedUri1;

         // Cache key: the original endpoint, the transformed endpoint (if any) and the downgrade flag.
         class ConnectionKey {
            private Uri uri = key;
            private Uri transformedUri = proxyUri;
            private boolean fallback = attributedUri2;

            public boolean hasTransformedUri() {
               return this.transformedUri != null;
            }

            public boolean isFallback() {
               return this.fallback;
            }

            public Uri getUri() {
               return this.uri;
            }

            @Override
            public int hashCode() {
               int hash = 23;
               hash = hash * 31 + (this.fallback?1:0);
               hash = hash * 31 + this.uri.hashCode();
               hash = hash * 31 + (this.transformedUri != null?this.transformedUri.hashCode():0);
               return hash;
            }

            @Override
            public boolean equals(Object obj) {
               ConnectionKey temp = VariantConverter.castTo(obj, ConnectionKey.class);
               if(obj == null) {
                  return false;
               } else if(!this.uri.equals(temp.uri)) {
                  return false;
               } else if(this.fallback != temp.fallback) {
                  return false;
               } else {
                  if(this.hasTransformedUri() == temp.hasTransformedUri()) {
                     if(this.hasTransformedUri()) {
                        if(!this.transformedUri.equals(temp.transformedUri)) {
                           return false;
                        }
                     }
                  } else {
                     return false;
                  }

                  return true;
               }
            }
         }

         Object obj = new ConnectionKey();
         CertificateSessionCache cnc = null;
         synchronized(cache){
            cnc = VariantConverter.castTo(cache.get_Item(obj), CertificateSessionCache.class);
            if(cnc != null) {
               return cnc;
            } else if(queueLimit > 0 && cache.size() >= queueLimit) {
               throw new InvalidStateException(RSPropertyString.decodeName(""));
            } else {
               String key1 = attributedUri.toString();
               int idleTimeout = VariantConverter.toInt(uriParser.getLong(key1), 10);
               cnc = new CertificateSessionCache(attributedUri, idleTimeout, dnsRefreshInterval);
               cnc.setOpenState(keepAlive);
               cnc.setActive(useSystemProxy);
               cnc.setEnabled(fallBack);
               cnc.setStarted(isUri);
               cnc.configure(chunked, chunkSize, chunkCount);
               cache.addItem(obj, cnc);
               return cnc;
            }
         }
      }
   }
}
