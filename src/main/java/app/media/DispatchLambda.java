/*
 * Passes one argument to a wrapped function, with caseIndex choosing how the argument is adapted
 * first: passed through, divided, wrapped in a change object, parsed, or split into a value and
 * mapped options. Each instance behaves as one fixed case for its whole life. Cases 0, 1, 2 and
 * the default return what the delegate returns. The string and options cases call the delegate
 * only for its effect and return Unit.
 */
package app.media;

import app.state.Options;
import app.state.OptionsEntry;
import app.state.OptionsMappers;
import app.state.StateDefaults;
import app.update.changes.AdultPhysicalActivityChange;
import app.update.changes.AgeChange;
import app.update.changes.AssistiveDevicesChange;
import app.update.changes.ChildPhysicalActivityChange;
import app.update.changes.ChildhoodDiseasesChange;
import app.update.changes.ComplaintTextChange;
import app.update.changes.CountChange;
import app.update.changes.FamilyMedicalHistoryChange;
import app.update.changes.FamilyMembersChange;
import app.update.changes.FreeTextChange;
import app.update.changes.FullNameChange;
import app.update.changes.GrowthConcernsChange;
import app.update.changes.HabitsChange;
import app.update.changes.MedicationsChange;
import app.update.changes.MemoryConcernsChange;
import app.update.changes.MobilityIssuesChange;
import app.update.changes.NumberValueChange;
import app.update.changes.OtherTextChange;

public final class DispatchLambda extends z7.Lambda implements y7.Function1 {
    /**
     * Set at construction and never changed. Only 0 to 21 have their own branch in invoke; any
     * other value takes the default branch.
     */
    public final int caseIndex;
    public final z7.Lambda delegate;

    /**
     * Every branch stores the delegate the same way. caseIndex 21 must not come through this
     * constructor, because invoke would then cast this Function1 to Function2 and fail.
     */
    public DispatchLambda(int caseIndex, y7.Function1 delegate) {
        super(1);
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            case 1:
                this.delegate = (z7.Lambda) delegate;
                return;
            case 2:
                this.delegate = (z7.Lambda) delegate;
                return;
            default:
                this.delegate = (z7.Lambda) delegate;
                return;
        }
    }

    /**
     * The two-argument form always runs as case 21, which calls the delegate as a Function2.
     */
    public DispatchLambda(y7.Function2 delegate) {
        super(1);
        this.caseIndex = 21;
        androidx.recyclerview.widget.e_2 dispatcher = StateDefaults.defaults;
        this.delegate = (z7.Lambda) delegate;
    }

    @Override // y7.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The delegate's result must be a Boolean, or the cast throws ClassCastException.
                return (Boolean) ((y7.Function1) this.delegate).invoke(obj);
            case 1:
                Number l = (Number) obj;
                // Integer division truncates, so 2,999,999 becomes 2 before it reaches the
                // delegate.
                return ((y7.Function1) this.delegate).invoke(Long.valueOf(l.longValue() / 1000000));
            case 2:
                a0.k_2 invalid = (a0.k_2) obj;
                a0.g_2 call = (a0.g_2) ((y7.Function1) this.delegate).invoke(invalid);
                // The delegate's result is folded into the shared static field while holding the
                // lock object. This keeps the read and the write from interleaving with other code
                // that locks the same object.
                synchronized (a0.m_2.b) {
                    a0.m_2.c = a0.m_2.c.i(call.d());
                }
                return call;
            case 3: {
                // Each text case from here on wraps the string unchanged in its own change type,
                // then breaks out of the switch to return Unit.
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new HabitsChange(str));
                break;
            }
            case 4: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new FamilyMedicalHistoryChange(str));
                break;
            }
            case 5: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new AdultPhysicalActivityChange(str));
                break;
            }
            case 6: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new GrowthConcernsChange(str));
                break;
            }
            case 7: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new ChildhoodDiseasesChange(str));
                break;
            }
            case 8: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new ChildPhysicalActivityChange(str));
                break;
            }
            case 9: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new ComplaintTextChange(str));
                break;
            }
            case 10: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new MobilityIssuesChange(str));
                break;
            }
            case 11: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new FreeTextChange(str));
                break;
            }
            case 12: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new MemoryConcernsChange(str));
                break;
            }
            case 13: {
                String str2 = (String) obj;
                z7.Intrinsics.f(str2, "it");
                ((y7.Function1) this.delegate).invoke(new OtherTextChange(str2));
                break;
            }
            case 14: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new AssistiveDevicesChange(str));
                break;
            }
            case 15: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new MedicationsChange(str));
                break;
            }
            case 16: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                ((y7.Function1) this.delegate).invoke(new FullNameChange(str));
                break;
            }
            case 17: {
                // Unlike case 20, the result of A0 goes into the change as it is, with no default.
                String str3 = (String) obj;
                z7.Intrinsics.f(str3, "it");
                ((y7.Function1) this.delegate).invoke(new AgeChange(H7.p_2.A0(str3)));
                break;
            }
            case 18: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "textValue");
                ((y7.Function1) this.delegate).invoke(new FamilyMembersChange(H7.p_2.A0(str)));
                break;
            }
            case 19: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "textValue");
                ((y7.Function1) this.delegate).invoke(new NumberValueChange(H7.p_2.A0(str)));
                break;
            }
            case 20: {
                String str = (String) obj;
                z7.Intrinsics.f(str, "it");
                // When A0 gives null, the count falls back to 0; a result such as 7 becomes
                // CountChange(7).
                Integer parsed;
                ((y7.Function1) this.delegate).invoke(new CountChange((parsed = H7.p_2.A0(str)) != null ? parsed.intValue() : 0));
                break;
            }
            case 21:
                OptionsEntry entry = (OptionsEntry) obj;
                // The delegate gets two arguments: the current value of the entry's source, and
                // the entry's options after OptionsMappers.mapper has converted them.
                Object value = entry.source.getValue();
                androidx.recyclerview.widget.e_2 defaults = StateDefaults.defaults;
                Options options = entry.options;
                ((y7.Function2) this.delegate).invoke(value, OptionsMappers.mapper.invoke(options));
                break;
            default:
                // Any index without its own branch passes the number on as a Long and returns the
                // delegate's result.
                return ((y7.Function1) this.delegate).invoke(Long.valueOf(((Number) obj).longValue()));
        }
        // Reached only by the string and options cases, which break out of the switch.
        return m7.Unit.a;
    }
}
