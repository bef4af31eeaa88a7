package com.dravitro.chelsea.download

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The connection check made before the remote config fetch, and the storage permission that a
 * download into the public Downloads folder needs before Android 10 (callers check the SDK level).
 */
object LegacyShareHelper {

    private const val STORAGE_REQUEST_CODE = 1

    /**
     * True when the active network reports internet capability.
     */
    fun hasConnection(activity: Activity): Boolean {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getActiveNetwork and getNetworkCapabilities exist from API 23 only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Runs onGranted at once when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it asks for
     * the permission (when context is an Activity) and does not call back; the user taps again
     * after granting it.
     */
    fun requestLegacyStorage(context: Context, onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
        } else if (context is Activity) {
            ActivityCompat.requestPermissions(
                context,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_REQUEST_CODE
            )
        }
    }
}
