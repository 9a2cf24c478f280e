/*
 * Holds eight fixed JSON price tables as raw strings and turns the coin packs in them into a
 * lookup by sku id. lifetimeValues parses every table again on each call, reads only each table's
 * "lifetimes" array, and keeps the first value of the asked field per sku, walking the tables from
 * V1 to V8. skuCoinJson caches the "gift" result the first time it is read. skuIds and
 * lifetimeSkus are plain mutable strings on the shared object, and nothing here reads them back.
 */
package app.config

/**
 * As a Kotlin object this is one process-wide instance, so a write to skuIds or lifetimeSkus is
 * seen by every caller; no locking is shown around those writes, while the default lazy mode for
 * skuCoinJson is synchronized, so its map is built once even under concurrent first reads.
 */
object SkuConfig {
    /**
     * A comma-separated list with no spaces; both ids are the "LifeTime" subscription entries of
     * the tables, 6014535 in V2 and 6015804 in V6. Any caller can overwrite the whole string.
     */
    var skuIds = "6015804,6014535"

    /**
     * One field of each coin pack by sku_id over every table below, as a JSON object: "gift" (the
     * bonus coins) gives {"6013115":200, ...}; a sku in several tables keeps the first value found.
     */
    fun lifetimeValues(key: String): org.json.JSONObject {
        // A fresh object is built on every call and nothing is cached here, so each call parses
        // all eight tables again; only skuCoinJson keeps a result.
        val values = org.json.JSONObject()
        // The tables are declared below this function but are already assigned by the time it runs
        // after the object is set up; skuCoinJson is lazy for this reason, since an eager
        // initializer would run before skuListV1..V8 are set. The list order fixes precedence: for
        // "gift", 6011984 has no gift in V1, so it is skipped there and V2 supplies 50.
        for (table in listOf(skuListV1, skuListV2, skuListV3, skuListV4, skuListV5, skuListV6, skuListV7, skuListV8)) {
            // JSONObject(table) throws on malformed text and getJSONObject throws if
            // "all_sku_list" is absent, while optJSONArray yields null for a missing or non-array
            // "lifetimes" and the table is skipped; the "subscriptions" arrays are never read.
            val lifetimes = org.json.JSONObject(table).getJSONObject("all_sku_list").optJSONArray("lifetimes") ?: continue
            // Walks by index; getJSONObject(i) throws if an entry is not a JSON object.
            for (i in 0 until lifetimes.length()) {
                val sku = lifetimes.getJSONObject(i)
                // optString turns the value into its string form, so the numeric-looking ids in
                // the tables become the keys of the result exactly as written.
                val id = sku.optString("sku_id")
                // An entry counts only if it has the field and its id is not already in the
                // result, so the earliest table wins. Values are parsed as integers, and anything
                // that does not parse becomes 0: "200" gives 200, while "isHot": true gives "true"
                // and so 0, and "item_id": 3 gives "3" and so 3.
                if (sku.has(key) && !values.has(id)) values.put(id, sku.optString(key).toIntOrNull() ?: 0)
            }
        }
        // For "gift" this yields ten entries: 6011984:50, 6013115:200, 6013113:500, 6013114:1500
        // and 6014288:3000 from V1 and V2, plus 6013188:50, 6014193:200, 6014191:500, 6014192:1500
        // and 6015426:3000 from V5. For "off", 6011984 and 6013188 are absent because none of
        // their entries carries that field.
        return values
    }

    /** The coin packs' bonus coins by sku_id, as PriceUtil.getExtraCoin reads them. */
    val skuCoinJson: String by lazy { lifetimeValues("gift").toString() }

    /** The skus sold as lifetime plans (remote config "lifetime_skus"). */
    var lifetimeSkus = ""
        /**
         * The private setter leaves setLifetimeSkus as the only way for outside code to change
         * this value.
         */
        private set

    /**
     * Stores the string as given, with no parsing or check; until this is called the value stays
     * empty.
     */
    fun setLifetimeSkus(value: String) {
        lifetimeSkus = value
    }

