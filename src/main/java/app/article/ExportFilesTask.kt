/*
 * Exports the article shown in this fragment to download files: its text as "<title>.txt" in UTF-8
 * and each tag image that loads as an indexed PNG. Title, text and tags are each read again from
 * the current value of the view model's articleLiveData. Files come from
 * AppUtils.createDownloadFile and are written through the content resolver. Toasts switch to the
 * main dispatcher, while loading and writing run on the caller's dispatcher.
 */
package app.article

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as HiltFragmentContextWrapper
import app.util.AppUtils
import app.read.options.ViewUtils
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import java.io.OutputStreamWriter

suspend fun ArticleDetailFragment.exportFilesTask() {
    // With no article or title, nothing is created and no toast is shown.
    val title = getViewModel().articleLiveData.value?.title ?: return

    val textFile = AppUtils.createDownloadFile(requireContext(), title + ".txt")
    if (textFile !is Uri) {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                requireContext(),
                "some thing went wrong(non-supported version), E0xf400os" + Build.VERSION.SDK_INT,
                Toast.LENGTH_SHORT
            ).show()
        }
        return
    }

    // If text is null, the text file is still created but left unwritten.
    getViewModel().articleLiveData.value?.text?.let { text ->
        requireContext().contentResolver.openFileDescriptor(textFile, "w")?.use { descriptor ->
            OutputStreamWriter(FileOutputStream(descriptor.fileDescriptor), "utf-8").use { writer ->
                writer.write(text)
            }
        }
    }

    getViewModel().articleLiveData.value?.tags?.let { tags ->
        tags.mapNotNull {
            // Tags whose bitmap fails to load are dropped before indexing, so with three tags and
            // the second failing, the files are "0_<title>.png" and "1_<title>.png".
            ViewUtils.loadBitmap(
                context as HiltFragmentContextWrapper,
                it
            )
        }.forEachIndexed { index, bitmap ->
            val imageFile = AppUtils.createDownloadFile(
                requireContext(),
                index.toString() + "_" + title + ".png"
            )
            if (imageFile !is Uri) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        "some thing went wrong (non-supported version), E1xf400i" + index + "os" + Build.VERSION.SDK_INT,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // forEachIndexed is inline, so this returns from the whole function, skipping the
                // remaining images and the final toast.
                return
            }

            requireContext().contentResolver.openFileDescriptor(imageFile, "w")
                ?.use { descriptor ->
                    FileOutputStream(descriptor.fileDescriptor).use {
                        // PNG is lossless, so the quality value 100 has no effect.
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            it
                        )
                    }
                }
        }
    }

    withContext(Dispatchers.Main) {
        Toast.makeText(
            requireContext(),
            "you've been download it to ${Environment.DIRECTORY_DOWNLOADS} with appearance name= $title.txt",
            Toast.LENGTH_LONG
        ).show()
    }
}
