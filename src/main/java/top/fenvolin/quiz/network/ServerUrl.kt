package top.fenvolin.quiz.network

/**
 * Returns url with its scheme and host replaced by the system property quiz.server when that is
 * set (e.g. "http://127.0.0.1:8765/"), so runs and tests can use a local content server;
 * "https://content.quizhost.example/travel/" becomes "http://127.0.0.1:8765/travel/".
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("quiz.server")?.trimEnd('/') ?: return url
    return server + "/" + url.substringAfter("://").substringAfter('/', "")
}
