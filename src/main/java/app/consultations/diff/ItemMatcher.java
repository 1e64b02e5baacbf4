/*
 * Supplies one-argument Kotlin callbacks that test or swap list entries against an items list
 * fixed at construction, with the kind picking the body on every call. Even kinds through 26
 * return a Boolean telling whether items holds a match for the argument. Odd kinds through 23,
 * kind 27 and kind 28 return the first matching entry from items, or the argument unchanged when
 * none matches. Most kinds match by id over ConsultationUi, DiscussReply, NotificationHistory,
 * ConsultationDraft or ChatUi, while kind 20 and every unlisted kind test membership with equals
 * instead. Each call scans items from the start, so n entries checked against m changes take up to
 * n times m comparisons.
 */
package app.consultations.diff;

import app.consultation.ConsultationUi;
import app.consultation.DiscussReply;
import app.consultation2.ChatUi;
import app.consultation2.ItemMatchLambda;
import app.listeners.ReservedFormsModelHolder;
import app.model2.NotificationHistory;
// Left out (only the left-out Compose cases use it): import collections.ListIndices;
import app.messages.ConsultationDraft;
import kotlin.jvm.functions.Function1;
// Left out (only the left-out Compose cases use them): import layout.MeasuredItem;
// Left out (only the left-out Compose cases use them): import layout.RecyclerAdapterHelper;
import kotlin.collections.CollectionsKt;
// Left out (only the left-out Compose cases use it): import results.EmptyResult;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Predicates and replacers used when merging list updates; the kind selects the body.
public final class ItemMatcher extends Lambda implements Function1 {
    /**
     * Fixed for the object's life, and each invoke switches on it, so one instance always behaves
     * the same way.
     */
    public final int kind;
    /**
     * Stored as passed, not copied, so later changes the caller makes are seen by later calls;
     * nothing here modifies it.
     */
    public final ArrayList items;

