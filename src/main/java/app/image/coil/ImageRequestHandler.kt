/*
 * Holds one object in target and one code in kind, set together by whichever constructor ran;
 * every method casts target to the type it needs, so each method works only on an instance built
 * by the matching constructor. The methods cover several jobs: turning a network response into a
 * success model or a thrown error, a max-heap of ints kept in a list, memory-cache lookup and key
 * building for bitmaps, keyboard shortcut mapping, text selection updates and Parcel writes. Only
 * getValue, setValue and toString branch on kind. The companion builds a result object from a
 * cached bitmap.
 */
package app.image.coil

import A1.g_2
import A1.h_2

import F6.c0_2

import G.N
import G.Q_2
import G.S_2
import G.Z_2
import G.g0_2

import H6.X1_2
import H6.Y1_2

import K.l_2
import K.p0_2
import K.s_2

import K0.H_2

import N2.m_2

import Q0.z_2

import U7.B_2
import U7.D_2
import U7.E_2

import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

import com.solletor.app.ResponseModel

import i6.n_2

import k8.M

class ImageRequestHandler: n_2, Q_2, l_2, L2.h_2 {

    /**
     * The object every method casts and works on; no shown method reassigns it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Only codes 11 and 19 are tested, in getValue, setValue and toString; the other codes are
     * stored but never read here.
     */
    @JvmField
    val kind: Int

    /**
     * Leaves target null, so any method that casts target throws on this instance; flag is not
     * used.
     */
    constructor(kind: Int, flag: Boolean) { this.kind = kind }

    constructor(target: Any?, kind: Int) { this.target = target; this.kind = kind }

    /**
     * Kind 11 makes getValue return this executor unchanged and setValue ignore writes.
     */
    constructor(target: java.util.concurrent.Executor) { kind = 11; a.a_2.p(target, "object"); this.target = target }


    constructor(viewModel: D2.k_2, dispatcher: I.u_2){ this.target = viewModel; kind = 23 }


    /**
     * Kind 19 makes toString print this array as name and value pairs.
     */
    constructor(builder: A3.b_2) { this.target = builder.g.toTypedArray(); kind = 19 }

    constructor(editText: TextView){this.target = I1.g_2(editText); this.kind = 16 }


    constructor(editText: EditText){this.target = I.u_2(editText); this.kind = 15 }

