package com.belrerex.oneinch44;

import A1.StringHelpers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DownloadToggleClickListener implements View.OnClickListener {
    public final MainActivity2 activity;
    public final TextView progressText;
    public final TextView toggleText;
    public final int[] taskIds;

    public DownloadToggleClickListener(MainActivity2 activity, TextView progressText, TextView toggleText, int[] taskIds) {
        this.activity = activity;
        this.progressText = progressText;
        this.toggleText = toggleText;
        this.taskIds = taskIds;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.clicked) {
            this.progressText.setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.button1).setBackground(this.activity.getResources().getDrawable(R.drawable.button));
            this.toggleText.setText("توقف");
            this.toggleText.setTextColor(this.activity.getResources().getColor(R.color.txtcolor));
            this.activity.clicked = true;
            this.activity.releaseMediaPlayer();
            this.activity.mediaPlayer = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.music);
            this.activity.mediaPlayer.start();
            if (!this.activity.resumeable) {
                String dir = MainActivity2.dir;
                String filename = this.activity.filename;
                v.DownloadRequest request = new v.DownloadRequest();
                request.url = this.activity.url;
                request.dirPath = dir;
                request.fileName = filename;
                request.priority = p.Priority.MEDIUM;
                u.ComponentHolder holder = u.ComponentHolder.instance;
                if (holder.connectTimeout == 0) {
                    synchronized (u.ComponentHolder.class) {
                        if (holder.connectTimeout == 0) {
                            holder.connectTimeout = 20000;
                        }
                    }
                }
                request.connectTimeout = holder.connectTimeout;
                if (holder.readTimeout == 0) {
                    synchronized (u.ComponentHolder.class) {
                        if (holder.readTimeout == 0) {
                            holder.readTimeout = 20000;
                        }
                    }
                }
                request.readTimeout = holder.readTimeout;
                request.userAgent = null;
                request.onStartOrResumeListener = new ProgressListener(this);
                request.onPauseListener = new ProgressListener(this);
                request.onProgressListener = new ProgressListener(this);
                request.onDownloadListener = new DownloadStateListener(this);
                StringBuilder builder = StringHelpers.builderOf(request.url);
                String separator = File.separator;
                String key = builder.append(separator).append(dir).append(separator).append(filename).toString();
                byte[] digest;
                try {
                    digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("NoSuchAlgorithmException", e);
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UnsupportedEncodingException", e);
                }

                // Hex-encode the digest to derive the download id
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (byte value : digest) {
                    int unsigned = value & 0xff;
                    if (unsigned < 16) {
                        hex.append("0");
                    }
                    hex.append(Integer.toHexString(unsigned));
                }

                request.downloadId = hex.toString().hashCode();
                u.DownloadRequestQueue queue = u.DownloadRequestQueue.getInstance();
                queue.currentRequestMap.put(request.downloadId, request);
                request.status = p.Status.QUEUED;
                request.sequenceNumber = queue.sequenceGenerator.incrementAndGet();
                request.future = q.Core.getInstance().executorSupplier.forDownloadTasks.submit(new u.DownloadRunnable(request));
                this.taskIds[0] = request.downloadId;
                this.activity.resumeable = true;
            } else {
                v.DownloadRequest request = u.DownloadRequestQueue.getInstance().currentRequestMap.get(this.taskIds[0]);
                if (request != null) {
                    request.status = p.Status.QUEUED;
                    request.future = q.Core.getInstance().executorSupplier.forDownloadTasks.submit(new u.DownloadRunnable(request));
                }

                MainActivity2.progressBar.setVisibility(View.VISIBLE);
                this.progressText.setVisibility(View.VISIBLE);
            }

        } else {
            this.activity.findViewById(R.id.button1).setBackground(this.activity.getResources().getDrawable(R.drawable.b));
            this.toggleText.setText("ادامه");
            this.toggleText.setTextColor(this.activity.getResources().getColor(R.color.white));
            this.activity.clicked = false;
            v.DownloadRequest request = u.DownloadRequestQueue.getInstance().currentRequestMap.get(this.taskIds[0]);
            if (request != null) {
                request.status = p.Status.PAUSED;
            }

            MainActivity2.progressBar.setVisibility(View.GONE);
            this.progressText.setVisibility(View.GONE);
            // onStop releases the player, so a pause after the screen came back finds none.
            if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.isPlaying()) {
                this.activity.mediaPlayer.stop();
            }
        }

    }
}
