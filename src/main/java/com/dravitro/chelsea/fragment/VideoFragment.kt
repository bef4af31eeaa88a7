/*
 * Lists videos from VideoViewModel in a RecyclerView and opens a detail screen when one is tapped.
 * The allVideos LiveData delivers Resource states, which renderState maps to the progress bar and
 * the adapter's list. A separate network flow, collected while the view is started, swaps the list
 * for the offline view. Taps go through the activity's interstitial ad call before navigating from
 * the home destination to the detail destination with the tapped video.
 */
package com.dravitro.chelsea.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravitro.chelsea.MyApp
import com.dravitro.chelsea.R
import com.dravitro.chelsea.activity.MainActivity
import com.dravitro.chelsea.adapter.VideoAdapter
import com.dravitro.chelsea.databinding.FragmentVideoBinding
import com.dravitro.chelsea.helper.Resource
import com.dravitro.chelsea.helper.Status
import com.dravitro.chelsea.helper.applyArchStyle
import com.dravitro.chelsea.helper.attachGravitySnap
import com.dravitro.chelsea.helper.logDebug
import com.dravitro.chelsea.helper.networkAvailableFlow
import com.dravitro.chelsea.model.VideoModel
import com.dravitro.chelsea.viewmodel.VideoViewModel
import kotlinx.coroutines.flow.collect

class VideoFragment : HiltVideoViewBindingFragment() {

    private val viewModel by viewModels<VideoViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoBinding =
        FragmentVideoBinding::inflate

    // Valid only while the view exists, like getBinding().
    private val binding: FragmentVideoBinding get() = getBinding()

    /**
     * A null state or null status falls into the empty else branch and changes nothing.
     */
    private fun renderState(videoAdapter: VideoAdapter, state: Resource<out List<VideoModel>?>?) {
        when (state?.status) {
            // LOADING only shows the bar, and the list keeps its previous items until SUCCESS.
            Status.LOADING -> binding.progressBar.isVisible = true
            Status.SUCCESS -> {
                // SUCCESS with null data returns before hiding the bar, so after LOADING the bar
                // stays visible.
                val data = state?.data ?: return
                binding.progressBar.isVisible = false
                videoAdapter.submitList(data)
            }
            Status.ERROR -> {
                binding.progressBar.isVisible = false
                // Errors are only logged: the bar hides and the previous list stays on screen.
                logDebug("onViewCreated: error: ${state?.message}")
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the offline view whenever the network is unavailable
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            requireContext().networkAvailableFlow().collect { isAvailable ->
                binding.noConnection.isVisible = !isAvailable
                binding.recyclerView.isVisible = isAvailable
            }
        }

        val videoAdapter = VideoAdapter()
        binding.recyclerView.apply {
            // Tells RecyclerView that adapter changes don't alter its own size, which saves
            // relayout.
            setHasFixedSize(true)
            adapter = videoAdapter
        }
        binding.recyclerView.attachGravitySnap()

        // Styling is skipped if no context is attached.
        context?.let { binding.progressBar.applyArchStyle(it) }

        videoAdapter.setOnItemClickListener { video ->
            (activity as MainActivity).intersAd.showIfEnabled(MyApp.isShowAds()) {
                // Navigating with an action that isn't valid from the current destination throws.
                // This check stops a repeated tap, or a callback arriving after navigation, from
                // doing that.
                if (findNavController().currentDestination?.id == R.id.homeFragment) {
                    val action =
                        FragmentDirections.actionHomeFragmentToVideoDetailFragment(video)
                    findNavController().navigate(action)
                }
            }
        }

        // Observed with viewLifecycleOwner, so states stop arriving once the view, and with it the
        // binding, is gone.
        viewModel.allVideos.observe(viewLifecycleOwner) { state ->
            renderState(videoAdapter, state)
        }
    }
}
