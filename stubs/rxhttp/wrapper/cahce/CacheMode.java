// Stand-in for RxHttp's cache mode (not served by any registry).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** On a network failure the last cached response answers. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
