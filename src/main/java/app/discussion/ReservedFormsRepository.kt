/*
 * Creates, edits and soft-deletes a signed-in user's reserved text forms. Each form lives under
 * reserved_forms/{userId}/forms. Each method checks for a user id first, builds one Request,
 * writes it through postToCache with true, and returns only the success or failure of the first
 * result.
 */
package app.discussion

import app.auth.CloudDataSource
import app.auth.SignInManager
import app.injection.FailureResult
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.query.Request
import com.google.firebase.firestore.FieldValue

class ReservedFormsRepository(
    val network: CloudDataSource,
    private val auth: SignInManager
) {
   suspend fun deleteForm(
       formId: String
   ): Result<Unit> {
       // A missing uid becomes an empty string, so a null user and a blank uid both fail the check
       // below before any request is built.
       val userId = SignInManager.currentUserUid() ?: ""
       if (userId.isBlank()){
           return Result(FailureResult(ErrorModel(-1, "you need to re login again. Fx000001D", null)))
       }
       // Deleting only sets the deleted flag, so the form document stays in place.
       val req = Request(
           url = "reserved_forms/$userId/forms/$formId",
           header = ConstantKind.second,
           body =  mapOf<String, Any?>(
               "deleted" to true
           ),
           entity = DefaultOperation.kindG
       )

       // ignoreValue drops any returned payload, so callers only learn whether the write
       // succeeded.
       return network.postToCache(true, arrayOf(req)).first().ignoreValue()
   }

    suspend fun updateFormText(
        formId: String,
        text: String
    ): Result<Unit> {
        val userId = SignInManager.currentUserUid() ?: ""
        if (userId.isBlank()){
            return Result(FailureResult(ErrorModel(-1, "you need to re login again. Fx000001E", null)))
        }
        // Only the text field is sent, so the deleted flag and created_at are left unchanged.
        val req = Request(
            url = "reserved_forms/$userId/forms/$formId",
            header = ConstantKind.second,
            body =  mapOf<String, Any?>(
                "text" to text
            ),
            entity = DefaultOperation.kindG
        )

        return network.postToCache(true, arrayOf(req)).first().ignoreValue()
    }

    suspend fun createForm(
        text: String
    ): Result<Unit> {
        val userId = SignInManager.currentUserUid() ?: ""
        if (userId.isBlank()){
            return Result(FailureResult(ErrorModel(-1, "you need to re login again. Fx000001S", null)))
        }
        // The request targets the forms collection rather than a document path, and new forms
        // start with deleted set to false and a server-set creation time.
        val req = Request(
            url = "reserved_forms/$userId/forms",
            header = ConstantKind.first,
            body =  mapOf<String, Any?>(
                "text" to text,
                "deleted" to false,
                "created_at" to FieldValue.serverTimestamp(),
            ),
            entity = DefaultOperation.kindB
        )

        return network.postToCache(true, arrayOf(req)).first().ignoreValue()
    }
}
