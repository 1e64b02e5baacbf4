@file:JvmName("ShapeKt")

package shapes

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// RoundedCornerShape with the top corners and the bottom corners in dp.
fun roundedCorners(top: Float, bottom: Float): CornerBasedShape =
    RoundedCornerShape(topStart = top.dp, topEnd = top.dp, bottomEnd = bottom.dp, bottomStart = bottom.dp)