    /**
     * From SDK level N_MR1 up the values are wrapped in g_2, on older levels in h_2.
     */
    constructor(inputUri: Uri, description: ClipDescription, contentUri: Uri?) {
        this.kind = 0
        this.target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            g_2(inputUri, description, contentUri)
        } else {
            h_2(inputUri, description, contentUri)
        }
    }



    /**
     * toMutableMap builds a new map, so later changes to toMonthId.f are not seen through target.
     */
    constructor(toMonthId: N2.l_2){ this.target = toMonthId.f.toMutableMap(); this.kind = 24 }


    /**
     * Kind 29 stores the Q6.b_2 that matchesFull uses; any kind other than 27 or 29 gets an empty
     * ArrayList, which is the list pushHeap and popHeap work on.
     */
    constructor(kind: Int){ this.kind = kind
        this.target = when (kind) {
            27 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) B5.e_2() else U6.c_2()
            29 -> Q6.b_2(100)
            else -> ArrayList<Int>()
        }
    }


    private fun replaceHandleValue(value: Any?) {
    }

    override fun c() {
    }


    override fun w() {

        // Any Throwable from here on goes to Q5.b_2.w instead of reaching the caller.
        val author = target as E4.m_2

        try {

            // G().w is changed only when k0 accepts the code, but the text below is set on every
            // call.
            if (Q5.a_2.k0(author.A?.getSelectedCountryCode())) {
                author.G().w = "+${author.A?.getSelectedCountryCode()}"
            }

            (author.E().i_2 as X3.i).u.text =
                "+${author.A?.getSelectedCountryCode()}"

        } catch (e: Throwable) { Q5.b_2.w(e) }

    }


    /**
     * value must be an M holding the raw response in a, the body in b and the error body in c;
     * target must be an E0.c_2 with the success class in c and the error class in b. The function
     * returns only a non-null success model; every other outcome is thrown as H3.h_2.
     */
    fun parseResponse(value: Any?): Any? {

        val response = value as M
        val models = target as E0.c_2
        val responseModel = models.c as Class<*>
        val errorModel = models.b as Class<*>

        val raw: B_2 = response.a
        val successful = raw.d()
        val code = raw.i
        if (successful) {
            val body = response.b as E_2?
            var parsed: Any? = null
            if (body != null) {
                // The converter is looked up for responseModel with an empty annotation array.
                parsed = H3.g_2.a.q(responseModel, arrayOf<Annotation>()).k(body)
            }
            if (parsed != null) {
                // Only ResponseModel results get the status code copied onto them; other success
                // types are returned unchanged.
                if (parsed is ResponseModel) {
                    parsed.code = code
                }
                return parsed
            }
            // Reached when the response was successful but the body was absent or converted to
            // null.
            Q5.b_2.g("HeadsUp ..<>.............. new Error, body empty ................\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\nresult: "
                    + parsed + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n")
            val error = Q5.b_2.u(3032, J3.a_2.j, IllegalStateException("response parsed is null,code: $code"))
            throw H3.h_2(error, error.b)
        }

        // Failure path: the error body is converted with the error class when present.
        val errorBody: D_2? = response.c
        val parsedError: Any? = if (errorBody == null) {
            null
        } else {
            H3.g_2.a.q(errorModel, arrayOf<Annotation>()).k(errorBody)
        }
        val statusMessage = raw.h
        val exception: H3.h_2
        // An H3.d_2 error model gets the status code and supplies its own message; any other model
        // type is paired with the raw status message.
        if (parsedError != null) {
            exception = if (parsedError is H3.d_2) {
                parsedError.code = code
                H3.h_2(parsedError, parsedError.message)
            } else {
                H3.h_2(parsedError, statusMessage)
            }
        } else {
            // No error body could be parsed, so build an empty error model instead.
            exception = try {
                // Needs a public no-argument constructor; if that lookup or the call throws, the
                // catch below builds the error from Q5.b_2.u with the status code.
                val errorObj = errorModel.getConstructor().newInstance()
                if (errorObj is H3.d_2) {
                    errorObj.code = code
                    errorObj.c(statusMessage ?: J3.a_2.j)
                    errorObj.a(IllegalStateException("failure response parsed is null,code: $code"))
                    H3.h_2(errorObj, errorObj.message)
                } else {
                    H3.h_2(errorObj, statusMessage ?: J3.a_2.j)
                }
            } catch (e: Exception) {
                // The stack trace is printed only when J3.a_2.f is not 1.
                if (J3.a_2.f != 1) {
                    e.printStackTrace()
                }
                val error = Q5.b_2.u(code, J3.a_2.j, e)
                H3.h_2(error, error.b)
            }
        }
        // Every unsuccessful response ends here, so this function never returns normally for one.
        throw exception
    }


    fun commitAndGet(): G2.i? {

        val editor = target as G2.b_2
        val cache = editor.e as G2.g_2
        // Committing with f(true) and reading the cache entry share one lock on cache, so no other
        // code locking cache can run between the two steps.
        val snapshot = synchronized(cache) {
            editor.f(true)
            cache.f((editor.c as G2.c_2).a)
        }
        // A null lookup gives null; otherwise the snapshot is wrapped in G2.i.
        return if (snapshot != null) G2.i(snapshot) else null
    }


    /**
     * Keeps a max-heap in the list: the parent of index i is (i+1)/2-1. Example: heap [9,5,7],
     * push 8: i=3, parent 1 holds 5, so 5 moves down and i=1; parent 0 holds 9, 8<=9 stops; result
     * [9,8,7,5].
     */
    fun pushHeap(long: Int){

        val heap =target as MutableList<Int>
        // Values already at either end of the heap are not added again.
        if (heap.isNotEmpty() && (heap[0] == long || heap[heap.size-1] == long))
            return


        var i = heap.size
        heap.add(long)

            // Sift the new value up towards the root.
            while (i>0){
                val j = (i+1).ushr(1)-1

                if (long <= heap[j]) break

                    heap[i] = heap[j]
                    i = j
            }
            heap[i] = long

    }


    /**
     * Returns the current maximum and removes all copies of it; on an empty heap P.d_2.u is
     * called, and if that returns, a NullPointerException is thrown.
     */
    fun popHeap(): Int {

        val heap = target as MutableList<Int>

        val size = heap.size

        if(size > 0) {

            val root = heap[0]

            // Remove every copy of the maximum and restore the heap order after each removal.
            while (heap.isNotEmpty() && heap[0] == root)
            {
                // The last element replaces the root and sinks: children of p are 2p+1 and 2p+2,
                // and half is the first index with no child. Example: [9,8,7,5] gives [5,8,7],
                // then 8 beats 7 and 5 so they swap to [8,5,7]; root 8 differs from 9, so 9 is
                // returned.
                heap[0] = heap[heap.size - 1]
                heap.removeAt(heap.size - 1)
                val size2 = heap.size
                var parent = 0
                val half = heap.size ushr 1
                while (parent < half) {
                    val child = heap[parent]
                    var left = 2 * (parent + 1) - 1
                    var leftValue = heap[left]
                    val right = left + 1
                    if (right < size2) {
                        val rightValue = heap[right]
                        if (rightValue > leftValue) {
                            left = right
                            leftValue = rightValue
                        }
                    }
                    // Stops once neither child is larger, which keeps every parent at least as
                    // large as its children.
                    if (leftValue <= child) break
                    heap[parent] = leftValue
                    heap[left] = child
                    parent = left
                }
            }

            return root

        }else
            P.d_2.u("Set is empty")


        throw NullPointerException()
    }



    fun sendMessage(frameType: c0_2, byteArray: ByteArray?) {

        U6.b_2.c()

        // The path is "/" plus j.b; when bytes are given, q is set to true and the encoded bytes
        // are appended as the query string.
        var path = "/" + (target as I6.k_2).j.b
        if (byteArray != null) {
            (target as I6.k_2).q = true
            path = path + "?" + O5.d_2.c.c(byteArray)
        }

        // U6.b_2.e runs in finally, so it follows U6.b_2.c even when sending throws; the send
        // itself holds the lock on n.w.
        try {
            synchronized ((target as I6.k_2).n.w) {

                I6.j_2.k((target as I6.k_2).n, frameType, path)
            }
        } finally {
            U6.b_2.e()
        }
    }


    /**
     * Returns false when h() is false, the text is empty, or there is no state or its d() is null.
     * Otherwise it calls i?.b(), stores position in l, sets q to -1, calls f(true) and updates the
     * selection in word mode.
     */
    override fun d(position: Long, adjustment: s_2): Boolean {

        val manager = target as p0_2
        if ( !manager.h() || manager.j().a_3.f.length == 0) {
            return false
        }
        val state: Z_2? = manager.d
        return if (state == null || state.d() == null) {
            false
        } else {
            manager.i?.b()
            manager.l = position
            manager.q = -1

            manager.f(true)

            updateSelection(manager.j(), manager.l, /* wordmode = */true, adjustment)
            true
        }
    }

    /**
     * Same checks as d, but l and q are left unchanged and the selection is updated with word mode
     * off.
     */
    override fun e(position: Long, adjustment: s_2): Boolean {

        val manager = target as p0_2
        if ( !manager.h() || manager.j().a_3.f.length == 0) {
            return false
        }
        val state: Z_2? = manager.d
        return if (state == null || state.d() == null) {
            false
        } else {

            updateSelection(manager.j(), position, /* wordmode = */false, adjustment)
            true
        }
    }

    /**
     * Modifier sets are tried in order Shift+Ctrl, Ctrl, Shift, Alt, so a key with Ctrl and Shift
     * held never reaches the Ctrl-only table. A result of 0 means no shortcut, and the event goes
     * to the S_2 held in target; for example Ctrl with a key that o maps to g0_2.c gives 20.
     */
    override fun f(event: KeyEvent): Int {

        var command = 0
        if (event.isShiftPressed && event.isCtrlPressed) {
            when (Q5.a_2.o(event.keyCode)) {
                g0_2.i -> command = 35
                g0_2.j -> command = 36
                g0_2.k -> command = 38
                g0_2.l -> command = 37
            }
        } else if (event.isCtrlPressed) {
            when (Q5.a_2.o(event.keyCode)) {
                g0_2.i -> command = 4
                g0_2.j -> command = 3
                g0_2.k -> command = 6
                g0_2.l -> command = 5
                g0_2.c -> command = 20
                g0_2.t -> command = 23
                g0_2.s -> command = 22
                g0_2.h -> command = 43
            }
        } else if (event.isShiftPressed) {

            when (Q5.a_2.o(event.keyCode)) {
                g0_2.o ->  command = 41
                g0_2.p -> command = 42
            }
        } else if (event.isAltPressed) {
            when (Q5.a_2.o(event.keyCode)) {
                g0_2.s -> command = 24
                g0_2.t -> command = 25
            }
        }
        return if (command != 0) (command) else (target as S_2).f(event)
    }

    fun getCachedImage(
        request: N2.h_2, key: L2.a_2, size: O2.h_2, scale: O2.g_2
    ): L2.b_2? {

        // Returns null at once when request.n.f is false, without looking in either cache.
        if (!request.n.f) return null

        var result: L2.b_2? = null
        val cacheStrategy = (target as D2.k_2).c.value as L2.c_2?

        if (cacheStrategy != null) {
            // The strong cache is tried first; the weak cache is searched only on a miss there,
            // under its own lock.
            result = cacheStrategy.a.b(key)
            if (result == null) {
                val weakCache = cacheStrategy.b
                synchronized(weakCache) {
                    val list = (weakCache.h_3 as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (list != null) {
                        val count = list.size
                        // The first entry whose bitmap is still referenced wins; cleared entries
                        // are skipped.
                        for (i in 0 until count) {
                            val value = list[i] as L2.f_2
                            val bitmap = value.b.get() as Bitmap?
                            val candidate = if (bitmap != null) L2.b_2(bitmap, value.c) else null
                            if (candidate != null) {
                                result = candidate
                                break
                            }
                        }
                        // Clean up the weak cache every few lookups.
                        if (weakCache.g++ >= 10) {
                            weakCache.g()
                        }
                    }
                }
            }
        }
        val found = result ?: return null

        val bitmap: Bitmap = found.a
        val config = bitmap.config
        var useCache = true
        // A null config is treated as ARGB_8888 for this check.
        if (B7.a_2.D(config ?: Bitmap.Config.ARGB_8888) && !request.k) {
            // Hardware bitmaps can only be used when the request allows them.
            useCache = false
        } else {
            val isSampled = found.b["coil#is_sampled"] as? Boolean ?: false
            run sizeCheck@{
                if (size == O2.h_2.c) {
                    // The original size can only be served by an image that was not sampled.
                    if (isSampled) {
                        useCache = false
                    }
                    return@sizeCheck
                }
                val cachedSize = key.g["coil#transformation_size"] as String?
                if (cachedSize != null) {
                    // The key was built for a transformed size, so the sizes must be equal.
                    useCache = (cachedSize == size.toString())
                    return@sizeCheck
                }
                val srcWidth: Int = bitmap.width
                val srcHeight: Int = bitmap.height
                val widthDimension = size.a
                // A dimension that is not an O2.a_2 counts as unbounded (Int.MAX_VALUE).
                val dstWidth = if (widthDimension is O2.a_2) widthDimension.a else Int.MAX_VALUE
                val heightDimension = size.b
                val dstHeight = if (heightDimension is O2.a_2) heightDimension.a else Int.MAX_VALUE

                val multiplier = B7.a_2.o(srcWidth, srcHeight, dstWidth, dstHeight, scale)
                val allowInexactSize = Q2.d_2.a(request)
                if (allowInexactSize) {
                    // Accept the image when one scaled side is within one pixel of the requested size.
                    val downsample = if (multiplier > 1.0) 1.0 else multiplier
                    if (Math.abs(dstWidth - srcWidth * downsample) <= 1.0 ||
                        Math.abs(dstHeight - downsample * srcHeight) <= 1.0
                    ) return@sizeCheck
                } else if (
                    isSizeMatch(dstWidth, srcWidth) &&
                    isSizeMatch(dstHeight, srcHeight)
                ) {
                    return@sizeCheck
                }
                // && binds tighter than ||: the bitmap is rejected when it would need scaling and
                // an exact size is required, or when it would be upscaled and was sampled; any
                // other case keeps it.
                if (multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled) {
                    useCache = false
                }
            }
        }
        return found.takeIf { useCache }
    }


    /**
     * MIN_VALUE and MAX_VALUE act as wildcards; otherwise a difference of up to one pixel passes,
     * so expected 100 with actual 101 matches.
     */
    private fun isSizeMatch(expected: Int, actual: Int): Boolean {
        return expected == Int.MIN_VALUE
                || expected == Int.MAX_VALUE
                || Math.abs(expected - actual) <= 1
    }

    /**
     * Both methods do nothing: a ignores the size and b returns null for every key.
     */
    override fun a(memoryCacheSize: Int) { }

    override fun b(key: L2.a_2): L2.b_2? = null

    fun createCacheKey(
        request: N2.h_2, data: Any, options: N2.k_2, listener: D2.d_2
    ): L2.a_2? {
        // Keyers are tried in list order; the first whose type accepts the data class and yields a
        // non-null key wins, and no match gives a null result.
        val keyers = (target as D2.k_2).f.c
        var key: String? = null

        for (i in keyers.indices) {
            val value = keyers[i]
            val mapper = value.first as J2.b_2<Any>
            val type = value.second

            if (type.isAssignableFrom(data.javaClass)) {
                key = mapper.a(data, options)

                if (key != null)
                    break
            }
        }
        if (key == null) return null

        val initializers = request.x.f

        // Because a non-empty map always has a next entry, a key is produced only when request.x.f
        // is empty, and its extras map is then empty too.
        val parametersPreInit: Map<String, String> =
            if (initializers.isEmpty()) emptyMap()
            else LinkedHashMap<String, String>().apply {
                // Request parameters cannot be converted into cache key extras.
                if (initializers.entries.iterator().hasNext()) {
                    return null
                }
            }

        val parameters =
            if (parametersPreInit.isEmpty()) emptyMap()
            else parametersPreInit.toMutableMap()

        return L2.a_2(key, parameters)
    }




    fun updateSelection(value: z_2, position: Long, wordMode: Boolean, dummy: s_2) {

        // p0_2.a is called with both trailing flags false; when H_2.b is true for its result the
        // manager gets N.Cursor, otherwise N.Selection.
        val handle = p0_2.a(target as p0_2, value, position, wordMode, false, dummy, false)
        val flags = if (H_2.b(handle))
            N.Cursor
        else
            N.Selection

        (target as p0_2).n(flags)
    }


    fun writeByte2(v: Byte) { (target as Parcel).writeByte(v) }

    fun writeFloat2(v: Float) { (target as Parcel).writeFloat(v) }



    fun writeBitmask(maskVal: Long) {

        // The tag is 0 when rawType equals 0L, 1 or 2 for the two listed constants, and 0 for any
        // other value.
        var type: Byte = 0
        val rawType = W0.m_2.b(maskVal)
        if (!W0.n_2.a(rawType, 0L)) {
            type = when {
                W0.n_2.a(rawType, 4294967296L) -> 1
                W0.n_2.a(rawType, 8589934592L) -> 2
                else -> 0
            }.toByte()
        }

        writeByte2(type)

        // The float follows the tag byte only when rawType is non-zero.
        if(!W0.n_2.a(W0.m_2.b(maskVal), 0L))
            writeFloat2(W0.m_2.c(maskVal))
    }


    override fun j(key: L2.a_2, bitmap: Bitmap, map: Map<String, Any>) {

        // The byte size from B7.a_2.w is passed along with the entry so L2.g_2.n can account for
        // it.
        val byteCount = B7.a_2.w(bitmap)

        (target as L2.g_2).n(key, bitmap, map, byteCount)
    }

    /**
     * Kind 11 returns the executor itself; every other kind reads through Y1_2.a and needs target
     * to be an X1_2.
     */
    fun getValue(): Any? =
        when (kind) {
            11 -> {
                target as java.util.concurrent.Executor
            }
            else -> Y1_2.a(target as X1_2)
        }


    /**
     * Writes are ignored for kind 11 and passed to Y1_2.b for every other kind.
     */
    fun setValue(value: Any?) {

        when (kind) {
            11 -> {
                return
            }
            else -> Y1_2.b(target as X1_2, value)
        }
    }


    fun matchesFull(sequence: CharSequence, description: P6.h_2): Boolean {

        val pattern = description.g
        // An empty pattern never matches.
        if (pattern.isEmpty()) {
            return false
        }
        val matcher = (target as Q6.b_2).p(pattern)
            .matcher(sequence)
        // The result is true only when the whole sequence matches the pattern from Q6.b_2.p.
        return matcher.lookingAt() && matcher.matches()
    }


    override fun toString(): String {

        return when (kind) {
            19-> {
                StringBuilder().apply {
                    val headers = target as Array<String>

                    // An odd trailing element is dropped by the integer division. Example:
                    // ["A","1","B"] prints "A: 1\n".
                    val times = headers.size/2
                    for (time in 0 until times) {
                        append((if((2 * time + 0) >= 0 && (2 * time + 0 < headers.size))
                            headers[2 * time + 0] else null))
                        append(": ")

                        append((if ( 2 * time + 1 >= 0 && 2 * time + 1 < headers.size) headers[2 * time + 1] else null))
                        append("\n")
                    }
                }.toString()
            }
            else -> super.toString()
        }
    }


    companion object {

        /**
         * Wraps the cached bitmap in a BitmapDrawable with the request's resources and marks the
         * source as MEMORY_CACHE. A missing disk cache key becomes null and a missing sampled flag
         * becomes false; isPlaceholderCached is true only when chain is non-null and its g is
         * true.
         */
        @JvmStatic
        fun newResult(chain: I2.j_2?, request: N2.h_2, key: L2.a_2, value: L2.b_2): m_2 {
            val bitmap = value.a
            val drawable = BitmapDrawable(request.a.resources, bitmap)
            val source = F2.f_2.MEMORY_CACHE
            val extras = value.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val config = Q2.e_2.a
            val isPlaceholderCached = chain != null && chain.g
            return m_2(drawable, request, source, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }


}
