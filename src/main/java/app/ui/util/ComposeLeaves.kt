@file:JvmName("ComposeLeaves")

package app.ui.util

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Colors
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose leaves whose JVM names are mangled (value-class parameters), for the app's compiled
// Compose in Java. Colors and text units travel as their packed longs.

fun primary(colors: Colors): Long = colors.primary.value.toLong()

fun padding(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

// The compiled call passes clickable's default mask (enabled, label and role defaulted).
fun clickable(modifier: Modifier, source: MutableInteractionSource, indication: Indication?, enabled: Boolean,
              onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(source, indication, onClick = onClick)

// lightColors' primary, secondary, background, error, onPrimary, onSecondary and onBackground; the
// mask's defaults (primaryVariant, secondaryVariant, surface, onSurface, onError) stay default.
fun lightColors(primary: Long, secondary: Long, background: Long, error: Long, onPrimary: Long, onSecondary: Long,
                onBackground: Long, defaults: Int): Colors =
    lightColors(primary = Color(primary.toULong()),
        secondary = Color(secondary.toULong()), background = Color(background.toULong()),
        error = Color(error.toULong()), onPrimary = Color(onPrimary.toULong()),
        onSecondary = Color(onSecondary.toULong()), onBackground = Color(onBackground.toULong()))

// TextStyle's colour, size, weight, family, letter spacing, style, line height and default mask;
// the callers pass only size, weight, family and line height (sizes in sp).
fun textStyle(color: Long, fontSize: Int, fontWeight: FontWeight, fontFamily: FontFamily, letterSpacing: Long,
              fontStyle: Int, lineHeight: Int, defaults: Int): TextStyle =
    TextStyle(fontSize = fontSize.sp, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight.sp)

// Font's resource and weight; the mask defaults the rest (a null weight is Normal).
fun font(resId: Int, weight: FontWeight?, defaults: Int): Font = Font(resId, weight ?: FontWeight.Normal)

// Typography with the default family, subtitle2 and button.
fun typography(h1: TextStyle, h2: TextStyle, h3: TextStyle, h4: TextStyle, h5: TextStyle, h6: TextStyle,
               subtitle1: TextStyle, body1: TextStyle, body2: TextStyle, caption: TextStyle,
               overline: TextStyle, defaults: Int): Typography =
    Typography(h1 = h1, h2 = h2, h3 = h3, h4 = h4, h5 = h5, h6 = h6, subtitle1 = subtitle1, body1 = body1,
        body2 = body2, caption = caption, overline = overline)

// A column whose rows the compiled caller draws with the composer it is given.
@Composable
fun OptionColumn(rows: (Composer, Int) -> Unit) {
    Column { rows(currentComposer, 0) }
}

// The free-text entry of a choice list; the keyboard's done action confirms it.
@Composable
fun OtherField(text: String, hint: String, onText: (String) -> Unit, onDone: () -> Unit) {
    TextField(value = text, onValueChange = onText, modifier = Modifier.padding(10.dp), singleLine = true,
        placeholder = { Text(hint) }, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }))
}
