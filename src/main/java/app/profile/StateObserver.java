/*
 * Observes LiveData for a ProfileFragment, acting by mode. Modes 0 and 1 drive the progress
 * animation from a TaggedEvent: loading shows and plays it, error or message hides it, and idle or
 * any other state changes nothing. A non-empty message is shown in a snackbar for 3200 ms, with a
 * RetryAction run after the same delay. These two modes differ only in the code given to
 * RetryAction, 27 or 28. Mode 2 and every other value bind a non-null ProfileUi to the fragment
 * and ignore null.
 */
package app.profile;

import androidx.lifecycle.Observer;

import app.consultation.model.ProfileUi;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;

import app.listeners.RetryAction;

import com.google.android.material.snackbar.Snackbar;

import app.ui.util.UiHelpers;

public final class StateObserver implements Observer {
	
	@Override
	public final void onChanged(Object value) {
		
		switch (mode) {
			
			case 0 : { 
				
				TaggedEvent state = (TaggedEvent) value;
				ProfileFragment fragment = owner;
				
				// Checks run in order and each matched state returns, so a state is handled by the
				// first type it matches.
				if (state instanceof LoadingState) {
					
					UiHelpers.makeVisible(
							fragment.binding.progressView);
					
					fragment.binding
							.progressView
							.playAnimation();
					
					return;
				}
				
				if (state instanceof ErrorEvent) {
					
					fragment.binding
							.progressView
							.cancelAnimation();
					UiHelpers.setGone(
							fragment.binding.progressView);
					
					return;
				}
				
				if (state instanceof IdleEvent) {
					
					return;
				}
				
				if (state instanceof MessageEvent) {
					
					fragment.binding
							.progressView
							.cancelAnimation();
					UiHelpers.setGone(
							fragment.binding.progressView);
					
					String msgStr = state.message_;
					
					// An empty or null message hides the progress but shows no snackbar and
					// schedules no retry.
					boolean empty = UiHelpers
							.isEmptyOrNullString(msgStr);
					
					if (!empty) {
						
						Snackbar.make(fragment.requireView(), msgStr, 3200).show();
						
						// Same 3200 ms as the snackbar, so RetryAction runs as the message times
						// out.
						fragment.runDelayed(3200, new RetryAction(fragment, 27));
					}
				}
				
				break;
			}
			
			case 1 : { 
				
				TaggedEvent state = (TaggedEvent) value;
				ProfileFragment fragment = owner;
				
				if (state instanceof LoadingState) {
					
					UiHelpers.makeVisible(
							fragment.binding.progressView);
					
					fragment.binding
							.progressView
							.playAnimation();
					
					break;
				}
				
				if (state instanceof ErrorEvent) {
					
					fragment.binding
							.progressView
							.cancelAnimation();
					UiHelpers.setGone(
							fragment.binding.progressView);
					
					break;
				}
				
				if (state instanceof IdleEvent) {
					
					break;
				}
				
				if (state instanceof MessageEvent) {
					
					fragment.binding
							.progressView
							.cancelAnimation();
					UiHelpers.setGone(
							fragment.binding.progressView);
					
					String msgStr = state.message_;
					
					boolean empty = UiHelpers
							.isEmptyOrNullString(msgStr);
					
					if (!empty) {
						
						Snackbar.make(fragment.requireView(), msgStr, 3200).show();
						
						fragment.runDelayed(3200, new RetryAction(fragment, 28));
					}
				}
				
				break;
			}
			
			case 2 : { 
				
				ProfileUi it2 = (ProfileUi) value;
				
				// Null values are skipped, so bindProfile only sees a loaded profile.
				if (it2 != null) {
					
					owner.bindProfile(it2);
				}
				
				break;
			}
			
			default : {
				ProfileUi it3 = (ProfileUi) value;
				
				if (it3 != null) {
					
					owner.bindProfile(it3);
				}
				
				break;
			}
		}
		
	}

	public final int mode;

	public final ProfileFragment owner;

	public StateObserver(ProfileFragment owner, int mode) {
		
		this.mode = mode;
		this.owner = owner;
	}

}
