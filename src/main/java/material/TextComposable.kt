@file:JvmName("TextComposable")

package material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// material's Text under the name the compiled code calls, its colour as a packed long; the
// defaulted parameters the callers pass are not used.
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Long = 16L, fontSize: Long = 0L, fontStyle: Any? = null,
         fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: Any? = null,
         textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 0, softWrap: Boolean = true,
         maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: Any? = null,
         style: TextStyle = TextStyle.Default) {
    androidx.compose.material.Text(text, modifier, Color(color.toULong()), style = style)
}
