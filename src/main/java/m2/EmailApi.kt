package m2

import com.ellerix.kidsguard.net.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The account host's mail call: sends the signed-in user a message (the other version's OriginalFragment). */
interface EmailApi {

    @FormUrlEncoded
    @POST("api/member/send-email")
    suspend fun sendEmail(@Field("time") timestamp: String,
                          @Field("sign") sign: String,
                          @Field("app_key") appKey: String,
                          @Field("title") title: String,
                          @Field("sub_title") subTitle: String,
                          @Field("message") message: String,
                          @Field("mail_to") mail_to: String,
                          @Field("token") token: String): Response<Any>
}
