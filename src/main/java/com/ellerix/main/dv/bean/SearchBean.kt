/*
 * Holds one search entry with name, browse text, numeric type, optional feature function and
 * display flags.
 */
package com.ellerix.main.dv.bean

data class SearchBean(
    val id: String,
    val name: String,
    val browse: String,
    var type: Int = 0,
    val isBrowseVisible: Boolean = true,
    var functionBean: FeatureFunctionBean? = null,
    val isSelected: Boolean = false,
) {
    /**
     * Placeholder entry with id "-1", blank texts and type -1.
     */
    constructor() : this("-1", "", "", -1)

    /**
     * The id derives from the hash of "name_browse", so equal pairs share an id.
     */
    constructor(
        name: String,
        browse: String,
        type: Int = 0,
        isBrowseVisible: Boolean = true,
        functionBean: FeatureFunctionBean? = null
    ) : this((name + "_" + browse).hashCode().toLong().toString(), name, browse, type, isBrowseVisible, functionBean)
}
