/*
 * Exercises the main screen through its binding and public fields. Strikes on layoutTap and swipes
 * on the beads tab update the count text and play sounds through mediaHelper. The tests also cover
 * turning on auto mode in settings, restoring defaults from the reset dialogs, looping and timing
 * the music session, switching tabs, and back asking before the screen exits. Counts are read from
 * tvCount, which shows the total first and today's count second, and the settings live in the
 * DrubBean that MyApplication holds.
 */
package com.brivetro.muy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brivetro.muy.net.common.vo.DrubBean;
import com.brivetro.muy.ui.MainActivity;
import com.brivetro.muy.ui.SettingActivity;
import com.yingyongduoduo.mynjzs.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

public class MainScreenTest extends AppTestBase {

    private static String count(MainActivity main) {
        return main.binding.tvCount.getText().toString();
    }

    /**
     * Down and up share x = 100 and differ only in y, 100 ms apart, so the distance from fromY to
     * toY decides the swipe; (100, 250) moves 150 px down.
     */
    private static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Returns the same bean instance the activity reads and the reset dialogs change in place, so
     * field writes here reach the screen.
     */
    private static DrubBean bean() {
        return MyApplication.getInstance().getBean();
    }

    @Test
    public void threeTapsOnTheFishCountThree() {
        MainActivity main = launchMain();
        // no idling: it would play the "+1" animation to its end
        for (int i = 0; i < 3; i++) {
            // The count changes within the click itself, so the assertions below need no looper
            // work.
            main.binding.layoutTap.performClick();
        }
        assertEquals("功德:3 | 今日:3次", count(main));
        assertTrue(main.popup1.isShowing());
        // The popup shows the bean's default text followed by " +1".
        assertEquals("累计功德 +1", main.popup1.textView.getText().toString());
        // a0 is the default fish sound, the same one the reset restores.
        assertEquals(R.raw.a0, main.mediaHelper.resId);
        assertTrue(main.mediaHelper.player.isPlaying());
    }

    @Test
    public void aStrikeWhoseSoundCannotLoadStillCounts() {
        MainActivity main = launchMain();
        // Registers an IOException for the exact android.resource URI of a0, so preparing that
        // sound fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.a0), new IOException());
        main.binding.layoutTap.performClick();
        assertEquals("功德:1 | 今日:1次", count(main));
        // The failed load leaves no player, yet the strike was already counted.
        assertNull(main.mediaHelper.player);
    }

    @Test
    public void beadSwipeCountsOnlyOverAHundredPixels() {
        MainActivity main = launchMain();
        // layoutTab3 switches layoutTap over to the beads.
        click(main.binding.layoutTab3);
        // From 100 to 250 is 150 px, over the 100 px threshold, so it counts once and plays the
        // beads sound.
        swipe(main.binding.layoutTap, 100, 250);
        assertEquals("功德:1 | 今日:1次", count(main));
        assertEquals(R.raw.nianzhu, main.mediaHelper.resId);
        // From 250 to 200 is only 50 px, and upward, so nothing is counted.
        swipe(main.binding.layoutTap, 250, 200);
        assertEquals("功德:1 | 今日:1次", count(main));
    }

    @Test
    public void autoModeFromSettingsCountsOncePerSecond() {
        MainActivity main = launchMain();
        click(main.binding.btnSetting);
        SettingActivity settings = next(main);
        click(settings.binding.autoMode);
        // Auto mode opens with an interval of 10 tenths, which is one second.
        assertEquals(10, settings.binding.intervalSeek.getProgress());
        click(settings.binding.save);
        assertTrue(settings.isFinishing());
        // Saving finishes the settings screen and writes mode 1 into the shared bean that the main
        // screen reads.
        assertEquals(1, bean().mode);
        advance(900);
        // At 900 ms the first tick, due at 1000 ms, has not fired yet.
        assertEquals("功德:0 | 今日:0次", count(main));
        for (int i = 1; i <= 3; i++) {
            advance(1000);
            // Each further second adds exactly one: 1900, 2900 and 3900 ms give 1, 2 and 3.
            assertEquals("功德:" + i + " | 今日:" + i + "次", count(main));
        }
    }

    @Test
    public void resetTodaysCountKeepsTheTotal() {
        MainActivity main = launchMain();
        click(main.binding.layoutTap);
        click(main.binding.layoutTap);
        click(main.binding.btnResetCount);
        // btnResetCount's dialog uses the DialogReset tag; confirming zeroes today's count and
        // keeps the total of 2.
        click(dialog(main, "DialogReset").getView().findViewById(R.id.imgYes));
        assertEquals("功德:2 | 今日:0次", count(main));
        assertEquals("已重置", ShadowToast.getTextOfLatestToast());
        click(main.binding.layoutTap);
        // The next strike adds to both counts, giving a total of 3 and a today's count of 1.
        assertEquals("功德:3 | 今日:1次", count(main));
    }

