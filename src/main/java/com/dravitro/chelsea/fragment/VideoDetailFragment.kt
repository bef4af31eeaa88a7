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
import d.c.a.i.a.d_2
import d.c.a.i.a.e_2
import d.c.a.i.a.g.a
import d.c.a.i.a.c_2

class VideoDetailFragment : Fragment(R.layout.fragment_video_detail) {

    private val binding by viewBinding(FragmentVideoDetailBinding::bind)

    private val args by navArgs<VideoDetailFragmentArgs>()

    private var videoId: String? = null
    private var youTubePlayer: e_2? = null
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
            .d()
    }

    private fun loadVideo(videoId: String) {
        setupPlayerUi()
        // Registered on the fragment lifecycle so the player view receives its lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.j(object : a() {
            override fun i(youTubePlayer: e_2) {
                // The instance handed to this callback is kept before e is called on it with the
                // id and 0f.
                this@VideoDetailFragment.youTubePlayer = youTubePlayer
                this@VideoDetailFragment.youTubePlayer?.e(videoId, 0f)
                playerReady = true
            }

            override fun h(youTubePlayer: e_2, state: d_2) {
                super.h(youTubePlayer, state)
                // For d_2.ENDED a rewarded ad is shown, and its empty callback means nothing
                // follows it.
                if (state == d_2.ENDED) {
                    (activity as MainActivity).rewardedAd.showRewardedAd {
                    }
                }
            }

            override fun s(youTubePlayer: e_2, error: c_2) {
                super.s(youTubePlayer, error)
                // With no activity attached, the error is dropped silently.
                activity?.showFailureToast(getString(R.string.error_try))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPlayerUi()

        videoId = args.videoModel.videoId
        // A null videoId leaves the player unloaded and shows no error.
        videoId?.let { loadVideo(it) }
    }
}
