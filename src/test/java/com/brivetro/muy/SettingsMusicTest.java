/*
 * Tests for the music dialog and the settings screen, covering what free and VIP-locked choices do
 * and what ends up in the shared DrubBean. Some tests first write a bean through CacheUtils so
 * that main launches with a chosen track and bead skin. Settings opens on tag 0 for the wooden
 * fish tab or tag 1 when main's third tab was selected. Saving copies the form into the bean, and
 * main then picks up the new skin, counting and popup text. A login record with a MUYU feature and
 * no expiry limit unlocks the VIP items.
 */
package com.brivetro.muy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.brivetro.muy.adapter.VipMusicAdapter;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.common.vo.DrubBean;
import com.brivetro.muy.net.common.vo.LoginVO;
import com.brivetro.muy.ui.DialogTextHint;
import com.brivetro.muy.ui.DialogVipHind;
import com.brivetro.muy.ui.LoginActivity;
import com.brivetro.muy.ui.MainActivity;
import com.brivetro.muy.ui.SettingActivity;
import com.google.gson.Gson;
import com.yingyongduoduo.mynjzs.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsMusicTest extends AppTestBase {

    /**
     * Clicks main's music button and returns the root view of the fragment tagged DialogMusic.
     */
    private static View openMusic(MainActivity main) {
        click(main.binding.btnMusic);
        return dialog(main, "DialogMusic").getView();
    }

    /**
     * Reads the next intent started from the given activity and compares its component class name
     * with the expected screen.
     */
    private static void assertStarted(Activity from, Class<?> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** A stored choice from an earlier VIP time. */
    private static void storeBean(int track, int beadSkin) {
        DrubBean bean = new DrubBean();
        bean.volumeTab2FileName = track;
        bean.fuseNianzhu = beadSkin;
        CacheUtils.setBean(bean);
    }

    /**
     * Returns the resource id a row's background was created from, read through its shadow; ids
     * can be compared where drawable instances cannot.
     */
    private static int background(RecyclerView list, int position) {
        View row = ((VipMusicAdapter.VipMusicViewHolder) list.findViewHolderForAdapterPosition(position)).rootLayout;
        return shadowOf(row.getBackground()).getCreatedFromResId();
    }

    @Test
    public void musicDialogAppliesFreeTrackAndLocksOthers() {
        // Starting from a locked stored track means OK first shows the VIP hint and leaves the
        // stored track unchanged.
        storeBean(R.raw.xinjing, 0);
        MainActivity main = launchMain();
        // OK on the stored locked track: the VIP hint, nothing changed
        click(openMusic(main).findViewById(R.id.ok));
        assertNotNull(dialog(main, "DialogVipHind"));
        assertEquals(R.raw.xinjing, MyApplication.getInstance().getBean().volumeTab2FileName);

        View music = openMusic(main);
        // root2 shows the second panel and hides the first; its unlock button closes the dialog
        // and opens the login screen.
        click(music.findViewById(R.id.root2));
        assertEquals(View.VISIBLE, music.findViewById(R.id.rel2Root).getVisibility());
        assertEquals(View.GONE, music.findViewById(R.id.rel1Root).getVisibility());
        click(music.findViewById(R.id.unlockVip));
        assertNull(dialog(main, "DialogMusic"));
        assertStarted(main, LoginActivity.class);

        music = openMusic(main);
        ((SeekBar) music.findViewById(R.id.repairSeekBar)).setProgress(3);
        assertEquals(3, ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        // Choosing the first panel and confirming stores heliu, a free track, and closes the
        // dialog.
        click(music.findViewById(R.id.root1));
        click(music.findViewById(R.id.ok));
        assertNull(dialog(main, "DialogMusic"));
        assertEquals(R.raw.heliu, MyApplication.getInstance().getBean().volumeTab2FileName);
    }

    @Test
    public void fishSettingsRejectAutoWithoutIntervalAndLockVipItems() {
        MainActivity main = launchMain();
        click(main.binding.btnSetting);
        SettingActivity settings = next(main);
        // Settings opened while main shows its default tab starts on the wooden fish settings, tag
        // 0.
        assertEquals(0, settings.tag);

        RecyclerView sounds = settings.binding.soundList;
        VipMusicAdapter.VipMusicViewHolder free = (VipMusicAdapter.VipMusicViewHolder) sounds.findViewHolderForAdapterPosition(0);
        VipMusicAdapter.VipMusicViewHolder locked = (VipMusicAdapter.VipMusicViewHolder) sounds.findViewHolderForAdapterPosition(1);
        // Sixteen sounds are listed: row 0 is free with its VIP badge invisible, and row 1 is
        // locked with its badge visible.
        assertEquals(16, settings.adapter.getItemCount());
        assertEquals(View.INVISIBLE, free.vipView.getVisibility());
        assertEquals(View.VISIBLE, locked.vipView.getVisibility());
        // Setting selectedPosition and rebinding moves the selected background to row 1 and gives
        // row 0 the plain one.
        settings.adapter.selectedPosition = 1;
        settings.adapter.notifyDataSetChanged();
        advance(100);
        assertEquals(R.drawable.nor_8_1d1d1f_selecte, background(sounds, 1));
        assertEquals(R.drawable.nor_8_1d1d1f, background(sounds, 0));
        // A locked row shows the VIP hint instead of selecting; closing the hint removes it and
        // selectedDrub stays null.
        click(locked.rootLayout);
        DialogVipHind hint = (DialogVipHind) dialog(settings, "DialogVipHind");
        assertNotNull(hint);
        click(hint.getView().findViewById(R.id.imgCloses));
        assertNull(dialog(settings, "DialogVipHind"));
        assertNull(settings.selectedDrub);

        // fuseLine3 is a VIP skin, so fuseIndex stays 0 and the hint appears; its unlock button
        // leads to login.
        click(settings.findViewById(R.id.fuseLine3));
        assertEquals(0, settings.fuseIndex);
        click(dialog(settings, "DialogVipHind").getView().findViewById(R.id.unlockVip));
        assertStarted(settings, LoginActivity.class);

        // Auto mode with interval 0 is rejected: save shows a DialogTextHint and keeps the screen
        // open. The bean keeps mode 0, interval 10 and the default text, so the typed text is not
        // applied either.
        click(settings.binding.autoMode);
        settings.binding.intervalSeek.setProgress(0);
        settings.binding.displayText.setText("南无阿弥陀佛");
        click(settings.binding.save);
        assertTrue(dialog(settings, "DialogTextHint") instanceof DialogTextHint);
        assertFalse(settings.isFinishing());
        DrubBean bean = MyApplication.getInstance().getBean();
        assertEquals(0, bean.mode);
        assertEquals(10, bean.timeInterval);
        assertEquals("累计功德", bean.text);
    }

    @Test
    public void beadSettingsSaveAndMainFollows() {
        // The stored bead skin 3 carries into settings opened from the third tab: tag 1 and
        // fuseIndex 3.
        storeBean(0, 3);
        MainActivity main = launchMain();
        click(main.binding.layoutTab3);
        click(main.binding.btnSetting);
        SettingActivity settings = next(main);
        assertEquals(1, settings.tag);
        assertEquals(3, settings.fuseIndex);

        // fuseLine1 picks the free skin 0, which is saved with auto mode, interval 20 and a new
        // text.
        click(settings.findViewById(R.id.fuseLine1));
        click(settings.binding.autoMode);
        settings.binding.intervalSeek.setProgress(20);
        settings.binding.displayText.setText("阿弥陀佛");
        click(settings.binding.save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        // Main switches to skin 0 and shows frames0 at once. With auto mode on, one count lands
        // within 2000 ms, raising both the merit total and today's count from 0 to 1 and popping
        // the saved text with +1.
        assertEquals(0, main.fuseIndex);
        assertSame(main.frames0, main.binding.ivNianzhu.getDrawable());
        assertEquals("功德:0 | 今日:0次", main.binding.tvCount.getText().toString());
        advance(2000);
        assertEquals("功德:1 | 今日:1次", main.binding.tvCount.getText().toString());
        assertEquals("阿弥陀佛 +1", main.popup1.textView.getText().toString());

        // Pausing main writes the bean: the bead fields hold the new settings while the wooden
        // fish fields keep their defaults, so each tab writes only its own fields.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        DrubBean stored = CacheUtils.getBean();
        assertEquals(1, stored.modeNianzhu);
        assertEquals(20, stored.timeIntervalNianzhu);
        assertEquals("阿弥陀佛", stored.textNianzhu);
        assertEquals(0, stored.fuseNianzhu);
        assertEquals(R.raw.nianzhu, stored.fileNameNianzhu);
        assertEquals(0, stored.mode);
        assertEquals("累计功德", stored.text);
    }

    @Test
    public void vipBeadSkinAndRateChangeRestartTheShownAnimation() {
        storeBean(0, 3);
        MainActivity main = launchMain();
        // The login record with the MUYU feature unlocks VIP items, so the locked skin behind
        // fuseLine3 can now be saved.
        CacheUtils.setLoginData(new Gson().fromJson("{userFeatures:[{feature:MUYU,limitExpireTime:false}]}", LoginVO.class));
        click(main.binding.layoutTab3);
        click(main.binding.btnSetting);
        SettingActivity settings = next(main);
        click(settings.findViewById(R.id.fuseLine3));
        click(settings.binding.autoMode);
        settings.binding.intervalSeek.setProgress(5);
        click(settings.binding.save);
        // fuseLine3 shows frames2 on main.
        assertSame(main.frames2, main.binding.ivNianzhu.getDrawable());
        // the main screen shows again
        main.binding.ivNianzhu.onVisibilityAggregated(true);
        // After the skin change, the newly shown frames must be running once the view reports
        // itself visible again.
        assertTrue(main.frames2.isRunning());
    }
}
