// Stand-in for RxHttp (not served by any registry): a GET request, see p.
package j.f.i;

public class q extends p {
    q(String url) {
        super(false, url);
    }
}
