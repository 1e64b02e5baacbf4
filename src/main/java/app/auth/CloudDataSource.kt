/*
 * Wraps Firestore and Cloud Storage for the app. Reads come in as a path, a kind and filters;
 * writes, uploads and downloads come in as Request objects; results come back wrapped in the app's
 * Result type. getDocuments and getCollection check connectivity, pick a read source and route
 * each read to a document get, a collection query or a collection-group query, while
 * watchCollection streams live changes. postBatch commits writes as one atomic batch, postToCache
 * runs them one at a time, and uploadFiles and downloadFiles move files in sequence. Requests
 * flagged offline use the lazily obtained Firestore handle and the rest use the firestore field.
 */
package app.auth

import android.support.v4.media.session.a_2
import app.ui.base.AppContext
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import app.read.options.ViewUtils
import options.logViewUtils
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.DocResult
import app.query.ErrorModel
import app.query.QueryFilter
import app.query.Request
import app.query.TextFilters as SourceOption
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SetOptions
import app.injection.FailureResult
import app.injection.Result
import util.await
import util.isOnline

/**
 * Apart from the Firebase handles the class keeps no state; calls affect each other only through
 * the fields they write back onto Request objects, such as remotePath and remoteName.
 */
class CloudDataSource {

    /**
     * Both handles are fetched once, when the object is constructed, and every request without the
     * offline flag goes through them.
     */
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    val storage: FirebaseStorage = FirebaseStorage.getInstance()

    // second instance, used by requests flagged as offline
    val getLazyFirestore = lazy { FirebaseFirestore.getInstance() }
    /**
     * getInstance runs only on the first call; every later call returns that same value. Any code
     * path that sees request.offline == true resolves its Firestore handle through here.
     */
    fun getFirestoreInstance(): FirebaseFirestore {
        return getLazyFirestore.value
    }

    /**
     * The flow emits exactly one Result from a single getDocuments read each time it is collected.
     * It does not listen for changes, so a caller that wants fresh data collects again.
     */
    fun watchDocument(
        path: String,
        option: ViewUtils?,
        sourceOption: a_2,
        vararg queryFilters: QueryFilter
    ): Flow<Result<DocResult>> {
        // The conflated buffer runs the read in a coroutine separate from the collector and keeps
        // only the newest value if the collector is slow.
        return flow {
            emit(getDocuments(path, option, sourceOption, arrayOf(*queryFilters)))
        }.buffer(Channel.CONFLATED)
    }

    fun watchCollection(
        path: String,
        source: a_2,
        vararg queryFilters: QueryFilter
    ): Flow<Result<List<DocumentChange>>> {
        // Listens to the filtered collection: each snapshot sends its document changes (all
        // ADDED at first, then ADDED, MODIFIED and REMOVED), until the collector cancels.
        return callbackFlow {
            // The fold applies the filters in array order, and each filter wraps the query built
            // so far. With no filters the plain collection reference is listened to.
            val query = queryFilters.fold(firestore.collection(path) as Query) { q, filter -> filter.apply(q) }
            // With MetadataChanges.INCLUDE, snapshots also arrive when only metadata changes, such
            // as a local write being confirmed. An error becomes a failure with code -1 and the
            // error text, or an empty text if the error has none.
            val listener = query.addSnapshotListener(MetadataChanges.INCLUDE) { snapshot, error ->
                if (error != null) trySend(Result(FailureResult(ErrorModel(-1, error.message ?: "", null))))
                else if (snapshot != null) trySend(Result(snapshot.documentChanges))
            }
            // awaitClose keeps the producer suspended while the flow is collected. The listener is
            // removed only when the collector cancels or the channel closes.
            awaitClose { listener.remove() }
        }
    }

