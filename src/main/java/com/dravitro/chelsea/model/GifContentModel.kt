package com.dravitro.chelsea.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the GIF search answer: the `data` list.
 */
data class GifContentModel(
    @SerializedName("data") val gifContentData: List<GifSubContent>
)