    /**
     * Each table has "subscriptions" and "lifetimes" arrays of string-valued fields; ${'$'} puts a
     * literal dollar sign into the raw string, since a bare $ would start a template. This table
     * is first in the search, so its lifetimes set the name, coins, price, off and isHot of
     * 6013115, 6013113, 6013114 and 6014288, but its 6011984 entry has no gift.
     */
    val skuListV1 = """
        {
            "all_sku_list": {
                "subscriptions": [
                    {
                        "name":"1-Year",
                        "sku_id": "6011152",
                        "license_id": "2",
                        "actual_price": "${'$'}69.99",
                        "old_price": "${'$'}69.99",
                        "coins": "500",
                        "extra_coins": "900"
                    },
                    {
                        "name":"1-Month",
                        "sku_id": "6011982",
                        "license_id": "1",
                        "actual_price": "${'$'}14.99",
                        "old_price": "${'$'}14.99",
                        "coins": "500"
                    }
                ],
                "lifetimes": [
                    {
                        "name":"DreamVid 300coins",
                        "sku_id": "6011984",
                        "license_id": "3",
                        "actual_price": "${'$'}7.99",
                        "coins": "300"
                    },
                    {
                        "name":"DreamVid 900coins",
                        "sku_id": "6013115",
                        "license_id": "3",
                        "actual_price": "${'$'}19.99",
                        "coins": "900",
                        "gift": "200",
                        "off": "15"
                    },
                    {
                        "name":"DreamVid 2000coins",
                        "sku_id": "6013113",
                        "license_id": "3",
                        "actual_price": "${'$'}39.99",
                        "coins": "2000",
                        "gift": "500",
                        "off": "25"
                    },
                    {
                        "name":"DreamVid 6000coins",
                        "sku_id": "6013114",
                        "license_id": "3",
                        "actual_price": "${'$'}99.99",
                        "coins": "6000",
                        "gift": "1500",
                        "off": "35",
                        "isHot": true
                    },
                    {
                        "name":"DreamVid 10000coins",
                        "sku_id": "6014288",
                        "license_id": "3",
                        "actual_price": "${'$'}149.99",
                        "coins": "10000",
                        "gift": "3000",
                        "off": "45"
                    }
                ]
            }
        }""".trimIndent()

