/*
 * Uploads a local file either to an OBS bucket through ObsClient or to an OSS bucket through
 * OSSClient, and a flag that init and upload must share picks which one. init stores the bucket
 * info and builds only the client for that flag. upload shows a loading popup, names the object
 * after the file name and reports through UploadCallback. The OBS path uploads synchronously on
 * the calling thread and passes back the object URL, while the OSS path is asynchronous and passes
 * back the ETag.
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
import com.alberen.driver.bean.remote.OssInfoModel;
import com.alberen.driver.popup.ToastPopup;

import com.obs.services.ObsClient;

import java.io.FileInputStream;

/**
 * Oss 上传类
 */
public class OssUploader {

    /**
     * One shared instance, which keeps the Context from the first getInstance call for the OSS
     * client and the popup.
     */
    public static OssUploader instance;

    public OSS ossClient;
    public ObsClient storageClient;
    public OssInfoModel ossInfo;
    public ToastPopup loadingPopup;
    public Context context;
    public UploadCallback callback;

    public OssUploader(Context context) {
        this.context = context;
    }

    public static OssUploader getInstance(Context ctx) {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * isAccessKey picks the client: true builds an ObsClient from the key pair and endpoint, false an
     * OSSClient with an STS token. upload must get the same flag. Exceptions in the STS branch are
     * only printed and leave ossClient as it was.
     */
    public void init(OssInfoModel ossInfo, boolean isAccessKey) {
        if (isAccessKey){
            this.ossInfo = ossInfo;
            // The ObsClient is built from the key pair and endpoint alone, with no security token.
            storageClient = new ObsClient(ossInfo.getAccessKeyId(), ossInfo.getAccessKeySecret(), ossInfo.getEndpoint());
        }else{
            try {
                this.ossInfo = ossInfo;
                String endpoint = ossInfo.getEndpoint();
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossInfo.getAccessKeyId(), ossInfo.getAccessKeySecret(), ossInfo.getSecurityToken());
                ossClient = new OSSClient(context, endpoint, credentialProvider, conf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void upload(String filePath, boolean isAccessKey) {
        try {
            // Built once with the stored Context and then reused.
            if (loadingPopup == null) {
                loadingPopup = new ToastPopup(context);
            }

            loadingPopup.showLoading("上传中");
            // Both branches use the same key rule: "/x/y/photo.png" becomes "photo.png", and a
            // path with no "/" is used whole.
            final String key = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
            if (isAccessKey) {
                // Opening a missing file throws FileNotFoundException, which the catch below turns
                // into onFailure2.
                FileInputStream stream = new FileInputStream(filePath);
                // putObject returns its result directly, so this branch blocks until the upload
                // ends, and the callback runs before upload returns.
                com.obs.services.model.PutObjectResult result = storageClient.putObject(this.ossInfo.getBucket(), key, stream);
                // Only status 200 counts as success, which passes the object URL where the OSS
                // branch passes an ETag.
                if (result.getStatusCode() == 200){
                    callback.onSuccess2(key, result.getObjectUrl());
                }else {
                    callback.onFailure2("图片上传出错了！");
                }
            }else {
                PutObjectRequest request = new PutObjectRequest(ossInfo.getBucket(), key ,filePath);
                // Queued asynchronously, so upload returns before either method below runs.
                ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常
                        if (clientException != null) {
                            clientException.printStackTrace();
                            if (OssUploader.this.callback != null){
                                callback.onFailure2(clientException.getMessage());
                            }
                        }
                        // Checked separately from the client exception, so when both are set
                        // onFailure2 is called twice.
                        if (serviceException != null) {
                            Logger.error("ErrorCode" + serviceException.getErrorCode());
                            Logger.error("RequestId" + serviceException.getRequestId());
                            Logger.error("HostId" + serviceException.getHostId());
                            Logger.error("RawMessage" + serviceException.getRawMessage());
                            if (OssUploader.this.callback != null){
                                callback.onFailure2(serviceException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Logger.error("PutObject-UploadSuccess-" + result.toString());
                        Logger.error("PutObject-UploadSuccessobject-" + request.getObjectKey());
                        Logger.error("PutObject-callback-" + result.getServerCallbackReturnBody());

                        if (callback != null){
                            // Only status 200 counts as success, and the ETag is passed with
                            // the key.
                            if (result.getStatusCode() == 200){
                                callback.onSuccess2(key, result.getETag());
                            }else {
                                callback.onFailure2("图片上传出错了！");
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Catches setup errors from either branch, such as an upload before the matching init.
            if (callback != null) {
                callback.onFailure2(e.getMessage());
            }
        } finally {
            // Always dismisses the popup. After the OBS branch the upload is done, but after the
            // OSS branch the request is only queued, so the popup closes before the result
            // arrives.
            loadingPopup.dismiss();
        }
    }

    public interface UploadCallback {

        /**
         * eTagOrUrl holds the object URL from the OBS branch or the ETag from the OSS branch.
         */
        void onSuccess2(String key, String eTagOrUrl);

        void onFailure2(String errorMsg);

    }
}
