package app.ui.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
/* Left out: imports that only the wrapped members below use
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
*/
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
/* Left out: imports that only the wrapped members below use
import android.graphics.drawable.ColorDrawable;
*/
import android.graphics.drawable.Drawable;
/* Left out: imports that only the wrapped members below use
import android.graphics.drawable.GradientDrawable;
*/
import android.os.Build;
import android.text.SpannableStringBuilder;
/* Left out: imports that only the wrapped members below use
import android.text.Spanned;
*/
import android.text.method.ScrollingMovementMethod;
/* Left out: imports that only the wrapped members below use
import android.util.AttributeSet;
*/
import android.view.View;
/* Left out: imports that only the wrapped members below use
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
*/
import android.widget.TextView;

import androidx.compose.foundation.layout.SizeKt;
/* Left out: imports that only the wrapped members below use
import androidx.compose.foundation.layout.LayoutWeightElement;
*/
import androidx.fragment.app.Fragment;
/* Left out: imports that only the wrapped members below use
import androidx.work.impl.WorkDatabase_Impl;
*/

import com.solletor.tabibipatients.ui.model.WomenSection;

/* Left out: imports that only the wrapped members below use
import async.CoroutineScope;
*/
import kotlin.Lazy;
/* Left out: imports that only the wrapped members below use
import base.LazyInitializer;
*/
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
/* Left out: imports that only the wrapped members below use
import base.SynchronizedLazyImpl;
*/
import choicelist.ChoiceFragmentPlaceholder;
/* Left out: imports that only the wrapped members below use
import app.ui.menu.ChangeTrackingContent;
*/
import choices.ChoiceLambda;
import app.ui.menu.IndexedContent;
/* Left out: imports that only the wrapped members below use
import app.ui.menu.LambdaHolder;
import app.ui.menu.MenuItemContent;
import choices.SelectableLambda;
import app.ui.menu.SurfaceContent;
*/
import clicks.ClickLambda;
/* Left out: imports that only the wrapped members below use
import collections.ArrayUtils;
import collections.CollectionUtils;
*/
import kotlin.collections.CollectionsKt;
/* Left out: imports that only the wrapped members below use
import collections.EmptyList;
import collections.EmptyMap;
import collections.ListUtils;
*/
import kotlin.collections.MapsKt;
/* Left out: imports that only the wrapped members below use
import compat.ContextCompat;
*/
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.consultation.model.AdultSection;
import app.consultation.model.ChildSection;
import app.consultation.model.ComplaintSection;
import app.consultation.model.ElderlySection;
import app.consultation.model.HistorySection;
import app.consultation.model.KeyValue;
import app.consultation.model.PersonalInfo;
/* Left out: imports that only the wrapped members below use
import coordinates.SemanticsUtils;
import core.AppConstants;
import core.ViewStyler;
import coroutines.CombineOp;
import coroutines.ContextElement;
import coroutines.ContextKey;
*/
import kotlin.coroutines.CoroutineContext;
/* Left out: imports that only the wrapped members below use
import coroutines.EmptyCoroutineContext;
import filters.BlendModeFilters;
import fontscale.FontScaleCache;
import fontscale.FontScaleEntry;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import futures.AbstractFuture;
import futures.FutureListener;
import futures.FutureWaiter;
import geometry.FocusRectHolder;
import gestures.FlingBehavior;
import gestures.LazyMeasure;
*/
import android.graphics.BlendModeColorFilter;
/* Left out: imports that only the wrapped members below use
import graphics.GraphicsContext;
import graphics.LayerBlock;
*/
import androidx.compose.ui.graphics.ColorKt;
/* Left out: imports that only the wrapped members below use
import input.SourceSnapshot;
import input.StringUtils;
import interaction.ErrorLog;
*/
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
/* Left out: imports that only the wrapped members below use
import iteration.SequenceIterator;
*/
import com.google.gson.Gson;
/* Left out: imports that only the wrapped members below use
import keys.ToStringHelper;
import layout.BoxDefaults;
import layout.BoxKt;
import layout.ContentPadding;
*/
import app.ui.DismissListener;
/* Left out: imports that only the wrapped members below use
import layout.HorizontalArrangement;
*/
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
/* Left out: imports that only the wrapped members below use
import layout.InsetsWrapper;
import layout.LayoutHolder;
import layout.VerticalArrangement;
*/
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
/* Left out: imports that only the wrapped members below use
import lazycompose.LazyListComposable;
import lazylayout.BeyondBoundsInfo;
import lazylayout.BeyondBoundsModifier;
import lazylayout.UpdateBlock;
import lazylist.ContentProviderLambda;
import lazylist.ItemScope;
import lazylist.LazyFactory;
import lazylist.LazyListConfig;
import lazylist.LazyScrollItem;
import lazylist.ListRestartLambda;
import lazylist.SemanticState;
import lazylist.ValueReference;
*/
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Colors;
/* Left out: imports that only the wrapped members below use
import material.LocalConfig;
import material.SelectionLambda;
*/
import material.SurfaceKt;
import material.TextComposable;
import androidx.compose.material.Typography;
/* Left out: imports that only the wrapped members below use
import node.ComposeUiNode;
import app.lambdas.Host;
import node.ItemProviderLambda;
import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeSetters;
*/
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import platform.ChipGroupRestartLambda;
import androidx.compose.ui.platform.CompositionLocalsKt;
import platform.ItemRestartLambda;
import androidx.compose.ui.platform.SoftwareKeyboardController;
/* Left out: imports that only the wrapped members below use
import platform.LocaleListHelper;
import platform.PoolingListenerEntry;
import pooling.ViewTagHolder;
import progress.CircularProgressView;
import reflection.ValueProperty;
*/
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
/* Left out: imports that only the wrapped members below use
import runtime.ComposerCompanion;
*/
import androidx.compose.runtime.SnapshotStateKt;
/* Left out: imports that only the wrapped members below use
import runtime.CompositionLocalMap;
import runtime.CoroutineScopeHolder;
import runtime.DerivedState;
import runtime.DerivedStateDefaults;
*/
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
/* Left out: imports that only the wrapped members below use
import runtime.ValueState;
import scrollcapture.RectEntry;
import scrollcapture.SemanticsCollector;
import scrolling.LazyMeasureKt;
import selection.SelectableItem;
import semantics.ScrollAxisRange;
import semantics.SemanticsActions;
import semantics.SemanticsConfiguration;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import sequences.SequenceBuilders;
*/
import androidx.compose.foundation.shape.CornerBasedShape;
import shapes.ShapeKt;
/* Left out: imports that only the wrapped members below use
import snapshots.ItemList;
*/
import androidx.compose.foundation.interaction.MutableInteractionSource;
import spans.CustomTypefaceSpan;
/* Left out: imports that only the wrapped members below use
import sqlite.SupportSqlQuery;
import strings.CharSearch;
import strings.StringCompare;
import styleable.ProgressStyleable;
import support.ClassReference;
import support.Intrinsics;
import tasks.LogEntry;
import tasks.LogSource;
import tasks.LoggerHolder;
*/
import kotlin.text.StringsKt;
import kotlin.reflect.KClass;
import app.injection.ThemeKt;
import app.injection.TypographyKt;
/* Left out: imports that only the wrapped members below use
import threading.SnapshotThreadLocal;
import tls.TlsVersion;
import uicore.AlignmentCompanion;
import uicore.ComposedModifier;
import uicore.HorizontalAlignment;
*/
import androidx.compose.ui.Modifier;
/* Left out: imports that only the wrapped members below use
import uicore.ModifierCompanion;
import uicore.VerticalAlignment;
import unit.DensityImpl;
import unit.FontScaleLinear;
*/
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import app.model2.IdName;
/* Left out: imports that only the wrapped members below use
import unit.LayoutDirection;
import R.SeenEventSet;
*/
import androidx.lifecycle.ViewModelLazy;
/* Left out: imports that only the wrapped members below use
import viewtree.ViewDescendantsLambda;
*/

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
/* Left out: imports that only the wrapped members below use
import java.util.Arrays;
import java.util.Collections;
*/
import java.util.Date;
import java.util.Iterator;
/* Left out: imports that only the wrapped members below use
import java.util.LinkedHashMap;
*/
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
/* Left out: imports that only the wrapped members below use
import java.util.WeakHashMap;
*/

public abstract class UiHelpers {
    /**
     * Shared counter that decrementRefCount never lets fall below zero.
     */
/* Left out: a library's reference counter (decrementRefCount below); nothing in the app calls it
    public static int activeRefCount;

*/
    /**
     * Set to false once suppressLayout has failed on this device. It is never set back to true.
     */
/* Left out: androidx.transition ViewGroupUtils internals (suppressLayout); the served library has them, no app caller
    public static boolean suppressLayoutSupported = true;
*/

    // Chip list with an extra "other" entry that opens a free-text input
    public static final void showChoiceListWithOther(List options, int otherId, String otherInputFieldHint,
            Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(otherInputFieldHint, "otherInputFieldHint");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(141448159);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(-1900130824);
        // The "other" flag and its free text are remembered at this position. They are not reset
        // when options or otherId changes.
        Object hasOther = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        if (hasOther == empty) {
            hasOther = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            composer.updateRememberedValue(hasOther);
        }
        MutableState hasOtherState = (MutableState) hasOther;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1900129067);
        Object otherText = composer.rememberedValue();
        if (otherText == empty) {
            otherText = SnapshotStateKt.mutableStateOf("", policy);
            composer.updateRememberedValue(otherText);
        }
        MutableState otherTextState = (MutableState) otherText;
        composer.endReplaceGroup();
        SoftwareKeyboardController keyboard = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
        String otherLabel = StringResources_androidKt.stringResource(2131886447, composer, 0);
        // changed >> 6 moves modifier from slot 4 (bits 13-15) to slot 2 (bits 7-9) of
        // showChipGroup. 0x38 supplies fixed flags for the first two slots.
        showChipGroup(options, ComposableLambdaKt.rememberComposableLambda(25866031, true,
                new ChoiceLambda(options, otherId, onSelect, otherInputFieldHint, hasOtherState, otherTextState,
                        context, otherLabel, keyboard), composer, 54), modifier,
                composer, changed >> 6 & 0x380 | 0x38);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the caller's change word unmodified.
            scope.updateScope(new ChoiceFragmentPlaceholder(options, otherId, otherInputFieldHint, onSelect, modifier,
                    changed));
        }
    }

    /**
     * From API 29 on, the filter is a BlendModeColorFilter of the same red with SRC_ATOP. Older
     * versions apply the fixed ARGB color with SRC_ATOP.
     */
    public static void applyErrorTint(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(-65536, BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(-65536, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Row of three fixed options with ids 1 to 3.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showChildAgeRangeSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1349997796);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // 0x5b covers the force bit and the low bits of slots 0 and 1. 18 = 2 + 16 means both
        // onSelect and modifier are unchanged, so the body may be skipped.
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // dirty << 3 moves onSelect's slot from bits 1-3 to 4-6 and modifier's slot from 4-6
            // to 7-9, matching their positions in showOptionsRow. Example: 4 | 16 becomes 32 |
            // 128.
            showOptionsRow(ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886775, composer), "-1y"),
                    new IdName(2, StringResources.getStringComposable(2131886777, composer), "3-5y"),
                    new IdName(3, StringResources.getStringComposable(2131886776, composer), "+5y")}),
                    onSelect, modifier, composer, dirty << 3 & 0x3f0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 14);
        }
    }

