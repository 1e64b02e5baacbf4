/*
 * Decides whether a new consultation text is too close to one the same user created in the last
 * three days. isNotSimilarToRecent fetches those consultations through fetchRecentConsultations,
 * lowercases and splits each description into words, and drops stop words according to whether
 * each word is Arabic. It then counts how many of the remaining words appear in the new text. It
 * returns false on the first close match and true when none matches.
 */
package app.media

import android.util.Log
import app.discussion.ConsultationRepository
import app.read.options.isArabic
import java.util.Calendar

object ConsultationSimilarityChecker {

    /**
     * English words ignored when matching; only words from stored consultations are filtered, not
     * words of the new text.
     */
    private val stopWordsEn = arrayOf(
        "and", "or", "is", "are", "am", "i", "he", "she", "they", "that", "this", "them", "you", "we",
        "be", "have", "has", "should", "had", "can", "could", "will", "not", "would", "when", "know",
        "now", "yes", "no", "my", "your", "been", "his", "her", "him", "see", "go", "about", "more",
        "less", "then", "other", "for", "the", "if", "so", "it", "was", "were", "each", "which", "do",
        "dose", "did", "can't", "don't", "didn't", "doesn't", "how", "by", "first", "thing", "may", "made", "make"
    )

    /**
     * Arabic stop words, chosen per word when isArabic holds for it, including common symptom and
     * food words so they don't count toward a match.
     */
    private val stopWordsAr = arrayOf(
        "و", "او", "أو", "انت", "أنت", "انا", "أنا", "هو", "هي", "هم", "ذاك", "هذا", "هذه", "هؤلاء",
        "نحن", "لديه", "لدية", "يجب", "يمكن", "هل", "سوف", "لا", "يمكنك", "متى", "تعلم", "الان", "الآن",
        "نعم", "لا", "حقي", "عندي", "عنده", "عندها", "بعد", "بعدين", "لاحقا", "لاحقاً", "اكثر", "أكثر",
        "ثم", "اخر", "مثلا", "مثلاً", "اذا", "إذا", "كان", "كانت", "كل", "قبل", "الاكل", "الأكل", "الشرب",
        "يأكل", "ياكل", "يشرب", "تاكل", "تأكل", "تشرب", "حمى", "حرارة", "غثيان", "طراش", "صداع", "الم",
        "ألم", "شديد", "شديدة", "شديده", "من", "إالى", "الى", "في", "عن", "على", "ع", "كأن", "كأنه",
        "كأنها", "بواسطة", "دكتور", "دكتورة", "دكتوره", ""
    )

    /**
     * Returns true when the text may be submitted: no recent consultations, a failed fetch, or
     * none reaching the match threshold.
     */
    suspend fun isNotSimilarToRecent(
        text: String,
        userId: String,
        repository: ConsultationRepository
    ): Boolean {
        // Text is split on single spaces and lowercased, as stored descriptions are lowercased,
        // so an input word with capitals still matches.
        val textWords = text.lowercase().split(" ").toSet()
        Log.d("text_tag", "checkIfUserNotCreatedSameConsultationsEarly: text: $text")
        Log.d("text_tag", "checkIfUserNotCreatedSameConsultationsEarly: textArea : $textWords")
        Log.d("text_tag", "checkIfUserNotCreatedSameConsultationsEarly: textArea size: ${textWords.size}")

        if (textWords.isEmpty()) {
            return false
        }

        val allConsultations = fetchRecentConsultations(userId, repository)
            ?.map { it.desc.lowercase() }

        Log.d("text_tag", "checkIfUserNotCreatedSameConsultationsEarly: my consults list: $allConsultations")
        Log.d("text_tag", "checkIfUserNotCreatedSameConsultationsEarly: my consults list size: ${allConsultations?.size}")

        // Null means the fetch failed or returned no data, and that is treated as not similar.
        if (allConsultations == null) return true

        for (consultText in allConsultations) {
            // Duplicate words in a stored description are counted once.
            val consultWords = consultText.split(" ").toSet().toList()
            val filtered = consultWords.filter {
                if (isArabic(it)) !stopWordsAr.contains(it) else !stopWordsEn.contains(it)
            }

            // Similar when at least two thirds of the meaningful words match
            val threshold = (filtered.size * 2 + 2) / 3
            // Counts stored words found anywhere in the new text, so extra words in the new text
            // do not lower the match.
            val matchCount = filtered.count { it in textWords }

            // A consultation made only of stop words has zero filtered words and is not counted
            // as similar.
            if (filtered.isNotEmpty() && matchCount >= if (threshold > 0) threshold else filtered.size) {
                return false
            }
        }

        Log.d("text_tag", "checkIfUserNotCreatedSameConsultationsEarly: no similar consultation found.")
        return true
    }

    /**
     * Returns the consultation list on success, or null when the repository result failed or held
     * no data.
     */
    suspend fun fetchRecentConsultations(
        userId: String,
        repository: ConsultationRepository
    ) = run {
        val calendar = Calendar.getInstance()
        // Three calendar days back from now in the device's default time zone, passed to the
        // repository as conTime.
        calendar.add(Calendar.DAY_OF_MONTH, -3)
        val threeDaysAgo = calendar.time

        val result = repository.fetchConsultations(
            patientId = userId,
            conTime = threeDaysAgo
        )

        if (result.isSuccess) result.getOrNull()?.data else null
    }
}