    /**
     * get data from firestore
     * @property path is firestore path, can be document, or collection
     * @property queryFilters query filter, optional, filters without field name are skipped
     * @property option define path type: document, collection or collection group
     * @see postBatch post action for insert, update, delete operator
     */
    suspend fun getDocuments(
        path: String,
        option: ViewUtils?,
        sourceOption: a_2?,
        queryFilters: Array<QueryFilter>
    ): Result<DocResult> {
        // getDocuments drops filters with no field name before use. getCollection applies its
        // filters unchanged.
        val filters = queryFilters.filter { it.fieldName != null }.toTypedArray()
        "get:$path".logRequestOnly()
        "filters::${filters.joinToString(transform = { it.toString() })}".logRequestOnly()
        // The connectivity check comes before any Firestore call, so offline callers get error
        // code 7; reads from the local cache go on offline.
        if (sourceOption != SourceOption.cache && sourceOption != SourceOption.localOnly && !AppContext.application!!.isOnline()) {
            // Only the cache and localOnly options skip this check. A null sourceOption is treated
            // as online-only, so it fails here when the device is offline.
            return Result(FailureResult(ErrorModel(7, "check your connection", null)))
        }
        // With a null option, the read falls back to Source.DEFAULT.
        val source = sourceOption?.toFirestoreSource() ?: Source.DEFAULT
        // Every branch here reads through the main firestore field, because offline is passed as
        // false and getDocumentSnapshot takes no flag. For example, ConstantKind.first with path
        // "users" runs a query on the users collection.
        val result: Result<DocResult> = when {
            option == ConstantKind.second -> getDocumentSnapshot(path, source)
            option == ConstantKind.first -> queryCollection(path, source, false, filters)
            // An unsupported kind returns early, so the "get done" line and the response log are
            // skipped for it.
            option == ConstantKind.third -> queryCollectionGroup(path, source, false, filters)
            else -> return Result(
                FailureResult(
                    ErrorModel(
                        -1,
                        "Error: --------- get not support $option",
                        null
                    )
                )
            )
        }
        "get done:$path".logRequestOnly()
        // logResponse prints the outcome, any error text and any returned documents before the
        // same result is handed back.
        result.logResponse()
        return result
    }

    /**
     * get data from firestore
     * @property path is firestore path, can be document, or collection
     * @property queryFilters query filter, optional
     * @property option define path type: document, collection or collection group
     * @see postBatch post action for insert, update, delete operator
     */
    suspend fun getCollection(
        path: String,
        option: ConstantKind,
        offline: Boolean,
        queryFilters: Array<QueryFilter>
    ): Result<DocResult> {
        "get:$path".logRequestOnly()
        "filters::${queryFilters.joinToString(transform = { it.toString() })}".logRequestOnly()
        // This check runs whatever the offline flag says, so even reads through the offline handle
        // fail with code 7 when there is no connection.
        if (!AppContext.application!!.isOnline()) {
            return Result(FailureResult(ErrorModel(7, "check your connection", null)))
        }
        // Every read here uses Source.DEFAULT; unlike getDocuments, the caller cannot choose cache
        // or server.
        val result: Result<DocResult> = when {
            option == ConstantKind.second -> {
                val firestore = when (offline) {
                    true -> getFirestoreInstance()
                    false -> this.firestore
                }
                // A document read here honours the offline flag, whereas getDocumentSnapshot
                // always uses the main handle.
                firestore.document(path).get(Source.DEFAULT).await()
            }
            // queryCollection and queryCollectionGroup receive the offline flag and choose the
            // instance themselves.
            option == ConstantKind.first -> queryCollection(path, Source.DEFAULT, offline, queryFilters)
            option == ConstantKind.third -> queryCollectionGroup(path, Source.DEFAULT, offline, queryFilters)
            else -> return Result(FailureResult(ErrorModel(-1, "Error: --------- get not support $option", null)))
        }
        "get done:$path".logRequestOnly()
        result.logResponse()
        return result
    }


