/*
 * Decides whether a new consultation text repeats one that the signed-in user filed in the last
 * three days, and holds LiveData fields for results, errors, loading and consultation lists.
 * checkIfUserNotCreatedSameConsultationsEarly lowercases and splits the text and calls
 * fetchRecentConsultations for the user's recent descriptions. It then strips English or Arabic
 * stop words from each description and compares the word overlap against a two-thirds threshold. A
 * true result means no near-duplicate was found. Building the VM starts ReplayRetrier, and
 * postResult hands an Attachment for resultLiveData to a_2.H.
 */
package com.solletor.tabibipatients.ui.vm

import android.app.Application
import android.support.v4.media.session.a_2
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.auth.SignInManager
import app.injection.LiveDataHelper
import app.consultation.ConsultationUi
import app.consultation.Attachment
import app.consultation.model.SnapshotItem
import app.replay.ReplayRetrier
import app.discussion.ConsultationRepository
import app.discussion.DataRepository
import utils.getStringValue
import utils.isArabic

import java.util.Calendar

class CreateConsultationVM constructor(
    application: Application,
    val auth: SignInManager,
    val repo: ConsultationRepository,
    val dataRepository: DataRepository?,
    savedStateHandle: SavedStateHandle,
) :
    LiveDataHelper(application) {

    /**
     * Read once when the VM is built, using key "consul" with null as the default, so later
     * changes under that key are not picked up by this field.
     */
    val consultId: String? = getStringValue(getBaseApplication(), "consul", null)
    @JvmField val resultLiveData = MutableLiveData<Attachment>()
    @JvmField val errorLiveData = MutableLiveData<Any?>()
    @JvmField val loadingLiveData = MutableLiveData<Any?>()
    @JvmField val consultationsLiveData = MutableLiveData<List<ConsultationUi?>?>()

    init {
        // Runs during construction, so replay starts on the inherited scope before any caller can
        // use the VM.
        ReplayRetrier.launchReplay(scope)
    }

    @JvmField var callbackListener: Attachment? = null

    /**
     * Returns true when creation may go ahead: the recent list could not be read, is empty, or has
     * no description close enough to the text. Returns false as soon as one description matches.
     */
    suspend fun checkIfUserNotCreatedSameConsultationsEarly(text: String): Boolean {
        /**
         *  Filter out common English stop words.
         */
        val allEnglishStopWords =
            listOf(
                "and",
                "or",
                "is",
                "are",
                "am",
                "i",
                "he",
                "she",
                "they",
                "that",
                "this",
                "them",
                "you",
                "we",
                "be",
                "have",
                "has",
                "should",
                "had",
                "can",
                "could",
                "will",
                "not",
                "would",
                "when",
                "know",
                "now",
                "yes",
                "no",
                "my",
                "your",
                "been",
                "his", "her", "him", "see", "go", "about", "more", "less", "then", "other", "for", "the", "if", "so",
                "it",
                "was", "were", "each", "which", "do", "dose", "did", "can't", "don't", "didn't","doesn't","how",
                "by","first","thing","may","made","make"
            )

        /**
         *  Filter out common Arabic stop words.
         */
        val allArabicStopWords = listOf(
            "و", "او", "أو", "انت", "أنت", "انا", "أنا", "هو", "هي", "هم", "ذاك", "هذا", "هذه", "هؤلاء", "نحن", "لديه", "لدية", "يجب", "يمكن", "هل", "سوف", "لا", "يمكنك", "متى", "تعلم"
            , "الان",
            "الآن", "نعم", "لا", "حقي", "عندي", "عنده", "عندها", "بعد", "بعدين", "لاحقا", "لاحقاً",
            "اكثر", "أكثر", "ثم", "اخر", "مثلا", "مثلاً", "اذا", "إذا", "كان", "كانت", "كل",
            "قبل", "الاكل", "الأكل", "الشرب", "يأكل", "ياكل", "يشرب", "تاكل", "تأكل", "تشرب", "حمى", "حرارة",
            "غثيان", "طراش", "صداع", "الم", "ألم", "شديد", "شديدة", "شديده", "من", "إالى", "الى", "في", "عن", "على", "ع", "كأن", "كأنه", "كأنها", "بواسطة", "دكتور", "دكتورة",
            "دكتوره", ""
        )

        // Clean and split input text into words, lowercased like the stored descriptions
        val inputWords = text.lowercase().split(" ").toSet()

        Log.d(textTag, "checkIfUserNotCreatedSameConsultationsEarly: text: $text")
        Log.d(textTag, "checkIfUserNotCreatedSameConsultationsEarly: textArea : $inputWords")
        Log.d(textTag, "checkIfUserNotCreatedSameConsultationsEarly: textArea size: ${inputWords.size}")
        if (inputWords.isEmpty()) {
            return false
        }

        // check if current user created same consultation list
        val myConsultationList = fetchRecentConsultations()

        // Lowercased so the comparison below matches the lowercased input; null when the fetch
        // failed or did not yield a list.
        val myConsults = myConsultationList?.map { it.desc.lowercase() }
        Log.d(textTag, "checkIfUserNotCreatedSameConsultationsEarly: my consults list: $myConsults")
        Log.d(
            textTag,
            "checkIfUserNotCreatedSameConsultationsEarly: my consults list size: ${myConsults?.size}"
        )
        // Nothing to compare against, so creating the consultation is allowed.
        if (myConsults == null) {
            return true
        }
        myConsults.let { desc ->
            var isSameMeans = false
            // Descriptions are checked in list order, and the first one that passes the threshold
            // ends the search.
            for (string in desc) {
                val splitString = string.split(" ")
                // Duplicates are dropped, so a word repeated in an old description counts once
                // toward both the size and the threshold.
                val oldWords = splitString.toSet().toList()
                val oldWordsList = mutableListOf<String>()
                for (item in oldWords) {
                    // Each old word is checked against the stop list for its script, as isArabic
                    // reports it. Input words are not filtered, but a stop word in the input can
                    // never match a filtered old word.
                    if (item.isArabic()
                            .not()
                    ) { // check if english word not an Arabic word then check if not stop
                        // words to add it.
                        if (allEnglishStopWords.contains(item)
                                .not()
                        ) { // add the item if not a stop words
                            oldWordsList += item
                        }
                    } else {
                        if (allArabicStopWords.contains(item)
                                .not()
                        ) { // add the item if not a stop words
                            oldWordsList += item
                        }
                    }
                }

                // Means that 2 of the 3 of old words total must be like recent input words.
                val percentage =
                    ((oldWordsList.size * 2 + 2) / 3).takeIf { it > 0 }
                        ?: oldWordsList.size

                // Counts the distinct old words that also appear in the input, matched exactly per
                // token, so "pain," and "pain" differ. Example: "chest pain since morning" keeps
                // four words, so (4*2+2)/3 = 3 of them must appear in the text, and a one-word
                // description needs its single word.
                val oldWordsListSimilarity = oldWordsList.intersect(inputWords).size

                // The threshold is two thirds rounded up. Seven words need 5 matches, and two
                // words need both. A description made only of stop words is not counted.
                if (oldWordsList.isNotEmpty() && oldWordsListSimilarity >= percentage) {
                    isSameMeans = true
                    break
                } else {
                    isSameMeans = false
                }
            }
            if (isSameMeans
                    .not()
            ) { //create consultation with ignoring if th current desc is same,means isSameMeans=false
                Log.d(
                    textTag,
                    "checkIfUserNotCreatedSameConsultationsEarly: no similar consultation found."
                )
                // Also reached when the recent list is empty, because the loop never runs and
                // isSameMeans stays false.
                return true
            }
        }
        // Reached only after the loop breaks on a matching description.
        return false
    }

    /**
     * Fetches the current user's consultations starting three days before now, and Calendar.add
     * rolls back across month and year ends. Returns null unless the response succeeds and its
     * value is a SnapshotItem whose data is a List.
     */
    private suspend fun fetchRecentConsultations(): List<ConsultationUi>? {
        val nowCalendar = Calendar.getInstance()
        // how many days ago you want to check consultation list.
        val daysToRemove = 3
        nowCalendar.add(Calendar.DAY_OF_MONTH, -daysToRemove)
        val fromDate = nowCalendar.time
        val response = repo
            .getConsultationList(
                userId = SignInManager.currentUserUid(),
                startDate = fromDate,
            )
        @Suppress("UNCHECKED_CAST")
        return if (response.isSuccess()) (response.value as? SnapshotItem)?.data as? List<ConsultationUi> else null
    }

    private val textTag: String = "text_tag"
    fun postResult(result: Attachment) {
        // Passes resultLiveData and the attachment to a_2.H.
        a_2.H(resultLiveData, result)
    }

}
