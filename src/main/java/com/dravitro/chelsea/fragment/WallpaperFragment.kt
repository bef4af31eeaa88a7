/*
 * Shows wallpapers in a three-column grid fed by the image view model's LiveData of Resource
 * states. Loading shows the spinner; success hides it and builds a fresh adapter from the list;
 * error hides it and logs the message. A separate coroutine collects network availability and
 * swaps the grid for the no-connection view. Tapping a wallpaper shows an interstitial when ads
 * are enabled, then navigates to the detail screen only if the nav controller is still on the home
 * destination.
 */
package com.dravitro.chelsea.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dravitro.chelsea.MyApp
import com.dravitro.chelsea.R
import com.dravitro.chelsea.activity.MainActivity
import com.dravitro.chelsea.adapter.WallpaperAdapter
import com.dravitro.chelsea.databinding.FragmentImageBinding
import com.dravitro.chelsea.helper.Resource
import com.dravitro.chelsea.helper.Status
import com.dravitro.chelsea.helper.applyArchStyle
import com.dravitro.chelsea.helper.networkAvailableFlow
import com.dravitro.chelsea.model.WallpaperModel
import com.dravitro.chelsea.viewmodel.ImageViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class WallpaperFragment :
    HiltWallpaperViewBindingFragment<FragmentImageBinding>() {
    private val imageViewModel: ImageViewModel by viewModels()

    private val bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageBinding =
        FragmentImageBinding::inflate

    override fun getBindingInflater() = bindingInflater

    private fun populateWallpapers(
        imageList: List<WallpaperModel>
    ) {
        // A new adapter and layout manager are created on every success emission, replacing
        // whatever the grid showed before.
        val pictureAdapter = WallpaperAdapter(requireActivity(), imageList) { picture ->
            val intersAd = (activity as MainActivity).getIntersAd()
            intersAd.showIfEnabled(MyApp.isShowAds()) {
                val currentDestination = findNavController().currentDestination
                // Without this guard, a second tap or a late ad callback after navigation has
                // moved on would call navigate from a destination lacking this action, and
                // navigate throws IllegalArgumentException then.
                if (currentDestination != null && currentDestination.id == R.id.homeFragment) {
                    val action =
                        FragmentDirections.actionHomeFragmentToWallpaperDetailFragment(picture)
                    findNavController().navigate(action)
                }
            }
        }

        val gridLayoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view types 0 and 1 take the whole row
                    return when (pictureAdapter.getItemViewType(position)) {
                        // With three spans, an item of type 0 or 1 fills a row and every other
                        // item takes one cell. For example, a type-0 item at position 0 fills row
                        // one, and the next three ordinary items share row two.
                        0, 1 -> 3
                        else -> 1
                    }
                }
            }
        }
        getBinding().recyclerView.apply {
            setHasFixedSize(true)
            adapter = pictureAdapter
            layoutManager = gridLayoutManager
        }


    }

    private fun handleWallpaperState(
        fragment: WallpaperFragment,
        wallpaperState: Resource<out List<WallpaperModel>?>?
    ) {
        // A null state is ignored and leaves the screen as it is.
        if (wallpaperState == null) return
        when (wallpaperState.status) {
            Status.SUCCESS -> {
                // A success with null data changes nothing, so the spinner keeps its previous
                // visibility.
                wallpaperState.data?.let { imageList ->
                    fragment.getBinding().progressBar.visibility = View.GONE
                    // toList hands the adapter its own copy of the list.
                    fragment.populateWallpapers(imageList.toList())
                }
            }

            Status.LOADING -> {
                fragment.getBinding().progressBar.visibility = View.VISIBLE
            }

            Status.ERROR -> {
                fragment.getBinding().progressBar.visibility = View.GONE
                Log.d("ImageFragment", "onViewCreated: error: ${wallpaperState.message}")
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        
        // Collection runs while the view lifecycle is at least CREATED and is cancelled with the
        // view. Each emission sets the two views to opposite visibilities, so exactly one of them
        // shows.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            requireContext().networkAvailableFlow().collect { isAvailable ->
                getBinding().noConnection.visibility = if (isAvailable) View.GONE else View.VISIBLE
                getBinding().recyclerView.visibility = if (isAvailable) View.VISIBLE else View.GONE
            }
        }

        context?.let { getBinding().progressBar.applyArchStyle(it) }

        // When the view is recreated, LiveData redelivers its latest state to the new observer,
        // which rebuilds the grid without a new fetch.
        imageViewModel.allImages.observe(viewLifecycleOwner) { wallpaperState ->
            handleWallpaperState(this, wallpaperState)
        }
    }
}