    /**
     * queryCollection runs the filtered query once against one collection. await turns the task
     * into the app's Result, so errors come back as values.
     */
    suspend fun queryCollection(
        collectionPath: String, source: Source, offline: Boolean, queryFilters: Array<QueryFilter>
    ): Result<DocResult> {
        val firestore = when (offline) {
            true -> getFirestoreInstance()
            false -> this.firestore
        }
        // Both branches give the same query when there are no filters; the empty case simply skips
        // the loop.
        if (queryFilters.isEmpty()) {
            return firestore.collection(collectionPath).get(source).await()
        } else {
            var firestoreQuery: Query = firestore.collection(collectionPath)
            queryFilters.forEach {
                // Filters are applied in array order, each on top of the query built so far.
                firestoreQuery = it.apply(firestoreQuery)
            }
            return firestoreQuery.get(source).await()
        }
    }


    /**
     * Like queryCollection, but collectionGroup matches every collection with this id at any
     * depth, so the path is a collection id, not a full path.
     */
    suspend fun queryCollectionGroup(
        collectionPath: String, source: Source, offline: Boolean, queryFilters: Array<QueryFilter>
    ): Result<DocResult> {
        val firestore = when (offline) {
            true -> getFirestoreInstance()
            false -> this.firestore
        }
        if (queryFilters.isEmpty()) {
            return firestore.collectionGroup(collectionPath).get(source).await()
        } else {
            var firestoreQuery: Query = firestore.collectionGroup(collectionPath)
            queryFilters.forEach {
                firestoreQuery = it.apply(firestoreQuery)
            }
            return firestoreQuery.get(source).await()
        }
    }

    /**
     * postToCache returns one Result per non-null request, in order: the request itself on
     * success, or a FailureResult. With failFast it stops at the first failure and returns the
     * results so far plus that error.
     */
    suspend fun postToCache(failFast: Boolean, requests: Array<Request?>): List<Result<Any?>> {
        val rs = arrayListOf<Result<Any?>>()
        // Insert, update and set requests are rebuilt through Request.withData on a LinkedHashMap
        // copy of their data plus the platform and app version keys. Other operations pass through
        // unchanged.
        val reqs = requests.map { r ->
            if (listOf<Any?>(DefaultOperation.insert, DefaultOperation.update, DefaultOperation.set).contains(r?.operation)) {
                val req = r?.let { Request.withData(it, LinkedHashMap<Any?, Any?>(
                    r.data.plus(
                        mapOf<String, Any>(
                            "platform" to "android",
                            "app_v" to "2.7.0(89)"
                        )
                    )
                )) }
                // remotePath and remoteName are copied explicitly from the original request onto
                // the rebuilt one.
                req?.remotePath = r?.remotePath
                req?.remoteName = r?.remoteName
                req
            } else {
                r
            }
        }
        // Null entries are dropped here, so the result list can be shorter than the array passed
        // in. For example, [a, null, b] gives at most two results.
        reqs.filterNotNull().forEach { request ->
            val firestore = when (request.offline) {
                true -> getFirestoreInstance()
                false -> this.firestore
            }
            // For any kind other than second, each call makes a new auto-id document reference, so
            // inserts there create a new document every time.
            val documentRef = when (request.pathType) {
                ConstantKind.second -> firestore.document(request.path)
                //collection + auto generated document
                else -> firestore.collection(request.path).document()
            }
            // update and patch both call update, and set and insert both call set. merge has no
            // branch here and falls through to the unsupported error.
            val task = when {
                request.operation == DefaultOperation.update -> {
                    documentRef.update(request.data)
                }
                request.operation == DefaultOperation.patch -> {
                    documentRef.update(request.data)
                }
                request.operation == DefaultOperation.set -> {
                    documentRef.set(request.data)
                }
                request.operation == DefaultOperation.insert -> {
                    documentRef.set(request.data)
                }
                request.operation == DefaultOperation.delete -> {
                    documentRef.delete()
                }
                else -> {
                    val error = ErrorModel(-1, "post to cache with ${request.operation} operation is not supported!!.", null)
                    // With failFast the caller gets the results so far plus this error; without,
                    // the error is recorded and the next request goes on.
                    if (failFast) return rs.plus(Result(FailureResult(error)))
                    rs.add(Result(FailureResult(error)))
                    return@forEach
                }
            }
            // The awaited task yields the app's Result; each write finishes before the next
            // request starts.
            val result = task.await()
            val isSuccess = result.isSuccess()
            if (isSuccess) {
                // On success the request is recorded, not the task's value, so callers can read
                // back its fields.
                rs.add(Result(request))
            } else {
                // A failed result whose value is not a FailureResult adds no entry at all, leaving
                // that request out of the list.
                if (result.value is FailureResult) {
                    // A failure without an ErrorModel is reported as code -1 with empty text.
                    val error = result.getError() ?: ErrorModel(-1, "", null)
                    if (failFast) return rs.plus(Result(FailureResult(error)))
                    rs.add(Result(FailureResult(error)))
                }
            }
        }
        return rs
    }