*/
    /**
     * Every helper here reads and writes the single private file "SharedPreferencesApp" (mode 0 is
     * MODE_PRIVATE).
     */
    public static final SharedPreferences getAppPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("SharedPreferencesApp", 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences,
                "context.getSharedPrefere\u2026pp, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    /**
     * Row of six fixed options with ids 1 to 6.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showDurationSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1938289045);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            showOptionsRow(ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886778, composer), "-1d"),
                    new IdName(2, StringResources.getStringComposable(2131886773, composer), "1-3d"),
                    new IdName(3, StringResources.getStringComposable(2131886774, composer), "4-7d"),
                    new IdName(4, StringResources.getStringComposable(2131886780, composer), "+1w"),
                    new IdName(5, StringResources.getStringComposable(2131886779, composer), "+1m"),
                    new IdName(6, StringResources.getStringComposable(2131886782, composer), "+y")}),
                    onSelect, modifier, composer, dirty << 3 & 0x3f0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 15);
        }
    }

*/
    /**
     * Each call returns a new editor, and its changes are lost unless committed or applied.
     */
    public static final SharedPreferences.Editor getAppPreferencesEditor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor editor = getAppPreferences(context).edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "shared(context).edit()");
        return editor;
    }

    /**
     * Two options with ids 1 and 0. The selection goes through a remembered wrapper around
     * onSelect.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showYesNoSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        int one = 1;
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1413636153);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            List options = ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886859, composer), null),
                    new IdName(0, StringResources.getStringComposable(2131886643, composer), null)});
            composer.startReplaceGroup(-447391848);
            // The wrapper is rebuilt only when onSelect's slot reads 4 (changed).
            int lambdaChanged = (dirty & 0xe) != 4 ? 0 : one;
            Object remembered = composer.rememberedValue();
            if (lambdaChanged != 0 || remembered == ComposerCompanion.Empty) {
                remembered = new SelectionLambda(7, onSelect);
                composer.updateRememberedValue(remembered);
            }
            Function1 selection = (Function1) remembered;
            composer.endReplaceGroup(false);
            // Only modifier's slot is passed on, because onSelect has been replaced by the
            // remembered wrapper.
            showOptionsRow(options, selection, modifier, composer, dirty << 3 & 0x380);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 16);
        }
    }

*/
    /**
     * Below API 29, suppressLayout is tried once. If the method is missing, the flag turns off all
     * later attempts for the life of the process, and the call then has no effect.
     */
/* Left out: androidx.transition ViewGroupUtils internals (suppressLayout); the served library has them, no app caller
    public static void setSuppressLayoutCompat(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }

*/
    /**
     * Returns a new array two longer, with first and second at index and index + 1 and the old
     * elements from index on shifted right by two. Example: [a, b, c], index 1 gives [a, first,
     * second, b, c]. index may range from 0 to array.length.
     */
/* Left out: Compose runtime / kotlin stdlib collection internals; the served libraries have them, no app caller
    public static final Object[] insertTwoAt(int index, Object first, Object second, Object[] array) {
        Object[] result = new Object[array.length + 2];
        ArrayUtils.copyIntoDefault(array, 0, result, index, 6);
        ArrayUtils.copyInto(array, index + 2, result, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

*/
    /**
     * Empty input returns the shared empty list and a single element returns a singleton. Larger
     * lists are copied first, so later changes to the argument do not show through.
     */
/* Left out: Compose runtime / kotlin stdlib collection internals; the served libraries have them, no app caller
    public static final List toUnmodifiableList(ArrayList list) {
        int size = list.size();
        return size != 0
                ? size != 1 ? Collections.unmodifiableList(new ArrayList<>(list))
                : Collections.singletonList(CollectionUtils.single(list)) : EmptyList.INSTANCE;
    }

    public static final void logFormatted(LogEntry task, LogSource queue, String message) {
        LoggerHolder.companion.getClass();
        // The message is left-aligned and padded to 22 characters so the task names line up.
        LoggerHolder.logger.fine(queue.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1))
                + ": " + task.name);
    }

*/
    /**
     * Returns a read-only map. Three or more entries are copied into a LinkedHashMap, which keeps
     * the argument's iteration order and does not follow later changes to it.
     */
/* Left out: Compose runtime / kotlin stdlib collection internals; the served libraries have them, no app caller
    public static final Map toUnmodifiableMap(Map map) {
        int size = map.size();
        Map result;
        if (size != 0) {
            if (size != 1) {
                result = Collections.unmodifiableMap(new LinkedHashMap<>(map));
            } else {
                Map.Entry entry = (Map.Entry) CollectionUtils.first((Iterable) map.entrySet());
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            result = EmptyMap.INSTANCE;
        }
        return result;
    }

*/
    /**
     * Returns a new array two shorter with the pair at index and index + 1 removed. Example: [a,
     * b, c, d], index 1 gives [a, d]. The array needs at least two elements after index.
     */
/* Left out: Compose runtime / kotlin stdlib collection internals; the served libraries have them, no app caller
    public static final Object[] removeTwoAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ArrayUtils.copyIntoDefault(array, 0, result, index, 6);
        ArrayUtils.copyInto(array, index, result, index + 2, array.length);
        return result;
    }

*/
    /**
     * Each list field is written twice: as a list of labels, and as a list of id/label maps under
     * the "_hash" key. A null list stays null in both.
     */
    public static final Map womenSectionToMap(WomenSection section) {
        Intrinsics.checkNotNullParameter(section, "<this>");
        Integer isPregnancy = section.is_pregnancy_value();
        Pair isPregnancyPair = new Pair("is_pregnancy_value", isPregnancy);
        Integer pregnancyWeeks = section.getPregnancy_weeks();
        Pair pregnancyWeeksPair = new Pair("pregnancy_weeks", pregnancyWeeks);
        ArrayList symptoms = labelsOf(section.getPregnancy_symptoms());
        Pair symptomsPair = new Pair("pregnancy_symptoms", symptoms);
        ArrayList symptomsHash = contraceptiveListToMaps(section.getPregnancy_symptoms());
        Pair symptomsHashPair = new Pair("pregnancy_symptoms_hash", symptomsHash);
        ArrayList riskReasons = labelsOf(section.getHigh_risk_reasons());
        Pair riskReasonsPair = new Pair("high_risk_reasons", riskReasons);
        ArrayList riskReasonsHash = contraceptiveListToMaps(section.getHigh_risk_reasons());
        Pair riskReasonsHashPair = new Pair("high_risk_reasons_hash", riskReasonsHash);
        ArrayList menstrualIssues = labelsOf(section.getMenstrual_issues());
        Pair menstrualIssuesPair = new Pair("menstrual_issues", menstrualIssues);
        ArrayList menstrualIssuesHash = contraceptiveListToMaps(section.getMenstrual_issues());
        Pair menstrualIssuesHashPair = new Pair("menstrual_issues_hash", menstrualIssuesHash);
        KeyValue contraceptiveMethod = section.getContraceptive_method();
        String methodLabel = contraceptiveMethod != null ? contraceptiveMethod.label : null;
        Pair methodPair = new Pair("contraceptive_method", methodLabel);
        KeyValue contraceptiveMethodHash = section.getContraceptive_method();
        // When no method is set, both contraceptive_method and its hash are null.
        Map methodMap = contraceptiveMethodHash != null ? contraceptiveToMap(contraceptiveMethodHash) : null;
        return MapsKt.mapOf(isPregnancyPair, pregnancyWeeksPair, symptomsPair, symptomsHashPair, riskReasonsPair,
                riskReasonsHashPair, menstrualIssuesPair, menstrualIssuesHashPair, methodPair,
                new Pair("contraceptive_method_hash", methodMap));
    }

    /**
     * Returns a new array one shorter without the element at index. Example: [a, b, c], index 1
     * gives [a, c].
     */
/* Left out: Compose runtime / kotlin stdlib collection internals; the served libraries have them, no app caller
    public static final Object[] removeAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ArrayUtils.copyIntoDefault(array, 0, result, index, 6);
        ArrayUtils.copyInto(array, index, result, index + 1, array.length);
        return result;
    }

*/
    public static final Map lifestyleToMap(AdultSection section) {
        Intrinsics.checkNotNullParameter(section, "<this>");
        return MapsKt.mapOf(new Pair("habits", section.habits), new Pair("family_history", section.familyHistory),
                new Pair("physical_activity", section.physicalActivity));
    }

/* Left out: Compose text-input internals (ExtractedText); no app caller
    public static final ExtractedText toExtractedText(SourceSnapshot snapshot) {
        ExtractedText extractedText = new ExtractedText();
        String value = snapshot.annotatedText.text;
        extractedText.text = value;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = value.length();
        // A partialStartOffset of -1 reports the whole text rather than a changed range, which is
        // why startOffset is 0 and partialEndOffset is the full length.
        extractedText.partialStartOffset = -1;
        long selection = snapshot.selection;
        extractedText.selectionStart = TextRange.start(selection);
        extractedText.selectionEnd = TextRange.end(selection);
        // single-line flag when the text has no line break
        extractedText.flags = !CharSearch.contains(snapshot.annotatedText.text, '\n') ? 1 : 0;
        return extractedText;
    }

*/
    public static final Map childhoodToMap(ChildSection section) {
        Intrinsics.checkNotNullParameter(section, "<this>");
        Integer receivedVaccines = section.receivedVaccines;
        return MapsKt.mapOf(new Pair("received_vaccines", receivedVaccines),
                new Pair("growth_concerns", section.growthConcerns),
                new Pair("childhood_diseases", section.childhoodDiseases),
                new Pair("physical_activity", section.physicalActivity));
    }

    public static final SpannableStringBuilder buildTypefaceSpannable(Typeface typeface, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE: text typed at the end takes the typeface, text
        // inserted at the start does not.
        spannableStringBuilder.setSpan(new CustomTypefaceSpan(typeface, 0), 0, text.length(), 34);
        return spannableStringBuilder;
    }

    /**
     * complaint must not be null; it is dereferenced without a check. Null fields are passed
     * through as entry values.
     */
    public static final Map complaintToMap(ComplaintSection complaint) {
        Pair typePair = new Pair("complaint_type", complaint.complaintType);
        Pair sincePair = new Pair("since", complaint.since);
        Pair sinceValuePair = new Pair("since_value", complaint.sinceValue);
        Integer improvement = complaint.complaintImprovement;
        Pair improvementPair = new Pair("complaint_improvement", improvement);
        Integer frequency = complaint.complaintFrequency;
        return MapsKt.mapOf(typePair, sincePair, sinceValuePair, improvementPair,
                new Pair("complaint_frequency", frequency));
    }

