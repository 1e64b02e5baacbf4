/*
 * Holds one tutorial bubble's view, id, title and description. Two targets are equal when the
 * other's targetId is non-null and equals this one's.
 */
package app.media;

import android.view.View;

public final class TutorialTarget {

	public View view;
	public Integer targetId;
	public String title;
	public String description;

	@Override
	public final boolean equals(final Object other) {

		if (other instanceof TutorialTarget) {

			final Object obj = other;
			if ((((TutorialTarget) obj).targetId != null && ((TutorialTarget) obj).targetId.equals(this.targetId))) {
				return true;
			}
		}
		return false;
	}

}
