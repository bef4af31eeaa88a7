package com.dravitro.chelsea.api;

import com.dravitro.chelsea.model.SongModel;
import com.dravitro.chelsea.model.VideoModel;
import com.dravitro.chelsea.model.WallpaperModel;

import h.b0.d_2;

import java.util.List;

import l.a0.f_2;

/**
 * Paths are relative and resolve against the base address built in NetworkModule.provideRetrofit.
 */
public interface MediaApi {
    @f_2("music.php")
    Object fetchMusic(d_2<? super List<SongModel>> continuation);

    @f_2("video.php")
    Object fetchVideos(d_2<? super List<VideoModel>> continuation);

    @f_2("image.php")
    Object fetchImages(d_2<? super List<WallpaperModel>> continuation);
}
