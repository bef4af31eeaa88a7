/*
 * Shows one wallpaper image passed in through navigation arguments and offers three actions on it:
 * set as wallpaper, share, and save. Glide loads the image, and its listener decides whether the
 * image and the action buttons are shown. Setting a wallpaper runs in this order: a choice in a
 * dialog, a rewarded ad, a download into the files directory, then WallpaperManager. Share and
 * save first go through an interstitial ad. The hosting activity must be MainActivity, because the
 * ad objects are read from it by cast.
 */
package com.dravitro.chelsea.fragment

import android.app.AlertDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravitro.chelsea.MyApp
import com.dravitro.chelsea.R
import com.dravitro.chelsea.activity.MainActivity
import com.dravitro.chelsea.databinding.FragmentImageDetailBinding
import com.dravitro.chelsea.download.DownloadHelper
import com.dravitro.chelsea.download.LegacyShareHelper
import com.dravitro.chelsea.download.AndroidUtils.shareFile
import com.dravitro.chelsea.helper.ResultCallback
import com.dravitro.chelsea.helper.applyArchStyle
import com.dravitro.chelsea.helper.loadCroppedWallpaper
import com.dravitro.chelsea.helper.showFailureToast
import com.dravitro.chelsea.helper.showSuccessToast
import com.dravitro.chelsea.model.WallpaperModel
import com.dravitro.chelsea.model.WallpaperTarget
import com.downloader.Error

class WallpaperDetailFragment : Fragment(R.layout.fragment_image_detail) {

