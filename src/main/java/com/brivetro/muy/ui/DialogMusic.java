/*
 * Shows a music picker dialog with a volume slider. It offers 33 selectable sound tiles,
 * highlights the one currently chosen, changes the music stream volume as the slider moves, and
 * reports the choice through PlayCallback. setup must supply the callback, the slider maximum and
 * the starting volume before createView runs, because createView reads all three. The selection
 * lives in currentMusic, which is seeded from MyApplication each time the view is built and
 * changed by tile taps; updateBoxes redraws the highlight and getMusicRes maps a tile index to a
 * raw resource id. Close restores the starting volume, OK reports the slider value and the sound,
 * and locked tiles swap in an unlock panel.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.brivetro.muy.MyApplication;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.constants.FeatureEnum;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yingyongduoduo.mynjzs.R;

/**
 * Dialog body built on AbsBaseCircleDialog; all of its state is public fields, so callers can set
 * them directly as well as through setup.
 */
public class DialogMusic extends AbsBaseCircleDialog {

    /**
     * Raw resource id of the chosen sound, or 0 when nothing is stored; it is the playRes sent to
     * the callback on OK. Tile indexes are never stored, only the id that getMusicRes returns for
     * them.
     */
    public int currentMusic;

    /**
     * Builds the dialog and applies three base-class settings, passing 1f, 1f and the color int
     * that Color.parseColor returns for the hex string; setup still has to be called before the
     * view is created.
     */
    public static DialogMusic newInstance() {
        DialogMusic circleDialog = new DialogMusic();
        circleDialog.w(1f);
        circleDialog.r(1f);
        circleDialog.l(Color.parseColor("#242F3E"));
        return circleDialog;
    }

    /**
     * Receiver of the result; the OK and unlockVip handlers call it with no null check, so setup
     * must have set it before either button is tapped.
     */
    public PlayCallback callback;
    /**
     * Maximum for the volume SeekBar, applied in createView. Slider progress goes straight to
     * setStreamVolume, so max and progress are counted in music-stream volume steps.
     */
    public int max;
    /**
     * Starting volume: the slider opens at this value, and both close and unlockVip write it back
     * to the music stream, undoing any change made by dragging.
     */
    public int progress;

    /**
     * Stores the three inputs. Call it before the dialog builds its view, because createView reads
     * them only once, when it sets up the slider and the button handlers.
     */
    public void setup(PlayCallback callback, int max, int progress) {
        this.callback = callback;
        this.max = max;
        this.progress = progress;
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, final ViewGroup container) {

        // attachToRoot is false: the inflated layout is returned unattached, and container only
        // supplies layout parameters.
        final View musicLayout = inflater.inflate(R.layout.dialog_music, container, false);
        // Reset from MyApplication.getInstance().getVolumeTab2FileName() every time the view is
        // built, so a pick not confirmed with OK does not carry over into a new view.
        currentMusic = MyApplication.getInstance().getVolumeTab2FileName();

        // The slider changes the stream volume live, so close puts back the starting progress
        // before dismissing; the pick is dropped and the callback is not called.
        musicLayout.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setStreamVolume runs with flags 0, so no system volume panel is shown; any
                // exception it throws is only logged, so dismiss below still runs.
                try {
                    ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });

        // Binds all 33 tile images each time a view is built; updateBoxes reads these fields, so
        // after each createView they point at the newest view.
        boxImage1 = musicLayout.findViewById(R.id.m1);
        boxImage2 = musicLayout.findViewById(R.id.m2);
        boxImage3 = musicLayout.findViewById(R.id.m3);
        boxImage4 = musicLayout.findViewById(R.id.m4);
        boxImage5 = musicLayout.findViewById(R.id.m5);
        boxImage6 = musicLayout.findViewById(R.id.m6);
        boxImage7 = musicLayout.findViewById(R.id.m7);
        boxImage8 = musicLayout.findViewById(R.id.m8);
        boxImage9 = musicLayout.findViewById(R.id.m9);
        boxImage10 = musicLayout.findViewById(R.id.m10);
        boxImage11 = musicLayout.findViewById(R.id.m11);
        boxImage12 = musicLayout.findViewById(R.id.m12);
        boxImage13 = musicLayout.findViewById(R.id.m13);
        boxImage14 = musicLayout.findViewById(R.id.m14);
        boxImage15 = musicLayout.findViewById(R.id.m15);
        boxImage16 = musicLayout.findViewById(R.id.m16);
        boxImage17 = musicLayout.findViewById(R.id.m17);
        boxImage18 = musicLayout.findViewById(R.id.m18);
        boxImage19 = musicLayout.findViewById(R.id.m19);
        boxImage20 = musicLayout.findViewById(R.id.m20);
        boxImage21 = musicLayout.findViewById(R.id.m21);
        boxImage22 = musicLayout.findViewById(R.id.m22);
        boxImage23 = musicLayout.findViewById(R.id.m23);
        boxImage24 = musicLayout.findViewById(R.id.m24);
        boxImage25 = musicLayout.findViewById(R.id.m25);
        boxImage26 = musicLayout.findViewById(R.id.m26);
        boxImage27 = musicLayout.findViewById(R.id.m27);
        boxImage28 = musicLayout.findViewById(R.id.m28);
        boxImage29 = musicLayout.findViewById(R.id.m29);
        boxImage30 = musicLayout.findViewById(R.id.m30);
        boxImage31 = musicLayout.findViewById(R.id.m31);
        boxImage32 = musicLayout.findViewById(R.id.m32);
        boxImage33 = musicLayout.findViewById(R.id.m33);
        // Indexes 0 to 15 are matched here and 16 up through getMusicRes. A value of 0 is shown
        // as the first item.
        // This must run after the boxImage fields are bound above, or updateBoxes dereferences
        // null views.
        if (currentMusic == R.raw.heliu || currentMusic == 0) {
            updateBoxes(0);
        } else if (currentMusic == R.raw.dabeizou) {
            updateBoxes(1);
        } else if (currentMusic == R.raw.xiaozaijixiangshenzhou) {
            updateBoxes(2);
        } else if (currentMusic == R.raw.xinjing) {
            updateBoxes(3);
        } else if (currentMusic == R.raw.yaoshizhou) {
            updateBoxes(4);
        } else if (currentMusic == R.raw.foling) {
            updateBoxes(5);
        } else if (currentMusic == R.raw.mubang) {
            updateBoxes(6);
        } else if (currentMusic == R.raw.chanyin) {
            updateBoxes(7);
        } else if (currentMusic == R.raw.chanyin1) {
            updateBoxes(8);
        } else if (currentMusic == R.raw.chanyin2) {
            updateBoxes(9);
        } else if (currentMusic == R.raw.chanyin3) {
            updateBoxes(10);
        } else if (currentMusic == R.raw.chanyin4) {
            updateBoxes(11);
        } else if (currentMusic == R.raw.chanyin5) {
            updateBoxes(12);
        } else if (currentMusic == R.raw.chanyin6) {
            updateBoxes(13);
        } else if (currentMusic == R.raw.chanyin7) {
            updateBoxes(14);
        } else if (currentMusic == R.raw.chanyin8) {
            updateBoxes(15);
        } else {
            // Indexes 16 to 32 are matched through getMusicRes. With no match, updateBoxes is
            // never called and every tile keeps the image set in the layout. Example: an id equal
            // to R.raw.amituofo matches at index 16 and highlights boxImage17.
            for (int index = 16; index <= 32; index++) {
                if (currentMusic == getMusicRes(index)) {
                    updateBoxes(index);
                }
            }
        }

