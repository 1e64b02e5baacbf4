package app.ui.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale

/**
 * Base ViewModel for the app.
 */
abstract class BaseViewModel(val application: Application) : ViewModel() {

    val messages = MutableLiveData<Any?>()

    /**
     * This runs before any subclass initializer, so AppContext is already attached when subclass
     * properties are set up.
     */
    init {
        // Initialize AppContext for all view models
        AppContext.attach(application)
    }

    override fun onCleared() {
    }

    fun getContext(): Application {
        // The default locale's language is read but not used
        Locale.getDefault().language
        return getBaseApplication()
    }

    fun getBaseApplication(): Application = application

    fun getResString(resId: Int): String = getContext().getString(resId)
}
