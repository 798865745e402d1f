/*
 * Test support for the local content server. ContentServer runs the Python script as a child
 * process and publishes its address in the quiz.server property. api() builds Retrofit clients
 * with the app's Gson setup, and Repos wires the content repositories onto a throwaway object
 * store. serverImageColor gives the colour the server paints for an image name.
 */
package top.fenvolin.quiz.repos

import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import top.fenvolin.quiz.analytics.BoxStoreProvider
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.data.json.BooleanSerializer
import top.fenvolin.quiz.data.json.DateSerializer
import top.fenvolin.quiz.data.json.StringDeserializer
import top.fenvolin.quiz.network.ContentApi
import top.fenvolin.quiz.network.serverUrl
import java.lang.reflect.Modifier
import java.util.Date
import java.util.zip.CRC32

const val SERVER_DATA = "stubs/server/data"

/** The one colour of the server's placeholder image [name] (content_server.py's png()). */
fun serverImageColor(name: String): Int =
    (CRC32().apply { update(name.toByteArray()) }.value shr 8).toInt() or 0xFF000000.toInt()

/** Runs stubs/server/content_server.py on [port] (0: a free one) and points quiz.server at it. */
class ContentServer(private val port: Int = 0) : ExternalResource() {
    private lateinit var process: Process

    public override fun before() {
        // Port 0 is passed through unchanged, and the script reports the address it actually took
        // on stdout. The script's stderr is inherited so that its errors show in the test log.
        process = ProcessBuilder("python3", "stubs/server/content_server.py", "--port", "$port", "--data", SERVER_DATA)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // Blocks until the script's first stdout line and keeps the text after "listening on ". If
        // the process exits first, readLine returns null and this line throws.
        System.setProperty("quiz.server", process.inputStream.bufferedReader().readLine().substringAfter("listening on "))
    }

    public override fun after() {
        process.destroy()
        System.clearProperty("quiz.server")
    }
}

/** An API as NetworkModule builds it (same Gson settings, base URLs and adapters). */
fun <T> api(type: Class<T>, baseUrl: String): T {
    // Fields with final, transient or static modifiers are left out, nulls are written, and
    // parsing is lenient, so JSON is read the way the app reads it.
    val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .registerTypeAdapter(Date::class.java, DateSerializer())
        .registerTypeAdapter(String::class.java, StringDeserializer())
        .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
        .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
        .serializeNulls().setLenient().create()
    return Retrofit.Builder().client(OkHttpClient()).addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(serverUrl(baseUrl)).build().create(type)
}

fun contentApi() = api(ContentApi::class.java, "https://content.quizhost.example/travel/")

/** The repos joined as the app joins them, on a fresh store. */
class Repos(api: ContentApi) {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    // The nanoTime suffix gives each Repos its own store files, which close() deletes.
    val box = BoxStoreProvider(context, "test-" + System.nanoTime())
    val prefs: PrefsStore = SharedPrefsStore(context)
    // syncList is built before the repos that take it as a dependency.
    val syncList = SyncListRepoImpl(api, prefs, context)
    val facts = FactsRepoImpl(box, api, syncList, prefs, context)
    val categories = CategoriesRepoImpl(box, api, prefs, context)
    val ads = AdsRepoImpl(box, api, syncList, prefs, context)
    val questions = QuestionRepoImpl(box, api, syncList, prefs, context)

    fun close() {
        box.getStore().run { close(); deleteAllFiles() }
    }
}
