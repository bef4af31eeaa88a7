/*
 * Parcelable video id and name, protected from code shrinking by @Keep.
 */
package com.dravitro.chelsea.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoModel(val videoId : String, val videoName : String) : Parcelable
