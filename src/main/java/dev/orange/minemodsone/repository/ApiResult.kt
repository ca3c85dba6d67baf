/*
 * Lets one LiveData carry successes and failures alike.
 */
package dev.orange.minemodsone.repository

/**
 * The outcome of a request: data on SUCCESS, a message on ERROR.
 */
class ApiResult<T>(val status: ResourceStatus, val data: T?, val message: String?) {

    enum class ResourceStatus { SUCCESS, ERROR }
}