/* Left out: androidx.customview poolingcontainer internals; no app caller
    // Runs the release callbacks registered on the view and all of its descendants
    public static final void releasePoolingContainers(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        SequenceIterator descendants = SequenceBuilders.iterator(new ViewDescendantsLambda(view, null));
        while (descendants.hasNext()) {
            ArrayList listeners = getOrCreateViewTagHolder((View) descendants.next()).listeners;
            // Listeners run from last to first. A listener that removes itself during release
            // shifts only higher indices, which have already been visited.
            for (int index = ListUtils.lastIndex(listeners); -1 < index; index--) {
                ((PoolingListenerEntry) listeners.get(index)).listener.release();
            }
        }
    }

*/
    public static final Map functionalStatusToMap(ElderlySection section) {
        Intrinsics.checkNotNullParameter(section, "<this>");
        return MapsKt.mapOf(new Pair("mobility_issues", section.mobilityIssues),
                new Pair("supplements_used", section.supplementsUsed),
                new Pair("memory_concerns", section.memoryConcerns),
                new Pair("regular_checkups", section.regularCheckups),
                new Pair("assistive_devices", section.assistiveDevices));
    }

    /**
     * reports is stored as given, including null.
     */
    public static final Map chronicConditionsToMap(HistorySection history, ArrayList reports) {
        Pair diseasesPair = new Pair("chronic_diseases", history.chronicDiseases);
        Pair durationPair = new Pair("chronic_duration_in_year", history.chronicDurationInYear);
        Pair durationValuePair = new Pair("chronic_duration_in_year_value", history.chronicDurationInYearValue);
        Pair medicationsPair = new Pair("medications", history.medications);
        Pair allergiesPair = new Pair("allergies", history.allergies);
        Boolean visitedDoctorBefore = history.visitDoctorBefore;
        return MapsKt.mapOf(diseasesPair, durationPair, durationValuePair, medicationsPair, allergiesPair,
                new Pair("visit_doctor_before", visitedDoctorBefore), new Pair("medical_reports", reports));
    }

    public static final Map contraceptiveToMap(KeyValue value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Integer id = value.id;
        return MapsKt.mapOf(new Pair("id", id), new Pair("label", value.label));
    }

    /**
     * info must not be null; it is dereferenced without a check.
     */
    public static final Map demographicsToMap(PersonalInfo info) {
        Integer age = info.age;
        Pair agePair = new Pair("age", age);
        Integer gender = info.gender;
        Pair genderPair = new Pair("gender", gender);
        Pair jobPair = new Pair("job", info.job);
        Pair residencePair = new Pair("residence_type", info.residenceType);
        Integer familyMembersCount = info.familyMembersCount;
        Pair familyMembersPair = new Pair("family_members_count", familyMembersCount);
        Integer maritalStatusId = info.maritalStatusId;
        Pair maritalStatusPair = new Pair("marital_status_id", maritalStatusId);
        Integer numberOfKids = info.numberOfKids;
        return MapsKt.mapOf(agePair, genderPair, jobPair, residencePair, familyMembersPair, maritalStatusPair,
                new Pair("number_of_kids", numberOfKids));
    }

    /**
     * Changes the process default locale and updates the context's resources in place. A null
     * context changes nothing and the callback does not run.
     */
    public static final ContextWrapper wrapContextWithLocale(String language, Context context, Function0 callback) {
        if (context != null) {
            Locale locale = new Locale(language);
            // Locale.setDefault affects every later locale-dependent call in the process, not only
            // this context.
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "res");
            Configuration configuration = resources.getConfiguration();
            Configuration localized = new Configuration(configuration);
            localized.setLocale(locale);
            localized.setLayoutDirection(locale);
            // On both paths the locale reaches the app through the in-place updateConfiguration
            // call. Display metrics are taken from the same resources so that only the locale
            // changes.
            if (Build.VERSION.SDK_INT >= 24) {
                context.createConfigurationContext(localized);
                Resources current = context.getResources();
                Resources metricsSource = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(metricsSource, "it.resources");
                current.updateConfiguration(localized, metricsSource.getDisplayMetrics());
            } else {
                localized.locale = locale;
                Resources current = context.getResources();
                Resources metricsSource = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(metricsSource, "it.resources");
                current.updateConfiguration(localized, metricsSource.getDisplayMetrics());
            }
            // The callback runs only after the resources already use the new locale.
            callback.invoke();
        }
        // The wrapper wraps the original context, including a null one.
        return new ContextWrapper(context);
    }

    /**
     * null in gives null out. Order is kept, and each element must be a KeyValue.
     */
    public static final ArrayList contraceptiveListToMaps(List list) {
        ArrayList maps;
        if (list != null) {
            maps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                maps.add(contraceptiveToMap((KeyValue) iterator.next()));
            }
        } else {
            maps = null;
        }
        return maps;
    }

/* Left out: Compose ui/geometry internals; the served Compose has them, no app caller
    public static final Modifier withLayerBlock(Modifier modifier, LayerBlock layer) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, layer, true, 124927);
    }

*/
    /**
     * Also returns defValue for "null" text, following isEmptyOrNullString.
     */
    public static final String stringOrDefault(String value, String defValue) {
        Intrinsics.checkParameterIsNotNull(defValue, "defValue");
        return value == null || isEmptyOrNullString(value) ? defValue : value;
    }

/* Left out: Compose ui/geometry internals; the served Compose has them, no app caller
    public static final Modifier withDefaultLayer(Modifier modifier) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, null, true, 126975);
    }

*/
    /**
     * A new formatter is made on every call, so no formatter instance is shared between threads.
     * Output uses the device's current default time zone.
     */
    public static final String formatDate(Date date, String pattern, Locale locale) {
        Intrinsics.checkParameterIsNotNull(date, "$this$toString");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        DateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(TimeZone.getDefault());
        String formatted = format.format(date);
        Intrinsics.checkExpressionValueIsNotNull(formatted, "dt");
        return formatted;
    }

    /**
     * ViewModelLazy takes the factory producer before the extras producer, which is the reverse of
     * this method's parameter order.
     */
    public static final ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Locale.ENGLISH keeps digits and month names independent of the app or device locale.
     */
    public static String formatDateEnglish(String pattern, Date date) {
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
        return formatDate(date, pattern, locale);
    }

    /**
     * Converts dp to pixels using the system display metrics, not any per-context override, and
     * rounds to whole pixels. Example: 420 dpi and 10 dp give 26.25, returned as 26.0.
     */
    public static final float dpToPx(float dp) {
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        return Math.round(system.getDisplayMetrics().densityDpi / 160.0F * dp);
    }

    /**
     * null in gives null out. Order is kept, and each element must be a KeyValue.
     */
    public static final ArrayList labelsOf(List list) {
        ArrayList labels;
        if (list != null) {
            labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                labels.add(((KeyValue) iterator.next()).label);
            }
        } else {
            labels = null;
        }
        return labels;
    }

    public static final void enableScrolling(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$enableScrolling");
        textView.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * 0 is View.VISIBLE.
     */
    public static final void makeVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(0);
    }

    /**
     * A count that is already zero stays zero.
     */
/* Left out: a library's reference counter (decrementRefCount below); nothing in the app calls it
    public static void decrementRefCount() {
        int count = UiHelpers.activeRefCount;
        if (count > 0) {
            count--;
            UiHelpers.activeRefCount = count;
        }
    }

    // Walks the semantics tree and reports visible nodes that can scroll vertically
    public static final void collectSemanticsRects(SemanticsNode root, int depth, SemanticsCollector collector) {
        // pending is used as a stack with room for 16 entries before it grows. Children are pushed
        // in list order and the last one is popped first, so siblings are visited last to first.
        SeenEventSet pending = new SeenEventSet(new SemanticsNode[16]);
        List children = root.getChildren(false, false, false);
        outer:
        while (true) {
            // The children of the node chosen below are pushed on top of whatever is still
            // pending. Non-scrolling nodes are thus walked depth-first without recursion.
            pending.addAll(pending.size, children);
            while (pending.isNotEmpty()) {
                SemanticsNode node = (SemanticsNode) pending.removeAt(pending.size - 1);
                Host coordinator = node.findCoordinator();
                // A node without a coordinator counts as not transparent here. It then reaches the
                // coordinator check below and throws.
                if (coordinator != null ? !coordinator.isTransparent() : true) {
                    SemanticsPropertyKey invisibleKey = SemanticsProperties.invisibleToUser;
                    SemanticsConfiguration config = node.config;
                    LinkedHashMap props = config.props;
                    // Invisible or disabled nodes are dropped together with their whole subtree.
                    if (!props.containsKey(invisibleKey) && !props.containsKey(SemanticsProperties.disabled)) {
                        Host boundsCoordinator = node.findCoordinator();
                        Object axisRangeValue = null;
                        if (boundsCoordinator == null) {
                            ErrorLog.throwIllegalState("Expected semantics node to have a coordinator.");
                            throw null;
                        }
                        FocusRectHolder bounds = SemanticsUtils.boundsInRoot(boundsCoordinator);
                        int left;
                        int top;
                        int right;
                        int bottom;
                        IntRect rect = new IntRect(left = Math.round(bounds.left), top = Math.round(bounds.top),
                                right = Math.round(bounds.right), bottom = Math.round(bounds.bottom));
                        // Bounds are rounded to whole pixels. A node that rounds to zero width or
                        // height is dropped with its subtree. Example: left 10.4 and right 10.6
                        // both round to 10 and give an empty rect.
                        if (left < right && top < bottom) {
                            SemanticsPropertyKey scrollKey = SemanticsActions.scrollByOffset;
                            Object scrollAction = config.props.get(scrollKey);
                            if (scrollAction == null) {
                                scrollAction = null;
                            }
                            Function2 scrollByOffset = (Function2) scrollAction;
                            Object axisRange = props.get(SemanticsProperties.verticalScrollAxisRange);
                            if (axisRange != null) {
                                axisRangeValue = axisRange;
                            }
                            ScrollAxisRange range = (ScrollAxisRange) axisRangeValue;
                            // A node qualifies only if it has a scroll-by-offset action and a
                            // vertical axis range whose current maximum is above 0. It is recorded
                            // one level deeper, and its subtree is collected by recursion at that
                            // depth instead of through this stack.
                            if (scrollByOffset != null && range != null
                                    && ((Number) ((Function0) range.maxValue).invoke()).floatValue() > 0.0F) {
                                int childDepth = depth + 1;
                                collector.add(new RectEntry(node, childDepth, rect, boundsCoordinator));
                                collectSemanticsRects(node, childDepth, collector);
                                continue;
                            }
                            // Any other visible node does not add a level. Its children join the
                            // same walk at the current depth.
                            children = node.getChildren(false, false, false);
                            continue outer;
                        }
                    }
                }
            }
            // Reached only once the stack is empty.
            return;
        }
    }

    public static final boolean intEquals(int first, int second) {
        return first == second;
    }

*/
    /**
     * Maps a JSSE protocol name to its enum. The hash codes pick a branch and equals confirms the
     * exact name. Any other name, including a different case, throws IllegalArgumentException.
     */
/* Left out: OkHttp internals; the served OkHttp has them, no app caller
    public static TlsVersion tlsVersionFromJavaName(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        int hashCode = javaName.hashCode();
        TlsVersion version;
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (javaName.equals("TLSv1.1")) {
                            version = TlsVersion.TLS_1_1;
                            return version;
                        }
                        break;
                    case -503070502:
                        if (javaName.equals("TLSv1.2")) {
                            version = TlsVersion.TLS_1_2;
                            return version;
                        }
                        break;
                    case -503070501:
                        if (javaName.equals("TLSv1.3")) {
                            version = TlsVersion.TLS_1_3;
                            return version;
                        }
                        break;
                    default:
                        break;
                }
            } else if (javaName.equals("TLSv1")) {
                version = TlsVersion.TLS_1_0;
                return version;
            }
        } else if (javaName.equals("SSLv3")) {
            version = TlsVersion.SSL_3_0;
            return version;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

*/
    /**
     * Formats a duration right-aligned in 6 characters, rounding half away from zero to the
     * nearest µs, ms or s. Integer division truncates toward zero, so half a unit is added for
     * positive values and subtracted for negative ones. The thresholds sit at 999.5 of the smaller
     * unit, so a value that would round to 1000 moves to the next unit. Examples: 999_499 ns gives
     * "999 µs", 999_500 ns gives "1 ms", -1_500_000 ns gives "-2 ms", and 0 gives "0 µs". The
     * seconds suffix carries a trailing space so every unit is two characters wide.
     */
