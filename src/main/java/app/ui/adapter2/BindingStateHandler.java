package app.ui.adapter2;

import app.article2.ArticleEditFragment;
import app.article2.ViewModelFactoryLambda;
import app.consultation.model.ChatMediaStatus;
import app.binding.ArticleEditBinding;
import app.discuss.DiscussCreateFragment;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.media.AudioState;
import app.ui.binding.DiscussCreateBinding;

import text.emoji.AnnotationBinding;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.AnnotationEditText;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.snackbar.Snackbar;

/* Left out: Compose internals (cases 1, 2, 4, 5, 6 and 8 to 12) merged into this app class, which can't compile against the served Compose
import C0.a0_2;

import G.e0_2;
*/

import android.app.Activity;

/* Left out: Compose internals (cases 1, 2, 4, 5, 6 and 8 to 12) merged into this app class, which can't compile against the served Compose
import java.util.Map;

import t.A_2;

import v0.w_2;

import w.i0_2;

import x.r0_2;

import z.q0_2;
import z.y0;

import z0.T_2;
*/

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// One-argument callback whose behaviour is selected by kind.
public final class BindingStateHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public BindingStateHandler(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each case casts target and value to its own types, so a kind paired with the wrong target
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                int transformer = ((Number) value).intValue();
                AnnotationEditText editText = (AnnotationEditText) ((AnnotationBinding) this.target).chatInputText;
                editText.setTextTransformerOnSelectedText(transformer);
                return Unit.INSTANCE;
            }
            /* Left out: Compose internals merged into this app class, which can't compile against the served Compose
            case 1:
                // Only the target object itself prints as "(this)". Every other value, null
                // included, goes through String.valueOf.
                return value == (A_2) this.target ? "(this)" : String.valueOf(value);
            case 2: {
                Throwable cause = (Throwable) value;
                w_2 observer = (w_2) this.target;
                L7.g_2 continuation = observer.h;
                if (continuation != null) {
                    continuation.j(cause);
                }

                // Cleared after use, so a later call finds null and resumes nothing.
                observer.h = null;
                return m7.n_2.a;
            }
            */
            case 3: {
                AudioState audioState = (AudioState) value;

                Intrinsics.checkNotNullParameter(audioState, "it");
                ChatVM chatVM = (ChatVM) this.target;
                Integer pendingId = chatVM.getPendingId();
                // Yields null while pendingId is unset. Otherwise it copies the pair into a new
                // AudioState tagged with that id.
                value = pendingId != null ? new ChatMediaStatus(pendingId.intValue(), new AudioState(audioState.state, audioState.path)) : null;
                return value;
            }
            /* Left out: Compose internals merged into this app class, which can't compile against the served Compose
            case 4:
                return new a0_2((i0_2) this.target, 7);
            case 5: {
                long offset = ((i0.c_2) value).a;
                x.s_2 handle = (x.s_2) this.target;
                if (handle.y) {
                    handle.z.invoke();
                }

                return m7.n_2.a;
            }
            case 6: {
                float delta = ((Number) value).floatValue();
                r0_2 scrollState = (r0_2) this.target;
                // Only whole units are applied. The leftover fraction is kept in e and added to
                // the next delta, so slow drags are not lost.
                float proposed = scrollState.a.h() + delta + scrollState.e;
                float clamped = android.support.v4.media.session.a_2.h(proposed, 0.0F, scrollState.d.h());
                // Example: a.h() is 10, delta is 2.7, e is 0 and d.h() is 20. The proposed 12.7
                // passes unchanged, 3 is applied, e becomes -0.3 and 2.7 is returned.
                int inRange = proposed == clamped ? 1 : 0;
                P.a0_2 position = scrollState.a;
                float consumed = clamped - position.h();
                int rounded = Math.round(consumed);
                position.i(position.h() + rounded);
                scrollState.e = consumed - (float) rounded;
                // Returns the full delta while inside the range, and only the consumed part once
                // a_2.h changed the value.
                return inRange == 0 ? consumed : delta;
            }
            */
            case 7: {
                TaggedEvent state = (TaggedEvent) value;
                ArticleEditFragment fragment = (ArticleEditFragment) this.target;

                // Field errors are cleared on every state, so messages from an earlier attempt
                // never stay.
                ArticleEditBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextInputLayout) binding.titleInputLayout).setError("");
                binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextInputLayout) binding.contentInputLayout).setError("");
                binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextInputLayout) binding.summaryInputLayout).setError("");
                binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((AppProgressButton) binding.saveButton).handleState(state);
                // The secondary button is off while loading and back on for error and message
                // states; idle leaves it as it is.
                if (state instanceof LoadingState) {
                    binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((AppProgressButton) binding.secondaryButton).setEnabled(false);
                } else if (state instanceof ErrorEvent) {
                    binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((AppProgressButton) binding.secondaryButton).setEnabled(true);
                    fragment.showSavedAndExit();
                } else if (state instanceof IdleEvent) {
                    ;
                } else if (state instanceof MessageEvent) {
                    binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((AppProgressButton) binding.secondaryButton).setEnabled(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(state);
                    fragment.showStatus(state);
                }

                return kotlin.Unit.INSTANCE;
            }
            /* Left out: Compose internals merged into this app class, which can't compile against the served Compose
            case 8: {
                long offset = ((i0.c_2) value).a;
                y.l_2 update = new y.l_2(offset);
                y.n_2 holder = (y.n_2) this.target;
                holder.a.setValue(update);
                return m7.n_2.a;
            }
            case 9:
                ((e0_2) this.target).invoke();
                return m7.n_2.a;
            case 10: {
                z0.p_2 coordinates = (z0.p_2) value;

                q0_2 node = (q0_2) this.target;
                node.J.x = coordinates;
                return m7.n_2.a;
            }
            case 11: {
                long offset = ((i0.c_2) value).a;
                y0 owner = (y0) this.target;
                return new i0.c_2(y0.a(owner, owner.h, offset, owner.g));
            }
            case 12: {
                Map.Entry entry = (Map.Entry) value;
                Object key = entry.getKey();
                T_2 entryValue = (T_2) entry.getValue();
                z0.A_2 holder = (z0.A_2) this.target;
                int index = holder.r.k(key);
                boolean inRange;
                if (0 <= index) {
                    inRange = index < holder.j;
                } else {
                    inRange = false;
                }

                // Returns true, after calling a() on the value, when r.k gives a negative index or
                // one not below j.
                boolean removed;
                if (!inRange) {
                    entryValue.a();
                    removed = true;
                } else {
                    removed = false;
                }

                return removed;
            }
            */
            default: {
                TaggedEvent state = (TaggedEvent) value;

                DiscussCreateFragment fragment = (DiscussCreateFragment) this.target;
                DiscussCreateBinding binding = fragment.binding;
                if (binding == null) {
                    // An unset binding raises an exception instead of skipping the update.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.submitButton.handleState(state);
                    if (state instanceof LoadingState) {
                        ;
                    } else if (state instanceof ErrorEvent) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            // -1 is Activity.RESULT_OK, reported to the caller before the message
                            // shows.
                            activity.setResult(-1);
                        }

                        Snackbar.make(fragment.requireView(), R.string.discuss_success_msg, 3000).show();
                        // The delay equals the 3000 passed to Snackbar.make above.
                        fragment.runDelayed(3000, new ViewModelFactoryLambda(3, fragment, fragment));
                    } else if (state instanceof IdleEvent) {
                        ;
                    } else if (state instanceof MessageEvent) {
                        Object tag = state.tag;
                        // Tag 8 marks the reason field with an error and focuses it, and tag 4
                        // shows a limit message. Other tags are ignored.
                        if (Intrinsics.areEqual(tag, 8)) {
                            DiscussCreateBinding reasonBinding = fragment.binding;
                            if (reasonBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String message = fragment.getString(R.string.reason_required);
                            reasonBinding.textInputLayout.setError(message);
                            DiscussCreateBinding focusBinding = fragment.binding;
                            if (focusBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            focusBinding.textInputLayout.requestFocus();
                        } else if (Intrinsics.areEqual(tag, 4)) {
                            fragment.showSnackbar(R.string.discuss_content_exceeds_limit_msg, 3200);
                        }
                    }

                    return Unit.INSTANCE;
                }
            }
        }
    }
}