    private val args by navArgs<WallpaperDetailFragmentArgs>()
    /**
     * Bound from the layout given to the Fragment constructor, so it can be read only once the
     * view has been created, from onViewCreated onward.
     */
    private val binding: FragmentImageDetailBinding by viewBinding(FragmentImageDetailBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            binding.progressBar.applyArchStyle(it)
        }
        // The one model read here supplies the URL for the image load and for all three click
        // handlers.
        val model = args.wallpaperModel
        Glide.with(view).load(model.imageUrl)
            .listener(object : RequestListener<Drawable> {
                // Returning false in both callbacks lets Glide carry on with its own handling, so
                // on success it still puts the drawable into binding.image itself.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    setContentVisible(false)
                    return false
                }
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    setContentVisible(true)
                    return false
                }
            })
            .into(binding.image)
        binding.apply {
            // Each handler receives the fragment, the model and the clicked view, and reaches
            // fragment members through that fragment argument.
            imageWallpaper.setOnClickListener { onWallpaperClicked(this@WallpaperDetailFragment,model,it) }
            imageShare.setOnClickListener { onShareClicked(this@WallpaperDetailFragment, model, it) }
            imageSave.setOnClickListener { onSaveClicked(this@WallpaperDetailFragment,model,it) }
        }
    }
    private fun downloadAndSetWallpaper(imageUrl: String, target: WallpaperTarget) {
        // Every wallpaper download writes the same file name, and setWallpaper opens the path
        // passed to onSaved. The progress bar stays visible until setWallpaper or onError hides
        // it.
        DownloadHelper.downloadToFilesDir(requireContext(), imageUrl,"/set_as_wallpaper.jpg",object : ResultCallback{
            override fun onError(error: Error) {
                binding.progressBar.visibility = View.GONE
                activity?.showFailureToast(getString(R.string.set_as_wallpaper_failed))
            }
            override fun onSaved(path: String) {
                setWallpaper(path,target)
            }
        })
    }
    /**
     * Refuses early when the system disallows or does not support wallpapers. The refusal check
     * runs on API 24 and up, and the support check on API 23 and up. Each early exit hides the
     * progress bar and shows a failure toast.
     */
    private fun setWallpaper(filename: String, target: WallpaperTarget) {
        var croppedBmp: Bitmap? = null
        val wpm = WallpaperManager.getInstance(requireContext())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!wpm.isSetWallpaperAllowed) {
                binding.progressBar.visibility = View.GONE
                activity?.showFailureToast(getString(R.string.not_allowed))
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!wpm.isWallpaperSupported) {
                binding.progressBar.visibility = View.GONE
                activity?.showFailureToast(getString(R.string.not_supported))
                return
            }
        }
        // If the fragment has no context, croppedBmp stays null and is passed to setBitmap as is.
        context?.let {
            croppedBmp = filename.loadCroppedWallpaper(it)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The arguments are the bitmap, no crop hint (so the whole bitmap is used),
            // allowBackup set to true, and the screen flags. For example, BOTH combines
            // FLAG_SYSTEM and FLAG_LOCK, so one call sets both screens.
            wpm.setBitmap(croppedBmp, null, true, when (target) {
                WallpaperTarget.HOME_SCREEN -> WallpaperManager.FLAG_SYSTEM
                WallpaperTarget.LOCK_SCREEN -> WallpaperManager.FLAG_LOCK
                WallpaperTarget.BOTH -> WallpaperManager.FLAG_SYSTEM or
                        WallpaperManager.FLAG_LOCK
            })
        } else {
            // Before API 24 setBitmap takes no screen flags, so the chosen target is ignored and
            // only the system wallpaper is set.
            wpm.setBitmap(croppedBmp)
        }
        binding.progressBar.visibility = View.GONE
        activity?.showSuccessToast(getString(R.string.wp_changed))
    }

    /**
     * Runs after the Glide load either succeeds or fails. On failure the image and all three
     * buttons are hidden, so no action can be started for an image that did not load.
     */
    private fun setContentVisible(visible: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.apply {
            image.visibility = if (visible) View.VISIBLE else View.GONE
            imageSave.visibility = if (visible) View.VISIBLE else View.GONE
            imageShare.visibility = if (visible) View.VISIBLE else View.GONE
            imageWallpaper.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun showWallpaperOptions(imageUrl: String) {
        // The order of this array fixes the dialog indexes that the when below turns into targets.
        val items = arrayOf(getString(R.string.home_screen), getString(R.string.lock_screen), getString(R.string.both))
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(getString(R.string.set_as_wallpaper))
                .setItems(items) { dialog, which ->
                    // The chosen item index maps to the wallpaper target
                    (activity as MainActivity).rewardedAd.showRewardedAd {
                        // Index 0 is the home screen and index 1 the lock screen. Any other index,
                        // which here is only the third item, selects both screens.
                        val target = when (which) {
                            0 -> WallpaperTarget.HOME_SCREEN
                            1 -> WallpaperTarget.LOCK_SCREEN
                            else -> WallpaperTarget.BOTH
                        }
                        downloadAndSetWallpaper(imageUrl, target)
                        // The bar is made visible after the download is requested. The download
                        // callbacks and setWallpaper hide it again.
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
                .setIcon(R.drawable.icon)
                .setCancelable(true)
                .show()
        }
    }

    private fun onWallpaperClicked(fragment: WallpaperDetailFragment, model: WallpaperModel, it: View) {
        fragment.showWallpaperOptions(model.imageUrl)
    }

    /**
     * All of the share work is the block passed to showIfEnabled, and MyApp.isShowAds() decides
     * whether an ad is shown.
     */
    private fun onShareClicked(fragment: WallpaperDetailFragment, model: WallpaperModel, it: View) {
        (fragment.activity as MainActivity).intersAd.showIfEnabled(MyApp.isShowAds()) {
            DownloadHelper.downloadToFilesDir(fragment.requireContext(), model.imageUrl,"chelsea.jpg",object : ResultCallback{
                override fun onError(error: Error) {
                    fragment.activity?.showFailureToast(fragment.getString(R.string.share_image_failed))
                }
                override fun onSaved(path: String) {
                    try {
                        // The download above is saved as "chelsea.jpg", and this call names it
                        // again as "chelsea" plus ".jpg", so the two names must be kept in step.
                        shareFile(fragment.activity as MainActivity, "image/*","chelsea", ".jpg")
                    } catch (e: Exception) {
                        // A failed share is printed and shown as a toast.
                        e.printStackTrace()
                        fragment.activity?.showFailureToast(fragment.getString(R.string.share_image_failed))
                    }
                }
            })
        }
    }

    /**
     * The saved file takes the last segment of the URL path as its name. For example, a path
     * ending in /walls/pic.jpg gives pic.jpg. The !! throws if the URL has no path segment.
     */
    private fun onSaveClicked(fragment: WallpaperDetailFragment, model: WallpaperModel, it: View) {
        (fragment.activity as MainActivity).intersAd.showIfEnabled(MyApp.isShowAds()) {
            // From API 29 onward the download starts at once, with no storage request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DownloadHelper.downloadFile(fragment.requireActivity(), model.imageUrl, Uri.parse(model.imageUrl).lastPathSegment!!)
            } else {
                // Before Android 10 the download goes through the legacy storage helper
                LegacyShareHelper.requestLegacyStorage(fragment.requireContext()) {
                    // This call is the same as the one above. It runs only when
                    // requestLegacyStorage invokes its callback.
                    DownloadHelper.downloadFile(fragment.requireActivity(), model.imageUrl, Uri.parse(model.imageUrl).lastPathSegment!!)
                }
            }
        }
    }
}
