// Stand-in for RxHttp (not served by any registry): a form POST request, see RxHttp.
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super(true, url);
    }
}
