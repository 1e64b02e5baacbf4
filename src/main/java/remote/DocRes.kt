package remote

/** A document response: AppUtils.mapResultToState shows no message for it. */
open class DocRes
