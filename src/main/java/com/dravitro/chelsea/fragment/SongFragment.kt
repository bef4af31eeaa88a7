/*
 * Shows a list of songs from an activity-scoped view model, plays them in order with one
 * ExoPlayer, and exposes playback through a media session and a player notification. onViewCreated
 * sets up the adapter and observers. When the song list reports SUCCESS, onSongsChanged fills
 * songs and setupPlayer builds the player, queues every song, then calls initPlayerEvents to wire
 * the buttons, seek bar, player listener, session and notification. currentIndex is shared state
 * that the click handlers, list taps and the notification title callback keep in step with the
 * player's window index, and showPlayerLayout reads it to label the track. onDestroyView releases
 * the player and session only if they were created.
 */
package com.dravitro.chelsea.fragment

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.NotificationUtil
import com.dravitro.chelsea.R
import com.dravitro.chelsea.activity.MainActivity
import com.dravitro.chelsea.adapter.SongAdapter
import com.dravitro.chelsea.databinding.FragmentSongBinding
import com.dravitro.chelsea.download.AndroidUtils
import com.dravitro.chelsea.download.DownloadHelper
import com.dravitro.chelsea.download.LegacyShareHelper
import com.dravitro.chelsea.helper.ResultCallback
import com.dravitro.chelsea.helper.networkAvailableFlow
import com.dravitro.chelsea.helper.applyArchStyle
import com.dravitro.chelsea.helper.logDebug
import com.dravitro.chelsea.helper.showFailureToast
import com.dravitro.chelsea.helper.toMediaItem
import com.dravitro.chelsea.helper.Resource
import com.dravitro.chelsea.helper.Status
import com.dravitro.chelsea.model.SongModel
import com.dravitro.chelsea.viewmodel.MusicViewModel
import com.downloader.Error
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SongFragment : HiltSongFragmentBase(R.layout.fragment_song) {

    private val binding by viewBinding(FragmentSongBinding::bind)

    private lateinit var songAdapter: SongAdapter
    /**
     * Assigned only in setupPlayer, after the first successful load, so code that can run earlier
     * checks isInitialized first.
     */
    private lateinit var simpleExoPlayer: SimpleExoPlayer
    /**
     * Kept in the same order as the media items queued in setupPlayer, so songs[i] is the item at
     * player window index i.
     */
    private val songs = mutableListOf<SongModel>()
    /**
     * Index into songs of the track shown in the player layout; changed by next/previous, list
     * taps and the notification callback.
     */
    private var currentIndex: Int = 0
    private var notificationManager: PlayerNotificationManager? = null
    private lateinit var mediaSessionCompat: MediaSessionCompat
    private lateinit var musicViewModel: MusicViewModel
    /**
     * Set to false while the user drags the seek bar and back to true once the seek is made.
     */
    private var progressUpdatesEnabled: Boolean = true
    /**
     * Controls the position refresh loop, which keeps running only while this stays true.
     */
    private var isPlaying: Boolean = true
    /**
     * Set only when onPlayingChanged paused the player itself, so a later true resumes that pause
     * and not one made by the user.
     */
    private var resumeOnFocus: Boolean = false

    /**
     * Formats millisecond values: 125000 gives "02:05". Values of an hour or more wrap, so 3725000
     * also gives "02:05". UTC, so no time zone offset shifts the minutes.
     */
    private val timeFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /**
     * Needs simpleExoPlayer to exist, because it registers a listener and hands the player to the
     * session connector and the notification; setupPlayer calls it right after prepare.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun initPlayerEvents() {
        binding.playerLayout.btnPlayPause.setOnClickListener(this::onPlayPauseClick)
        binding.playerLayout.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // While dragging, only the elapsed-time text follows the thumb; the player is
                    // not moved until the touch ends.
                    showPosition(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                progressUpdatesEnabled = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    // Progress is in milliseconds because showPlayerLayout sets the seek bar max
                    // to the track duration in milliseconds.
                    simpleExoPlayer.seekTo(it.progress.toLong())
                    progressUpdatesEnabled = true
                }
            }
        })

        binding.playerLayout.imgPrevious.setOnClickListener(this::onPreviousClick)
        binding.playerLayout.imgNext.setOnClickListener(this::onNextClick)

        simpleExoPlayer.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // Waits for READY because showPlayerLayout reads the duration, which is only
                // reliable once the item is ready.
                if (state == Player.STATE_READY) {
                    showPlayerLayout()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Toast.makeText(requireContext(), "An unknown error occurred", Toast.LENGTH_LONG).show()
            }
        })


        // Tapping the media session opens the app's launch activity; with no launch intent,
        // clickIntent is null.
        val pkg = (activity as MainActivity).packageName
        val launchIntent = (activity as MainActivity).packageManager?.getLaunchIntentForPackage(pkg)
        val clickIntent = launchIntent?.let {
            PendingIntent.getActivity(requireContext(), 0, it, 0)
        }
        mediaSessionCompat = MediaSessionCompat(requireContext(), SERVICE_TAG).apply {
            setSessionActivity(clickIntent)
            isActive = true
        }

        // The connector turns media session commands, such as media buttons, into calls on
        // simpleExoPlayer.
        val mediaSessionConnector = com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector(mediaSessionCompat)
        mediaSessionConnector.setPlayer(simpleExoPlayer)

        // The description adapter's callback sets currentIndex and refreshes the layout whenever
        // the notification asks for a title while the player is ready.
        notificationManager = PlayerNotificationManager.Builder(
            requireContext(),
            NOTIFICATION_ID,
            CHANNEL_ID,
            PlayerDescriptionAdapter { index ->
                currentIndex = index
                showPlayerLayout()
            }
        ).setNotificationListener(NotificationListener())
            .setChannelNameResourceId(R.string.channel_name)
            .setChannelDescriptionResourceId(R.string.channel_desc)
            .setChannelImportance(NotificationUtil.IMPORTANCE_LOW)
            .build().apply {
                setSmallIcon(R.drawable.ic_music)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                // Passing the session token links the notification's media controls to the same
                // session the connector drives.
                setMediaSessionToken(mediaSessionCompat.sessionToken)
                setPlayer(simpleExoPlayer)
            }
    }

    private fun onNextClick(view: View) {
        // Wraps around at the end: with 3 songs at index 2, hasNext is false, so the index becomes
        // 0 and the player seeks to the start of the first item.
        if (simpleExoPlayer.hasNext()) {
            currentIndex += 1
            simpleExoPlayer.next()
        } else {
            currentIndex = 0
            simpleExoPlayer.seekTo(currentIndex, 0L)
        }
    }

    private fun onPlayPauseClick(view: View) {
        songs[currentIndex]
        // Decides from the player's real state rather than from the isPlaying field.
        if (simpleExoPlayer.isPlaying) {
            simpleExoPlayer.setPlayWhenReady(false)
            // The position loop sees this at its next check, at most 200 ms later, and stops.
            isPlaying = false
            binding.playerLayout.btnPlayPause.setBackgroundResource(R.drawable.ic_play)
        } else {
            simpleExoPlayer.setPlayWhenReady(true)
            binding.playerLayout.btnPlayPause.setBackgroundResource(R.drawable.ic_pause)
            isPlaying = true
            // Runs on Main because the loop writes to views; it stops once isPlaying turns false, or
            // when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                updateCurrentPlayerPosition()
            }
        }
    }

    private fun onPreviousClick(view: View) {
        // Wraps around at the start: with 3 songs at index 0, the index becomes 2 and the player
        // seeks to the start of the last item.
        if (simpleExoPlayer.hasPrevious()) {
            currentIndex -= 1
            simpleExoPlayer.previous()
        } else {
            currentIndex = songs.size - 1
            simpleExoPlayer.seekTo(currentIndex, 0L)
        }
    }

    // Pauses playback when the flag turns false and resumes it once it turns true again,
    // but only if the pause was made here.
    private fun onPlayingChanged(isPlaying: Boolean?) {
        // Values from loading can arrive before the first successful load has built the player.
        if(!this::simpleExoPlayer.isInitialized) return
        if (isPlaying != null) {
            // Pauses only a player that is actually playing, so resumeOnFocus is never set for one
            // the user had already paused.
            if (simpleExoPlayer.isPlaying && !isPlaying) {
                simpleExoPlayer.pause()
                resumeOnFocus = true
            } else if (resumeOnFocus && isPlaying) {
                simpleExoPlayer.play()
                resumeOnFocus = false
            }
        }
    }

    private fun onSongsChanged(resource: Resource<out List<SongModel>?>?) {
        // A null resource is ignored.
        resource ?: return
        when (resource.status) {
            Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                // A SUCCESS with null data leaves the progress bar visible and the list unchanged.
                val downloadedEplList = resource.data ?: return
                // A new view gets the last result again, so it replaces the list rather than adding.
                songs.clear()
                songs.addAll(downloadedEplList)
                binding.progressBar.visibility = View.GONE
                songAdapter.setSongs(songs)
                // Runs on every SUCCESS and builds a player from the full current list.
                setupPlayer()
            }
            Status.ERROR -> {
                // Errors are only logged; the list keeps whatever it showed before.
                binding.progressBar.visibility = View.GONE
                logDebug("onViewCreated: error: ${resource.message}")
            }

            else -> {

            }

        }
    }

    private fun setupPlayer() {
        // Items are queued in songs order, which is what keeps window indexes and list indexes
        // equal.
        simpleExoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        for (item in songs) {
            simpleExoPlayer.addMediaItem(item.toMediaItem())
        }
        // prepare starts loading the first item; sound starts only once playWhenReady is set by
        // the play button or play().
        simpleExoPlayer.prepare()
        initPlayerEvents()
    }

    private fun showPosition(progress: Long) {
        binding.playerLayout.apply {
            textStart.text = timeFormat.format(progress)
        }
    }

    // Refreshes the seek bar and the elapsed time every 200 ms while playing.
    private suspend fun updateCurrentPlayerPosition() {
        while (isPlaying) {
            // The position in milliseconds, e.g. 125000, becomes the progress against a max that
            // is also in milliseconds.
            binding.playerLayout.seekBar.progress = simpleExoPlayer.currentPosition.toInt()
            binding.playerLayout.textStart.text = timeFormat.format(simpleExoPlayer.currentPosition)
            delay(200)
        }
    }


    private fun showPlayerLayout() {
        // currentIndex must point inside songs here, or the lookup throws.
        val musicName = songs[currentIndex].musicName
        binding.playerLayout.root.visibility = View.VISIBLE
        binding.playerLayout.textMusic.text = musicName
        // Using the duration in milliseconds as max lets progress values go straight to seekTo.
        binding.playerLayout.seekBar.max = simpleExoPlayer.duration.toInt()
        binding.playerLayout.textEnd.text = timeFormat.format(simpleExoPlayer.duration)
    }

    /**
     * Supplies the notification's title, text, icon and tap target; the title lookup also reports
     * the current window index back to the fragment.
     */
    private inner class PlayerDescriptionAdapter(
        private val newSongCallback: (index: Int) -> Unit
    ) : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun createCurrentContentIntent(player: Player): PendingIntent {
            // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT updates any
            // existing PendingIntent with request code 0 instead of making a new one.
            val intent = Intent(context, MainActivity::class.java)
            return PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            // The window index is used directly on songs because both share the same order.
            val index = player.currentWindowIndex
            // Uses the same ready state that shows the player layout in the listener, so the
            // fragment follows track changes made from the notification.
            if (player.playbackState == Player.STATE_READY) newSongCallback(index)
            return songs[index].musicName
        }

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            // Every track gets the same bundled drawable, returned at once, so the BitmapCallback
            // is never needed.
            return BitmapFactory.decodeResource(
                resources,
                R.drawable.icon
            )
        }

        override fun getCurrentContentText(player: Player): CharSequence {
            return getString(R.string.content_text)
        }
    }

    /**
     * Satisfies the builder's listener; neither event does anything.
     */
    private class NotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {}

        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
        }
    }

    override fun onDestroyView() {
        // Detaches the notification first so it no longer refers to a player that is about to be
        // released.
        notificationManager?.setPlayer(null)
        // The view can be destroyed before any successful load has created these.
        if(this::simpleExoPlayer.isInitialized) simpleExoPlayer.release()
        if(this::mediaSessionCompat.isInitialized) mediaSessionCompat.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the same view model and its last values survive the view
        // being recreated.
        musicViewModel = ViewModelProvider(activity as MainActivity).get(MusicViewModel::class.java)

        // Each loading value goes to onPlayingChanged: false pauses and true resumes a pause made
        // there.
        musicViewModel.loading.observe(viewLifecycleOwner) {
            onPlayingChanged(it)
        }

        // Collection pauses while the view is below STARTED and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            requireContext().networkAvailableFlow().collect{ isNetworkAvailable ->
                binding.noConnection.visibility = if (!isNetworkAvailable) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (isNetworkAvailable) View.VISIBLE else View.GONE
            }
        }

        val listener = object : SongAdapter.SongActionListener{
            override fun onPlay(music: SongModel) {
                // Finds the tapped song's position in songs, which is also its window index in the
                // player.
                currentIndex = songs.indexOf(music)
                simpleExoPlayer.seekTo(currentIndex, 0L)
            }

            override fun onShare(music: SongModel) {
                music?.let { song ->
                    binding.progressBar.visibility = View.VISIBLE
                    // The progress bar stays visible until one of the two callbacks below hides
                    // it.
                    DownloadHelper.downloadToFilesDir(
                        requireContext(),
                        song.musicUrl,
                        song.musicName + ".mp3",
                        object: ResultCallback {
                            override fun onError(error: Error) {
                                binding.progressBar.visibility = View.GONE
                                activity?.let { act ->
                                    act.showFailureToast(getString(R.string.share_music_failed))
                                }
                            }

                            override fun onSaved(path: String) {
                                try {
                                    // shareFile gets the song name and ".mp3", the same parts used
                                    // to name the downloaded file.
                                    AndroidUtils.shareFile(activity, "audio/*", song.musicName, ".mp3")
                                    binding.progressBar.visibility = View.GONE
                                }catch (e: Exception){
                                    e.printStackTrace()
                                    binding.progressBar.visibility = View.GONE
                                    activity?.showFailureToast(getString(R.string.share_music_failed))
                                }
                            }
                        })
                }
            }

            override fun onDownload(music: SongModel) {
                music?.let { song ->
                    val fileName = song.musicName.replace(" ", "_")
                    // From Q on, the download starts directly; below Q it starts only through
                    // LegacyShareHelper.requestLegacyStorage's callback.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        DownloadHelper.downloadMp3(
                            requireActivity(),
                            music.musicUrl,
                            fileName
                        )
                    } else {
                        LegacyShareHelper.requestLegacyStorage(requireContext()){
                            DownloadHelper.downloadMp3(
                                requireActivity(),
                                music.musicUrl,
                                fileName
                            )
                        }
                    }
                }
            }
        }

        // The adapter calls back into listener for play, share and download taps.
        songAdapter = SongAdapter(
            activity as MainActivity,
            listener
        )

        binding.recyclerView.apply {
            // setHasFixedSize tells the RecyclerView that changes to its items never change its
            // own size.
            setHasFixedSize(true)
            adapter = songAdapter
        }

        context?.let {
            binding.progressBar.applyArchStyle(it)
        }

        // Observed last because LiveData delivers its current value at once, and onSongsChanged
        // needs the adapter and views already set up.
        musicViewModel.allMusics.observe(viewLifecycleOwner) {
            onSongsChanged(it)
        }
    }

    companion object {
        /**
         * Notification id, channel id and session tag passed to PlayerNotificationManager and
         * MediaSessionCompat.
         */
        private const val NOTIFICATION_ID = 143
        private const val CHANNEL_ID = "music"
        private const val SERVICE_TAG = "SERVICE_TAG"
    }
}
