package com.up.upcbmls.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.up.upcbmls.R;

/**
 * Uploads local files to the bucket through the Aliyun OSS SDK. The SDK is pointed at the app's
 * server setting (R.string.server_url): the endpoint passed in is the rest of that host after the
 * bucket's label, which the SDK cannot reach on its own. Progress goes to the current
 * ProgressCallback on the main thread, in percent; 100 is reported only once the object is stored,
 * so callers take 100 as "done". A failed upload reports -1.
 */
public class OssService {
    private static final String TAG = "OssService";

    private final Context context;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String endpoint;
    private final String bucketName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OSSClient oss;
    private volatile ProgressCallback progressCallback;

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    public void initOSSClient() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        String server = context.getString(R.string.server_url).replaceFirst("/+$", "");
        Log.d(TAG, "OSS endpoint " + server + " (given " + endpoint + "), bucket " + bucketName);
        oss = new OSSClient(context, server, new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret), conf);
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /** Uploads the file at localFile as object objectKey of the bucket. */
    public void beginupload(Context context, String objectKey, String localFile) {
        if (oss == null) {
            initOSSClient();
        }
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localFile);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (totalSize > 0) {
                    // 100 is kept for the stored object, reported on success
                    report(Math.min(99d, currentSize * 100d / totalSize));
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                report(100d);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e(TAG, "upload of " + request.getObjectKey() + " failed: "
                        + (clientException != null ? clientException.getMessage() : "")
                        + (serviceException != null ? serviceException.getRawMessage() : ""));
                report(-1d);
            }
        });
    }

    private void report(final double progress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ProgressCallback cb = progressCallback;
                if (cb != null) {
                    cb.onProgressCallback(progress);
                }
            }
        });
    }
}
