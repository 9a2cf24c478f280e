/*
 * Gives Gson the full generic type `List<WorkflowDataItem>`.
 */
package app.core

import com.google.gson.reflect.TypeToken
import com.ellerix.main.dv.bean.WorkflowDataItem

class WorkflowDataListType : TypeToken<List<WorkflowDataItem>>()
