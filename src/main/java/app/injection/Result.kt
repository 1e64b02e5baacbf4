package app.injection

import app.query.ErrorModel
import java.io.Serializable

class Result(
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
    fun getOrNull(): Any? {
        return if (isSuccess()) {
            value
        } else {
            null
        }
    }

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

    fun onSuccess(function: (value: Any?) -> Unit) {
        if (isSuccess()) {
            function.invoke(value)
        }
    }

    /**
     * Replaces a success value with [Unit]; any other state becomes a failure carrying this
     * [error], or a default one when there is none.
     */
    fun ignoreValue(): Result {
        return when {
            this.isSuccess() -> Result(Unit)
            else -> Result(FailureResult(error = this.error ?: ErrorModel(-1, "", null)))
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
