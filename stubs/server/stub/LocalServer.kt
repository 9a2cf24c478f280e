package stub

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/**
 * Stand-in of the app's servers, which can't be had here: the account host, the backend of the
 * video and photo jobs, the order and support-centre hosts, the IP lookup, the lip-sync asset
 * service and the OSS object store, all on one loopback port (the app reaches it through its
 * `app.server` setting, see app.net.HostOverride). It keeps accounts, tokens, coins, orders, jobs,
 * prompts and uploaded objects in memory; the content lists come from stubs/server/content.json.
 * AI generation is not rebuilt: a job's result is a plain file made from its own input. Mail is a
 * log line, kept in [mails]. Orders stay unpaid until a test calls [markPaid].
 */
class LocalServer(port: Int = 0, dataFile: File = File("stubs/server/content.json")) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl = "http://127.0.0.1:${http.address.port}"
    private val data = JSON.parseObject(dataFile.readText().replace("{base}", baseUrl))
    private val price = data.getJSONObject("price")

    class User(val id: Int, var email: String, var password: String, val visitor: Boolean) {
        var firstName = ""; var lastName = ""; var coins = 0; var paid = 0; var trialTaken = false
        var deleted = false; var migratedTo: String? = null; var extraSecret: String? = null
        val openIds = mutableSetOf<String>(); val prompts = JSONArray(); val subscriptions = mutableSetOf<String>()
    }
    class Order(val no: String, var email: String, val skuId: String) {
        var paid = false; var credited = false; val created = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }
    class Job(val id: Int, var owner: User, val image: Boolean, val input: JSONObject, val price: Int) {
        var status = 0; var polls = 0; var deleted = false; var result = ""; val created = System.currentTimeMillis() / 1000
    }

    private val ids = AtomicInteger(1000)
    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, Pair<User, Long>>()
    private val codes = ConcurrentHashMap<String, String>()
    private val pending = ConcurrentHashMap<String, JSONObject>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val jobs = ConcurrentHashMap<Int, Job>()
    private val stsTokens = ConcurrentHashMap.newKeySet<String>()
    private val assets = ConcurrentHashMap<String, JSONObject>()
    private val blobs = ConcurrentHashMap<String, ByteArray>()
    val mails = CopyOnWriteArrayList<String>()
    val notices = CopyOnWriteArrayList<JSONObject>()

    fun start(): LocalServer = apply { http.createContext("/") { serve(it) }; http.start() }
    fun stop() = http.stop(0)
    /** Points the app's hosts at this server. */
    fun useAsAppHost(): LocalServer = apply { System.setProperty("app.server", baseUrl) }
    fun markPaid(orderNo: String) { orders.getValue(orderNo).paid = true }
    fun expireToken(token: String) { tokens.computeIfPresent(token) { _, s -> s.first to 0L } }
    fun coinsOf(email: String) = users[email]?.coins
    fun grantCoins(email: String, n: Int) { users.getValue(email).coins += n }
    fun orderNumbers(): Set<String> = orders.keys

    class Req(val ex: HttpExchange) {
        val path: String = ex.requestURI.path
        val body: ByteArray = ex.requestBody.readBytes()
        val type: String = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val json: JSONObject? = if (type.startsWith("application/json")) JSON.parseObject(String(body)) else null
        val params = HashMap<String, String>().apply {
            parse(ex.requestURI.rawQuery)
            if (type.startsWith("application/x-www-form-urlencoded")) parse(String(body))
            json?.forEach { (k, v) -> put(k, v?.toString() ?: "") }
            // A field that holds a JSON object as text (the common-creative call's param) lends its options too.
            json?.values?.mapNotNull { (it as? String)?.takeIf { t -> t.startsWith("{") }?.let(JSON::parseObject) }
                ?.forEach { o -> o.forEach { (k, v) -> putIfAbsent(k, v?.toString() ?: "") } }
        }
        private fun HashMap<String, String>.parse(s: String?) = s?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val kv = it.split("=", limit = 2)
            put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8"))
        }
        operator fun get(k: String) = params[k] ?: ""
        fun int(k: String, d: Int = 0) = params[k]?.toDoubleOrNull()?.toInt() ?: d
        fun header(k: String) = ex.requestHeaders.getFirst(k) ?: ""
        /** The file part of a multipart body. */
        fun filePart(): ByteArray {
            val boundary = ("--" + type.substringAfter("boundary=")).toByteArray()
            val text = String(body, Charsets.ISO_8859_1)
            val start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4
            val end = text.indexOf(String(boundary, Charsets.ISO_8859_1), start) - 2
            return body.copyOfRange(start, end)
        }
    }

    private class Reply(val code: Int, val data: Any?, val msg: String = if (code == 200) "success" else "error")
    private class Raw(val bytes: ByteArray, val type: String)

    private fun serve(ex: HttpExchange) {
        val out = try {
            route(Req(ex))
        } catch (e: Exception) {
            e.printStackTrace(); Reply(500, null, e.toString())
        }
        val (bytes, type) = when (out) {
            is Raw -> out.bytes to out.type
            is Reply -> JSONObject(linkedMapOf("code" to out.code, "data" to out.data, "msg" to out.msg))
                .toJSONString().toByteArray() to "application/json"
            null -> ByteArray(0) to "text/plain"
            else -> out.toString().toByteArray() to "application/json"
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(if (out == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ok(d: Any? = null) = Reply(200, d)
    private fun fail(code: Int, msg: String = "error") = Reply(code, null, msg)
    private fun obj(vararg kv: Pair<String, Any?>) = JSONObject(linkedMapOf(*kv))
    private fun list(items: List<Any>) = obj("list" to items)

    private fun sha1(s: String) = MessageDigest.getInstance("SHA-1").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    /** SignatureUtils' request signature: SHA-1 of token, time and its suffix, upper case. */
    private fun signed(r: Req, token: String, time: String) = r["sign"] == sha1(token + time + "member_sign").uppercase()

    private fun session(token: String): User? =
        tokens[token]?.takeIf { it.second > System.currentTimeMillis() && !it.first.deleted }?.first
    private fun issue(u: User) = UUID.randomUUID().toString().replace("-", "").also {
        tokens[it] = u to System.currentTimeMillis() + 30L * 24 * 3600 * 1000
    }
    private fun userBean(u: User, token: String = issue(u)) =
        obj("member_id" to u.id.toString(), "email" to u.email, "token" to token, "account_url" to "$baseUrl/account", "sources_brand_id" to "1")
    private fun validEmail(e: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(e)

    private fun route(r: Req): Any? {
        val p = r.path
        if (p.startsWith("/api/member/")) return account(r, p.removePrefix("/api/member/"))
        when (p) {
            "/api/version/info" -> return obj("code" to 1, "data" to data["version"], "message" to "success")
            "/api/version/latest" -> return data.getJSONObject("version")["ver"]
            "/api/version/update-info" -> return data.getJSONObject("version")["info"]
            "/api/version/update-url" -> return data.getJSONObject("version")["link"]
            "/api/version/process-info" -> return r["info"]
            "/api/ip" -> return obj("ip" to r["ip"], "countryCode" to (data.getJSONObject("countries")[r["ip"]] ?: data.getJSONObject("countries")["default"]))
            "/api/v2/payment/create" -> {
                if (!validEmail(r["email"])) return fail(412, "email")
                val o = Order("DV" + ids.incrementAndGet(), r["email"], r["sku_id"]).also { orders[it.no] = it }
                return Reply(0, obj("order_no" to o.no, "currency" to r["currency_code"], "amount" to sku(o.skuId)?.get("price"), "order_type" to 1))
            }
            "/api/v2/payment/confirm" -> return confirm(r)
            "/SupportCenterApi/addQuestion" -> {
                if (!validEmail(r["customer_email"])) return Reply(0, null, "客户邮箱格式不正确")
                val original = "content=${r["content"]}&customer_email=${r["customer_email"]}&pid=YOUR_PRODUCT_ID&product_name=dreamvid_android&question_type_name=feedback&title=Feedback&key=YOUR_SIGN_KEY"
                return if (r["sign"] == md5(original).uppercase()) Reply(1, null, "success").also { notices.add(JSONObject(r.params.toMap())) } else Reply(0, null, "sign")
            }
        }
        if (p.startsWith("/web-app/public/assets")) return hedra(r, p)
        if (p.startsWith("/api/")) return backend(r, p)
        if (r.ex.requestMethod == "PUT") return putObject(r, p)
        if (p.startsWith("/static/")) blobs.computeIfAbsent(p.removePrefix("/")) { placeholder(p) }
        return blobs[p.removePrefix("/")]?.let { Raw(it, mime(p)) }
    }

    private fun account(r: Req, op: String): Any {
        val email = r["email"]
        val u = users[email]?.takeIf { !it.deleted }
        when (op) {
            "login" -> return when {
                u == null -> fail(414, "account not found")
                u.password != r["password"] && u.extraSecret != r["password"] -> fail(410, "wrong password")
                else -> ok(userBean(u))
            }
            "sign-up", "register", "visitor-register" -> {
                if (!validEmail(email) && op != "visitor-register") return fail(412, "invalid email")
                if (u != null) return fail(406, "account exists")
                val n = User(ids.incrementAndGet(), email, r["password"], op == "visitor-register")
                n.firstName = r["first_name"]; n.lastName = r["last_name"]; users[email] = n
                return ok(userBean(n))
            }
            "auth-login" -> {
                val third = decodeThird(r["signature"])
                val key = r["pu_source"] + ":" + third.getString("open_id")
                val bound = users.values.firstOrNull { !it.deleted && key in it.openIds }
                    ?: return ok(obj("is_bind" to "1", "email" to third["email"])).also { pending[third.getString("state") ?: ""] = obj("key" to key) }
                return ok(JSONObject(userBean(bound)).fluentPut("is_bind", "2"))
            }
            "check-email" -> return when {
                !validEmail(email) -> fail(412, "invalid email")
                u != null -> Reply(406, obj("account" to email, "notice_email" to email, "has_bind_provider" to u.openIds.isNotEmpty()))
                else -> Reply(410, obj("account" to email, "has_bind_provider" to false)) // no account: the app offers to create one
            }
            "check-password" -> return when {
                u == null -> fail(414, "account not found")
                u.password != r["password"] -> fail(410, "wrong password")
                else -> ok()
            }
            "auth-bind-email" -> {
                val third = pending[r["state"]] ?: return fail(409, "no pending sign-in")
                val user = u ?: User(ids.incrementAndGet(), email, r["password"], false).also { users[email] = it }
                if (user.password != r["password"]) return fail(410, "wrong password")
                user.openIds += third.getString("key"); pending.remove(r["state"])
                return ok(userBean(user))
            }
            "send-code" -> {
                if (u == null) return fail(414, "account not found")
                val code = (100000 + (Math.random() * 900000).toInt()).toString()
                codes[email + "#" + r["type"]] = code
                mails += "to=$email type=${r["type"]} code=$code"
                println("LocalServer mail: to=$email type=${r["type"]} code=$code")
                return ok()
            }
            "reset-password" -> {
                if (u == null) return fail(414, "account not found")
                if (codes.remove("$email#1") != r["code"] || r["code"].isEmpty()) return fail(421, "wrong code")
                u.password = r["password"]; return ok()
            }
        }
        // The rest name the account by its token, signed with the time sent.
        val token = r["token"].ifEmpty { r.header("Token") }
        val me = session(token) ?: return fail(401, "token expired")
        if (!signed(r, token, r["time"].ifEmpty { r["t"] })) return fail(403, "sign")
        val active = me.subscriptions.isNotEmpty()
        return when (op) {
            "info" -> ok(obj("id" to me.id.toString(), "email" to me.email, "first_name" to me.firstName, "last_name" to me.lastName,
                "vip_type" to (if (active) "1" else "0"), "vip_type_of_product" to (if (active) "1" else "0"), "is_free" to (if (me.paid == 1) "0" else "1"),
                "permission" to if (active) obj("sku_id" to me.subscriptions.first(), "permission_composite_status" to "1", "automatically_subscribe" to "1") else null))
            "permission-status" -> ok(obj("permission_status" to active, "subscribe_status" to active))
            "permissions" -> ok(me.subscriptions.map {
                obj("id" to it, "sku_id" to it, "status" to "1", "license_id" to "1", "automatically_subscribe" to "1", "pay_channel" to "18",
                    "permissions_name" to sku(it)?.get("name"), "button_type" to "1", "self_data" to emptyList<Any>(), "alone_data" to emptyList<Any>())
            })
            "cancel-subscribe" -> if (codes.remove(me.email + "#5") != r["code"]) fail(421, "wrong code") else { me.subscriptions -= r["sku_id"]; ok() }
            "delete" -> if (codes.remove(me.email + "#6") != r["code"]) fail(421, "wrong code") else { me.deleted = true; ok() }
            "orders" -> ok(obj("data" to orders.values.filter { it.email == me.email && it.paid }.map {
                obj("order_no" to it.no, "order_id" to it.no, "sku_id" to it.skuId, "sku_name" to sku(it.skuId)?.get("name"),
                    "amount" to sku(it.skuId)?.get("price"), "currency_code" to "USD", "order_status_text" to "Success", "created_at" to it.created)
            }))
            "skus" -> ok(data["skus"])
            "send-email" -> { mails += "to=${r["mail_to"]} title=${r["title"]}"; println("LocalServer mail: to=${r["mail_to"]} title=${r["title"]}"); ok() }
            else -> fail(404, "no such call")
        }
    }

    /** The ThirdLoginBean JSON, as sent or encoded as app.util3.encode does with its default key. */
    private fun decodeThird(s: String): JSONObject {
        if (s.trim().startsWith("{")) return JSON.parseObject(s)
        val key = md5("placeholder-key").toByteArray()
        val raw = Base64.getDecoder().decode(s)
        return JSON.parseObject(String(ByteArray(raw.size) { (raw[it].toInt() xor key[it % key.size].toInt()).toByte() }))
    }

    private fun sku(id: String) = data.getJSONArray("skus").map { it as JSONObject }.firstOrNull { it["sku_id"] == id }

    private fun confirm(r: Req): Reply {
        val o = orders[r["order_no"]] ?: return fail(404, "no such order")
        val s = sku(o.skuId)
        if (o.paid && !o.credited) {
            o.credited = true
            users[o.email]?.let { u ->
                u.paid = 1; u.coins += s?.getIntValue("coins") ?: 0
                if (s?.getIntValue("subscribe") == 1) u.subscriptions += o.skuId
            }
        }
        return Reply(0, obj("status" to if (o.paid) 1 else 0, "order_no" to o.no, "sku_name" to s?.get("name"),
            "order_price" to s?.get("price"), "currency_code" to "USD", "is_subscribe" to (s?.getIntValue("subscribe") ?: 0)))
    }

    private fun hedra(r: Req, p: String): Any {
        if (r.header("X-API-Key") != price.getString("hedra_api_key")) return obj("error" to "unauthorized")
        if (p.endsWith("/upload")) {
            val id = p.removePrefix("/web-app/public/assets/").removeSuffix("/upload")
            val asset = assets[id] ?: return obj("error" to "no such asset")
            blobs["hedra/$id"] = r.filePart()
            return asset.fluentPut("asset", obj("url" to "$baseUrl/hedra/$id"))
        }
        val id = UUID.randomUUID().toString()
        return obj("id" to id, "name" to r["name"], "type" to r["type"]).also { assets[id] = it }
    }

    private fun putObject(r: Req, p: String): Any? {
        if (r.header("x-oss-security-token") !in stsTokens) return null
        blobs[p.removePrefix("/")] = r.body
        r.ex.responseHeaders.add("ETag", "\"" + md5(String(r.body, Charsets.ISO_8859_1)).uppercase() + "\"")
        r.ex.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
        return ""
    }

    private fun backend(r: Req, p: String): Any? {
        val op = p.substringAfterLast("/")
        data.getJSONObject("content")[p]?.let { return ok(page(r, it)) }
        if (op == "config") return ok(price)
        val me = session(r.header("Token")) ?: return fail(401, "token expired")
        when (op) {
            "sts-accelerate", "sts" -> {
                val sts = obj("AccessKeyId" to "STS." + me.id, "AccessKeySecret" to UUID.randomUUID().toString(),
                    "SecurityToken" to UUID.randomUUID().toString(), "endpoint" to baseUrl, "bucket" to "uploads")
                stsTokens += sts.getString("SecurityToken")
                return ok(obj("data" to Base64.getEncoder().encodeToString(sts.toJSONString().toByteArray())))
            }
            "account" -> return ok(obj("total_integral" to me.coins, "paid" to me.paid, "is_buy_lifetime_plan" to false,
                "migrate_info" to listOfNotNull(me.migratedTo?.let { obj("email" to it) })))
            "add-trial-points" -> return if (me.trialTaken) fail(452, "already taken") else {
                me.trialTaken = true; me.coins += price.getIntValue("trail_integral"); ok()
            }
            "advertisement" -> { me.coins += price.getIntValue("advertisement_integral"); return ok() }
            "migrate-account" -> {
                val v = users.values.firstOrNull { it.id == r.int("member_id") && it.visitor && it.email == r["email"] && it.password == r["secret"] }
                    ?: return fail(4004, "no such guest")
                me.coins += v.coins; v.coins = 0; me.extraSecret = v.password; v.migratedTo = me.email
                me.paid = maxOf(me.paid, v.paid); me.subscriptions += v.subscriptions; v.subscriptions.clear()
                orders.values.filter { it.email == v.email }.forEach { it.email = me.email }
                jobs.values.filter { it.owner === v }.forEach { it.owner = me }
                return ok()
            }
            "check-migrations" -> return ok(obj("is_migrations" to (me.migratedTo != null), "email" to me.migratedTo))
            "migrate", "token", "use-template", "create", "thumbs-up", "notice" -> { notices.add(JSONObject(r.params.toMap())); return ok() }
            "prompts" -> return ok(list(me.prompts.map { it as JSONObject }.filter { it.getIntValue("type") == r.int("type") }))
            "add-prompt" -> { me.prompts.add(obj("id" to ids.incrementAndGet(), "type" to r.int("type"), "title" to r["title"], "prompt" to r["prompt"])); return ok() }
            "delete-prompt" -> { me.prompts.removeIf { (it as JSONObject).getIntValue("id") == r.int("id") }; return ok() }
            "jobs" -> return ok(page(r, list(jobs.values.filter { it.owner === me && !it.image && !it.deleted }.sortedByDescending { it.id }.map { jobInfo(it) })))
            "image-jobs" -> return ok(page(r, list(jobs.values.filter { it.owner === me && it.image && !it.deleted }.sortedByDescending { it.id }.map { imageInfo(it) })))
            "job", "job-detail", "image-job", "get_merge_video_face" -> {
                val j = jobs[r.int("id")]?.takeIf { it.owner === me && !it.deleted } ?: return fail(404, "no such job")
                poll(j)
                return ok(when (op) {
                    "job" -> jobInfo(j); "job-detail" -> obj("jobInfo" to jobInfo(j)); "image-job" -> imageInfo(j)
                    else -> obj("id" to j.id, "video_id" to j.input.getIntValue("video_id"), "face_url" to j.input["face_url"], "result_url" to j.result, "status" to j.status)
                })
            }
            "delete", "delete-text-to-image-job" -> {
                r["id"].split(",").mapNotNull { it.trim().toIntOrNull() }.forEach { id -> jobs[id]?.takeIf { it.owner === me }?.deleted = true }
                return ok()
            }
            "set-success" -> { jobs[r.int("id")]?.takeIf { it.owner === me }?.let { it.status = 1; it.polls = 2 }; return ok() }
            "regenerate" -> {
                val j = jobs[r.int("id")]?.takeIf { it.owner === me } ?: return fail(404, "no such job")
                return generate(me, j.image, JSONObject(j.input), j.price)
            }
            "bd_api" -> {
                // The app sends the text Base64-encoded; translation is not rebuilt, the text comes back as it is.
                val text = try { String(Base64.getDecoder().decode(r["query"])) } catch (e: IllegalArgumentException) { r["query"] }
                return ok(obj("from" to r["from"], "to" to r["to"], "trans_result" to listOf(obj("src" to text, "dst" to text))))
            }
            "text-moderation", "text-moderation-plus" -> {
                val hit = data.getJSONArray("blocked_words").map { it.toString() }.firstOrNull { r["content"].contains(it, true) }
                return ok(obj("label" to (hit?.let { "sensitive" } ?: ""), "riskWords" to (hit ?: ""), "confidence" to if (hit != null) "100" else "0"))
            }
            "workflow-chat" -> return ok(obj("answer" to (r.json?.toJSONString() ?: "")))
            "storyboard" -> return ok(obj("storyboard" to r["prompt"].split(Regex("(?<=[.!?])\\s+")).filter { it.isNotBlank() }))
        }
        val key = data.getJSONObject("job_prices")[p] as? JSONArray ?: return fail(404, "no such call")
        // The first price the config holds for the options sent: "a=x&b=y|key" counts only when those options were sent so,
        // {option} in a key is the option's value, "key*option" multiplies the price by the option (seconds, say).
        val cost = key.map { it.toString() }.firstNotNullOfOrNull { k ->
            val cond = k.substringBefore('|', "").split('&').filter { it.isNotEmpty() }
            val (name, times) = k.substringAfter('|').split('*').let { it[0] to it.getOrNull(1) }
            if (cond.any { r[it.substringBefore('=')] != it.substringAfter('=') }) null
            else price[Regex("\\{(\\w+)}").replace(name) { r[it.groupValues[1]] }]?.toString()?.toDoubleOrNull()?.times(times?.let { r.int(it) } ?: 1)
        }?.let { Math.ceil(it * maxOf(1, r.int("num_images", 1))).toInt() } ?: 0
        return generate(me, op == "generate-7" || op == "generate-8", JSONObject(r.params.toMap()), cost)
    }

    private fun generate(me: User, image: Boolean, input: JSONObject, cost: Int): Reply {
        if (me.coins < cost) return fail(424, "not enough coins")
        me.coins -= cost
        val j = Job(ids.incrementAndGet(), me, image, input, cost)
        jobs[j.id] = j
        return ok(obj("id" to j.id))
    }

    /** Each look at one job (the app's pollers) moves it on: waiting (0), processing (3), done (1) with its result; the job
     *  lists show each job as it stands, so a new job is listed as waiting, which the library polls. An image job goes from
     *  waiting to done: the photo result screen polls only while its job waits. */
    private fun poll(j: Job): Job {
        if (j.status == 1) return j
        j.polls++
        j.status = when { j.polls >= 3 || j.image && j.polls == 2 -> 1; j.polls == 2 -> 3; else -> 0 }
        if (j.status == 1 && j.result.isEmpty()) j.result = makeResult(j)
        return j
    }

    private fun inputImage(j: Job): ByteArray? = listOf("image", "image_url", "face_url", "start_keyframe_id").mapNotNull { j.input.getString(it) }
        .flatMap { it.removeSurrounding("[", "]").split(",") }.map { it.trim(' ', '"') }
        .firstNotNullOfOrNull { blobs[it.removePrefix("$baseUrl/").substringBefore("?")] ?: assets[it]?.let { _ -> blobs["hedra/$it"] } }

    private val dir = File(System.getProperty("java.io.tmpdir"), "local-server-" + http.address.port).apply { mkdirs() }

    /** A still of the job's input image (or a plain colour from its input); a video job gets it as a one-second clip. */
    private fun makeResult(j: Job): String {
        val still = still(inputImage(j)?.let { ImageIO.read(it.inputStream()) }, j.input.toString())
        blobs["results/${j.id}.jpg"] = encode(still, "jpg")
        val name = if (j.image) "results/${j.id}.png" else "results/${j.id}.mp4"
        blobs[name] = if (j.image) encode(still, "png") else clip(still, "${j.id}")
        return "$baseUrl/$name"
    }

    /** The content's art: a plain colour per name, as a picture, a clip or a tone. */
    private fun placeholder(p: String): ByteArray {
        val still = still(null, p)
        return when (p.substringAfterLast('.')) {
            "png", "jpg" -> encode(still, p.substringAfterLast('.'))
            "mp4" -> clip(still, p.hashCode().toString())
            "mp3" -> File(dir, "${p.hashCode()}.mp3").also { ffmpeg("-f", "lavfi", "-i", "sine=d=1", it.path) }.readBytes()
            else -> p.toByteArray()
        }
    }

    private fun still(src: BufferedImage?, seed: String): BufferedImage {
        val w = (src?.width ?: 320) / 2 * 2; val h = (src?.height ?: 240) / 2 * 2
        return BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply {
                if (src != null) drawImage(src, 0, 0, null) else { color = Color(seed.hashCode() or 0x404040); fillRect(0, 0, w, h) }
            }
        }
    }

    private fun encode(img: BufferedImage, format: String) = ByteArrayOutputStream().also { ImageIO.write(img, format, it) }.toByteArray()

    private fun clip(still: BufferedImage, name: String): ByteArray {
        val png = File(dir, "$name.png").also { ImageIO.write(still, "png", it) }
        val mp4 = File(dir, "$name.mp4")
        ffmpeg("-loop", "1", "-i", png.path, "-t", "1", "-r", "10", "-pix_fmt", "yuv420p", mp4.path)
        return mp4.readBytes()
    }

    private fun ffmpeg(vararg args: String) =
        ProcessBuilder(listOf("ffmpeg", "-nostdin", "-y", "-loglevel", "error") + args)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start().waitFor()

    private fun jobInfo(j: Job) = obj("id" to j.id.toString(), "title" to "${j.id}.mp4", "status" to j.status, "type" to j.input.getIntValue("type"),
        "video" to j.result, "poster" to if (j.status == 1) "$baseUrl/results/${j.id}.jpg" else "", "original_image" to j.input["image"],
        "param" to obj("prompt" to j.input["prompt"], "promptText" to j.input["promptText"], "image" to j.input["image"], "video" to j.input["video"]),
        "duration" to j.input.getIntValue("duration"), "extend" to j.input.getIntValue("extend"), "is_long_video" to j.input.getIntValue("is_long_video"),
        "feature_id" to j.input["feature_id"], "error_code" to 0, "created_at" to j.created)

    private fun imageInfo(j: Job) = obj("id" to j.id, "prompt" to j.input["prompt"], "status" to j.status, "aspect_ratio" to j.input["aspect_ratio"],
        "num_images" to 1, "integral" to j.price, "created_at" to j.created.toString(),
        "result" to if (j.status == 1) listOf(obj("id" to 1, "url" to j.result)) else emptyList())

    /** Filters a {list} answer by category_id and slices it by page and page_size, where asked. */
    private fun page(r: Req, d: Any): Any {
        if (d !is JSONObject || d["list"] !is JSONArray) return d
        var items = d.getJSONArray("list").toList()
        r.params["category_id"]?.toIntOrNull()?.let { c -> items = items.filter { (it as? JSONObject)?.getInteger("category_id")?.equals(c) ?: true } }
        val size = r.int("page_size")
        if (size > 0) items = items.drop((r.int("page", 1) - 1) * size).take(size)
        return JSONObject(LinkedHashMap(d)).fluentPut("list", items)
    }

    private fun mime(p: String) = when (p.substringAfterLast('.').lowercase()) {
        "mp4" -> "video/mp4"; "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "mp3" -> "audio/mpeg"
        else -> "application/octet-stream"
    }

    companion object {
        /** Starts the stand-in: `LocalServer [port]` (a free port when none is given). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("LocalServer on ${server.baseUrl} (set -Dapp.server=${server.baseUrl})")
            Thread.currentThread().join()
        }
    }
}
