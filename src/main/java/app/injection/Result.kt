package app.injection

import app.query.ErrorModel
import java.io.Serializable

class Result<out T>(
    val value: Any?,
) : Serializable {
    /**
     * -1 whenever there is no failure.
     */
    val errorCode: Int
        get() = error?.code ?: -1

    val errorMessage: String?
        get() = error?.message

    val error: ErrorModel?
        get() = if (value is FailureResult) value.error else null

    /**
     * Also returns null for a success whose value is null.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? {
        return if (isSuccess()) {
            value as T?
        } else {
            null
        }
    }

    /** The success value, for the callers that read it as data. */
    val data: T?
        get() = getOrNull()

    /** The same as isSuccess(), for the callers that read it as a property. */
    val isSuccess: Boolean
        @JvmName("getSuccess") get() = isSuccess()

    /** The value as stored: the success value, or the failure or in-progress holder. */
    val rawValue: Any?
        get() = value

    /** The error, for the callers that call it as a method. */
    @JvmName("errorOf")
    fun getError(): ErrorModel? = error

    @JvmName("errorMessageOf")
    fun getErrorMessage(): String? = errorMessage

    fun isSuccess(): Boolean {
       // Only failure and in-progress count as non-success. Any other value, including null, is
       // success.
       return !(value is FailureResult || value is InProgressResult)
    }

    /**
     * An in-progress result triggers neither this nor onSuccess.
     */
    fun onFailure(function: (error: ErrorModel) -> Unit) {
        if (value is FailureResult) {
           function.invoke(value.error)
        }
    }

    fun onSuccess(function: (value: T) -> Unit) {
        if (isSuccess()) {
            @Suppress("UNCHECKED_CAST")
           function.invoke(value as T)
        }
    }

    /**
     * Replaces a success value with [Unit]; any other state becomes a failure carrying this
     * [error], or a default one when there is none.
     */
    fun ignoreValue(): Result<Unit> {
        return when {
            this.isSuccess() -> Result(Unit)
            else -> Result(FailureResult(this.error ?: ErrorModel(-1, "", null)))
        }
    }

    override fun toString(): String {
        return when (value) {
            is InProgressResult -> value.toString()
            is FailureResult -> value.toString()
            else -> "Success($value)"
        }
    }
}
