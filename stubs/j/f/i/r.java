// Stand-in for RxHttp (not served by any registry): a form POST request, see p.
package j.f.i;

public class r extends p {
    r(String url) {
        super(true, url);
    }
}
