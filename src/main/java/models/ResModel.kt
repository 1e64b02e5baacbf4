package models

/** A response that carries a message: AppUtils.mapResultToState shows it on success. */
open class ResModel<T>(@JvmField val message: String? = null)
