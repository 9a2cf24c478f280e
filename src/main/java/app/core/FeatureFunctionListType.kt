/*
 * Gives Gson the full generic type `List<FeatureFunctionBean>`, so it can deserialize such lists.
 */
package app.core

import com.google.gson.reflect.TypeToken
import com.ellerix.main.dv.bean.FeatureFunctionBean

class FeatureFunctionListType : TypeToken<List<FeatureFunctionBean>>()