    /**
     * Its LifeTime subscription is 6014535, one of the ids in skuIds. Its lifetimes repeat V1's
     * ids, so for them it can only add fields V1 lacks: the gift of 50 for 6011984 and the "desc"
     * field of each pack.
     */
    val skuListV2 = """
{
    "all_sku_list": {
        "subscriptions": [
            {
                "name":"LifeTime",
                "sku_id": "6014535",
                "license_id": "3",
                "actual_price": "${'$'}69.99",
                "old_price": "${'$'}69.99",
                "coins": "800",
                "desc": "",
                "isHot": true
            },
            {
                "name":"1-Year",
                "sku_id": "6012525",
                "license_id": "2",
                "actual_price": "${'$'}59.99",
                "old_price": "${'$'}59.99",
                "coins": "500",
                "desc": ""
            },
            {
                "name":"1-Month",
                "sku_id": "6011151",
                "license_id": "1",
                "actual_price": "${'$'}14.99",
                "old_price": "${'$'}14.99",
                "coins": "400",
                "desc": ""
            }
        ],
        "lifetimes": [
            {
                "name":"DreamVid 300coins",
                "sku_id": "6011984",
                "license_id": "3",
                "actual_price": "${'$'}7.99",
                "coins": "300",
                "gift": "50",
                "desc": ""
            },
            {
                "name":"DreamVid 900coins",
                "sku_id": "6013115",
                "license_id": "3",
                "actual_price": "${'$'}19.99",
                "coins": "900",
                "gift": "200",
                "off": "15",
                "desc": ""
            },
            {
                "name":"DreamVid 2000coins",
                "sku_id": "6013113",
                "license_id": "3",
                "actual_price": "${'$'}39.99",
                "coins": "2000",
                "gift": "500",
                "off": "25",
                "desc": ""
            },
            {
                "name":"DreamVid 6000coins",
                "sku_id": "6013114",
                "license_id": "3",
                "actual_price": "${'$'}99.99",
                "coins": "6000",
                "gift": "1500",
                "off": "35",
                "desc": "",
                "isHot": true
            },
            {
                "name":"DreamVid 10000coins",
                "sku_id": "6014288",
                "license_id": "3",
                "actual_price": "${'$'}149.99",
                "coins": "10000",
                "gift": "3000",
                "off": "45",
                "desc": ""
            }
        ]
    }
}""".trimIndent()
    /**
     * Its lifetimes repeat V1's ids, and every field they carry is already taken from V1 or V2, so
     * with these contents it adds nothing to lifetimeValues. It differs in its subscriptions, a
     * 1-Week plan 6013167 next to the 1-Year 6011152 that V1 also lists.
     */
    val skuListV3 = """
{
    "all_sku_list": {
        "subscriptions": [
            {
                "name":"1-Year",
                "sku_id": "6011152",
                "license_id": "2",
                "actual_price": "${'$'}69.99",
                "old_price": "${'$'}69.99",
                "coins": "500",
                "extra_coins": "900"
            },
            {
                "name":"1-Week",
                "sku_id": "6013167",
                "license_id": "6",
                "actual_price": "${'$'}3.99",
                "old_price": "${'$'}3.99",
                "coins": "100"
            }
        ],
        "lifetimes": [
            {
                "name":"DreamVid 300coins",
                "sku_id": "6011984",
                "license_id": "3",
                "actual_price": "${'$'}7.99",
                "coins": "300",
                "gift": "50"
            },
            {
                "name":"DreamVid 900coins",
                "sku_id": "6013115",
                "license_id": "3",
                "actual_price": "${'$'}19.99",
                "coins": "900",
                "gift": "200",
                "off": "15"
            },
            {
                "name":"DreamVid 2000coins",
                "sku_id": "6013113",
                "license_id": "3",
                "actual_price": "${'$'}39.99",
                "coins": "2000",
                "gift": "500",
                "off": "25"
            },
            {
                "name":"DreamVid 6000coins",
                "sku_id": "6013114",
                "license_id": "3",
                "actual_price": "${'$'}99.99",
                "coins": "6000",
                "gift": "1500",
                "off": "35",
                "desc": "",
                "isHot": true
            },
            {
                "name":"DreamVid 10000coins",
                "sku_id": "6014288",
                "license_id": "3",
                "actual_price": "${'$'}149.99",
                "coins": "10000",
                "gift": "3000",
                "off": "45"
            }
        ]
    }
}""".trimIndent()
    /**
     * Matches V3 except that its 1-Week plan is 6012802 and its 6013114 pack has no "desc"; its
     * lifetimes likewise add nothing under the first-found rule.
     */
    val skuListV4 = """
{
    "all_sku_list": {
        "subscriptions": [
            {
                "name":"1-Year",
                "sku_id": "6011152",
                "license_id": "2",
                "actual_price": "${'$'}69.99",
                "old_price": "${'$'}69.99",
                "coins": "500",
                "extra_coins": "900"
            },
            {
                "name":"1-Week",
                "sku_id": "6012802",
                "license_id": "6",
                "actual_price": "${'$'}3.99",
                "old_price": "${'$'}3.99",
                "coins": "100"
            }
        ],
        "lifetimes": [
            {
                "name":"DreamVid 300coins",
                "sku_id": "6011984",
                "license_id": "3",
                "actual_price": "${'$'}7.99",
                "coins": "300",
                "gift": "50"
            },
            {
                "name":"DreamVid 900coins",
                "sku_id": "6013115",
                "license_id": "3",
                "actual_price": "${'$'}19.99",
                "coins": "900",
                "gift": "200",
                "off": "15"
            },
            {
                "name":"DreamVid 2000coins",
                "sku_id": "6013113",
                "license_id": "3",
                "actual_price": "${'$'}39.99",
                "coins": "2000",
                "gift": "500",
                "off": "25"
            },
            {
                "name":"DreamVid 6000coins",
                "sku_id": "6013114",
                "license_id": "3",
                "actual_price": "${'$'}99.99",
                "coins": "6000",
                "gift": "1500",
                "off": "35",
                "isHot": true
            },
            {
                "name":"DreamVid 10000coins",
                "sku_id": "6014288",
                "license_id": "3",
                "actual_price": "${'$'}149.99",
                "coins": "10000",
                "gift": "3000",
                "off": "45"
            }
        ]
    }
}""".trimIndent()
    /**
     * Private, unlike V1 to V4, so only code in this object reads it. It is the first table whose
     * lifetimes use the ids 6013188, 6014193, 6014191, 6014192 and 6015426, so every value for
     * those packs comes from here. It also adds "item_id" (0 to 4) and "isSelect" on 6014192.
     */
    private val skuListV5 = """
{
    "all_sku_list": {
        "subscriptions": [
            {
                "name":"1-Year",
                "sku_id": "6013187",
                "license_id": "2",
                "actual_price": "${'$'}69.99",
                "old_price": "${'$'}69.99",
                "coins": "500",
                "extra_coins": "900"
            },
            {
                "name":"1-Month",
                "sku_id": "6013186",
                "license_id": "1",
                "actual_price": "${'$'}14.99",
                "old_price": "${'$'}14.99",
                "coins": "500"
            }
        ],
        "lifetimes": [
    {
        "item_id": 0,
        "name":"DreamVid 300coins",
        "sku_id": "6013188",
        "license_id": "3",
        "actual_price": "${'$'}7.99",
        "coins": "300",
        "gift": "50",
        "desc": ""
    },
    {
        "item_id": 1,
        "name":"DreamVid 900coins",
        "sku_id": "6014193",
        "license_id": "3",
        "actual_price": "${'$'}19.99",
        "coins": "900",
        "gift": "200",
        "off": "15",
        "desc": ""
    },
    {
        "item_id": 2,
        "name":"DreamVid 2000coins",
        "sku_id": "6014191",
        "license_id": "3",
        "actual_price": "${'$'}39.99",
        "coins": "2000",
        "gift": "500",
        "off": "25",
        "desc": ""
    },
    {
        "item_id": 3,
        "name":"DreamVid 6000coins",
        "sku_id": "6014192",
        "license_id": "3",
        "actual_price": "${'$'}99.99",
        "coins": "6000",
        "gift": "1500",
        "off": "35",
        "desc": "",
        "isSelect": true,
        "isHot": true
    },
    {
        "item_id": 4,
        "name":"DreamVid 10000coins",
        "sku_id": "6015426",
        "license_id": "3",
        "actual_price": "${'$'}149.99",
        "coins": "10000",
        "gift": "3000",
        "off": "45",
        "desc": ""
    }
]
    }
}""".trimIndent()
    /**
     * Its LifeTime subscription is 6015804, the other id in skuIds. Its lifetimes are the same as
     * V5's, so they add nothing to lifetimeValues. Its 1-Year id 6013187 matches V5's at a
     * different price, which does not matter here because subscriptions are never read.
     */
    private val skuListV6 = """
{
    "all_sku_list": {
        "subscriptions": [
            {
                "name":"LifeTime",
                "sku_id": "6015804",
                "license_id": "3",
                "actual_price": "${'$'}69.99",
                "old_price": "${'$'}69.99",
                "coins": "800",
                "isHot": true
            },
            {
                "name":"1-Year",
                "sku_id": "6013187",
                "license_id": "2",
                "actual_price": "${'$'}59.99",
                "old_price": "${'$'}59.99",
                "coins": "500"
            },
            {
                "name":"1-Month",
                "sku_id": "6012352",
                "license_id": "1",
                "actual_price": "${'$'}14.99",
                "old_price": "${'$'}14.99",
                "coins": "400"
            }
        ],
        "lifetimes": [
    {
        "item_id": 0,
        "name":"DreamVid 300coins",
        "sku_id": "6013188",
        "license_id": "3",
        "actual_price": "${'$'}7.99",
        "coins": "300",
        "gift": "50",
        "desc": ""
    },
    {
        "item_id": 1,
        "name":"DreamVid 900coins",
        "sku_id": "6014193",
        "license_id": "3",
        "actual_price": "${'$'}19.99",
        "coins": "900",
        "gift": "200",
        "off": "15",
        "desc": ""
    },
    {
        "item_id": 2,
        "name":"DreamVid 2000coins",
        "sku_id": "6014191",
        "license_id": "3",
        "actual_price": "${'$'}39.99",
        "coins": "2000",
        "gift": "500",
        "off": "25",
        "desc": ""
    },
    {
        "item_id": 3,
        "name":"DreamVid 6000coins",
        "sku_id": "6014192",
        "license_id": "3",
        "actual_price": "${'$'}99.99",
        "coins": "6000",
        "gift": "1500",
        "off": "35",
        "desc": "",
        "isSelect": true,
        "isHot": true
    },
    {
        "item_id": 4,
        "name":"DreamVid 10000coins",
        "sku_id": "6015426",
        "license_id": "3",
        "actual_price": "${'$'}149.99",
        "coins": "10000",
        "gift": "3000",
        "off": "45",
        "desc": ""
    }
]
    }
}""".trimIndent()
    /**
     * Same lifetimes as V5, so no new values; it differs only in its subscriptions, 1-Year 6012353
     * and 1-Week 6013185.
     */
    private val skuListV7 = """
{
    "all_sku_list": {
        "subscriptions": [
            {
                "name":"1-Year",
                "sku_id": "6012353",
                "license_id": "2",
                "actual_price": "${'$'}69.99",
                "old_price": "${'$'}69.99",
                "coins": "500",
                "extra_coins": "900"
            },
            {
                "name":"1-Week",
                "sku_id": "6013185",
                "license_id": "6",
                "actual_price": "${'$'}14.99",
                "old_price": "${'$'}14.99",
                "coins": "100"
            }
        ],
        "lifetimes": [
    {
        "item_id": 0,
        "name":"DreamVid 300coins",
        "sku_id": "6013188",
        "license_id": "3",
        "actual_price": "${'$'}7.99",
        "coins": "300",
        "gift": "50",
        "desc": ""
    },
    {
        "item_id": 1,
        "name":"DreamVid 900coins",
        "sku_id": "6014193",
        "license_id": "3",
        "actual_price": "${'$'}19.99",
        "coins": "900",
        "gift": "200",
        "off": "15",
        "desc": ""
    },
    {
        "item_id": 2,
        "name":"DreamVid 2000coins",
        "sku_id": "6014191",
        "license_id": "3",
        "actual_price": "${'$'}39.99",
        "coins": "2000",
        "gift": "500",
        "off": "25",
        "desc": ""
    },
    {
        "item_id": 3,
        "name":"DreamVid 6000coins",
        "sku_id": "6014192",
        "license_id": "3",
        "actual_price": "${'$'}99.99",
        "coins": "6000",
        "gift": "1500",
        "off": "35",
        "desc": "",
        "isSelect": true,
        "isHot": true
    },
    {
        "item_id": 4,
        "name":"DreamVid 10000coins",
        "sku_id": "6015426",
        "license_id": "3",
        "actual_price": "${'$'}149.99",
        "coins": "10000",
        "gift": "3000",
        "off": "45",
        "desc": ""
    }
]
    }
}""".trimIndent()
    /**
     * Last in the search order, so it could only supply a field for an id no earlier table has,
     * and with these contents there is none. Its subscriptions are 1-Year 6012353, shared with V7,
     * and 1-Week 6013786.
     */
    private val skuListV8 = """
{
    "all_sku_list": {
        "subscriptions": [
            {
                "name":"1-Year",
                "sku_id": "6012353",
                "license_id": "2",
                "actual_price": "${'$'}69.99",
                "old_price": "${'$'}69.99",
                "coins": "500",
                "extra_coins": "900"
            },
            {
                "name":"1-Week",
                "sku_id": "6013786",
                "license_id": "6",
                "actual_price": "${'$'}3.99",
                "old_price": "${'$'}3.99",
                "coins": "100"
            }
        ],
        "lifetimes": [
    {
        "item_id": 0,
        "name":"DreamVid 300coins",
        "sku_id": "6013188",
        "license_id": "3",
        "actual_price": "${'$'}7.99",
        "coins": "300",
        "gift": "50",
        "desc": ""
    },
    {
        "item_id": 1,
        "name":"DreamVid 900coins",
        "sku_id": "6014193",
        "license_id": "3",
        "actual_price": "${'$'}19.99",
        "coins": "900",
        "gift": "200",
        "off": "15",
        "desc": ""
    },
    {
        "item_id": 2,
        "name":"DreamVid 2000coins",
        "sku_id": "6014191",
        "license_id": "3",
        "actual_price": "${'$'}39.99",
        "coins": "2000",
        "gift": "500",
        "off": "25",
        "desc": ""
    },
    {
        "item_id": 3,
        "name":"DreamVid 6000coins",
        "sku_id": "6014192",
        "license_id": "3",
        "actual_price": "${'$'}99.99",
        "coins": "6000",
        "gift": "1500",
        "off": "35",
        "desc": "",
        "isSelect": true,
        "isHot": true
    },
    {
        "item_id": 4,
        "name":"DreamVid 10000coins",
        "sku_id": "6015426",
        "license_id": "3",
        "actual_price": "${'$'}149.99",
        "coins": "10000",
        "gift": "3000",
        "off": "45",
        "desc": ""
    }
]
    }
}""".trimIndent()
}
