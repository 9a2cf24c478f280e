/*
 * Splits a network response into success and error handlers by comparing its code with the value
 * each response type treats as success: 200 for Response and ListResponse, 1 for Resp, and 0 for
 * the ICart, 302Fun and AiSuccess variants. Every function returns its receiver, so handlers chain
 * as response.success { }.error { }, and their order does not matter because each reads only code.
 * Some success variants also pass the code to dealOutLogin, which logs out on 401, 402 or 405; the
 * error variants never do.
 */
package com.ellerix.kidsguard.net

// Server codes that end the current session
fun dealOutLogin(code: Int) {
    // Any other code, including 0 or 200, leaves the session alone.
    if (code == 401
        || code == 402
        || code == 405
    ) {
        BaseApplication.getInstance().dealLogout()
    }
}

/**
 * A 401 skips invoke but still triggers logout; a null code skips both.
 */
inline fun <T> Response<T>.success(invoke: (T?) -> Unit): Response<T> {
    if (200 == code) {
        invoke(data)
    }
    code?.let {
        dealOutLogin(it)
    }
    return this
}

inline fun <T> Resp<T>.success(invoke: (T?) -> Unit): Resp<T> {
    if (1 == code) {
        invoke(data)
    }
    code?.let {
        dealOutLogin(it)
    }
    return this
}

/**
 * Unlike Response.success, a 200 with null data does not call invoke.
 */
inline fun <T> ListResponse<T>.success(invoke: (T?) -> Unit): ListResponse<T> {
    if (200 == code) {
        data?.let {
            invoke(it)
        }
    }
    dealOutLogin(code)
    return this
}

/**
 * A null code reaches the handler as 0 and a null msg as "".
 */
inline fun <T> Response<T>.error(invoke: (code: Int, msg: String?) -> Unit): Response<T> {
    if (200 != code) {
        invoke(code ?: 0, msg ?: "")
    }
    return this
}

inline fun <T> Resp<T>.error(invoke: (code: Int, msg: String?) -> Unit): Resp<T> {
    if (1 != code) {
        invoke(code ?: 0, message ?: "")
    }
    return this
}

/**
 * Code and msg pass through unchanged, so msg may be null here.
 */
inline fun <T> ListResponse<T>.error(invoke: (code: Int, msg: String?) -> Unit): ListResponse<T> {
    if (200 != code) {
        invoke(code, msg)
    }
    return this
}

// The handlers written as classes take a non-null message: they get "" for none.
@JvmName("errorOf")
inline fun <T> Response<T>.error(invoke: (code: Int, msg: String) -> Unit): Response<T> =
    error { code: Int, msg: String? -> invoke(code, msg ?: "") }

@JvmName("errorOf")
inline fun <T> Resp<T>.error(invoke: (code: Int, msg: String) -> Unit): Resp<T> =
    error { code: Int, msg: String? -> invoke(code, msg ?: "") }

@JvmName("errorOf")
inline fun <T> ListResponse<T>.error(invoke: (code: Int, msg: String) -> Unit): ListResponse<T> =
    error { code: Int, msg: String? -> invoke(code, msg ?: "") }

/**
 * Also hands over data for error bodies; msg is not defaulted to "".
 */
inline fun <T> Response<T>.error(invoke: (code: Int, msg: String?, data: T?) -> Unit): Response<T> {
    if (200 != code) {
        invoke(code ?: 0, msg, data)
    }
    return this
}

/**
 * Succeeds on 0 and never checks for logout.
 */
inline fun <T> Response<T>.success302Fun(invoke: (T?) -> Unit): Response<T> {
    if (0 == code) {
        invoke(data)
    }
    return this
}


/**
 * Same test as success but without the logout check.
 */
inline fun <T> Response<T>.successFun(invoke: (T?) -> Unit): Response<T> {
    if (200 == code) {
        invoke(data)
    }
    return this
}


inline fun <T> ListResponse<T>.successFun(invoke: (T?) -> Unit): ListResponse<T> {
    if (200 == code) {
        invoke(data)
    }
    return this
}

/**
 * The suspend handler lets callers run suspending work on success from inside a coroutine.
 */
suspend inline fun <T> Response<T>.successFun2(invoke: suspend (T?) -> Unit): Response<T> {
    if (200 == code) {
        invoke(data)
    }
    return this
}

/**
 * A null code becomes 0, which counts as success for the error test but is not a logout code.
 */
inline fun <T> Response<T>.successICart(invoke: (T?) -> Unit): Response<T> {
    if (0 == code) {
        invoke(data)
    }
    dealOutLogin(code ?: 0)
    return this
}

inline fun <T> Response<T>.errorICart(invoke: (code: Int, msg: String?) -> Unit): Response<T> {
    if (0 != code) {
        invoke(code ?: 0, msg ?: "")
    }
    return this
}

/**
 * Same check as successFun; the null data still reaches invoke.
 */
inline fun <T> Response<T>.successUnCheckNull(invoke: (T?) -> Unit): Response<T> {
    if (200 == code) {
        invoke(data)
    }
    return this
}

/**
 * Suspending form of successICart, with the same logout check.
 */
suspend inline fun <T> Response<T>.successICart2(invoke: suspend (T?) -> Unit): Response<T> {
    if (0 == code) {
        invoke(data)
    }
    dealOutLogin(code ?: 0)
    return this
}

suspend inline fun <T> Response<T>.errorICart2(invoke: suspend (code: Int, msg: String?) -> Unit): Response<T> {
    if (0 != code) {
        invoke(code ?: 0, msg ?: "")
    }
    return this
}

suspend inline fun <T> Response<T>.error2(invoke: suspend (code: Int, msg: String?) -> Unit): Response<T> {
    if (200 != code) {
        invoke(code ?: 0, msg ?: "")
    }
    return this
}

/**
 * Succeeds on 0 with no logout check.
 */
inline fun <T> Response<T>.AiSuccess(invoke: (T?) -> Unit): Response<T> {
    if (0 == code) {
        invoke(data)
    }
    return this
}

// The same checks in the call form that several callers write, the response first; their handlers
// written as classes take a non-null message, so they get "" for none.
@JvmName("successFirst")
inline fun <T> success(response: Response<T>, invoke: (T?) -> Unit) = response.success(invoke)

@JvmName("successFunFirst")
inline fun <T> successFun(response: Response<T>, invoke: (T?) -> Unit) = response.successFun(invoke)

@JvmName("successFun2First")
suspend inline fun <T> successFun2(response: Response<T>, invoke: suspend (T?) -> Unit) = response.successFun2(invoke)

@JvmName("errorFirst")
inline fun <T> error(response: Response<T>, invoke: (code: Int, msg: String) -> Unit) =
    response.error { code: Int, msg: String? -> invoke(code, msg ?: "") }

@JvmName("error2First")
suspend inline fun <T> error2(response: Response<T>, invoke: suspend (code: Int, msg: String) -> Unit) =
    response.error2 { code: Int, msg: String? -> invoke(code, msg ?: "") }