/* Left out: OkHttp internals; the served OkHttp has them, no app caller
    public static final String formatDurationNanos(long nanos) {
        return String.format("%6s",
                Arrays.copyOf(new Object[]{nanos <= -999500000L
                ? StringUtils.appendWithSuffix(new StringBuilder(), (nanos - 500000000) / 1000000000, " s ")
                : nanos <= -999500L ? StringUtils.appendWithSuffix(new StringBuilder(), (nanos - 500000) / 1000000, " ms")
                : nanos <= 0L ? StringUtils.appendWithSuffix(new StringBuilder(), (nanos - 500) / 1000, " \u00b5s")
                : nanos < 999500L ? StringUtils.appendWithSuffix(new StringBuilder(), (nanos + 500) / 1000, " \u00b5s")
                : nanos < 999500000L ? StringUtils.appendWithSuffix(new StringBuilder(), (nanos + 500000) / 1000000, " ms")
                : StringUtils.appendWithSuffix(new StringBuilder(), (nanos + 500000000) / 1000000000, " s ")}, 1));
    }

*/
    /**
     * Returns the element only when its own key matches; otherwise null.
     */
/* Left out: kotlin coroutines CoroutineContext internals; the served library has them, no app caller
    public static ContextElement getElementOrNull(ContextElement element, ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
    }

*/
    public static final String getCurrentLanguage(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            Configuration configuration = resources.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull(configuration, "context.resources.configuration");
            Locale locale = configuration.getLocales().get(0);
            Intrinsics.checkExpressionValueIsNotNull(locale, "context.resources.configuration.locales.get(0)");
            String language = locale.getLanguage();
            Intrinsics.checkExpressionValueIsNotNull(language, "context.resources.config\u2026n.locales.get(0).language");
            return language;
        }
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        Locale locale = resources.getConfiguration().locale;
        Intrinsics.checkExpressionValueIsNotNull(locale, "context.resources.configuration.locale");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "context.resources.configuration.locale.language");
        return language;
    }

    /**
     * Four options, three of them with a subtitle. Ids are 1, 3, 2, 4, so they do not follow
     * display order.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showChoiceWithSubtitles(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(251759183);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same two-slot dirty calculation as the other selectors, kept in a single expression.
        int dirtyAll = (changed & 0x70) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty;
        if ((dirtyAll & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            ArrayList options = ArrayUtils.arrayListOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886168, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886167, composer),
                            StringResources.getStringComposable(2131886398, composer)),
                    new IdName(2, StringResources.getStringComposable(2131886164, composer),
                            StringResources.getStringComposable(2131886397, composer)),
                    new IdName(4, StringResources.getStringComposable(2131886668, composer),
                            StringResources.getStringComposable(2131886396, composer))});
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            composer.startReplaceGroup(1245009184);
            Object selected = composer.rememberedValue();
            SnapshotPolicy empty = ComposerCompanion.Empty;
            SnapshotPolicy policy = SnapshotPolicy.StructuralEquality;
            if (selected == empty) {
                selected = ComposerUtils.mutableStateOf(null, policy);
                composer.updateRememberedValue(selected);
            }
            StateHolder selectedState = (StateHolder) selected;
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(1245011189);
            Object otherText = composer.rememberedValue();
            if (otherText == empty) {
                otherText = ComposerUtils.mutableStateOf("", policy);
                composer.updateRememberedValue(otherText);
            }
            StateHolder otherTextState = (StateHolder) otherText;
            composer.endReplaceGroup(false);
            KeyboardController keyboard = (KeyboardController) composer.consume(
                    CompositionLocals.localKeyboardController);
            String otherLabel = StringResources.getStringComposable(2131886447, composer);
            // Only modifier's slot moves to slot 2 of showChipGroup. 0x30 marks the content
            // lambda's slot as static.
            showChipGroup(options, ComposableLambdas.rememberComposableLambda(-1458483809,
                    new MenuItemContent(options, onSelect, selectedState, otherTextState, context, otherLabel,
                            keyboard), composer), modifier, composer,
                    dirtyAll << 3 & 0x380 | 0x30);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 0);
        }
    }

*/
    /**
     * Creates the holder on first access and stores it under a fixed tag id, so each view has at
     * most one.
     */
/* Left out: androidx.customview poolingcontainer internals; no app caller
    public static final ViewTagHolder getOrCreateViewTagHolder(View view) {
        ViewTagHolder tag = (ViewTagHolder) view.getTag(2131362753);
        if (tag == null) {
            tag = new ViewTagHolder();
            view.setTag(2131362753, tag);
        }
        return tag;
    }

*/
    // Rounded light-grey surface that hosts a group of option chips
    public static final void showChipGroup(List options, ComposableLambda content, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(146100391);
        Colors colors = (Colors) composer.consume(ColorsKt.getLocalColors());
        Colors themeColors = ThemeKt.colors;
        Intrinsics.checkNotNullParameter(colors, "<this>");
        long background = ColorKt.Color(4293782763L);
        float radius = 12;
        CornerBasedShape shape = ShapeKt.roundedCorners(radius, radius);
        Modifier filled = SizeKt.fillMaxWidth(modifier, 1f);
        WindowInsets.Companion insetsCompanion = WindowInsets.Companion;
        WindowInsets insetsHolder = WindowInsets_androidKt.getIme(insetsCompanion, composer, 6);
        SurfaceKt.Surface(WindowInsetsPaddingKt.windowInsetsPadding(filled, insetsHolder), shape,
                background, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1277205450, true,
                        new DismissListener(14, content, options), composer, 54), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipGroupRestartLambda(options, content, modifier, changed));
        }
    }

    /**
     * resId names a string resource that holds the asset path. A null context or any load failure
     * returns null.
     */
    /** The search view's inner text (2131362890) in the app's font, as the home screens set it. */
    public static final void setupSearchView(androidx.appcompat.widget.SearchView searchView) {
        android.widget.TextView textView = (android.widget.TextView) searchView.findViewById(2131362890);
        if (textView != null) {
            textView.setTypeface(loadTypefaceFromResource(searchView.getContext(), 2131886453));
        }
    }

    public static final Typeface loadTypefaceFromResource(Context context, int resId) {
        if (context != null) {
            try {
                return Typeface.createFromAsset(context.getAssets(), context.getString(resId));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Five options with ids 2 to 6; no option has id 1.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showPeriodSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(521441052);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            showOptionsRow(ListUtils.listOf(new IdName[]{
                    new IdName(2, StringResources.getStringComposable(2131886261, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886294, composer), null),
                    new IdName(4, StringResources.getStringComposable(2131886270, composer), null),
                    new IdName(5, StringResources.getStringComposable(2131886274, composer), null),
                    new IdName(6, StringResources.getStringComposable(2131886272, composer), null)}), onSelect,
                    modifier, composer, dirty << 3 & 0x3f0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 1);
        }
    }

*/
    /**
     * A null context or any load failure returns null.
     */
    public static final Typeface loadTypefaceFromAsset(Context context, String assetPath) {
        if (context != null) {
            try {
                return Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Three fixed options with ids 1 to 3.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showThreeOptionSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1166883807);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            showOptionsRow(ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886269, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886262, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886279, composer), null)}),
                    onSelect, modifier, composer, dirty << 3 & 0x3f0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 2);
        }
    }

*/
    /**
     * 8 is View.GONE, which also removes the view from layout.
     */
    public static final void setGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$gone");
        view.setVisibility(8);
    }

    /**
     * Ten options with ids 1 to 10. otherId -1 matches none of them.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showTenOptionSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(786846390);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            List options = ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886292, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886285, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886293, composer), null),
                    new IdName(4, StringResources.getStringComposable(2131886288, composer), null),
                    new IdName(5, StringResources.getStringComposable(2131886284, composer), null),
                    new IdName(6, StringResources.getStringComposable(2131886291, composer), null),
                    new IdName(7, StringResources.getStringComposable(2131886286, composer), null),
                    new IdName(8, StringResources.getStringComposable(2131886290, composer), null),
                    new IdName(9, StringResources.getStringComposable(2131886283, composer), null),
                    new IdName(10, StringResources.getStringComposable(2131886289, composer), null)});
            String hint = StringResources.getStringComposable(2131886670, composer);
            int shifted = dirty << 9;
            // dirty << 9 moves onSelect's slot to slot 3 and modifier's to slot 4 of
            // showChoiceListWithOther. 0x30 marks otherId as static.
            showChoiceListWithOther(options, -1, hint, onSelect, modifier, composer,
                    shifted & 0x1c00 | 0x30 | shifted & 0xe000);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 3);
        }
    }

*/
    /**
     * True when any span of type starts or ends inside the text, including at position 0, because
     * the search starts at -1. Empty text always gives false.
     */
/* Left out: Compose ui/geometry internals; the served Compose has them, no app caller
    public static final boolean hasSpanOfType(Spanned spanned, Class type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

*/
    /**
     * Two options with ids 1 and 2, sent through a remembered wrapper.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showTwoOptionSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        int one = 1;
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1794265648);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            List options = ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886234, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886233, composer), null)});
            composer.startReplaceGroup(-267387423);
            int lambdaChanged = (dirty & 0xe) != 4 ? 0 : one;
            Object remembered = composer.rememberedValue();
            if (lambdaChanged != 0 || remembered == ComposerCompanion.Empty) {
                remembered = new SelectionLambda(2, onSelect);
                composer.updateRememberedValue(remembered);
            }
            Function1 selection = (Function1) remembered;
            composer.endReplaceGroup(false);
            showOptionsRow(options, selection, modifier, composer, dirty << 3 & 0x380);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 4);
        }
    }

*/
    /**
     * 4 is View.INVISIBLE, which keeps the view's space in layout.
     */
    public static final void setInvisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$inVisible");
        view.setVisibility(4);
    }

    /**
     * Five options. otherId 5 is the id of the last option.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showFiveOptionSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1658434851);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            ArrayList options = ArrayUtils.arrayListOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886333, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886328, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886329, composer), null),
                    new IdName(4, StringResources.getStringComposable(2131886332, composer), null),
                    new IdName(5, StringResources.getStringComposable(2131886668, composer), null)});
            String hint = StringResources.getStringComposable(2131886672, composer);
            int shifted = dirty << 9;
            // Same slot remapping as in showTenOptionSelector.
            showChoiceListWithOther(options, 5, hint, onSelect, modifier, composer,
                    shifted & 0x1c00 | 0x30 | shifted & 0xe000);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 5);
        }
    }

*/
    /**
     * Returns a five-bit field (0 to 31) starting at bit shift. Example: value 0x3E0 with shift 5
     * gives 31. The arithmetic shift does not matter for negative values because only five bits
     * are kept.
     */
/* Left out: Compose ui/geometry internals; the served Compose has them, no app caller
    public static final int extractBits(int value, int shift) {
        return value >> shift & 0x1f;
    }

*/
    /**
     * One full-width clickable label for an option.
     */
    public static final void showOptionItem(IdName model, Function1 onSelect, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(2049370325);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Typography typography = (Typography) composer.consume(androidx.compose.material.TypographyKt.getLocalTypography());
            Typography themeTypography = TypographyKt.typography;
            Intrinsics.checkNotNullParameter(typography, "<this>");
            long textColor = ComposeLeaves.primary((Colors) composer.consume(ColorsKt.getLocalColors()));
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            Indication indication = (Indication) composer.consume(IndicationKt.getLocalIndication());
            composer.startReplaceGroup(-1461785300);
            Object rememberedSource = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedSource == empty) {
                rememberedSource = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1461788360);
            // The click handler is rebuilt when onSelect (32 in slot 1) or model (4 in slot 0)
            // changes. The interaction source above is kept for the life of the item.
            int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged != 0 || rememberedClick == empty) {
                rememberedClick = new ClickLambda(9, onSelect, model);
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            composer.endReplaceGroup();
            Modifier itemModifier = ComposeLeaves.padding(
                    ComposeLeaves.clickable(fillWidth, interactionSource, indication, false, onClick, 28),
                    10);
            TextComposable.Text(model.name, itemModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, typography.getBody1(), composer, 0, 0, 65528);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemRestartLambda(model, onSelect, changed, 9));
        }
    }

    /**
     * Same computation as extractBits.
     */
