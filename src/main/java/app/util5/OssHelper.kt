/*
 * Uploads local files to object storage through the OSS SDK, using STS token credentials read from
 * AppConfig.stsBean, and hands back a URL for each stored object. Every upload path calls
 * createClient first, which also refills the bucket field that the put request reads next, so the
 * client must be built before the request. Each path names the object from a timestamp, eight UUID
 * characters and the file's extension, puts it synchronously, then derives the URL with
 * presignUrl. upload reports through a plain callback on the calling thread, upload2 runs on the
 * IO dispatcher and reports on Main, and uploadBatch returns the URLs that succeeded.
 */
package app.util5

import android.util.Log
import app.bean.AppLogger
import app.config.AppConfig
import app.log.Logger
import app.util3.TemplateEvents
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.HttpMethod
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.ellerix.main.App
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads local files to the bucket named by AppConfig.stsBean and returns object URLs. The
 * bucket and endpoint fields are refilled from stsBean on every createClient call.
 */
class OssHelper {
    private val TAG: String = "OssHelper"
    /**
     * Empty until createClient runs. The upload methods read it right after their own createClient
     * call, so a request built before that call would target an empty bucket name.
     */
    private var bucket: String = ""
    private var endpoint: String = ""
    /**
     * In the code shown here it only builds targetName, which goes to the success log lines and
     * not to any callback.
     */
    val ellerixBaseUrl = "https://static-cdn.example/"
    private val ifonelabBaseUrl = "https://static-mirror.example/"
    // 签名 Url， 生效时长 24 小时
    private fun presignUrl(oss: OSSClient, bucket: String, objectKey: String): String {
        // The expiration set in apply replaces the value passed to the constructor with an
        // absolute time in milliseconds, now plus 86,400,000.
        val presignRequest = GeneratePresignedUrlRequest(bucket, objectKey, 24 * 60 * 60L, HttpMethod.GET)
            .apply {
                expiration = System.currentTimeMillis() + 24 * 60 * 60 * 1000
            }
        val signedUrl = oss.presignConstrainedObjectURL(presignRequest)
        // Drops everything from the first "?", so the caller gets the plain object URL without the
        // signing query parameters. A string with no "?" is returned whole.
        return signedUrl.substringBefore("?")
    }

    fun createClient(): OSSClient {
        val accessKeyId = AppConfig.stsBean?.AccessKeyId
        val accessKeySecret = AppConfig.stsBean?.AccessKeySecret
        val securityToken = AppConfig.stsBean?.SecurityToken
        // Logs only whether a token is present, never its value.
        AppLogger.debug("securityToken", if (securityToken != null) "<hidden>" else "null")

        // When stsBean is null, endpoint and bucket become empty strings and the credentials are
        // null, but a client is still built and returned.
        endpoint = AppConfig.stsBean?.endpoint ?: ""
        bucket = AppConfig.stsBean?.bucket ?: ""
        AppLogger.debug(TAG, "endpoint = $endpoint,bucket = $bucket")

        val credentialProvider: OSSStsTokenCredentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId,  accessKeySecret, securityToken)

        val clientConfig: ClientConfiguration =
            ClientConfiguration.getDefaultConf()
                .apply {
                    // 3 * 60 * 1000 = 180,000 ms, a three-minute limit for both connecting and
                    // socket reads.
                    connectionTimeout = 3 * 60 * 1000
                    socketTimeout = 3 * 60 * 1000
                }

