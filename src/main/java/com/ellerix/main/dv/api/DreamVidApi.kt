/*
 * Declares a Retrofit service interface for a video- and image-generation backend. Each suspend
 * function is one HTTP call; every one except the three @Url uploads carries an absolute URL in
 * its annotation, so the client's base URL is not used for them. Most methods default a timestamp
 * argument to the current Unix time in seconds, which is computed again at each call. Generation
 * methods answer with a GenerateId, and separate GET methods list jobs or fetch one by id. Most
 * replies are typed as Response<T>; a few return the raw body as String for the caller to parse.
 */
package com.ellerix.main.dv.api

import com.ellerix.kidsguard.net.Response
import com.ellerix.main.dv.bean.CategoryList
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.ConfigBean
import com.ellerix.main.dv.bean.CustomBGInteractiveRequestBean
import com.ellerix.main.dv.bean.CustomBGInteractiveResp
import com.ellerix.main.dv.bean.DanceInfoListBean
import com.ellerix.main.dv.bean.DemoResource
import com.ellerix.main.dv.bean.FaceTemplates
import com.ellerix.main.dv.bean.FeatureMaterialList
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.GenerateRequest
import com.ellerix.main.dv.bean.HedraRequestBody
import com.ellerix.main.dv.bean.HolidaysDiscountInfo
import com.ellerix.main.dv.bean.InChineseMainland
import com.ellerix.main.dv.bean.ImageCategoryListBean
import com.ellerix.main.dv.bean.JobDetail
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.ListImageTemplateBean
import com.ellerix.main.dv.bean.ListPromptBean
import com.ellerix.main.dv.bean.ListRecommendFeatures
import com.ellerix.main.dv.bean.LongVideoPromptBean
import com.ellerix.main.dv.bean.MergeJobInfo
import com.ellerix.main.dv.bean.MigrationBean
import com.ellerix.main.dv.bean.OOTDListBean
import com.ellerix.main.dv.bean.PriceBean
import com.ellerix.main.dv.bean.RefTemplatesRespBean
import com.ellerix.main.dv.bean.SlipTemplates
import com.ellerix.main.dv.bean.TemplateCategoryList
import com.ellerix.main.dv.bean.Templates
import com.ellerix.main.dv.bean.TranslateBean
import com.ellerix.main.dv.bean.V2VMaterialBean
import com.ellerix.main.dv.bean.WaterFallDetail
import com.ellerix.main.dv.bean.WaterfallListBean
import com.ellerix.main.dv.bean.WorkFlowRequestBean
import com.ellerix.main.model.AIChangePhotoTwoBean
import com.ellerix.main.model.AccountInfoBean
import com.ellerix.main.model.ImageJobInfo
import com.ellerix.main.model.ImageJobList
import com.ellerix.main.model.StyleListBean
import com.ellerix.main.model.TextModerationBean
import com.ellerix.main.model.TextModerationPlusBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import app.util3.CodeTable

/**
 * dream vid
 */
interface DreamVidApi {
    /**
     * Get STS
     *
     * 获取STS
     * @param timestamp 时间戳
     * @return
     */
    @GET("https://backend.example/api/v1/sts-accelerate")
    suspend fun getSTS(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): String
    /**
     * Same pattern as getSTS, but it calls the sts path without the accelerate suffix and also
     * returns the raw body as String, so the caller parses it. The default timestamp divides
     * System.currentTimeMillis() by 1000 using Long integer division. A clock reading of 5999 ms
     * therefore sends 5, because the sub-second part is dropped, not rounded. The default is
     * worked out anew each time the method is called without a timestamp, so two calls a second
     * apart send different values. Callers may also pass their own timestamp.
     */
    @GET("https://backend.example/api/v1/sts")
    suspend fun getSTSOld(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): String