/* Left out: compiled Compose row of the V2 create/edit screens (app/clinic/compose, left out as another version) and a Compose bit helper
    public static final int extractBitField(int value, int shift) {
        return value >> shift & 0x1f;
    }

    // Row with a clickable label and an animated selection marker
    public static final void showOptionRow(SelectableItem item, Function1 onSelect, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1756940810);
        VerticalAlignment centerVertically = AlignmentCompanion.CenterVertically;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        LayoutHolder rowPolicy = BoxKt.rowMeasurePolicy(BoxDefaults.start, centerVertically, composer, 48);
        int keyHash = composer.compoundKeyHash;
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        Modifier materialized = ComposedModifier.materializeModifier(composer, modifierCompanion);
        ComposeUiNode.COMPANION.getClass();
        NodeFactory factory = NodeSetters.constructor;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposerUtils.updateNode(composer, rowPolicy, NodeSetters.setMeasurePolicy);
        ComposerUtils.updateNode(composer, localMap, NodeSetters.setCompositionLocalMap);
        KeyHashSetter setKeyHash = NodeSetters.setCompositeKeyHash;
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ToStringHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        ComposerUtils.updateNode(composer, materialized, NodeSetters.setModifier);
        // item.option must be an IdName; other option types fail the cast.
        String label = ((IdName) item.option).name;
        TextStyle typography = (TextStyle) composer.consume(LocalConfig.LOCAL);
        TextStyle themeTypography = TypographyKt.typography;
        Intrinsics.checkNotNullParameter(typography, "<this>");
        long textColor = ((LiveDataObserver) composer.consume(FilterFormatter.LOCAL)).primary();
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
        }
        // A weight of 1 with fill lets the label take all width left over after the marker.
        LayoutWeightElement element = new LayoutWeightElement(android.support.v4.media.session.a_2.f(1.0F,
                Float.MAX_VALUE), true);
        Indication indication = (Indication) composer.consume(androidx.compose.foundation.e_2.a);
        composer.startReplaceGroup(-1358267967);
        Object rememberedSource = composer.rememberedValue();
        if (rememberedSource == ComposerCompanion.Empty) {
            rememberedSource = new Delayer();
            composer.updateRememberedValue(rememberedSource);
        }
        Delayer interactionSource = (Delayer) rememberedSource;
        composer.endReplaceGroup(false);
        TextComposable.Text(label,
                androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.b(element, interactionSource,
                indication, false, new ClickLambda(10, onSelect, item), 28), 10), textColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, typography.body, composer, 0, 0, 65528);
        boolean selected = item.selected;
        ComposableLambda checkIcon = LambdaHolder.content;
        androidx.compose.animation.a_2.b(selected, null, null, null, null, composer, 1572870);
        composer.endReplaceGroup(true);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemRestartLambda(item, onSelect, changed, 10);
        }
    }

*/
    /**
     * Bit 1 of defaultsMask means attrs was not supplied, so the call behaves as if it were null.
     */
/* Left out: a progress widget library's attribute reader; nothing in the app calls it
    public static void initCircularProgress(CircularProgressView view, AttributeSet attrs, int defaultsMask) {
        TypedArray backgroundArray = null;
        if ((defaultsMask & 1) != 0) {
            attrs = null;
        }
        TypedArray styledArray;
        if (attrs != null) {
            styledArray = view.getContext().obtainStyledAttributes(attrs, ProgressStyleable.attrs, 0, 0);
        } else {
            styledArray = null;
        }
        if (attrs != null) {
            int[] backgroundAttr = {android.R.attr.background};
            backgroundArray = view.getContext().obtainStyledAttributes(attrs, backgroundAttr, 0, 0);
        }
        Drawable drawable;
        // The background comes from the XML background attribute when there is one, otherwise from
        // the fallback resource. A plain color fallback becomes a GradientDrawable of the same
        // color.
        if (backgroundArray == null || (drawable = backgroundArray.getDrawable(0)) == null) {
            drawable = ContextCompat.getDrawable(view.getContext(), 2131231287);
            Intrinsics.checkNotNull(drawable);
            if (drawable instanceof ColorDrawable) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(((ColorDrawable) drawable).getColor());
                drawable = gradientDrawable;
            }
        }
        // A new instance from the constant state, then mutate, keeps changes the view makes from
        // reaching other drawables loaded from the same resource.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            Drawable copy = constantState.newDrawable();
            if (copy != null) {
                Drawable mutated = copy.mutate();
                if (mutated != null) {
                    drawable = mutated;
                }
            }
        }
        view.setDrawableBackground(drawable);
        view.setBackground(view.getDrawableBackground());
        if (styledArray != null) {
            // Defaults when an attribute is missing: initial corner 0, final corner 100, bar width
            // 10, progress padding 0, all in pixels, and the view's current bar color.
            view.setInitialCorner(styledArray.getDimension(1, 0.0F));
            view.setFinalCorner(styledArray.getDimension(0, 100.0F));
            view.setSpinningBarWidth(styledArray.getDimension(4, 10.0F));
            view.setSpinningBarColor(styledArray.getColor(2, view.getSpinningBarColor()));
            view.setPaddingProgress(styledArray.getDimension(3, 0.0F));
        }
        // Both typed arrays are recycled only after all reads.
        if (styledArray != null) {
            styledArray.recycle();
        }
        if (backgroundArray != null) {
            backgroundArray.recycle();
        }
        ViewStyler.apply(view.getContext(), view);
    }

*/
    /**
     * When the cache has no converter for this font scale, a linear conversion with the same scale
     * is used.
     */
/* Left out: Compose ui/geometry internals; the served Compose has them, no app caller
    public static final DensityImpl createDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleEntry converter;
        return new DensityImpl(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleCache.forScale(fontScale)) == null ? new FontScaleLinear(fontScale) : converter);
    }

*/
    /**
     * The literal text "null" in any case counts as empty. Example: "NULL" gives true, and " "
     * gives false.
     */
    public static final boolean isEmptyOrNullString(String value) {
        return value == null || value.length() == 0 || StringsKt.equals(value, "null", true);
    /**
     * Two options with ids 1 and 2, sent through a remembered wrapper.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showBinaryChoiceSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        int one = 1;
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(446272270);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            List options = ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886095, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886467, composer), null)});
            composer.startReplaceGroup(-933035969);
            int lambdaChanged = (dirty & 0xe) != 4 ? 0 : one;
            Object remembered = composer.rememberedValue();
            if (lambdaChanged != 0 || remembered == ComposerCompanion.Empty) {
                remembered = new SelectionLambda(3, onSelect);
                composer.updateRememberedValue(remembered);
            }
            Function1 selection = (Function1) remembered;
            composer.endReplaceGroup(false);
            showOptionsRow(options, selection, modifier, composer, dirty << 3 & 0x380);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 6);
        }
*/
    }

    public static final boolean isNotEmptyValue(String value) {
        return !isEmptyOrNullString(value);
    }

    /**
     * The counterpart of isNotEmptyValue: null, "" and the text "null" count as empty.
     */
    public static final boolean isEmptyValue(String value) {
        return isEmptyOrNullString(value);
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showSevenOptionSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(981897217);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            ArrayList options = ArrayUtils.arrayListOf(new IdName[]{
                    new IdName(0, StringResources.getStringComposable(2131886667, composer), null),
                    new IdName(1, StringResources.getStringComposable(2131886297, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886299, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886298, composer), null),
                    new IdName(4, StringResources.getStringComposable(2131886300, composer), null),
                    new IdName(5, StringResources.getStringComposable(2131886301, composer), null),
                    new IdName(6, StringResources.getStringComposable(2131886668, composer), null)});
            String hint = StringResources.getStringComposable(2131886671, composer);
            int shifted = dirty << 9;
            // Slot remapping as for showChoiceListWithOther, whose parameter order this list
            // variant matches after options and the hint.
            showOptionsListWithOther(options, hint, onSelect, modifier, composer,
                    shifted & 0x1c00 | 0x30 | shifted & 0xe000);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 7);
        }
*/
    }

    /**
     * The value starts as not yet computed; the initializer has not run. The lazy takes no lock
     * (LazyThreadSafetyMode.NONE), as the view-model owner lazy of androidx's viewModels().
     */
/* Left out: Compose ui/geometry internals; the served Compose has them, no app caller
    public static final boolean isSpecifiedSize(long size) {
        return (size & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

*/
    /**
     * Three options with ids 1 to 3, sent through a remembered wrapper.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showThreeOptionDialog(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        int one = 1;
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1267319764);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            List options = ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886859, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886643, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886376, composer), null)});
            composer.startReplaceGroup(241371979);
            int lambdaChanged = (dirty & 0xe) != 4 ? 0 : one;
            Object remembered = composer.rememberedValue();
            if (lambdaChanged != 0 || remembered == ComposerCompanion.Empty) {
                remembered = new SelectionLambda(4, onSelect);
                composer.updateRememberedValue(remembered);
            }
            Function1 selection = (Function1) remembered;
            composer.endReplaceGroup(false);
            showOptionsRow(options, selection, modifier, composer, dirty << 3 & 0x380);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 8);
        }
    }

*/
    /**
     * Same mask and constant as isSpecifiedSize; the two must be changed together.
     */
