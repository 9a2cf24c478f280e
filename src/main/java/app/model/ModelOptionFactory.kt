package app.model

/** One statistics option: a parameter name and its value. */
object ModelOptionFactory {
    fun create(name: String, value: String): Pair<String, String> = name to value
}
