package login

/**
 * What AuthVM.fetchUserDocument found for the signed-in user: whether the account document
 * exists, and whether its account_status is active (2) or deleted (9).
 */
data class AccountInfo(val exists: Boolean, val active: Boolean, val deleted: Boolean)