/* Left out: Compose ui/geometry internals; the served Compose has them, no app caller
    public static final boolean isUnspecifiedSize(long size) {
        return (size & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

*/
    /**
     * Option list with a free-text entry. gender is parameter 0, so every slot sits one position
     * later than in the other selectors.
     */
    public static final void showSpecialOptionSelector(Integer gender, Function1 onSelect, Modifier modifier,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1831159546);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(gender) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 0x2db covers three slots. 146 = 2 + 16 + 128 means gender, onSelect and modifier are all
        // unchanged.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IdName first = new IdName(1, StringResources_androidKt.stringResource(2131886515, composer, 0), null);
            IdName second = new IdName(2, StringResources_androidKt.stringResource(2131886519, composer, 0), null);
            composer.startReplaceGroup(-1303909570);
            // shown only when the gender is unknown or equals 2
            IdName third = (gender == null || gender.intValue() != 2) && gender != null ? null
                    : new IdName(3, StringResources_androidKt.stringResource(2131886517, composer, 0), null);
            composer.endReplaceGroup();
            // When the third entry is not shown it stays in the list as null at position 2 rather
            // than being removed. The last option has id -1, which equals otherId.
            ArrayList options = CollectionsKt.arrayListOf(new IdName[]{first, second, third,
                    new IdName(4, StringResources_androidKt.stringResource(2131886516, composer, 0), null),
                    new IdName(5, StringResources_androidKt.stringResource(2131886518, composer, 0), null),
                    new IdName(-1, StringResources_androidKt.stringResource(2131886668, composer, 0), null)});
            String hint = StringResources_androidKt.stringResource(2131886674, composer, 0);
            // dirty << 6 moves onSelect from slot 1 to slot 3 and modifier from slot 2 to slot 4.
            int shifted = dirty << 6;
            showChoiceListWithOther(options, -1, hint, onSelect, modifier, composer,
                    shifted & 0x1c00 | 0x30 | shifted & 0xe000);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedContent(gender, onSelect, modifier, changed, 0));
        }
    }

    /**
     * The value starts as the LazyModes sentinel, which marks it as not yet computed; the
     * initializer has not run.
     */
    public static Lazy createLazyState(Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
/* Left out: kotlin's lazy internals, which LazyKt.lazy above serves
        LazyModes uninitialized = LazyModes.INSTANCE;
        SynchronizedLazyImpl lazy = new SynchronizedLazyImpl();
        lazy.initializer = initializer;
        lazy.value = uninitialized;
        return lazy;
    }

*/
    /**
     * Puts value in the high 32 bits. The low 32 bits are always zero, since 0 & 0xffffffffL is 0.
     */
/* Left out: Compose ui/geometry internals; the served Compose has them, no app caller
    public static final long packTwoInts(int value) {
        int unspecified = AppConstants.value;
        return (long) value << 32 | 0 & 0xffffffffL;
*/
    }

    public static Lazy lazyValue(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    /**
     * Lays out a scrolling lazy list. `changed` holds three bits per parameter for the first ten
     * parameters, `changed1` does the same for the last three, and `defaults` flags parameters 8
     * to 11 that take their default value.
     */
/* Left out: Compose foundation LazyColumn internals (compiled); only left-out Compose calls it
    public static final void showLazyListContent(Modifier modifier, LazyListConfig state,
            ContentPadding contentPadding, boolean reverseLayout, boolean isVertical, FlingBehavior flingBehavior,
            boolean userScrollEnabled, int beyondBoundsItemCount, HorizontalAlignment horizontalAlignment,
            VerticalArrangement verticalArrangement, VerticalAlignment verticalAlignment,
            HorizontalArrangement horizontalArrangement, Function1 content, Composer composer, int changed,
            int changed1, int defaults) {
        composer.startRestartGroup(620764179);
        int dirty;
        // Each slot is filled in place. Within its three bits, 2 means the argument is unchanged
        // and 4 means it changed. A slot the caller already filled is kept as is. For modifier in
        // slot 0 the values are 2 or 4; for state in slot 1 they are 16 or 32.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int notChangedLow = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        int notChangedMid = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBool(reverseLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBool(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBool(userScrollEnabled) ? 1048576 : 524288;
        }
        // Slot 7 (beyondBoundsItemCount) is always set to the static pattern 0b011 by 0xc00000, so
        // it is never compared with its previous value.
        int dirtyAll = dirty | 0xc00000;
        int defaultHorizontalAlignment = defaults & 0x100;
        // A defaulted argument has its slot forced to static so it can never prevent skipping.
        // 0x6c00000 is the static pattern for slot 8 added to the one already set for slot 7.
        if (defaultHorizontalAlignment != 0) {
            dirtyAll = dirty | 0x6c00000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyAll |= composer.changed(horizontalAlignment) ? 67108864 : 33554432;
        }
        int defaultVerticalArrangement = defaults & 0x200;
        if (defaultVerticalArrangement != 0) {
            dirtyAll |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.changed(verticalArrangement) ? 536870912 : 268435456;
        }
        int defaultVerticalAlignment = 0x400 & defaults;
        int dirty1;
        // The second change word numbers its slots from zero again: verticalAlignment is slot 0
        // (mask 6), horizontalArrangement is slot 1 (0x30) and content is slot 2 (0x180).
        if (defaultVerticalAlignment != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(verticalAlignment) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int defaultHorizontalArrangement = defaults & 0x800;
        if (defaultHorizontalArrangement != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(horizontalArrangement) ? 32 : notChangedLow;
        }
        int dirtyContent = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(content) ? 256 : notChangedMid)
                : dirty1;
        HorizontalAlignment finalHorizontalAlignment;
        VerticalArrangement finalVerticalArrangement;
        VerticalAlignment finalVerticalAlignment;
        HorizontalArrangement finalHorizontalArrangement;
        // 306783378 is 0x12492492, the "unchanged" pattern 0b001 repeated in all ten slots with
        // the force bit clear. 146 is 0x92, the same pattern for the three slots of the second
        // word. The body is skipped only when every argument is unchanged and the composer allows
        // skipping.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirtyContent & 0x93) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
            // On a skip the incoming layout arguments are handed unchanged to the restart lambda.
            finalHorizontalAlignment = horizontalAlignment;
            finalVerticalArrangement = verticalArrangement;
            finalVerticalAlignment = verticalAlignment;
            finalHorizontalArrangement = horizontalArrangement;
        } else {
            HorizontalArrangement usedHorizontalArrangement = null;
            HorizontalAlignment usedHorizontalAlignment;
            // A defaulted alignment or arrangement is passed on as null to everything built below.
            if (defaultHorizontalAlignment != 0) {
                usedHorizontalAlignment = null;
            } else {
                usedHorizontalAlignment = horizontalAlignment;
            }
            VerticalArrangement usedVerticalArrangement;
            if (defaultVerticalArrangement != 0) {
                usedVerticalArrangement = null;
            } else {
                usedVerticalArrangement = verticalArrangement;
            }
            VerticalAlignment usedVerticalAlignment;
            if (defaultVerticalAlignment != 0) {
                usedVerticalAlignment = null;
            } else {
                usedVerticalAlignment = verticalAlignment;
            }
            if (defaultHorizontalArrangement == 0) {
                usedHorizontalArrangement = horizontalArrangement;
            }
            // stateBits moves state's slot from bits 4-6 down to bits 1-3. providerBits adds
            // content's slot from the second word at bits 4-6. Example: 32 in state's slot gives
            // stateBits 4.
            int stateBits = dirtyAll >> 3 & 0xe;
            int providerBits = stateBits | dirtyContent >> 3 & 0x70;
            // Content is read through an updated-state holder, so a new content lambda reaches the
            // item provider without the remembered provider below being rebuilt.
            StateHolder latestContent = ComposerUtils.rememberUpdatedState(content, composer);
            boolean always = true;
            // Per-slot test used throughout: "(bits & 0xe ^ 6) > 4" is true for an uncertain slot
            // (0 ^ 6 = 6) or an unstable one (8 ^ 6 = 14), and those ask the composer. A slot
            // reading 4 (changed) invalidates directly. 2 (unchanged) gives 4 and static gives 0,
            // so neither is checked.
            int providerInvalid = (providerBits & 0xe ^ 6) > 4 && composer.changed(state) || (providerBits & 6) == 4
                    ? 1 : 0;
            Object provider = composer.rememberedValue();
            SnapshotPolicy empty = ComposerCompanion.Empty;
            if (providerInvalid != 0 || provider == empty) {
                ItemScope itemScope = new ItemScope();
                // Both item-scope bounds start at Integer.MAX_VALUE, meaning unbounded until
                // measurement sets them.
                itemScope.maxWidth = ComposerUtils.mutableIntStateOf(Integer.MAX_VALUE);
                itemScope.maxHeight = ComposerUtils.mutableIntStateOf(Integer.MAX_VALUE);
                SnapshotPolicy referential = SnapshotPolicy.ReferentialEquality;
                ContentProviderLambda contentLambda = new ContentProviderLambda(latestContent, 0);
                SnapshotThreadLocal observers = DerivedStateDefaults.observers;
                Class<ValueState> ownerClass = ValueState.class;
                // Two derived states are chained with referential equality. The interval content
                // follows the latest content lambda, and the item provider follows that and the
                // list state. The reference wraps the provider's current value as a property.
                DerivedState intervalContent = new DerivedState(referential, contentLambda);
                ItemProviderLambda providerLambda = new ItemProviderLambda(intervalContent, state, itemScope, 2);
                DerivedState itemProvider = new DerivedState(referential, providerLambda);
                provider = new ValueReference(0, 0, ownerClass, itemProvider, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(provider);
            }
            ValueProperty itemProviderProperty = (ValueProperty) provider;
            // isVertical's slot (bits 13-15) shifted right by 9 lands in bits 4-6. Semantic state
            // is rebuilt only when state or isVertical changes.
            int semanticBits = stateBits | dirtyAll >> 9 & 0x70;
            int semanticStateChanged = (semanticBits & 0xe ^ 6) > 4 && composer.changed(state)
                    || (semanticBits & 6) == 4 ? 1 : 0;
            int semanticInvalid = ((semanticBits & 0x70 ^ 0x30) > 32 && composer.changedBool(isVertical)
                    || (semanticBits & 0x30) == 32 ? 1 : 0) | semanticStateChanged;
            Object rememberedSemantic = composer.rememberedValue();
            if (semanticInvalid != 0 || rememberedSemantic == empty) {
                rememberedSemantic = new SemanticState(state, isVertical);
                composer.updateRememberedValue(rememberedSemantic);
            }
            SemanticState semanticState = (SemanticState) rememberedSemantic;
            Object rememberedScope = composer.rememberedValue();
            // The coroutine scope is created once and kept while this call stays in the
            // composition. Argument changes never recreate it.
            if (rememberedScope == empty) {
                CoroutineScope newScope = ComposerUtils.createCompositionCoroutineScope(composer);
                CoroutineScopeHolder holder = new CoroutineScopeHolder(newScope);
                composer.updateRememberedValue(holder);
                rememberedScope = holder;
            }
            CoroutineScope coroutineScope = ((CoroutineScopeHolder) rememberedScope).scope;
            GraphicsContext graphicsContext = (GraphicsContext) composer.consume(
                    CompositionLocals.localGraphicsContext);
            // Sticky headers are turned off while scroll capture is in progress, and a flip of
            // that flag rebuilds the measure policy.
            boolean stickyHeadersEnabled = !(Boolean) composer.consume(CompositionLocals.localScrollCaptureInProgress);
            int reverseBits = dirtyAll & 0x1c00;
            int shifted = dirtyAll >> 6;
            int contentShifted = dirtyContent << 21;
            // policyBits re-packs slots into the order of the comparisons below. Slots 1-4 stay in
            // place. Slot 7 moves to slot 5 and horizontalAlignment (slot 8) moves to slot 6
            // through >> 6. verticalAlignment and horizontalArrangement from the second word move
            // to slots 7 and 8 through << 21. verticalArrangement stays in slot 9.
            int policyBits = dirtyAll & 0xfff0 | shifted & 0x70000 | shifted & 0x380000 | contentShifted & 0x1c00000
                    | contentShifted & 0xe000000 | dirtyAll & 0x70000000;
            boolean stateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composer.changed(state)
                    || (policyBits & 0x30) == 32;
            // Each term applies the same slot test with that slot's masks. For contentPadding in
            // slot 2, "0x380 ^ 0x180 > 256" asks the composer and "0x180 == 256" means changed.
            // The bitwise | makes every composer check run, not just the first true one.
            boolean policyChanged = ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding)
                    || (policyBits & 0x180) == 256) | stateChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changedBool(reverseLayout)
                    || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changedBool(isVertical)
                    || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(usedHorizontalAlignment)
                    || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(usedVerticalAlignment)
                    || (policyBits & 0xc00000) == 8388608)
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(usedHorizontalArrangement)
                    || (policyBits & 0x6000000) == 67108864);
            boolean verticalArrangementChanged;
            if (((0x70000000 & policyBits ^ 0x30000000) <= 536870912 || !composer.changed(usedVerticalArrangement))
                    && (policyBits & 0x30000000) != 536870912) {
                verticalArrangementChanged = false;
            } else {
                verticalArrangementChanged = true;
            }
            // The graphics context and the sticky-header flag have no slot, so they are always
            // compared through the composer.
            boolean measureInvalid = policyChanged | verticalArrangementChanged | composer.changed(graphicsContext)
                    | composer.changedBool(stickyHeadersEnabled);
            Object rememberedPolicy = composer.rememberedValue();
            if (!measureInvalid && rememberedPolicy != empty) {
                finalVerticalArrangement = usedVerticalArrangement;
                finalVerticalAlignment = usedVerticalAlignment;
                finalHorizontalArrangement = usedHorizontalArrangement;
                finalHorizontalAlignment = usedHorizontalAlignment;
            } else {
                // The final* assignments inside the constructor call record exactly the values the
                // new policy was built with.
                composer.updateRememberedValue(rememberedPolicy = new LazyFactory(state, isVertical, contentPadding,
                        reverseLayout, itemProviderProperty, finalVerticalArrangement = usedVerticalArrangement,
                        finalHorizontalArrangement = usedHorizontalArrangement, stickyHeadersEnabled, 0,
                        coroutineScope, graphicsContext, finalHorizontalAlignment = usedHorizontalAlignment,
                        finalVerticalAlignment = usedVerticalAlignment));
            }
            Function2 measurePolicy = (Function2) rememberedPolicy;
            // The same orientation value feeds the semantics modifier, the beyond-bounds modifier
            // and the scroll container.
            LazyMeasure orientation = isVertical ? LazyMeasure.Vertical : LazyMeasure.Horizontal;
            Modifier listModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProviderProperty,
                    semanticState, orientation, userScrollEnabled, reverseLayout);
            // Slot 7 shifted right by 18 lands in bits 4-6. The beyond-bounds state is keyed on
            // state and that slot, and it is built with a count of 0.
            int boundsBits = stateBits | dirtyAll >> 18 & 0x70;
            int boundsStateChanged = (boundsBits & 0xe ^ 6) > 4 && composer.changed(state) || (boundsBits & 6) == 4
                    ? 1 : 0;
            int boundsInvalid = ((boundsBits & 0x70 ^ 0x30) > 32 && composer.changedInt(0) ? 1 : 0)
                    | boundsStateChanged;
            Object rememberedBounds = composer.rememberedValue();
            if (boundsInvalid != 0 || rememberedBounds == empty) {
                rememberedBounds = new LazyScrollItem(state, 0);
                composer.updateRememberedValue(rememberedBounds);
            }
            LazyScrollItem beyondBoundsState = (LazyScrollItem) rememberedBounds;
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(
                    CompositionLocals.localLayoutDirection);
            int modifierBits = 0x200 | reverseBits | dirtyAll & 0x380000;
            // Distinct group keys for the enabled and disabled paths keep the remembered slots of
            // one path from being read by the other. With scrolling disabled, no beyond-bounds
            // modifier is added.
            if (!userScrollEnabled) {
                composer.startReplaceGroup(-1890658823);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1890632411);
                boolean boundsStateUpdated = composer.changed(beyondBoundsState);
                BeyondBoundsInfo beyondBoundsInfo = state.beyondBoundsInfo;
                // The modifier is rebuilt when the bounds state, the list's beyond-bounds info,
                // reverseLayout, layout direction or orientation changes. reverseLayout's slot
                // sits at 0x1c00 in modifierBits.
                boolean boundsModifierInvalid = boundsStateUpdated | composer.changed(beyondBoundsInfo)
                        | (((modifierBits & 0x1c00 ^ 0xc00) <= 2048 || !composer.changedBool(reverseLayout))
                        && (modifierBits & 0xc00) != 2048 ? false : always)
                        | composer.changed(layoutDirection) | composer.changed(orientation);
                Object rememberedModifier = composer.rememberedValue();
                if (boundsModifierInvalid || rememberedModifier == empty) {
                    BeyondBoundsModifier boundsModifier = new BeyondBoundsModifier(beyondBoundsState,
                            beyondBoundsInfo, reverseLayout, layoutDirection, orientation);
                    composer.updateRememberedValue(boundsModifier);
                    rememberedModifier = boundsModifier;
                }
                listModifier = listModifier.then((BeyondBoundsModifier) rememberedModifier);
                composer.endReplaceGroup(false);
            }
            LazyListComposable.lazyLayout(itemProviderProperty, LazyMeasureKt.scrollingContainer(
                    listModifier.then(state.itemAnimator.modifier), state, orientation, userScrollEnabled,
                    reverseLayout, flingBehavior, state.interactionSource, composer), state.prefetchState,
                    measurePolicy, composer, 0);
            // After a full run the restart lambda receives 0 here. After a skipped run it receives
            // the caller's value.
            beyondBoundsItemCount = 0;
        }
        // The restart lambda gets the original change words, not the dirty ones, so the next run
        // checks every argument again.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListRestartLambda(modifier, state, contentPadding, reverseLayout, isVertical,
                    flingBehavior, userScrollEnabled, beyondBoundsItemCount, finalHorizontalAlignment,
                    finalVerticalArrangement, finalVerticalAlignment, finalHorizontalArrangement, content, changed,
                    changed1, defaults);
        }
    }

*/
    /**
     * Removing an element's own key leaves the empty context; any other key leaves the element
     * unchanged.
     */
/* Left out: kotlin coroutines CoroutineContext internals; the served library has them, no app caller
    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

*/
    /**
     * Four fixed options. The labels get a fixed suffix only when gender is 2 and the first
     * configured locale's language is "ar".
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showGenderSelector(Integer gender, Function1 onSelect, Modifier modifier,
            Composer composer, int changed) {
        int one = 1;
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1715710121);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(gender) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1020648870);
            int feminine;
            // The configuration is read inside its own group so that reading it does not shift the
            // remembered slots that follow.
            if (gender != null && gender.intValue() == 2) {
                Configuration configuration = (Configuration) composer.consume(AndroidLocals.localConfiguration);
                Locale locale;
                if (Build.VERSION.SDK_INT >= 24) {
                    locale = LocaleListHelper.first(configuration.getLocales());
                    Intrinsics.checkNotNull(locale);
                } else {
                    locale = configuration.locale;
                    Intrinsics.checkNotNull(locale);
                }
                if (Intrinsics.areEqual(locale.getLanguage(), "ar")) {
                    feminine = 1;
                } else {
                    feminine = 0;
                }
            } else {
                feminine = 0;
            }
            composer.endReplaceGroup(false);
            String suffix;
            if (feminine != 0) {
                suffix = "\u0629";
            } else {
                suffix = "";
            }
            List options = ListUtils.listOf(new IdName[]{
                    new IdName(1, StringUtils.concat(StringResources.getStringComposable(2131886557, composer), suffix),
                            null),
                    new IdName(2, StringUtils.concat(StringResources.getStringComposable(2131886556, composer), suffix),
                            null),
                    new IdName(3, StringUtils.concat(StringResources.getStringComposable(2131886553, composer), suffix),
                            null),
                    new IdName(4, StringUtils.concat(StringResources.getStringComposable(2131886558, composer), suffix),
                            null)});
            composer.startReplaceGroup(-1020628425);
            // onSelect is slot 1 here, so a changed lambda reads 32 rather than 4.
            int lambdaChanged = (dirty & 0x70) != 32 ? 0 : one;
            Object remembered = composer.rememberedValue();
            if (lambdaChanged != 0 || remembered == ComposerCompanion.Empty) {
                remembered = new SelectionLambda(5, onSelect);
                composer.updateRememberedValue(remembered);
            }
            Function1 selection = (Function1) remembered;
            composer.endReplaceGroup(false);
            // modifier already sits in slot 2, the same slot it has in showOptionsRow, so no shift
            // is needed.
            showOptionsRow(options, selection, modifier, composer, dirty & 0x380);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IndexedContent(gender, onSelect, modifier, changed, 1);
        }
*/
    }

    /**
     * Adding to the empty context returns the element itself. Otherwise the context is folded onto
     * the element.
     */
    public static CoroutineContext plusContext(CoroutineContext element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return element.plus(context);
/* Left out: kotlin coroutines CoroutineContext internals; the served library has them, no app caller
        return context != EmptyCoroutineContext.INSTANCE
                ? (CoroutineContext) context.fold(element, CombineOp.INSTANCE) : element;
    }

*/
    /**
     * Row of eight fixed options with ids 1 to 8.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showEightOptionSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1165776961);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            showOptionsRow(ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886584, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886583, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886581, composer), null),
                    new IdName(4, StringResources.getStringComposable(2131886590, composer), null),
                    new IdName(5, StringResources.getStringComposable(2131886588, composer), null),
                    new IdName(6, StringResources.getStringComposable(2131886580, composer), null),
                    new IdName(7, StringResources.getStringComposable(2131886582, composer), null),
                    new IdName(8, StringResources.getStringComposable(2131886589, composer), null)}), onSelect,
                    modifier, composer, dirty << 3 & 0x3f0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 9);
        }
*/
    }

    /**
     * Indices in attrs: 3 start, 4 top, 2 end, 1 bottom. A missing attribute gives 0, meaning no
     * drawable on that side.
     */
    public static final void applyDrawableAttrs(TextView textView, TypedArray attrs) {
        int startDrawable = attrs.getResourceId(3, 0);
        int endDrawable = attrs.getResourceId(2, 0);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, attrs.getResourceId(4, 0),
                endDrawable, attrs.getResourceId(1, 0));
    }

    /**
     * Vertical list of selectable options on the shared rounded surface.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showOptionsList(List options, Function1 onSelect, Modifier modifier, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-566773926);
        composer.startReplaceGroup(1885404245);
        // The selectable items are rebuilt whenever options is not equal to the previous value.
        // Selection flags held in the old items are lost then.
        boolean optionsChanged = composer.changed(options);
        Object remembered = composer.rememberedValue();
        if (optionsChanged || remembered == ComposerCompanion.Empty) {
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options));
            for (IdName option : (List<IdName>) options) {
                items.add(new SelectableItem(option));
            }
            SelectableItem[] itemArray = (SelectableItem[]) items.toArray(new SelectableItem[0]);
            Object[] copy = Arrays.copyOf(itemArray, itemArray.length);
            ItemList itemList = new ItemList();
            remembered = itemList;
            itemList.addAll(ArrayUtils.asList(copy));
            composer.updateRememberedValue(remembered);
        }
        ItemList selectableItems = (ItemList) remembered;
        composer.endReplaceGroup(false);
        LiveDataObserver colors = (LiveDataObserver) composer.consume(FilterFormatter.LOCAL);
        LiveDataObserver themeColors = ThemeKt.colors;
        Intrinsics.checkNotNullParameter(colors, "<this>");
        long background = RectUtils.color(4293782763L);
        float radius = 12;
        CornerShape shape = ShapeKt.roundedCorners(radius, radius);
        Modifier filled = modifier.then(androidx.compose.foundation.layout.b_2.a);
        WeakHashMap viewMap = ViewCache.viewMap;
        ViewCache insetsHolder = ViewCacheFactory.current(composer);
        SurfaceKt.Surface(InsetsModifiers.applyInsets(filled, new InsetsWrapper(insetsHolder.insets)), shape,
                background, ComposableLambdas.rememberComposableLambda(137744535,
                        new DismissListener(15, selectableItems, onSelect), composer), composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SurfaceContent(options, onSelect, modifier, changed, 0);
        }
    }

*/
    /**
     * The attribute at index 5 must be present. A null string fails the check before the length
     * test. An empty string, or an asset that cannot be loaded, leaves the typeface as it was.
     */
    public static final void applyTypefaceAttr(TextView textView, TypedArray attrs) {
        String typeFaceStr = attrs.getString(5);
        Intrinsics.checkExpressionValueIsNotNull(typeFaceStr, "typeFaceStr");
        if (typeFaceStr.length() > 0) {
            Typeface typeface = loadTypefaceFromAsset(textView.getContext(), typeFaceStr);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }
    }

    /**
     * Selectable list with a free-text "other" entry.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showOptionsListWithOther(ArrayList options, String otherInputFieldHint,
            Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(otherInputFieldHint, "otherInputFieldHint");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1993618786);
        composer.startReplaceGroup(-463460607);
        // The items are rebuilt when options changes. The "other" flag and text below are not
        // reset by that.
        boolean optionsChanged = composer.changed(options);
        Object remembered = composer.rememberedValue();
        SnapshotPolicy empty = ComposerCompanion.Empty;
        if (optionsChanged || remembered == empty) {
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options));
            for (IdName option : (ArrayList<IdName>) options) {
                items.add(new SelectableItem(option));
            }
            SelectableItem[] itemArray = (SelectableItem[]) items.toArray(new SelectableItem[0]);
            Object[] copy = Arrays.copyOf(itemArray, itemArray.length);
            ItemList itemList = new ItemList();
            remembered = itemList;
            itemList.addAll(ArrayUtils.asList(copy));
            composer.updateRememberedValue(remembered);
        }
        ItemList selectableItems = (ItemList) remembered;
        composer.endReplaceGroup(false);
        Context context = (Context) composer.consume(AndroidLocals.localContext);
        composer.startReplaceGroup(-463455019);
        // The flag starts false and the text starts empty. Both are kept across recompositions at
        // this position.
        Object hasOther = composer.rememberedValue();
        SnapshotPolicy policy = SnapshotPolicy.StructuralEquality;
        if (hasOther == empty) {
            hasOther = ComposerUtils.mutableStateOf(Boolean.FALSE, policy);
            composer.updateRememberedValue(hasOther);
        }
        StateHolder hasOtherState = (StateHolder) hasOther;
        composer.endReplaceGroup(false);
        composer.startReplaceGroup(-463453262);
        Object otherText = composer.rememberedValue();
        if (otherText == empty) {
            otherText = ComposerUtils.mutableStateOf("", policy);
            composer.updateRememberedValue(otherText);
        }
        StateHolder otherTextState = (StateHolder) otherText;
        composer.endReplaceGroup(false);
        KeyboardController keyboard = (KeyboardController) composer.consume(CompositionLocals.localKeyboardController);
        String otherLabel = StringResources.getStringComposable(2131886447, composer);
        LiveDataObserver colors = (LiveDataObserver) composer.consume(FilterFormatter.LOCAL);
        LiveDataObserver themeColors = ThemeKt.colors;
        Intrinsics.checkNotNullParameter(colors, "<this>");
        long background = RectUtils.color(4293782763L);
        float radius = 12;
        CornerShape shape = ShapeKt.roundedCorners(radius, radius);
        Modifier filled = modifier.then(androidx.compose.foundation.layout.b_2.a);
        WeakHashMap viewMap = ViewCache.viewMap;
        ViewCache insetsHolder = ViewCacheFactory.current(composer);
        SurfaceKt.Surface(InsetsModifiers.applyInsets(filled, new InsetsWrapper(insetsHolder.insets)), shape,
                background, ComposableLambdas.rememberComposableLambda(1196967391,
                        new SelectableLambda(selectableItems, hasOtherState, otherInputFieldHint, otherTextState,
                                context, otherLabel, keyboard, onSelect), composer), composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new UpdateBlock(options, otherInputFieldHint, onSelect, modifier, changed);
        }
    }

*/
    /**
     * Packs the raw bits of first into the high 32 bits and second into the low 32 bits.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The mask stops sign extension of the low half. Example: -0.0f has bits 0x80000000;
        // unmasked it would set all high bits, masked it stays 0x0000000080000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Ten options with ids 1 to 10, shown as a list rather than a row.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showTenCategorySelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1685434088);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            List options = ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886716, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886715, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886718, composer), null),
                    new IdName(4, StringResources.getStringComposable(2131886713, composer), null),
                    new IdName(5, StringResources.getStringComposable(2131886712, composer), null),
                    new IdName(6, StringResources.getStringComposable(2131886714, composer), null),
                    new IdName(7, StringResources.getStringComposable(2131886717, composer), null),
                    new IdName(8, StringResources.getStringComposable(2131886710, composer), null),
                    new IdName(9, StringResources.getStringComposable(2131886711, composer), null),
                    new IdName(10, StringResources.getStringComposable(2131886719, composer), null)});
            composer.startReplaceGroup(1791057498);
            // The wrapper is rebuilt only when onSelect's slot reads 4 (changed).
            int lambdaChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (lambdaChanged != 0 || remembered == ComposerCompanion.Empty) {
                remembered = new SelectionLambda(6, onSelect);
                composer.updateRememberedValue(remembered);
            }
            Function1 selection = (Function1) remembered;
            composer.endReplaceGroup(false);
            showOptionsList(options, selection, modifier, composer, dirty << 3 & 0x380);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 10);
        }
    }

    // Copies a windowed cursor into memory when the window cannot hold all rows
    public static Cursor queryCursorCopy(WorkDatabase_Impl db, SupportSqlQuery query) {
        Cursor cursorQuery = db.g(query);
        if (!(cursorQuery instanceof AbstractWindowedCursor)) {
            return cursorQuery;
        }
        AbstractWindowedCursor cursor = (AbstractWindowedCursor) cursorQuery;
        int total = cursor.getCount();
        // Without a window nothing has been loaded, so copyRows equals total and no copy is made
        // on API 23 or later.
        int copyRows = cursor.hasWindow() ? cursor.getWindow().getNumRows() : total;
        // Below API 23 the cursor is always copied. From API 23 on it is copied only when the
        // loaded window holds fewer rows than the query returned. Example: 5000 rows with 1200 in
        // the window are copied; 800 rows that all fit are returned as they are.
        if (Build.VERSION.SDK_INT < 23 || copyRows < total) {
            MatrixCursor cursorCopy = null;
            MatrixCursor matrixCursor = null;
            try {
                // The initial capacity is the full row count. Reading it already makes the cursor
                // count every row.
                cursorCopy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
                while (cursor.moveToNext()) {
                    Object[] row = new Object[cursor.getColumnCount()];
                    for (int i = 0; i < cursor.getColumnCount(); ++i) {
                        // The cases are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB
                        // (0 to 4). Any other type aborts the copy.
                        switch (cursor.getType(i)) {
                            case 0: {
                                row[i] = null;
                                break;
                            }
                            case 1: {
                                row[i] = cursor.getLong(i);
                                break;
                            }
                            case 2: {
                                row[i] = cursor.getDouble(i);
                                break;
                            }
                            case 3: {
                                row[i] = cursor.getString(i);
                                break;
                            }
                            case 4: {
                                row[i] = cursor.getBlob(i);
                                break;
                            }
                            default: {
                                throw new IllegalStateException();
                            }
                        }
                    }
                    cursorCopy.addRow(row);
                }
                matrixCursor = cursorCopy;
            } finally {
                // The source cursor is closed in every case, including when copying throws; the
                // caller then gets the exception and no cursor.
                cursor.close();
            }
            // The returned in-memory cursor no longer depends on the database, and the caller must
            // close it.
            return matrixCursor;
        }
        return cursorQuery;
    }

*/
    /**
     * Row of six fixed options with ids 1 to 6.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showSixOptionSelector(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1358555149);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            showOptionsRow(ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886489, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886487, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886491, composer), null),
                    new IdName(4, StringResources.getStringComposable(2131886494, composer), null),
                    new IdName(5, StringResources.getStringComposable(2131886488, composer), null),
                    new IdName(6, StringResources.getStringComposable(2131886486, composer), null)}), onSelect,
                    modifier, composer, dirty << 3 & 0x3f0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 11);
        }
    }

*/
    /**
     * The list's iterator must support remove, and the predicate must return a non-null Boolean.
     */
    public static final void removeMatching(List list, Function1 predicate) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if ((Boolean) predicate.invoke(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Row of three fixed options with ids 1 to 3.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showThreeOptionPicker(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1073212116);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            showOptionsRow(ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886841, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886840, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886655, composer), null)}),
                    onSelect, modifier, composer, dirty << 3 & 0x3f0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 12);
        }
    }