    @Test
    public void restoreDefaultsOfTheFishAndOfTheBeads() {
        MainActivity main = launchMain();
        DrubBean bean = bean();
        // Every field gets a non-default value on both halves, so each assertion below shows that
        // a reset actually happened.
        bean.fuse = 2;
        bean.fileName = R.raw.a3;
        bean.timeInterval = 30;
        bean.text = "南无";
        bean.mode = 1;
        bean.fuseNianzhu = 2;
        bean.fileNameNianzhu = R.raw.nianzhu3;
        bean.timeIntervalNianzhu = 30;
        bean.textNianzhu = "南无";
        bean.modeNianzhu = 1;

        // On the fish tab, btnReset's dialog names the fish and resets the plain fields.
        click(main.binding.btnReset);
        View view = dialog(main, "DialogReset").getView();
        assertEquals("将清空木鱼所有设置？", ((TextView) view.findViewById(R.id.tv)).getText().toString());
        click(view.findViewById(R.id.imgYes));
        assertEquals(0, bean.fuse);
        assertEquals(R.raw.a0, bean.fileName);
        assertEquals(10, bean.timeInterval);
        assertEquals("累计功德", bean.text);
        assertEquals(0, bean.mode);
        // The fish image is rebuilt from the default mipmap resource for skin 0.
        assertEquals(R.mipmap.main_center_qiao, shadowOf(main.binding.ivMuyu.getDrawable()).getCreatedFromResId());
        click(main.binding.layoutTap);
        // The restored defaults still count normally from zero.
        assertEquals("功德:1 | 今日:1次", count(main));

        click(main.binding.layoutTab3);
        // On the beads tab, the same button and tag reset the Nianzhu fields.
        click(main.binding.btnReset);
        view = dialog(main, "DialogReset").getView();
        assertEquals("将清空念珠所有设置？", ((TextView) view.findViewById(R.id.tv)).getText().toString());
        click(view.findViewById(R.id.imgYes));
        assertEquals(0, bean.fuseNianzhu);
        assertEquals(R.raw.nianzhu, bean.fileNameNianzhu);
        assertEquals(10, bean.timeIntervalNianzhu);
        assertEquals("累计功德", bean.textNianzhu);
        assertEquals(0, bean.modeNianzhu);
        // The beads image is the activity's own frames0 drawable, compared by identity.
        assertEquals(main.frames0, main.binding.ivNianzhu.getDrawable());
    }

    @Test
    public void musicSessionLoopsAndTimes() {
        MainActivity main = launchMain();
        // a long track: Robolectric doubles a looping player's events at each end of a short one
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        long start = SystemClock.uptimeMillis();
        // ivStartStop starts a looping player on heliu.
        click(main.binding.ivStartStop);
        MediaPlayer player = main.mediaHelper.player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(R.raw.heliu, main.mediaHelper.resId);
        advance(3000);
        // idling plays the rotation's frames, which may carry the clock past 3 s
        long seconds = (SystemClock.uptimeMillis() - start) / 1000;
        assertTrue(seconds >= 3);
        // The timer shows whole elapsed seconds; for example, 3400 ms reads as 00:00:03.
        assertEquals(String.format("00:00:%02d", seconds), main.binding.tvTimer.getText().toString());
        // Stopping resets the timer, releases the player so its shadow state is END, and clears
        // the field.
        click(main.binding.ivStartStop);
        assertEquals("00:00:00", main.binding.tvTimer.getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(main.mediaHelper.player);
    }

    @Test
    public void formatDurationShowsHoursMinutesSeconds() {
        // The activity is built but not created, since formatDuration needs no layout.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // Seconds are truncated, so 999 ms still shows zero.
        assertEquals("00:00:00", main.formatDuration(999));
        assertEquals("00:00:59", main.formatDuration(59_000));
        assertEquals("00:01:00", main.formatDuration(60_000));
        assertEquals("00:59:59", main.formatDuration(3_599_000));
        assertEquals("01:00:00", main.formatDuration(3_600_000));
        // 3,725,000 ms is 1 h, 2 min and 5 s.
        assertEquals("01:02:05", main.formatDuration(3_725_000));
        // Hours are not capped at two digits: 360,000,000 ms is 100 h.
        assertEquals("100:00:00", main.formatDuration(360_000_000));
    }

    @Test
    public void eachTabShowsItsPageAndTheBannerOnlyOnTabTwo() {
        MainActivity main = launchMain();
        main.binding.layoutTap.performClick();
        View[] tabs = {main.binding.layoutTab0, main.binding.layoutTab1, main.binding.layoutTab2, main.binding.layoutTab3};
        // The order starts on tab 3 and returns to it, so each tab is checked both on entering and
        // on leaving.
        for (int i : new int[]{3, 0, 1, 2, 3}) {
            click(tabs[i]);
            // after a strike on the fish, the beads' first-use tip shows on the beads tab only
            assertEquals(i == 3, main.binding.tvTipNianzhu.getVisibility() == View.VISIBLE);
            // layoutTap is shared by the fish on tab 0 and the beads on tab 3.
            assertEquals(i == 0 || i == 3, main.binding.layoutTap.getVisibility() == View.VISIBLE);
            assertEquals(i == 1, main.binding.layoutPage1.getVisibility() == View.VISIBLE);
            assertEquals(i == 2, main.binding.layoutPage2.getVisibility() == View.VISIBLE);
            assertEquals(i == 0, main.binding.ivMuyu.getVisibility() == View.VISIBLE);
            assertEquals(i == 3, main.binding.ivNianzhu.getVisibility() == View.VISIBLE);
            assertEquals(i == 2, main.binding.layoutBanner.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void backAsksThenExits() {
        MainActivity main = launchMain();
        // Both halves of the key press are sent, because the platform acts on back at key-up.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The dialog fragment is added by a transaction that runs on the looper, so idling comes
        // before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment exit = dialog(main, "DialogExit");
        assertTrue(exit.getDialog().isShowing());
        click(exit.getView().findViewById(R.id.imgYes));
        // Confirming the exit dialog finishes the activity.
        assertTrue(main.isFinishing());
    }
}