    /**
     * post data to firestore in one batch
     * @param requests array of request
     */
    suspend fun postBatch(requests: Array<Request>): Result<Any?> {
        // The connectivity check runs before any reference is built, so offline callers get code 7
        // and no request is touched.
        if (!AppContext.application!!.isOnline()) {
            return Result(FailureResult(ErrorModel(7, "check your connection", null)))
        }
        // The batch comes from the first request's instance; an empty array uses the main handle.
        // References inside the batch come from each request's own flag.
        val firestore = when (requests.firstOrNull()?.offline ?: false) {
            true -> getFirestoreInstance()
            false -> this.firestore
        }
        // runBatch collects every write and commits them together, so they all succeed or all
        // fail, and await turns the outcome into a Result.
        val result = firestore.runBatch { batch ->
            requests.forEach { request ->
                val requestFirestore = when (request.offline) {
                    // Each request resolves its own instance to build its document reference,
                    // separately from the instance that runs the batch.
                    true -> getFirestoreInstance()
                    false -> this.firestore
                }
                // getValue uses the request's dynamic path when it yields a string and otherwise
                // the static path.
                val documentRef = when (request.pathType) {
                    //document
                    ConstantKind.second -> requestFirestore.document(request.getValue())
                    //collection + auto generated document
                    else -> requestFirestore.collection(request.getValue()).document()
                }
                // The id of the written document goes back to the caller's request, so a linked
                // request's dynamic path can name it.
                request.remotePath = documentRef.id
                // Writes that create or change data get the client platform and app version added.
                val data = if (listOf<Any?>(DefaultOperation.insert, DefaultOperation.update, DefaultOperation.set).contains(request.operation))
                    // Delete, patch and merge requests keep their own data without the added keys.
                    request.data.plus(mapOf("platform" to "android", "app_v" to "2.7.0(89)")) else request.data
                // An operation with no branch below adds nothing to the batch and raises no error.
                when {
                    request.operation == DefaultOperation.update -> {
                        batch.update(documentRef, data)
                    }
                    request.operation == DefaultOperation.patch -> {
                        batch.update(documentRef, data)
                    }
                    request.operation == DefaultOperation.set -> {
                        batch.set(documentRef, data)
                    }
                    request.operation == DefaultOperation.insert -> {
                        batch.set(documentRef, data)
                    }
                    request.operation == DefaultOperation.delete -> {
                        batch.delete(documentRef)
                    }
                    request.operation == DefaultOperation.merge -> {
                        // merge writes request.data with SetOptions.merge, which keeps fields not
                        // named in the data. It leaves out the platform and version keys added
                        // above.
                        batch.set(documentRef, request.data, SetOptions.merge())
                    }
                }
            }
        }.await()
        "post done:".logRequestOnly()
        // A successful commit carries no documents, so only the status and any error text are
        // printed.
        result.logResponse()
        return result
    }


