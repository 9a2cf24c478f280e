/*
 * Gives Gson the full generic type `List<UniverseParamBean>`.
 */
package app.core

import com.google.gson.reflect.TypeToken
import com.ellerix.main.dv.bean.UniverseParamBean

class UniverseParamListType : TypeToken<List<UniverseParamBean>>()
