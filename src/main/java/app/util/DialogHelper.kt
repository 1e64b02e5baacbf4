package app.util

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The in-app review (Play In-App Review): start() asks Play for a review flow and, when one is
 * granted, launches it over the activity. Play decides whether the prompt really shows; without
 * the Play Store the request fails and nothing shows.
 */
class DialogHelper(private val activity: Activity) {

    private val manager: ReviewManager = ReviewManagerFactory.create(activity)

    fun start() {
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