*/
    /**
     * Writes every pair into the shared preferences file and commits synchronously. Keys must be
     * Strings. Values may be String, Boolean, Integer, Float or Long.
     */
    public static final void putPreferences(Context context, Pair... pairs) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor editor = getAppPreferences(context).edit();
        for (Pair pair : pairs) {
            Object value = pair.getSecond();
            boolean isString = value instanceof String;
            Object key = pair.getFirst();
            if (isString) {
                editor.putString((String) key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean((String) key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt((String) key, ((Number) value).intValue());
            } else if (value instanceof Float) {
                editor.putFloat((String) key, ((Number) value).floatValue());
            } else {
                // Any other value type, including null, returns at once without committing, so
                // pairs already written in this call are not saved.
                if (!(value instanceof Long)) {
                    return;
                }
                editor.putLong((String) key, ((Number) value).longValue());
            }
        }
        // commit blocks until the write is done; its success result is ignored.
        editor.commit();
    }

    /**
     * Ids are 1, 3, 2, 4, 5 in display order, so callers must match on id, not on position.
     * otherId 5 is the last option.
     */
/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showFiveOptionPicker(int changed, Composer composer, Modifier modifier,
            Function1 onSelect) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1838802633);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            List options = ListUtils.listOf(new IdName[]{
                    new IdName(1, StringResources.getStringComposable(2131886748, composer), null),
                    new IdName(3, StringResources.getStringComposable(2131886747, composer), null),
                    new IdName(2, StringResources.getStringComposable(2131886749, composer), null),
                    new IdName(4, StringResources.getStringComposable(2131886746, composer), null),
                    new IdName(5, StringResources.getStringComposable(2131886668, composer), null)});
            String hint = StringResources.getStringComposable(2131886675, composer);
            int shifted = dirty << 9;
            showChoiceListWithOther(options, 5, hint, onSelect, modifier, composer,
                    shifted & 0x1c00 | 0x30 | shifted & 0xe000);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeTrackingContent(onSelect, modifier, changed, 13);
        }
    }

