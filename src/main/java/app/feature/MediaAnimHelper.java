/*
 * Builds frame-by-frame AnimationDrawables from fixed mipmap sequences, captures an activity
 * window into a bitmap, and plays one raw sound resource through a single MediaPlayer. The static
 * helpers share no state. The instance keeps the player, the resource and the looping flag across
 * calls: playResource records the flag and resource and then calls startPlayback, which reuses,
 * rebuilds or leaves alone the current player. stopPlayback releases the player and sets it back
 * to null, so the next start creates a new one.
 */
package app.feature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivetro.muy.MyApplication;
import com.yingyongduoduo.mynjzs.R;

public class MediaAnimHelper {

    /**
     * Null before the first startPlayback and after a successful stopPlayback. Otherwise it holds
     * the one player this helper drives, and each replacement releases the old one first.
     */
    public MediaPlayer player;
    /**
     * Passed to setLooping on every start. It also decides whether a call made while the sound is
     * playing rebuilds the player or leaves it running.
     */
    public boolean looping;
    /**
     * Raw resource loaded by MediaPlayer.create each time a player is built. Changing it has no
     * effect until a new player is created.
     */
    public int resId;

    // 绘制帧动画
    public static AnimationDrawable createFuAnimation(boolean p_isOneShot, Context p_context, int p_duration) {
        // Sixteen frames, fu_0 to fu_15, each shown for a fixed 50 ms, so one pass lasts 800 ms.
        // The result loops unless p_isOneShot is true.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_0), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_1), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_2), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_3), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_4), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_5), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_6), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_7), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_8), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_9), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_10), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_11), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_12), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_13), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_14), 50);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fu_15), 50);
        animationDrawable.setOneShot(p_isOneShot);
        return animationDrawable;
    }
    // 绘制帧动画
    public static AnimationDrawable createFo222Animation(boolean p_isOneShot, Context p_context, int p_duration) {
        // Nineteen frames, fo_222_0 to fo_222_18, each lasting p_duration ms. With p_duration 100,
        // one pass takes 1900 ms.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_0), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_1), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_2), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_3), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_4), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_5), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_6), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_7), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_8), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_9), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_10), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_11), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_12), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_13), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_14), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_15), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_16), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_17), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_222_18), p_duration);
        animationDrawable.setOneShot(p_isOneShot);
        return animationDrawable;
    }
    // 绘制帧动画
    public static AnimationDrawable createFo333Animation(boolean p_isOneShot, Context p_context, int p_duration) {
        // Sixteen frames, each lasting p_duration ms. With p_duration 80, one pass takes 1280 ms.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_0), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_1), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_2), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_3), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_4), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_5), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_6), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_7), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_8), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_9), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_10), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_11), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_12), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_13), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_14), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_333_15), p_duration);
        animationDrawable.setOneShot(p_isOneShot);
        return animationDrawable;
    }
    // 绘制帧动画
    public static AnimationDrawable createFo4444Animation(boolean p_isOneShot, Context p_context, int p_duration) {
        // Twelve frames added in the listed order, each lasting p_duration ms. With p_duration
        // 100, one pass takes 1200 ms.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_00), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_01), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_03), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_04), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_05), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_06), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_08), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_09), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_10), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_12), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_13), p_duration);
        animationDrawable.addFrame(p_context.getResources().getDrawable(R.mipmap.fo_4444_15), p_duration);
        animationDrawable.setOneShot(p_isOneShot);
        return animationDrawable;
    }


    // 截屏
    public static Bitmap captureScreen(AppCompatActivity activity) {
        // The decor view covers the whole window, so the capture includes the system bar areas it
        // draws. It must be called after layout, because a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        View dView = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(dView.getWidth(), dView.getHeight(),

                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);


        // This draws the view hierarchy in software onto the new bitmap; the result is not read
        // from the screen buffer.
        dView.draw(canvas);
        return bitmap;
    }

    // 重新开始播放帧动画
    public static void restartAnimation(AnimationDrawable drawable) {
        // A running animation is stopped. Running or idle, it then starts again from the first
        // frame, and its frames are scheduled again.
        if (drawable.isRunning()) {
            drawable.stop();
        }
        drawable.start();
        // The frame count is read once before the loop. With 16 frames and a frameDuration of 50,
        // this makes 16 calls, all due at the same uptime plus 50 ms.
        for (int i = 0, len = drawable.getNumberOfFrames(); i < len; i++) {
            // Each frame is scheduled with the drawable itself as the Runnable, MyApplication's
            // frameDuration milliseconds from now.
            drawable.scheduleDrawable(drawable.getFrame(i), drawable,
                    SystemClock.uptimeMillis() + MyApplication.getInstance().frameDuration);
        }
    }

    /**
     * There are four cases. With no player, one is created. With a player that is playing and
     * looping is true, it is stopped, released and rebuilt. With a player that is playing and
     * looping is false, the method returns and the sound keeps going. With a player that is not
     * playing, it is released and rebuilt. Every path that does not return then applies the
     * looping flag and starts the player.
     */
    public void startPlayback(Context context) {
        if (player == null) {
            // 没有播放对象先生成一个
            player = MediaPlayer.create(context, resId);
            // Routes output to the music stream, so the media volume controls it. create gives
            // null when resId cannot be loaded; the try below then prints and swallows the failure.
            if (player != null) {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
        } else {
            // Because of this check, a non-looping sound that is still playing is never restarted,
            // even if resId has changed since it began.
            if (player.isPlaying()) {
                // 正在播放 , 看是否重新播放
                if (looping) {
                    // 单曲循环
                    player.stop();
                    player.release();
                    // 生成新的播放器
                    player = MediaPlayer.create(context, resId);
                } else {
                    // 不允许重新播放
                    return;
                }
            } else {
                // A player that has finished or was stopped by playResource is not reused. It is
                // replaced by a fresh one, so playback always starts from the beginning of the
                // resource.
                player.stop();
                player.release();
                // 生成新的播放器
                player = MediaPlayer.create(context, resId);
            }
        }
        // If create returned null, setLooping throws a NullPointerException, which is caught here,
        // so nothing plays and player stays null until the next call.
        try {
            player.setLooping(looping);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a looping sound is playing and the call passes looping false. The player is stopped
     * here, then startPlayback sees that it is not playing, rebuilds it from the new resId and
     * starts it once. With looping false both before and during playback, the call leaves the
     * current sound running.
     */
    public void playResource(Context context, int resId, boolean looping) {
        // This is true exactly when the requested looping value differs from the stored one.
        if ((this.looping && !looping) || (!this.looping && looping)) {
            if (player != null) {
                if (player.isPlaying()) {
                    // 循环模式改变，先停止当前播放
                    player.stop();
                }
            }
        }
        // The fields are written before startPlayback, which reads both of them when it builds the
        // next player.
        this.looping = looping;
        this.resId = resId;
        startPlayback(context);
    }

    /**
     * Can be called any number of times: with no player it does nothing.
     */
    public void stopPlayback(){
        if (player != null) {
            try {
                // If stop or release throws, the catch skips the line that clears player, so the
                // field keeps the old object.
                player.stop();
                player.release();
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
