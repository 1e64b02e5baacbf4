@file:JvmName("SurfaceKt")

package material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// material's Surface under the name the compiled code calls, its colour as a packed long.
@Composable
fun Surface(modifier: Modifier, shape: Shape, color: Long, content: @Composable () -> Unit) {
    androidx.compose.material.Surface(modifier, shape, Color(color.toULong()), content = content)
}