    /**
     * Visitor migrate
     *
     * 游客账户绑定升级为收费用户
     * @param secret
     * @param email
     * @param memberId
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/migrate-account")
    suspend fun visitorMigrate(@Field("member_id") memberId: Int,
                               @Field("email") email: String,
                               @Field("secret") secret: String,
                               @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<Any>

    /**
     * Upload buy sku info
     * 上报CTA、复购上报
     * @param pid
     * @param type
     * @param version
     * @param email
     * @param order_no
     * @param sku_id
     * @param page_type
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/common/notice")
    suspend fun uploadBuySkuInfo(@Field("pid") pid: String,
                                 @Field("type") type: String,
                                 @Field("version") version: String,
                                 @Field("email") email: String,
                                 @Field("order_no") order_no: String,
                                 @Field("sku_id") sku_id: String,
                                 @Field("page_type") page_type: Int,
                                 @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<Any>

    /**
     * Query config
     * 获取points产品价格
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/config")
    suspend fun getConfig(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<PriceBean>

    /**
     * Hedra create asset
     * @param authorization
     * @param param
     * @return
     */
    @POST("https://api.hedra.com/web-app/public/assets")
    suspend fun createAsset(@Header("X-API-Key") authorization: String,
                                @Body param: HedraRequestBody): String

    /**
     * Hedra upload back
     *
     * @param url
     * @param authorization
     * @param file
     * @return
     */
    @Multipart
    @POST
    suspend fun uploadAudio(@Url url: String,
                                @Header("X-API-Key") authorization: String,
                                @Part file: MultipartBody.Part): String

    /**
     * Upload portrait
     * 上传本地图片文件到hedra
     * @param url
     * @param authorization
     * @param file
     * @param aspectRatio
     * @return
     */
    @Multipart
    @POST
    suspend fun uploadPortrait(@Url url: String,
                                   @Header("X-API-Key") authorization: String,
                                   @Query("aspect_ratio") aspectRatio: String,
                                   @Part file: MultipartBody.Part): String

    /**
     * Upload asset
     * 上传本地视频文件到hedra
     * @param url
     * @param authorization
     * @param file
     * @return
     */
    @Multipart
    @POST
    suspend fun uploadAsset(@Url url: String,
                            @Header("X-API-Key") authorization: String,
                            @Part file: MultipartBody.Part): String

    /**
     * Hedra generate video
     * Hedra视频生成
     * @param imageId
     * @param audioId
     * @param duration
     * @param type
     * @param feature_id
     * @param image
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/new-hedra")
    suspend fun generateHedraV3(@Field("start_keyframe_id") imageId: String,
                            @Field("audio_id") audioId: String,
                            @Field("duration") duration: Long,
                            @Field("type") type: Int,
                            @Field("feature_id") feature_id: Int,
                            @Field("image") image: String,
                            @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<GenerateId>

    /**
     * Generate
     *
     * @param video
     * @param image
     * @param promptText
     * @param feature_id
     * @param type
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/generate")
    suspend fun generateByVideoAndPhoto(@Field("video") video: String,
                                        @Field("image") image: String,
                                        @Field("promptText") promptText: String,
                                        @Field("feature_id") feature_id: Int? = null,
                                        @Field("type") type: Int = CodeTable.Range8xx.defaultRange.first,
                                        @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<GenerateId>

    /**
     * 表单方式调用生成接口
     * @param timestamp
     * @param options
     * @param image
     * @param promptText
     * @param sfx
     * @param style
     * @param ref
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/generate")
    suspend fun generate(@Field("timestamp") timestamp: Long,
                         @Field("options") options: String,
                         @Field("image") image: String,
                         @Field("promptText") promptText: String? = null,
                         @Field("sfx") sfx: String? = null,
                         @Field("style") style: String? = null,
                         @Field("ref") ref: String? = null): Response<Int>

    /**
     * 调用生成视频接口
     * @param request
     * @return
     */
    @POST("https://backend.example/api/dream-vid/generate")
    suspend fun generate(@Body request: GenerateRequest): Response<GenerateId>

    /**
     * 组合视频生成接口
     * @param param
     * @return
     */
    @POST("https://backend.example/api/dream-vid/common-creative")
    suspend fun generateAll(@Body param: CommonFunParamBean): Response<GenerateId>

    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/common-generate")
    suspend fun generateCommon(@FieldMap fields: Map<String,String>): Response<GenerateId>

