/*
 * Wraps one Alibaba Cloud OSS client for listing the files under a folder of the bucket and
 * signing time-limited download addresses for them. The private constructor builds the client
 * once. It reads the endpoint from the oss.endpoint system property, which AppTestBase points at a
 * local stub, and falls back to ENDPOINT. listFiles is asynchronous and reports through Callback,
 * while getSignedUrl runs synchronously and takes an OssFile's id.
 */
package com.elvavan.drawing.util.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.elvavan.drawing.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 阿里云 OSS：列出文件夹中的视频，生成带签名的播放地址。
 * 服务地址取 JVM 属性 oss.endpoint，未设置时用正式地址。
 */
public class OssManager {

    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET = "your-bucket";
    private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    /**
     * Signed addresses expire this many seconds after signing: 3600 s is one hour.
     */
    private static final long URL_EXPIRE_SECONDS = 3600;

    private static OssManager instance;
    /**
     * Shared by all calls. It is built with App.getAppContext, so App must be initialised before
     * the first getInstance.
     */
    private final OSSClient client;

    public interface Callback {
        /** 成功时为文件列表，失败时为 null（在 SDK 的线程中回调） */
        void onResult(List<OssFile> result);
    }

    private OssManager() {
        client = new OSSClient(App.getAppContext(), System.getProperty("oss.endpoint", ENDPOINT),
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
    }

    /**
     * Synchronized so that concurrent first calls cannot build two clients.
     */
    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager();
        }
        return instance;
    }

    public void listFiles(String folder, Callback callback) {
        ListObjectsRequest request = new ListObjectsRequest(BUCKET);
        // The trailing slash keeps folder lessons from also matching keys such as lessons2/a.mp4.
        // An empty folder string gives the prefix "/".
        request.setPrefix(folder + "/");
        client.asyncListObjects(request, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest req, ListObjectsResult result) {
                List<OssFile> files = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    // 跳过文件夹本身（以 / 结尾的 key）
                    if (!summary.getKey().endsWith("/")) {
                        files.add(new OssFile(summary.getKey()));
                    }
                }
                // The list keeps the service's key order, for example 01-lines.mp4, 02-shapes.mp4,
                // 03-colors.mp4 under lessons/. That order is why position 1 means the second
                // lesson in OssVideosActivityTest.
                callback.onResult(files);
            }

            @Override
            public void onFailure(ListObjectsRequest req, ClientException clientException,
                                  ServiceException serviceException) {
                // Client and service errors are not told apart: both give a null result, whereas
                // an empty folder gives an empty list.
                callback.onResult(null);
            }
        });
    }

    /** 带签名的 GET 地址，一小时内有效；失败时为 null */
    public String getSignedUrl(String fileId) {
        try {
            // The expiry counts from the moment of signing, so an address kept for more than an
            // hour stops working.
            return client.presignConstrainedObjectURL(BUCKET, fileId, URL_EXPIRE_SECONDS);
        } catch (ClientException e) {
            // A ClientException becomes null, so callers must check the result before using it.
            return null;
        }
    }
}
