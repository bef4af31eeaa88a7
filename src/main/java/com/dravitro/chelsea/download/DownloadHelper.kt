/*
 * Starts downloads in two ways: the first two methods queue a request with the system
 * DownloadManager, which saves into the public Downloads folder and keeps a notification after
 * completion, while the third uses PRDownloader to fetch into the app's own files directory. The
 * DownloadManager methods return as soon as the request is queued, so the caller gets no
 * completion signal. Only the PRDownloader path reports back, through a ResultCallback, once the
 * file is on disk or has failed.
 */
package com.dravitro.chelsea.download

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.dravitro.chelsea.helper.ResultCallback
import com.dravitro.chelsea.helper.logDebug
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File

object DownloadHelper {

    /**
     * Works like downloadFile but appends ".mp3" to both the notification title and the saved file
     * name, so a name of "anthem" ends up as Downloads/anthem.mp3.
     */
    fun downloadMp3(activity: Activity, downloadUrl: String, name: String){
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(downloadUrl)
        val request = DownloadManager.Request(uri)
        // Wi-Fi and mobile data are both allowed but roaming is refused, so on a roaming
        // connection the system holds the download instead of running it.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(name+".mp3")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,name+".mp3")
        downloadManager.enqueue(request)
    }

    fun downloadFile(activity: Activity, downloadUrl: String, name: String){
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(downloadUrl)
        val request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,name)
        downloadManager.enqueue(request)
    }


    /**
     * Saves into app-private filesDir as tempName; errors go to onError, and the saved path goes
     * to onSaved.
     */
    fun downloadToFilesDir(context: Context, url: String, tempName: String, onFilesDirDownloadListener: ResultCallback){
        val saveFolderPath = context.filesDir.absolutePath
        PRDownloader.download(url, saveFolderPath, tempName).build().start(object : OnDownloadListener{
            override fun onError(error: Error?) {
                logDebug("onError: $error")
                onFilesDirDownloadListener.onError(error)
            }

            override fun onDownloadComplete() {
                // The path is built from the same folder and tempName given to PRDownloader, so it
                // points at the file that was just written.
                val savePath = File(saveFolderPath, tempName).path
                onFilesDirDownloadListener.onSaved(savePath)
            }

        })
    }

}
