package api

/** The account calls (sendCode, deleteAccount) of the other version's screens, which ApiService holds. */
typealias AccountApi = app.api.ApiService
