/*
 * Hosts a four-page ViewPager2 under a tab strip and keeps both on one position held in
 * HomeViewModel. Swiping the pager writes the new index into the view model directly, while
 * tapping a tab writes it only from the callback of the activity's interstitial ad call. Observing
 * curPosition then moves both the pager and the tab strip to that index.
 */
package com.dravitro.chelsea.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dravitro.chelsea.MyApp
import com.dravitro.chelsea.R
import com.dravitro.chelsea.activity.MainActivity
import com.dravitro.chelsea.adapter.HomePagerAdapter
import com.dravitro.chelsea.databinding.FragmentHomeBinding
import com.dravitro.chelsea.viewmodel.HomeViewModel

class HomeFragment : ViewBindingFragment<FragmentHomeBinding>() {

    private val viewModel by viewModels<HomeViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding =
        FragmentHomeBinding::inflate

    // Valid only while the view exists, like getBinding().
    private val binding: FragmentHomeBinding get() = getBinding()

    /**
     * Moves both views to the same index, so whichever one the user touched, the other catches up.
     */
    private fun syncTabPosition(position: Int) {
        binding.viewPager.currentItem = position
        binding.tabLayout.setCurrentTab(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pagerAdapter = HomePagerAdapter(this@HomeFragment)
        binding.viewPager.adapter = pagerAdapter

        // The order of this list is the tab order: title i labels tab i, and i is also the
        // position passed to the view model.
        val stringTitles = listOf(
            getString(R.string.videos),
            "Gifs",
            getString(R.string.wallpapers),
            getString(R.string.musics)
        )

        val tabLayout = binding.tabLayout

        tabLayout.setTabData(stringTitles.toTypedArray())

        // Swipes reach the view model without going through the ad call, and the observer then
        // syncs the tab strip to the swiped page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setCurPosition(position)
            }
        })

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                (activity as MainActivity).intersAd.showIfEnabled(MyApp.isShowAds()) {
                    viewModel.setCurPosition(position)
                }
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselect(position: Int) {
            }

        })

        // Tied to viewLifecycleOwner, so the observer is removed with the view. A recreated view
        // gets the latest value again if one was set, which restores the selected page.
        viewModel.curPosition.observe(viewLifecycleOwner) { position ->
            syncTabPosition(position)
        }

    }
}
