/*
 * Gives Gson the full generic type `List<String>` for deserialization.
 */
package app.core

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()
