/*
 * Collects small extension helpers for UI styling, image loading, service checks, logging,
 * connectivity, toasts and media playback, which share no state and can be called in any order.
 * The JvmName annotation fixes the generated class name, so Java callers reach these functions as
 * static methods of ExtensionsKt. Only networkAvailableFlow holds state: a set of live networks
 * that belongs to one collection of the flow.
 */
@file:JvmName("ExtensionsKt")

package com.dravitro.chelsea.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.util.Log
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.exoplayer2.MediaItem
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar
import com.dravitro.chelsea.R
import com.dravitro.chelsea.download.AndroidUtils
import com.dravitro.chelsea.model.SongModel

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

import www.sanju.motiontoast.MotionToast

/**
 * The circle and the arch get the same color, so the two differ only in shape and motion.
 */
fun ArchedImageProgressBar.applyArchStyle(context: Context) {
    setProgresImage(
        BitmapFactory.decodeResource(resources, R.drawable.icon_rounded),
        20.0f,
    )
    setCircleColor(ContextCompat.getColor(context, R.color.chelsea_blue))
    setArchColor(ContextCompat.getColor(context, R.color.chelsea_blue))
    setArchLength(210)
    setArchStroke(8.0f)
    setArchSpeed(5)
}

/**
 * The receiver is a file path that BitmapFactory decodes, and the result is cropped to the screen
 * size in dp, with fractions dropped by toInt.
 */
fun String.loadCroppedWallpaper(context: Context): Bitmap {
    val image = BitmapFactory.decodeFile(this)

    val screenWidth = AndroidUtils.getScreenWidthDp(context)
    val screenHeight = AndroidUtils.getScreenHeightDp(context)

    // Height is passed before width in this call.
    return AndroidUtils.centerCropBitmap(image, screenHeight.toInt(), screenWidth.toInt())
}

/**
 * Services are matched by fully qualified class name, and Integer.MAX_VALUE asks for the whole
 * running-service list rather than a capped count.
 */
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.getRunningServices(Integer.MAX_VALUE)
        .any { it.service.className == serviceClass.name }
}

fun logDebug(message: String) = Log.d("myAppChelsea ", message)

/**
 * Nothing is sent when the callback is registered, so a collector receives no value until the
 * first network callback fires.
 */
@SuppressLint("MissingPermission")
fun Context.networkAvailableFlow() = callbackFlow {
    // Unavailable only once every network that came up is lost, e.g. not when Wi-Fi drops and
    // mobile data stays.
    val networks = mutableSetOf<Network>()
    val callback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            networks.add(network)
            // trySend is used because the callbacks can't suspend.
            trySend(true)
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            // Example: with Wi-Fi and mobile both up, the set holds 2. Losing Wi-Fi leaves 1 and
            // sends true, and losing mobile then empties it and sends false.
            trySend(networks.isNotEmpty())
        }
    }

    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // A network without the INTERNET capability never reaches the callback, so it never enters the
    // set.
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    connectivityManager.registerNetworkCallback(networkRequest, callback)

    // awaitClose keeps the flow open until the collector cancels. Each collection therefore
    // registers its own callback and set, and unregisters them when it ends.
    awaitClose {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}

fun RecyclerView.attachGravitySnap() {
    GravitySnapHelper(Gravity.CENTER).run {
        attachToRecyclerView(this@attachGravitySnap)
    }
}


// Toast at the bottom of the screen, shown for 5 seconds
fun Activity.showFailureToast(toastMessage : String) {
    MotionToast.createColorToast(
        this,
        null,
        toastMessage,
        "FAILED",
        Gravity.BOTTOM,
        5000L,
        null,
    )
}

/**
 * This has the same position and 5000 ms duration as showFailureToast and differs only in the
 * "SUCCESS" argument.
 */
fun Activity.showSuccessToast(toastMessage : String) {
    MotionToast.createColorToast(
        this,
        null,
        toastMessage,
        "SUCCESS",
        Gravity.BOTTOM,
        5000L,
        null,
    )
}
/**
 * Only musicUrl from the song is used to build the item.
 */
fun SongModel.toMediaItem() : MediaItem {
    return MediaItem.fromUri(Uri.parse(musicUrl))
}
