package app.ui.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solletor.tabibipatients.ui.model.WomenSection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.consultation.model.AdultSection;
import app.consultation.model.ChildSection;
import app.consultation.model.ComplaintSection;
import app.consultation.model.ElderlySection;
import app.consultation.model.HistorySection;
import app.consultation.model.KeyValue;
import app.consultation.model.PersonalInfo;
import kotlin.coroutines.CoroutineContext;
import android.graphics.BlendModeColorFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import spans.CustomTypefaceSpan;
import kotlin.text.StringsKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelLazy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public abstract class UiHelpers {
    /**
     * From API 29 on, the filter is a BlendModeColorFilter of the same red with DST_ATOP. Older
     * versions apply the fixed ARGB color with SRC_ATOP.
     */
    public static void applyErrorTint(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(-65536, BlendMode.DST_ATOP));
        } else {
            drawable.setColorFilter(-65536, PorterDuff.Mode.SRC_ATOP);
        }
    }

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
     * Each call returns a new editor, and its changes are lost unless committed or applied.
     */
    public static final SharedPreferences.Editor getAppPreferencesEditor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor editor = getAppPreferences(context).edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "shared(context).edit()");
        return editor;
    }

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

    public static final Map lifestyleToMap(AdultSection section) {
        Intrinsics.checkNotNullParameter(section, "<this>");
        return MapsKt.mapOf(new Pair("habits", section.habits), new Pair("family_history", section.familyHistory),
                new Pair("physical_activity", section.physicalActivity));
    }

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

    /**
     * Also returns defValue for "null" text, following isEmptyOrNullString.
     */
    public static final String stringOrDefault(String value, String defValue) {
        Intrinsics.checkParameterIsNotNull(defValue, "defValue");
        return value == null || isEmptyOrNullString(value) ? defValue : value;
    }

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
     * resId names a string resource that holds the asset path. A null context or any load failure
     * returns null.
     */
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
     * 8 is View.GONE, which also removes the view from layout.
     */
    public static final void setGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$gone");
        view.setVisibility(8);
    }

    /**
     * 4 is View.INVISIBLE, which keeps the view's space in layout.
     */
    public static final void setInvisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$inVisible");
        view.setVisibility(4);
    }

    /**
     * The literal text "null" in any case counts as empty. Example: "NULL" gives true, and " "
     * gives false.
     */
    public static final boolean isEmptyOrNullString(String value) {
        return value == null || value.length() == 0 || StringsKt.equals(value, "null", true);
    }

    public static final boolean isNotEmptyValue(String value) {
        return !isEmptyOrNullString(value);
    }

    /**
     * The counterpart of isNotEmptyValue: null, "" and the text "null" count as empty.
     */
    public static final boolean isEmptyValue(String value) {
        return isEmptyOrNullString(value);
    }

    /**
     * The value starts as not yet computed; the initializer has not run. The lazy takes no lock
     * (LazyThreadSafetyMode.NONE), as the view-model owner lazy of androidx's viewModels().
     */
    public static Lazy createLazyState(Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static Lazy lazyValue(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    /**
     * Adding to the empty context returns the element itself. Otherwise the context is folded onto
     * the element.
     */
    public static CoroutineContext plusContext(CoroutineContext element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return element.plus(context);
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
     * Packs the raw bits of first into the high 32 bits and second into the low 32 bits.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The mask stops sign extension of the low half. Example: -0.0f has bits 0x80000000;
        // unmasked it would set all high bits, masked it stays 0x0000000080000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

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
     * Unlike putPreferences, this uses apply, so the write finishes in the background.
     */
    public static final void saveLanguageCode(Context context, String languageCode) {
        getAppPreferencesEditor(context).putString("lang_code", languageCode).apply();
    }

    /**
     * Serializes any non-null value to JSON text through Gson.
     */
    public static final String toJsonString(Object value) {
        Intrinsics.checkParameterIsNotNull(value, "$this$serialize");
        String json = new Gson().toJson(value);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }
}
