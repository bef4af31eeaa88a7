/*
 * Plays one YouTube video whose id comes from the navigation argument's video model. onViewCreated
 * configures the player's UI controller, reads the id and, when it is non-null, calls loadVideo.
 * loadVideo registers the player view with the fragment lifecycle and attaches a listener, and
 * playback starts only in onReady, once the player hands over its instance. When playback ends,
 * the activity's rewarded ad is shown, and player errors show a failure toast.
 */
package com.dravitro.chelsea.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravitro.chelsea.R
import com.dravitro.chelsea.activity.MainActivity
import com.dravitro.chelsea.databinding.FragmentVideoDetailBinding
import com.dravitro.chelsea.helper.showFailureToast
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class VideoDetailFragment : Fragment(R.layout.fragment_video_detail) {

    /**
     * Binds the layout that the constructor's layout id already inflated, rather than inflating it
     * here.
     */
    private val binding by viewBinding(FragmentVideoDetailBinding::bind)

    private val args by navArgs<VideoDetailFragmentArgs>()

    private var videoId: String? = null
    /**
     * Stays null until onReady assigns it.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private var playerReady = true

    private fun setupPlayerUi() {
        binding.youtubePlayerView.playerUiController
            .v(false)
            .n(true)
            .j(false)
            .c(true)
            .r(true)
            .t(true)
            .p(true)
            .getMenu()
    }

    private fun loadVideo(videoId: String) {
        setupPlayerUi()
        // Registering the view as a lifecycle observer lets the player react to the fragment's
        // lifecycle events itself.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The instance handed to this callback is kept before loadVideo is called on it with
                // the id and 0f.
                this@VideoDetailFragment.youTubePlayer = youTubePlayer
                // The 0f start time plays the video from its beginning.
                this@VideoDetailFragment.youTubePlayer?.loadVideo(videoId, 0f)
                playerReady = true
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                // For ENDED a rewarded ad is shown, and its empty callback means nothing
                // follows it.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    (activity as MainActivity).rewardedAd.showRewardedAd {
                    }
                }
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                // With activity?. the toast is skipped if the fragment is no longer attached.
                activity?.showFailureToast(getString(R.string.error_try))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPlayerUi()

        // The id comes from navigation arguments, so every view creation reads the same value.
        videoId = args.videoModel.videoId
        videoId?.let { loadVideo(it) }
    }
}
