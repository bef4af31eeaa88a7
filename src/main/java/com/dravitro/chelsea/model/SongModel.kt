package com.dravitro.chelsea.model

import androidx.annotation.Keep

/**
 * One song of the `music.php` list (Gson maps the JSON keys musicName / musicUrl by field name).
 * Every property has a default so the class has a no-arg constructor, which Paper (Kryo) needs to
 * read the "songs" queue back.
 */
@Keep
data class SongModel(val musicName : String = "", val musicUrl : String = "")
