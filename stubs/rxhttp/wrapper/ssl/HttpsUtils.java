// Stand-in for RxHttp's SSL helper (not served by any registry): the platform's default trust
// manager and a TLS socket factory over it.
package rxhttp.wrapper.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            SSLParams params = new SSLParams();
            params.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