    /**
     * get document by document path
     */
    suspend fun getDocumentSnapshot(path: String, source: Source): Result<DocResult> {
        // getDocumentSnapshot always reads through the main handle, whatever flag the caller had.
        return firestore.document(path).get(source).await()
    }

    /**
     * updateDocument does no connectivity check. Firestore's update only changes an existing
     * document, so a missing document comes back as a failed Result.
     */
    suspend fun updateDocument(request: Request): Result<Any?> {
        val path: String = request.path
        "--------------------------------------update$path".logViewUtils()

        val firestore = when (request.offline) {
            true -> getFirestoreInstance()
            false -> this.firestore
        }
        // The data map is used as given; nothing is added to it here.
        val docEdit = firestore.document(path)
            .update(request.data)
            .await()
        val isSuccess = docEdit.isSuccess()
        "------docEdit: $isSuccess".logViewUtils()
        return docEdit
    }

    /**
     * delete document by path
     */
    suspend fun deleteDocument(request: Request): Result<Any?> {
        val path: String = request.path
        val firestore = when (request.offline) {
            true -> getFirestoreInstance()
            false -> this.firestore
        }
        // The safe call on the next line only guards the log; the result is returned as is.
        val result = firestore.document(path).delete().await()
        "delete result: ${result?.isSuccess()}".logViewUtils()
        return result
    }

    /**
     * uploadFiles uploads the requests one after another. For each, data["upload"] is the local
     * file name and data["mime_type"] is the content type. A failure stops the loop only when
     * stopOnError is set.
     */
    suspend fun uploadFiles(
        stopOnError: Boolean,
        requests: Array<Request>,
    ): Result<Any?> {
        // rs holds the most recent failure. For example, if upload 2 of 3 fails and upload 3
        // succeeds, the call still returns upload 2's failure.
        var rs: Result<Any?>? = null
        for (request in requests) {
            val metadata =
                StorageMetadata.Builder().setContentType(request.data["mime_type"].toString())
                    .build()
            // The storage path comes from getValue, so a dynamic path overrides request.path.
            val ref = request.getValue()
            val fileName = request.data["upload"].toString()
            "--------------upload: file to upload:$fileName".logViewUtils()
            "--------------upload: storagePath:$ref".logViewUtils()
            val storageReference = storage.getReference(ref)
            // The file is opened before the upload starts, so a missing local file throws here
            // instead of returning a failure.
            val streamReference = File(fileName).inputStream()
            val uploadTask = storageReference.putStream(streamReference, metadata)
                .addOnProgressListener { snapshot ->
                    println("upload ${request.path}: ${snapshot.bytesTransferred}/${snapshot.totalByteCount}")
                }
                .addOnPausedListener { println("upload paused") }
            // suspendCoroutine suspends until the task's completion listener fires once, then
            // resumes with success or a -1 error carrying the exception text.
            val result: Result<Any?> = suspendCoroutine { continuation ->
                uploadTask.addOnCompleteListener { completed ->
                    continuation.resume(
                        if (completed.isSuccessful) Result(completed.result)
                        else Result(FailureResult(ErrorModel(-1, completed.exception?.message ?: "", null)))
                    )
                }
            }
            val isSuccess = result.isSuccess()
            if (isSuccess) {
                // A successful upload stores its storage path in remoteName for the caller to read
                // back.
                request.remoteName = ref
            } else {
                // With stopOnError, the uploads already done stay in storage and the rest are
                // skipped.
                if (stopOnError) return Result(FailureResult(result.getError() ?: ErrorModel(-1, "", null)))
                rs = result
            }
        }
        // When no upload failed, the call returns Result(Unit).
        return rs ?: Result(Unit)
    }