    /**
     * 工作流创作
     */
    @POST("https://backend.example/api/dream-vid/workflow-creative")
    suspend fun generateWorkflowCreative(@Body body: WorkFlowRequestBean): Response<GenerateId>

    /**Face swap start*/
    /**
     * 生成换脸视频V2
     *
     * @param video_id 后端预设
     * @param face_url 图片url
     * @param video_url 视频url
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/merge_video_face")
    suspend fun generateMergeFaceVideo(@Field("video_id") video_id: Int?,
                                       @Field("face_url") face_url: String,
                                       @Field("video_url") video_url: String,
                                       @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<GenerateId>
    /**
     * 查询换脸视频V2
     *
     * @param id 后端预设
     * @return
     */
    @GET("https://backend.example/api/dream-vid/get_merge_video_face")
    suspend fun getMergeFaceVideo(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
                                   @Query("id") id: Int): Response<MergeJobInfo>

    /**
     * 获取换脸视频列表
     *
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/merge_video_face_videos")
    suspend fun getFaceTemplates(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
                                  @Query("page") page: Int = 1,
                                  @Query("page_size") page_size: Int = 2,
                                  @Query("type") type: Int = 1): Response<FaceTemplates>

    /**生成OpenAI文生图*/
    @POST("https://backend.example/api/dream-vid/generate-8")
    suspend fun generateOpenAIImage(@Body body: AIChangePhotoTwoBean): Response<GenerateId>

