/*
 * Pages GIF search results for one fixed API key and query through the shared ApiClient. Paging
 * calls load with page numbers starting at 1, and calls getRefreshKey to choose where to resume
 * after invalidation.
 */
package com.dravitro.chelsea.helper

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.dravitro.chelsea.api.gif.ApiClient
import com.dravitro.chelsea.model.GifSubContent

class GifPagingSource(
    private val apiKey: String,
    private val query: String
) : PagingSource<Int, GifSubContent>(){
    /**
     * This recovers the number of the page nearest the anchor from a neighbor key. For example,
     * prevKey 2 gives 3, or, when prevKey is null, nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, GifSubContent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPage ->
                closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GifSubContent> {
        return try {
            val page = params.key ?: 1
            // The page size is fixed at 24, so page 3 requests offset 48.
            val response = ApiClient.INSTANCE.getGifApi().searchGifs(apiKey,query,24,(page - 1) * 24)
            LoadResult.Page(
                data = response.gifContentData,
                prevKey = when (page) {
                    1 -> null // We're on the first page, there's no previous page
                    else -> page - 1
                },
                nextKey = when (response.gifContentData.isNotEmpty()) {
                    true -> page + 1
                    false -> null
                }
            )
        }catch (e : Exception) {
            // Any exception becomes an error result that Paging surfaces, so it does not
            // propagate.
            LoadResult.Error(e)
        }
    }
}
