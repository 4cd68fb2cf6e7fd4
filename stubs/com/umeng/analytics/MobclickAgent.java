// Stand-in for the Umeng analytics SDK: analytics are not collected, so this does nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode { AUTO }
}
