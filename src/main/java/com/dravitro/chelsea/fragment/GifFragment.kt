/*
 * Shows a snap-scrolling list of paged GIF results and lets the user share one. Tapping an item
 * opens a progress dialog and shows an interstitial through the host activity when ads are
 * enabled. It then downloads the GIF's original-size URL into the files directory and hands it to
 * a share sheet. Every callback path closes the dialog: download error, finished share, or a share
 * that throws. The paged data is a view model LiveData observed with the view lifecycle, and each
 * emission hides the spinner before submitting.
 */
package com.dravitro.chelsea.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar
import com.dravitro.chelsea.MyApp
import com.dravitro.chelsea.R
import com.dravitro.chelsea.activity.MainActivity
import com.dravitro.chelsea.adapter.GifContentAdapter
import com.dravitro.chelsea.databinding.FragmentGifBinding
import com.dravitro.chelsea.download.AndroidUtils
import com.dravitro.chelsea.download.DownloadHelper
import com.dravitro.chelsea.helper.ResultCallback
import com.dravitro.chelsea.helper.DispatcherProvider
import com.dravitro.chelsea.helper.applyArchStyle
import com.dravitro.chelsea.helper.showFailureToast
import com.dravitro.chelsea.viewmodel.GifViewModel
import com.downloader.Error
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GifFragment : HiltViewBindingFragment<FragmentGifBinding>() {

    /**
     * Assigned in onViewCreated before the RecyclerView gets it, and rebuilt whenever the view is
     * recreated.
     */
    private lateinit var gifContentAdapter: GifContentAdapter
    private val gifViewModel: GifViewModel by viewModels()

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGifBinding =
        FragmentGifBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be hosted by MainActivity, otherwise this cast throws
        // ClassCastException. Inflating with a null parent means the root's XML layout params are
        // ignored, which is fine since the view only serves as dialog content.
        val popupLayout = (activity as MainActivity).layoutInflater.inflate(R.layout.layout_share, null)

        context?.let { popupLayout.findViewById<ArchedImageProgressBar>(R.id.progress_bar_share).applyArchStyle(it) }

        // A single dialog is shared by every tap: each click shows it and each result path
        // dismisses it.
        val dialog = AlertDialog.Builder(requireContext()).setView(popupLayout).create()

        gifContentAdapter = GifContentAdapter(requireContext()) { gifModel ->
            dialog.show()

            (activity as MainActivity).getIntersAd()
                .showIfEnabled(MyApp.isShowAds()) {
                    // The download starts inside the lambda passed to showIfEnabled, so it is tied
                    // to the ad step rather than running straight from the click.
                    DownloadHelper.downloadToFilesDir(
                        requireContext(),
                        url = gifModel.images.original.url,
                        tempName = "chelsea.gif",
                        onFilesDirDownloadListener = object : ResultCallback {
                            override fun onError(error: Error) {
                                // The fragment may already be detached when the download finishes,
                                // in which case the toast is skipped but the dialog is still
                                // dismissed.
                                activity?.let { it.showFailureToast(this@GifFragment.getString(R.string.share_image_failed)) }
                                dialog.dismiss()
                            }

                            override fun onSaved(path: String) {
                                // Failures thrown by shareFile land in the catch, so the user
                                // still gets a toast and the dialog never stays open.
                                try {
                                    AndroidUtils.shareFile(
                                        activity,
                                        "image/*",
                                        "chelsea",
                                        ".gif"
                                    )
                                    dialog.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    activity?.showFailureToast(this@GifFragment.getString(R.string.share_image_failed))
                                    dialog.dismiss()
                                }

                            }
                        }
                    )
                }
        }

        with(getBinding().rvGif) {
            setHasFixedSize(true)
            adapter = gifContentAdapter
            // Snapping makes a fling settle with one item centred instead of stopping between
            // items.
            LinearSnapHelper().attachToRecyclerView(this)
        }

        // Observe the PagingData LiveData
        gifViewModel.fetchGifs("YOUR_API_KEY", "chelsea-fc").observe(viewLifecycleOwner) { pagingData ->
            pagingData?.let {
                // submitData is a suspend function, so it needs a coroutine. Using the view
                // lifecycle scope cancels it when the view is destroyed, before the binding is
                // cleared.
                viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.main) {
                    getBinding().progressBar.visibility = View.GONE
                    gifContentAdapter.submitData(it)
                }
            }
        }
    }
}
