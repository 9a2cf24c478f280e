/*
 * The two storage modes that PrefsStore turns into a SharedPreferences mode flag.
 */
package app.prefs

enum class PrefsMode { PRIVATE, PUBLIC }