    /*文生视频生成接口请求*/
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/generate-4")
    suspend fun generatePixverse(@Field("prompt") prompt: String,
                                 @Field("image") image: String,
                                 @Field("template_id") template_id: Long?,
                                 @Field("type") type: Int,
                                 @Field("extend") extend: Int = 0,
                                 @FieldMap fields: Map<String,String> = emptyMap(),
                                 @Field("model") model: String = "v5",
                                 @Field("quality") quality:String = "",
                                 @Field("seed") seed:Long? = null,
                                 @Field("level") level: Int? = null,
                                 @Field("is_long_video") is_long_video: Int? = null,
                                 @Field("is_subjob") is_subjob: Int=0,
                                 @Field("is_notify") is_notify: Int=1,
                                 @Field("feature_id") feature_id: Int? = null,
                                 @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<GenerateId>

    /* 视频生成 */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/generate-9")
    suspend fun generateByVidu(@Field("image") image: String,
                               @Field("prompt") prompt: String,
                               @Field("type") type: Int,
                               @Field("template") template: String,
                               @Field("is_long_video") is_long_video: Int? = null,
                               @Field("is_subjob") is_subjob: Int = 0,
                               @Field("is_notify") is_notify: Int = 1,
                               @Field("feature_id") feature_id: Int? = null,
                               @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<GenerateId>

    /**
     * 可灵官网相关的任务
     *
     * @param type
     * @param prompt
     * @param image
     * @param duration
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/generate-6")
    suspend fun generateKeLingOfficial(
                               @Field("prompt") prompt: String,
                               @Field("image") image: String,
                               @Field("type") type: Int,
                               @Field("duration") duration:Int,
                               @Field("level")  level:Int? = null,
                               @Field("negative_prompt")  negativePrompt:String? = null,
                               @Field("feature_id") feature_id: Int? = null,
                               @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<GenerateId>

    ///文生图
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/generate-7")
    suspend fun generateLeonardo(@Field("prompt") prompt: String,
                               @Field("aspect_ratio") aspectRatio: String,
                               @Field("num_images") numImages: Int,
                               @Field("resolution") resolution: String = "",
                               @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<GenerateId>


    /**
     * Refer video list
     * 创作参考列表
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/reference-materials")
    suspend fun referVideoList(@Query("lang")lang: String, @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<RefTemplatesRespBean>


    /**
     * Get features
     * 获取功能列表
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/features")
    suspend fun getFeatures(@Query("lang")lang: String, @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<ConfigBean>

    /**
     * Get recommend features
     *
     * 功能汇总
     * @param timestamp  时间戳
     * @return
     */
    @GET("https://backend.example/api/dream-vid/recommend-features")
    suspend fun getRecommendFeatures(@Query("lang")lang: String, @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<ListRecommendFeatures>


    /**
     * Query jobs
     *
     * 获取任务列表
     * @param timestamp 时间戳
     * @param page 页码
     * @param page_size 页数
     * @return
     */
    @GET("https://backend.example/api/dream-vid/jobs")
    suspend fun getAllJob(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
                          @Query("page") page: Int? = null, @Query("page_size") page_size: Int? = null): Response<Jobs>

    /**
     * Query job by id
     *
     * 获取任务信息
     * @param id 任务ID
     * @return
     */
    @GET("https://backend.example/api/dream-vid/job")
    suspend fun queryJobById(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
                             @Query("id") id: String? = null): Response<Jobs.JobInfo>

    /**
     * Get templates
     *
     * 模板列表
     * @param page
     * @param page_size
     * @param category_id
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/templates")
    suspend fun getTemplates(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
                             @Query("page") page: Int? = null,
                             @Query("page_size") page_size: Int? = null,
                             @Query("category_id") category_id: Int? = null): Response<Templates>

    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/advertisement")
    suspend fun advertisement(@Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<String>

    /**
     * Add point
     *
     * 免费试用点数
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/add-trial-points")
    suspend fun addTrialPoint(@Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<Any>

    /**
     * 生成demo资料
     *
     * @param type
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/feature-resource")
    suspend fun getDemoResource(@Query("type")type: Int,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<DemoResource>


    /**
     * 统一的demo接口-适用于demo
     *
     * @param resource_id 资源ID
     * @param timestamp
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/generate-5")
    suspend fun generateDemo(@Field("type") type: Int,
                             @Field("resource_id") resource_id: Int,
                             @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000
    ): Response<GenerateId>

    /**
     * Unlike the methods around it, timestamp has no default here. Each caller must pass it
     * explicitly, normally as seconds like the other defaults in this interface. All the ids
     * travel in one form field named id, as a single String built by the caller. If ids is null,
     * Retrofit leaves that field out, and the body carries only the timestamp. The call then still
     * satisfies the form-encoding rule of having at least one field, so it is sent rather than
     * rejected.
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/delete")
    suspend fun deleteByIds(@Field("timestamp") timestamp: Long,
                         @Field("id") ids: String?): Response<String>

    /**
     * Get holiday discount info
     * 获取节日打折信息
     * @param key
     * @param lang
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/activity")
    suspend fun getHolidaysDiscountInfo(@Query("key") key: String,
                                        @Query("lang") lang: String,
                                        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<HolidaysDiscountInfo>

    /**
     * 创作剩余点数
     *
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/account")
    suspend fun getAccountInfo(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<AccountInfoBean>


    /**
     * Get recommend dance
     *
     * @param lang
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/dance-materials")
    suspend fun getDanceResources(@Query("lang") lang: String,
                                  @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<DanceInfoListBean>

    /**
     * v2v materials
     *
     * @param aspectRatio
     * @return
     */
    @GET("https://backend.example/api/dream-vid/materials")
    suspend fun getMaterialsResources(@Query("type")aspectRatio:Int,
                                  @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<V2VMaterialBean>

    /**
     * Query prompt list
     *
     * 查询提示词列表
     * @param type
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/prompts")
    suspend fun queryPromptList(@Query("type") type: Int,
                                @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<ListPromptBean>

    /**
     * Add prompt
     *
     * 添加提示词
     * @param type
     * @param title
     * @param prompt
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/add-prompt")
    suspend fun addPrompt(@Field("type") type: Int,
                          @Field("title") title: String,
                          @Field("prompt") prompt: String,
                          @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<Any>

    /**
     * Delete prompt
     *
     * 删除提示词
     * @param prompt
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/delete-prompt")
    suspend fun deletePrompt(@Field("id") prompt: Int,
                             @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<Any>

    /**
     * Notify id upload
     *
     * @param token
     * @param lang
     * @param platform
     * @param app_id
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/fcm/token")
    suspend fun uploadToken(@Field("token") token: String,
                         @Field("lang") lang: String,
                         @Field("platform") platform: String = "android",
                         @Field("app_id") app_id: Int = 1,
                         @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<Any>

    /**
     * Query categories
     * 模板分类接口
     * @param timestamp
     * @return
     */
    @GET("https://backend.example/api/dream-vid/categories")
    suspend fun queryCategories(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<TemplateCategoryList>

    /* 获取所有图片任务 */
    @GET("https://backend.example/api/dream-vid/image-jobs")
    suspend fun queryAllImageJob(@Query("page") page: Int,
                                 @Query("page_size") pageSize: Int,
                                 @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<ImageJobList>

    /* 查询单个图片任务详情 */
    @GET("https://backend.example/api/dream-vid/image-job")
    suspend fun queryImageJob(@Query("id") id: Long,
                              @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<ImageJobInfo>

    /* 删除文生图任务 */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/delete-text-to-image-job")
    suspend fun deletePhoto(@Field("id") prompt: Int,
                             @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<Any>
    /* 获取图片风格 */
    @GET("https://backend.example/api/dream-vid/text-to-image-styles")
    suspend fun getImageStyles(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<StyleListBean>

    /* 获取图片模板分类列表 */
    @GET("https://backend.example/api/dream-vid/text-to-image-template-categories")
    suspend fun getImageCategory(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<ImageCategoryListBean>

    /* 获取图片分类标签下面的模板列表数据 */
    @GET("https://backend.example/api/dream-vid/text-to-image-templates")
    suspend fun getImageTemplate(@Query("category_id") category_id: Int,
                                 @Query("page") page: Int,
                                 @Query("page_size") page_size: Int,
                                 @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<ListImageTemplateBean>

    /**
     * 数字人片段素材分类列表接口
     */
    @GET("https://backend.example/api/dream-vid/digital-human-materials")
    suspend fun getSlipTemplates(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<SlipTemplates>

    /* 查询分类下的素材列表(瀑布流分能） */
    @GET("https://backend.example/api/dream-vid/waterfall-for-category")
    suspend fun getWaterfall(@Query("category_id") categoryId: Int,
                             @Query("page") page: Int,
                             @Query("page_size") pageSize: Int,
                             @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<WaterfallListBean>

    /* 查询分类下的素材详情*/
    @GET("https://backend.example/api/dream-vid/waterfall-detail")
    suspend fun getWaterfallDetail(@Query("type") type: Int,
                                   @Query("id") id: Int,
                                   @Query("lang") lang: String,
                                   @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<WaterFallDetail>

    /* 上报模板使用行为*/
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/use-template")
    suspend fun recordTemplateUse(@Field("timestamp") timestamp: Long,
                                  @Field("id") id: Int): Response<String>

    /* 视频重新生成*/
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/regenerate")
    suspend fun reGenerate( @Field("id") id: Int,
                            @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<GenerateId>

    /* 标记创作任务成功*/
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/set-success")
    suspend fun setSuccess( @Field("id") id: Long,
                            @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<String>


    /**
     * Posts the request bean as the request body. The bean is serialized by whichever converter
     * the Retrofit instance was built with. There is no timestamp parameter and no form encoding
     * here, so every value the server receives comes from fields of
     * CustomBGInteractiveRequestBean. The reply is parsed into CustomBGInteractiveResp rather than
     * into a GenerateId. That means this call returns prompt or chat content and does not start a
     * tracked generation job.
     */
    @POST("https://backend.example/api/dream-vid/workflow-chat")
    suspend fun generateBGInteractivePrompt(@Body body: CustomBGInteractiveRequestBean): Response<CustomBGInteractiveResp>

    @POST("https://backend.example/api/dream-vid/extend")
    suspend fun extend(@Body request: GenerateRequest): Response<GenerateId>

    /* 通知服务器完成迁移 */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/migrate")
    suspend fun migrate(@Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<String>

    /* Whether the request comes from the region the app is not offered in (MainlandCheckHandler) */
    @GET("https://backend.example/api/dream-vid/in-chinese-mainland")
    suspend fun checkInChineseMainland(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<InChineseMainland>

    /* 查询完成迁移信息 */
    @GET("https://backend.example/api/dream-vid/check-migrations")
    suspend fun getMigrationInfo(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<MigrationBean?>

    /**
     * OOTD 列表数据
     */
    @GET("https://backend.example/api/dream-vid/ootd")
    suspend fun getOOTDList(@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<OOTDListBean>
    /**
     * getFeatureMaterial
     */
    @GET("https://backend.example/api/dream-vid/feature-material")
    suspend fun getFeatureMaterial(@Query("type") type: Int,
                                   @Query("debug_ip") debug_ip: String,
                                   @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<FeatureMaterialList>

    /**
     * translateToBaidu
     */
    @GET("https://backend.example/api/novi-ai/bd_api")
    suspend fun translateToBaidu(@Query("system") system: String,
                                 @Query("query") query: String,
                                 @Query("from") from: String,
                                 @Query("to") to:String,
                                 @Query("timestamp") timestamp: String):
            Response<TranslateBean>

    /**
     * createTime
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/create")
    suspend fun createTime(@Field("type") type: Int,
                           @Field("id") relation_id: Int,
                           @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000):
            Response<String>
    /**
     * thumbsUp
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/thumbs-up")
    suspend fun thumbsUp(@Field("type") type: Int,
                           @Field("id") relation_id: Int,
                           @Field("thumbs_type") thumbs_type: Int,
                           @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000):
            Response<String>

    /**检测敏感词*/
    @FormUrlEncoded
    @POST("https://backend.example/api/utils/text-moderation")
     suspend fun checkSensitive(
        @Field("content") prompt:String,
        @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000
    ): Response<TextModerationBean>

    /**
     * Posts to a different moderation path than checkSensitive and parses the reply into
     * TextModerationPlusBean instead of TextModerationBean. The two results are therefore not
     * interchangeable. The text to check is sent in the form field content, even though the Kotlin
     * parameter is named prompt. The service field is sent on every call; when the caller does not
     * pass it, the fixed default string is used. A caller that needs a different service passes it
     * explicitly.
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/utils/text-moderation-plus")
    suspend fun checkSensitive2(
        @Field("content") prompt:String,
        @Field("service") service:String="llm_query_moderation_03",
        @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000
    ): Response<TextModerationPlusBean>

    /**
     * Both lang and timestamp are appended to the URL as query parameters, in the order they are
     * declared. Retrofit URL-encodes each value. A caller that passes only lang still gets the
     * current time in seconds as the timestamp. The reply is parsed into CategoryList. The related
     * templates endpoint, by contrast, is paged and filtered by category_id.
     */
    @GET("https://backend.example/api/dream-vid/templates-categorized")
    suspend fun getTemplatesCategorized(@Query("lang")lang: String,
                                        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000
    ): Response<CategoryList>


    /**
     * 生成长视频提示词
     *
     * @param prompt
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/dream-vid/storyboard")
    suspend fun getLongVideoPrompt(@Field("prompt") prompt:String,
                                        @Field("timestamp") timestamp: Long = System.currentTimeMillis() / 1000
    ): Response<LongVideoPromptBean>

    /** A feature's materials as raw text; the reply carries them under data.list. */
    @GET("https://backend.example/api/dream-vid/features-resource")
    suspend fun getFeaturesResource(@Query("version") version: Int,
                                    @Query("ellerix_id") ellerix_id: String,
                                    @Query("user_id") user_id: Long,
                                    @Query("type") type: Int,
                                    @Query("page") page: Int,
                                    @Query("page_size") size: Int,
                                    @Query("tags") tags: String,
                                    @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): String

    /** One job as raw text; the reply carries it under data.jobInfo. */
    @GET("https://backend.example/api/dream-vid/job-detail")
    suspend fun jobDetail(@Query("id") id: String,
                          @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): String

    /**
     * Calls the same job-detail path as jobDetail but takes the id as Long instead of String. It
     * also returns a typed Response<JobDetail> instead of raw text, so the configured converter
     * does the parsing that jobDetail's callers do by hand. Because both methods hit one endpoint,
     * a change to the reply's shape affects both. Only this method would fail in the converter;
     * jobDetail's callers would fail in their own parsing code.
     */
    @GET("https://backend.example/api/dream-vid/job-detail")
    suspend fun getJobs(@Query("id") id: Long,
                        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000): Response<JobDetail>
}