    /**
     * download one or many file from cloud storage to local device
     */
    suspend fun downloadFiles(
        stopOnError: Boolean,
        requests: Array<Request>,
    ): Result<Any?> {
        // rs holds the last failure, so a later success does not hide an earlier failed download.
        var rs: Result<Any?>? = null
        for (request in requests) {
            val storagePath = request.getValue()
            // A request with no local path ends the whole call with code 107 whatever stopOnError
            // says; earlier downloads are kept.
            val localPath = request.localeDownloadPath ?: return Result(
                FailureResult(ErrorModel(107, "some thing went wrong", null))
            )
            "----------start download------ --------ref : $storagePath--------locale path: $localPath".logRequest(
                request.data
            )
            val storageRef = storage.getReference(storagePath)
            val localFile = File(localPath)
            // Missing parent directories are created so getFile can write to the target path.
            localFile.parentFile?.apply {
                if (!exists()) mkdirs()
            }
            val downloadTask = storageRef.getFile(localFile)
            // As in uploadFiles, the completion listener resumes the coroutine once with success
            // or a -1 error.
            val result: Result<Any?> = suspendCoroutine { continuation ->
                downloadTask.addOnCompleteListener { completed ->
                    continuation.resume(
                        if (completed.isSuccessful) Result(completed.result)
                        else Result(FailureResult(ErrorModel(-1, completed.exception?.message ?: "", null)))
                    )
                }
            }
            if (result.isSuccess()) {
                println("download completed, $storageRef into: $localPath")
            } else {
                println("download failed, $storageRef")
                // Without stopOnError, the failure is kept and the loop continues with the next
                // request.
                if (stopOnError) return Result(FailureResult(result.getError() ?: ErrorModel(-1, "", null)))
                rs = result
            }
        }
        // When nothing failed, the call returns Result(Unit).
        return rs ?: Result(Unit)
    }

    /**
     * dynamicPath, if set, is invoked on each call. A null return falls back to path, and a
     * non-String value fails the cast.
     */
    private fun Request.getValue(): String {
        return (this.dynamicPath?.invoke() as String?) ?: this.path
    }

    companion object {

        // maps the app's source option to the firestore read source
        fun a_2.toFirestoreSource(): Source = when (this) {
            // cache and localOnly both read only from the local cache, which is why getDocuments
            // lets them through while offline.
            SourceOption.cache -> Source.CACHE
            SourceOption.automatic, SourceOption.standard -> Source.DEFAULT
            SourceOption.server, SourceOption.refresh -> Source.SERVER
            SourceOption.localOnly -> Source.CACHE
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * logRequest prints the message framed by start and end markers, with the data map when
         * one is given.
         */
        fun String.logRequest(data: Map<String, Any>?) {
            println("---------Request---------")
            println(this)
            data?.let { println(it) }
            println("---------EndRequest---------")
        }

        fun String.logRequestOnly() {
            this.logRequest(null)
        }

        /**
         * logResponse prints the status, any error message and, on success, the single document or
         * the numbered document list found in a DocResult.
         */
        fun Result<Any?>.logResponse() {
            val msg =
                "---------Response${if (isSuccess()) "success" else "failure"}---------"
            println(msg)
            val errMsg = this.getErrorMessage()
            if (errMsg != null) println("---------Error:${errMsg}---------")

            // The lambda recasts the value on each use. A successful value that is not a DocResult
            // makes the cast throw.
            val toDocResult = { this.getOrNull() as DocResult? }
            if (this.isSuccess()) {
                toDocResult()?.document?.let {
                    println("documentId:${it.id}")
                    println("documentData:${it.data}")
                }
                toDocResult()?.documents?.let {
                    println("---------documentList(Start)${it.size}---------")
                    // Null list entries print as null id and data instead of being skipped.
                    it.forEachIndexed { i, document ->
                        val id = document?.id
                        val data = document?.data
                        println("$i:id:$id:data:${data}")
                    }
                    println("---------documentList(End)---------")
                }
            }
            println("---------EndResponse---------")
        }
    }
}
