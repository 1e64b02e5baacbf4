/*
 * Hosts a composable lambda inside a view. The lambda is held in a value holder that Content reads
 * on every pass. A composition is created on attach only after setContent has run, and setContent
 * creates it at once when the view is already attached. Content registers a restart callback on
 * the current scope so the view can be recomposed later.
 */
package app.ui.adapter;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ContentComposeView extends BaseComposeView {
   public final P.d0_2 content = P.d_2.I(null, P.Q_2.k);
   public boolean contentSet;

   public ContentComposeView(Context context) {
      super(context, null, 0);
   }

   @Override
   public final void Content(int changed, P.o_2 composer) {
      composer.T(420213850);
      // Skip when this view is unchanged and the composer allows skipping.
      if ((((changed & 6) == 0 ? (composer.h(this) ? 4 : 2) | changed : changed) & 3) == 2 && composer.z()) {
         composer.M();
      } else {
         Function2 value = (Function2)this.content.getValue();
         // Null is the initial value and draws nothing. Each branch passes its own key to
         // composer.R before both reach the shared composer.q(false).
         if (value == null) {
            composer.R(358373017);
         } else {
            composer.R(150107752);
            value.invoke(composer, 0);
         }

         composer.q(false);
      }

      P.k0_2 scope = composer.s();
      if (scope != null) {
         // When a scope exists, a restart callback built from this view and the incoming flags is
         // stored in its field d.
         scope.d = new B.l_2(this, changed, 2);
      }

   }

   @Override
   public boolean getShouldCreateCompositionOnAttachedToWindow() {
      // Stays false until setContent runs, so attaching a view with no content creates no
      // composition.
      return this.contentSet;
   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return ContentComposeView.class.getName();
   }

   public final void setContent(Function2 content) {
      // The flag is set before the value so that a later attach also creates the composition.
      this.contentSet = true;
      this.content.setValue(content);
      if (this.isAttachedToWindow()) {
         if (this.parentReference == null && !this.isAttachedToWindow()) {
            throw new IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
         }

         this.ensureComposition();
      }

   }

   public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
   }
}