*/
    /**
     * Unlike putPreferences, this uses apply, so the write finishes in the background.
     */
    public static final void saveLanguageCode(Context context, String languageCode) {
        getAppPreferencesEditor(context).putString("lang_code", languageCode).apply();
    }

/* Left out: compiled Compose selector that nothing calls but its own restart lambda in app/ui/menu (no built screen shows it); it needs Compose leaves Java can't name
    public static final void showOptionsRow(List options, Function1 onSelect, Modifier modifier, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(1851097783);
        LiveDataObserver colors = (LiveDataObserver) composer.consume(FilterFormatter.LOCAL);
        LiveDataObserver themeColors = ThemeKt.colors;
        Intrinsics.checkNotNullParameter(colors, "<this>");
        long background = RectUtils.color(4293782763L);
        float radius = 12;
        CornerShape shape = ShapeKt.roundedCorners(radius, radius);
        Modifier filled = modifier.then(androidx.compose.foundation.layout.b_2.a);
        WeakHashMap viewMap = ViewCache.viewMap;
        ViewCache insetsHolder = ViewCacheFactory.current(composer);
        SurfaceKt.Surface(InsetsModifiers.applyInsets(filled, new InsetsWrapper(insetsHolder.insets)), shape,
                background, ComposableLambdas.rememberComposableLambda(-955132070,
                        new DismissListener(16, options, onSelect), composer), composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SurfaceContent(options, onSelect, modifier, changed, 1);
        }
    }

*/
    /**
     * Serializes any non-null value to JSON text through Gson.
     */
    public static final String toJsonString(Object value) {
        Intrinsics.checkParameterIsNotNull(value, "$this$serialize");
        String json = new Gson().toJson(value);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }
/* Left out: Guava AbstractFuture internals; the served listenablefuture has them, no app caller

    // Atomic updates of a future's listener, value and waiter fields
    public abstract boolean casListeners(AbstractFuture future, FutureListener expect, FutureListener update);

    public abstract boolean casValue(AbstractFuture future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractFuture future, FutureWaiter expect, FutureWaiter update);

    public abstract void putNext(FutureWaiter waiter, FutureWaiter newValue);

    public abstract void putThread(FutureWaiter waiter, Thread newValue);
*/
}
