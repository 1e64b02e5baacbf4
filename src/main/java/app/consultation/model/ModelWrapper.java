/*
 * Holds one Article and rejects a null one at construction.
 */
package app.consultation.model;

import kotlin.jvm.internal.Intrinsics;

public final class ModelWrapper {
   public final Article model;

   public ModelWrapper(Article model) {
      Intrinsics.checkNotNullParameter(model, "model");
      this.model = model;
   }
}