        return OSSClient(
            App.instance,
            endpoint,
            credentialProvider,
            clientConfig
        )
    }

    /**
     * putObject is synchronous, so this blocks the calling thread, and the callback runs on that
     * same thread.
     */
    fun upload(filePath: String, callback: UploadCallback) {
        val oss: OSSClient = createClient()

        val split = filePath.split(".")
        // Takes the text after the last dot, so "a/b.photo.jpg" gives "jpg". A path with no dot
        // yields the whole path as fileType.
        val fileType = split[split.size - 1]
        Logger.info("上传oss的类型是${fileType}")
        val uuid: String = UUID.randomUUID().toString()
        // Object 完整路径，其中 "android" 是上级目录
        val objectName =
            "android/${System.currentTimeMillis()}_${uuid.substring(0, 8)}_origin_0.${fileType}"

        Logger.info("上传oss的类型是${fileType}  文件名是${objectName}")

        // Reads the bucket that createClient stored just above.
        val putRequest = PutObjectRequest(bucket, objectName, filePath)
        // 上传进度不做处理
        putRequest.setProgressCallback { _, _, _ -> }
        try {
            val putResult = oss.putObject(putRequest)
            val targetName =
                ellerixBaseUrl.plus(objectName)
            // The URL is built from the objectKey of the request, which equals objectName, and
            // this URL is what the callback receives.
            val url = presignUrl(oss, bucket, putRequest.objectKey)
            AppLogger.debug(TAG,"upload url = $url")
            Logger.info("上传OSS成功回调 $filePath --${putResult.requestId},targetName = ${targetName}")

            TemplateEvents.shared.trackUpload()

            // This sits inside the try, so an exception thrown by onSuccess or by trackUpload
            // falls into the catch blocks below, and onFailure can then follow onSuccess.
            callback.onSuccess(url)
        } catch (e: ClientException) {
            e.printStackTrace()
            // 客户端异常（例如网络异常等）
            callback.onFailure()
        } catch (e: ServiceException) {
            // 服务端异常
            Log.e("ErrorCode", e.errorCode)
            // The ServiceException fields are logged at error level under fixed tags before the
            // failure is reported.
            Log.e("RequestId", e.requestId)
            Log.e("HostId", e.hostId)
            Log.e("RawMessage", e.rawMessage)
            callback.onFailure()
        } catch (e: Exception) {
            // Catches every other exception, such as one raised while building or sending the
            // request, and reports it the same way.
            callback.onFailure()
        }
    }

    /** upload2, under the name some callers use with a suspending callback. */
    suspend fun upload(filePath: String, callback: SuspendUploadCallback) = upload2(filePath, callback)

    /**
     * Follows the same steps as the callback version, but the whole upload runs on Dispatchers.IO
     * and every callback is switched to Dispatchers.Main.
     */
    suspend fun upload2(filePath: String, callback: SuspendUploadCallback) {
        withContext(Dispatchers.IO) {
            val oss: OSSClient = createClient()

            val split = filePath.split(".")
            val fileType = split[split.size - 1]
            Logger.info("上传oss的类型是${fileType}")
            val uuid: String = UUID.randomUUID().toString()
            // Object 完整路径，其中 "android" 是上级目录
            val objectName =
                "android/${System.currentTimeMillis()}_${uuid.substring(0, 8)}_origin_0.${fileType}"

            Logger.info("上传oss的类型是${fileType}  文件名是${objectName}")

            val putRequest = PutObjectRequest(bucket, objectName, filePath)
            // 上传进度不做处理
            putRequest.setProgressCallback { _, _, _ -> }
            try {
                val putResult = oss.putObject(putRequest)
                val targetName =
                    ellerixBaseUrl.plus(objectName)
                val url = presignUrl(oss, bucket, putRequest.objectKey)
                AppLogger.debug(TAG,"upload oss url = $url")
                AppLogger.debug(TAG,"上传OSS成功回调 $filePath --${putResult.requestId},targetName = ${targetName}")

                // trackUpload and success run together on Main, and an exception from either is
                // caught below and turns into onFailure.
                withContext(Dispatchers.Main) {
                    TemplateEvents.shared.trackUpload()
                    callback.success(url)
                }
            } catch (e: ClientException) {
                e.printStackTrace()
                // 客户端异常（例如网络异常等）
                withContext(Dispatchers.Main) {
                    callback.onFailure()
                }

            } catch (e: ServiceException) {
                // 服务端异常
                AppLogger.debug("ErrorCode", e.errorCode)
                AppLogger.debug("RequestId", e.requestId)
                AppLogger.debug("HostId", e.hostId)
                AppLogger.debug("RawMessage", e.rawMessage)
                withContext(Dispatchers.Main) {
                    callback.onFailure()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onFailure()
                }
            }
        }
    }

    /**
     * Both methods are suspending and are called from the Main dispatcher by upload2.
     */
    interface SuspendUploadCallback {
         suspend fun success(path: String)
         suspend fun onFailure()
    }

    /**
     * One client serves the whole list. Files are uploaded one after another, and each failure is
     * logged and skipped, so the result keeps input order and can be shorter than filePaths. For
     * example, three paths whose second file is missing give two URLs.
     */
    suspend fun uploadBatch(filePaths: List<String>): List<String> {
        val result = withContext(Dispatchers.IO) {  // 在IO线程执行
            val oss = createClient()

            // 收集所有上传成功的URL
            val uploadedUrls = mutableListOf<String>()

            filePaths.forEach { filePath ->
                try {
                    // 检查文件是否存在
                    val file = File(filePath)
                    // A missing file is skipped without an exception. return@forEach only moves on
                    // to the next path.
                    if (!file.exists()) {
                        AppLogger.debug(TAG, "文件不存在: $filePath")
                        return@forEach
                    }

                    // 获取文件扩展名
                    val fileType = filePath.split(".").let { it[it.size - 1] }
                    val uuid = UUID.randomUUID().toString()
                    val objectName = "android/${System.currentTimeMillis()}_${uuid.substring(0, 8)}_origin_0.$fileType"

                    AppLogger.debug(TAG, "开始上传: $objectName")

                    val putRequest = PutObjectRequest(bucket, objectName, filePath).apply {
                        setProgressCallback { _, _, _ -> }
                    }

                    oss.putObject(putRequest)
                    val url = presignUrl(oss, bucket, putRequest.objectKey)

                    AppLogger.debug(TAG, "批量上传成功: $url")
                    uploadedUrls.add(url)

                } catch (e: ClientException) {
                    e.printStackTrace()
                    AppLogger.debug(TAG, "ClientException: ${e.message}")
                } catch (e: ServiceException) {
                    AppLogger.debug(TAG, "ServiceException: ${e.errorCode}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.debug(TAG, "上传失败: ${e.message}")
                }
            }

            // Returns the collected list as the result of withContext, not of uploadBatch itself.
            return@withContext uploadedUrls
        }

        // 在返回结果前增加上传次数
        if (result.isNotEmpty()) {
            TemplateEvents.shared.trackUpload()
        }

        return result
    }

    /**
     * 批量上传并过滤掉失败的结果
     * @param filePaths 文件路径列表
     * @return 成功上传的URL列表（不包含null值）
     */
    suspend fun uploadBatchSuccessOnly(filePaths: List<String>): List<String> {
        // uploadBatch already returns non-null strings, so this yields a new list with the same
        // URLs in the same order.
        return uploadBatch(filePaths).filterNotNull()
    }

    /**
     * Invoked by the non-suspending upload on whatever thread called it, with exactly one of the
     * two methods per successful run, though onFailure can follow onSuccess if onSuccess throws.
     */
    interface UploadCallback {
        fun onSuccess(path: String)
        fun onFailure()
    }
}
