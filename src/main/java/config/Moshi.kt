package config

import app.net.ObjectOnlyJsonAdapter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance of Api's main client. Fields marked IgnoreStringForObject (Response.data) go
 * through ObjectOnlyJsonAdapter; the envelopes find their generated adapters by name, and the
 * Java beans are read field by field.
 */
val sMoshi: Moshi = Moshi.Builder()
    .add(ObjectOnlyJsonAdapter.FACTORY)
    .build()
