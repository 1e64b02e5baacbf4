/*
 * Handles two kinds of click from ProfileEditFragment, chosen by mode. Mode 0 opens a country
 * picker dialog, creating it and caching it in the fragment's languageDialog field on first use.
 * Any other mode sends a back press to the host activity. Any exception, including checked
 * reflection errors, leaves onClick unwrapped through rethrow.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.hbb20.CountryCodePicker;

import java.lang.reflect.Method;

import widgets.PickerDialogCallbacks;


import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class MoreClickListener implements View.OnClickListener {
   /**
    * Fixed per instance: 0 selects the picker path, and every other value, such as the 1 used for
    * the header image, selects the back path.
    */
   public final int mode;

   public final ProfileEditFragment fragment;

   public MoreClickListener(ProfileEditFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      try {
         switch (mode){
            case 0:{
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // The picker is built only while languageDialog is null, so later clicks reuse the
               // same instance with its listener and language already set.
               if (fragment.languageDialog == null) {
                  fragment.languageDialog = new CountryCodePicker(fragment.getContext());
                  CountryCodePicker createdPicker = fragment.languageDialog;
                  if (createdPicker != null) {
                     createdPicker.setDialogEventsListener(new PickerDialogCallbacks(fragment, 6));
                  }

                  Context context = fragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                  // Arabic is applied only when the app's current language equals "ar" ignoring
                  // case; otherwise the picker keeps its own default language.
                  if (UiHelpers.getCurrentLanguage(context).equalsIgnoreCase("ar")) {
                     // setLanguageToApply is not accessible, so it is called reflectively.
                     Method setLanguage = CountryCodePicker.class.getDeclaredMethod("setLanguageToApply", CountryCodePicker.Language.class);
                     setLanguage.setAccessible(true);
                     CountryCodePicker target = fragment.languageDialog;
                     setLanguage.invoke(target, CountryCodePicker.Language.ARABIC);
                  }
               }

               CountryCodePicker picker = fragment.languageDialog;
               if (picker != null) {
                  picker.launchCountrySelectionDialog(null);
               }
            }break;
            default:{
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               ComponentActivity activity = fragment.getActivity();
               if (activity != null) {
                  activity.onBackPressed();
               }
            }break;
         }
      } catch (Throwable error) {
         // rethrow never returns; the throw keyword only satisfies the compiler, and the original
         // Throwable propagates unchanged.
         throw rethrow(error);
      }

   }

   // Rethrows checked reflection exceptions without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
