/*
 * Converts lists of strings and bean types to JSON text and back with one shared Gson instance.
 * Each parse method passes a TypeToken subclass's `type` to `fromJson`, so Gson builds lists of
 * the real element type instead of generic maps. The paired methods are meant for storing lists as
 * single text values.
 */
package app.core

import com.google.gson.Gson
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.UniverseParamBean
import com.ellerix.main.dv.bean.WorkflowDataItem

object JsonConverter {
  /**
   * Shared by every method here; a Gson instance holds no per-call state, so reusing it across
   * calls is fine.
   */
  val gson = Gson()

  /**
   * Gson serializes a null list as the text "null", not as a null String.
   */
  fun toJsonStrings(list: List<String>?): String = gson.toJson(list)

  fun toJsonUniverseParams(list: List<UniverseParamBean>?): String = gson.toJson(list)

  fun toJsonFeatureFunctions(list: List<FeatureFunctionBean>?): String = gson.toJson(list)

  fun toJsonWorkflowData(list: List<WorkflowDataItem>?): String = gson.toJson(list)

  /**
   * Gson returns null for null or empty input (a NULL column), and throws JsonSyntaxException on
   * malformed JSON.
   */
  fun toStringList(json: String?): List<String>? =
      gson.fromJson(json, StringListType().type)

  /**
   * Same null and malformed-input behavior as toStringList, with elements built as
   * UniverseParamBean.
   */
  fun toUniverseParamList(json: String?): List<UniverseParamBean>? =
      gson.fromJson(json, UniverseParamListType().type)

  fun toFeatureFunctionList(json: String?): List<FeatureFunctionBean>? =
      gson.fromJson(json, FeatureFunctionListType().type)

  fun toWorkflowDataList(json: String?): List<WorkflowDataItem>? =
      gson.fromJson(json, WorkflowDataListType().type)
}
