/*
 * Zero-argument callback tied to an AssignToDoctorFragment, whose constructor id picks the action.
 */
package app.consultation.assign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClinicFragmentAction extends Lambda implements Function0 {
  public final int classId;
  public final AssignToDoctorFragment fragment;

  @Override
  public Object invoke() {
    // Id 0 triggers the view model's retry and returns Unit; every other id returns the fragment.
    switch (this.classId) {
      case 0:
        {
          this.fragment.getViewModel().retry();
          return Unit.INSTANCE;
        }
    }

    return this.fragment;
  }

  public ClinicFragmentAction(AssignToDoctorFragment assignToDoctorFragment, int i) {
    super(0);
    this.classId = i;
    this.fragment = assignToDoctorFragment;
  }
}
