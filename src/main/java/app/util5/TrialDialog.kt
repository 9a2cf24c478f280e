package app.util5

/** What SelectorUtil's system picker accepts: the photo types (as getMediaSuffix names them) and the message shown for any other. */
class TrialDialog(val message: String, val suffixes: Set<String> = setOf("jpeg", "jpg", "png", "webp"))
