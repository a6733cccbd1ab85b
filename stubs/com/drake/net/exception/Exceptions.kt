// Stand-in for drake Net's exceptions (com.drake.net.exception): request failures and failed conversions.
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class NetException(val request: Request, message: String? = null, cause: Throwable? = null) :
    IOException(message, cause)

open class HttpResponseException(val response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response.request, message, cause)

class ConvertException(response: Response, message: String? = null, cause: Throwable? = null, var tag: Any? = null) :
    HttpResponseException(response, message, cause)

class RequestParamsException(response: Response, code: String? = null, var tag: Any? = null) :
    HttpResponseException(response, code)

class ServerResponseException(response: Response, code: String? = null, var tag: Any? = null) :
    HttpResponseException(response, code)

class ResponseException(response: Response, message: String? = null, cause: Throwable? = null, var tag: Any? = null) :
    HttpResponseException(response, message, cause)