    /**
     * super(1) reports an arity of one to Kotlin's Lambda base, matching Function1.
     */
    public ItemMatcher(int kind, ArrayList items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    /** For Kotlin callers whose list is typed List (a map/filter result, an ArrayList at run time). */
    public ItemMatcher(int kind, List items) {
        // A list of any other run-time class fails here with ClassCastException, at construction
        // rather than at the first invoke.
        this(kind, (ArrayList) items);
    }

    /**
     * The argument is cast to the type its kind expects, so a mismatch throws ClassCastException.
     * Every branch returns before leaving the switch, and each local declared above serves a
     * single branch.
     */
    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        Object obj3;
        Object obj4;
        Object obj5;
        Object obj6;
        Object obj7;
        Object obj8;
        Object obj9;
        Object obj10;
        Object obj11;
        Object obj12;
        Object obj13;
        Object obj14;
        Object obj15;
        Object obj16;
        Object obj17;
        Object obj18;
        Object obj19;
        Object obj20;
        Object obj21;
        Object obj22;
        Object obj23;
        Object obj24;
        Object obj25;
        Object obj26;
        switch (this.kind) {
            // Answers true when any entry in items has the argument's id. Example: items with ids
            // p and q give true for an argument with id q and false for id r; empty items always
            // give false.
            case 0:
                ConsultationUi consultationUi = (ConsultationUi) obj;
                Iterator it0 = this.items.iterator();
                while (true) {
                    if (!it0.hasNext()) {
                        obj26 = null;
                        break;
                    }
                    obj26 = it0.next();
                    // equals is called on the entry's id, so an entry with a null id throws
                    // NullPointerException. A null id on the argument just matches nothing, by the
                    // equals contract.
                    if (((ConsultationUi) obj26).id.equals(consultationUi.id)) {
                        break;
                    }
                }
                // Boolean.valueOf returns the shared TRUE or FALSE object, so no new Boolean is
                // made per call.
                return Boolean.valueOf(((ConsultationUi) obj26) != null);
            // Returns the first entry sharing the argument's id, so when items holds duplicate ids
            // the earliest one wins. Example: items holding q2 with id q map an argument with id q
            // to q2, and one with id r to itself.
            case 1:
                ConsultationUi consultationUi2 = (ConsultationUi) obj;
                Iterator it = this.items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj8 = null;
                        break;
                    }
                    obj8 = it.next();
                    if (((ConsultationUi) obj8).id.equals(consultationUi2.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi3 = (ConsultationUi) obj8;
                // Falling back to the argument keeps entries with no pending change as they are
                // when a caller maps a whole list.
                return consultationUi3 == null ? consultationUi2 : consultationUi3;
            // Kinds 2 to 7 repeat the test and replace pair of kinds 0 and 1 over ConsultationUi
            // ids; ConsultationListCollector builds 2 with 3 and 4 with 5.
            case 2:
                ConsultationUi consultationUi4 = (ConsultationUi) obj;
                Iterator it2 = this.items.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj7 = null;
                        break;
                    }
                    obj7 = it2.next();
                    if (((ConsultationUi) obj7).id.equals(consultationUi4.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationUi) obj7) != null);
            // Replacer partner of kind 2, which ConsultationListCollector builds right after its
            // kind 2 matcher.
            case 3:
                ConsultationUi consultationUi5 = (ConsultationUi) obj;
                Iterator it3 = this.items.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj6 = null;
                        break;
                    }
                    obj6 = it3.next();
                    if (((ConsultationUi) obj6).id.equals(consultationUi5.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi6 = (ConsultationUi) obj6;
                return consultationUi6 == null ? consultationUi5 : consultationUi6;
            // Same id test as kind 0, built in ConsultationListCollector's default branch.
            case 4:
                ConsultationUi consultationUi7 = (ConsultationUi) obj;
                Iterator it4 = this.items.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        obj5 = null;
                        break;
                    }
                    obj5 = it4.next();
                    if (((ConsultationUi) obj5).id.equals(consultationUi7.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationUi) obj5) != null);
            // Same replacer as kind 1, and the fallback again returns the argument itself.
            case 5:
                ConsultationUi consultationUi8 = (ConsultationUi) obj;
                Iterator it5 = this.items.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        obj4 = null;
                        break;
                    }
                    obj4 = it5.next();
                    if (((ConsultationUi) obj4).id.equals(consultationUi8.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi9 = (ConsultationUi) obj4;
                return consultationUi9 == null ? consultationUi8 : consultationUi9;
            // Kind 6 and its partner 7 form the same pair once more, with no difference in how
            // they match.
            case 6:
                ConsultationUi consultationUi10 = (ConsultationUi) obj;
                Iterator it6 = this.items.iterator();
                while (true) {
                    if (!it6.hasNext()) {
                        obj3 = null;
                        break;
                    }
                    obj3 = it6.next();
                    if (((ConsultationUi) obj3).id.equals(consultationUi10.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationUi) obj3) != null);
            // Closes the 6 and 7 pair: the first entry with the argument's id, or the argument
            // itself.
            case 7:
                ConsultationUi consultationUi11 = (ConsultationUi) obj;
                Iterator it7 = this.items.iterator();
                while (true) {
                    if (!it7.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it7.next();
                    if (((ConsultationUi) obj2).id.equals(consultationUi11.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi12 = (ConsultationUi) obj2;
                return consultationUi12 == null ? consultationUi11 : consultationUi12;
            // DiscussReply ids go through Intrinsics.areEqual, which accepts null on either side
            // and treats two nulls as equal. So an argument with a null id matches the first entry
            // whose id is also null.
            case 8:
                DiscussReply discussReply = (DiscussReply) obj;
                Iterator it8 = this.items.iterator();
                while (true) {
                    if (!it8.hasNext()) {
                        obj12 = null;
                        break;
                    }
                    obj12 = it8.next();
                    if (Intrinsics.areEqual(((DiscussReply) obj12).id, discussReply.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((DiscussReply) obj12) != null);
            // Replacer partner of kind 8, using the same null-accepting comparison; the first
            // equal id wins.
            case 9:
                DiscussReply discussReply2 = (DiscussReply) obj;
                Iterator it9 = this.items.iterator();
                while (true) {
                    if (!it9.hasNext()) {
                        obj11 = null;
                        break;
                    }
                    obj11 = it9.next();
                    if (Intrinsics.areEqual(((DiscussReply) obj11).id, discussReply2.id)) {
                        break;
                    }
                }
                DiscussReply discussReply3 = (DiscussReply) obj11;
                return discussReply3 == null ? discussReply2 : discussReply3;
            // Kinds 10 through 19 return to ConsultationUi and alternate the same way, even kinds
            // testing and odd kinds swapping, all by id with equals called on the entry's side.
            case 10:
                ConsultationUi consultationUi13 = (ConsultationUi) obj;
                Iterator it10 = this.items.iterator();
                while (true) {
                    if (!it10.hasNext()) {
                        obj10 = null;
                        break;
                    }
                    obj10 = it10.next();
                    if (((ConsultationUi) obj10).id.equals(consultationUi13.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationUi) obj10) != null);
            // Replacer of the 10 and 11 pair; once the first entry matches, later entries with the
            // same id are never reached.
            case 11:
                ConsultationUi consultationUi14 = (ConsultationUi) obj;
                Iterator it11 = this.items.iterator();
                while (true) {
                    if (!it11.hasNext()) {
                        obj9 = null;
                        break;
                    }
                    obj9 = it11.next();
                    if (((ConsultationUi) obj9).id.equals(consultationUi14.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi15 = (ConsultationUi) obj9;
                return consultationUi15 == null ? consultationUi14 : consultationUi15;
            case 12:
                ConsultationUi consultationUi16 = (ConsultationUi) obj;
                Iterator it12 = this.items.iterator();
                while (true) {
                    if (!it12.hasNext()) {
                        obj16 = null;
                        break;
                    }
                    obj16 = it12.next();
                    if (((ConsultationUi) obj16).id.equals(consultationUi16.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationUi) obj16) != null);
            case 13:
                ConsultationUi consultationUi17 = (ConsultationUi) obj;
                Iterator it13 = this.items.iterator();
                while (true) {
                    if (!it13.hasNext()) {
                        obj15 = null;
                        break;
                    }
                    obj15 = it13.next();
                    if (((ConsultationUi) obj15).id.equals(consultationUi17.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi18 = (ConsultationUi) obj15;
                return consultationUi18 == null ? consultationUi17 : consultationUi18;
            case 14:
                ConsultationUi consultationUi19 = (ConsultationUi) obj;
                Iterator it14 = this.items.iterator();
                while (true) {
                    if (!it14.hasNext()) {
                        obj14 = null;
                        break;
                    }
                    obj14 = it14.next();
                    if (((ConsultationUi) obj14).id.equals(consultationUi19.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationUi) obj14) != null);
            case 15:
                ConsultationUi consultationUi20 = (ConsultationUi) obj;
                Iterator it15 = this.items.iterator();
                while (true) {
                    if (!it15.hasNext()) {
                        obj13 = null;
                        break;
                    }
                    obj13 = it15.next();
                    if (((ConsultationUi) obj13).id.equals(consultationUi20.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi21 = (ConsultationUi) obj13;
                return consultationUi21 == null ? consultationUi20 : consultationUi21;
            // As with every even kind in this run, an empty items list answers false without
            // touching the argument's id.
            case 16:
                ConsultationUi consultationUi22 = (ConsultationUi) obj;
                Iterator it16 = this.items.iterator();
                while (true) {
                    if (!it16.hasNext()) {
                        obj20 = null;
                        break;
                    }
                    obj20 = it16.next();
                    if (((ConsultationUi) obj20).id.equals(consultationUi22.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationUi) obj20) != null);
            // As with every odd kind in this run, an empty items list returns the argument itself.
            case 17:
                ConsultationUi consultationUi23 = (ConsultationUi) obj;
                Iterator it17 = this.items.iterator();
                while (true) {
                    if (!it17.hasNext()) {
                        obj19 = null;
                        break;
                    }
                    obj19 = it17.next();
                    if (((ConsultationUi) obj19).id.equals(consultationUi23.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi24 = (ConsultationUi) obj19;
                return consultationUi24 == null ? consultationUi23 : consultationUi24;
            case 18:
                ConsultationUi consultationUi25 = (ConsultationUi) obj;
                Iterator it18 = this.items.iterator();
                while (true) {
                    if (!it18.hasNext()) {
                        obj18 = null;
                        break;
                    }
                    obj18 = it18.next();
                    if (((ConsultationUi) obj18).id.equals(consultationUi25.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationUi) obj18) != null);
            case 19:
                ConsultationUi consultationUi26 = (ConsultationUi) obj;
                Iterator it19 = this.items.iterator();
                while (true) {
                    if (!it19.hasNext()) {
                        obj17 = null;
                        break;
                    }
                    obj17 = it19.next();
                    if (((ConsultationUi) obj17).id.equals(consultationUi26.id)) {
                        break;
                    }
                }
                ConsultationUi consultationUi27 = (ConsultationUi) obj17;
                return consultationUi27 == null ? consultationUi26 : consultationUi27;
            // Tests whether items contains the holder's model, not the holder, so items here holds
            // models. contains relies on the model class's equals, so the match follows whatever
            // that equals compares.
            case 20:
                ReservedFormsModelHolder reservedFormsModelHolder = (ReservedFormsModelHolder) obj;
                return Boolean.valueOf(this.items.contains(reservedFormsModelHolder.model));
            // NotificationHistory has only a replacer. Its ids go through Intrinsics.areEqual, so
            // null ids match each other.
            case 21:
                NotificationHistory notificationHistory = (NotificationHistory) obj;
                Iterator it20 = this.items.iterator();
                while (true) {
                    if (!it20.hasNext()) {
                        obj21 = null;
                        break;
                    }
                    obj21 = it20.next();
                    if (Intrinsics.areEqual(((NotificationHistory) obj21).id, notificationHistory.id)) {
                        break;
                    }
                }
                NotificationHistory notificationHistory2 = (NotificationHistory) obj21;
                return notificationHistory2 == null ? notificationHistory : notificationHistory2;
            // ConsultationDraft ids use equals on the entry's side, with the same null rule as the
            // ConsultationUi kinds.
            case 22:
                ConsultationDraft consultationDraft = (ConsultationDraft) obj;
                Iterator it21 = this.items.iterator();
                while (true) {
                    if (!it21.hasNext()) {
                        obj22 = null;
                        break;
                    }
                    obj22 = it21.next();
                    if (((ConsultationDraft) obj22).id.equals(consultationDraft.id)) {
                        break;
                    }
                }
                return Boolean.valueOf(((ConsultationDraft) obj22) != null);
            // Replacer partner of kind 22, and a draft with no match comes back unchanged.
            case 23:
                ConsultationDraft consultationDraft2 = (ConsultationDraft) obj;
                Iterator it22 = this.items.iterator();
                while (true) {
                    if (!it22.hasNext()) {
                        obj23 = null;
                        break;
                    }
                    obj23 = it22.next();
                    if (((ConsultationDraft) obj23).id.equals(consultationDraft2.id)) {
                        break;
                    }
                }
                ConsultationDraft consultationDraft3 = (ConsultationDraft) obj23;
                // The ternary turns a null search result back into the argument, so for a non-null
                // argument this kind never returns null.
                return consultationDraft3 == null ? consultationDraft2 : consultationDraft3;
            /* Left out: Compose internals (a layout's placement block placing each measured Placeable at 0,0), reached from no app screen
            case 24:
                RecyclerAdapterHelper recyclerAdapterHelper = (RecyclerAdapterHelper) obj;
                // Every measured item is placed at offset 0,0 relative to the helper, so all of
                // them share one origin.
                List list = this.items;
                int size = list.size();
                for (int i10 = 0; i10 < size; i10++) {
                    RecyclerAdapterHelper.place(recyclerAdapterHelper, (MeasuredItem) list.get(i10), 0, 0);
                }
                return EmptyResult.INSTANCE;
            case 25:
                RecyclerAdapterHelper recyclerAdapterHelper2 = (RecyclerAdapterHelper) obj;
                List list2 = this.items;
                // For an empty list the index is below zero and nothing is placed. EmptyResult is
                // returned either way.
                int lastIndex = ListIndices.lastIndex(list2);
                if (lastIndex >= 0) {
                    for (int i11 = 0; i11 <= lastIndex; i11++) {
                        // Same zero offsets as kind 24, but through placeRelative instead of
                        // place.
                        RecyclerAdapterHelper.placeRelative(recyclerAdapterHelper2, (MeasuredItem) list2.get(i11), 0, 0);
                    }
                }
                return EmptyResult.INSTANCE;
            */
            case 26:
                // Example: an argument with id k and no offline id matches an entry with id k.
                // When its offlineDocId is also k, no entry can match, since any entry with id k
                // is then rejected.
                ChatUi chatUi = (ChatUi) obj;
                Iterator it23 = this.items.iterator();
                while (true) {
                    if (!it23.hasNext()) {
                        obj25 = null;
                        break;
                    }
                    obj25 = it23.next();
                    ChatUi candidate = (ChatUi) obj25;
                    // Same id, but not the item's own offline copy.
                    if (Intrinsics.areEqual(candidate.id, chatUi.id) && !Intrinsics.areEqual(candidate.id, chatUi.offlineDocId)) {
                        break;
                    }
                }
                // True only if the loop stopped on a match; running off the end leaves the result
                // null, hence false.
                return Boolean.valueOf(((ChatUi) obj25) != null);
            // Plain id replacer for ChatUi with no offline rule, so an entry rejected by kind 26
            // can still be swapped in here.
            case 27:
                ChatUi chatUi2 = (ChatUi) obj;
                Iterator it24 = this.items.iterator();
                while (true) {
                    if (!it24.hasNext()) {
                        obj24 = null;
                        break;
                    }
                    obj24 = it24.next();
                    if (Intrinsics.areEqual(((ChatUi) obj24).id, chatUi2.id)) {
                        break;
                    }
                }
                ChatUi chatUi3 = (ChatUi) obj24;
                return chatUi3 == null ? chatUi2 : chatUi3;
            // The match rule comes from an ItemMatchLambda built from the argument and 0.
            // firstOrNull returns the first entry it accepts, or null, in which case the argument
            // is returned.
            case 28:
                ChatUi chatUi4 = (ChatUi) obj;
                ItemMatchLambda itemMatchLambda = new ItemMatchLambda(chatUi4, 0);
                ChatUi chatUi5 = (ChatUi) CollectionsKt.firstOrNull(this.items, itemMatchLambda);
                return chatUi5 == null ? chatUi4 : chatUi5;
            // Reached by every kind not listed, including values above 28 and negatives. It tests
            // whether items holds an entry equal to the argument itself, using ConsultationUi's
            // equals.
            default:
                ConsultationUi consultationUi28 = (ConsultationUi) obj;
                return Boolean.valueOf(this.items.contains(consultationUi28));
        }
    }
}
