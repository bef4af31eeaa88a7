package com.dravitro.chelsea.model

import com.google.gson.annotations.SerializedName

/**
 * One GIF of the search answer; only the preview and original image addresses are read.
 */
data class GifSubContent(
    @SerializedName("images") val images: Images
) {
    data class Images(
        @SerializedName("preview_gif") val preview_gif: Image,
        @SerializedName("original") val original: Image
    )

    data class Image(
        @SerializedName("url") val url: String
    )
}
