// Stand-in for RxHttp's cache mode (not served by any registry).
package j.f.b;

public enum b {
    /** On a network failure the last cached response answers. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