        // Unlock button: restores the starting volume, dismisses, then calls back with volume -1
        // and resource 0. On OK the volume is slider progress, which is at least 0, so the
        // receiver can tell the two paths apart.
        musicLayout.findViewById(R.id.unlockVip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                dismiss();
                callback.callback(-1, 0);
            }
        });

        // Hides the unlock panel rel2Root and shows the list in rel1Root again, reversing the swap
        // made in onItemClicked.
        musicLayout.findViewById(R.id.imgCloses).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                musicLayout.findViewById(R.id.rel1Root).setVisibility(View.VISIBLE);
                musicLayout.findViewById(R.id.rel2Root).setVisibility(View.GONE);
            }
        });

        // The first tile skips onItemClicked, so it can be picked whatever CacheUtils.canUse
        // returns; every other tile goes through that check.
        musicLayout.findViewById(R.id.root1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBoxes(0);
                // Stores getMusicRes(0), which is R.raw.heliu, so after this tap OK reports a real
                // id even if currentMusic started at 0.
                currentMusic = getMusicRes(0);
            }
        });

        // Tiles root2 to root33 pass a zero-based index one less than the number in their view id,
        // so root2 gives index 1, which is R.raw.dabeizou.
        musicLayout.findViewById(R.id.root2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(1, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(2, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root4).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(3, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root5).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(4, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root6).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(5, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root7).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(6, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root8).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(7, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root9).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(8, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root10).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(9, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root11).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(10, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root12).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(11, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root13).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(12, musicLayout);
            }
        });
        musicLayout.findViewById(R.id.root14).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(13, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root15).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(14, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root16).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(15, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root17).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(16, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root18).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(17, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root19).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(18, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root20).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(19, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root21).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(20, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root22).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(21, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root21).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(20, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root22).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(21, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root23).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(22, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root24).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(23, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root25).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(24, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root26).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(25, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root27).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(26, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root28).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(27, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root29).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(28, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root30).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(29, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root31).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(30, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root32).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(31, musicLayout);
            }
        });

        musicLayout.findViewById(R.id.root33).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(32, musicLayout);
            }
        });

        // The slider starts from the max and progress given in setup; its own progress, not the
        // stream volume, is what OK reports.
        final SeekBar seekBar = musicLayout.findViewById(R.id.repairSeekBar);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        // The listener is attached after setProgress, so the starting value is not written back to
        // the stream when the view is built.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, progress == 0 ? 1 : progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // OK commits the choice and leaves the stream at whatever the slider last set, unlike
        // close, which restores the starting volume.
        musicLayout.findViewById(R.id.ok).setOnClickListener((View v) -> onOkClicked(seekBar, v));

        return musicLayout;
    }

    /**
     * Handles taps on tiles 2 to 33, using musicLayout to reach the two panels; the index is the
     * zero-based tile position shared with updateBoxes and getMusicRes.
     */
    public final void onItemClicked(int index, View musicLayout) {
        // When CacheUtils.canUse(FeatureEnum.MUYU) is false, the list panel is swapped for the
        // unlock panel and the selection and highlight stay unchanged; otherwise the tile is
        // highlighted and its resource id becomes currentMusic.
        if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
            musicLayout.findViewById(R.id.rel1Root).setVisibility(View.GONE);
            musicLayout.findViewById(R.id.rel2Root).setVisibility(View.VISIBLE);
        } else {
            updateBoxes(index);
            currentMusic = getMusicRes(index);
        }
    }

    /**
     * Tile images in view order: boxImage n shows tile index n-1, matching root n and
     * getMusicRes(n-1).
     */
    public ImageView boxImage1;
    public ImageView boxImage2;
    public ImageView boxImage3;
    public ImageView boxImage4;
    public ImageView boxImage5;
    public ImageView boxImage6;
    public ImageView boxImage7;
    public ImageView boxImage8;
    public ImageView boxImage9;
    public ImageView boxImage10;
    public ImageView boxImage11;
    public ImageView boxImage12;
    public ImageView boxImage13;
    public ImageView boxImage14;
    public ImageView boxImage15;
    public ImageView boxImage16;
    public ImageView boxImage17;
    public ImageView boxImage18;
    public ImageView boxImage19;
    public ImageView boxImage20;
    public ImageView boxImage21;
    public ImageView boxImage22;
    public ImageView boxImage23;
    public ImageView boxImage24;
    public ImageView boxImage25;
    public ImageView boxImage26;
    public ImageView boxImage27;
    public ImageView boxImage28;
    public ImageView boxImage29;
    public ImageView boxImage30;
    public ImageView boxImage31;
    public ImageView boxImage32;
    public ImageView boxImage33;

    /**
     * Highlights exactly one tile: the image at the given index gets box1 and every other image
     * gets box2. An index outside 0 to 32 gives box2 to all. The fields must already be bound by
     * createView.
     */
    public void updateBoxes(int index) {
        boxImage1.setImageResource(index == 0 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage2.setImageResource(index == 1 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage3.setImageResource(index == 2 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage4.setImageResource(index == 3 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage5.setImageResource(index == 4 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage6.setImageResource(index == 5 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage7.setImageResource(index == 6 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage8.setImageResource(index == 7 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage9.setImageResource(index == 8 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage10.setImageResource(index == 9 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage11.setImageResource(index == 10 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage12.setImageResource(index == 11 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage13.setImageResource(index == 12 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage14.setImageResource(index == 13 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage15.setImageResource(index == 14 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage16.setImageResource(index == 15 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage17.setImageResource(index == 16 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage18.setImageResource(index == 17 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage19.setImageResource(index == 18 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage20.setImageResource(index == 19 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage21.setImageResource(index == 20 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage22.setImageResource(index == 21 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage23.setImageResource(index == 22 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage24.setImageResource(index == 23 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage25.setImageResource(index == 24 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage26.setImageResource(index == 25 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage27.setImageResource(index == 26 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage28.setImageResource(index == 27 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage29.setImageResource(index == 28 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage30.setImageResource(index == 29 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage31.setImageResource(index == 30 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage32.setImageResource(index == 31 ? R.mipmap.box1 : R.mipmap.box2);
        boxImage33.setImageResource(index == 32 ? R.mipmap.box1 : R.mipmap.box2);
    }

    /**
     * Sends the slider's raw progress together with the chosen resource id, then closes. The
     * progress can be 0 even though the listener set the stream to 1.
     */
    private void onOkClicked(SeekBar repairSeekBar, View view) {
        callback.callback(repairSeekBar.getProgress(), currentMusic);
        dismiss();
    }

    /**
     * Result receiver: volume is slider progress on OK or -1 from unlockVip; playRes is a raw
     * resource id, or 0 from unlockVip or when no sound was ever stored.
     */
    public interface PlayCallback {
        void callback(int volume, int playRes);
    }

    /**
     * Maps a tile index to its raw sound id, in the same order that createView checks. Example:
     * getMusicRes(32) returns R.raw.ziran. Any index outside 0 to 32 matches no case and returns
     * 0, which createView shows as the first tile.
     */
    public int getMusicRes(int index) {
        int musicRes = 0;
        switch (index) {
            case 0:
                musicRes = R.raw.heliu;
                break;
            case 1:
                musicRes = R.raw.dabeizou;
                break;
            case 2:
                musicRes = R.raw.xiaozaijixiangshenzhou;
                break;
            case 3:
                musicRes = R.raw.xinjing;
                break;
            case 4:
                musicRes = R.raw.yaoshizhou;
                break;
            case 5:
                musicRes = R.raw.foling;
                break;
            case 6:
                musicRes = R.raw.mubang;
                break;
            case 7:
                musicRes = R.raw.chanyin;
                break;
            case 8:
                musicRes = R.raw.chanyin1;
                break;
            case 9:
                musicRes = R.raw.chanyin2;
                break;
            case 10:
                musicRes = R.raw.chanyin3;
                break;
            case 11:
                musicRes = R.raw.chanyin4;
                break;
            case 12:
                musicRes = R.raw.chanyin5;
                break;
            case 13:
                musicRes = R.raw.chanyin6;
                break;
            case 14:
                musicRes = R.raw.chanyin7;
                break;
            case 15:
                musicRes = R.raw.chanyin8;
                break;
            case 16:
                musicRes = R.raw.amituofo;
                break;
            case 17:
                musicRes = R.raw.beimin;
                break;
            case 18:
                musicRes = R.raw.fanchangdabeizhou;
                break;
            case 19:
                musicRes = R.raw.fengsheng;
                break;
            case 20:
                musicRes = R.raw.fomuzhuntishenzhou;
                break;
            case 21:
                musicRes = R.raw.guiyisanbao;
                break;
            case 22:
                musicRes = R.raw.haifeng;
                break;
            case 23:
                musicRes = R.raw.hailang;
                break;
            case 24:
                musicRes = R.raw.jizhong;
                break;
            case 25:
                musicRes = R.raw.lianshixinzhou;
                break;
            case 26:
                musicRes = R.raw.liuzidamingzhou;
                break;
            case 27:
                musicRes = R.raw.mengyushi;
                break;
            case 28:
                musicRes = R.raw.sanguiyi;
                break;
            case 29:
                musicRes = R.raw.wenroudeshijian;
                break;
            case 30:
                musicRes = R.raw.xiyu;
                break;
            case 31:
                musicRes = R.raw.yekong;
                break;
            case 32:
                musicRes = R.raw.ziran;
                break;
        }
        return musicRes;
    }
}
