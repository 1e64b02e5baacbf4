package app.consultation.model;

import z7.Intrinsics;

/**
 * Holds one Article; the reference is final and set only here.
 */
public final class ModelWrapper {
   public final Article model;

   public ModelWrapper(Article model) {
      Intrinsics.f(model, "model");
      this.model = model;
   }
}
