package api

/** The product list call (getSkuList) of the other version's buy screen, which ApiService holds. */
typealias SkuApi = app.api.ApiService
