/*
 * Wraps one named SharedPreferences file, chosen by name and by a mode that modeFlag maps to a
 * flag at construction. Reads fall back to defaults when a key is missing. Writes go through a
 * chained PrefsEditor, and they persist only after apply or commit.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class PrefsStore(context: Context, name: String, mode: PrefsMode) {
  private val mSharedPreferences: SharedPreferences

  init {
    mSharedPreferences = context.getSharedPreferences(name, modeFlag(mode))
  }

  fun edit(): PrefsEditor {
    return PrefsEditor(mSharedPreferences)
  }

  fun getBoolean(key: String, defValue: Boolean?): Boolean {
    // A null default becomes false, so a missing key reads false; getInt and getLong fall back to
    // 0 the same way.
    return mSharedPreferences.getBoolean(key, defValue ?: false)
  }

  fun getInt(key: String, defValue: Int?): Int {
    return mSharedPreferences.getInt(key, defValue ?: 0)
  }

  fun getLong(key: String, defValue: Long? = null): Long {
    return mSharedPreferences.getLong(key, defValue ?: 0L)
  }

  fun getString(key: String, defValue: String?): String? {
    var s: String? = mSharedPreferences.getString(key, defValue)
    // A stored empty string counts as missing, so a stored "" with default "x" returns "x".
    if (!TextUtils.isEmpty(s)) return s
    else s = defValue
    return s
  }

  fun modeFlag(mode: PrefsMode): Int {
    var flag = 0
    when (mode) {
      PrefsMode.PRIVATE -> flag = 0
      PrefsMode.PUBLIC -> flag = Context.MODE_PRIVATE
    }
    return flag
  }


  /**
   * Opens one Editor when it is built. Each put returns the editor for chaining, and the changes
   * stay pending until apply writes them asynchronously or commit writes them synchronously and
   * reports success.
   */
  class PrefsEditor(mSharedPreferences: SharedPreferences) {
    private val mEditor: SharedPreferences.Editor
    fun apply() {
      mEditor.apply()
    }

    fun commit(): Boolean {
      return mEditor.commit()
    }

    fun putBoolean(key: String, value: Boolean): PrefsEditor {
      mEditor.putBoolean(key, value)
      return this
    }

    fun putInt(key: String, value: Int): PrefsEditor {
      mEditor.putInt(key, value)
      return this
    }

    fun putLong(key: String, value: Long): PrefsEditor {
      mEditor.putLong(key, value)
      return this
    }

    fun putString(key: String, value: String?): PrefsEditor {
      mEditor.putString(key, value)
      return this
    }

    init {
      mEditor = mSharedPreferences.edit()
    }
  }
}
