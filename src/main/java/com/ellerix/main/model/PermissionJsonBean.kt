package com.ellerix.main.model

/**
 * The permission (and its detail) that an order buys, sent as JSON inside the order's uc_signal.
 * An unset detail id is left out of the JSON.
 */
class PermissionJsonBean {
    var permissions_id: String? = null
    var permissions_detail_id: String? = null
}
