/*
 * Groups several factories around one stored Context. It builds framework SQLite open helpers
 * forced into the no-backup directory and loads resource fonts either synchronously or through a
 * suspending callback, applying variation settings. It also starts a one-thread background
 * initializer, wires a transport component from singleton-wrapped factories, and copies streams
 * into files under cacheDir. The context is set by the constructors; the no-argument constructor
 * leaves it null, so methods that need it throw until the public field is assigned.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import app.animation.CacheFileType
import app.clinic.ClinicListBinding
import app.font.strategy.LoadingStrategies
import app.inject.SingletonProvider
import app.layout.LayoutInflater2
import app.res.ResourcesHelper
import app.scheduling.EventScheduler
import app.scheduling.SchedulerConfig
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperFactory
import app.sqlite.config.DatabaseConfiguration
import app.sqlite.framework.FrameworkOpenHelper
import app.transport.ComponentFactory
import app.transport.ExecutorFactory
import app.transport.TransportComponent
import app.transport.provider.ContextBoundFactory
import app.transport.provider.PairFactory
import app.typeface.FontResultCallback
import app.typeface.ResourceFont
import app.upload.Uploader
import app.upload.WorkInitializer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheFontLoader :
    SplashComponent,
    OpenHelperFactory {
    /**
     * Read by every context-dependent method. Those methods either throw an explicit exception or
     * fail on !! when it is null.
     */
    @JvmField
    var context: Context? = null

    /**
     * Keeps the given context as is rather than its application context. marker is not used.
     */
    constructor(context: Context, marker: Char) {
        this.context = context
    }

    constructor(context: Context, kind: Int) {
        // Every variant keeps the application context
        when (kind) {
            1 -> this.context = context.applicationContext
            3 -> this.context = context.applicationContext
            else -> this.context = context.applicationContext
        }
    }

    /**
     * Leaves context null; assign the field before calling any method that needs it.
     */
    constructor()

    /**
     * Checks run in this order: callback, then context, then name. A null or empty name throws.
     */
    override fun createDatabaseConfig(config: DatabaseConfiguration): OpenHelper {
        val callback =
            config.callback as ClinicListBinding?
                ?: throw IllegalArgumentException("Must set a callback to create the configuration.")
        val context =
            this.context
                ?: throw IllegalArgumentException("Must set a non-null context to create the configuration.")
        val name = config.name as String?
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // The configuration is rebuilt with useNoBackupDirectory set to true whatever the incoming
        // config requested. Its fields are then unpacked into the FrameworkOpenHelper.
        val noBackupConfig =
            DatabaseConfiguration(
                context,
                name,
                callback,
                true,
            )
        return FrameworkOpenHelper(
            noBackupConfig.context as Context,
            noBackupConfig.name as String?,
            noBackupConfig.callback as ClinicListBinding,
            noBackupConfig.useNoBackupDirectory,
        )
    }

    /**
     * Suspends until the font callback resumes awaitTypeface, then applies the font's variation
     * settings using the stored context.
     */
    suspend fun loadTypeface(font: ResourceFont) =
        LayoutInflater2.applyVariationSettings(awaitTypeface(font), font.variationSettings, context)

    /**
     * A pool with 0 core threads, a maximum of 1 thread, a 15-second keep-alive and an unbounded
     * deque. Tasks run one at a time on a single thread that exits after 15 idle seconds. The
     * dispatcher receives the executor along with the callback.
     */
    override fun initialize(callback: LayoutInflater2) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val executor =
            ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(ResultDispatcher(this, callback, executor, 0))
    }

    /**
     * Order matters here: each factory reads component fields assigned earlier. contextFactory
     * must exist before schemaFactory and the backend registry, and eventStore before the
     * scheduler, uploader and work initializer. The same eventStore instance fills several
     * constructor slots.
     */
    fun createImageLoaderConfig(): TransportComponent {
        val context =
            this.context
                ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = TransportComponent()
        component.executor = SingletonProvider.wrap(ExecutorFactory.INSTANCE)
        val contextFactory = ContextBoundFactory(context, 3)
        component.contextFactory = contextFactory
        // The creation factory wraps the context factory, and the two are paired into the
        // singleton backend registry.
        val creationFactory = ContextBoundFactory(contextFactory, 0)
        component.backendRegistry = SingletonProvider.wrap(PairFactory(contextFactory, creationFactory, 0))
        val appContextFactory = component.contextFactory
        component.schemaFactory = ContextBoundFactory(appContextFactory, 2)
        val nameProvider = SingletonProvider.wrap(ContextBoundFactory(appContextFactory, 1))
        val schemaFactory = component.schemaFactory
        val eventStore = SingletonProvider.wrap(PairFactory(schemaFactory, nameProvider, 1))
        component.eventStore = eventStore
        val schedulerConfig = SchedulerConfig()
        val storeContextFactory = component.contextFactory
        val scheduler = ComponentFactory(storeContextFactory, eventStore, schedulerConfig, 1)
        val executor = component.executor
        val backendRegistry = component.backendRegistry
        val eventScheduler = EventScheduler(executor, backendRegistry, scheduler, eventStore, eventStore)
        val uploader =
            Uploader(storeContextFactory, backendRegistry, eventStore, scheduler, executor, eventStore, eventStore)
        val workInitializer = WorkInitializer(executor, eventStore, scheduler, eventStore)
        // The runtime joins the event scheduler, uploader and work initializer behind one
        // singleton provider.
        component.runtime = SingletonProvider.wrap(ComponentFactory(eventScheduler, uploader, workInitializer, 0))
        return component
    }

    /**
     * Strategy 0 loads the font directly, and a null result throws a NullPointerException.
     * Strategy 1 returns null on any failure. Strategy 2 throws UnsupportedOperationException, and
     * any other value throws IllegalArgumentException. Variation settings are applied only to the
     * result of strategies 0 and 1.
     */
    fun createTypeface(font: ResourceFont): Typeface? =
        if (font is ResourceFont) {
            val context = this.context
            val typeface: Typeface? =
                when {
                    LoadingStrategies.isEqual(font.loadingStrategy, 0) ->
                        ResourcesHelper.getFont(context, font.resId)!!
                    LoadingStrategies.isEqual(font.loadingStrategy, 1) ->
                        runCatching { ResourcesHelper.getFont(context, font.resId)!! }
                            .getOrNull()
                    LoadingStrategies.isEqual(font.loadingStrategy, 2) ->
                        throw UnsupportedOperationException("Unsupported Async font load path")
                    else ->
                        throw IllegalArgumentException(
                            "Unknown loading type " + LoadingStrategies.describe(font.loadingStrategy),
                        )
                }
            LayoutInflater2.applyVariationSettings(typeface, font.variationSettings, context)
        } else {
            null
        }

    /**
     * The target is always the temp-named file for the key. It is copied in 1024-byte chunks and
     * returned. Output is closed before input, and input is closed even if opening the output
     * fails.
     */
    @Throws(IOException::class)
    fun writeToCache(
        cacheKey: String,
        inputStream: InputStream,
        extension: CacheFileType,
    ): File {
        val file = File(getCacheDir(), cacheFileName(cacheKey, extension, true))
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    /**
     * Suspends until FontResultCallback resumes the continuation. A restricted context fails at
     * once with code -4 without loading, and a null context throws on !!.
     */
    private suspend fun awaitTypeface(font: ResourceFont): Typeface? =
        if (font is ResourceFont) {
            suspendCancellableCoroutine<Typeface?> { continuation ->
                val callback = FontResultCallback(continuation, font)
                val context = this.context
                if (context!!.isRestricted) {
                    callback.notifyFailed(-4)
                } else {
                    ResourcesHelper.loadFont(context, font.resId, TypedValue(), 0, callback, false)
                }
            }
        } else {
            throw IllegalArgumentException("Unknown font type: $font")
        }

    /**
     * Called on every writeToCache. A plain file occupying this path is deleted so that the
     * directory can be created, and the mkdirs result is not checked.
     */
    fun getCacheDir(): File {
        val file = File(context!!.cacheDir, "lottie_network_cache")
        if (file.isFile) file.delete()
        if (!file.exists()) file.mkdirs()
        return file
    }

    companion object {
        @JvmStatic
        fun cacheFileName(
            cacheKey: String,
            extension: CacheFileType,
            isTemp: Boolean,
        ): String {
            // Every run of non-word characters is removed. For example, "my-anim 1" becomes
            // "myanim1", so keys differing only in punctuation or spaces share one file.
            val sanitizedKey = cacheKey.replace("\\W+".toRegex(), "")
            val prefix = "lottie_cache_$sanitizedKey"
            val suffix = extension.suffix
            // The temp variant inserts ".temp" before the suffix. For example, "myanim1" gives
            // "lottie_cache_myanim1.temp" followed by the extension's suffix.
            return if (isTemp) "$prefix.temp$suffix" else "$prefix$suffix"
        }
    }
}
