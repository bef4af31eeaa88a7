/*
 * Parcelable holder of one wallpaper image URL, protected from shrinking.
 */
package com.dravitro.chelsea.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WallpaperModel(val imageUrl : String) : Parcelable
