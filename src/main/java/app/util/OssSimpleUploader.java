/*
 * Uploads one local file at a time to an OSS bucket with STS credentials and shows a loading popup
 * while the request starts. init must run first, because it builds the client and stores the
 * bucket info that upload reads. upload names the object after the file's last path segment, sends
 * it asynchronously and reports the outcome through the SimpleUploadCallback held by the shared
 * instance.
 */
package app.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alberen.driver.bean.remote.OssBaseInfoModel;
import com.alberen.driver.popup.ToastPopup;

/**
 * 简单的 Oss Load
 */
public class OssSimpleUploader {

    public static OssSimpleUploader instance;

    public OSS ossClient;
    public OssBaseInfoModel ossInfo;
    public ToastPopup loadingPopup;
    public Context context;
    public SimpleUploadCallback callback;

    public OssSimpleUploader(Context context) {
        this.context = context;
    }

    /**
     * Only the first call uses its Context; later calls return the existing instance and ignore
     * ctx.
     */
    public static OssSimpleUploader getInstance(Context ctx) {
        if (instance == null) {
            synchronized (OssSimpleUploader.class) {
                if (instance == null) {
                    instance = new OssSimpleUploader(ctx);
                }
            }
        }
        return instance;
    }

    public void init(OssBaseInfoModel ossInfo) {
        try {
            this.ossInfo = ossInfo;
            String endpoint = ossInfo.getEndpoint();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

            // The key id, secret and security token all come from ossInfo, so a new token takes
            // effect only through another init call.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossInfo.getAccessKeyId(), ossInfo.getAccessKeySecret(), ossInfo.getSecurityToken());
            ossClient = new OSSClient(context, endpoint, credentialProvider, conf);
        } catch (Exception e) {
            // Failures are only logged, and with Logger's error level off by default nothing is
            // printed; ossClient keeps its previous value.
            Logger.error("---" + e.getMessage());
        }
    }

    public void setCallback(SimpleUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * isHidden decides whether dismiss() is called on the popup before returning. With false that is
     * left to the caller.
     */
    public void upload(String filePath, boolean isHidden) {
        try {
            // The popup is made once with the stored Context and then reused across uploads.
            if (loadingPopup == null) {
                loadingPopup = new ToastPopup(context);
            }
            loadingPopup.showLoading("上传中");
            // Example: "/sdcard/DCIM/a.jpg" gives the key "a.jpg". A path without "/" makes
            // lastIndexOf return -1, so the whole path becomes the key.
            final String key = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
            PutObjectRequest request = new PutObjectRequest(ossInfo.getBucket(), key ,filePath);

            // The request is queued and this method returns at once; the result arrives later
            // through the methods below.
            ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        clientException.printStackTrace();
                        if (callback != null){
                            callback.onFailure3(clientException.getMessage());
                        }
                    }
                    // The two checks are independent, so when both exceptions are set the callback
                    // receives onFailure3 twice.
                    if (serviceException != null) {
                        Logger.error("ErrorCode" + serviceException.getErrorCode());
                        Logger.error("RequestId" + serviceException.getRequestId());
                        Logger.error("HostId" + serviceException.getHostId());
                        Logger.error("RawMessage" + serviceException.getRawMessage());
                        if (callback != null){
                            callback.onFailure3(serviceException.getMessage());
                        }
                    }
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Logger.error("PutObject-UploadSuccess-" + result.toString());
                    Logger.error("PutObject-UploadSuccessobject-" + request.getObjectKey());
                    Logger.error("PutObject-callback-" + result.getServerCallbackReturnBody());

                    // callback is read when the result arrives, so a setCallback made in between
                    // receives this upload's result.
                    if (callback != null){
                        // Only status 200 counts as success, and the ETag is passed with the key.
                        if (result.getStatusCode() == 200){
                            callback.onSuccess3(key, result.getETag());
                        }else {
                            callback.onFailure3("图片上传出错了！");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while starting, such as calling upload before init, reaches the
            // callback here; its message may be null.
            e.printStackTrace();
            if (callback != null){
                callback.onFailure3(e.getMessage());
            }
        } finally {
            // This runs right after the request is queued, not after it completes, so with
            // isHidden true the popup closes before the outcome is known.
            if (isHidden){
                loadingPopup.dismiss();
            }
        }
    }

    /**
     * Receives the object key and the ETag on success, or a message on failure.
     */
    public interface SimpleUploadCallback {

        void onSuccess3(String key, String eTag);

        void onFailure3(String errorMsg);

    }
}
