// Stand-in for RxHttp (not served by any registry): a GET request, see RxHttp.
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp {
    RxHttpNoBodyParam(String url) {
        super(false, url);
    }
}
