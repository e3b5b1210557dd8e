// Stand-in of the app's REST server for the tests and the start: in memory, seeded from data.json.
package ab.android.kadamzhai.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.time.Instant
import java.util.Collections
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.*
import okio.Buffer

/**
 * Serves the app's REST paths from a MockWebServer dispatcher, with users, ads and fixed GET
 * answers loaded from the data.json resource and changed in memory. dispatch runs under the
 * object's lock: it records each request, routes it on the method plus the path, with a numeric
 * last segment replaced by #, and turns a Fail into its code, or any other exception into 400,
 * with a JSON detail. An Authorization bearer token is looked up among the sessions that issue
 * creates; signIn gives an unknown Google token a new user. Ad lists come back five per page, each
 * with a next URL built on the request's base. A GET that no route matches is answered with an
 * upload, a media resource or the verbatim static answer.
 */
class StubServer : Dispatcher() {
    private class Fail(val code: Int, msg: String) : Exception(msg)
    private class Ad(val id: Int, val owner: Int) {
        val f = mutableMapOf<String, String?>() // multipart part name -> value, plus updated_at
        val photos = mutableListOf<Pair<Int, String>>() // gallery id -> media name
    }

    private val gson = GsonBuilder().serializeNulls().create()
    private val data = javaClass.classLoader.getResourceAsStream("data.json")!!.reader().use { gson.fromJson(it, JsonObject::class.java) }
    private val static = data["get"].asJsonObject // GET path -> verbatim answer
    private var gid = 0
    private val users = data["users"].asJsonArray.associateTo(sortedMapOf()) { it.asJsonObject.let { u -> u["id"].asInt to u } }
    private val ads = data["ads"].asJsonArray.map { it.asJsonObject }.associateTo(sortedMapOf()) { o ->
        o["id"].asInt to Ad(o["id"].asInt, o["owner"].asInt).apply {
            o.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive) f[k] = v.asString }
            o["photos"]?.asJsonArray?.forEach { photos += ++gid to it.asString }
        }
    }
    private var lastAd = ads.lastKey()
    private val google = users.values.filter { it.has("google") }.associateTo(mutableMapOf()) { it.str("google")!! to it["id"].asInt }
    private val sessions = mutableListOf<Triple<String, String, Int>>() // access, refresh, user id
    private val favs = mutableMapOf<Int, LinkedHashSet<Int>>()
    private val media = mutableMapOf<String, Pair<String, ByteArray>>() // uploads: name -> content type, bytes
    private val server = MockWebServer().also { it.dispatcher = this }
    private var down = false
    private var me: Int? = null
    private lateinit var base: HttpUrl
    val devices: MutableList<JsonObject> = Collections.synchronizedList(mutableListOf())
    val requests: MutableList<RecordedRequest> = Collections.synchronizedList(mutableListOf())

    fun start(port: Int) = server.start(port)
    override fun shutdown() { if (!down) { down = true; server.shutdown() } }

    /** What social_auth/google does: the token is the identity. Returns access to refresh. */
    fun signIn(googleToken: String): Pair<String, String> = synchronized(this) {
        issue(google.getOrPut(googleToken) {
            (users.lastKey() + 1).also { users[it] = obj("id" to it, "first_name" to "User", "last_name" to "$it", "email" to null) }
        })
    }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        requests += request
        try { route(request) } catch (e: Exception) { reply(if (e is Fail) e.code else 400, obj("detail" to e.message)) }
    }

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val path = url.encodedPath.trim('/')
        val s = path.split('/')
        val id = s.last().toIntOrNull()
        base = url.resolve("/")!!
        me = r.getHeader("Authorization")?.removePrefix("Bearer ")?.let { t -> sessions.find { it.first == t }?.third }
        fun me() = me ?: throw Fail(401, "Not signed in.")
        fun ok(body: Any?) = reply(200, body)
        fun owned() = me().let { u -> (ads[id] ?: nf()).also { if (it.owner != u) throw Fail(403, "Not yours.") } }
        fun mine(active: Boolean) = me().let { u -> ok(ads.values.filter { it.owner == u && active(it) == active }.reversed().map(::list)) }
        return when (r.method + " " + if (id == null) path else path.substringBeforeLast('/') + "/#") { // numeric last segment -> #
            "GET advertisement/slider/#" -> ok(data["sliders"].asJsonArray.map { obj("id" to it.asJsonObject["id"], "image" to url(it.asJsonObject.str("image"))) })
            "POST social_auth/google" ->
                signIn(form(r, "auth_token") ?: throw Fail(400, "No auth_token.")).let { ok(obj("tokens" to obj("access" to it.first, "refresh" to it.second))) }
            "POST auth/jwt/verify" -> form(r, "token").let { t -> if (sessions.any { it.first == t || it.second == t }) ok(obj()) else throw Fail(401, BAD) }
            "POST auth/jwt/refresh" -> {
                val t = gson.fromJson(r.body.clone().readUtf8(), JsonObject::class.java)?.str("refresh")
                val old = sessions.find { it.second == t } ?: throw Fail(401, BAD)
                sessions.remove(old)
                issue(old.third).let { ok(obj("access" to it.first, "refresh" to it.second)) }
            }
            "GET auth/users/me" -> ok(users[me()])
            "GET user/profile/#" -> ok(users[id] ?: nf())
            "GET advertisement/ads/#" -> {
                val q = url.queryParameter("search")?.takeIf { it.isNotEmpty() }
                val c = url.queryParameter("category")?.takeIf { it.isNotEmpty() }
                page(url, ads.values.filter {
                    active(it) && (q == null || it.f["text"].orEmpty().contains(q, true)) && (c == null || c == it.f["category"] || c == it.f["subcategory"])
                }.reversed())
            }
            "GET advertisement/ads/4/#" -> ok(detail(ads[id]?.takeIf { active(it) || it.owner == me } ?: nf()))
            "GET user/favorites" -> page(url, favs[me()].orEmpty().reversed().mapNotNull { ads[it] })
            "PUT user/favorite/add_or_remove" -> {
                val set = favs.getOrPut(me()) { linkedSetOf() }
                val ad = form(r, "advertisement_id")?.toIntOrNull()?.takeIf { it in ads } ?: nf()
                ok(obj("advertisement_id" to ad, "like" to (!set.remove(ad) && set.add(ad))))
            }
            "GET user/own/ads/active" -> mine(true)
            "GET user/own/ads/inactive" -> mine(false)
            "GET user/other/ads/#" -> ok(ads.values.filter { it.owner == id && active(it) }.reversed().map(::list))
            "POST advertisement/ads/create" -> reply(201, detail(save(r, Ad(lastAd + 1, me()), true).also { ads[++lastAd] = it }))
            "PATCH advertisement/ads/update/#" -> ok(detail(save(r, owned(), false)))
            "DELETE advertisement/ads/delete/#" -> owned().let { ad ->
                ads.remove(ad.id)
                favs.values.forEach { it.remove(ad.id) }
                ok(obj("id" to ad.id))
            }
            "PUT create/fcm" -> gson.fromJson(r.body.clone().readUtf8(), JsonObject::class.java).let { d ->
                devices.removeAll { it["registration_id"] == d["registration_id"] }
                devices += d
                reply(201, d)
            }
            else -> if (r.method != "GET") nf() else if (s.size == 2 && s[0] == "media") file(s[1]) else ok(static[path] ?: nf())
        }
    }

    private fun nf(): Nothing = throw Fail(404, "Not found.")
    private fun issue(user: Int) = Triple("${UUID.randomUUID()}", "${UUID.randomUUID()}", user).also { sessions += it }.let { it.first to it.second }
    private fun active(a: Ad) = a.f["is_active"].let { it == null || it.equals("true", true) || it == "1" }
    private fun liked(a: Ad) = favs[me]?.contains(a.id) == true
    private fun url(name: String?) = "${base}media/$name"
    private fun ref(path: String, id: String?) = static[path].asJsonArray.find { it.asJsonObject.str("id") == id }
    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString

    private fun list(a: Ad) = obj("id" to a.id, "text" to a.f["text"], "price" to a.f["price"]?.toBigDecimalOrNull(), "currency" to a.f["currency"],
        "tariff" to ref(TARIFFS, a.f["tariff"]), "updated_at" to a.f["updated_at"], "image" to a.photos.firstOrNull()?.let { url(it.second) },
        "admin" to users[a.owner]?.let { u -> listOfNotNull(u.str("first_name"), u.str("last_name")).joinToString(" ") }, "like" to liked(a))

    private fun detail(a: Ad) = obj("id" to a.id, *listOf("text", "price", "currency", "phone_1", "phone_2", "phone_whats_app").map { it to a.f[it] }.toTypedArray(),
        "category" to a.f["category"]?.toIntOrNull(), "subcategory" to a.f["subcategory"]?.toIntOrNull(), "address" to ref("address", a.f["address"]),
        "tariff" to ref(TARIFFS, a.f["tariff"]), "galleries" to a.photos.map { obj("id" to it.first, "image" to url(it.second)) },
        "admin" to users[a.owner], "is_active" to active(a), "like" to liked(a))

    private fun page(url: HttpUrl, items: List<Ad>): MockResponse {
        val p = url.queryParameter("page")?.toIntOrNull() ?: 1
        val next = if (p * PAGE >= items.size) null
            else base.newBuilder().encodedPath(url.encodedPath).encodedQuery(url.encodedQuery).setQueryParameter("page", "${p + 1}").toString()
        return reply(200, obj("count" to items.size, "next" to next, "results" to items.drop((p - 1) * PAGE).take(PAGE).map(::list)))
    }

    private fun save(r: RecordedRequest, a: Ad, create: Boolean): Ad {
        val t = mutableMapOf<String, String?>()
        val files = mutableListOf<Pair<String, ByteArray>>()
        MultipartReader(r.body.clone(), r.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!).use {
            while (true) {
                val p = it.nextPart() ?: break
                val name = Regex("\\bname=\"([^\"]*)\"").find(p.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1)
                if (name == "galleries") files += (p.headers["Content-Type"] ?: "image/jpeg") to p.body.readByteArray()
                else if (name != null) t[name] = p.body.readUtf8().takeIf { v -> v.isNotEmpty() }
            }
        }
        if ((create || "text" in t) && t["text"].isNullOrBlank() || (create || "price" in t) && t["price"]?.toBigDecimalOrNull() == null)
            throw Fail(400, "Bad text or price.")
        a.f += t
        a.f["updated_at"] = "${Instant.ofEpochSecond(Instant.now().epochSecond)}"
        files.forEach { media["photo-${++gid}.jpg"] = it; a.photos += gid to "photo-$gid.jpg" }
        return a
    }

    private fun form(r: RecordedRequest, name: String) = "http://form/?${r.body.clone().readUtf8()}".toHttpUrl().queryParameter(name)

    private fun file(name: String) = (media[name] ?: javaClass.classLoader.getResourceAsStream("media/$name")?.use { "image/png" to it.readBytes() } ?: nf())
        .let { MockResponse().setHeader("Content-Type", it.first).setBody(Buffer().write(it.second)) }

    private fun obj(vararg p: Pair<String, Any?>) = JsonObject().apply { p.forEach { add(it.first, gson.toJsonTree(it.second)) } }
    private fun reply(code: Int, body: Any?) = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private companion object {
        const val PAGE = 5
        const val BAD = "Token is invalid or expired"
        const val TARIFFS = "advertisement/tariff/4"
    }
}
