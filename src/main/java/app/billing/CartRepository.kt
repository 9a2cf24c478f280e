package app.billing

import org.json.JSONObject

interface CartRepository<Prepaid, Invoice> {

    /**
     * Connection changes arrive through the callback rather than a return value.
     */
    suspend fun updateState(state: (state: ConnectionState) -> Unit)

    suspend fun queryOrders(type: Int, expend: Boolean): List<JSONObject>

}
